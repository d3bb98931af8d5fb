package unnamed;

/** Drops the cached account so it is read again after the login state changes. */
public final class ResetManager {
    private static final ResetManager INSTANCE = new ResetManager();

    private ResetManager() {
    }

    public static ResetManager getInstance() {
        return INSTANCE;
    }

    public void reset() {
        // Only the cached account is cleared; the next read loads it again.
        AccountManager.reset();
    }
}
