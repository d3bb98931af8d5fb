/*
 * Decrypts a JSON object whose values are each an encrypted string. decryptJsonToMap turns each
 * value's plaintext into a list of four fields per key through parseEntryFields.
 * processEncryptedConfig, in debug mode only, swaps each value for its decrypted JSON object and
 * logs the result. Both go through decryptString, the one place the shared privateKey is used.
 * Each method also times itself against a fixed threshold before printing.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EncryptedJsonParser {

    /**
     * Built once when the class loads and reused by every decryptString call.
     */
    private static final String privateKey = StringDecoder.decode(
            new byte[]{}
            , new byte[]{});

    /**
     * 解密json格式数据，incoming 中每个值都是加密的，
     * 每个键对应解密后四个字段组成的列表
     */
    public static Map<String, List<String>> decryptJsonToMap(String string) {
        long startTime = System.currentTimeMillis();

        Map<String, List<String>> incoming = new HashMap<>();
        // Null or empty input gives back an empty map, never null.
        if (TextUtils.isEmpty(string)) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716185299245L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return incoming;
        }
        try {
            // The only call that can throw JSONException here, since parseEntryFields catches its
            // own errors. Malformed input therefore yields an empty map.
            JSONObject jsonObject = new JSONObject(string);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = jsonObject.optString(key);
                // A fresh list is made for every key, even when its value is blank. For example,
                // {"a":""} maps to "a" with an empty list, so a key can be present with zero
                // fields.
                List<String> strings = new ArrayList<>();
                if (!TextUtils.isEmpty(value)) {
                    String decryptString = decryptString(value);
                    if (!TextUtils.isEmpty(decryptString)) {
                        // Gives exactly four fields, or none if the plaintext is not a JSON
                        // object.
                        List<String> parsedFields = parseEntryFields(
                                decryptString);
                        strings.addAll(parsedFields);
                    }
                }
                // A repeated put for the same key would overwrite, but JSON object keys are
                // already unique.
                incoming.put(key, strings);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716185299245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return incoming;
    }

    /**
     * 调试模式下解密 incoming 对象中每个值的 json 并输出日志
     */
    public static void processEncryptedConfig(String incoming) {
        long startTime = System.currentTimeMillis();
        // Outside debug mode nothing is parsed or decrypted.
        if (!SdkFacade.isDebugMode()) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716185299246L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (TextUtils.isEmpty(incoming)) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716185299246L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(incoming);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = jsonObject.optString(key);
                if (!TextUtils.isEmpty(value)) {
                    String decryptString = decryptString(value);
                    // Only existing keys are overwritten, so the key set being iterated keeps its
                    // size. Plaintext that is not a JSON object throws and jumps to the catch.
                    jsonObject.put(key, new JSONObject(decryptString));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A single bad value discards every decrypted entry, so the log shows "{}" rather than
            // a partial object.
            jsonObject = new JSONObject();
        }
        String deBugMode = jsonObject.toString();
        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + deBugMode);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716185299246L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Reads four keys in a fixed order and falls back to "" when one is missing. A plaintext
     * holding only the second key yields ["", value, "", ""].
     */
    private static List<String> parseEntryFields(String entry) {
        long startTime = System.currentTimeMillis();
        List<String> fields = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(entry);
            String audio = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String money =jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String rebate = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String group = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            // The adds come after all four reads, and optString does not throw. So the list is
            // either complete or, if the constructor failed, empty.
            fields.add(audio);
            fields.add(money);
            fields.add(rebate);
            fields.add(group);
        } catch (JSONException e) {

            e.printStackTrace();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716185299246L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fields;
    }

    public static String decryptString(String incoming) {
        long startTime = System.currentTimeMillis();
        // The result is returned as is; callers test it with TextUtils.isEmpty before using it.
        String decryptString = ConvertR.decryptByPrivate(incoming, privateKey);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716185299246L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decryptString;
    }

}
