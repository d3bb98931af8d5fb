package unnamed;

/** A {@link LoginCallback3} whose steps do nothing unless overridden. */
public class WeChatAuthCallback implements LoginCallback3 {
    /**
     * Subclass and override only the steps needed. The rest stay no-ops.
     */
    @Override
    public void onSuccess(AuthResult result) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String message) {
    }
}
