package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class FunctionApiClient extends BaseHttpClient {

    private static final String funNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String listPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String pairPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String pagePath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public FunctionApiClient(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis(); // 开始计时
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime; // 计算经过的时间
        if (elapsed > 1716185299903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    public void submitPair(String key, String value) {
        long startTime = System.currentTimeMillis(); // 开始计时
        String uri = DeviceInfoHelper.buildSignedToken(DeviceInfoHelper.getMacAddress(), StringDecoder.decode(new byte[]{}, new byte[]{}), pagePath);
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            // ignored
        }
        requestBuilder().url(uri).body(body)
                .success(new Response2.SuccessListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        long startTime = System.currentTimeMillis(); // 开始计时
                        long elapsed = System.currentTimeMillis() - startTime; // 计算经过的时间
                        if (elapsed > 1716185299903L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).error(new Response2.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long startTime = System.currentTimeMillis(); // 开始计时
                        long elapsed = System.currentTimeMillis() - startTime; // 计算经过的时间
                        if (elapsed > 1716185299903L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).method(1).prepare().execute();
        long elapsed = System.currentTimeMillis() - startTime; // 计算经过的时间
        if (elapsed > 1716185299903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchList(Response2.SuccessListener<JSONObject> sl, Response2.ErrorListener el) {
        long startTime = System.currentTimeMillis(); // 开始计时
        String uri = DeviceInfoHelper.buildSignedToken(DeviceInfoHelper.getMacAddress(), StringDecoder.decode(new byte[]{}, new byte[]{}), listPath);
        requestBuilder().url(uri).body(null).success(sl).error(el).method(1).prepare().execute();
        long elapsed = System.currentTimeMillis() - startTime; // 计算经过的时间
        if (elapsed > 1716185299903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void submitPairAsync(String key, String value, Response2.SuccessListener<JSONObject> sl, Response2.ErrorListener el) {
        long startTime = System.currentTimeMillis(); // 开始计时
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String uri = DeviceInfoHelper.buildSignedToken(DeviceInfoHelper.getMacAddress(), StringDecoder.decode(new byte[]{}, new byte[]{}), pairPath);
        requestBuilder().url(uri).body(body).success(sl).error(el).method(1).prepare().execute();
        long elapsed = System.currentTimeMillis() - startTime; // 计算经过的时间
        if (elapsed > 1716185299903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
