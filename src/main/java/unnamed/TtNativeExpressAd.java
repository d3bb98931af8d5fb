/*
 * Loads a single Pangle express draw-feed ad for a bidding slot, renders it, and places its view
 * in the request's container. startRequest builds an AdSlot sized to the container, falling back
 * to the screen size, and asks the SDK to load it. The first returned ad gets download and
 * interaction listeners and is then rendered. Render success is reported to the shared adListener
 * as "loaded"; load errors, empty results and render failures hand control to loadNext. The static
 * helpers let the anonymous SDK callbacks reach the loader's listener, log tag and failure
 * reporting.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Holds the loaded SDK ad in expressAd between the load callback, showAd, createAdObject and
 * destroy, so those calls only act after a successful load.
 */
public class TtNativeExpressAd extends AbstractBiddingAdLoader {

    /**
     * Set only from the first element of a non-empty load result and cleared in destroy; showAd
     * and extractExtraJson act on whatever ad it holds at call time.
     */
    public TTNativeExpressAd expressAd;

    public TtNativeExpressAd(Context context, BaseAdLoader2 factory, PositionConfigBean.PositionConfigItem item, AdListener3 listener,
                             AdRequestState requestState, String codeId) {
        super(context, factory, item, listener, requestState, codeId);
    }

    /**
     * Called from the load onError callback after reportError, so the failure is recorded before
     * the next source is tried.
     */
    public static void cleanupAfterError(TtNativeExpressAd ad) {
        long a0 = System.currentTimeMillis();
        ad.loadNext();
        long a1 = System.currentTimeMillis();
        if (a1 - a0 > 1716185298899L) {
            System.out.println(a1 - a0 + SufDcd.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used as the null check before onAdLoaded; getListenerForLoaded then reads the same field
     * again for the call.
     */
    public static AdListener3 getListenerForRender(TtNativeExpressAd ad) {
        long a0 = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long a1 = System.currentTimeMillis();
        if (a1 - a0 > 1716185298899L) {
            System.out.println(a1 - a0 + SufDcd.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null-check half of the show callback; getListenerForShowEvent performs the second read used
     * for the call.
     */
    public static AdListener3 getListenerForShow(TtNativeExpressAd ad) {
        long a0 = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long a1 = System.currentTimeMillis();
        if (a1 - a0 > 1716185298899L) {
            System.out.println(a1 - a0 + SufDcd.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Tag for load-error logging; getRenderLogTag reads the same field for render-failure logging.
     */
    public static String getLogTag(TtNativeExpressAd ad) {
        long a0 = System.currentTimeMillis();
        String tag = ad.logTag;
        long a1 = System.currentTimeMillis();
        if (a1 - a0 > 1716185298899L) {
            System.out.println(a1 - a0 + SufDcd.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Records a load failure in the form "code + separator + msg", built by onError.
     */
    public static void reportError(TtNativeExpressAd ad, String message) {
        long a0 = System.currentTimeMillis();
        ad.recordLoadFailure(message);
        long a1 = System.currentTimeMillis();
        if (a1 - a0 > 1716185298899L) {
            System.out.println(a1 - a0 + SufDcd.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Second read of adListener, used to invoke onAdLoaded after getListenerForRender's null
     * check.
     */
    public static AdListener3 getListenerForLoaded(TtNativeExpressAd ad) {
        long a0 = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long a1 = System.currentTimeMillis();
        if (a1 - a0 > 1716185298899L) {
            System.out.println(a1 - a0 + SufDcd.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Records a render failure. It runs after cleanupAfterRenderFail, the reverse of the
     * load-error order.
     */
    public static void reportRenderError(TtNativeExpressAd ad, String message) {
        long a0 = System.currentTimeMillis();
        ad.recordLoadFailure(message);
        long a1 = System.currentTimeMillis();
        if (a1 - a0 > 1716185298899L) {
            System.out.println(a1 - a0 + SufDcd.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles a null or empty load result by going straight to loadNext, without recording a
     * failure message.
     */
    public static void cleanupAfterEmpty(TtNativeExpressAd ad) {
        long a0 = System.currentTimeMillis();
        ad.loadNext();
        long a1 = System.currentTimeMillis();
        if (a1 - a0 > 1716185298899L) {
            System.out.println(a1 - a0 + SufDcd.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log tag for render failures, read from the same field as getLogTag.
     */
    public static String getRenderLogTag(TtNativeExpressAd ad) {
        long a0 = System.currentTimeMillis();
        String tag = ad.logTag;
        long a1 = System.currentTimeMillis();
        if (a1 - a0 > 1716185298899L) {
            System.out.println(a1 - a0 + SufDcd.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Provides the listener that receives onAdShown once getListenerForShow has confirmed it is
     * non-null.
     */
    public static AdListener3 getListenerForShowEvent(TtNativeExpressAd ad) {
        long a0 = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long a1 = System.currentTimeMillis();
        if (a1 - a0 > 1716185298899L) {
            System.out.println(a1 - a0 + SufDcd.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Provides the listener that receives onAdClicked after the getListenerForClick null check.
     */
    public static AdListener3 getListenerForClickEvent(TtNativeExpressAd ad) {
        long a0 = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long a1 = System.currentTimeMillis();
        if (a1 - a0 > 1716185298899L) {
            System.out.println(a1 - a0 + SufDcd.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Moves to the next source after a render failure. In onRenderFail this runs before
     * reportRenderError records the message.
     */
    public static void cleanupAfterRenderFail(TtNativeExpressAd ad) {
        long a0 = System.currentTimeMillis();
        ad.loadNext();
        long a1 = System.currentTimeMillis();
        if (a1 - a0 > 1716185298899L) {
            System.out.println(a1 - a0 + SufDcd.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the slot used by both getBidToken and startRequest, so the bid token and the load
     * describe the same code id and size. The size is the app screen size unless the container
     * already has both dimensions positive. For example, a container laid out at 1080x0 keeps the
     * screen size, while one at 1080x600 uses 1080x600.
     */
    private AdSlot buildExpressAdSlot() {
        long a0 = System.currentTimeMillis();
        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();
        if (requestState != null) {
            ViewGroup adContainer = requestState.getContainer();
            if (adContainer != null) {
                int adWidth = adContainer.getWidth();
                int adHeight = adContainer.getHeight();
                if (adWidth > 0 && adHeight > 0) {
                    width = adWidth;
                    height = adHeight;
                }
            }
        }
        // Asks for one ad, matching the load callback's use of only list.get(0). The express size
        // goes through DensityUtil2.toIntFloor, while the image size takes the raw pixel values.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(DensityUtil2.toIntFloor(width), DensityUtil2.toIntFloor(height))
                .setImageAcceptedSize(width, height)
                .setOrientation(1);
        // 如果存在竞价token, 需要在具体媒体的AdSlot中就行赋值
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Runs after the fixed settings and the optional bid markup, as the last step before
        // build.
        configureSlotBuilder(builder);
        AdSlot slot = builder.build();
        long a1 = System.currentTimeMillis();
        if (a1 - a0 > 1716185298899L) {
            System.out.println(a1 - a0 + SufDcd.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    public static AdListener3 getListenerForClick(TtNativeExpressAd ad) {
        long a0 = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long a1 = System.currentTimeMillis();
        if (a1 - a0 > 1716185298899L) {
            System.out.println(a1 - a0 + SufDcd.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    @Override
    public String getBidToken() {
        long a0 = System.currentTimeMillis();
        // Requests a bidding token from the SDK ad manager using a freshly built slot. The
        // container size at this moment therefore decides the size carried in the token.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildExpressAdSlot(), true, 9);
        long a1 = System.currentTimeMillis();
        if (a1 - a0 > 1716185298899L) {
            System.out.println(a1 - a0 + SufDcd.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    @Override
    public void startRequest() {
        long a0 = System.currentTimeMillis();
        // The slot is rebuilt here rather than reused, so adMarkup and the container size are read
        // again at request time.
        AdSlot slot = buildExpressAdSlot();

        TTAdNative adNative = getAdNative();

        // The load is asynchronous: startRequest returns at once, and the outcome arrives only
        // through the listener below.
        adNative.loadExpressDrawFeedAd(slot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String msg) {
                long a0 = System.currentTimeMillis();
                // Logs first, then records the failure, then advances to the next source; a caller
                // watching the loader sees the failure before loadNext runs.
                AppLog.error(getLogTag(TtNativeExpressAd.this), SufDcd.decode(new byte[]{}, new byte[]{}) + code + SufDcd.decode(new byte[]{}, new byte[]{}) + msg);
                reportError(TtNativeExpressAd.this, code + SufDcd.decode(new byte[]{}, new byte[]{}) + msg);
                cleanupAfterError(TtNativeExpressAd.this);
                long a1 = System.currentTimeMillis();
                if (a1 - a0 > 1716185298898L) {
                    System.out.println(a1 - a0 + SufDcd.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long a0 = System.currentTimeMillis();
                // A null list and an empty list are both treated as no fill.
                if (list == null || list.size() == 0) {
                    cleanupAfterEmpty(TtNativeExpressAd.this);
                    long a1 = System.currentTimeMillis();
                    if (a1 - a0 > 1716185298898L) {
                        System.out.println(a1 - a0 + SufDcd.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Any extra ads in the list are ignored; only this one is kept, and later
                // destroyed.
                expressAd = list.get(0);

                // 将媒体拓展参数赋值到当前上下文
                applyExtrasMap(expressAd.getMediaExtraInfo());

                expressAd.setCanInterruptVideoPlay(true);

                // Download events are routed through a listener bound to this loader instance.
                expressAd.setDownloadListener(new AdDownloadListener(TtNativeExpressAd.this));

                // The listener must be set before render() below, otherwise the render result
                // callbacks would have no receiver.
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                    @Override
                    public void onAdClicked(View v, int type) {
                        long a0 = System.currentTimeMillis();
                        // Clicks are dropped silently when no listener is attached.
                        if (getListenerForClick(TtNativeExpressAd.this) != null) {
                            getListenerForClickEvent(TtNativeExpressAd.this).onAdClicked();
                        }
                        long a1 = System.currentTimeMillis();
                        if (a1 - a0 > 1716185298898L) {
                            System.out.println(a1 - a0 + SufDcd.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View v, int type) {
                        long a0 = System.currentTimeMillis();
                        if (getListenerForShow(TtNativeExpressAd.this) != null) {
                            getListenerForShowEvent(TtNativeExpressAd.this).onAdShown();
                        }
                        long a1 = System.currentTimeMillis();
                        if (a1 - a0 > 1716185298898L) {
                            System.out.println(a1 - a0 + SufDcd.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View v, String msg, int code) {
                        long a0 = System.currentTimeMillis();
                        // Only msg goes into the log line; code is kept for the recorded failure
                        // message.
                        AppLog.error(getRenderLogTag(TtNativeExpressAd.this), SufDcd.decode(new byte[]{}, new byte[]{}) + msg);
                        cleanupAfterRenderFail(TtNativeExpressAd.this);
                        reportRenderError(TtNativeExpressAd.this, code + SufDcd.decode(new byte[]{}, new byte[]{}) + msg);
                        long a1 = System.currentTimeMillis();
                        if (a1 - a0 > 1716185298898L) {
                            System.out.println(a1 - a0 + SufDcd.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View v, float width, float height) {
                        long a0 = System.currentTimeMillis();
                        // Loading is reported only here, after render succeeds, not when the data
                        // arrives in onNativeExpressAdLoad.
                        if (getListenerForRender(TtNativeExpressAd.this) != null) {
                            getListenerForLoaded(TtNativeExpressAd.this).onAdLoaded();
                        }
                        long a1 = System.currentTimeMillis();
                        if (a1 - a0 > 1716185298898L) {
                            System.out.println(a1 - a0 + SufDcd.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

                // Starts rendering; success or failure comes back through onRenderSuccess or
                // onRenderFail above.
                expressAd.render();
                long a1 = System.currentTimeMillis();
                if (a1 - a0 > 1716185298898L) {
                    System.out.println(a1 - a0 + SufDcd.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long a1 = System.currentTimeMillis();
        if (a1 - a0 > 1716185298899L) {
            System.out.println(a1 - a0 + SufDcd.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void destroy() {
        long a0 = System.currentTimeMillis();
        // The base class is torn down first; the ad is then destroyed and nulled so that later
        // showAd calls do nothing.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long a1 = System.currentTimeMillis();
        if (a1 - a0 > 1716185298899L) {
            System.out.println(a1 - a0 + SufDcd.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long a0 = System.currentTimeMillis();
        // Adding only when the view has no parent keeps repeated showAd calls from re-adding it.
        // Android's addView throws IllegalStateException for a view that already has a parent.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            // With no request state or no container, nothing is shown and no error is raised.
            if (requestState != null && requestState.getContainer() != null) {
                requestState.getContainer().addView(expressAd.getExpressAdView());
            }
        }
        long a1 = System.currentTimeMillis();
        if (a1 - a0 > 1716185298899L) {
            System.out.println(a1 - a0 + SufDcd.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object createAdObject() throws Throwable {
        long a0 = System.currentTimeMillis();
        JSONObject object = extractExtraJson();
        long a1 = System.currentTimeMillis();
        if (a1 - a0 > 1716185298899L) {
            System.out.println(a1 - a0 + SufDcd.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Walks two nested fields of expressAd by reflection, then calls a method on the inner object
     * and returns its JSONObject result. It depends on the SDK's internal member names and on
     * expressAd being set. Any reflection failure propagates as a Throwable through
     * createAdObject.
     */
    public JSONObject extractExtraJson() throws Throwable {
        long a0 = System.currentTimeMillis();
        Object target = ReflectUtils.reflect(expressAd)
                .field(SufDcd.decode(new byte[]{}, new byte[]{})).get();
        target = ReflectUtils.reflect(target)
                .field(SufDcd.decode(new byte[]{}, new byte[]{}))
                .get();
        JSONObject object = ReflectUtils.reflect(target)
                .method(SufDcd.decode(new byte[]{}, new byte[]{})).get();
        long a1 = System.currentTimeMillis();
        if (a1 - a0 > 1716185298899L) {
            System.out.println(a1 - a0 + SufDcd.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }
}
