package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * Base of the service request families. A family names its service through one of the hooks
 * (getFunName, getApiPath, getEndpoint, getTag); the other names read from those.
 */
public abstract class BaseRequest {
    protected final Context context;
    protected final RequestQueue requestQueue;
    /**
     * queue and requestQueue are the same per-context queue under two names.
     */
    protected final RequestQueue queue;

    public BaseRequest(Context context) {
        this.context = context;
        this.requestQueue = VolleyQueues.getContextQueue(context);
        this.queue = requestQueue;
    }

    /**
     * Every name getter falls back along a chain to this one. For example, getTag goes to
     * getEndpoint, then getApiPath, then getFunName.
     */
    public String getFunName() {
        return "";
    }

    public String getApiPath() {
        return getFunName();
    }

    public String getEndpoint() {
        return getApiPath();
    }

    public String getTag() {
        return getEndpoint();
    }

    public String getServicePath() {
        return getApiPath();
    }

    public String getServiceUrl() {
        return getApiPath();
    }

    public String getBaseUrl() {
        return getEndpoint();
    }

    public String getSecret() {
        return getBaseUrl();
    }

    public String getHost() {
        // The debug switch is read on every call, so the host follows it at once.
        return DeviceInfoBuilder.resolveIdentifier(DebugConfig.isDebugEnabled());
    }

    /** The address of one call: the host, the service and the call's path. */
    public String getUrl(String apiPath) {
        // Reads getFunName directly, so overriding getApiPath alone does not change the service
        // part of the address.
        return DeviceInfoBuilder.buildTokenRaw(getHost(), getFunName(), apiPath, DebugConfig.isDebugEnabled());
    }

    public ApiRequest.ApiRequestBuilder<JsonRequest, org.json.JSONObject> requestBuilder() {
        return JsonRequest.newBuilder(context);
    }
}
