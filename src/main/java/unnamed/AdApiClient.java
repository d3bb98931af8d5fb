/*
 * Builds JSON request bodies from device and runtime signals and posts them to a URL from getUrl,
 * which passes the channel, getFunName and a caller-chosen string to
 * DeviceInfoHelper.buildSignedToken. postRequest sends the user agent, OAID, a timestamp, two ADB
 * checks, a VPN check, and, depending on RuntimeGuard, SIM state and a remotely configured item,
 * handing the outcome to the caller's listeners. reportEvent and reportStatus send small bodies
 * through requestBuilder and handle the outcome themselves. Each request is given one retry, and
 * any exception while building or sending is printed and swallowed, so no listener fires in that
 * case.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdApiClient extends BaseHttpClient {

    public AdApiClient(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.entrance(new byte[]{}, new byte[]{});
    }

    @Override
    public String getUrl(String deviceId) {
        // The result depends on the channel, getFunName and the argument, and each of the three
        // request methods below passes its own string.
        return DeviceInfoHelper.buildSignedToken(DeviceInfoHelper.getChannel(), getFunName(), deviceId);
    }

    public void postRequest(Response2.SuccessListener<JSONObject> successListener, Response2.ErrorListener errorListener) {
        // The URL is built outside the try, so an exception from getUrl reaches the caller instead
        // of being swallowed like the ones below.
        String url = getUrl(StringDecoder.entrance(new byte[]{}, new byte[]{}));
        try {
            JSONObject jsonObject = new JSONObject();
            String userAgent = DeviceInfo.getUserAgent();
            String oaid = DeviceInfo.getOaid();
            // A null or empty user agent or OAID is left out of the body rather than sent empty,
            // and both values are URL-encoded first, so the JSON carries percent-escaped text.
            if (!TextUtils.isEmpty(userAgent)) {
                jsonObject.put(StringDecoder.entrance(new byte[]{}, new byte[]{}), URLEncoder.encode(userAgent));
            }
            if (!TextUtils.isEmpty(oaid)) {
                jsonObject.put(StringDecoder.entrance(new byte[]{}, new byte[]{}), URLEncoder.encode(oaid));
            }
            long timestamp = DeviceInfo.getTimestamp(mContext);
            jsonObject.put(StringDecoder.entrance(new byte[]{}, new byte[]{}), timestamp);
            jsonObject.put(StringDecoder.entrance(new byte[]{}, new byte[]{}), DeviceInfo.isAdbEnabled(mContext));
            jsonObject.put(StringDecoder.entrance(new byte[]{}, new byte[]{}), DeviceInfo.isAdbEnabledCompat(mContext));
            jsonObject.put(StringDecoder.entrance(new byte[]{}, new byte[]{}), NetworkUtils2.hasVpnInterface());
            // SIM readiness is added only when isInBlockedRange returns false.
            if (!RuntimeGuard.isInBlockedRange()) {
                jsonObject.put(StringDecoder.entrance(new byte[]{}, new byte[]{}), DeviceInfo.isSimReady());
            }
            // The selected item is sent only when isAllowedKey returns false and the item is
            // non-empty, and it goes in as a one-element JSON array.
            if (!RuntimeGuard.isAllowedKey()) {
                String selectedItem = RemoteConfigManager.getInstance().getSelectedItem();
                if (!TextUtils.isEmpty(selectedItem)) {
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(selectedItem);
                    jsonObject.put(StringDecoder.entrance(new byte[]{}, new byte[]{}), jsonArray);
                }
            }
            AppLog.debugSplit(StringDecoder.entrance(new byte[]{}, new byte[]{}), StringDecoder.entrance(new byte[]{}, new byte[]{}) + jsonObject.toString());
            // The caller's listeners receive the result.
            JsonRequest.newBuilder(mContext).url(url).setBody(jsonObject).setSuccessListener(successListener).setErrorListener(errorListener).setRetryCount(1).build().send();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On success the event is passed to AdStatReporter.reportAdEvent with the last flag true, and
     * on failure with it false. In both cases the same id and name are used and the third argument
     * is false.
     */
    public void reportEvent(int id, String name) {
        String url = getUrl(StringDecoder.entrance(new byte[]{}, new byte[]{}));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.entrance(new byte[]{}, new byte[]{}), id);
            jsonObject.put(StringDecoder.entrance(new byte[]{}, new byte[]{}), name);
            requestBuilder()
                    .setUrl(url)
                    .setBody(jsonObject)
                    //成功监听
                    .onSuccess(success -> {
                        AppLog.debugSplit(StringDecoder.entrance(new byte[]{}, new byte[]{}), StringDecoder.entrance(new byte[]{}, new byte[]{}) + id + StringDecoder.entrance(new byte[]{}, new byte[]{}) + name + StringDecoder.entrance(new byte[]{}, new byte[]{}));
                        AdStatReporter.reportAdEvent(id, name, false, true);
                    })
                    //错误监听
                    .setErrorListener(error -> {
                        AppLog.debugSplit(StringDecoder.entrance(new byte[]{}, new byte[]{}), StringDecoder.entrance(new byte[]{}, new byte[]{}) + error.getMessage());
                        AdStatReporter.reportAdEvent(id, name, false, false);
                    })
                    .setRetries(1)
                    .build()
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The outcome is only logged. Nothing reaches the caller or AdStatReporter.
     */
    public void reportStatus(int config) {
        String url = getUrl(StringDecoder.entrance(new byte[]{}, new byte[]{}));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.entrance(new byte[]{}, new byte[]{}), config);
            requestBuilder()
                    //上报地址
                    .setUrl(url)
                    .setBody(jsonObject)
                    //成功监听
                    .onSuccess(success -> {
                        AppLog.debugSplit(StringDecoder.entrance(new byte[]{}, new byte[]{}), StringDecoder.entrance(new byte[]{}, new byte[]{}));
                    })
                    //错误监听
                    .setErrorListener(error -> {
                        AppLog.debugSplit(StringDecoder.entrance(new byte[]{}, new byte[]{}), StringDecoder.entrance(new byte[]{}, new byte[]{}) + error.getMessage());
                    })
                    .setRetries(1)
                    .build()
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
