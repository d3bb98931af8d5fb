package unnamed;

public interface LoginCallback3 {
    void onSuccess(AuthResult result);

    void onCancel();

    /**
     * Failure carries only a message text, with no error code.
     */
    void onError(String message);
}
