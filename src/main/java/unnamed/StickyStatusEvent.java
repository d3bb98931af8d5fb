package unnamed;

/** Sticky: whether the reward ad the start-up loads has loaded. */
public class StickyStatusEvent {
    /**
     * Final, so a sticky event keeps the state it was posted with.
     */
    public final boolean loaded;

    public StickyStatusEvent(boolean loaded) {
        this.loaded = loaded;
    }
}
