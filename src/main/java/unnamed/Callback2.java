package unnamed;

/** A one-value result callback. */
public interface Callback2<T> {
    /**
     * Receives the single result of the operation it was passed to.
     */
    void onResult(T value);
}
