package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动步骤上报：权限页（申请、结果、关闭）和首页展示，各作一条埋点事件（AnalyticsTracker2）。
 * 步骤号取自方法名；isEnabled 为权限页报告的存储权限结果，EventReporter 的事件带上它。
 */
public final class AnalyticsReporter {

    /**
     * volatile, so a result stored on one thread is seen by isEnabled on another.
     */
    private static volatile boolean enabled;

    private AnalyticsReporter() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /** 权限页关闭 */
    public static void reportBoolEvent3(boolean finished) {
        track(3, finished);
    }

    /** 申请存储权限 */
    public static void reportEvent50() {
        track(50, null);
    }

    /** 权限页展示（申请权限前） */
    public static void reportEvent50B() {
        // This is the same step as reportEvent50 but with the value true, which tells the page
        // being shown apart from the request.
        track(50, true);
    }

    /** 存储权限结果 */
    public static void reportStateEventE(boolean granted) {
        // Stored before tracking, so isEnabled holds the result even if the event fails to build.
        enabled = granted;
        track(14, granted);
    }

    /** 手机状态权限结果 */
    public static void reportStateEvent51(boolean granted) {
        track(51, granted);
    }

    /** 首页已展示 */
    public static void triggerStopSecondary() {
        track(2, null);
    }

    private static void track(int step, Boolean value) {
        // A JSONException drops the whole event, and nothing is rethrown.
        try {
            JSONObject props = new JSONObject();
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), step);
            // A null value leaves the key out instead of writing a JSON null.
            if (value != null) {
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            }
            AnalyticsTracker2.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), props);
        } catch (JSONException e) {
            // Ignore
        }
    }
}
