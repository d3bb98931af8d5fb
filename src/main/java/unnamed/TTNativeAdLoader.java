/*
 * Loads one native ad through the ByteDance ad SDK (TTAdSdk) inside a bidding flow. getBidToken
 * and startRequest both build their AdSlot through buildNativeAdSlot, so the token and the load
 * request use the same slot settings. When a load succeeds, the first returned ad is stored in
 * nativeAd and its media extras are applied. A TTNativeAdWrapper is then set as both adHelper and
 * adRenderer before the listener's onAdLoaded runs; errors and empty results go to inherited
 * failure handling. The public static helpers give the anonymous SDK listener access to this
 * loader's state, and readExtraInfo depends on nativeAd having been set by a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

@Deprecated
public class TTNativeAdLoader extends AbstractBiddingAdLoader {

    private TTNativeAd nativeAd;

    /**
     * The fields slotId, adMarkup, listener, requestId, adHelper and adRenderer used below are
     * inherited, not declared in this class.
     */
    public TTNativeAdLoader(
            Context context,
            BaseAdLoader2 holder,
            PositionConfigBean.PositionConfigItem config,
            AdListener3 listener,
            AdRequestState bridge,
            String slotId
    ) {
        super(context, holder, config, listener, bridge, slotId);
    }

    /**
     * Builds a new AdSlot on each call, the same way startRequest does, and asks the SDK ad
     * manager for a bidding token for that slot.
     */
    @Override
    public String getBidToken() {
        long opt = System.currentTimeMillis();
        String result = TTAdSdk.getAdManager().getBiddingToken(buildNativeAdSlot(), false, 2);
        long cos = System.currentTimeMillis() - opt;
        if (cos > 1716185298915L) {
            System.out.println("" + cos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void showAd(Activity activity) {
        long opt = System.currentTimeMillis();
        super.showAd(activity);
        long cos = System.currentTimeMillis() - opt;
        if (cos > 1716185298915L) {
            System.out.println("" + cos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asynchronous: the method returns as soon as the slot is handed to the SDK, and the result
     * arrives later in one of the two callbacks below.
     */
    @Override
    public void startRequest() {
        long opt = System.currentTimeMillis();
        getAdNative().loadNativeAd(buildNativeAdSlot(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                long opt = System.currentTimeMillis();
                // On an SDK error, loadNext runs before the failure is recorded; the recorded
                // message is the error code and text joined by a decoded separator.
                releaseOnError(TTNativeAdLoader.this);
                reportError(TTNativeAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long cos = System.currentTimeMillis() - opt;
                if (cos > 1716185298915L) {
                    System.out.println("" + cos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long opt = System.currentTimeMillis();
                // A null or empty list counts as a failure, but it calls resetState instead of
                // loadNext and records only a fixed message.
                if (list == null || list.isEmpty()) {
                    releaseOnEmpty(TTNativeAdLoader.this);
                    reportFailure(TTNativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long cos = System.currentTimeMillis() - opt;
                    if (cos > 1716185298915L) {
                        System.out.println("" + cos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept; buildNativeAdSlot asks for a single ad with
                // setAdCount(1).
                setNativeAd(TTNativeAdLoader.this, list.get(0));
                // This reads the extras from the ad that was just stored, so setNativeAd has to
                // run first.
                applyExtrasMap(getNativeAd(TTNativeAdLoader.this).getMediaExtraInfo());
                // The wrapper gets the loaded ad, the listener and this loader, and becomes both
                // adHelper and adRenderer.
                setAdHelper(TTNativeAdLoader.this, new TTNativeAdWrapper(getNativeAd(TTNativeAdLoader.this), getCallback(TTNativeAdLoader.this), TTNativeAdLoader.this));
                AppLog.info(getRequestId(TTNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getListener and getAdListener read the same listener field, so this null check
                // protects the onAdLoaded call.
                if (getListener(TTNativeAdLoader.this) != null) {
                    getAdListener(TTNativeAdLoader.this).onAdLoaded();
                }
                long cos = System.currentTimeMillis() - opt;
                if (cos > 1716185298915L) {
                    System.out.println("" + cos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cos = System.currentTimeMillis() - opt;
        if (cos > 1716185298915L) {
            System.out.println("" + cos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the extras JSON from readExtraInfo; any exception from the reflection chain passes
     * to the caller unchanged.
     */
    @Override
    public Object createAdObject() throws Throwable {
        long opt = System.currentTimeMillis();
        JSONObject result = readExtraInfo();
        long cos = System.currentTimeMillis() - opt;
        if (cos > 1716185298915L) {
            System.out.println("" + cos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Releases the SDK ad before the superclass cleanup runs; nativeAd stays null if no load
     * succeeded, so the check skips that case.
     */
    @Override
    public void destroy() {
        long opt = System.currentTimeMillis();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
        long cos = System.currentTimeMillis() - opt;
        if (cos > 1716185298915L) {
            System.out.println("" + cos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Settings are fixed: one ad, deep links supported, an accepted image size of 600 by 257, and
     * native ad type 2.
     */
    private AdSlot buildNativeAdSlot() {
        long opt = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(slotId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);
        // Bid markup is attached only when present, so a request without a bid result builds a
        // plain slot.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Runs last before build(), after the fixed settings and any bid markup have already been
        // applied to the builder.
        configureSlotBuilder(builder);
        AdSlot result = builder.build();
        long cos = System.currentTimeMillis() - opt;
        if (cos > 1716185298915L) {
            System.out.println("" + cos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 通过反射读取广告内部的附加信息
    public JSONObject readExtraInfo() throws Throwable {
        long opt = System.currentTimeMillis();
        JSONObject result = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long cos = System.currentTimeMillis() - opt;
        if (cos > 1716185298915L) {
            System.out.println("" + cos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 以下静态方法供匿名监听器访问本类的字段与方法
    public static TTNativeAd setNativeAd(TTNativeAdLoader loader, TTNativeAd ad) {
        long opt = System.currentTimeMillis();
        loader.nativeAd = ad;
        long cos = System.currentTimeMillis() - opt;
        if (cos > 1716185298915L) {
            System.out.println("" + cos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Used by onError; it records the combined code and message through recordLoadFailure.
     */
    public static void reportError(TTNativeAdLoader loader, String message) {
        long opt = System.currentTimeMillis();
        loader.recordLoadFailure(message);
        long cos = System.currentTimeMillis() - opt;
        if (cos > 1716185298915L) {
            System.out.println("" + cos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used for an empty load result; it calls the same recordLoadFailure as reportError.
     */
    public static void reportFailure(TTNativeAdLoader loader, String message) {
        long opt = System.currentTimeMillis();
        loader.recordLoadFailure(message);
        long cos = System.currentTimeMillis() - opt;
        if (cos > 1716185298915L) {
            System.out.println("" + cos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getCallback, getListener and getAdListener all return the same listener field; only the call
     * site differs.
     */
    public static AdListener3 getCallback(TTNativeAdLoader loader) {
        long opt = System.currentTimeMillis();
        AdListener3 result = loader.listener;
        long cos = System.currentTimeMillis() - opt;
        if (cos > 1716185298915L) {
            System.out.println("" + cos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getListener(TTNativeAdLoader loader) {
        long opt = System.currentTimeMillis();
        AdListener3 result = loader.listener;
        long cos = System.currentTimeMillis() - opt;
        if (cos > 1716185298915L) {
            System.out.println("" + cos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Used only on the SDK error path; it calls loadNext.
     */
    public static void releaseOnError(TTNativeAdLoader loader) {
        long opt = System.currentTimeMillis();
        loader.loadNext();
        long cos = System.currentTimeMillis() - opt;
        if (cos > 1716185298915L) {
            System.out.println("" + cos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static TTNativeAd getNativeAd(TTNativeAdLoader loader) {
        long opt = System.currentTimeMillis();
        TTNativeAd result = loader.nativeAd;
        long cos = System.currentTimeMillis() - opt;
        if (cos > 1716185298915L) {
            System.out.println("" + cos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Used only when the SDK returns no ads; it calls resetState.
     */
    public static void releaseOnEmpty(TTNativeAdLoader loader) {
        long opt = System.currentTimeMillis();
        loader.resetState();
        long cos = System.currentTimeMillis() - opt;
        if (cos > 1716185298915L) {
            System.out.println("" + cos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The request id is used as the log tag for the success message.
     */
    public static String getRequestId(TTNativeAdLoader loader) {
        long opt = System.currentTimeMillis();
        String result = loader.requestId;
        long cos = System.currentTimeMillis() - opt;
        if (cos > 1716185298915L) {
            System.out.println("" + cos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Assigns the same object to both adRenderer and adHelper in one chained assignment, then
     * returns it.
     */
    public static NativeAdBase setAdHelper(TTNativeAdLoader loader, NativeAdBase helper) {
        long opt = System.currentTimeMillis();
        loader.adHelper = loader.adRenderer = helper;
        long cos = System.currentTimeMillis() - opt;
        if (cos > 1716185298915L) {
            System.out.println("" + cos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return helper;
    }

    public static AdListener3 getAdListener(TTNativeAdLoader loader) {
        long opt = System.currentTimeMillis();
        AdListener3 result = loader.listener;
        long cos = System.currentTimeMillis() - opt;
        if (cos > 1716185298915L) {
            System.out.println("" + cos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
