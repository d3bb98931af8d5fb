package unnamed;

public interface SessionCallback {
    void onSuccess(UserInfo5 data);

    void onFailure(String message);

    /**
     * Errors go to onFailure unless overridden, and onResult does nothing by default.
     */
    default void onError(String message) {
        onFailure(message);
    }

    default void onResult(ConfigResponse response) {
    }
}
