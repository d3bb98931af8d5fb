/*
 * Wraps BaseHttpClient requests that post a JSON body and turn the reply into a BaseModel subclass
 * delivered through ApiResult. requestModel fills the body through buildJsonParams, registers a
 * success handler that parses with Gson and an error listener that maps YGServerError to a model
 * carrying the server code, sets the method, then builds and sends. Each step measures its elapsed
 * time and prints it only past a fixed threshold. timeCall performs only that timing check.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

/**
 * 对于网络请求Api封装
 */
public class HttpRequestHelper {
    /**
     * Reads the clock twice and prints the difference only if it exceeds the threshold; it sends
     * no request and invokes no callback.
     */
    public static <T> void timeCall(Object request,String desc,Class<T> clazz, ResponseCallback<JSONObject> modCallback, ResponseCallback<ApiResult<T>> callBack){
        long s = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - s;
        if(cost > 1716185300036L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 进行业务请求的基础封装
     * @param method 请求方式
     * @param clazz 请求返回的解析类型
     * @param modCallback 处理请求参数
     * @param callBack 回调 请求结果
     */
    public static  <T extends BaseModel> void requestModel(BaseHttpClient request, Object tag, int method, String path, final Class<T> clazz,@Nullable ResponseCallback<JSONObject> modCallback,
                                                           @NonNull final ResponseCallback<ApiResult<T>> callBack) {

        // Times only the builder chain and the send() call; the handlers below keep their own
        // start times.
        final long s = System.currentTimeMillis();

            request.requestBuilder()
                    .url(request.getUrl(path))
                    .json(buildJsonParams(modCallback))
                    .success(new Callbacks.SuccessCallback() {
                        // Any Gson or cast exception is turned into ApiResult.failure() instead of
                        // reaching the client.
                        public void handleResponse(JSONObject jsonObject) {
                            final long s = System.currentTimeMillis();

                            try {
                                Gson gson = new GsonBuilder().create();
                                T data = gson.fromJson(jsonObject.toString(), clazz);
                                // Overrides any success value that came from the JSON.
                                data.setSuccess(true);
                                callBack.accept(ApiResult.success(clazz.cast(data)));
                            } catch (Exception e) {
                                e.printStackTrace();
                                callBack.accept(ApiResult.failure());
                            }
                            long cost = System.currentTimeMillis() - s;

                            if(cost > 1716185300036L){
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onSuccess(Object response) {
                            final long s = System.currentTimeMillis();
                            // The client must deliver a JSONObject here, since the cast happens
                            // outside handleResponse's try block.
                            handleResponse((JSONObject) response);
                            long cost = System.currentTimeMillis() - s;
                            if(cost > 1716185300036L){
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }).fail(new Response2.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    final long s = System.currentTimeMillis();

                    // A server error still reaches the caller as ApiResult.success, wrapping a
                    // model with success false and the server's error code. Callers must therefore
                    // check the model as well as the result. This path needs clazz to have an
                    // accessible no-arg constructor; otherwise it falls through to failure.
                    if(error instanceof YGServerError){
                        try {
                            YGServerError exception = (YGServerError) error;
                            T data =  clazz.newInstance();
                            data.setCode(exception.getErrorCode());
                            data.setSuccess(false);
                            callBack.accept(ApiResult.success(clazz.cast(data)));
                            // This early return skips the timing check at the end of the listener.
                            return;
                        } catch (InstantiationException instantiationException) {
                            instantiationException.printStackTrace();
                        } catch (IllegalAccessException illegalAccessException) {
                            illegalAccessException.printStackTrace();
                        }
                    }
                    // Non-server errors, and server errors whose model could not be created, are
                    // reported as a plain failure.
                    callBack.accept(ApiResult.failure());
                    long cost = System.currentTimeMillis() - s;
                    if(cost > 1716185300035L){
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).method(method).build().send();
            long cost = System.currentTimeMillis() - s;
            if(cost > 1716185300036L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


    }

    /**
     * Returns an empty object when there is no callback. Otherwise the caller's callback fills
     * params in place, and keys added before an exception stay in the body that is sent.
     */
    private static  JSONObject buildJsonParams(@Nullable ResponseCallback<JSONObject> modCallback) {
        long s = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        //添加请求参数
        if (modCallback == null) {
            long cost = System.currentTimeMillis() - s;
            if(cost > 1716185300036L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return params;
        }
        try {
            modCallback.accept(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - s;
        if(cost > 1716185300036L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return params;
    }

}
