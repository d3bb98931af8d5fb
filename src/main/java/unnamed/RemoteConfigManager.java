package unnamed;

import android.content.Context;

/** Hands out the device risk token ({@link DeviceRiskManager}'s black box). */
public final class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    private RemoteConfigManager() {
    }

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * The context is not used; the token is handed back only through the callback.
     */
    public void load(Context context, RemoteCallback callback) {
        DeviceRiskManager.requestBlackBox(callback::getRemoteConfig);
    }

    /**
     * Returns the token held now and requests no new one.
     */
    public String getSelectedItem() {
        return DeviceRiskManager.getBlackBox();
    }
}
