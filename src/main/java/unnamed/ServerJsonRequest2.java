/*
 * Implements a Volley request that sends a JSON object transformed by GZEncodeUtils.aEn3 and
 * returns the reply to listeners as JSON. Volley calls parseNetworkResponse first, which turns the
 * raw bytes into text through ByteUtils and aDe3. deliverResponse then parses that text and checks
 * the nested status fields. It either passes the text to the base delivery, whose constructor
 * lambda builds the JSONObject for the success listener, or delivers a YGServerError. Errors
 * Volley reports itself pass through deliverError, which replaces them with a YGServerError
 * carrying a small JSON summary.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerJsonRequest2 extends BaseVolleyRequest<String> {

    public static final int TYPE_JSON = 1;

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Kept as given, the plain JSON text rather than the transformed body, for logging and for
     * building errors.
     */
    private String requestUrl;
    private String requestBody;

    /**
     * Defaults to true, which picks the first decoded prefix in getUrl.
     */
    private boolean useAltUrl = true;

    /**
     * req must be non-null, since req.toString() runs while building the super call. If the
     * delivered text is not valid JSON, the error listener receives a VolleyError wrapping the
     * exception instead of a success.
     */
    public ServerJsonRequest2(int method, String requestUrl, JSONObject req, final Response2.SuccessListener<JSONObject> successListener, final Response2.ErrorListener errorListener) {
        super(method, requestUrl, GZEncodeUtils.aEn3(req.toString()), response -> {
            if (successListener != null){
                try {
                    successListener.onResponse(new JSONObject(response));
                } catch (JSONException e){
                    errorListener.onErrorResponse(new VolleyError(e));
                }
            }
        }, errorListener);

        this.requestUrl = requestUrl;
        this.requestBody = req.toString();

        applyRetryPolicy();
    }

    /**
     * The method value -1 matches Volley's Request.Method.DEPRECATED_GET_OR_POST.
     */
    public ServerJsonRequest2(String requestUrl, JSONObject req, final Response2.SuccessListener<JSONObject> successListener, final Response2.ErrorListener errorListener) {
        this(-1, requestUrl, req, successListener, errorListener);
    }

    private void applyRetryPolicy(){
        // Allows one attempt with a 10-second timeout: zero retries and no backoff.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(10000, 0, 0.0F);
        setRetryPolicy(policy);
    }

    /**
     * Builds the same error as ServerApi.createServerError and also records the request and nested
     * object through LogWriter2.logJson; data must be non-null.
     */
    public static YGServerError createErrorFromResponse(String url, String req, JSONObject data, String response, int status){
        int errorCode = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        YGServerError serverError = new YGServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + data);
        serverError.setStatus(status);
        serverError.setErrorCode(errorCode);
        serverError.setMessage(message);
        serverError.setResponse(response);

        LogWriter2.getInstance().logJson(url, req, data);

        return serverError;
    }

    public void setUseAltUrl(boolean useAltUrl) {
        this.useAltUrl = useAltUrl;
    }


    @Override
    public void deliverResponse(String response) {
        try {
            // A null text is turned into an error through this class's own deliverError, so it is
            // wrapped like any Volley error.
            if (response == null){
                deliverError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                return;
            }

            JSONObject jsonObject = new JSONObject(response);
            if (DebugConfig.isDebugEnabled()){
                String formatted = "\n" + String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), requestUrl, requestBody, jsonObject.toString());
            }

            JSONObject data = jsonObject.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int errorCode = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int subErrorCode = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}),0);

            // Both outcomes call the super methods directly, so the YGServerError built here
            // reaches the listener without being re-wrapped by the deliverError override below.
            if (errorCode != 1 || subErrorCode != 0){
                super.deliverError(createErrorFromResponse(requestUrl, requestBody, data, response, errorCode));
            } else {
                super.deliverResponse(response);
            }

            // Runs after either outcome, but not when a JSONException skipped to the catch.
            LogWriter2.getInstance().logIfSlow(requestUrl, requestBody, data);
        } catch (JSONException e){
            // Parse failures go straight to the base delivery as a ParseError, bypassing the
            // wrapping in deliverError.
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public String getUrl() {
        // Both branches prefix the base URL with a decoded string; only the chosen prefix differs.
        if (useAltUrl) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getBaseUrl();
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + getBaseUrl();
    }

    @Override
    public void deliverError(VolleyError error) {
        // The summary always holds one decoded key set to 1. When the error carries a body that
        // parses as JSON, that body is added under a second key; a body that does not parse is
        // left out.
        JSONObject errJson = new JSONObject();

        try {
            errJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (Exception e){
            // ignored
        }

        if (error.networkResponse != null && error.networkResponse.data != null){
            try {
                // new String(byte[]) decodes with the platform's default charset.
                errJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(new String(error.networkResponse.data)));
            } catch (Exception e){
                // body is not JSON; leave it out
            }
        }

        YGServerError serverError = new YGServerError();
        serverError.setResponse(errJson.toString());

        // Listeners see only the YGServerError, never the original VolleyError; its details
        // survive only in the debug log below.
        super.deliverError(serverError);

        if (DebugConfig.isDebugEnabled()){
            String errorDesc = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), requestUrl, requestBody, error.toString());
            String formatted = "\n" + errorDesc;

            LogWriter2.getInstance().logMessage(requestUrl, errorDesc);
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            String str = ByteUtils.bytesToString(response.data);
            String decoded = GZEncodeUtils.aDe3(str);

            return Response.success(decoded, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e){
            return Response.error(new ParseError(e));
        }
    }
}
