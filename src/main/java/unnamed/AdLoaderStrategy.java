/*
 * Gates an ad-loader chain by runtime mode: the constructor builds a log prefix from the active
 * mode, the scene key, the enabled flag and the ad format, and the other methods use it in their
 * log lines. canLoad and refillChain return false, and showAd does no display work. addLoader lets
 * only available loaders reach the superclass chain. notifyAdShown records the shown loader under
 * sourceName, and also repositions it when a parent exists, before the superclass is notified.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderStrategy extends AdChainLoader2 {

    /**
     * The mode checks run in a fixed order and the first match wins, so a later mode is used only
     * when every earlier check is false; hybrid mode is the one branch that also replaces the
     * prefix, and with no matching mode the suffix is empty.
     */
    public AdLoaderStrategy(Descriptor descriptor) {
        super(descriptor);
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String suffix;
        // The log label depends on the current runtime mode
        if (AdSwitch.isClearAllMode()) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdSwitch.isPriceMode()) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdSwitch.isConditionalClearMode()) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdSwitch.isHybridMode()) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            suffix = "";
        }
        // Built once here, after super(descriptor) has run, so it uses the sceneKey and adFormat
        // the superclass holds at construction; a later mode change does not alter this prefix.
        logMessagePrefix = prefix
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + sceneKey
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + descriptor.isEnabled()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adFormat + StringDecoder.decode(new byte[]{}, new byte[]{})
                + suffix
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activityContext, int sceneType) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean refillChain(AdLoader chain) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void addLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // An unavailable loader is logged with the prefix and returned early, so super.addLoader
        // only ever receives loaders whose isAvailable() is true.
        if (!loader.isAvailable()) {
            AppLog.info(logTag, logMessagePrefix + loader
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299294L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.addLoader(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyAdShown(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AppLog.infoToFile(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                allowSubLoaders);
        // Without a parent the loader is only recorded; with a parent it is dropped (passing
        // false), recorded and appended again, in that order, and both branches then reach
        // super.notifyAdShown.
        if (parent == null) {
            recordLoader(sourceName, loader);
        } else {
            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dropLoader(loader, false);
            recordLoader(sourceName, loader);
            appendLoader(loader);
        }
        super.notifyAdShown(loader);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
