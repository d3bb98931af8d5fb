/*
 * Turns strings into Base64 ciphertext and back, using a cipher transformation, key and IV chosen
 * by the caller, through one lazily created shared instance. encrypt takes the UTF-8 bytes of the
 * text, runs them through the cipher and Base64-encodes the result on a single line. decrypt
 * reverses this: it Base64-decodes, deciphers and rebuilds a UTF-8 string. Empty input
 * short-circuits in both. On errors, encrypt lets cipher exceptions reach the caller, while
 * decrypt catches them, reports the message and input through AppHost when one is registered, and
 * returns null.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AesCipherUtil {
    /**
     * Created on the first getInstance call and reused after that; the instance holds no state of
     * its own.
     */
    private static AesCipherUtil sAesCipherUtil;

    private AesCipherUtil() {
    }

    public static AesCipherUtil getInstance() {
        long t = System.currentTimeMillis();
        if (null == sAesCipherUtil) {
            sAesCipherUtil = new AesCipherUtil();
        }
        AesCipherUtil r = sAesCipherUtil;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716185300060L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public String encrypt(String input, String key, String iv, String algorithm, String algorithmType) throws Exception {
        long t = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and "", so either returns "" before the key or
        // IV is touched.
        if (TextUtils.isEmpty(input)) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716185300060L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // algorithm is a full transformation and algorithmType a key algorithm. For AES the key
        // bytes must be 16, 24 or 32 long and the IV 16, and the mode must accept an IV, otherwise
        // init throws.
        Cipher cipher = Cipher.getInstance(algorithm);
        // Key and IV bytes come from the platform default charset here, so the same strings must
        // yield the same bytes when decrypt builds its key.
        byte[] keyBytes = key.getBytes();
        SecretKeySpec sKeySpec = new SecretKeySpec(keyBytes, algorithmType);
        IvParameterSpec iv_ = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, sKeySpec, iv_);
        String charset = StandardCharsets.UTF_8.name();
        // Example: with AES/CBC/PKCS5Padding, a 5-byte input pads to one 16-byte block, which
        // Base64 turns into 24 characters.
        byte[] encrypted = cipher.doFinal(input.getBytes(charset));
        // NO_WRAP keeps the output on one line, so it can be stored or sent without embedded
        // newlines.
        String r = new String(Base64.encode(encrypted, Base64.NO_WRAP), charset).trim();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716185300060L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public String decrypt(String input, String key, String iv, String algorithm, String algorithmType) throws Exception {
        long t = System.currentTimeMillis();
        if (TextUtils.isEmpty(input)) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716185300060L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String r;
        try {
            byte[] keyBytes = key.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));
            SecretKeySpec sKeySpec = new SecretKeySpec(keyBytes, algorithmType);
            Cipher cipher = Cipher.getInstance(algorithm);
            IvParameterSpec iv_ = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, sKeySpec, iv_);
            // Decoding with DEFAULT accepts the single-line text that encrypt produces, and also
            // text that contains line breaks.
            byte[] base64 = Base64.decode(input, Base64.DEFAULT);
            byte[] encrypted = cipher.doFinal(base64);
            r = new String(encrypted, StandardCharsets.UTF_8.name());
        } catch (Exception exception) {
            // Report the failed decryption, then return null
            AppHost appHost = ServiceLocator.get(AppHost.class);
            // A report is sent only if ServiceLocator has an AppHost. Otherwise the failure is
            // visible only through the null return.
            if (null != appHost) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    String msg = exception.getMessage();
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), input);
                    // The report carries the exception message together with the full ciphertext
                    // that failed.
                    appHost.report(jsonObject);
                } catch (JSONException e) {
                }
            }
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716185300060L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Callers must check for null here, unlike the empty-input case, which returns "".
            return null;
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716185300060L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

}
