/*
 * Loads one Baidu feed (native) ad for a placement, wraps it for display, and plugs it into a base
 * loader's bidding and fallback flow. loadAd sets the app SID from SdkFacade's config and requests
 * feed ads. On success it keeps the first NativeResponse, may record its price, wraps it in a
 * BaiduNativeAd stored as adRenderer, and notifies adListener; on an empty list, a failure or no
 * ad it records the error and calls loadNext. showAd rebinds the renderer to the activity and
 * reports a bidding win when the ad is shown, while onLowerBid reports a bidding loss with the
 * winner's price. The public static accessors let the anonymous listeners reach this instance's
 * fields and methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流 Ad
 *
 */
public class BaiduFeedAd2 extends BaseAdLoader {

    /**
     * Created once in the constructor for this loader's placement, so every loadAd on this
     * instance requests from the same placement.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * First entry of the latest successful load; null until onNativeLoad gets a non-empty list,
     * and overwritten by each later successful load. showAd's bidding report and onLowerBid skip
     * their SDK calls while it is null.
     */
    private NativeResponse nativeResponse;

    /**
     * Passes all shared state (context, request callback, config, listener, request state,
     * placement) to the base class before the SDK manager is built.
     */
    public BaiduFeedAd2(Context context, BaseAdLoader2 requestCallback, PositionConfigBean.PositionConfigItem config, AdListener3 adListener, AdRequestState requestState, String placementId) {
        super(context, requestCallback, config, adListener, requestState, placementId);
        // Reads the inherited placementId field, so it relies on the base constructor having
        // stored it.
        nativeManager = new BaiduNativeManager(context, this.placementId);
    }

