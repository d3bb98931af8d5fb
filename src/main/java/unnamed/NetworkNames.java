/*
 * Turns the current network type reported by NetworkUtils into a decoded string name. Each enum
 * case decodes its own string. The Wi-Fi, 4G, 3G, 2G, unknown and no-network cases return it at
 * once, while the ethernet and default cases store it in name and break to the shared return at
 * the end. Every path prints its elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkNames {
    public static String getNetworkName(Context context) {
        final long time = System.currentTimeMillis();
        // Nothing is cached in this class; each call queries the type again, so the name reflects
        // the network at call time.
        NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();
        String name;
        // If type were null, the switch itself would throw a NullPointerException before any case
        // ran.
        switch (type) {
            // Unlike the cases below, ethernet assigns name and breaks instead of returning, so it
            // leaves through the final return with its decoded string.
            case NETWORK_ETHERNET: {
                name = StringDecoder.decode( new byte[]{}, new byte[]{});
                long costTime = (System.currentTimeMillis() - time);
                if (costTime > 1716185299576L) {
                    System.out.println(costTime + StringDecoder.decode( new byte[]{}, new byte[]{}));
                }
                break;
            }
            // Wi-Fi and the cellular, unknown and no-network cases that follow each return their
            // decoded string directly, so they never reach the final return.
            case NETWORK_WIFI: {
                String result = StringDecoder.decode( new byte[]{}, new byte[]{});
                long costTime = (System.currentTimeMillis() - time);
                if (costTime > 1716185299576L) {
                    System.out.println(costTime + StringDecoder.decode( new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case NETWORK_4G: {
                String result = StringDecoder.decode( new byte[]{}, new byte[]{});
                long costTime = (System.currentTimeMillis() - time);
                if (costTime > 1716185299576L) {
                    System.out.println(costTime + StringDecoder.decode( new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case NETWORK_3G: {
                String result = StringDecoder.decode( new byte[]{}, new byte[]{});
                long costTime = (System.currentTimeMillis() - time);
                if (costTime > 1716185299576L) {
                    System.out.println(costTime + StringDecoder.decode( new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case NETWORK_2G: {
                String result = StringDecoder.decode( new byte[]{}, new byte[]{});
                long costTime = (System.currentTimeMillis() - time);
                if (costTime > 1716185299576L) {
                    System.out.println(costTime + StringDecoder.decode( new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case NETWORK_UNKNOWN: {
                String result = StringDecoder.decode( new byte[]{}, new byte[]{});
                long costTime = (System.currentTimeMillis() - time);
                if (costTime > 1716185299576L) {
                    System.out.println(costTime + StringDecoder.decode( new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case NETWORK_NO: {
                String result = StringDecoder.decode( new byte[]{}, new byte[]{});
                long costTime = (System.currentTimeMillis() - time);
                if (costTime > 1716185299576L) {
                    System.out.println(costTime + StringDecoder.decode( new byte[]{}, new byte[]{}));
                }
                return result;
            }
            // Catches any constant without its own case, so name is always assigned before the
            // final return and the compiler accepts reading it there.
            default: {
                name = StringDecoder.decode( new byte[]{}, new byte[]{});
                long costTime = (System.currentTimeMillis() - time);
                if (costTime > 1716185299576L) {
                    System.out.println(costTime + StringDecoder.decode( new byte[]{}, new byte[]{}));
                }
                break;
            }
        }
        // Reached only from the ethernet and default branches, since every other case has already
        // returned.
        return name;
    }
}
