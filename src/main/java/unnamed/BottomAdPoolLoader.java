/*
 * Parses a bundled ad pool configuration from an encoded JSON string with fastjson, passes it to a
 * callback, then times the work and may print the duration.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolLoader {

    // Bundled bottom ad pool configuration, stored as encoded JSON
    private final String configJson =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

    public void load(ResultCallback3<BottomAdPoolConfig>callback) {
        long begin = System.currentTimeMillis();
        // Parsed again on every call, with no caching.
        BottomAdPoolConfig config = JSON.parseObject(configJson, BottomAdPoolConfig.class);
        // A null callback is allowed; the parsed config is then discarded.
        if (callback != null) {
            callback.onSuccess(config);
        }
        // Elapsed time covers both parsing and the callback's onSuccess work.
        long time = System.currentTimeMillis() - begin;
        if (time > 1716185299311L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
