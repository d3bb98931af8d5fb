/*
 * Builds Sensors Analytics event properties from a numeric state code, a label and user data read
 * from DataCenter, then sends them as one event. Each public method builds its base properties
 * with buildProperties, adds its own fields, and hands the object to trackEvent.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker3 {

    /**
     * Sends every property set under one decoded event name. In debug builds it also formats the
     * properties as indented JSON.
     */
    private static void trackEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugConfig.isDebug()) {
            String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String json = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + JsonUtils.formatJson(properties.toString());
        }
    }

    /**
     * Uses state code 4 plus three numeric fields. A JSONException drops the whole event silently.
     */
    public static void trackWithdrawal(int thresholdOrder, double thresholdMoney, int withdrawalOrder) {
        try {
            JSONObject data = buildProperties(4, StringDecoder.decode(new byte[]{}, new byte[]{}));
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdOrder);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdMoney);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), withdrawalOrder);
            trackEvent(data);
        } catch (JSONException e) {
        }
    }

    /**
     * Uses state code 1 with only the base properties; a JSONException means nothing is sent.
     */
    public static void trackActivity() {
        try {
            JSONObject body = buildProperties(1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            trackEvent(body);
        } catch (JSONException e) {
        }
    }

    /**
     * Optional fields are added only when present: the statistical value and withdraw version when
     * their nested objects are non-null, and the pending count only when positive. For example, a
     * count of 0 is omitted and a count of 3 is included.
     */
    private static JSONObject buildProperties(int activityStateValue, String activityState) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        DataCenter.Companion dataCenter = DataCenter.Companion;
        UserInfo3 user = dataCenter.getInstance().getUserInfo();
        if (user != null) {
            if (user.userStatisticalData != null) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), user.userStatisticalData.statisticalValue);
            }
            if (user.balanceInfo != null && user.balanceInfo.userWithdrawInfo != null) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), user.balanceInfo.userWithdrawInfo.withdrawVersion);
            }
        }
        int adCount = dataCenter.getInstance().getPendingCount();
        if (adCount > 0) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCount);
        }
        return json;
    }
}
