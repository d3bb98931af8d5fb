/*
 * Sends signed, encoded JSON POST requests through one shared OkHttp client and delivers each
 * outcome to caller listeners on the main thread. postJson builds a header JSON from device info
 * plus a timestamp and a signature, wraps the caller's body under one key, encodes it and enqueues
 * the call. The background callback decodes the reply, reads an error code and posts a success, a
 * server error or a parse error to the main thread. There logRequest or logError runs before the
 * listener, and those write output only when AppLog is enabled.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：post 网络请求
 */
public class HttpHelper {
    /**
     * 网络请求客户端
     */
    private static OkHttpClient httpClient;

    /**
     * Tag used for every verbose line written by writeRequestLog and writeErrorLog.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 获取请求客户端
     */
    public static OkHttpClient getClient() {
        long startTime = System.currentTimeMillis();
        // The client is built on the first call and then reused by later calls, so the 30-second
        // connect timeout, the call-timing event listener and connection retry apply to every
        // request sent through it.
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    //设置连接超时时间
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(CallTimingListener.get())
                    .retryOnConnectionFailure(true)
                    .build();

        }
        OkHttpClient okHttpClient = httpClient;
        long costMillis = System.currentTimeMillis() - startTime;
        if (costMillis > 1716185300040L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return okHttpClient;
    }

