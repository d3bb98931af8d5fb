package unnamed;

/** A parsed request's outcome: the model when it could be read, or a failure without one. */
public final class ApiResult<T> {
    private final boolean success;
    private final T data;

    private ApiResult(boolean success, T data) {
        this.success = success;
        this.data = data;
    }

    public static <T> ApiResult<T> success(T data) {
        return new ApiResult<>(true, data);
    }

    public static <T> ApiResult<T> failure() {
        return new ApiResult<>(false, null);
    }
}
