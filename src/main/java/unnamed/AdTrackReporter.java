/*
 * Sends ad analytics events and builds status labels, with every key, event name and label text
 * taken from StringCipher.decode. reportExposure passes its value to sendEventWithValue, and
 * logAdState writes a log line and then passes its flag to sendEventWithFlag. Both senders put two
 * properties into a fresh JSONObject, the given key and a value, and hand it to
 * SdkFacade.recordEvent under a decoded event name. getStatusName picks one of two decoded labels.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class AdTrackReporter {

    /**
     * Only value is used: it goes out under a key from StringCipher.decode, while flag and code
     * are never read.
     */
    public static void reportExposure(boolean flag, long value, int code) {
        final long startTime = System.currentTimeMillis();
        sendEventWithValue(StringCipher.decode(new byte[]{}, new byte[]{}), value);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299567L)
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * If put throws a JSONException, the trace is printed and the event is still recorded with
     * whatever properties were added before the failure.
     */
    public static void sendEventWithValue(String key, long value) {
        final long startTime = System.currentTimeMillis();
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringCipher.decode(new byte[]{}, new byte[]{}), key);
            properties.put(StringCipher.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkFacade.recordEvent(StringCipher.decode(new byte[]{}, new byte[]{}), properties);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299568L)
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * All three arguments go into the log message, but only success is sent as an event, so code
     * and showBtnTime reach the log alone.
     */
    public static void logAdState(boolean success, int code, long showBtnTime) {
        final long startTime = System.currentTimeMillis();
        AppLog.info(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + success + StringCipher.decode(new byte[]{}, new byte[]{}) + code + StringCipher.decode(new byte[]{}, new byte[]{}) + showBtnTime);
        sendEventWithFlag(StringCipher.decode(new byte[]{}, new byte[]{}), success);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299568L)
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Works like sendEventWithValue, except that the second property holds a boolean instead of a
     * long.
     */
    public static void sendEventWithFlag(String key, boolean value) {
        final long startTime = System.currentTimeMillis();
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringCipher.decode(new byte[]{}, new byte[]{}), key);
            properties.put(StringCipher.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkFacade.recordEvent(StringCipher.decode(new byte[]{}, new byte[]{}), properties);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299568L)
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Only status 1 selects the first label; 0, negative values and any other number all get the
     * second one.
     */
    public static String getStatusName(int status) {
        final long startTime = System.currentTimeMillis();
        String name = status == 1 ? StringCipher.decode(new byte[]{}, new byte[]{}) : StringCipher.decode(new byte[]{}, new byte[]{});
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299568L)
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        return name;

    }
}
