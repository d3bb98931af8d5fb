package unnamed;

import android.content.Context;

/** The video player's shared state: the context its caches use. */
public final class PlayerManager {
    /**
     * Created eagerly when the class loads. It holds no context of its own, and getContext reads
     * AppContextHolder on every call.
     */
    private static final PlayerManager INSTANCE = new PlayerManager();

    private PlayerManager() {
    }

    public static PlayerManager getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppContextHolder.getContext();
    }
}