    /**
     * 发送请求
     */
    public static void postJson(Context context, String url, final JSONObject body, final Response2.
            SuccessListener<JSONObject> successListener, final Response2.ErrorListener errorListener) {
        long l = System.currentTimeMillis();
        //拼接请求头
        JSONObject headerObject = DeviceInfoHelper.buildDeviceJson(context);
        // The timestamp is put into the header JSON before Convert.sign runs, so the signature is
        // computed over the device fields plus that timestamp, and the signature is added
        // afterwards under its own key. A JSONException here is ignored and the request still goes
        // out with whatever fields were already put.
        try {
            headerObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            String sign = Convert.sign(headerObject);
            headerObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
        } catch (JSONException e) {
        }
        // Kept as a final string so the callbacks can log exactly the header text that was sent.
        final String headerJson = headerObject.toString();
        Headers.Builder headerBuilder = new Headers.Builder();
        // addUnsafeNonAscii lets the header value carry non-ASCII characters from the device info,
        // which Headers.Builder.add would reject.
        headerBuilder.addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), headerJson);

        Request.Builder reqBuilder = new Request.Builder().url(url).headers(headerBuilder
                .build());
        // With a null body no RequestBody is attached, so the builder keeps its default GET
        // method. Otherwise the caller's JSON is nested in a new object under a single key,
        // serialized, passed through Convert.encode and sent as a POST with the parsed media type.
        if (body != null) {
            JSONObject object = new JSONObject();
            try {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), body);
            } catch (Exception e) {
                e.printStackTrace();
            }
            reqBuilder.post(RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Convert
                    .encode(object.toString())));
        }
        Request request = reqBuilder.build();
        // enqueue returns at once, and OkHttp calls onFailure or onResponse on one of its own
        // worker threads, which is why each listener call is posted to the main thread.
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                long l1 = System.currentTimeMillis();
                // Network failures become a VolleyError that carries only the IOException message.
                // When errorListener is null nothing is posted, so the error is not logged either.
                if (errorListener != null) {
                    HandlerUtils.postToMainThread(() -> {

                        long l2 = System.currentTimeMillis();
                        HttpHelper.logError(call, headerJson, body, e);
                        errorListener.onErrorResponse(new VolleyError(e.getMessage()));
                        long l3 = System.currentTimeMillis();
                        long l4 = l3 - l2;
                        if (l4 > 1716185300040L) {
                            System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });

                }
                long l2 = System.currentTimeMillis();
                long l3 = l2 - l1;
                if (l3 > 1716185300040L) {
                    System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                long l1 = System.currentTimeMillis();
                // Any exception thrown while reading, decoding or parsing the body falls to the
                // catch below and is reported as a ParseError.
                try {
                    ResponseBody responseBody = response.body();

                    if (responseBody != null) {
                        // The raw text is passed through Convert.decode before parsing, matching
                        // the encode applied to the request body. responseBody.string() consumes
                        // the stream, so the body cannot be read a second time.
                        JSONObject responseObject = new JSONObject(Convert.decode(responseBody.string
                                ()));
                        // optInt gives 0 when the key is missing or not numeric, so a reply
                        // without an error code is treated as a success.
                        int errorCode = responseObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (errorCode == 0) {
                            if (successListener != null) {
                                HandlerUtils.postToMainThread(() -> {

                                    long l2 = System.currentTimeMillis();
                                    HttpHelper.logRequest(call, headerJson, body, responseObject);
                                    // The listener gets only the nested object under one key.
                                    // optJSONObject returns null if that key is absent or is not
                                    // an object, so successListener may receive null.
                                    successListener.onResponse(responseObject.optJSONObject
                                            (StringDecoder.decode(new byte[]{}, new byte[]{})));
                                    long l3 = System.currentTimeMillis();
                                    long l4 = l3 - l2;
                                    if (l4 > 1716185300040L) {
                                        System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        } else {
                            // A nonzero code becomes a YGServerError carrying the server's
                            // message. optString returns an empty string when the message key is
                            // missing. For example, a code of 5 with no message reaches
                            // errorListener as error code 5 with an empty message.
                            String message = responseObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            YGServerError error = new YGServerError();
                            error.setErrorCode(errorCode);
                            error.setMessage(message);
                            if (errorListener != null) {

                                HandlerUtils.postToMainThread(() -> {

                                    long l2 = System.currentTimeMillis();
                                    HttpHelper.logRequest(call, headerJson, body, responseObject);
                                    errorListener.onErrorResponse(error);
                                    long l3 = System.currentTimeMillis();
                                    long l4 = l3 - l2;

                                    if (l4 > 1716185300040L) {
                                        System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        }
                    } else { // body null
                        // A response with no body is turned into a ParseError that wraps a
                        // NullPointerException. The cause's stack trace is copied, so the reported
                        // error shows where it was created in this callback.
                        final NullPointerException cause = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final VolleyError error = new ParseError(cause);
                        error.setStackTrace(cause.getStackTrace());
                        if (errorListener != null) {
                            HandlerUtils.postToMainThread(() -> {

                                long l2 = System.currentTimeMillis();
                                HttpHelper.logError(call, headerJson, body, cause);
                                errorListener.onErrorResponse(error);
                                long l3 = System.currentTimeMillis();
                                long l4 = l3 - l2;

                                if (l4 > 1716185300040L) {
                                    System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                        }
                    }
                } catch (Exception error) {
                    // Caught exceptions include the JSONException thrown on malformed decoded text
                    // and the IOException thrown while reading the stream. The stack trace is
                    // printed only when logging is enabled, but the listener is still notified
                    // either way.
                    if (AppLog.isEnabled()) {
                        error.printStackTrace();
                    }
                    final VolleyError newError = new ParseError(error);
                    newError.setStackTrace(error.getStackTrace());
                    if (errorListener != null) {
                        HandlerUtils.postToMainThread(() -> {

                            long l2 = System.currentTimeMillis();
                            HttpHelper.logError(call, headerJson, body, error);
                            errorListener.onErrorResponse(newError);
                            long l3 = System.currentTimeMillis();
                            long l4 = l3 - l2;

                            if (l4 > 1716185300040L) {
                                System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                    }
                }
                long l2 = System.currentTimeMillis();
                long l3 = l2 - l1;
                if (l3 > 1716185300040L) {
                    System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1716185300040L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 网络请求log
     */
    public static void logRequest(Call call, String header, JSONObject body, JSONObject response) {
        long l = System.currentTimeMillis();
        // When reached from postJson this runs on the main thread; its only work is delegating to
        // writeRequestLog.
        writeRequestLog(call, header, body, response);
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1716185300040L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录访问log
     */
    private static void writeRequestLog(@NonNull Call call, String header, JSONObject body, JSONObject response) {
        long l = System.currentTimeMillis();

        // Nothing is written unless AppLog is enabled. The output is two fixed lines, then the
        // method, the URL, the request body (empty text when null), the header JSON and the whole
        // decoded response, then a closing fixed line.
        if (AppLog.isEnabled()) {
            final String TAG = logTag;
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (body == null ? "" : body.toString()));
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + header);
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1716185300040L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * postJson错误访问
     */
    public static void logError(Call call, String header, JSONObject body, Exception e) {
        long l = System.currentTimeMillis();
        writeErrorLog(call, header, body, e);
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1716185300040L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录错误log
     */
    private static void writeErrorLog(@NonNull Call call, String header, JSONObject body, Exception e) {
        long l = System.currentTimeMillis();

        // Uses the same layout as writeRequestLog, but the response line is replaced by the
        // exception message. A null message is printed as the text null through string
        // concatenation.
        if (AppLog.isEnabled()) {
            final String TAG = logTag;
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (body == null ? "" : body.toString()));
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + header);
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            AppLog.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1716185300040L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
