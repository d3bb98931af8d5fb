/*
 * Builds two network requests through the base controller, one for a content configuration and one
 * for a per-platform key list, and attaches a parser that turns each JSON response into a
 * ContentConfig or a map of ContentPlatformKey. Each request is returned built but not started;
 * the caller attaches a listener and calls load, as update does for the key list before handing
 * the map to PlatformKeyStore. The instance fields mUrl and mSessionId are read by the parsers and
 * error callbacks when a response arrives, not when the request is built. Every request, error and
 * parse result is reported through JsonEventReporter with the session id.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentPlatformKey;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Callbacks;
import unnamed.ContentRequest2;
import unnamed.ErrorUtils;
import unnamed.JsonEventReporter;
import unnamed.ErrorLogger;
import unnamed.PlatformKeyStore;
import unnamed.PrivateKeyDecryptor;
import unnamed.ReportHelper;
import unnamed.Response2;
import unnamed.ResponseParser;
import unnamed.StringConstants5;
import unnamed.StringDecoder;
import unnamed.TaskUtils;

/**
 * Final controller whose only per-instance state is the last content-config url and the session id
 * shared by all of its reports.
 */
public final class ContentNetworkController extends BaseContentNetworkController {

    /**
     * Written by getContentConfig and read by that request's parser in its debug log; the read
     * happens when the response arrives, so it shows the url of the most recent getContentConfig
     * call on this instance.
     */
    private String mUrl;

    /**
     * A new unique id is built for each controller instance, so reports from separate controllers
     * carry different ids unless setSessionId replaces this one.
     */
    private String mSessionId = ReportHelper.buildUniqueId();

    public ContentNetworkController(Context context) {
        super(context);
    }

