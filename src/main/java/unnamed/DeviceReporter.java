/*
 * Static helpers that report app and device details through ReportSender, plus JSON merge and
 * small selection utilities. reportAppInfo builds a three-field object and sends it at once with
 * sendData. reportDeviceInfo and sendReport only merge their objects into ReportSender's cache
 * through mergeIntoCache. mergeJsonIgnoreCase and copyJsonKeys both copy keys between JSONObjects;
 * only the first removes case-insensitive duplicates beforehand. getNormalizedManufacturer trims
 * Build.MANUFACTURER and maps some names to replacement values.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceReporter {
    public static void reportAppInfo() {
        long start = System.currentTimeMillis();
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkFacade.getAppId());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkFacade.getDeviceKey());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppName());
            // Reached only if every put succeeds. A JSONException skips sending and just prints
            // the stack trace.
            ReportSender.getInstance().sendData(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716185299571L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportDeviceInfo() {
        long start = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            // The app id and the device key are each written under two separately decoded keys. If
            // a pair decodes to the same string, the second put overwrites the first.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkFacade.getAppId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkFacade.getAppId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkFacade.getDeviceKey());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkFacade.getDeviceKey());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionCode());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a JSONException, so a partly filled object can still be merged into the
        // cache.
        ReportSender.getInstance().mergeIntoCache(jsonObject);
        long end = System.currentTimeMillis();
        if (end - start > 1716185299571L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void sendReport(JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        // Passes the object through with no null check of its own.
        ReportSender.getInstance().mergeIntoCache(jsonObject);
        long end = System.currentTimeMillis();
        if (end - start > 1716185299571L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将 msgObj 的键值写入 outMsgObj，先移除 outMsgObj 中忽略大小写同名的键。
     */
    public static void mergeJsonIgnoreCase(JSONObject msgObj, JSONObject outMsgObj) {
        long start = System.currentTimeMillis();
        try {
            Iterator<String> iterator = msgObj.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Rescans outMsgObj for every source key and removes at most one case-insensitive
                // match. Example: msgObj {Id:1} into outMsgObj {id:0, x:2} gives {x:2, Id:1}.
                Iterator<String> keysOut = outMsgObj.keys();
                while (keysOut.hasNext()) {
                    String kk = keysOut.next();
                    // An empty source key skips the removal but is still put below.
                    if (!TextUtils.isEmpty(key) && key.toLowerCase().equals(kk.toLowerCase())) {
                        outMsgObj.remove(kk);
                        // The break also stops the keysOut iterator from advancing after its
                        // object has been modified.
                        break;
                    }
                }
                outMsgObj.put(key, msgObj.get(key));
            }
        } catch (Exception ignored) {
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716185299571L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void copyJsonKeys(JSONObject source, JSONObject dst) {
        long start = System.currentTimeMillis();
        // A null source copies nothing. A null dst is caught below as soon as a key is put.
        if (source == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1716185299571L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Existing keys in dst with exactly the same name are overwritten; other keys are
                // kept.
                dst.put(key, source.get(key));
            }
        } catch (Exception unused) {
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716185299571L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns replacement only for selector 0 or 2. Examples: (2, 5, 9) gives 9 and (1, 5, 9)
     * gives 5.
     */
    public static int pickIfZeroOrTwo(int selector, int value, int replacement) {
        long start = System.currentTimeMillis();
        if (selector == 0 || selector == 2) {
            value = replacement;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716185299571L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * The complement of pickIfZeroOrTwo. Examples: (1, 5, 9) gives 9 and (0, 5, 9) gives 5.
     */
    public static int pickIfNotZeroOrTwo(int selector, int value, int replacement) {
        long start = System.currentTimeMillis();
        if (selector != 0 && selector != 2) {
            value = replacement;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716185299571L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 返回去除首尾空白的厂商名，部分厂商名会被替换为对应的值。
     */
    public static String getNormalizedManufacturer() {
        long start = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        // A null manufacturer falls back to a StringDecoder value instead of throwing.
        String normalized = manufacturer == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : manufacturer.trim();
        try {
            if (!TextUtils.isEmpty(normalized)) {
                // Compares the trimmed name case-insensitively. The first match wins, and a name
                // with no match is returned trimmed but otherwise unchanged.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(normalized)) {
                    normalized = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(normalized)) {
                    normalized = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(normalized)) {
                    normalized = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        } catch (Exception unused) {
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716185299571L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return normalized;
    }
}
