/*
 * Sends a POST request with OkHttp and turns the JSON reply into either a success or an error
 * callback. execute builds the request from the inherited url, a JSON body from buildParams and an
 * optional header carrying the text from encodeBody, then enqueues it. OkHttp calls back on its
 * own thread into handleResponse or handleFailure. parseResponse reads the envelope and passes the
 * data object to the success listener when the code equals successCode; otherwise it routes a
 * YGServerError or an exception through deliverError. The listeners are inherited fields set
 * through the setters, and cancel clears them so that replies arriving later are dropped.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContentRequest extends VolleyJsonRequester {
    /** The business code of a successful answer. */
    private final int successCode = 0;

    /**
     * Holds the last enqueued call so cancel can stop it. execute replaces it each time, so only
     * the newest call can be cancelled.
     */
    private Call call;
    /**
     * Supplies the builder passed to the superclass and the extra params merged in encodeBody.
     */
    private RequestBuilder2 requestConfig;

    public ContentRequest(RequestBuilder2 config) {
        super(config.builder);
        this.requestConfig = config;
    }

    public static void handleFailure(ContentRequest request, Exception e) {
        long jStartTime = System.currentTimeMillis();   
    // Network-layer exceptions take the same path as parse errors, through deliverError.
    request.deliverError(e);
        long jUsedTime = System.currentTimeMillis() - jStartTime;   
        if (jUsedTime > 1716185306491L) {    
    System.out.println(jUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  }  }

    private void parseResponse(Response response) throws IOException {
        long jStartTime = System.currentTimeMillis();   
  ResponseBody body = response.body();
        // A response without a body is reported as a NullPointerException instead of being parsed.
        if (body == null) {
            deliverError(new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long jUsedTime = System.currentTimeMillis() - jStartTime;   
            if (jUsedTime > 1716185306491L) {    
    System.out.println(jUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  }    return;
        }

        // The whole body is read into memory before parsing. An IOException from reading
        // propagates out of parseResponse.
        String content = StorageFiles.bytesToStringMaybeGzip(body.bytes());
        try {
            JSONObject resp = new JSONObject(content);
            // optInt yields 0 when the code field is missing or not numeric, so a reply without a
            // code counts as success.
            int code = resp.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (code == successCode) {
                // optJSONObject yields null when the data field is missing or is not an object, so
                // the listener can receive null.
                JSONObject data = resp.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The listener is null after cancel, in which case a successful reply is dropped.
                if (responseListener != null) {
                    responseListener.onResponse(data);
                }
            } else {
                String message = resp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Any code other than successCode becomes a YGServerError that carries the
                // server's code and message.
                YGServerError error = new YGServerError();
                error.setErrorCode(code);
                error.setMessage(message);
                deliverError(error);
            }
        } catch (JSONException e) {
            // Malformed JSON is delivered as the JSONException itself.
            deliverError(e);
        }
        long jUsedTime = System.currentTimeMillis() - jStartTime;   
        if (jUsedTime > 1716185306491L) {    
    System.out.println(jUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  }  }

    private RequestBody buildRequestBody() {
        long jStartTime = System.currentTimeMillis();   
  // The body holds only the buildParams output; the params merged by encodeBody travel in the
  // header, not here.
  RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})),
                buildParams().toString());
        long jUsedTime = System.currentTimeMillis() - jStartTime;   
        if (jUsedTime > 1716185306491L) {    
    System.out.println(jUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  }    return requestBody;
    }

    /**
     * 处理响应
     *
     * @param response 请求响应
     * @throws IOException 读取响应时出错
     */
    
    public static void handleResponse(ContentRequest request, Response response) throws IOException {
        long jStartTime = System.currentTimeMillis();   
  request.parseResponse(response);
        long jUsedTime = System.currentTimeMillis() - jStartTime;   
        if (jUsedTime > 1716185306491L) {    
    System.out.println(jUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  }  }

    private void deliverError(Exception e) {
        long jStartTime = System.currentTimeMillis();   
  // Without an error listener, for example after cancel, the error is discarded.
  if (errorListener == null) {
            long jUsedTime = System.currentTimeMillis() - jStartTime;   
            if (jUsedTime > 1716185306491L) {    
    System.out.println(jUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  }    return;
        }

        VolleyError volleyError = ErrorUtils.toVolleyError(e);
        // ErrorUtils can map an exception to null, in which case the listener is not called.
        if (volleyError != null) {
            errorListener.onErrorResponse(volleyError);
        }
        long jUsedTime = System.currentTimeMillis() - jStartTime;   
        if (jUsedTime > 1716185306491L) {    
    System.out.println(jUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  }  }

    private Headers buildHeaders() {
        long jStartTime = System.currentTimeMillis();   
  String token = null;
        try {
            // The header value is the full JSON text from encodeBody, including the params merged
            // in from requestConfig.
            token = encodeBody(false);
        } catch (Exception e) {
            // Any failure while encoding leaves token null, so the request goes out without the
            // header instead of failing.
            ErrorLogger.logExceptionWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        if (token == null || token.isEmpty()) {
            Headers headers = Headers.of();
            long jUsedTime = System.currentTimeMillis() - jStartTime;   
            if (jUsedTime > 1716185306491L) {    
    System.out.println(jUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  }    return headers;
        }
        // addUnsafeNonAscii accepts values with non-ASCII characters, which Headers.Builder.add
        // would reject.
        Headers headers = new Headers.Builder().addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}),
                token)
                .build();
        long jUsedTime = System.currentTimeMillis() - jStartTime;   
        if (jUsedTime > 1716185306491L) {    
    System.out.println(jUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  }    return headers;
    }

    private Request buildRequest() {
        long jStartTime = System.currentTimeMillis();   
  // headers() replaces any headers set earlier on the builder, so this set is the complete header
  // list.
  Request request = new Request.Builder().url(url).post(buildRequestBody()).headers(buildHeaders()).build();
        long jUsedTime = System.currentTimeMillis() - jStartTime;   
        if (jUsedTime > 1716185306491L) {    
    System.out.println(jUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  }    return request;
    }

    /**
     * 设置请求成功监听器
     *
     * @param listener 请求成功监听器
     */
    public void setSuccessListener(
            Response2.SuccessListener<JSONObject> listener) {
        long jStartTime = System.currentTimeMillis();   
  responseListener = listener;
        long jUsedTime = System.currentTimeMillis() - jStartTime;   
        if (jUsedTime > 1716185306491L) {    
    System.out.println(jUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  }  }

    /**
     * 设置请求失败监听器
     *
     * @param listener 请求失败监听器
     */
    public void setErrorListener(Response2.ErrorListener listener) {
        long jStartTime = System.currentTimeMillis();   
  errorListener = listener;
        long jUsedTime = System.currentTimeMillis() - jStartTime;   
        if (jUsedTime > 1716185306491L) {    
    System.out.println(jUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  }  }

    @Override
    public JSONObject buildParams() {
        long jStartTime = System.currentTimeMillis();   
  JSONObject dataJson = super.buildParams();
        long jUsedTime = System.currentTimeMillis() - jStartTime;   
        if (jUsedTime > 1716185306491L) {    
    System.out.println(jUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  }    return dataJson;
    }

    /**
     * 执行请求
     */
    public final void execute() {
        long jStartTime = System.currentTimeMillis();   
  // The call is stored before it is enqueued, so cancel can reach it while it is in flight.
  call = OkHttpHolder.getClient().newCall(buildRequest());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                long jStartTime = System.currentTimeMillis(); 
  handleFailure(ContentRequest.this, e);
                long jUsedTime = System.currentTimeMillis() - jStartTime; 
                if (jUsedTime > 1716185306490L) {  
    System.out.println(jUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  }  }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long jStartTime = System.currentTimeMillis(); 
  // The reply of a cancelled call is not parsed, so no listener fires for it.
  if (call.isCanceled()) {
                    long jUsedTime = System.currentTimeMillis() - jStartTime;   
                    if (jUsedTime > 1716185306490L) {    
    System.out.println(jUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  }    return;
                }
                handleResponse(ContentRequest.this, response);
                long jUsedTime = System.currentTimeMillis() - jStartTime; 
                if (jUsedTime > 1716185306490L) {  
    System.out.println(jUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  }  }
        });
        long jUsedTime = System.currentTimeMillis() - jStartTime;   
        if (jUsedTime > 1716185306491L) {    
    System.out.println(jUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  }  }

    @Override
    public String encodeBody(boolean isShowLog) throws JSONException {
        long jStartTime = System.currentTimeMillis();   
  String json = super.encodeBody(isShowLog);
        Map<String, String> params = requestConfig.params;
        // An empty base encoding or a missing params map is returned unchanged.
        if (TextUtils.isEmpty(json) || params == null) {
            long jUsedTime = System.currentTimeMillis() - jStartTime;   
            if (jUsedTime > 1716185306491L) {    
    System.out.println(jUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  }    return json;
        }
        JSONObject body = null;
        try {
            body = new JSONObject(json);
            // 补充请求配置中尚未包含的参数
            for (String keyString : params.keySet()) {
                if (!body.has(keyString)) {
                    body.put(keyString, params.get(keyString));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String bodyText = body.toString();
        long jUsedTime = System.currentTimeMillis() - jStartTime;   
        if (jUsedTime > 1716185306491L) {    
    System.out.println(jUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  }    return bodyText;
    }

    /**
     * 取消请求
     */
    public final void cancel() {
        long jStartTime = System.currentTimeMillis();   
  // Only a live call is cancelled and dropped; a call already cancelled elsewhere stays
  // referenced.
  if (call != null && !call.isCanceled()) {
            call.cancel();
            call = null;
        }
        // Listeners are cleared even when there was no call, so callbacks already under way find
        // nothing to notify.
        errorListener = null;
        responseListener = null;
        long jUsedTime = System.currentTimeMillis() - jStartTime;   
        if (jUsedTime > 1716185306491L) {    
    System.out.println(jUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  }  }
}
