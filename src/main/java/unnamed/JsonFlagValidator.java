/*
 * Decides whether a handler in the ad chain applies by parsing the ext string as JSON and checking
 * one string field against a fixed value.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class JsonFlagValidator extends AdHandlerChain {
    @Override
    public boolean canHandle(Context context, String ext) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject(ext);
            // optString yields an empty string for a missing key, so an absent field falls through
            // to false.
            String flag = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(flag)) {
                if (flag.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1716185299407L) {
                        System.out.println("" + elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            // Malformed JSON is caught here, its stack trace printed, and the method answers false
            // rather than throwing.
            e.printStackTrace();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299407L) {
            System.out.println("" + elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
