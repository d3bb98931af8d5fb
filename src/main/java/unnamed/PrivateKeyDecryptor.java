/*
 * Decrypts text with a private key by delegating entirely to ConvertR.
 */
package unnamed;

import com.talratra.guang.convert.ConvertR;

/**
 * 私钥解密
 */
public final class PrivateKeyDecryptor {
    public static String decrypt(String encryptedData, String privateKey) {
        return ConvertR.decryptByPrivate(encryptedData, privateKey);
    }
}
