/*
 * Overrides BaseHostProvider's trackEvent with a body that ignores the context, event name and
 * properties, so events sent through this provider are neither recorded nor forwarded.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 空实现的事件上报
 */
public class ReportingHook extends BaseHostProvider {
    @Override
    public void trackEvent(Context context, String eventName, JSONObject props) {
        long t = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716185298875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
