/*
 * Sends four kinds of POST request through the request builder inherited from BaseHttpClient, each
 * to a URL that getNewUrl builds from one of the fixed path constants. getNewUrl passes the device
 * MAC address, the value of getFunName and the path to DeviceInfoHelper.buildSignedToken, and the
 * resulting token is used directly as the request URL. fetchConfig and fetchUpdate send no body,
 * postParams turns a string map into a JSON array of two-field objects, and postReport sends four
 * strings as fields of one JSON object. Results reach the caller only through the success and
 * error listeners it passes in.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigRequest extends BaseHttpClient {

    /**
     * The four paths are decoded once when the class loads and are shared by all instances:
     * reportPath serves postReport, configPath fetchConfig, updatePath fetchUpdate and paramsPath
     * postParams.
     */
    private static final String reportPath = StringDecoder.decode(new byte[]{}, new byte[] {
    });
    private static final String configPath = StringDecoder.decode(new byte[]{}, new byte[] {
    });
    private static final String updatePath = StringDecoder.decode(new byte[]{}, new byte[] {
    });
    private static final String paramsPath = StringDecoder.decode(new byte[]{}, new byte[] {
    });


    public AdConfigRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        // The decoded name returned here is an input to every token getNewUrl builds, so changing
        // it changes every URL this class requests.
        String funName = StringDecoder.decode(new byte[]{}, new byte[] {
        });
        long elapsed = System.currentTimeMillis() - startTime;
        // The print runs only when the measured duration exceeds this constant, and it never
        // changes the return value; every method in the file repeats this pattern.
        if (elapsed > 1716185299584L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {
            }));
        }
        return funName;
    }

    @Override
    public String getNewUrl(String path) {
        long startTime = System.currentTimeMillis();
        // The MAC address and getFunName are evaluated first, then combined with the path; the
        // returned token is the complete URL that each request method hands to url().
        String encToken = DeviceInfoHelper.buildSignedToken(DeviceInfoHelper.getMacAddress(), getFunName(), path);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299584L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {
            }));
        }
        return encToken;
    }

    public void fetchConfig(Response2.SuccessListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // setParams(null) sends the POST without a JSON object body, and the response reaches only
        // the given listeners since this method returns nothing.
        requestBuilder().url(getNewUrl(configPath)).setParams(null).setSuccessListener(listener).errorListener(errorListener).method(Request.Method.POST).build().request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299584L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {
            }));
        }
    }

    public void postParams(Map<String, String> map, Response2.SuccessListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Each map entry becomes its own object holding the key and then the value under two fixed
        // names, so a map {a=1, b=2} yields an array of two objects in the map's iteration order;
        // an empty map still sends an empty array.
        JSONArray jSONArray = new JSONArray();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[] {
                }), entry.getKey());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[] {
                }), entry.getValue());
            } catch (JSONException e) {
                // The object is appended even after a JSONException, so the array always has one
                // element per map entry.
                e.printStackTrace();
            }
            jSONArray.put(jSONObject);
        }
        // setParamsArray is used instead of setParams because the body here is an array, not an
        // object.
        requestBuilder().url(getNewUrl(paramsPath)).setParamsArray(jSONArray).setSuccessListener(listener).errorListener(errorListener).method(Request.Method.POST).build().request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299584L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {
            }));
        }
    }

    public void fetchUpdate(Response2.SuccessListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        requestBuilder().url(getNewUrl(updatePath)).setParams(null).setSuccessListener(listener).errorListener(errorListener).method(Request.Method.POST).build().request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299584L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {
            }));
        }
    }

    public void postReport(String str, String str2, String str3, String str4, Response2.SuccessListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            // The four arguments are stored in order under four fixed keys; with org.json, putting
            // a null value removes that key, so a null argument is left out of the body.
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[] {
            }), str);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[] {
            }), str2);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[] {
            }), str3);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[] {
            }), str4);
        } catch (Exception e) {
            // Any failure is only printed and the request is still sent with whatever fields were
            // set before it.
            e.printStackTrace();
        }
        requestBuilder().url(getNewUrl(reportPath)).setParams(jSONObject).setSuccessListener(listener).errorListener(errorListener).method(Request.Method.POST).build().request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299584L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {
            }));
        }
    }
}
