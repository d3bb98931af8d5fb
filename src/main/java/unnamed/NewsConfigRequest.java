/*
 * Wraps one shared request object that talks to a remote config and logging endpoint through
 * BaseRequest. getUrl is the single point where every request address is made: it passes the
 * device MAC address, getFunName and a path or parameter string to
 * DeviceInfoHelper.buildSignedToken. uploadLog turns an action, an optional code and extra data
 * into a JSON body and builds a request with one retry and caching on, unless the SDK config is in
 * secure mode. fetchConfig builds a parameter string from the SDK version, an app or device key
 * and an optional API name. It then runs a string request and hands only the nested data object to
 * the caller, sending every other outcome to the error callback.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsConfigRequest extends BaseRequest {
    /**
     * Holder-class singleton: INSTANCE is created when the JVM first initialises SingletonHolder,
     * which happens on the first getInstance call, and class initialisation makes that creation
     * happen once even across threads.
     */
    public static class SingletonHolder {
        private static final NewsConfigRequest INSTANCE = new NewsConfigRequest();

        private SingletonHolder() {}

        public static NewsConfigRequest getInstance() {
            long ts = System.currentTimeMillis();
            NewsConfigRequest result = INSTANCE;
            long elapsed = System.currentTimeMillis() - ts;
            if(elapsed > 1716185299564L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Takes its context from SdkFacade.getApplication() instead of a parameter, so the holder can
     * build the instance with no arguments; the constructor is public, so other instances can
     * still be made directly.
     */
    public NewsConfigRequest() {
        super(SdkFacade.getApplication());
    }

    /**
     * Delegates to the holder, so callers share the one lazily created instance.
     */
    public static NewsConfigRequest getInstance() {
        long ts = System.currentTimeMillis();
        NewsConfigRequest result = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - ts;
        if(elapsed > 1716185299564L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getFunName() {
        long ts = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - ts;
        if(elapsed > 1716185299564L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getUrl(String apiPath) {
        long ts = System.currentTimeMillis();
        String result = DeviceInfoHelper.buildSignedToken(DeviceInfoHelper.getMacAddress(), getFunName(), apiPath);
        long elapsed = System.currentTimeMillis() - ts;
        if(elapsed > 1716185299564L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns early without touching the network when secure mode is on; otherwise any failure
     * while building is caught below, so callers never get an exception.
     */
    public void uploadLog(String action, String logCode, String extra) {
        long ts = System.currentTimeMillis();
        if (SdkFacade.getConfig().isSecureMode()) {
            long elapsed = System.currentTimeMillis() - ts;
            if(elapsed > 1716185299564L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The path is fixed, so every log upload goes through the same signed address and only the
        // body differs.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            // TextUtils.isEmpty treats both null and "" as empty, so the code key appears only
            // when logCode has content; action and extra are always put, and with org.json a null
            // value removes the key instead of storing null.
            if (!TextUtils.isEmpty(logCode)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), logCode);
            }
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
            requestBuilder().setUrl(url).setBody(body)
                .setSuccessListener(response -> {
                    long ts1 = System.currentTimeMillis();
                    // Success only writes a debug line; the response content is not read.
                    AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed1 = System.currentTimeMillis() - ts1;
                    if(elapsed1 > 1716185299564L) {
                        System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).setErrorListener(error -> {
                    long ts2 = System.currentTimeMillis();
                    // Failure is only logged, with the Volley error message appended, and is not
                    // reported back to the caller of uploadLog.
                    AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    long elapsed2 = System.currentTimeMillis() - ts2;
                    if(elapsed2 > 1716185299564L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setRetryCount(1)
                .setShouldCache()
                .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - ts;
        if(elapsed > 1716185299564L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Results come back only through the two callbacks, from the request's listeners, not through
     * a return value.
     */
    public void fetchConfig(String apiName, Callbacks.SuccessCallback<JSONObject> callback, Callbacks.ErrorCallback errorCallback) {
        long ts = System.currentTimeMillis();
        // The app key wins when it is non-empty; for example, with app key "" the device key
        // becomes uid.
        String uid = TextUtils.isEmpty(SdkFacade.getAppKey()) ? SdkFacade.getDeviceKey() : SdkFacade.getAppKey();
        // The parameter is prefix + SDK version + separator + uid, and a further separator +
        // apiName is added only when apiName is non-empty, so a null or empty apiName leaves that
        // segment out.
        String authParam = StringDecoder.decode(new byte[]{}, new byte[]{})
                + SdkFacade.getConfig().getSdkVersion() + StringDecoder.decode(new byte[]{}, new byte[]{}) + uid;
        if (!TextUtils.isEmpty(apiName)) authParam += StringDecoder.decode(new byte[]{}, new byte[]{}) + apiName;
        String url = getUrl(authParam);

        // The builder's build result is cast to JsonStringRequest so that execute can be called on
        // it below.
        JsonStringRequest request = (JsonStringRequest) JsonStringRequest.newBuilder(SdkFacade.getApplication())
                .setUrl(url)
                .setSuccessListener(response -> {
                    long ts3 = System.currentTimeMillis();
                    try {
                        // The response arrives as a raw string, so it is parsed here; invalid JSON
                        // throws JSONException and goes to the error callback.
                        JSONObject res = new JSONObject(response);
                        // optJSONObject returns null when the key is missing or its value is not
                        // an object, which the next check sends to errorCallback, so onSuccess
                        // only ever receives a non-null object.
                        JSONObject data = res.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (null != data) {
                            callback.onSuccess(data);
                        } else {
                            errorCallback.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    } catch (JSONException e) {
                        errorCallback.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long elapsed3 = System.currentTimeMillis() - ts3;
                    if(elapsed3 > 1716185299564L) {
                        System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(error -> {
                    long ts4 = System.currentTimeMillis();
                    // Network-level errors are passed to the caller unchanged, unlike the parse
                    // failures above, which get a new VolleyError.
                    errorCallback.onError(error);
                    long elapsed4 = System.currentTimeMillis() - ts4;
                    if(elapsed4 > 1716185299564L) {
                        System.out.println(elapsed4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build();
        // Sends the request built above, after both listeners are attached.
        request.execute();
        long elapsed = System.currentTimeMillis() - ts;
        if(elapsed > 1716185299564L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