    /**
     * Runs the key fetch on a background task with a fresh controller each time, so no session id
     * or url is shared between calls.
     */
    public static void update(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskUtils.postInBackground(new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis1 = System.currentTimeMillis();
                new ContentNetworkController(context).getContentKeyConfig().setSuccessListener(new Callbacks.SuccessCallback<Map<String, ContentPlatformKey>>() {
                    @Override
                    public void onSuccess(Map<String, ContentPlatformKey> result) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // A null map comes from a missing response object or an empty key field;
                        // the store is then left untouched.
                        if (null == result) {
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1716185306487L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return;
                        }
                        // An unparseable key array yields an empty map rather than null, and that
                        // empty map still reaches the store here. A partly parsed array passes on
                        // only the entries added before the failure.
                        PlatformKeyStore.getInstance().update(result);
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1716185306487L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                }).load();
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1716185306488L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185306489L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only delegates to the base teardown.
     */
    @Override
    public @CallSuper
    void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185306489L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The request body is one JSON object carrying sourceId under a decoded field name; with
     * org.json, putting a null value adds no mapping, so a null sourceId sends an empty object.
     */
    public ContentRequest2<ContentConfig> getContentConfig(@Nullable String sourceId) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        // A put failure is only logged, and the request is still built with whatever the object
        // holds.
        try {
            object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), sourceId);
        } catch (JSONException e) {
            ErrorLogger.logThrowable(e);
        }
        // The url is also stored in the field, where the parser below reads it for logging.
        mUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only this request gets an error callback; a network failure is reported with the current
        // session id and produces no parsed value.
        ContentRequest2 request = newContentRequest().setTag(mUrl).setJson(object).setResultCallback(new Callbacks.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                long currentTimeMillis = System.currentTimeMillis();
                JsonEventReporter.create(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                        .put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), mSessionId).report();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716185306488L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }).build();
        // The parser returns null after reporting an event for both a missing response and a
        // failed fastjson mapping, so listeners must accept a null ContentConfig.
        parse(request, new ResponseParser() {
            @Override
            public Object parse(Object result) {
                long currentTimeMillis = System.currentTimeMillis();
                JSONObject object = (JSONObject) result;
                if (null == object) {
                    JsonEventReporter.create(StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                            .put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), mSessionId).report();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716185306488L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return null;
                }
                String jsonStr = object.toString();
                // fastjson maps the response's fields onto ContentConfig by name; the raw string
                // is kept for the debug log below.
                ContentConfig config = JSON.parseObject(jsonStr, ContentConfig.class);
                if (null == config) {
                    JsonEventReporter.create(StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                            .put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), mSessionId).report();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716185306488L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return null;
                }

                // The full raw response is logged only when debug logging is enabled.
                if (ErrorLogger.isEnabled()) {
                    ErrorLogger.logDebug(StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + mUrl
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + jsonStr);
                }
                // The session id is stamped on the config before the success report, so the
                // reported content and the returned object carry the same id.
                config.setSessionId(mSessionId);
                JsonEventReporter.create(StringDecoder.decode(new byte[]{},
                        new byte[]{})).withContent(config).report();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716185306488L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return config;
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185306489L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returned unstarted; nothing is sent until the caller loads it.
        return request;
    }

    /**
     * Sends a fixed parameter from StringConstants5 with a timeout of 1 in whatever unit the
     * request builder uses; no error callback is attached, so failures surface only through the
     * base controller.
     */
    public ContentRequest2<Map<String, ContentPlatformKey>> getContentKeyConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        ContentRequest2 request = newContentRequest()
                .setTag(url)
                .setTimeout(1)
                .addParam(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringConstants5.PARAM_VALUE)
                .build();
        parse(request, new ResponseParser() {
            @Override
            public Object parse(Object response) {
                long currentTimeMillis1 = System.currentTimeMillis();
                JSONObject object = (JSONObject) response;
                // A null response object gives a null result, which update treats as nothing to
                // store.
                if (null == object) {
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1716185306488L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return null;
                }

                // optString returns an empty string for a missing field, so a missing field and an
                // empty value both end here with null.
                String privateKey = object.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (TextUtils.isEmpty(privateKey)) {
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1716185306488L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return null;
                }

                // The field value is replaced by the output of PrivateKeyDecryptor.decrypt, which
                // the code below expects to be a JSON array text.
                privateKey = PrivateKeyDecryptor.decrypt(privateKey,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Unlike the content-config log, this one prints only the url and never the key
                // material.
                if (ErrorLogger.isEnabled()) {
                    ErrorLogger.logDebug(StringDecoder.decode(new byte[]{},
                            new byte[]{}) + url
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }

                // LinkedHashMap keeps the entries in the order the array lists them.
                Map<String, ContentPlatformKey> result = new LinkedHashMap<>();
                JSONArray keyArray = null;
                // A parse failure is logged and leaves keyArray null, which returns the empty map
                // rather than null.
                try {
                    keyArray = new JSONArray(privateKey);
                } catch (JSONException e) {
                    ErrorLogger.logThrowable(e);
                }
                if (null == keyArray) {
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1716185306488L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return result;
                }

                ContentPlatformKey contentPlatformKey;
                try {
                    // Each element becomes one ContentPlatformKey keyed by platform concatenated
                    // with platformType, for example "a" and "b" give "ab". A later element with
                    // the same key overwrites the earlier one but keeps its original position. A
                    // JSONException from a nested config string ends the loop, and entries added
                    // before it stay in the result.
                    for (int i = 0; i < keyArray.length(); i++) {
                        object = keyArray.optJSONObject(i);
                        contentPlatformKey = new ContentPlatformKey();
                        contentPlatformKey.platform = object.optString(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        contentPlatformKey.platformType = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        contentPlatformKey.appId = object.optString(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        contentPlatformKey.appKey = object.optString(StringDecoder.decode(new byte[]{},
                                new byte[]{}));

                        // The optional nested config is itself a JSON object stored as a string;
                        // when it is empty, the partner, web and secure keys stay unset.
                        String config = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (!TextUtils.isEmpty(config)) {
                            JSONObject jsonObject = new JSONObject(config);
                            contentPlatformKey.appPartner = jsonObject.optString(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            contentPlatformKey.appWebKey = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            contentPlatformKey.appSecureKey = jsonObject.optString(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            // fall back to the alternative key field when the first one is empty
                            if (TextUtils.isEmpty(contentPlatformKey.appSecureKey)) {
                                contentPlatformKey.appSecureKey = jsonObject.optString(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            // For one particular platform value only, the appId read from the
                            // outer element is replaced by a field from the nested config.
                            if (StringDecoder.decode(new byte[]{},
                                    new byte[]{}).equals(contentPlatformKey.platform)) {
                                contentPlatformKey.appId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // keyed by platform plus platform type
                        result.put(contentPlatformKey.platform + contentPlatformKey.platformType, contentPlatformKey);
                    }
                } catch (JSONException e) {
                    ErrorLogger.logThrowable(e);
                }
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1716185306488L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                // Returns the map, which may be empty but is never null once the key field was
                // non-empty.
                return result;
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185306489L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Always returns the application context derived from the stored context, not the context
     * passed to the constructor.
     */
    public Context getContext() {
        long currentTimeMillis = System.currentTimeMillis();
        Context applicationContext = mContext.getApplicationContext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185306489L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return applicationContext;
    }

    /**
     * Supplies the base class with a fixed string from StringDecoder.
     */
    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185306489L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * The host comes from ErrorUtils.getFallbackText, so every request url is built against that
     * value.
     */
    @Override
    public String getHost() {
        long currentTimeMillis = System.currentTimeMillis();
        String host = ErrorUtils.getFallbackText();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185306489L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    /**
     * Adds nothing to the base lifecycle handling.
     */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onStateChanged(source, event);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185306489L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Because the callbacks and parsers read the field when they run, a new id also applies to
     * requests already built but not yet answered.
     */
    public void setSessionId(String sessionId) {
        long currentTimeMillis = System.currentTimeMillis();
        mSessionId = sessionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185306489L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
