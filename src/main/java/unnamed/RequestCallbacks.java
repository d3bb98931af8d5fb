package unnamed;

/** Another name for the {@link Callbacks} pair. */
public final class RequestCallbacks {
    private RequestCallbacks() {
    }

    /**
     * Adds nothing to Callbacks.SuccessCallback; it is the same callback under another name.
     */
    public interface SuccessCallback<T> extends Callbacks.SuccessCallback<T> {
    }

    public interface ErrorCallback extends Callbacks.ErrorCallback {
    }
}
