package com.talratra.guang.convert;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/** RSA: decrypts Base64 data with a Base64 PKCS#8 private key. */
public final class ConvertR {
    /**
     * This is the ciphertext block size of a 2048-bit RSA key. Data from another key size will not
     * split on these boundaries.
     */
    private static final int BLOCK = 256;

    private ConvertR() {
    }

    /** The plain text, or null when the data or key is not valid. */
    public static String decryptByPrivate(String data, String privateKey) {
        // Any failure, including null arguments or a malformed key, returns null rather than
        // throwing.
        try {
            return decrypt(data, privateKey);
        } catch (Exception e) {
            return null;
        }
    }

    private static String decrypt(String data, String privateKey) throws Exception {
        byte[] keyBytes = Base64.decode(privateKey, Base64.NO_WRAP);
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] encrypted = Base64.decode(data, Base64.NO_WRAP);
        // Input shorter than a block is decrypted in one call. For example, 512 bytes of
        // ciphertext go through doFinal at offsets 0 and 256.
        int block = Math.min(BLOCK, encrypted.length);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int offset = 0; offset < encrypted.length; offset += block) {
            out.write(cipher.doFinal(encrypted, offset, Math.min(block, encrypted.length - offset)));
        }
        // Blocks are joined before UTF-8 decoding, so a character split across two blocks still
        // decodes.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
