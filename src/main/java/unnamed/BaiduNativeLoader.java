/*
 * Requests one feed ad through BaiduNativeManager for the configured slot, picks a renderer for
 * the first response returned, and reports bidding results back to that response. loadAd builds
 * the request, sized to the container width when one is known, and registers a FeedAdListener. On
 * failure or an empty result, its callbacks record a reason and call loadNext. On success they
 * store the response, set the eCPM price, choose a video or plain renderer and notify the
 * listener. showAd expects a finished load so that adRenderer is set, and wraps the listener to
 * report a bidding win on show, while onLowerBid reports a loss. The static helpers let the
 * anonymous callbacks reach fields and methods not declared here, and nativeResponse plus
 * adRenderer carry state from the callbacks to later calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流
 */
public class BaiduNativeLoader extends BaseAdLoader {

    /**
     * Built once in the constructor and reused by every loadAd call, so each request uses the same
     * slot binding.
     */
    private BaiduNativeManager nativeManager;
    /**
     * Holds the first response from the latest successful onNativeLoad. It stays null until then,
     * and the failure callbacks never reset it. showAd, createAdObject and onLowerBid all read it.
     */
    private NativeResponse nativeResponse;

    public BaiduNativeLoader(Context context,
                             BaseAdLoader2 adLoader,
                             PositionConfigBean.PositionConfigItem config,
                             AdListener3 adListener,
                             AdRequestState requestState,
                             String slotId) {
        super(context, adLoader, config, adListener, requestState, slotId);
        // this.slotId is read only after super(...) has run, so the manager is bound to whatever
        // value the base constructor stored for the slot.
        this.nativeManager = new BaiduNativeManager(context, this.slotId);
    }

