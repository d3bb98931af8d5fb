/*
 * Loads and shows one interstitial express ad from the TTAdNative SDK as a single bidding source.
 * startRequest builds an AdSlot and asks the SDK to load. The first returned ad is stored, given
 * download and interaction listeners, and rendered. Only a successful render reports "loaded" to
 * the inherited listener, while a load error, an empty result or a render failure calls loadNext
 * instead. showAd later reuses the stored ad and interaction listener to display it in an
 * Activity, and destroy releases it. The static accessors let the anonymous callbacks read and
 * write this instance's fields and the inherited listener and log tag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class TtInteractionAd extends AbstractBiddingAdLoader {
    /**
     * First ad from the latest successful load. It is written in onNativeExpressAdLoad and read by
     * showAd and fetchExtraJson. It is null before any successful load and again after destroy.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Created on each successful load and kept so that showAd can reattach the same callbacks
     * before displaying.
     */
    private TTNativeExpressAd.AdInteractionListener interactionListener;
    /**
     * Copied from the config item once at construction. Its only use is choosing the express view
     * height in calcExpressHeight.
     */
    private int adStyle;

    public TtInteractionAd(Context context, BaseAdLoader2 adLoader2, PositionConfigBean.PositionConfigItem configItem, AdListener3 adListener, AdRequestState requestState, String label) {
        super(context, adLoader2, configItem, adListener, requestState, label);
        this.adStyle = configItem.getAdStyle();
    }

    @Override
    public void startRequest() {
        // Every method here records a start time and at its end prints the elapsed time only when
        // it exceeds the fixed constant. This bookkeeping never changes a return value or a
        // callback.
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot adSlot = buildInteractionAdSlot();
        // Loading is asynchronous: startRequest returns right after this call, and the outcome
        // arrives later through one of the two callbacks below.
        getAdNative().loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // The code and message are logged and then recorded as the failure reason before
                // loadNext runs, so the failure is stored before the next source is tried.
                AppLog.error(TtInteractionAd.getErrorLogTag(TtInteractionAd.this), StringDecoder.decode(new byte[0], new byte[0]) + code + StringDecoder.decode(new byte[0], new byte[0]) + message);
                TtInteractionAd.notifyLoadFailed(TtInteractionAd.this, code + StringDecoder.decode(new byte[0], new byte[0]) + message);
                TtInteractionAd.notifyLoadError(TtInteractionAd.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716185298894L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty list counts as no fill. Unlike onError, no failure reason is
                // recorded here and control goes straight to loadNext.
                if (list == null || list.size() == 0) {
                    TtInteractionAd.notifyNoAd(TtInteractionAd.this);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1716185298894L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return;
                }
                // Only the first ad is used, matching setAdCount(1). Its media extra info goes to
                // applyExtrasMap before any listener or render step.
                TtInteractionAd.setExpressAd(TtInteractionAd.this, list.get(0));
                TtInteractionAd.this.applyExtrasMap(TtInteractionAd.getExpressAd(TtInteractionAd.this).getMediaExtraInfo());
                // A download listener bound to this loader is set here and set again in showAd, so
                // it stays attached for display.
                TtInteractionAd.getExpressAd(TtInteractionAd.this).setDownloadListener(new AdDownloadListener(TtInteractionAd.this));
                // The listener is stored in a field, not only passed to the ad, so showAd can
                // attach the same instance later.
                TtInteractionAd.setInteractionListener(TtInteractionAd.this, new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // A render failure logs only the SDK message. It then advances to the next
                        // source without calling recordLoadFailure.
                        AppLog.error(TtInteractionAd.getRenderFailLogTag(TtInteractionAd.this), StringDecoder.decode(new byte[0], new byte[0]) + msg);
                        TtInteractionAd.notifyRenderError(TtInteractionAd.this);
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1716185298893L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // "Loaded" is reported only after rendering succeeds, not when the raw ad
                        // arrives. The null check and the call read the same inherited listener
                        // field through two accessors, so a missing listener skips the report.
                        if (TtInteractionAd.getLoadCallback(TtInteractionAd.this) != null) {
                            TtInteractionAd.getLoadCallbackRef(TtInteractionAd.this).onAdLoaded();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1716185298893L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.info(TtInteractionAd.getShowLogTag(TtInteractionAd.this), StringDecoder.decode(new byte[0], new byte[0]));
                        // Both accessors return the same listener field, so the check guards
                        // exactly the object that receives onAdShown.
                        if (TtInteractionAd.getShowCallback(TtInteractionAd.this) != null) {
                            TtInteractionAd.getShowCallbackRef(TtInteractionAd.this).onAdShown();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1716185298893L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.info(TtInteractionAd.getClickLogTag(TtInteractionAd.this), StringDecoder.decode(new byte[0], new byte[0]));
                        // Same pattern as the show callback: a null listener means the click is
                        // only logged.
                        if (TtInteractionAd.getClickCallbackRef(TtInteractionAd.this) != null) {
                            TtInteractionAd.getClickCallback(TtInteractionAd.this).onAdClicked();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1716185298893L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.info(TtInteractionAd.getDismissLogTag(TtInteractionAd.this), StringDecoder.decode(new byte[0], new byte[0]));
                        // Dismissal of the ad is forwarded to the listener as onAdClosed.
                        if (TtInteractionAd.getCloseCallback(TtInteractionAd.this) != null) {
                            TtInteractionAd.getCloseCallbackRef(TtInteractionAd.this).onAdClosed();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1716185298893L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }
                });
                // The interaction listener is attached before render, because render is what
                // triggers onRenderSuccess or onRenderFail on it.
                TtInteractionAd.getExpressAd(TtInteractionAd.this).setExpressInteractionListener(TtInteractionAd.getInteractionListener(TtInteractionAd.this));
                // Rendering drives the rest of the load flow. Only its success callback reports
                // the ad as loaded.
                TtInteractionAd.getExpressAd(TtInteractionAd.this).render();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1716185298894L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no loaded ad (not yet loaded, or destroyed) or a null Activity, showAd does nothing
        // and fires no callback.
        if (this.expressAd != null && activity != null) {
            // Each show creates a fresh download listener and reattaches the stored interaction
            // listener before display.
            this.expressAd.setDownloadListener(new AdDownloadListener(this));
            this.expressAd.setExpressInteractionListener(this.interactionListener);
            this.expressAd.showInteractionExpressAd(activity);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    private AdSlot buildInteractionAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        // Width is fixed at 350 and height comes from calcExpressHeight(350). For example, style
        // 53 gives 525 and an unknown style gives 0. One ad is requested, and the image size is
        // 640 by 320.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize((float) 350, (float) calcExpressHeight(350)).setImageAcceptedSize(640, 320);
        // Bid markup is added only when it is non-empty. A null or empty adMarkup yields a plain
        // slot without it.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            builder.withBid(this.adMarkup);
        }
        // The inherited hook may add further options to the builder. It must run before build,
        // because the AdSlot is fixed once built.
        configureSlotBuilder(builder);
        AdSlot adSlot = builder.build();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adSlot;
    }

    /**
     * Maps adStyle to a height for the given width. Integer division truncates before the
     * multiply, so results are rounded down. With width 350: 52 gives 350, 53 gives 525, 54 gives
     * 232, and any other style gives 0.
     */
    private int calcExpressHeight(int width) {
        long currentTimeMillis = System.currentTimeMillis();
        int style = this.adStyle;
        if (style == 52) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716185298894L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return width;
        } else if (style == 53) {
            // Width 350: 350 / 2 = 175, then 175 * 3 = 525, a width-to-height ratio of 2:3.
            int halfWidth = width / 2;
            int height = halfWidth * 3;
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716185298894L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return height;
        } else if (style != 54) {
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1716185298894L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return 0;
        } else {
            // Width 350: 350 / 3 truncates to 116, then 116 * 2 = 232. This is 232 and not 233,
            // because the division happens first.
            int thirdWidth = width / 3;
            int height = thirdWidth * 2;
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1716185298894L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return height;
        }
    }

    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // A fresh slot is built with the same settings the load uses, so the token matches the
        // later request. If adMarkup is already set, that slot also carries it.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildInteractionAdSlot(), true, 2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return biddingToken;
    }

    @Override
    public Object createAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the ad's internal JSON from fetchExtraJson unchanged. Any exception from the
        // reflection step propagates to the caller.
        JSONObject fetchExtraJson = fetchExtraJson();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return fetchExtraJson;
    }

    // Reads the SDK ad's internal JSON data through reflection.
    public JSONObject fetchExtraJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // getDeclaredField looks only at the exact runtime class of expressAd, not its
        // superclasses. A missing field throws NoSuchFieldException, and setAccessible is needed
        // because the field may be private.
        Field declaredField = this.expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[0], new byte[0]));
        declaredField.setAccessible(true);
        Object sdkAd = declaredField.get(this.expressAd);
        // Calls a no-argument method declared on the inner object's own class. The result is cast
        // to JSONObject on return, so any other type throws ClassCastException.
        Object json = sdkAd.getClass().getDeclaredMethod(StringDecoder.decode(new byte[0], new byte[0]), new Class[0]).invoke(sdkAd, new Object[0]);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return (JSONObject) json;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent is torn down first, then the SDK ad is released. Nulling the field makes
        // later showAd calls no-ops and makes fetchExtraJson throw.
        super.destroy();
        if (this.expressAd != null) {
            this.expressAd.destroy();
            this.expressAd = null;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns the inherited listener field. getLoadCallback, getShowCallback, getShowCallbackRef,
     * getClickCallback, getClickCallbackRef and getCloseCallback/Ref all return this same field.
     */
    public static AdListener3 getLoadCallbackRef(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = ttInteractionAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return listener;
    }

    public static AdListener3 getCloseCallbackRef(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = ttInteractionAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return listener;
    }

    /**
     * Returns the inherited logTag. Every log tag accessor in this class returns that same field.
     */
    public static String getClickLogTag(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String adLogTag = ttInteractionAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adLogTag;
    }

    /**
     * Reads the field at call time, so a callback that runs after destroy would get null.
     */
    public static TTNativeExpressAd getExpressAd(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        TTNativeExpressAd expressAd = ttInteractionAd.expressAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return expressAd;
    }

    public static AdListener3 getShowCallback(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = ttInteractionAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return listener;
    }

    public static String getErrorLogTag(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String adLogTag = ttInteractionAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adLogTag;
    }

    public static AdListener3 getClickCallbackRef(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = ttInteractionAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return listener;
    }

    public static AdListener3 getClickCallback(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = ttInteractionAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return listener;
    }

    public static String getShowLogTag(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String adLogTag = ttInteractionAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adLogTag;
    }

    public static String getRenderFailLogTag(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String adLogTag = ttInteractionAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adLogTag;
    }

    /**
     * Returns whatever the last successful load stored, or null before any load.
     */
    public static TTNativeExpressAd.AdInteractionListener getInteractionListener(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        TTNativeExpressAd.AdInteractionListener adInteractionListener = ttInteractionAd.interactionListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adInteractionListener;
    }

    public static String getDismissLogTag(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String adLogTag = ttInteractionAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adLogTag;
    }

    public static AdListener3 getLoadCallback(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = ttInteractionAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return listener;
    }

    public static AdListener3 getShowCallbackRef(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = ttInteractionAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return listener;
    }

    /**
     * Assigns the field and returns the assigned value.
     */
    public static TTNativeExpressAd setExpressAd(TtInteractionAd ttInteractionAd, TTNativeExpressAd expressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ttInteractionAd.expressAd = expressAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return expressAd;
    }

    /**
     * Load errors, empty results and render failures all end in loadNext through this and the two
     * similar helpers below.
     */
    public static void notifyLoadError(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ttInteractionAd.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static AdListener3 getCloseCallback(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = ttInteractionAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return listener;
    }

    /**
     * Assigns the field and returns the assigned listener.
     */
    public static TTNativeExpressAd.AdInteractionListener setInteractionListener(TtInteractionAd ttInteractionAd, TTNativeExpressAd.AdInteractionListener adInteractionListener) {
        long currentTimeMillis = System.currentTimeMillis();
        ttInteractionAd.interactionListener = adInteractionListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adInteractionListener;
    }

    public static void notifyNoAd(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ttInteractionAd.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * The reason is built in onError as the error code, a separator and the message. It is
     * recorded before loadNext is called.
     */
    public static void notifyLoadFailed(TtInteractionAd ttInteractionAd, String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        ttInteractionAd.recordLoadFailure(reason);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Render failures take the same path as load errors, but no failure reason is recorded first.
     */
    public static void notifyRenderError(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ttInteractionAd.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
