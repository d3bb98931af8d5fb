/*
 * Decides whether an ad position item should be skipped because its ad platform has been switched
 * off in stored preferences. shouldBlock takes the item's platform name, asks isPlatformBlocked,
 * logs warnings naming the platform and ad id when blocked, and returns that same answer. A null
 * or empty platform name is never blocked, and a platform with no stored switch counts as allowed.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PlatformBlockFilter implements PlatformFilter {
    /**
     * Log tag used by every warning this filter writes.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // A platform counts as blocked when its stored switch (keyed by the upper-cased name) is off.
    private boolean isPlatformBlocked(String platform) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null or empty name has no preference key to look up, so it is treated as allowed.
        if (TextUtils.isEmpty(platform)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716185299311L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The default of true keeps a platform that was never written allowed. Upper-casing makes,
        // for example, "gdt" and "GDT" read the same key.
        boolean blocked = !PreferenceUtils.getPreferences(StringDecoder.decode(new byte[]{}, new byte[]{})).getBoolean(platform.toUpperCase(), true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return blocked;
    }

    @Override
    public boolean shouldBlock(PositionConfigBean.PositionConfigItem positionConfigItem) {
        long currentTimeMillis = System.currentTimeMillis();
        String adPlatform = positionConfigItem.getAdPlatform();
        boolean isPlatformBlocked = isPlatformBlocked(adPlatform);
        // Only a blocked item produces log output: five warning lines, the middle one naming the
        // platform and the item's ad id. The return value does not depend on the logging.
        if (isPlatformBlocked) {
            AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdId());
            AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isPlatformBlocked;
    }
}
