/*
 * Keeps loaders whose price passes a mode-specific test out of the base slot-clearing and
 * recording steps, depending on which AdSwitch mode is active. The constructor fixes a log prefix
 * naming the mode. bindLoaders runs checkPrice on the current loader, then sends it through the
 * overridden clearSlotResult and, when the test fails, through recordLoader and queueLoader. Those
 * two overrides repeat the readiness and price test themselves, so a ready loader that passes
 * stops there with a warning and never reaches the superclass. canLoad and refillChain return
 * false, and showAd does nothing beyond its timing code.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ConfigurableAdLoader extends AdLoadController3 {


    public ConfigurableAdLoader(Descriptor context) {
        super(context);

        // AdSwitch is read in a fixed order, so if more than one mode reports true, the first
        // match among clear-all, price, conditional-clear and hybrid sets the label.
        String prefix = StringDecoder.li1llI1ll(new byte[]{}, new byte[]{});
        String modeName;
        if (AdSwitch.isClearAllMode()) {
            modeName = StringDecoder.li1llI1ll(new byte[]{}, new byte[]{});
        } else if (AdSwitch.isPriceMode()) {
            modeName = StringDecoder.li1llI1ll(new byte[]{}, new byte[]{});
        } else if (AdSwitch.isConditionalClearMode()) {
            modeName = StringDecoder.li1llI1ll(new byte[]{}, new byte[]{});
        } else if (AdSwitch.isHybridMode()) {
            modeName = StringDecoder.li1llI1ll(new byte[]{}, new byte[]{});
            // Hybrid mode is the only branch that also replaces the prefix.
            prefix = StringDecoder.li1llI1ll(new byte[]{}, new byte[]{});
        } else {
            // With no mode active the label is empty, but the prefix is still built, so log lines
            // keep the same shape.
            modeName = "";
        }


        // logPrefix is built once and reused by every later log call, so a mode change in AdSwitch
        // after construction does not show in it, although checkPrice and bindLoaders read
        // AdSwitch again on each call.
        logPrefix = prefix
                + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}) + context.isEnabled()
                + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}) + sessionId
                + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}) + modeName
                + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{});
    }






    /**
     * 检查广告价格是否符合要求
     * 这个方法将根据不同模式进行价格检查
     */
    private boolean checkPrice(AdLoader adLoader) {
        // Each method records a start time here. Before every return it prints the elapsed
        // milliseconds to standard output only when they exceed the fixed constant, and this check
        // never changes the result.
        long __t0 = System.currentTimeMillis();
        // 获取当前广告价格
        double currentPrice = adLoader.getPrice();
        
        AppLog.info(logTag, logPrefix + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}) + currentPrice);
        
        // The result depends only on the mode AdSwitch reports at call time and on the loader's
        // price; any mode other than price or hybrid falls through to false.
        if (AdSwitch.isPriceMode()) {
            // PRICE_MODE: 价格不高于下限
            double priceFloor = 0.00;
            // A null floor leaves the 0.00 default, so only a price of zero or less passes; with a
            // floor of 1.5, a price of 1.2 passes and 1.8 does not.
            if (AdSwitch.getPriceFloor() != null) {
                priceFloor = AdSwitch.getPriceFloor();
            }
            
            AppLog.info(logTag, logPrefix + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}) + priceFloor);

            // The comparison is inclusive, so a price equal to the floor passes.
            boolean __res = currentPrice <= priceFloor; long __l = System.currentTimeMillis() - __t0; if (__l > 1716185299288L) { System.out.println(__l + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{})); } return __res;
        } else if (AdSwitch.isHybridMode()) {
            // HYBRID_MODE: 价格上限判断
            Double priceCeiling = AdSwitch.getPriceCeiling();

            // A missing ceiling makes the hybrid test fail for every price; otherwise the bound is
            // strict, so with a ceiling of 2.0 a price of 1.99 passes and 2.0 does not.
            AppLog.info(logTag, logPrefix + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}) + priceCeiling);
            // 检查价格上限
            boolean __res = priceCeiling != null && currentPrice < priceCeiling; long __l = System.currentTimeMillis() - __t0; if (__l > 1716185299288L) { System.out.println(__l + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{})); } return __res;
        }

        // Clear-all, conditional-clear and no-mode cases land here, so the overrides below always
        // defer to the superclass in those modes.
        long __l = System.currentTimeMillis() - __t0; if (__l > 1716185299288L) System.out.println(__l + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{})); return false;}

    private boolean isLoaderReady3(AdLoader adLoader) {
        long __t0 = System.currentTimeMillis();
        // Short-circuits on null, so a null loader counts as not ready and checkPrice, which would
        // dereference it, is never reached from the overrides.
        boolean __res = adLoader != null && (adLoader.isLoaded()|| adLoader.isReady()); long __l = System.currentTimeMillis() - __t0; if (__l > 1716185299288L) System.out.println(__l + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{})); return __res; }

    @Override
    public boolean canLoad() {
        long __t0 = System.currentTimeMillis();
        // Always reports that nothing can load.
        long __l = System.currentTimeMillis() - __t0; if (__l > 1716185299288L) System.out.println(__l + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{})); return false;
    }

    @Override
    public void showAd(Activity activity, int position) {
        long __t0 = System.currentTimeMillis();
        // Does nothing beyond the timing check, whatever activity and position are passed.
        long __l = System.currentTimeMillis() - __t0; if (__l > 1716185299288L) System.out.println(__l + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    @Override
    public void clearSlotResult(AdLoader adLoader) {
        long __t0 = System.currentTimeMillis();
        AppLog.debugSplit(logTag, logPrefix+ StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
        // A ready loader whose price passes checkPrice is logged as a warning and kept from the
        // base clearing; any other loader, including null, goes to super.clearSlotResult.
        if (isLoaderReady3(adLoader) && checkPrice(adLoader)) {
            AppLog.warn(logTag, logPrefix+ StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getPlatform()+ StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getPrice()+ StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
            long __l = System.currentTimeMillis() - __t0; if (__l > 1716185299288L) System.out.println(__l + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{})); return;
        }

        super.clearSlotResult(adLoader);

        long __l = System.currentTimeMillis() - __t0; if (__l > 1716185299288L) System.out.println(__l + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{})); }

    /**
     * 重写bindLoaders方法，添加价格检查逻辑
     */
    @Override
    public void bindLoaders(AdLoader curAdLoader, AdLoader nextAdLoader) {
        // A null current loader skips all the work below.
        long __t0 = System.currentTimeMillis(); if(curAdLoader != null){
            
            double price = curAdLoader.getPrice();
            
            AppLog.info(logTag, logPrefix +  StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
            
            // The mode-specific logging below only labels the outcome: both branches clear the
            // slot, and only the failing branch also records and queues the loader.
            if (checkPrice(curAdLoader)) {
                if (AdSwitch.isPriceMode()) {
                    AppLog.info(logTag, StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
                    AppLog.info(logTag, logPrefix +  StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
                }else if (AdSwitch.isHybridMode()) {
                    AppLog.info(logTag, StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
                    AppLog.info(logTag, logPrefix +  StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}) + curAdLoader.priority + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}) + price + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                // This calls the override above, which runs the readiness and price test again. A
                // ready loader that passed therefore returns early there, and the base clearing
                // runs only for a loader that is neither loaded nor ready.
                clearSlotResult(curAdLoader);

            }else {
                // 价格检查不通过：标记完成，记录并入队
                AppLog.info(logTag, StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
                // Since checkPrice just failed, the overridden clearSlotResult and recordLoader
                // both fall through to their superclass versions, provided the AdSwitch mode and
                // the price stay the same in between.
                clearSlotResult(curAdLoader);
                recordLoader(sourceTag, curAdLoader);
                queueLoader(curAdLoader);
            }
        }
        long __l = System.currentTimeMillis() - __t0; if (__l > 1716185299288L) System.out.println(__l + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{})); }

    @Override
    public boolean refillChain(AdLoader adLoader) {
        long __t0 = System.currentTimeMillis();
        // Always declines to refill the chain.
        long __l = System.currentTimeMillis() - __t0; if (__l > 1716185299288L) System.out.println(__l + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{})); return false;
    }

    @Override
    public void recordLoader(String reason, AdLoader adLoader) {
        long __t0 = System.currentTimeMillis();
        AppLog.debugSplit(logTag, logPrefix +  StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
        // Uses the same gate as clearSlotResult, so a ready loader that passes checkPrice is only
        // logged and never reaches the base recording; the reason reaches only super.recordLoader.
        if (isLoaderReady3(adLoader) && checkPrice(adLoader)) {
            AppLog.warn(logTag, logPrefix +  StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getPlatform()+ StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getPrice()+ StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
            long __l = System.currentTimeMillis() - __t0; if (__l > 1716185299288L) System.out.println(__l + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{})); return;
        }

        super.recordLoader(reason, adLoader);


    long __l = System.currentTimeMillis() - __t0; if (__l > 1716185299288L) System.out.println(__l + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{})); }

}