    /**
     * Used by onNoAd to store the combined code and message through recordLoadFailure.
     * setLoadFailReason and setLoadFailMessage do the same thing for the other failure paths.
     */
    public static void setFailReason(BaiduNativeLoader loader, String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.recordLoadFailure(reason);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared logTag field, used by onNativeFail for its error log. Every log-tag
     * getter in this class returns this same field, so renaming one changes nothing in the output.
     */
    public static String getLogTag(BaiduNativeLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Supplies the tag for the onNoAd error log.
     */
    public static String getNoAdLogTag(BaiduNativeLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Records the fixed reason used when onNativeLoad delivers a null or empty list.
     */
    public static void setLoadFailReason(BaiduNativeLoader loader, String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.recordLoadFailure(reason);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the tag logged when a style 37 video response is chosen.
     */
    public static String getVideoLogTag(BaiduNativeLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Reads the stored response, which can be null before the first successful load. The callbacks
     * call it only after setNativeResponse has stored a non-null list element.
     */
    public static NativeResponse getNativeResponse(BaiduNativeLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse nativeResponse = loader.nativeResponse;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Supplies the tag logged when a non-video response gets the plain renderer.
     */
    public static String getRenderLogTag(BaiduNativeLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Supplies the tag logged on entry to onNativeLoad, before the list is checked.
     */
    public static String getLoadLogTag(BaiduNativeLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Supplies the tag logged when video material finishes downloading.
     */
    public static String getVideoDownloadLogTag(BaiduNativeLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used only for the null check before onAdLoaded is called. getAdListenerForSuccess returns
     * the same field for the call itself.
     */
    public static AdListener3 getAdListener(BaiduNativeLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Stores the video renderer in the inherited adRenderer and returns the same object. showAd
     * later looks for this type to hand it the resumed Activity.
     */
    public static NativeAdBase setRenderer(BaiduNativeLoader loader, NativeAdBase renderer) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.adRenderer = renderer;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return renderer;
    }

    /**
     * Returns the constructor's context, which is given to BaiduNativeAd3 at load time. showAd
     * replaces it with the resumed Activity before showing.
     */
    public static Context getContext(BaiduNativeLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = loader.context;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Moves on through loadNext after onNoAd has recorded its reason.
     */
    public static void onLoadFailed(BaiduNativeLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the parsed eCPM to setEcpmPrice. The double computed in onNativeLoad is autoboxed to
     * Double here.
     */
    public static void reportBidPrice(BaiduNativeLoader loader, Double price) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.setEcpmPrice(price);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener that receives onAdLoaded once a renderer has been chosen.
     */
    public static AdListener3 getAdListenerForSuccess(BaiduNativeLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the listener handed to the video renderer BaiduNativeAd3.
     */
    public static AdListener3 getListenerForVideo(BaiduNativeLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used by onNativeFail to record its combined code and message before loadNext runs.
     */
    public static void setLoadFailMessage(BaiduNativeLoader loader, String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.recordLoadFailure(reason);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the non-video BaiduNativeAd2 renderer in the same adRenderer field as setRenderer, so
     * only the renderer from the latest load remains.
     */
    public static NativeAdBase setFallbackRenderer(BaiduNativeLoader loader, NativeAdBase renderer) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.adRenderer = renderer;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return renderer;
    }

    /**
     * Supplies the slot id included in the bidding-win log in showAd.
     */
    public static String getSlotId(BaiduNativeLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotId = loader.slotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Returns the listener handed to the plain renderer BaiduNativeAd2.
     */
    public static AdListener3 getAdListenerForCallback(BaiduNativeLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Calls loadNext once onNativeFail has recorded its failure.
     */
    public static void onFailureHandled(BaiduNativeLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites any response from an earlier load and returns the new one.
     */
    public static NativeResponse setNativeResponse(BaiduNativeLoader loader, NativeResponse nativeResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.nativeResponse = nativeResponse;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Supplies the tag logged when video material fails to download.
     */
    public static String getVideoErrorLogTag(BaiduNativeLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Calls loadNext after an empty or null response list has been recorded as a failure.
     */
    public static void onLoadEmpty(BaiduNativeLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the tag for the bidding-win log written when the ad is shown.
     */
    public static String getBidWinLogTag(BaiduNativeLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Supplies the tag logged when the landing page closes.
     */
    public static String getLpClosedLogTag(BaiduNativeLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    @Override
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean enabled = super.isEnabled();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Override
    public AdSourceType getSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class supplies the builder, and this method only adds a width before building
        // it.
        RequestParameters.Builder builder = buildRequestParameters();
        AdRequestState state = requestState;
        ViewGroup container;
        // The width falls back to 0 when there is no request state or container. It is also 0 when
        // the container has not been laid out yet, since an Android view reports width 0 before
        // layout.
        int containerWidth = state != null && (container = state.getContainer()) != null ? container.getWidth() : 0;
        // Only a positive width is set. For example, a 1080 px container sends width 1080, while 0
        // leaves the builder's default.
        if (containerWidth > 0) {
            builder.setWidth(containerWidth);
        }
        // The app id is read from the global config on every load and set just before the request,
        // so a config change applies to the next load.
        nativeManager.setAppSid(SdkFacade.getConfig().getMediaId());
        // Each callback in this listener uses the static helpers with BaiduNativeLoader.this to
        // reach loader state.
        nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(getLpClosedLogTag(BaiduNativeLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716185299838L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int reason, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // Joins the numeric code and the SDK message with a fixed separator. For code 3
                // and message "m", the text is "3", then the separator, then "m".
                String result = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(getLogTag(BaiduNativeLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                setLoadFailMessage(BaiduNativeLoader.this, result);
                onFailureHandled(BaiduNativeLoader.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716185299838L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponses) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(getLoadLogTag(BaiduNativeLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is treated as a failure: a fixed reason is recorded and
                // loadNext is called, and onAdLoaded is not called.
                if (nativeResponses == null || nativeResponses.isEmpty()) {
                    setLoadFailReason(BaiduNativeLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    onLoadEmpty(BaiduNativeLoader.this);
                } else {
                    // Only the first response is kept, and any further responses in the list are
                    // ignored.
                    setNativeResponse(BaiduNativeLoader.this, nativeResponses.get(0));
                    // The price is parsed and reported only when the base class's isLoaded() is
                    // true. Otherwise setEcpmPrice is not called for this load.
                    if (BaiduNativeLoader.this.isLoaded()) {
                        // getECPMLevel returns a string, and parsePrice turns it into the double
                        // passed on to setEcpmPrice.
                        double bidPrice = parsePrice(getNativeResponse(BaiduNativeLoader.this).getECPMLevel());
                        reportBidPrice(BaiduNativeLoader.this, bidPrice);
                    }
                    // style 37 carries video material that is preloaded here
                    if (getNativeResponse(BaiduNativeLoader.this).getStyleType() == 37) {
                        AppLog.info(getVideoLogTag(BaiduNativeLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The video renderer takes the context as well as the response and
                        // listener. The cast below relies on style 37 responses being
                        // XAdNativeResponse, and any other type would throw ClassCastException.
                        setRenderer(BaiduNativeLoader.this,
                                new BaiduNativeAd3(getContext(BaiduNativeLoader.this),
                                        getNativeResponse(BaiduNativeLoader.this),
                                        getListenerForVideo(BaiduNativeLoader.this)));
                        ((XAdNativeResponse) getNativeResponse(BaiduNativeLoader.this)).preloadVideoMaterial();
                    } else {
                        // Every style other than 37 uses BaiduNativeAd2, which receives no
                        // context.
                        AppLog.info(getRenderLogTag(BaiduNativeLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        setFallbackRenderer(BaiduNativeLoader.this,
                                new BaiduNativeAd2(getNativeResponse(BaiduNativeLoader.this), getAdListenerForCallback(BaiduNativeLoader.this)));
                    }
                    // Both getters return the same adListener field, so a null listener just skips
                    // the success notice while the renderer stays stored.
                    if (getAdListener(BaiduNativeLoader.this) != null) {
                        getAdListenerForSuccess(BaiduNativeLoader.this).onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716185299838L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int reason, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                String result = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(getNoAdLogTag(BaiduNativeLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                setFailReason(BaiduNativeLoader.this, result);
                onLoadFailed(BaiduNativeLoader.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716185299838L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(getVideoErrorLogTag(BaiduNativeLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716185299838L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(getVideoDownloadLogTag(BaiduNativeLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716185299838L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity resumedActivity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.adRenderer != null) {
            // Only the video renderer is switched to the resumed Activity. The plain renderer was
            // built without any context.
            if (this.adRenderer instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) this.adRenderer).setContext(resumedActivity);
            }
            // The wrapper is installed before showLoadedAd so the shown event passes through it.
            // super.onAdShown forwards to the original listener before any bidding work.
            this.adRenderer.setAdListener(new CompositeAdListener(adListener, null) {

                @Override
                public void onAdShown() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdShown();
                    // The item won the bidding.
                    if (BaiduNativeLoader.this.isLoaded() && getNativeResponse(BaiduNativeLoader.this) != null) {
                        // Logs the ad key, slot id and eCPM level of the response that is about to
                        // be reported as the winner.
                        AppLog.debugSplit(getBidWinLogTag(BaiduNativeLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{})
                                + BaiduNativeLoader.this.getAdSource().getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getSlotId(BaiduNativeLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getNativeResponse(BaiduNativeLoader.this).getECPMLevel());
                        // The response's own eCPM level is passed back as the winning price.
                        getNativeResponse(BaiduNativeLoader.this).biddingSuccess(getNativeResponse(BaiduNativeLoader.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716185299839L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

            });
        }
        // Runs whether or not a renderer exists, so what happens without one depends on the base
        // class.
        showLoadedAd();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object createAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object adObject = ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    public void onLowerBid(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onLowerBid(loader);
        // With no stored response, nothing is reported to the SDK; only the base handling has run.
        if (nativeResponse != null) {
            // The price state and status map come from the base class, and the map is built from
            // the loader that won.
            String price = getPriceState();
            HashMap maps = buildStatusMap(loader);
            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getAdSource().getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + maps.toString());
            // biddingFail receives the same price and map that were just logged, so the log line
            // matches what the SDK was told.
            nativeResponse.biddingFail(price, maps);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299839L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
