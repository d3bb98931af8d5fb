/*
 * Pairs an ad position config with its summary key and the wall-clock time of creation. Instances
 * come only from create, which rejects a null config or an empty summary by returning null, so
 * callers must null-check. All fields are final, and the key keeps the summary read at
 * construction.
 */
package unnamed;

import android.text.TextUtils;

public class AdRequestInfo {

    private final long createdTime;

    private final String key;

    public final AdPositionConfig source;

    /**
     * Reads getSummary once, so the stored key holds the value seen when the object was built.
     */
    private AdRequestInfo(AdPositionConfig source, long createdTime) {
        this.createdTime = createdTime;
        this.key = source.getSummary();
        this.source = source;
    }

    /**
     * Returns null instead of throwing, both for a null source and for a null or empty summary as
     * TextUtils.isEmpty reports it.
     */
    public static AdRequestInfo create(AdPositionConfig source) {
        long startTime = System.currentTimeMillis();

        if (source == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299247L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (TextUtils.isEmpty(source.getSummary())) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299247L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The creation time is taken in milliseconds, after validation has passed.
        AdRequestInfo result = new AdRequestInfo(source, System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getCreatedTime() {
        long startTime = System.currentTimeMillis();

        long result = createdTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getKey() {
        long startTime = System.currentTimeMillis();

        String result = key;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