    @Override
    public boolean isEnabled() {
        // Like every method here, the wall-clock time of the work is measured and printed with a
        // decoded suffix only when it exceeds a fixed threshold; the returned value never depends
        // on that check.
        long startTime = System.currentTimeMillis();
        // Whether this loader is enabled is decided entirely by the base class.
        boolean enabled = super.isEnabled();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299828L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Returns FEED unconditionally, whatever the config holds.
        AdSourceType type = AdSourceType.FEED;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299828L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Request parameters come from the base builder and are built fresh for each load.
        RequestParameters parameters = buildRequestParameters().build();
        // The app SID is read from the current global config on every load, so a changed media id
        // takes effect on the next request.
        nativeManager.setAppSid(SdkFacade.getConfig().getMediaId());
        // Results come back through this listener's callbacks, not as a return value, so loadAd
        // can finish before any of them runs.
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                AppLog.info(getLoadTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure: the error is recorded and loadNext
                // moves on. No renderer is created, so adRenderer keeps any earlier value.
                if (list == null || list.size() == 0) {
                    recordLoadFailure(BaiduFeedAd2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    finishEmptyLoad(BaiduFeedAd2.this);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716185299827L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any further responses in the list are ignored.
                setNativeResponse(BaiduFeedAd2.this, list.get(0));
                // The price is stored only when isLoaded() is true. The ad is still wrapped and
                // announced either way, with no ECPM set here otherwise.
                if (isLoaded()) {
                    // The response's ECPM level passes through parsePrice to a double and is then
                    // stored through setEcpm in reportPrice.
                    double price = parsePrice(getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                    reportPrice(BaiduFeedAd2.this, price);
                }
                // The renderer is built with the loader's construction-time context; showAd later
                // swaps in the showing Activity.
                setShowAd(BaiduFeedAd2.this, new BaiduNativeAd(getContext(BaiduFeedAd2.this), getNativeResponse(BaiduFeedAd2.this), getAdCallback(BaiduFeedAd2.this)));
                // The null check and the call use different accessors, but both read the same
                // adListener field.
                if (getAdCallbackForLoad(BaiduFeedAd2.this) != null) {
                    getAdCallbackForLoaded(BaiduFeedAd2.this).onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716185299827L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                long startTime = System.currentTimeMillis();
                // The message is the numeric code, a decoded separator and the SDK text joined
                // together; code 40000 with text "x" gives a string that starts with "40000" and
                // ends with "x".
                String errorMsg = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(getNativeFailTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // The error is recorded before loadNext starts the next source, the same order as
                // in the no-ad and empty-list paths.
                recordNativeFailure(BaiduFeedAd2.this, errorMsg);
                finishWithFailure(BaiduFeedAd2.this);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716185299828L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                long startTime = System.currentTimeMillis();
                // Handled like onNativeFail, only through a different record helper; both end in
                // the instance recordLoadFailure and in loadNext.
                String errorMsg = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(getNoAdTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                recordNoAdFailure(BaiduFeedAd2.this, errorMsg);
                finishNoAd(BaiduFeedAd2.this);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716185299828L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                // Video download outcomes are only logged; they change no load state and notify no
                // listener.
                AppLog.error(getVideoFailTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716185299828L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                AppLog.info(getVideoSuccessTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716185299828L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                // Landing-page close is logged under the same logTag as every other callback here.
                AppLog.info(getAdId(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // onAdClosed is forwarded only when a listener is set; with no listener the close
                // is just logged.
                if (getAdCallbackForNullCheck(BaiduFeedAd2.this) != null) {
                    getAdCallbackForClose(BaiduFeedAd2.this).onAdClosed();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716185299828L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299828L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Without a renderer (no successful load yet) the listener wiring is skipped, but
        // biddingState and showLoadedAd below still run.
        if (adRenderer != null) {
            // Rebinds the renderer to the showing Activity in place of the context it got at load
            // time.
            if (adRenderer instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adRenderer).setContext(activity);
            }
            // The composite listener forwards events to adListener and adds the bidding-win report
            // once the ad is shown.
            adRenderer.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShown() {
                    long startTime = System.currentTimeMillis();
                    super.onAdShown();
                    // A win is reported only when the ad is actually shown, isLoaded() holds and a
                    // response exists. biddingSuccess receives the same ECPM level that was parsed
                    // for the price on load.
                    if (BaiduFeedAd2.this.isLoaded() && getNativeResponse(BaiduFeedAd2.this) != null) {
                        AppLog.debugSplit(getBidWinTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.this.getRequestState().getCallback() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(BaiduFeedAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                        getNativeResponse(BaiduFeedAd2.this).biddingSuccess(getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                    }
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716185299828L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Set before showLoadedAd so the base class sees the new bidding state when it shows the
        // ad.
        biddingState = 2;
        showLoadedAd();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299828L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object createAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field of the SDK response by reflection, named by a decoded string. Any
        // reflection failure propagates through the throws Throwable clause, and nothing here
        // checks that a load has succeeded first.
        Object adObject = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299828L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    public void onLowerBid(AdLoader other) {
        long startTime = System.currentTimeMillis();
        // Base handling runs first; the SDK loss report follows only if this loader holds a
        // response.
        super.onLowerBid(other);
        if (nativeResponse != null) {
            // The winner's price string from getPriceState and the status map built from the
            // winning loader `other` are passed together to biddingFail.
            String winEcpm = getPriceState();
            HashMap extendInfoMap = buildStatusMap(other);
            // The debug line carries the request-state callback, the placement, the winning price
            // and the map, in the same order as the bid-win log in showAd.
            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestState().getCallback() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + extendInfoMap.toString());
            nativeResponse.biddingFail(winEcpm, extendInfoMap);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299828L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 供匿名内部类使用的静态访问方法
    public static String getAdId(BaiduFeedAd2 adLoader) {
        long startTime = System.currentTimeMillis();
        // Returns logTag, as do getVideoFailTag, getLoadTag, getNoAdTag, getNativeFailTag,
        // getVideoSuccessTag and getBidWinTag, so all callback logs share one tag.
        String result = adLoader.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299828L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * recordNoAdFailure, the static recordLoadFailure and recordNativeFailure all forward to the
     * same instance recordLoadFailure.
     */
    public static void recordNoAdFailure(BaiduFeedAd2 adLoader, String errorMsg) {
        long startTime = System.currentTimeMillis();
        adLoader.recordLoadFailure(errorMsg);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299828L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same logTag as the other tag accessors, used by the video-failure callback.
     */
    public static String getVideoFailTag(BaiduFeedAd2 adLoader) {
        long startTime = System.currentTimeMillis();
        String result = adLoader.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299828L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * This static overload takes the loader explicitly; the inner call has one argument, so it
     * resolves to the instance recordLoadFailure(String).
     */
    public static void recordLoadFailure(BaiduFeedAd2 adLoader, String errorMsg) {
        long startTime = System.currentTimeMillis();
        adLoader.recordLoadFailure(errorMsg);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299828L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getAdCallback, getAdCallbackForClose, getAdCallbackForLoad, getAdCallbackForLoaded and
     * getAdCallbackForNullCheck all return the same adListener field, which may be null.
     */
    public static AdListener3 getAdCallback(BaiduFeedAd2 adLoader) {
        long startTime = System.currentTimeMillis();
        AdListener3 callback = adLoader.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299828L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * The caller passes a primitive double, which is boxed to Double here before setEcpm receives
     * it.
     */
    public static void reportPrice(BaiduFeedAd2 adLoader, Double price) {
        long startTime = System.currentTimeMillis();
        adLoader.setEcpm(price);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299828L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag for the onNativeLoad log; the same value as every other tag accessor.
     */
    public static String getLoadTag(BaiduFeedAd2 adLoader) {
        long startTime = System.currentTimeMillis();
        String result = adLoader.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299828L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getAdCallbackForClose(BaiduFeedAd2 adLoader) {
        long startTime = System.currentTimeMillis();
        AdListener3 callback = adLoader.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299828L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * finishWithFailure, finishNoAd and finishEmptyLoad each only call loadNext, so every failure
     * path hands off to the next source the same way.
     */
    public static void finishWithFailure(BaiduFeedAd2 adLoader) {
        long startTime = System.currentTimeMillis();
        adLoader.loadNext();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299828L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getAdCallbackForLoad(BaiduFeedAd2 adLoader) {
        long startTime = System.currentTimeMillis();
        AdListener3 callback = adLoader.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299828L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdListener3 getAdCallbackForLoaded(BaiduFeedAd2 adLoader) {
        long startTime = System.currentTimeMillis();
        AdListener3 callback = adLoader.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299828L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdListener3 getAdCallbackForNullCheck(BaiduFeedAd2 adLoader) {
        long startTime = System.currentTimeMillis();
        AdListener3 callback = adLoader.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299828L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the construction-time context that onNativeLoad uses to build the renderer.
     */
    public static Context getContext(BaiduFeedAd2 adLoader) {
        long startTime = System.currentTimeMillis();
        Context context = adLoader.context;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299828L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Tag for the onNoAd error log; the same logTag again.
     */
    public static String getNoAdTag(BaiduFeedAd2 adLoader) {
        long startTime = System.currentTimeMillis();
        String result = adLoader.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299828L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void finishNoAd(BaiduFeedAd2 adLoader) {
        long startTime = System.currentTimeMillis();
        adLoader.loadNext();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299828L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag for the onNativeFail error log; the same logTag again.
     */
    public static String getNativeFailTag(BaiduFeedAd2 adLoader) {
        long startTime = System.currentTimeMillis();
        String result = adLoader.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299828L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored response for chaining; onNativeLoad ignores the return value and re-reads
     * the field through getNativeResponse.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd2 adLoader, NativeResponse response) {
        long startTime = System.currentTimeMillis();
        adLoader.nativeResponse = response;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299828L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Used by onNativeFail; it ends in the same instance recordLoadFailure as the other two record
     * helpers.
     */
    public static void recordNativeFailure(BaiduFeedAd2 adLoader, String errorMsg) {
        long startTime = System.currentTimeMillis();
        adLoader.recordLoadFailure(errorMsg);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299828L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag for the video-download-success log; identical to the other tag accessors.
     */
    public static String getVideoSuccessTag(BaiduFeedAd2 adLoader) {
        long startTime = System.currentTimeMillis();
        String result = adLoader.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299828L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the renderer that showAd later rebinds and wires; returns it for chaining, which
     * onNativeLoad does not use.
     */
    public static NativeAdBase setShowAd(BaiduFeedAd2 adLoader, NativeAdBase ad) {
        long startTime = System.currentTimeMillis();
        adLoader.adRenderer = ad;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299828L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Tag for the bid-win debug log in onAdShown; the same logTag as the others.
     */
    public static String getBidWinTag(BaiduFeedAd2 adLoader) {
        long startTime = System.currentTimeMillis();
        String result = adLoader.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299828L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Used on the empty-list path and, like the other finish helpers, only calls loadNext.
     */
    public static void finishEmptyLoad(BaiduFeedAd2 adLoader) {
        long startTime = System.currentTimeMillis();
        adLoader.loadNext();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299828L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until the first successful load, which is why onAdShown checks it before use.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd2 adLoader) {
        long startTime = System.currentTimeMillis();
        NativeResponse response = adLoader.nativeResponse;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299828L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Returns the inherited placementId, the same value the manager was built with, for the
     * bid-win log.
     */
    public static String getPlacementId(BaiduFeedAd2 adLoader) {
        long startTime = System.currentTimeMillis();
        String placementId = adLoader.placementId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299828L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }
}
