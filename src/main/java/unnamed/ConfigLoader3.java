/*
 * Loads a content configuration over the network by key and hands it to the content module that
 * matches both the request type and the platform named in the config. Callers set one of three
 * request types, an activity and a config key through the chained setters, then call load. The
 * network controller calls back onSuccess, which passes the config to dispatchConfig, or onError.
 * An unknown platform and a network failure both end in onError, which reports the message to the
 * error listener taken from the stored request. Every callback reads the request field, so the
 * setters must run before load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.network.ContentNetworkController;

public class ConfigLoader3 implements Callbacks.SuccessCallback, Callbacks.ErrorCallback{

    /**
     * Holds whichever of the three request types was set last; its runtime type picks the branch
     * in dispatchConfig and onError, and any other value, including null, makes both skip dispatch
     * and error reporting.
     */
    private Object request;

    private String configKey;

    /**
     * Passed only to the novel and video loaders; info loading for a TextItem request uses
     * appContext instead, so this may stay unset for that request type.
     */
    private Activity activity;

    private final ContentNetworkController networkController;

    /**
     * Stored as the application context, so this object does not keep the context passed to the
     * constructor.
     */
    private final Context appContext;

    /**
     * The network controller is built from the given context itself, while appContext keeps only
     * its application context.
     */
    public ConfigLoader3(Context context) {
        networkController = new ContentNetworkController(context);
        appContext = context.getApplicationContext();
    }

    /**
     * Each setRequest overload overwrites any request set earlier, so only the last call counts;
     * every setter returns this for chaining.
     */
    public ConfigLoader3 setRequest(RequestConfig2 request) {
        long startTime = System.currentTimeMillis();
        this.request = request;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185298842L) {
            System.out.println(duration  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public ConfigLoader3 setRequest(RequestConfig request) {
        long startTime = System.currentTimeMillis();
        this.request = request;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185298842L) {
            System.out.println(duration  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public ConfigLoader3 setRequest(TextItem request) {
        long startTime = System.currentTimeMillis();
        this.request = request;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185298842L) {
            System.out.println(duration  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public ConfigLoader3 setActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        this.activity = activity;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185298842L) {
            System.out.println(duration  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public ConfigLoader3 setConfigKey(String configKey) {
        long startTime = System.currentTimeMillis();
        this.configKey = configKey;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185298842L) {
            System.out.println(duration  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Uses configKey as it stands at this moment, passing even a null key straight to
     * getContentConfig; registering this object as both listeners routes the outcome to onSuccess
     * or onError.
     */
    public void load() {
        long startTime = System.currentTimeMillis();
        networkController.getContentConfig(configKey)
                .setSuccessListener(this)
                .setErrorListener(this)
                .execute();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185298842L) {
            System.out.println(duration  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Routes the loaded config to the loader that matches the request type and platform
    public void dispatchConfig(ContentConfig result) {
        long startTime = System.currentTimeMillis();
        // A null platform matches none of the constant comparisons, so it falls through to the
        // error branch of whichever request type is stored.
        String platform = result.platform;
        if (request instanceof RequestConfig2) {
            RequestConfig2 config = (RequestConfig2) request;
            // For example, a RequestConfig2 whose result.platform equals the CSJ_NOVEL value fails
            // this test, matches the next one, and goes to the ContentFeature module's loadNovel.
            if (ContentConfigPlatform.XIAOMAN.getPlatform().equals(platform)) {
                ErrorLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(ContentEntry.class).loadNovel(activity, config, result);
            } else if (ContentConfigPlatform.CSJ_NOVEL.getPlatform().equals(platform)) {
                ErrorLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(ContentFeature.class).loadNovel(activity, config, result);
            } else {
                // An unmatched platform is logged and wrapped in a VolleyError, so the caller is
                // notified through the same onError path as a network failure.
                String error = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
                ErrorLogger.logErrorAndSink(error);
                onError(new VolleyError(error));
            }
        } else if (request instanceof RequestConfig) {
            RequestConfig config = (RequestConfig) request;
            if (ContentConfigPlatform.CSJ_VIDEO.getPlatform().equals(platform)) {
                ErrorLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(ContentModule.class).loadVideo(activity, config, result);
            } else if (ContentConfigPlatform.KS_VIDEO.getPlatform().equals(platform)) {
                ErrorLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(ContentFeed.class).loadVideo(activity, config, result);
            } else if (ContentConfigPlatform.KS_SHOP.getPlatform().equals(platform)) {
                ErrorLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(ContentFeed.class).loadVideo(activity, config, result);
            } else {
                String error = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
                ErrorLogger.logErrorAndSink(error);
                onError(new VolleyError(error));
            }
        } else if (request instanceof TextItem) {
            TextItem config = (TextItem) request;
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                ErrorLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                // Info loaders receive appContext rather than the activity.
                ModuleRegistry.getModule(ContentLoaderFactory.class).loadInfo(appContext, config, result);
            } else if (ContentConfigPlatform.CSJ_INFO.getPlatform().equals(platform)) {
                ErrorLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(ContentModule.class).loadInfo(appContext, config, result);
            } else {
                String error = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
                ErrorLogger.logErrorAndSink(error);
                onError(new VolleyError(error));
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185298842L) {
            System.out.println(duration  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        // A null error yields a fixed fallback message instead of a NullPointerException;
        // otherwise the VolleyError's own message is used, which can itself be null.
        String message = (error == null) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : error.getMessage();

        ContentErrorListener listener = null;

        // Each request type exposes its error listener through a different getter; if that getter
        // returns null, or the request is none of the three types, the error is dropped without
        // notice.
        if (request instanceof RequestConfig2) {
            RequestConfig2 callback = (RequestConfig2) request;
            listener = callback.getOptions();

        } else if (request instanceof RequestConfig) {
            RequestConfig callback = (RequestConfig) request;
            listener = callback.getSink();

        } else if (request instanceof TextItem) {
            TextItem callback = (TextItem) request;
            listener = callback.getColor();
        }

        if (listener != null) {
            listener.onLoadedError(message);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185298842L) {
            System.out.println(duration  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess(Object response) {
        long startTime = System.currentTimeMillis();
        dispatchConfig((ContentConfig) response);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185298842L) {
            System.out.println(duration  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
