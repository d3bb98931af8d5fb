package unnamed;

/** Another name for the {@link Callbacks} pair. */
public final class ApiResponse {
    private ApiResponse() {
    }

    public interface SuccessCallback<T> extends Callbacks.SuccessCallback<T> {
    }

    public interface ErrorCallback extends Callbacks.ErrorCallback {
    }
}
