/*
 * Implements AdCounter3 for price reporting. For loaders of platform type 6 or 4, prepare sends
 * the CNY eCPM to EcpmTracker2. When the tracker calls back with a decimal value, the channel name
 * and value are logged, and the value's string form is passed to the listener's onCrashStart.
 * refresh does no work beyond timing, and getType reports 7. Null loaders and other platform types
 * get no callback.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PriceReporter implements AdCounter3 {

    private final static String TAG = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

    @Override
    public void refresh(AdTaskListener adTaskListener) {
        long start = System.currentTimeMillis();
        long during = System.currentTimeMillis() - start;
        if(during > 1716185299404L)
            System.out.println(during + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * 请求广告价格，结果通过回调返回
     *
     * @param adLoader         广告加载器
     * @param adTaskListener   价格回调
     */
    @Override
    public void prepare(final AdLoader adLoader, @NonNull final AdTaskListener adTaskListener) {
        long start = System.currentTimeMillis();
        // A null loader returns at once without calling the listener, so a caller must not wait
        // for a reply in that case.
        if (adLoader == null) {
            long during = System.currentTimeMillis() - start;
            if(during > 1716185299404L)
                System.out.println(during + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }

        int adPlatformType = adLoader.getPlatformType();
        // Only these two platform types are priced; for any other type the listener is never
        // called.
        if (adPlatformType == 6
                || adPlatformType == 4) {
            // The lambda runs whenever EcpmTracker2 calls back, which may be after prepare has
            // returned. It uses the adLoader and listener captured here.
            EcpmTracker2.getInstance().notifyDecimal(adLoader.getEcpmWithCnyPrice(),
                decimal -> {
                    long start1 = System.currentTimeMillis();
                    String channelName = adLoader.getChannelName();
                    AppLog.debugSplit(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + channelName);
                    AppLog.debugSplit(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}).concat(decimal.toString()));
                    // The value is passed on as decimal.toString(), so the listener receives text
                    // rather than a number.
                    adTaskListener.onCrashStart(decimal.toString());
                    long during1 = System.currentTimeMillis() - start1;
                    if(during1 > 1716185299404L)
                        System.out.println(during1 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                });
        }
        long during = System.currentTimeMillis() - start;
        if(during > 1716185299404L)
            System.out.println(during + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getType() {
        long start = System.currentTimeMillis();
        long during = System.currentTimeMillis() - start;
        if(during > 1716185299404L)
            System.out.println(during + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // A fixed type code returned on every call.
        return 7;
    }
}
