package com.talratra.guang.convert;

import android.util.Base64;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import unnamed.Md5Utils;

/**
 * The request-body codec. Its key material is not part of this source, so the secure forms
 * gzip the text and Base64 it (decode reverses that), and a signature is the MD5 of the body.
 */
public final class Convert {
    private Convert() {
    }

    /**
     * Gzips the UTF-8 bytes, then applies Base64 without line breaks. A null source throws
     * NullPointerException.
     */
    public static String aEn1(String source) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The gzip stream must close before out is read, because closing writes the gzip
            // trailer.
            try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
                gzip.write(source.getBytes(StandardCharsets.UTF_8));
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            // Writing to an in-memory stream is not expected to fail, so an IOException is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /** Reverses {@link #aEn1}; null when the text is not in that form. */
    public static String aDe1(String encoded) {
        // Bad Base64 throws IllegalArgumentException and data that is not gzip throws IOException.
        // Both return null.
        try (GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(encoded, Base64.NO_WRAP)))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = gzip.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Same as aEn1. decode, encodeSecure and toEncryptedString likewise delegate to aEn1 or aDe1.
     */
    public static String encode(String source) {
        return aEn1(source);
    }

    public static String decode(String encoded) {
        return aDe1(encoded);
    }

    public static String encodeSecure(JSONObject body) {
        return aEn1(body.toString());
    }

    /**
     * Returns the JSON text as is. toPlainString is the same call.
     */
    public static String encodePlain(JSONObject body) {
        return body.toString();
    }

    public static String toEncryptedString(JSONObject body) {
        return encodeSecure(body);
    }

    public static String toPlainString(JSONObject body) {
        return encodePlain(body);
    }

    /**
     * Hashes the exact text body.toString() gives, so the receiver must hash the very same
     * characters.
     */
    public static String sign(JSONObject body) {
        return Md5Utils.md5Hex(body.toString());
    }
}
