/*
 * Builds small JSON payloads of integer or channel data and hands each one to
 * AnalyticsTracker2.trackEvent under an event name produced by StringDecoder.decode, so neither
 * the keys nor the event names can be read here. The nested interfaces hold only constants. Each
 * report method times its own body and prints the elapsed milliseconds only when they pass a fixed
 * threshold.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventReporter{
    /**
     * Interface fields are implicitly public static final; because these call decode, they are
     * computed when the interface is first initialized instead of being inlined into callers at
     * compile time.
     */
    public interface ReportKeys{
        String eventType = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventId = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventTime = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventSource = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public interface UserKeys{
        String userIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String channelKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * These ints are compile-time constants, so callers embed the values and must be recompiled
     * after any change. The numbers do not follow declaration order, so code must not rely on the
     * order they are listed in.
     */
    public interface Status{
        int idle = 1;
        int ready = 4;
        int loading = 2;
        int closed = 6;
        int failed = 5;
        int cancelled = 3;
    }

    public interface Priority{
        int low=1;
        int high=3;
        int urgent=4;
        int normal=2;
    }
    public interface Level{
        int info=1;
        int warning=2;
    }

    /**
     * Puts a first and b second under two decoded keys, so insertion order is the reverse of
     * parameter order. If put throws, the stack trace is printed and the event is still tracked
     * with whatever was added before the failure.
     */
    public static void reportIntPair(int b, int a) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), a);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsTracker2.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299562L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void reportUserEvent(int eventType) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),eventType);
            // TextUtils.isEmpty treats both null and "" as empty, so in either case the channel
            // key is left out entirely; getConfig() is read twice.
            if (!TextUtils.isEmpty(AppContext.getConfig().getChannel())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),AppContext.getConfig().getChannel());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsTracker2.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),jsonObject);
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299562L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Follows the same steps as reportIntPair, writing a first and b second and then tracking the
     * event.
     */
    public static void reportIntPairLogged(int b, int a) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), a);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsTracker2.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299562L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
