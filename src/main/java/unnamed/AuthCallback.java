package unnamed;

public interface AuthCallback {
    void onSuccess();

    /**
     * Success carries no data; only a failure reports a code and message.
     */
    void onFailure(int code, String message);
}
