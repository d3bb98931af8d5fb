/*
 * Abstract base for Volley-based HTTP clients: it keeps an application context and a queue from
 * VolleyManager.getSmallQueue, and subclasses supply getFunName. The URL helpers pass a device
 * value, the function name and a path to DeviceInfoHelper.buildSignedToken. get and post hand this
 * client to HttpRequestHelper.requestModel. After destroy the context and queue are null, so no
 * request should be built after that.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

/**
 * http请求
 */
public abstract class BaseHttpClient {

    public static final int DEFAULT_AD_TIMEOUT = 5000;

    public static final int NO_RETRY = 0;
    public static final int RETRY_ONE_TIME = 1;

    public Context mContext;
    public RequestQueue mRequestQueue;

    public BaseHttpClient(Context context) {
        // Keeping the application context means the client does not hold the caller's Activity or
        // other short-lived context.
        mContext = context.getApplicationContext();
        mRequestQueue = VolleyManager.getSmallQueue(mContext);
    }

    public abstract String getFunName();

    /**
     * Each call makes a new builder bound to the current context and queue, which are both null
     * after destroy.
     */
    public VolleyJsonRequester.JsonRequestBuilder requestBuilder() {
        return VolleyJsonRequester.JsonRequestBuilder.create(mContext, mRequestQueue);
    }


    public String getTag() {
        // Defaults to the runtime subclass's simple name, so each subclass gets its own tag
        // without overriding.
        return getClass().getSimpleName();
    }

    public void destroy() {
        if (mRequestQueue != null) {
            // 取消队列中的全部请求
            mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
            // Clearing the field makes a second destroy skip the cancel step.
            mRequestQueue = null;
        }
        mContext = null;
    }

    public String getHost() {
        return DeviceInfoHelper.getUserAgent();
    }

    public String getUrl(String path) {
        // The same as getUrl(getFunName(), path), using the user agent from getHost as the first
        // token part.
        return getUrl(getFunName(), path);
    }

    public String getUrl(String funName, String path) {
        return DeviceInfoHelper.buildSignedToken(getHost(), funName, path);
    }

    /**
     * This and the next two methods differ from getUrl only in the first token part: advertising
     * id, MAC address or carrier in place of getHost.
     */
    public String getHostXmsensors(String path) {
        return DeviceInfoHelper.buildSignedToken(
                DeviceInfoHelper.getAdvertisingId(),
                getFunName(),
                path);
    }

    public String getHostCommerceNew(String path) {
        return DeviceInfoHelper.buildSignedToken(
                DeviceInfoHelper.getMacAddress(),
                getFunName(),
                path);
    }

    public String getNewUrl(String path) {
        return DeviceInfoHelper.buildSignedToken(
                DeviceInfoHelper.getCarrier(),
                getFunName(),
                path);
    }

    /**
     * The JSON callback may be null, but the model callback is required; get and post differ only
     * in the method constant they pass.
     */
    public <T extends BaseModel> void get(Object tag, String url, Class<T> classType,
                                          @Nullable ResponseCallback<JSONObject> jsonCallback,
                                          @NonNull ResponseCallback<ApiResult<T>> modelCallback) {
        HttpRequestHelper.requestModel(this, tag,
                Request.Method.GET, url, classType, jsonCallback, modelCallback);
    }

    public <T extends BaseModel> void post(Object tag, String url, Class<T> classType,
                                           @Nullable ResponseCallback<JSONObject> jsonCallback,
                                           @NonNull ResponseCallback<ApiResult<T>> modelCallback) {
        HttpRequestHelper.requestModel(this, tag,
                Request.Method.POST, url, classType, jsonCallback, modelCallback);
    }

}
