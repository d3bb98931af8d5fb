/*
 * Turns org.json objects and JSON text into CacheConfig, ConfigResponse and StringListGroup
 * holders, filling missing keys with fixed defaults instead of failing. parseRoot and parseConfig
 * both route through fillFields for the shared scene fields, and parseConfig then adds its own
 * fields to the same object. fillFields hands nested objects to parseTimer and arrays to
 * parseStringList, while parseLists builds three lists from raw text. In debug mode each public
 * entry logs its result serialized with fastjson. Every method also times itself and prints the
 * elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * config / lists json 解析
 */
public class ConfigParser {

    /**
     * Copies the shared scene fields into result, and a null scene returns early leaving result as
     * constructed. Missing keys take the default passed to each opt call: defaultEnabled becomes
     * true, priority 1, retryTimes and expireTime 0, the other booleans false, and string fields
     * the empty string that optString gives for an absent key.
     */
    private static void fillFields(CacheConfig result, JSONObject scene) {
        long startTime = System.currentTimeMillis();
        if (scene == null) {
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1716185299439L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        result.sceneId = scene.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        result.defaultEnabled = scene.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        result.retryTimes = scene.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        result.priority = scene.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        // adStrategy stays null when the nested object is missing, because parseTimer returns null
        // for null input.
        result.adStrategy = parseTimer(scene.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
        result.isPreload = scene.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        result.positionId = scene.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        result.autoRefresh = scene.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // urls is never null here, since parseStringList returns an empty list for a missing
        // array.
        result.urls = parseStringList(scene.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        result.expireTime = scene.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1716185299439L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a ConfigResponse, which fillFields accepts as a CacheConfig, then reads the extra
     * response fields from the same scene. A null scene still yields a non-null object holding
     * only its constructor values.
     */
    public static ConfigResponse parseConfig(JSONObject scene) {
        long startTime = System.currentTimeMillis();
        ConfigResponse config = new ConfigResponse();
        if (scene != null) {
            fillFields(config, scene);
            config.channelReady = scene.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            config.title = scene.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.subtitle = scene.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.content = scene.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.linkUrl = scene.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.showClose = scene.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            config.skipAllowed = scene.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            // deadline is written only when the key exists, so an absent key keeps whatever value
            // ConfigResponse starts with instead of being reset to 0.
            if (scene.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                config.deadline = scene.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            }
            config.forceLogin = scene.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            config.tip = scene.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.extra = scene.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.blockList = parseStringList(scene.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            config.remark = scene.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.footer = scene.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The whole object is serialized only in debug mode, so this cost is skipped otherwise.
        if (SdkFacade.isDebugMode()) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1716185299439L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Reads the nested object into AdCacheInfo and returns null for a null object, so callers can
     * tell an absent block from one present with defaults; enabled defaults to false and duration
     * to 0.
     */
    private static AdCacheInfo parseTimer(JSONObject timer) {
        long startTime = System.currentTimeMillis();
        if (timer == null) {
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1716185299439L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdCacheInfo info = new AdCacheInfo();
        info.enabled = timer.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        info.duration = timer.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1716185299439L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Unlike parseConfig it passes scene to fillFields unchecked, relying on the null guard there,
     * so a null scene gives an empty CacheConfig, not null.
     */
    public static CacheConfig parseRoot(JSONObject scene) {
        long startTime = System.currentTimeMillis();
        CacheConfig result = new CacheConfig();
        fillFields(result, scene);
        if (SdkFacade.isDebugMode()) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(result));
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1716185299439L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Collects the strings of arr in order, dropping entries that TextUtils.isEmpty rejects; for
     * example ["a", "", "b"] yields [a, b]. A null or empty array gives an empty list, never null.
     */
    private static List<String> parseStringList(JSONArray arr) {
        long startTime = System.currentTimeMillis();
        List<String> result = new ArrayList<>();
        if (arr != null && arr.length() > 0) {
            for (int i = 0; i < arr.length(); i++) {
                String s = arr.optString(i);
                if (!TextUtils.isEmpty(s)) {
                    result.add(s);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1716185299439L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null for null or empty text, but a non-empty string that is not valid JSON still
     * returns a StringListGroup: the JSONException is caught and printed, and the three list
     * fields keep their initial values.
     */
    public static StringListGroup parseLists(String json) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(json)) {
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1716185299439L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        StringListGroup result = new StringListGroup();
        try {
            // Only this constructor can throw here; optJSONArray returns null for a missing or
            // non-array key, which parseStringList turns into an empty list.
            JSONObject obj = new JSONObject(json);
            result.names = parseStringList(obj.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            result.ids = parseStringList(obj.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            result.tags = parseStringList(obj.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (SdkFacade.isDebugMode()) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(result));
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1716185299439L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
