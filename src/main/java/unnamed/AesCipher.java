/*
 * Encrypts and decrypts strings, with Base64 text as the transport form. Both directions first
 * normalize the key and IV through padKey to 16 characters and use the algorithm and
 * transformation names given as strings. encrypt returns NO_WRAP Base64 of the UTF-8 plaintext,
 * and decrypt reverses that exactly.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 用来加密
 */
public class AesCipher {

    /**
     * 解密
     * @param encrypted 已加密的字符
     * @param key sKey
     * @param iv sIv
     * @return 已解密的字符
     * @throws Exception {@link Exception}
     */
    public static String decrypt(String encrypted, String key, String iv) throws Exception {
        // The IV goes through the same padding and truncation as the key, so any IV string works
        // as long as it is non-null.
        final String initVector = padKey(iv);

        String cipherKey = padKey(key);
        // getBytes uses the platform default charset, so 16 characters give 16 bytes only when
        // they are single-byte characters such as ASCII.
        byte[] raw = cipherKey.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initVector.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);

        // A wrong key or IV, or corrupted input, makes doFinal throw, and the exception propagates
        // to the caller.
        byte[] original = cipher.doFinal(android.util.Base64.decode(encrypted, android.util.Base64.DEFAULT));

        return new String(original, StandardCharsets.UTF_8);
    }

    /**
     * 加密
     * @param intValue 待加密的数据
     * @param key sKey
     * @param iv sIv
     * @return 加密后的值
     * @throws Exception {@link Exception}
     */
    public static String encrypt(String intValue, String key, String iv) throws Exception {
        final String initVector = padKey(iv);

        String cipherKey = padKey(key);
        byte[] raw = cipherKey.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initVector.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);

        byte[] encrypted = cipher.doFinal(intValue.getBytes(StandardCharsets.UTF_8));
        String resultString = new String(android.util.Base64.encode(encrypted, android.util.Base64.NO_WRAP),
                StandardCharsets.UTF_8);
        return resultString.trim();
    }

    /**
     * 长度不足16位时在前面填充，超过16位时截取前16位
     * @param key 密钥或向量
     * @return 处理后的字符串
     */
    private static String padKey(String key) {
        // For example, "abc" has 3 characters, so insaffLength is -13 and 13 copies of the padding
        // string are prepended. A 20-character key is cut to its first 16 characters, and exactly
        // 16 characters come back unchanged. A null key throws NullPointerException at length().
        StringBuilder sb = new StringBuilder("");
        int length = key.length();
        int insaffLength = length - 16;
        if (insaffLength < 0) {
            for (int i = 0; i < -insaffLength; i++) {
                sb.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            sb.append(key);

            return sb.toString();
        } else if (insaffLength > 0) {
            return key.substring(0, 16);
        }
        return key;
    }
}
