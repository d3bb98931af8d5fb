package unnamed;

/** Asks the player page to show a loading hint (type -1: one that hides by itself). */
public class LoadingEvent {
    /**
     * -1 asks for a hint that hides by itself; other values are left to the player page.
     */
    public int type;
    public String hint;
}
