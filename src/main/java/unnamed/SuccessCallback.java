package unnamed;

/**
 * Single-method callback that is handed the result of type T when an operation succeeds.
 */
public interface SuccessCallback<T> {
    void onSuccess(T result);
}
