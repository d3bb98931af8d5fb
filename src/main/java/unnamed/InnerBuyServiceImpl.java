/*
 * Implements the in-app purchase provider registered with ARouter: it creates orders, starts
 * payment, checks tokens, lists products and owned products, and reports membership expiry. Expire
 * time, token, last check time and a device signature are kept both in fields and in an MMKV
 * store; queryPurchaseInfo answers from that cache when it can and otherwise asks the server and
 * writes the result back. Network calls go through ApiClient5 and answer asynchronously through
 * the given callbacks, so the public methods return before any result arrives. Order responses go
 * to PurchaseResponseHandler, which reaches the private state through the public static accessors
 * near the end of the class.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/syh/provider/innerBuyService")
public class InnerBuyServiceImpl implements FunctionInnerBuy, ISyhInnerBuyService {

    /**
     * Store name and keys are resolved once when the class loads; persistExpireTime and clearCache
     * use them, while the constructor and the query callbacks resolve their store and keys inline.
     */
    private static final String storeName = zero.decode(new byte[]{}, new byte[]{});
    private static final String expireTimeKey = zero.decode(new byte[]{}, new byte[]{});
    private static final String stateKey = zero.decode(new byte[]{}, new byte[]{});
    private static final String idKey = zero.decode(new byte[]{}, new byte[]{});
    private static final String signKey = zero.decode(new byte[]{}, new byte[]{});
    /**
     * Built once in the constructor and shared by every request method, so all calls use the same
     * client and application.
     */
    private ApiClient5 apiClient;
    private Application application;
    /**
     * Null until setUserId is called; launchPurchase, launchAppPurchase and queryOwnedProducts
     * send whatever value it holds at call time.
     */
    private String userId;
    /**
     * Zero means no known expiry; any positive value makes queryPurchaseInfo answer from memory
     * without a request.
     */
    private long cachedExpireTime;
    /**
     * Wall-clock millis of the last server answer to queryPurchaseInfo; a positive value lets the
     * same server day reuse the cached answer.
     */
    private long cachedCheckTime;
    /**
     * Empty means no accepted token; when non-empty, checkToken compares against it locally and
     * never calls the server.
     */
    private String cachedToken;
    /**
     * Loaded only in the constructor and not reassigned in this class; queryPurchaseInfo compares
     * it with a freshly built signature.
     */
    private String savedDeviceKey;


    /** ARouter creates the inner-buy provider (ISyhInnerBuyService) through this constructor. */
    public InnerBuyServiceImpl() {
        // Delegates with the application from AppHelper, which therefore has to be available
        // whenever ARouter builds this provider.
        this(AppHelper.getApplication());
    }

    public InnerBuyServiceImpl(Application application) {
        this.application = application;
        // Reads the cached purchase state once, at construction; expire time and token get
        // explicit defaults of 0 and empty, while check time and saved signature fall back to
        // MMKV's defaults of 0 and null, which the later isEmpty and positive checks treat as
        // absent.
        apiClient = new ApiClient5(this.application);
        MMKV kv = MmkvProvider.getMMKV(zero.decode(new byte[]{}, new byte[]{}));
        cachedExpireTime = kv.decodeLong(zero.decode(new byte[]{}, new byte[]{}), 0);
        cachedCheckTime = kv.decodeLong(zero.decode(new byte[]{}, new byte[]{}));
        cachedToken = kv.decodeString(zero.decode(new byte[]{}, new byte[]{}), "");
        savedDeviceKey = kv.decodeString(zero.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Concatenates one field of the device JSON with the SDK app id and app secret, so a change in
     * any of the three gives a different string and invalidates the cache in queryPurchaseInfo.
     */
    private String buildSignature() {
        long startTime = System.currentTimeMillis();

        String signature = DeviceInfoHelper.buildDeviceJson(application).optString(zero.decode(new byte[]{}, new byte[]{}))
                + SdkFacade.getAppId()
                + SdkFacade.getConfig().getAppSecret();
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1716185299910l) System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));
        return signature;
    }

    /**
     * Updates the field first so later calls on this instance see the new expiry even before the
     * disk write, then stores the current signature alongside it so the value stays tied to this
     * device.
     */
    private void persistExpireTime(long expireTime) {
        long startTime = System.currentTimeMillis();

        cachedExpireTime = expireTime;
        MMKV mmkv = MmkvProvider.getMMKV(storeName);
        mmkv.encode(expireTimeKey, expireTime);
        mmkv.encode(signKey, buildSignature());
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1716185299910l) System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Builds a four-field JSON event from the order id, channel, code and message and hands it to
     * the AppInfo service's trackEvent.
     */
    private void reportEvent(String orderId, int channel, int code, String message) {
        long startTime = System.currentTimeMillis();

        JSONObject event = new JSONObject();
        try {
            event.put(zero.decode(new byte[]{}, new byte[]{}), orderId);
            event.put(zero.decode(new byte[]{}, new byte[]{}), channel);
            event.put(zero.decode(new byte[]{}, new byte[]{}), code);
            event.put(zero.decode(new byte[]{}, new byte[]{}), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServiceRegistry.get(AppInfo.class)
                .trackEvent(zero.decode(new byte[]{}, new byte[]{}),
                        event);
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1716185299910l) System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Wipes the on-disk cache; the in-memory fields are untouched here and must be reset by the
     * caller.
     */
    private void clearCache() {
        long startTime = System.currentTimeMillis();

        MMKV kv = MmkvProvider.getMMKV(storeName);
        // clearAll removes every key in this store, not just the purchase values.
        kv.clearAll();
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1716185299910l)
            System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Plain setter with no validation; null or empty values are stored as given.
     */
    @Override
    public void setUserId(String userId) {
        long startTime = System.currentTimeMillis();

        this.userId = userId;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1716185299910l)
            System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Answers in this order: drop the cache on signature mismatch, return a positive cached
     * expiry, reuse a same-server-day check, else query the server. The callback's onSuccess is
     * the only path taken, even on network error.
     */
    @Override
    public void queryPurchaseInfo(Callback5<PurchaseInfo> callback) {
        long startTime = System.currentTimeMillis();

        // cached data only counts for the device signature it was stored with
        if (!TextUtils.isEmpty(savedDeviceKey)) {
            String signature = buildSignature();
            if (!signature.equals(savedDeviceKey)) {
                // Fields are zeroed as well because clearCache only clears disk; resetting
                // cachedCheckTime forces the network path below.
                clearCache();
                cachedExpireTime = 0;
                cachedToken = "";
                cachedCheckTime = 0;
            }
        }
        // Example: a stored expiry of 1700000000000 returns immediately with that value and the
        // cached token, whatever the check time.
        if (cachedExpireTime > 0) {
            PurchaseInfo result = new PurchaseInfo();
            result.setExpireTime(cachedExpireTime);
            result.setToken(cachedToken);
            callback.onSuccess(result);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299910l)
                System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Reached only with a non-positive expiry, so the reused answer reports no membership.
        // Example: a check earlier the same server day skips the request; once isSameServerDay
        // says the day changed, the server is asked again.
        if (cachedCheckTime > 0) {
            long now = System.currentTimeMillis();
            if (ServerTimeHelper.isSameServerDay(now, cachedCheckTime)) {
                PurchaseInfo result = new PurchaseInfo();
                result.setExpireTime(cachedExpireTime);
                result.setToken(cachedToken);
                callback.onSuccess(result);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299910l)
                    System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        apiClient.postEmpty(new Response2.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();

                String id = response.optString(zero.decode(new byte[]{}, new byte[]{}));
                long expireTime = response.optLong(zero.decode(new byte[]{}, new byte[]{}));
                // An id equal to a fixed marker value is treated as no token and stored as empty.
                if (zero.decode(new byte[]{}, new byte[]{}).equals(id)) {
                    id = "";
                }
                PurchaseInfo result = new PurchaseInfo();
                result.setExpireTime(expireTime);
                result.setToken(id);
                // Memory is updated before disk, then the current device signature is written so
                // the next run can detect a changed device.
                setCachedExpireTime(InnerBuyServiceImpl.this, expireTime);
                setCachedToken(InnerBuyServiceImpl.this, id);
                setCachedCheckTime(InnerBuyServiceImpl.this, System.currentTimeMillis());
                MMKV kv = MmkvProvider.getMMKV(zero.decode(new byte[]{}, new byte[]{}));
                kv.encode(zero.decode(new byte[]{}, new byte[]{}), expireTime);
                kv.encode(zero.decode(new byte[]{}, new byte[]{}), id);
                kv.encode(zero.decode(new byte[]{}, new byte[]{}), getCachedCheckTime(InnerBuyServiceImpl.this));
                kv.encode(zero.decode(new byte[]{}, new byte[]{}), signatureOf(InnerBuyServiceImpl.this));
                callback.onSuccess(result);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299909l)
                    System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));
            }
        }, new Response2.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long startTime = System.currentTimeMillis();

                // Network failures are reported as success with zero expiry and empty token, and
                // nothing is cached, so the next call retries the server.
                PurchaseInfo result = new PurchaseInfo();
                result.setExpireTime(0L);
                result.setToken("");
                callback.onSuccess(result);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299909l)
                    System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299910l)
            System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Validates a token: empty fails at once, a cached token is compared locally, and only
     * otherwise the server decides; results arrive through the callbacks, possibly after return.
     */
    @Override
    public void checkToken(
            String token,
            Callback5<String> successCallback,
            ErrorCallback errorCallback
    ) {
        long startTime = System.currentTimeMillis();

        // The error callback is null-checked only on this path; the later paths call it directly.
        if (TextUtils.isEmpty(token)) {
            if (errorCallback != null) {
                errorCallback.onError(new ErrorResult(-1, zero.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299910l)
                System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Once a token is cached, a different token fails with code 2 without asking the server.
        if (!TextUtils.isEmpty(cachedToken)) {
            if (cachedToken.equals(token)) {
                successCallback.onSuccess(zero.decode(new byte[]{}, new byte[]{}));
            } else {
                errorCallback.onError(new ErrorResult(2, zero.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299910l)
                System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));
            return;
        }
        apiClient.postRequired(token, new Response2.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();

                int code = response.optInt(zero.decode(new byte[]{}, new byte[]{}));
                // Server code 1 accepts and caches the token in memory and MMKV; 2 and 3 are
                // passed through as error codes; any other value becomes error code 0.
                switch (code) {
                    case 1:
                        setCachedToken(InnerBuyServiceImpl.this, token);
                        MmkvProvider.getMMKV(zero.decode(new byte[]{}, new byte[]{}))
                                .encode(zero.decode(new byte[]{}, new byte[]{}), token);
                        successCallback.onSuccess(zero.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 2:
                        errorCallback.onError(new ErrorResult(2, zero.decode(new byte[]{}, new byte[]{})));
                        break;
                    case 3:
                        errorCallback.onError(new ErrorResult(3, zero.decode(new byte[]{}, new byte[]{})));
                        break;
                    default:
                        errorCallback.onError(new ErrorResult(0, zero.decode(new byte[]{}, new byte[]{})));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299910l)
                    System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));
            }
        }, new Response2.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long startTime = System.currentTimeMillis();

                // Transport failures use code 500 with the error message, which may be null.
                errorCallback.onError(new ErrorResult(500, error.getMessage()));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299910l)
                    System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299910l)
            System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the value last passed to setUserId, or null if none was.
     */
    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();

        String result = userId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299910l)
            System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void queryProducts(Callback5<JSONArray> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();

        // Passes a null id, which postOptionalField receives as an absent filter.
        queryProducts(null, successCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1716185299910l)
            System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void queryProducts(String id, Callback5<JSONArray> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();

        // Success needs an array under the response's data key; an empty array still counts as
        // success, while a missing or non-array value fails with -1.
        apiClient.postOptionalField(id, (response) -> {
            long startTime1 = System.currentTimeMillis();

            JSONArray data = response.optJSONArray(zero.decode(new byte[]{}, new byte[]{}));
            if (data != null) {
                successCallback.onSuccess(data);
            } else {
                errorCallback.onError(new ErrorResult(-1, zero.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed1 = System.currentTimeMillis() - startTime1;
            if (elapsed1 > 1716185299910l)
                System.out.println(elapsed1 + zero.decode(new byte[]{}, new byte[]{}));
        }, (error) -> {
            long startTime1 = System.currentTimeMillis();

            // Transport errors are converted by ErrorResult.fromVolleyError rather than given a
            // fixed code.
            errorCallback.onError(ErrorResult.fromVolleyError(error));
            long elapsed1 = System.currentTimeMillis() - startTime1;
            if (elapsed1 > 1716185299910l)
                System.out.println(elapsed1 + zero.decode(new byte[]{}, new byte[]{}));

        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299910l)
            System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Only channels 0, 1 and 2 are accepted; 0 is treated as 1, and any other value fails with -1
     * before a request is made.
     */
    @Override
    public void launchPurchase(Activity activity, int channel, PurchaseParams details, Callback5<PurchaseResult> onSuccess, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();

        if (channel == 0 || channel == 1 || channel == 2) {
            if (channel == 0) {
                channel = 1;
            }
            // The handler gets the normalized channel, so channel 0 takes the mode 1 payment path.
            // It also owns the caller's callbacks for the rest of the flow.
            apiClient.postFullReport(userId, details.getProductId(), details.getProductName(), channel, details.getExtraInfo(), new PurchaseResponseHandler(InnerBuyServiceImpl.this, errorCallback, channel, onSuccess, activity), (volleyError) -> {
                long startTime1 = System.currentTimeMillis();

                ErrorResult errorResult = ErrorResult.fromVolleyError(volleyError);
                // The failure is reported to AdStatReporter before the caller's error callback
                // runs.
                AdStatReporter.reportCode(errorResult.getErrorCode2(), zero.decode(new byte[]{}, new byte[]{}) + errorResult.getMessage());

                errorCallback.onError(errorResult);
                long elapsed1 = System.currentTimeMillis() - startTime1;
                if (elapsed1 > 1716185299910l)
                    System.out.println(elapsed1 + zero.decode(new byte[]{}, new byte[]{}));
            });
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299910l)
                System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));
        } else {
            errorCallback.onError(new ErrorResult(-1, zero.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299910l)
                System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void launchPurchase(PurchaseParams details, Callback5<PurchaseResult> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();

        // Uses the current top activity and fixes the channel to 1.
        launchPurchase(ActivityUtils.getTopActivity(), 1, details, successCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1716185299910l)
            System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void queryOwnedProducts(Callback5<JSONArray> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();

        // Sends the current userId; the response is handled like queryProducts, with a missing
        // data array failing with -1.
        apiClient.postOptionalQuery(userId, (response) -> {
            long startTime1 = System.currentTimeMillis();

            JSONArray data = response.optJSONArray(zero.decode(new byte[]{}, new byte[]{}));
            if (data != null) {
                successCallback.onSuccess(data);
            } else {
                errorCallback.onError(new ErrorResult(-1, zero.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed1 = System.currentTimeMillis() - startTime1;
            if (elapsed1 > 1716185299910l)
                System.out.println(elapsed1 + zero.decode(new byte[]{}, new byte[]{}));
        }, (error) -> {
            long startTime1 = System.currentTimeMillis();

            errorCallback.onError(ErrorResult.fromVolleyError(error));
            long elapsed1 = System.currentTimeMillis() - startTime1;
            if (elapsed1 > 1716185299910l)
                System.out.println(elapsed1 + zero.decode(new byte[]{}, new byte[]{}));

        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299910l)
            System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Fails with -1 when a required package is not installed; otherwise reports the order with
     * channel 2, decodes the returned payload and launches it through AuthModule.
     */
    @Override
    public void launchAppPurchase(PurchaseParams details, Callback5<PurchaseResult> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();

        if (!PackageHelper.isAppInstalled(application, zero.decode(new byte[]{}, new byte[]{}))) {
            errorCallback.onError(new ErrorResult(-1, zero.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299910l)
                System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));
            return;
        }
        apiClient.postStatusReport(userId, details.getProductId(), 2, new Response2.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();

                // A null response fails with -1 before anything is persisted.
                if (response == null) {
                    errorCallback.onError(new ErrorResult(-1, zero.decode(new byte[]{}, new byte[]{})));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716185299909l)
                        System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                String payload = response.optString(zero.decode(new byte[]{}, new byte[]{}));
                String orderId = response.optString(zero.decode(new byte[]{}, new byte[]{}));
                long expireTime = response.optLong(zero.decode(new byte[]{}, new byte[]{}));
                // The expiry is persisted before the payload is decoded, so it is kept even when
                // decoding or launching throws.
                persistExpireTimeFor(InnerBuyServiceImpl.this, expireTime);
                try {
                    // Success is reported right after AuthModule.launch returns, with the order id
                    // from the response; any exception in decode or launch fails with -1.
                    String decoded = TextConverter.decode(payload);
                    ServiceRegistry.get(AuthModule.class).launch(SdkFacade.getApplication(), decoded);
                    PurchaseResult result = new PurchaseResult();
                    result.setOrderId(orderId);
                    successCallback.onSuccess(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    errorCallback.onError(new ErrorResult(-1, zero.decode(new byte[]{}, new byte[]{})));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299909l)
                    System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));
            }
        }, (error) -> {
            long startTime1 = System.currentTimeMillis();

            errorCallback.onError(ErrorResult.fromVolleyError(error));
            long elapsed1 = System.currentTimeMillis() - startTime1;
            if (elapsed1 > 1716185299910l)
                System.out.println(elapsed1 + zero.decode(new byte[]{}, new byte[]{}));
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299910l)
            System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posts the order id and maps the whole response onto OrderStatus with fastjson; a null parse
     * result fails with -1.
     */
    @Override
    public void queryOrderStatus(String orderId, Callback5<OrderStatus> statusCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();

        apiClient.postOptionalReport(orderId, new Response2.SuccessListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        long startTime = System.currentTimeMillis();

                        OrderStatus status = JSON.parseObject(response.toString(), OrderStatus.class);
                        if (status != null) {
                            statusCallback.onSuccess(status);
                        } else {
                            errorCallback.onError(new ErrorResult(-1, zero.decode(new byte[]{}, new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716185299909l)
                            System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));
                    }
                }, new Response2.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long startTime = System.currentTimeMillis();

                        errorCallback.onError(ErrorResult.fromVolleyError(error));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716185299909l)
                            System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299910l)
            System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * This and the following static helpers expose private state and methods to
     * PurchaseResponseHandler, PayAttemptListener, PayAttemptCallback and the anonymous listeners;
     * the setters return the value they stored.
     */
    public static long setCachedCheckTime(InnerBuyServiceImpl service, long checkTime) {
        long startTime = System.currentTimeMillis();

        service.cachedCheckTime = checkTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299910l)
            System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));
        return checkTime;
    }

    public static long setCachedExpireTime(InnerBuyServiceImpl service, long expireTime) {
        long startTime = System.currentTimeMillis();

        service.cachedExpireTime = expireTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299910l)
            System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));
        return expireTime;
    }

    public static String setCachedToken(InnerBuyServiceImpl service, String token) {
        long startTime = System.currentTimeMillis();

        service.cachedToken = token;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299910l)
            System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));
        return token;
    }

    /**
     * Read back after setCachedCheckTime in queryPurchaseInfo so MMKV stores the same value as the
     * field.
     */
    public static long getCachedCheckTime(InnerBuyServiceImpl service) {
        long startTime = System.currentTimeMillis();

        long checkTime = service.cachedCheckTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299910l)
            System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));
        return checkTime;
    }

    /**
     * Used by PurchaseResponseHandler to start the mode 1 payment with the application context.
     */
    public static Application getApplication(InnerBuyServiceImpl service) {
        long startTime = System.currentTimeMillis();

        Application application = service.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299910l)
            System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));
        return application;
    }

    /**
     * Lets the payment callback classes record the final outcome event for an order.
     */
    public static void reportEventFor(InnerBuyServiceImpl service, String orderId, int channel, int code, String message) {
        long startTime = System.currentTimeMillis();

        service.reportEvent(orderId, channel, code, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299910l)
            System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds a new signature on each call, so callers get the current device value.
     */
    public static String signatureOf(InnerBuyServiceImpl service) {
        long startTime = System.currentTimeMillis();

        String signature = service.buildSignature();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299910l)
            System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));
        return signature;
    }

    /**
     * Lets PurchaseResponseHandler update memory and disk in one step once an order response
     * arrives.
     */
    public static void persistExpireTimeFor(InnerBuyServiceImpl service, long expireTime) {
        long startTime = System.currentTimeMillis();

        service.persistExpireTime(expireTime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299910l)
            System.out.println(elapsed + zero.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void init(Context context) {
    }

    /** ISyhInnerBuyService: orders the commodity and pays it by the pay mode (1 WeChat, 2 Alipay). */
    @Override
    public void pay(Activity activity, ISyhInnerBuyService.OrderParams params, int payMode, Callback2<JSONObject> orderCallback, Callback2<JSONObject> payCallback) {
        // Only the product id is copied; name and extra info stay at PurchaseParams' defaults when
        // sent to postFullReport.
        PurchaseParams details = new PurchaseParams();
        details.setProductId(params.getProductId());
        // payMode is used as the channel, so 0 behaves like 1 and values above 2 fail at once.
        // orderCallback fires only when a payment callback reports success, not when the order is
        // created; every error goes to payCallback.
        launchPurchase(activity, payMode, details, result -> orderCallback.onResult(toJson(result)), error -> payCallback.onResult(toJson(error)));
    }

    /**
     * Round-trips the bean through a fastjson string; a value that does not serialize to a JSON
     * object yields null.
     */
    private static JSONObject toJson(Object bean) {
        try {
            return new JSONObject(JSON.toJSONString(bean));
        } catch (JSONException e) {
            return null;
        }
    }
}
