package unnamed;

/**
 * The result of a payment: either success, or failure with a code and a message.
 */
public interface PayCallback2 {
    void onSuccess();

    void onFail(int code, String message);
}
