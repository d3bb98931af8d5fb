package unnamed;

public interface AdLoaderListener {
    /**
     * success gives the outcome, and userId is passed along with it as given.
     */
    void notifyResult(boolean success, String userId);
}
