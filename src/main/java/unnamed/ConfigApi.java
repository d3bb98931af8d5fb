package unnamed;

import android.app.Application;

/** Fetches the server's global ad config (GlobalConfigRequest) for FeatureSwitch's callback. */
public class ConfigApi {
    private static ConfigApi sInstance;
    private final Application application;

    private ConfigApi(Application application) {
        this.application = application;
    }

    /**
     * Synchronized so two first calls build only one instance; later calls ignore their
     * application argument.
     */
    public static synchronized ConfigApi getInstance(Application application) {
        if (sInstance == null) {
            sInstance = new ConfigApi(application);
        }
        return sInstance;
    }

    public void requestConfig(RequestCallback callback) {
        // Only the error's message is passed on, and that message may be null.
        new GlobalConfigRequest(application).fetchGlobalConfig(callback::onSuccess,
                error -> callback.onFailure(error.getMessage()));
    }
}
