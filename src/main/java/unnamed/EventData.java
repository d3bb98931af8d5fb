package unnamed;

/** The statistics facts an ad load carries; saved as JSON for the install watcher. */
public class EventData {
    private boolean visible2;

    public boolean isVisible2() {
        return visible2;
    }

    public void setVisible2(boolean visible2) {
        this.visible2 = visible2;
    }
}
