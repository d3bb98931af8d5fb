package unnamed;

/** A transfer's progress, its failure or result, and its end. */
public interface ProgressCallback {
    /**
     * Called as the transfer moves on, with docLen given each time.
     */
    void onProgress(int docLen);

    void onFailure(String info);

    void onResult(String info);

    void onComplete();
}
