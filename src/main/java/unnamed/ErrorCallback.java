package unnamed;

public interface ErrorCallback {
    /**
     * Called with the error result of a failed operation.
     */
    void onError(ErrorResult error);
}
