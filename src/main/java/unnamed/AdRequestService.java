/*
 * Sends the SDK's HTTP calls to the ad server: event reports, ad-position configuration requests,
 * an operation-count report and two requests with empty JSON bodies. Each public request method
 * first builds its URL through getNewUrl, choosing one of two paths from SdkFacade's isUseHttps
 * flag. getNewUrl combines the device serial number, getFunName's value and that path through
 * DeviceInfoHelper.buildSignedToken. JSON calls go out through JsonRequest and the configuration
 * call through ProtoRequest, all as POST, and results come back asynchronously through the
 * caller's listeners. State read from elsewhere includes the shared operation counter in
 * CounterStore and the per-position strategy id and ad config kept in AdCacheStore.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

public class AdRequestService extends BaseHttpClient {
    private static final String configPath =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

    public AdRequestService(Context context) {
        super(context);
    }

    /**
     * Its decoded value is the middle argument of every buildSignedToken call in getNewUrl, so
     * changing it changes every URL this service builds.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String out = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299044L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out;
    }

    /**
     * The path argument is one of the decoded endpoint strings chosen by the calling method. The
     * serial number is read again on each call rather than kept here.
     */
    @Override
    public String getNewUrl(String path) {
        long startTime = System.currentTimeMillis();
        String out = DeviceInfoHelper.buildSignedToken(DeviceInfoHelper.getSerialNumber(), (getFunName()), path);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299044L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out;
    }

    /**
     * Reports one ad event for the position named by tag. The body holds the tag, trackKey,
     * network name and current operation counter. The last strategy id is added only when
     * AdCacheStore has the tag registered; otherwise a debug line is logged and that field is left
     * out.
     */
    public void postAdEvent(String tag, String trackKey, Response2.SuccessListener<JSONObject> successListener, Response2.ErrorListener errorListener) {

        long startTime = System.currentTimeMillis();
        String url;
        if (SdkFacade.getConfig().isUseHttps()) {
            url = getNewUrl(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } else {
            url = getNewUrl(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        // Any exception while building the body or the request, such as a JSONException from put,
        // skips the send and goes to errorListener wrapped in a VolleyError, so errorListener must
        // be non-null.
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), tag);
            body.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), trackKey);
            body.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), NetworkNames.getNetworkName(SdkFacade.getApplication()));
            body.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), CounterStore.getSharedInstance().getCounter());
            if (AdCacheStore.containsRegisteredKey(tag)) {
                body.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), AdCacheStore.getStgId(tag));
            } else {
                AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The bid-support flag is added only when version info loads and its targetCode is at
            // least 220. A targetCode of 219, or a null result, leaves the field out; a targetCode
            // of 220 puts true.
            AdVersionRegistry.VersionInfo versionInfo = AdVersionRegistry.loadVersionInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (versionInfo != null) {
                if (versionInfo.targetCode >= 220) {
                    body.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), true);
                }
            }
            JsonRequest.newBuilder(SdkFacade.getApplication()).url(url).jsonBody(body).successListener(successListener).errorListener(errorListener).method(Request.Method.POST).setRetryPolicy(new RetryPolicy(15000, 3, 1)).build().send();
        } catch (Exception e) {
            errorListener.onErrorResponse(new VolleyError(e));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299044L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests the configuration for one ad position as a protobuf AdConfigRequest. The record
     * supplies the position (getUrl), session id (getLabel), real-time bid type (getCount),
     * strategy type (getIndex), cached price (getWeight) and the ecpm ceiling map (getScores).
     * String fields pass through NullStrings.orEmpty before they reach the builder. There is no
     * try/catch, unlike postAdEvent, so an exception while building or sending goes to the caller
     * instead of errorListener.
     */
    public void requestAdConfig(ScoreRecord record, Response2.SuccessListener<PositionConfigBean> successListener, final Response2.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url;
        if (SdkFacade.getConfig().isUseHttps()) {
            url = getNewUrl(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } else {
            url = getNewUrl(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        AdConfigProto.AdConfigRequest.Builder adRequestBuilder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(NullStrings.orEmpty(record.getUrl()))
                .setSessionId(NullStrings.orEmpty(record.getLabel()))
                .setRealtimeBid(true) //打开实时竞价开关
                .setNetworkType(NullStrings.orEmpty(NetworkNames.getNetworkName(SdkFacade.getApplication()))) // 网络类型
                .setOperationCount((int) CounterStore.getSharedInstance().getCounter())
                .setRealTimeBidType(record.getCount());//实时竞价类型
        // Same rule as in postAdEvent: the previous batch strategy id is sent only for a
        // registered position; otherwise a debug line is logged.
        if (AdCacheStore.containsRegisteredKey(record.getUrl())) {
            adRequestBuilder.setPreStgId(NullStrings.orEmpty(AdCacheStore.getStgId(record.getUrl()))); //上次返回的批次id
        } else {
            AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdVersionRegistry.VersionInfo versionInfo = AdVersionRegistry.loadVersionInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (versionInfo != null) {
            if (versionInfo.targetCode >= 220) {
                adRequestBuilder.setBidSupport(true);
            }
        }

        // A zero or negative index leaves the strategy type unset. A null weight or null scores
        // likewise leave those fields at their proto defaults.
        if (record.getIndex() > 0)
            adRequestBuilder.setStgType(record.getIndex());
        if (record.getWeight() != null) {
            adRequestBuilder.setCachePrice(record.getWeight());
        }

        if (record.getScores() != null)
            adRequestBuilder.putAllMaxBidEcpmMap(record.getScores()); //ecpm上限记录
        // The retry policy stays null unless AdManagerImpl allows ads for this position. When ads
        // are allowed, the timeout is 5000 unless a stored AdStrategy exists, in which case its
        // timeout field is used as it is; for example, a stored 3000 gives
        // LoggingRetryPolicy(3000, 0, 1).
        com.android.volley.DefaultRetryPolicy retryPolicy = null;
        if (AdManagerImpl.getInstance().isAdAllowed(record.getUrl())) {
            AdStrategy config = AdCacheStore.loadAdConfig();
            int timeout = 5000;
            if (config != null) {
                timeout = config.timeout;
            }
            retryPolicy = new LoggingRetryPolicy(timeout, 0, 1);
        }
        ((ProtoRequest) ProtoRequest.newBuilder(SdkFacade.getApplication(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .setResponsePrototype(adRequestBuilder.build())
                .url(url)
                .method(Request.Method.POST)
                .setRetryPolicy(retryPolicy)
                .successListener(new Response2.SuccessListener<AdConfigProto.AdConfigResp>() {
                    @Override
                    public void onResponse(AdConfigProto.AdConfigResp response) {
                        long startTime = System.currentTimeMillis();
                        // The response is turned into a PositionConfigBean by
                        // GlobalConfigConverter only when a success listener exists. With a null
                        // listener the response is dropped without conversion.
                        if (successListener != null) {
                            successListener.onResponse(GlobalConfigConverter.toPositionConfig(response));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716185299045L) {
                            System.out.println(elapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .errorListener(errorListener)
                .build())
                .send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299045L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送一个空Json
     */
    public void postEmptyJson(Response2.SuccessListener<JSONObject> successListener, final Response2.ErrorListener errorListener) {
        // Uses the same URL choice and retry settings as postDefaultRequest; the two differ only
        // in the decoded endpoint path. With no try/catch, an exception from the builder or the
        // send goes to the caller rather than to errorListener.
        long startTime = System.currentTimeMillis();
        String url;
        if (SdkFacade.getConfig().isUseHttps()) {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        JSONObject fields = new JSONObject();

        JSONObject formBody = fields;
        JsonRequest.newBuilder(SdkFacade.getApplication()).url(url).jsonBody(formBody).successListener(successListener).errorListener(errorListener).method(Request.Method.POST).setRetryPolicy(new RetryPolicy(15000, 3, 1)).build().send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299045L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts an empty JSON object to its endpoint with the fixed RetryPolicy(15000, 3, 1) that
     * every JSON call in this class uses.
     */
    public void postDefaultRequest(Response2.SuccessListener<JSONObject> successListener, final Response2.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url;
        if (SdkFacade.getConfig().isUseHttps()) {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        JSONObject fields = new JSONObject();
        JSONObject formBody = fields;
        JsonRequest.newBuilder(SdkFacade.getApplication()).url(url).jsonBody(formBody).successListener(successListener).errorListener(errorListener).method(Request.Method.POST).setRetryPolicy(new RetryPolicy(15000, 3, 1)).build().send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299045L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 上报操作次数
     */
    public void postOperationCount(Response2.SuccessListener<JSONObject> successListener, final Response2.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url;
        if (SdkFacade.getConfig().isUseHttps()) {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        JSONObject fields = new JSONObject();
        // The body has a single field, the CounterStore value read at call time. A failure while
        // putting it or sending is reported through errorListener, so errorListener must be
        // non-null.
        try {
            fields.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), CounterStore.getSharedInstance().getCounter());
            JSONObject formBody = fields;
            JsonRequest.newBuilder(SdkFacade.getApplication()).url(url).jsonBody(formBody).successListener(successListener).errorListener(errorListener).method(Request.Method.POST).setRetryPolicy(new RetryPolicy(15000, 3, 1)).build().send();
        } catch (Exception e) {
            errorListener.onErrorResponse(new VolleyError(e));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299045L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
