/*
 * Gathers device, app and user identifiers into JSON objects and returns per-environment string
 * constants for a request layer. buildDeviceJson is the central path: it reads values from the
 * AppInfo and UserService instances held by ServiceRegistry, from DeviceInfo and from
 * android.os.Build, and writes each under a key produced by StringDecoder.decode. attachDeviceInfo
 * nests that result inside a caller's object and then passes it through wrapJson, so the caller
 * gets a new outer object. Each getter keyed on AppInfo.getEnvironmentType selects one of four
 * decoded constants. Every public method times itself and prints the elapsed milliseconds only
 * when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息相关工具
 */
public class DeviceInfoHelper {

    /**
     * Public type flag with value 0; nothing in this class reads it.
     */
    public static final int TYPE_NONE = 0;
    /**
     * Holds the same value 0 as TYPE_NONE, so code comparing against either constant behaves
     * identically.
     */
    @Deprecated
    public static final int TYPE_DEFAULT = 0;

    /**
     * 获取设备信息
     *
     * @param context 上下文
     * @return 设备信息
     */
    public static JSONObject buildDeviceJson(Context context) {
        // Start of the elapsed-time measurement that is checked just before returning.
        long startTime = System.currentTimeMillis();
        JSONObject jsonReq = new JSONObject();
        // Both services are looked up before the context check, so they are fetched even when a
        // null context leads to an empty result.
        AppInfo appInfo = ServiceRegistry.get(AppInfo.class);
        UserService userService = ServiceRegistry.get(UserService.class);

        // With a null context no field is written and the method returns an empty JSONObject
        // rather than null.
        if (context != null) {
            try {
                String deviceId;
                // In test mode the identifier is a fixed decoded constant, and the OAID and
                // DeviceInfo lookups are skipped entirely.
                if (appInfo.isTestMode()) {
                    deviceId = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    // OAID is preferred; DeviceInfo.getUniqueDeviceId is called only when the OAID
                    // is null or empty, which is the same fallback getDeviceIdOrDefault uses.
                    deviceId = appInfo.getOaid();
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = DeviceInfo.getUniqueDeviceId(context);
                    }
                }
                try {
                    // The same identifier is written twice under two keys, once through
                    // TextConverter.encode and once through Convert.encode; an empty identifier
                    // yields an empty string for both instead of calling either encoder.
                    String encodedOAID = !TextUtils.isEmpty(deviceId) ? TextConverter.encode(deviceId) : "";
                    jsonReq.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodedOAID);
                    String convertedOAID = !TextUtils.isEmpty(deviceId) ? Convert.encode(deviceId) : "";
                    jsonReq.put(StringDecoder.decode(new byte[]{}, new byte[]{}), convertedOAID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // IMEI is read from DeviceInfo with the context here, separately from the
                    // appInfo.getImei value stored under another key further down; an empty result
                    // is written as an empty string.
                    String imei = DeviceInfo.getImei(context);
                    String encodedIMEI = "";
                    if (!TextUtils.isEmpty(imei)) {
                        encodedIMEI = TextConverter.encode(imei);
                    }
                    jsonReq.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodedIMEI);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // From here on there is no per-field try block, so an exception on any of these
                // puts ends filling and the method returns the partly filled object.
                jsonReq.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // These values from AppInfo are written as returned, without the empty checks or
                // encoding applied to the identifiers above.
                jsonReq.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.getOsVersion());
                jsonReq.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.getImei());
                jsonReq.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.getAndroidId());
                jsonReq.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.getDeviceModel());
                jsonReq.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.getSDKVersionCode());
                jsonReq.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        AppUtils2.getVersionName(context, context.getPackageName()));
                jsonReq.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.getLocation());
                jsonReq.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.getNetworkType());
                // The MAC address key is written only when the value is non-empty, unlike the OAID
                // and IMEI keys, which are always present with at least an empty string.
                try {
                    String macAddress = appInfo.getMacAddress();
                    if (!TextUtils.isEmpty(macAddress)) {
                        String encodedMacAddress = TextConverter.encode(macAddress);
                        jsonReq.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodedMacAddress);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A non-empty device token is URL-encoded with a decoded charset name;
                // URLEncoder.encode declares UnsupportedEncodingException, which the outer catch
                // handles.
                String deviceToken = appInfo.getDeviceToken();
                jsonReq.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        TextUtils.isEmpty(deviceToken) ? ""
                                : URLEncoder.encode(deviceToken, StringDecoder.decode(new byte[]{}, new byte[]{})));
                // Brand, manufacturer, model and OS release come straight from android.os.Build
                // and need no services.
                jsonReq.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
                jsonReq.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                jsonReq.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                jsonReq.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                jsonReq.put(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                // The channel key appears only when AppInfo reports a non-empty channel.
                if (!TextUtils.isEmpty(appInfo.getAppChannel())) {
                    jsonReq.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.getAppChannel());
                }
                // The user id is added only when both the service and its current UserInfo are
                // non-null, so a session without a user produces no user key.
                if (null != userService) {
                    UserInfo userInfo = userService.getUserInfo();
                    if (null != userInfo) {
                        jsonReq.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.getUserId());
                    }
                }
                // The session id is the last field, so it is missing whenever an earlier put in
                // the outer block threw.
                jsonReq.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.getSessionId());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This timing check repeats in every method: the elapsed milliseconds and a decoded suffix
        // go to standard output only when they exceed 1716185300034L, otherwise nothing is
        // printed.
        long responseTime = System.currentTimeMillis() - startTime;
        if (responseTime > 1716185300034L) {
            System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonReq;
    }

    /**
     * Returns one of four decoded constants picked by environment type: values 0, 2 and 3 each
     * have their own branch, and any other value, 1 included, falls through to the last one. No
     * device query is made.
     */
    public static String getAdvertisingId() {
        long startTime = System.currentTimeMillis();
        AppInfo appInfo = getDeviceService();
        // getEnvironmentType is called again for each comparison rather than once, so each check
        // reads the current value.
        if (appInfo.getEnvironmentType() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long responseTime = System.currentTimeMillis() - startTime;
            if (responseTime > 1716185300034L) {
                System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        if (appInfo.getEnvironmentType() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long responseTime = System.currentTimeMillis() - startTime;
            if (responseTime > 1716185300034L) {
                System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        if (appInfo.getEnvironmentType() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long responseTime = System.currentTimeMillis() - startTime;
            if (responseTime > 1716185300034L) {
                System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        // Default branch for every environment type other than 0, 2 and 3.
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long responseTime = System.currentTimeMillis() - startTime;
        if (responseTime > 1716185300034L) {
            System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Nullable
    public static JSONObject getNestedJson(JSONObject json) {
        long startTime = System.currentTimeMillis();
        // A null input returns null without any lookup; optJSONObject also returns null when the
        // key is absent or its value is not a JSONObject, hence the Nullable annotation.
        JSONObject nestedJson = json == null ? null
                : json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long responseTime = System.currentTimeMillis() - startTime;
        if (responseTime > 1716185300034L) {
            System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nestedJson;
    }

    /**
     * Same four-way selection on environment type as getAdvertisingId, returning a decoded
     * constant rather than reading carrier data from the device.
     */
    public static String getCarrier() {
        long startTime = System.currentTimeMillis();
        AppInfo appInfo = getDeviceService();
        if (appInfo.getEnvironmentType() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long responseTime = System.currentTimeMillis() - startTime;
            if (responseTime > 1716185300034L) {
                System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        if (appInfo.getEnvironmentType() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long responseTime = System.currentTimeMillis() - startTime;
            if (responseTime > 1716185300034L) {
                System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        if (appInfo.getEnvironmentType() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long responseTime = System.currentTimeMillis() - startTime;
            if (responseTime > 1716185300034L) {
                System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long responseTime = System.currentTimeMillis() - startTime;
        if (responseTime > 1716185300034L) {
            System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Decoded constant chosen by environment type; it does not consult AppInfo.getAppChannel,
     * which buildDeviceJson uses for its own channel field.
     */
    public static String getChannel() {
        long startTime = System.currentTimeMillis();
        AppInfo appInfo = getDeviceService();
        if (appInfo.getEnvironmentType() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long responseTime = System.currentTimeMillis() - startTime;
            if (responseTime > 1716185300034L) {
                System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        if (appInfo.getEnvironmentType() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long responseTime = System.currentTimeMillis() - startTime;
            if (responseTime > 1716185300034L) {
                System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        if (appInfo.getEnvironmentType() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long responseTime = System.currentTimeMillis() - startTime;
            if (responseTime > 1716185300034L) {
                System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long responseTime = System.currentTimeMillis() - startTime;
        if (responseTime > 1716185300034L) {
            System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    // Wraps src in a new object; falls back to src itself if that fails
    public static JSONObject wrapJson(JSONObject src) {
        // result starts as src so that, if the put below throws, the caller gets the unwrapped
        // input back instead of an empty object.
        long startTime = System.currentTimeMillis();
        JSONObject result = src;
        JSONObject newJson = new JSONObject();
        try {
            // Example: a src of {"a":1} comes back as a new object holding src under the single
            // decoded key; src itself is not altered.
            newJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), src);
            result = newJson;
        } catch (Exception e) {
        }
        long responseTime = System.currentTimeMillis() - startTime;
        if (responseTime > 1716185300034L) {
            System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static JSONObject wrapArray(JSONArray array) {
        long startTime = System.currentTimeMillis();
        // Unlike wrapJson there is no fallback to the input: if the put fails, the method returns
        // an empty JSONObject.
        JSONObject wrapped = new JSONObject();
        try {
            wrapped.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
        } catch (Exception e) {
        }
        long responseTime = System.currentTimeMillis() - startTime;
        if (responseTime > 1716185300034L) {
            System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapped;
    }

    /**
     * Joins the three values, appends a suffix chosen by whether a marker is present,
     * then a separator and the current time.
     */
    public static String buildSignedToken(String deviceId, String userId, String btoaValue) {
        // The returned text ends in the current time in milliseconds, so two calls with equal
        // arguments give different results whenever the clock has advanced.
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        // StringBuilder.append turns a null argument into the four letters "null", so null inputs
        // still produce a token.
        sb.append(deviceId).append(userId).append(btoaValue);
        // The marker is searched for in the joined three values. Example: with "d1", "u2" and "x3"
        // the builder holds "d1u2x3"; if the marker does not occur there, the first suffix is
        // appended, otherwise the second.
        if (sb.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The clock is read again here, separately from startTime, and this second reading is the
        // one embedded in the token.
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(System.currentTimeMillis());
        String responseValue = sb.toString();
        long responseTime = System.currentTimeMillis() - startTime;
        if (responseTime > 1716185300034L) {
            System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return responseValue;
    }

    /**
     * Decoded constant selected by environment type; it is not derived from the OAID or
     * DeviceInfo, unlike getDeviceIdOrDefault below.
     */
    public static String getDeviceId() {
        long startTime = System.currentTimeMillis();
        AppInfo appInfo = getDeviceService();
        if (appInfo.getEnvironmentType() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long responseTime = System.currentTimeMillis() - startTime;
            if (responseTime > 1716185300034L) {
                System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        if (appInfo.getEnvironmentType() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long responseTime = System.currentTimeMillis() - startTime;
            if (responseTime > 1716185300034L) {
                System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        if (appInfo.getEnvironmentType() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long responseTime = System.currentTimeMillis() - startTime;
            if (responseTime > 1716185300034L) {
                System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long responseTime = System.currentTimeMillis() - startTime;
        if (responseTime > 1716185300034L) {
            System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the raw identifier with no encoding and no test-mode check, so in test mode it can
     * differ from the value buildDeviceJson encodes.
     */
    public static String getDeviceIdOrDefault(Context context) {
        long startTime = System.currentTimeMillis();
        AppInfo appInfo = ServiceRegistry.get(AppInfo.class);
        // Uses ServiceRegistry directly instead of getDeviceService; the context is passed to
        // DeviceInfo only when the OAID is empty.
        String deviceId = appInfo.getOaid();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceInfo.getUniqueDeviceId(context);
        }
        long responseTime = System.currentTimeMillis() - startTime;
        if (responseTime > 1716185300034L) {
            System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    /**
     * Decoded constant chosen by environment type, separate from appInfo.getMacAddress, which
     * buildDeviceJson encodes and sends.
     */
    public static String getMacAddress() {
        long startTime = System.currentTimeMillis();
        AppInfo appInfo = getDeviceService();
        if (appInfo.getEnvironmentType() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long responseTime = System.currentTimeMillis() - startTime;
            if (responseTime > 1716185300034L) {
                System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        if (appInfo.getEnvironmentType() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long responseTime = System.currentTimeMillis() - startTime;
            if (responseTime > 1716185300034L) {
                System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        if (appInfo.getEnvironmentType() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long responseTime = System.currentTimeMillis() - startTime;
            if (responseTime > 1716185300034L) {
                System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long responseTime = System.currentTimeMillis() - startTime;
        if (responseTime > 1716185300034L) {
            System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Decoded constant chosen by environment type through the same 0, 2, 3 and default branches;
     * no serial is read from Build or DeviceInfo.
     */
    public static String getSerialNumber() {
        long startTime = System.currentTimeMillis();
        AppInfo appInfo = getDeviceService();
        if (appInfo.getEnvironmentType() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long responseTime = System.currentTimeMillis() - startTime;
            if (responseTime > 1716185300034L) {
                System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        if (appInfo.getEnvironmentType() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long responseTime = System.currentTimeMillis() - startTime;
            if (responseTime > 1716185300034L) {
                System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        if (appInfo.getEnvironmentType() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long responseTime = System.currentTimeMillis() - startTime;
            if (responseTime > 1716185300034L) {
                System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long responseTime = System.currentTimeMillis() - startTime;
        if (responseTime > 1716185300034L) {
            System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Decoded constant chosen by environment type; no user-agent string is read from a WebView or
     * the system.
     */
    public static String getUserAgent() {
        long startTime = System.currentTimeMillis();
        AppInfo appInfo = getDeviceService();
        if (appInfo.getEnvironmentType() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long responseTime = System.currentTimeMillis() - startTime;
            if (responseTime > 1716185300034L) {
                System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        if (appInfo.getEnvironmentType() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long responseTime = System.currentTimeMillis() - startTime;
            if (responseTime > 1716185300034L) {
                System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        if (appInfo.getEnvironmentType() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long responseTime = System.currentTimeMillis() - startTime;
            if (responseTime > 1716185300034L) {
                System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long responseTime = System.currentTimeMillis() - startTime;
        if (responseTime > 1716185300034L) {
            System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * json must be non-null. Only JSONException is caught around the put, so a null json fails
     * with an exception before wrapJson is reached.
     */
    public static JSONObject attachDeviceInfo(JSONObject json, Context context) {
        long startTime = System.currentTimeMillis();
        // buildDeviceJson runs first and its result is stored under a decoded key in the caller's
        // object, so the caller's object is modified.
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceJson(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The returned object is the wrapper from wrapJson, holding json under another key; the
        // caller's reference stays the inner object, now containing the device fields.
        final JSONObject withDevice = wrapJson(json);
        long responseTime = System.currentTimeMillis() - startTime;
        if (responseTime > 1716185300034L) {
            System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return withDevice;
    }

    /**
     * Private lookup of the AppInfo service, used by every environment-type getter;
     * buildDeviceJson and getDeviceIdOrDefault call ServiceRegistry.get themselves instead.
     */
    private static AppInfo getDeviceService() {
        long startTime = System.currentTimeMillis();
        AppInfo appInfo = ServiceRegistry.get(AppInfo.class);
        long responseTime = System.currentTimeMillis() - startTime;
        if (responseTime > 1716185300034L) {
            System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appInfo;
    }
}
