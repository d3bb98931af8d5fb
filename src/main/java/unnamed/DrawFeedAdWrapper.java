/*
 * Loads a draw feed ad through the TTAdSdk API and plugs it into the bidding loader base class.
 * startRequest builds the slot and takes the first ad returned. It wraps that ad in a
 * TTNativeAdWrapper stored as the inherited adRenderer and tells adListener the ad loaded. An
 * empty result or an error instead calls loadNext and then recordLoadFailure. The static helpers
 * take the wrapper as an argument and read or write its inherited fields for the anonymous SDK
 * listener. showAd and createAdObject read the stored ad and so rely on a successful load first,
 * while destroy tolerates its absence.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class DrawFeedAdWrapper extends AbstractBiddingAdLoader {
    /**
     * Null until onDrawFeedAdLoad stores the first ad of a non-empty result; the failure paths
     * leave it untouched.
     */
    private TTDrawFeedAd drawFeedAd;

    public DrawFeedAdWrapper(
            Context context,
            BaseAdLoader2 loader,
            PositionConfigBean.PositionConfigItem configItem,
            AdListener3 callback,
            AdRequestState requestState,
            String adPlatName
    ) {
        super(context, loader, configItem, callback, requestState, adPlatName);

    }

    /**
     * Each static accessor from here on takes the wrapper explicitly and touches one field or
     * calls one base-class method. getCallback, getLoadCallback and getShowCallback all return the
     * same adListener field.
     */
    public static TTDrawFeedAd getDrawFeedAd(DrawFeedAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        TTDrawFeedAd temp = wrapper.drawFeedAd;
        long p = System.currentTimeMillis() - startTime;
        if (p > 1716185298920L) {
            System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * resetOnEmpty and resetOnError both only call loadNext. startRequest calls them before
     * reporting, so for either failure loadNext runs before recordLoadFailure.
     */
    public static void resetOnEmpty(DrawFeedAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        wrapper.loadNext();
        long p = System.currentTimeMillis() - startTime;
        if (p > 1716185298920L) {
            System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getCallback(DrawFeedAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 temp = wrapper.adListener;
        long p = System.currentTimeMillis() - startTime;
        if (p > 1716185298920L) {
            System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public static void resetOnError(DrawFeedAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        wrapper.loadNext();
        long p = System.currentTimeMillis() - startTime;
        if (p > 1716185298920L) {
            System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * notifyError and notifyNoAd both pass their message unchanged to recordLoadFailure; they
     * differ only in which SDK callback uses them.
     */
    public static void notifyError(DrawFeedAdWrapper wrapper, String message) {
        long startTime = System.currentTimeMillis();
        wrapper.recordLoadFailure(message);
        long p = System.currentTimeMillis() - startTime;
        if (p > 1716185298920L) {
            System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyNoAd(DrawFeedAdWrapper wrapper, String message) {
        long startTime = System.currentTimeMillis();
        wrapper.recordLoadFailure(message);
        long p = System.currentTimeMillis() - startTime;
        if (p > 1716185298920L) {
            System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the logTag field, which onError uses as the tag for AppLog.info.
     */
    public static String getErrorMessage(DrawFeedAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String temp = wrapper.logTag;
        long p = System.currentTimeMillis() - startTime;
        if (p > 1716185298920L) {
            System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Returns the ad it stored, so a caller can use the result directly.
     */
    public static TTDrawFeedAd setDrawFeedAd(DrawFeedAdWrapper wrapper, TTDrawFeedAd ad) {
        long startTime = System.currentTimeMillis();
        wrapper.drawFeedAd = ad;
        long p = System.currentTimeMillis() - startTime;
        if (p > 1716185298920L) {
            System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static AdListener3 getLoadCallback(DrawFeedAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 temp = wrapper.adListener;
        long p = System.currentTimeMillis() - startTime;
        if (p > 1716185298920L) {
            System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public static AdListener3 getShowCallback(DrawFeedAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener3 temp = wrapper.adListener;
        long p = System.currentTimeMillis() - startTime;
        if (p > 1716185298920L) {
            System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Writes the inherited adRenderer field and returns the same object.
     */
    public static NativeAdBase setAdSession(DrawFeedAdWrapper wrapper, NativeAdBase session) {
        long startTime = System.currentTimeMillis();
        wrapper.adRenderer = session;
        long p = System.currentTimeMillis() - startTime;
        if (p > 1716185298920L) {
            System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return session;
    }

    @Override
    public Object createAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object temp = extractJson();
        long p = System.currentTimeMillis() - startTime;
        if (p > 1716185298919L) {
            System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // When no ad was ever loaded, only the base-class cleanup runs.
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.destroy();
        long p = System.currentTimeMillis() - startTime;
        if (p > 1716185298919L) {
            System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // The token is built from buildAdSlot(), the same slot builder that startRequest uses.
        String temp = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
        long p = System.currentTimeMillis() - startTime;
        if (p > 1716185298919L) {
            System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public void startRequest() {
        long startTime = System.currentTimeMillis();
        // The request is asynchronous: this method returns right after handing the listener to the
        // SDK, and the outcome arrives later through the listener methods below.
        getAdNative().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as a failure: loadNext runs first, then the no-ad
                // message is recorded, and drawFeedAd keeps its previous value.
                if (list == null || list.isEmpty()) {
                    resetOnEmpty(DrawFeedAdWrapper.this);
                    notifyNoAd(DrawFeedAdWrapper.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long p = System.currentTimeMillis() - startTime;
                    if (p > 1716185298919L) {
                        System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used even if several arrive. The extras map is applied and
                // video interruption enabled before the renderer is created and the listener is
                // notified.
                setDrawFeedAd(DrawFeedAdWrapper.this, list.get(0));
                applyExtrasMap(getDrawFeedAd(DrawFeedAdWrapper.this).getMediaExtraInfo());
                getDrawFeedAd(DrawFeedAdWrapper.this).setCanInterruptVideoPlay(true);
                setAdSession(DrawFeedAdWrapper.this, new TTNativeAdWrapper(getDrawFeedAd(DrawFeedAdWrapper.this), getShowCallback(DrawFeedAdWrapper.this), DrawFeedAdWrapper.this));
                // The null check reads adListener through getCallback, and the call goes through
                // getLoadCallback, which returns the same field, so onAdLoaded fires only when a
                // listener is set.
                if (getCallback(DrawFeedAdWrapper.this) != null) {
                    getLoadCallback(DrawFeedAdWrapper.this).onAdLoaded();
                }
                long p = System.currentTimeMillis() - startTime;
                if (p > 1716185298919L) {
                    System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // Failure handling runs in the same order as the empty case: loadNext first, then
                // recordLoadFailure with the SDK code joined to its message, then a log entry
                // under logTag.
                resetOnError(DrawFeedAdWrapper.this);
                notifyError(DrawFeedAdWrapper.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                AppLog.info(getErrorMessage(DrawFeedAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long p = System.currentTimeMillis() - startTime;
                if (p > 1716185298919L) {
                    System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long p = System.currentTimeMillis() - startTime;
        if (p > 1716185298919L) {
            System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdConfig7 createAdView(AdConfig7 ad) {
        long startTime = System.currentTimeMillis();
        AdConfig7 temp = super.createAdView(ad);
        if (temp instanceof VideoDrawBannerRender) {
            long p = System.currentTimeMillis() - startTime;
            if (p > 1716185298919L) {
                System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return temp;
        }
        ViewGroup container = requestState == null ? null : requestState.getContainer();
        if (container == null) {
            long p = System.currentTimeMillis() - startTime;
            if (p > 1716185298919L) {
                System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return temp;
        }
        VideoDrawBannerRender ret = new VideoDrawBannerRender(context, container);
        // A null getSizes() leaves the render's gradient at its default; a non-null value is
        // passed as the gradient colors.
        if (requestState.getSizes() != null) {
            ret.setGradientColors(requestState.getSizes());
        }
        // A priority of 0 is treated as unset and leaves the default button text color; any
        // nonzero value is passed to setButtonTextColor.
        if (requestState.getPriority() != 0) {
            ret.setButtonTextColor(requestState.getPriority());
        }
        long p = System.currentTimeMillis() - startTime;
        if (p > 1716185298919L) {
            System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // A non-null activity is handed to the ad for app downloads, which dereferences drawFeedAd
        // and so needs a completed load. With a null activity the ad is shown through showLoadedAd
        // alone.
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        showLoadedAd();
        long p = System.currentTimeMillis() - startTime;
        if (p > 1716185298919L) {
            System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a field of the SDK ad object, then a field of that object, then invokes a method on
     * the result to obtain a JSONObject. The field and method names come from StringDecoder at
     * runtime. An exception from any of these lookups propagates to the caller.
     */
    public JSONObject extractJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object component = ReflectUtils.reflect(drawFeedAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object renderer = ReflectUtils.reflect(component).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject temp = ReflectUtils.reflect(renderer).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long p = System.currentTimeMillis() - startTime;
        if (p > 1716185298919L) {
            System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }
}
