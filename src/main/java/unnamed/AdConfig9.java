/*
 * Holds one ad candidate's price, placement ID, source name, priority and an int kind, filled
 * either from an AdLoader or from an AdConfig6 with kind and priority given by the caller. The
 * AdLoader constructor picks the kind by asking native, then banner, then reward, and falls back
 * to none. The is...Kind predicates each compare kind with one constant, and getKindLabel chains
 * them in that same native, banner, reward, none order to choose a decoded label string.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告位信息
 */
public class AdConfig9 {
    /**
     * Kind codes stored in kind; the AdLoader constructor assigns only these four, but the
     * AdConfig6 constructor stores whatever int it is given.
     */
    public static final int KIND_NONE   = 0;
    public static final int KIND_NATIVE  = 1;
    public static final int KIND_BANNER  = 2;
    public static final int KIND_REWARD  = 3;

    public final double ecpm;
    public final String placementId;
    public final String sourceName;
    public final int priority;
    /**
     * Unlike the other fields it is not final, so it can change after construction; a value
     * outside 0 to 3 makes every is...Kind method return false.
     */
    public int kind;

    public AdConfig9(AdLoader device) {
        this.ecpm        = device.getEcpm();
        this.placementId = device.getPlacementId();
        this.sourceName  = device.getSourceName();
        // Order decides ties: a loader that reports both native and banner is recorded as native.
        if (device.isNativeAd()) { this.kind = KIND_NATIVE; }
        else if (device.isBannerAd()) { this.kind = KIND_BANNER; }
        else if (device.isRewardAd()) { this.kind = KIND_REWARD; }
        else { this.kind = KIND_NONE; }
        this.priority    = device.getPriority();
    }

    public boolean isNativeKind() {
        long start = System.currentTimeMillis();
        // The result comes only from this comparison; the timing lines around it do not change
        // what is returned.
        int t = this.kind; boolean result = t == KIND_NATIVE;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isRewardKind() {
        long start = System.currentTimeMillis();
        int t = this.kind; boolean result = t == KIND_REWARD;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isNoneKind() {
        long start = System.currentTimeMillis();
        int t = this.kind; boolean result = t == KIND_NONE;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isBannerKind() {
        long start = System.currentTimeMillis();
        int t = this.kind; boolean result = t == KIND_BANNER;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299019L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getKindLabel() {
        long start = System.currentTimeMillis();
        String label;
        // The final else is reached only when kind holds none of the four constants, for example 7
        // passed to the AdConfig6 constructor.
        if (isNativeKind()) label = StringDecoder.decode(new byte[]{}, new byte[]{});
        else if (isBannerKind()) label = StringDecoder.decode(new byte[]{}, new byte[]{});
        else if (isRewardKind()) label = StringDecoder.decode(new byte[]{}, new byte[]{});
        else if (isNoneKind()) label = StringDecoder.decode(new byte[]{}, new byte[]{});
        else label = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * Maps AdConfig6's price, url and title onto ecpm, placementId and sourceName; kind is not
     * checked against the constants.
     */
    public AdConfig9(AdConfig6 config, int kind, int priority) {
        this.ecpm = config.getPrice();
        this.placementId = config.getUrl();
        this.sourceName = config.getTitle();
        this.kind = kind;
        this.priority = priority;
    }

}
