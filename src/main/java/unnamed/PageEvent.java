package unnamed;

/** Posted when a page of the given type is entered. */
public class PageEvent {
    /**
     * Kept exactly as given. It is not checked against any list of page types.
     */
    public final int pageType;

    public PageEvent(int pageType) {
        this.pageType = pageType;
    }
}
