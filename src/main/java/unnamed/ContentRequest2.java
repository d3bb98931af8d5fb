package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public final class ContentRequest2<T> extends VolleyJsonRequester implements Callbacks.SuccessCallback, Callbacks.ErrorCallback {

    private final ContentRequest executor;
    private ResponseParser<T, JSONObject> parser;
    private Response2.SuccessListener<T> successListener;
    private Response2.ErrorListener errorListener2;
    private String cachedResult;
    private final Response2.SuccessListener<JSONObject> defaultSuccessListener;
    private final Response2.ErrorListener defaultErrorListener;


    public ContentRequest2(RequestBuilder2 builder2) {
        super(builder2.builder);
        this.executor = new ContentRequest(builder2);
        this.defaultSuccessListener = this.responseListener;
        this.defaultErrorListener = this.errorListener;
        this.executor.setSuccessListener(this);
        this.executor.setErrorListener(this);
    }

    public final void load() {
        long time = System.currentTimeMillis();
        this.executor.execute();
        time = System.currentTimeMillis() - time;
        if (time > 1716185306493L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public JSONObject buildParams() {
        long time = System.currentTimeMillis();
        JSONObject params = this.executor.buildParams();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716185306493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return params;
    }

    public final void loadAfterLogin() {
        long time = System.currentTimeMillis();
        UserService userService;
        try {
            userService = ServiceRegistry.get(UserService.class);
        } catch (Exception e) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}));
            time = System.currentTimeMillis() - time;
            if (time > 1716185306493L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        UserInfo userInfo = userService.getUserInfo();
        String userId;
        if (userInfo == null) {
            userId = null;
        } else {
            userId = userInfo.getUserId();
        }

        if (TextUtils.isEmpty(userId)) {
            // Fetch the user first, then load
            userService.getUserInfoAsync(new Callbacks.SuccessCallback() {
                public void onUserInfo(UserInfo info) {
                    long time = System.currentTimeMillis();
                    ContentRequest2.this.load();
                    time = System.currentTimeMillis() - time;
                    if (time > 1716185306492L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    long time = System.currentTimeMillis();
                    this.onUserInfo((UserInfo) result);
                    time = System.currentTimeMillis() - time;
                    if (time > 1716185306492L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new Response2.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long time = System.currentTimeMillis();
                    ContentRequest2.this.onError(error);
                    time = System.currentTimeMillis() - time;
                    if (time > 1716185306492L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            this.load();
        }

        time = System.currentTimeMillis() - time;
        if (time > 1716185306493L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String encodeBody(boolean flag) {
        long time = System.currentTimeMillis();

        try {
            this.cachedResult = this.executor.encodeBody(flag);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String result = this.cachedResult;
        time = System.currentTimeMillis() - time;
        if (time > 1716185306492L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void deliverResponse(final JSONObject response) {
        long time = System.currentTimeMillis();
        if (this.defaultSuccessListener != null) {
            TaskUtils.postOnMain(new Runnable() {
                @Override
                public void run() {
                    long time = System.currentTimeMillis();
                    ContentRequest2.getDefaultSuccessListener(ContentRequest2.this).onResponse(response);
                    time = System.currentTimeMillis() - time;
                    if (time > 1716185306491L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        ResponseParser<T, JSONObject> parser = this.parser;
        if (parser != null) {
            final T result = parser.parse(response);
            if (this.successListener != null) {
                TaskUtils.postOnMain(new Runnable() {
                    @Override
                    public void run() {
                        long time = System.currentTimeMillis();
                        ContentRequest2.getSuccessListener(ContentRequest2.this).onResponse(result);
                        time = System.currentTimeMillis() - time;
                        if (time > 1716185306491L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        }

        time = System.currentTimeMillis() - time;
        if (time > 1716185306493L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onError(final VolleyError error) {
        long time = System.currentTimeMillis();
        final VolleyError normalized = ErrorUtils.normalizeError(error);
        TaskUtils.postOnMain(new Runnable() {
            @Override
            public void run() {
                long time = System.currentTimeMillis();
                if (ContentRequest2.getDefaultErrorListener(ContentRequest2.this) != null) {
                    ContentRequest2.getDefaultErrorListener(ContentRequest2.this).onErrorResponse(normalized);
                }

                if (ContentRequest2.getErrorListener(ContentRequest2.this) != null) {
                    ContentRequest2.getErrorListener(ContentRequest2.this).onErrorResponse(normalized);
                }
                time = System.currentTimeMillis() - time;
                if (time > 1716185306492L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        time = System.currentTimeMillis() - time;
        if (time > 1716185306493L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onSuccess(Object result) {
        long time = System.currentTimeMillis();
        this.deliverResponse((JSONObject) result);
        time = System.currentTimeMillis() - time;
        if (time > 1716185306493L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public final void startRequest() {
        long time = System.currentTimeMillis();
        this.executor.cancel();
        time = System.currentTimeMillis() - time;
        if (time > 1716185306493L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public ContentRequest2<?> setErrorListener(Response2.ErrorListener listener) {
        long time = System.currentTimeMillis();
        this.errorListener2 = listener;
        time = System.currentTimeMillis() - time;
        if (time > 1716185306493L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return this;
    }

    public ContentRequest2<T> setParser(ResponseParser<T, JSONObject> parser) {
        long time = System.currentTimeMillis();
        this.parser = parser;
        time = System.currentTimeMillis() - time;
        if (time > 1716185306493L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return this;
    }

    public ContentRequest2<T> setSuccessListener(Response2.SuccessListener<T> listener) {
        long time = System.currentTimeMillis();
        this.successListener = listener;
        time = System.currentTimeMillis() - time;
        if (time > 1716185306493L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return this;
    }

    public static Response2.SuccessListener getDefaultSuccessListener(ContentRequest2 request) {
        long time = System.currentTimeMillis();
        Response2.SuccessListener listener = request.defaultSuccessListener;
        time = System.currentTimeMillis() - time;
        if (time > 1716185306493L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    public static Response2.ErrorListener getErrorListener(ContentRequest2 request) {
        long time = System.currentTimeMillis();
        Response2.ErrorListener listener = request.errorListener2;
        time = System.currentTimeMillis() - time;
        if (time > 1716185306493L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    public static Response2.SuccessListener getSuccessListener(ContentRequest2 request) {
        long time = System.currentTimeMillis();
        Response2.SuccessListener listener = request.successListener;
        time = System.currentTimeMillis() - time;
        if (time > 1716185306493L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    public static Response2.ErrorListener getDefaultErrorListener(ContentRequest2 request) {
        long time = System.currentTimeMillis();
        Response2.ErrorListener listener = request.defaultErrorListener;
        time = System.currentTimeMillis() - time;
        if (time > 1716185306493L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }
}
