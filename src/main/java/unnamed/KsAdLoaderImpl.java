/*
 * Tunes a BaseAdSlot for preloading: it is always preloadable, never skippable, never skips a
 * loader and ignores activity changes. onLoaderStart passes only successfully loaded loaders on to
 * the base, and the others are logged and stop there. notifyAdShown logs the loader range from
 * headLoader to the shown loader. When the slot has a parent, it also drops the shown loader and
 * appends it again before the base handles the show.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 快手预加载广告
 */
public class KsAdLoaderImpl extends BaseAdSlot {

    public KsAdLoaderImpl(Descriptor descriptor, PositionConfigBean configBean) {
        super(descriptor, configBean);
        // logPrefix is built once from slotName, the descriptor's enabled flag and slotId. Later
        // changes to those values do not appear in logs.
        logPrefix = StringCipher.decrypt(new byte[]{}, new byte[]{}) + slotName
                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + descriptor.isEnabled()
                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + slotId
                + StringCipher.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isPreloadable() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299287L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isSkippable() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299287L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public void onActivityChanged(Activity activity, int resultCode) {
        // ignore.
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299287L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public boolean shouldSkipLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299287L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void onLoaderStart(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // A loader that has not loaded successfully is logged, and the base onLoaderStart is not
        // called for it.
        if (!loader.isLoadSuccess()) {
            AppLog.info(logTag, logPrefix + loader + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716185299287L) {
                System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        super.onLoaderStart(loader);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299287L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyAdShown(AdLoader mainLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLog.infoToFile(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}), logToFile);

        // With no parent, only the loader range is logged.
        if (parent == null) {
            logLoaderRange(headLoader, mainLoader);
        } else {
            // In this order, the shown loader is dropped, the range from headLoader is logged, and
            // then the loader is appended again.
            logBuilder.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            dropLoader(mainLoader, false);
            logLoaderRange(headLoader, mainLoader);
            appendLoader(mainLoader);
        }

        // The base notifyAdShown runs after either branch.
        super.notifyAdShown(mainLoader);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299287L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
