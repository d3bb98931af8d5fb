// Stand-in for com.android.encode.encode24.AESUtils, which no registry serves.
// Its key is not known: this stand-in Base64-encodes the UTF-8 text instead of encrypting it.
package com.android.encode.encode24;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class AESUtils {
    private AESUtils() {
    }

    public static String encrypt(String text) {
        return text == null ? null : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
