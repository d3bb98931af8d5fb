/*
 * Sends JSON POST requests asynchronously through one shared OkHttpClient and routes each outcome
 * to a success or error listener. postEncrypted and post both funnel into enqueuePost, which
 * builds the request, optionally passing the body through GZEncodeUtils.aEn3, and enqueues it. Its
 * callback reads the reply, reversing aDe3 where needed, and pulls status fields from a nested
 * object. It then either hands the whole reply to the success listener or builds a YGServerError
 * for the error listener. The logging helpers do work only while DebugConfig reports debug
 * enabled.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.talratra.guang.base.net.YGServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerApi {
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Shared by every call made through this class; stays null until getClient first runs, after
     * which the same instance is reused.
     */
    private static OkHttpClient httpClient;
    /**
     * Status value that marks a reply as successful; any other status, or any nonzero sub-code,
     * sends the reply to the error listener instead.
     */
    public static final int SUCCESS_CODE = 1;

    /**
     * Builds the client once, with a 10-second connect timeout and retry on connection failure,
     * then returns that same instance on every later call.
     */
    private static OkHttpClient getClient(){
        if (httpClient == null){
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true);

            httpClient = builder.build();
        }
        return httpClient;
    }

    /**
     * Used for every reply whose JSON could be read, including replies whose status fields signal
     * failure.
     */
    public static void logCallSuccess(final Call call, final JSONObject req, final JSONObject response){
        writeCallSuccessLog(call,req,response);
    }

    /**
     * Used for transport failures, replies that could not be parsed, and replies without a body.
     */
    public static void logCallError(final Call call, final JSONObject req, final Exception e){
        writeCallErrorLog(call,req,e);
    }

    /**
     * Shorthand for enqueuePost with encrypt set to true.
     */
    public static Call postEncrypted(String url, JSONObject req, final Response2.SuccessListener<JSONObject> successListener, final Response2.ErrorListener errorListener){
        return enqueuePost(true, url, req, successListener, errorListener);
    }

    public static Call post(final boolean encrypt, String url, final JSONObject req, final Response2.SuccessListener<JSONObject> successListener, final Response2.ErrorListener errorListener) {
        return enqueuePost(encrypt, url, req, successListener, errorListener);
    }

    /**
     * Returns the Call at once, before any reply arrives, so the caller can cancel it; the
     * listeners are invoked later from OkHttp's callback thread, not the caller's thread.
     */
    public static Call enqueuePost(final boolean encrypt, String url, final JSONObject req, final Response2.SuccessListener<JSONObject> successListener, final Response2.ErrorListener errorListener){
        Request.Builder builder = new Request.Builder()
                .url(url);

        // With a null req no body is attached, so the request keeps the builder's default GET
        // method.
        if (req != null){
            MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RequestBody requestBody;
            if (encrypt){
                // The body sent is the string returned by aEn3 for the JSON text, labelled with
                // the same media type as the plain branch.
                requestBody = RequestBody.create(GZEncodeUtils.aEn3(req.toString()), mediaType);
            } else {
                requestBody = RequestBody.create(req.toString(), mediaType);
            }

            builder.post(requestBody);
        }

        Request request = builder.build();
        Call call = ServerApi.getClient().newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A transport-level IOException never reaches the success listener; it is wrapped
                // in a YGServerError whose response holds e.toString().
                ServerApi.logCallError(call, req, e);

                if (errorListener != null){
                    YGServerError serverError = new YGServerError();
                    serverError.setResponse(e.toString());
                    errorListener.onErrorResponse(serverError);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    Exception exception;
                    // These defaults matter only if parsing fails, and in that case serverError is
                    // set and the status checks below are skipped.
                    int errorCode = 0;
                    int subErrorCode = 0;
                    JSONObject data = null;
                    JSONObject resultObj = null;
                    YGServerError serverError = null;

                    try {
                        String resStr = responseBody.string();
                        // A reply that starts and ends with the decoded markers is parsed
                        // directly; any other reply goes through aDe3, and if that result is not
                        // JSON the raw text is parsed instead.
                        if (encrypt) {
                            if (resStr.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && resStr.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                resultObj = new JSONObject(resStr);
                            } else {
                                try {
                                    resultObj = new JSONObject(GZEncodeUtils.aDe3(resStr));
                                } catch (JSONException je) {
                                    resultObj = new JSONObject(resStr);
                                }
                            }
                        } else {
                            resultObj = new JSONObject(resStr);
                        }

                        // getJSONObject throws when the nested object is missing, so such a reply
                        // lands in the catch below; a missing status field reads as 0, which
                        // counts as failure. For example, status 1 with sub-code 0 succeeds,
                        // status 1 with sub-code 3 fails, and no status field at all fails.
                        data = resultObj.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        errorCode = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        subErrorCode = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}),0);
                    } catch (Exception e) {
                        exception = e;
                        serverError = new YGServerError();
                        if (resultObj != null) {
                            serverError.setMessage(resultObj.toString());
                        } else {
                            serverError.setMessage(exception.getMessage());
                        }
                    }

                    if (serverError != null) {
                        ServerApi.logCallError(call, req, serverError);
                        if (errorListener != null) {
                            errorListener.onErrorResponse(serverError);
                        }
                    } else if (errorCode != ServerApi.SUCCESS_CODE || subErrorCode != 0) {
                        ServerApi.logCallSuccess(call, req, resultObj);
                        if (errorListener != null) {
                            serverError = ServerApi.createServerError(data, resultObj.toString(), errorCode);
                            errorListener.onErrorResponse(serverError);
                        }
                    } else {
                        ServerApi.logCallSuccess(call, req, resultObj);
                        if (successListener != null) {
                            successListener.onResponse(resultObj);
                        }
                    }
                } else {
                    // With no body at all, the error carries a fixed decoded message.
                    YGServerError serverError = new YGServerError();
                    serverError.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ServerApi.logCallError(call, req, serverError);
                    if (errorListener != null) {
                        errorListener.onErrorResponse(serverError);
                    }
                }
            }
        });

        return call;
    }

    /**
     * Acts only when DebugConfig.isDebugEnabled() is true; the method and URL come from
     * call.request(), and a null req is rendered as an empty string.
     */
    private static void writeCallSuccessLog(@NonNull Call call, JSONObject req, JSONObject response){
        if (DebugConfig.isDebugEnabled()){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});

            Request request = call.request();

            String methodLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String urlLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(req == null ? "" : req.toString())
                    .toString();
            String responseLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + response;

            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Same gating and request details as the success log, but records e.getMessage() instead of
     * the reply.
     */
    private static void writeCallErrorLog(@NonNull Call call, JSONObject req, Exception e){
        if (DebugConfig.isDebugEnabled()){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});

            Request request = call.request();

            String methodLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String urlLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(req == null ? "" : req.toString())
                    .toString();
            String errorLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();

            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * data must be non-null. The error code and message come from data via optInt and optString,
     * so missing fields give 0 and an empty string. The caller's status is stored separately, and
     * the full reply text is kept as the response.
     */
    private static YGServerError buildServerError(JSONObject data, String response, int status){
        int errorCode = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        YGServerError serverError = new YGServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + data);
        serverError.setStatus(status);
        serverError.setErrorCode(errorCode);
        serverError.setMessage(message);
        serverError.setResponse(response);

        return serverError;
    }

    /**
     * In ServerApi's own callback, data here always came from a successful getJSONObject, so it is
     * non-null.
     */
    public static YGServerError createServerError(JSONObject data, String response, int status){
        return buildServerError(data, response, status);
    }
}
