package unnamed;

/**
 * Receives the result of an asynchronous step (an ad list, parsed strategies).
 */
public interface ResultCallback4<T> {
    /**
     * Called with the result once the asynchronous step has finished.
     */
    void onResult(T result);
}
