package unnamed;

/** Sticky: the splash flag the settings changed to. */
public class SplashEventSubscriber {
    /**
     * Final, so a posted event always carries the flag it was made with.
     */
    public final boolean flag;

    public SplashEventSubscriber(boolean flag) {
        this.flag = flag;
    }
}
