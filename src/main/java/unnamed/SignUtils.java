/*
 * Adds an app key and a message authentication code to a JSON object in place. sign takes a lazily
 * cached, encoded key and computes a code over a payload built from fields of the same object,
 * using a secret read through ServiceRegistry on every call. Both fields are written only when
 * both values are non-empty, so a failure anywhere leaves the object unsigned rather than
 * half-signed. Every failure is printed and turned into null instead of being thrown.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUtils {

    private static final String FIELD_APP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String FIELD_SIGNATURE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ALGORITHM = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CHARSET = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile so a value written under the class lock is seen by threads that read it without the
     * lock. Null means not yet computed, or that the raw key was empty or encoding failed; each
     * later call then tries again.
     */
    private static volatile String cachedKey;

    public static void sign(JSONObject json) {
        long start = System.currentTimeMillis();
        String appKey = getCachedKey();
        String signature = computeSign(json);
        // A missing key or a missing code leaves the JSON unchanged.
        if (!TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(signature)) {
            try {
                json.put(FIELD_APP_KEY, appKey);
                json.put(FIELD_SIGNATURE, signature);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185300036L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static String computeSign(JSONObject json) {
        long start = System.currentTimeMillis();
        String secret = readSecret();
        // A null or empty secret yields null, which makes sign skip both fields.
        if (TextUtils.isEmpty(secret)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716185300036L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        String payload = buildPayload(json);
        String result = null;
        try {
            // Any failure while computing the code, such as an unsupported algorithm or charset,
            // is printed and leaves result null.
            result = hmac(secret, payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185300036L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    private static String getCachedKey() {
        long start = System.currentTimeMillis();
        if (cachedKey == null) {
            synchronized (SignUtils.class) {
                String rawKey = readRawKey();
                try {
                    // An empty raw key stores null rather than an empty string, so the next call
                    // reads the key again.
                    cachedKey = !TextUtils.isEmpty(rawKey) ? TextConverter.encode(rawKey) : null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        String key = cachedKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185300036L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return key;
    }

    private static String readRawKey() {
        long start = System.currentTimeMillis();
        String result = ServiceRegistry.get(AppInfo.class).getRawKey();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185300036L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    private static String readSecret() {
        long start = System.currentTimeMillis();
        String result = ServiceRegistry.get(AppInfo.class).getSecret();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185300036L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    private static String buildPayload(JSONObject json) {
        long start = System.currentTimeMillis();
        // The primary field is read first; optString returns an empty string when it is absent.
        String value = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Falls back to the encoded field; if decoding fails the raw value is used
        if (TextUtils.isEmpty(value) && json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            value = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                // If decoding throws, value keeps the undecoded string, so the payload is still
                // built.
                value = TextConverter.decode(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Fixed separators are joined with a string field, the resolved value and a long field.
        // Missing fields become an empty string or 0, so an incomplete object still yields a
        // payload instead of an error.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185300036L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    // MAC of the message, hex-encoded in upper case
    private static String hmac(String keyMaterial, String message) throws Exception {
        long start = System.currentTimeMillis();
        // The key and the message are encoded with the same charset, so both ends must use it for
        // the codes to match.
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyMaterial.getBytes(CHARSET), ALGORITHM);
        Mac mac = Mac.getInstance(ALGORITHM);
        mac.init(secretKeySpec);
        byte[] digest = mac.doFinal(message.getBytes(CHARSET));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // OR-ing with 256 forces three hex digits so the leading zero survives: byte 0x0A
            // gives 266, "10a", then "0a"; byte -1 gives 511, "1ff", then "ff".
            String hex = Integer.toHexString((b & 255) | 256);
            sb.append(hex.substring(1, 3));
        }
        // Each byte becomes two characters, so the result is twice the digest length, in upper
        // case.
        String result = sb.toString().toUpperCase();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185300036L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

}
