/*
 * Specialises PositionAdLoader2 for one ad position. It reports itself as always ready and never
 * blocked, and it passes a loader on to the base class's start handling only when that loader says
 * it can load. A log prefix built at construction is prepended to its log lines. When an ad is
 * shown in a nested position, one that has a parent, the shown loader is dropped and then appended
 * again before the base class handles the event.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PositionLoader extends PositionAdLoader2 {
    public PositionLoader(Descriptor descriptor, PositionConfigBean model) {
        super(descriptor, model);
        // The prefix is fixed once, so later changes to context, layer or the enabled flag never
        // show in the logs. It depends on the superclass constructor having already set context
        // and layer.
        this.logMessagePrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.context + StringDecoder.decode(new byte[]{}, new byte[]{}) + descriptor.isEnabled() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.layer + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299286L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isBlocked() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299286L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public void onActivityChanged(Activity activity, int resultCode) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299286L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean shouldSkipLoad(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299286L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void onLoaderStart(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // A loader that cannot load is logged and returned from early, so the base onLoaderStart
        // never runs for it.
        if (!loader.canLoad()) {
            AppLog.info(this.logTag, this.logMessagePrefix + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716185299286L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.onLoaderStart(loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299286L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyAdShown(AdLoader positionAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLog.infoToFile(this.logTag, this.logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.allowSubLoaders);
        // A top-level position only logs the range of loaders from headLoader to the shown one. A
        // nested position first notes the event in debugLog, calls dropLoader with false, logs the
        // same range, and then hands the loader to appendLoader, in that order.
        if (this.parent == null) {
            logLoaderRange(this.headLoader, positionAdLoader2);
        } else {
            this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dropLoader(positionAdLoader2, false);
            logLoaderRange(this.headLoader, positionAdLoader2);
            appendLoader(positionAdLoader2);
        }
        // The base class is notified last, after the loader list has been adjusted.
        super.notifyAdShown(positionAdLoader2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299286L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
