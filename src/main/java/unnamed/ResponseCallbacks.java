package unnamed;

/** Another name for the {@link Response2} listeners. */
public final class ResponseCallbacks {
    private ResponseCallbacks() {
    }

    /**
     * Adds nothing to Response2.SuccessListener; it is the same listener under another name.
     */
    public interface SuccessListener<T> extends Response2.SuccessListener<T> {
    }

    public interface ErrorListener extends Response2.ErrorListener {
    }
}
