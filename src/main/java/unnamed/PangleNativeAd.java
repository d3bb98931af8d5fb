/*
 * Loads one native ad through the openadsdk TTAdSdk library as a bidding-capable loader built on
 * AbstractBiddingAdLoader. startRequest builds an AdSlot and asks getAdNative() to load it. On
 * success the callback stores the first TTNativeAd, applies its media extras, wraps it in a
 * TTNativeAdWrapper as the renderer and notifies the listener. On an error or an empty result it
 * calls loadNext and records the failure. getBidToken builds the same slot to obtain a bidding
 * token, and destroy frees the stored ad before the base cleanup. The anonymous listener reads and
 * writes this instance's fields through the static helpers.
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

public class PangleNativeAd extends AbstractBiddingAdLoader {

    /**
     * Null until onNativeAdLoad stores the first loaded ad; read by the renderer setup,
     * reflectMediaExtraInfo and destroy.
     */
    private TTNativeAd nativeAd;

    public PangleNativeAd(Context context,
                          BaseAdLoader2 baseAdLoader,
                          PositionConfigBean.PositionConfigItem positionConfigItem,
                          AdListener3 adListener,
                          AdRequestState adRequestState,
                          String adCodeId) {
        super(context, baseAdLoader, positionConfigItem, adListener, adRequestState, adCodeId);
    }

    /**
     * Used by both startRequest and getBidToken. It asks for one ad of native type 1 with a
     * 600x257 accepted image size and deep links enabled. When adMarkup is non-empty, the bid
     * payload is attached through withBid. configureSlotBuilder from the base class then gets the
     * builder before build, so it can add or override settings.
     */
    private AdSlot buildNativeAdSlot() {
        long start = System.currentTimeMillis();
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);
        if (!TextUtils.isEmpty(adMarkup)) {
            adSlotBuilder.withBid(adMarkup);
        }
        configureSlotBuilder(adSlotBuilder);
        AdSlot adSlot = adSlotBuilder.build();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298905L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return adSlot;
    }

    /**
     * Returns the adListener field. getListener and getConfig return the same field, so the null
     * check and the onAdLoaded call in onNativeAdLoad see one value.
     */
    public static AdListener3 getAdListener(PangleNativeAd ad) {
        long start = System.currentTimeMillis();
        AdListener3 response = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298905L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return response;
    }

    /**
     * Supplies the inherited requestId that onNativeAdLoad uses as the AppLog tag.
     */
    public static String getRequestId(PangleNativeAd ad) {
        long start = System.currentTimeMillis();
        String response = ad.requestId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298905L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return response;
    }

    public static AdListener3 getListener(PangleNativeAd ad) {
        long start = System.currentTimeMillis();
        AdListener3 response = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298905L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return response;
    }

    /**
     * Returns adListener, not a configuration object, so TTNativeAdWrapper receives the listener
     * as its second argument.
     */
    public static AdListener3 getConfig(PangleNativeAd ad) {
        long start = System.currentTimeMillis();
        AdListener3 response = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298905L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return response;
    }

    /**
     * The ad object handed to the base class is the JSON pulled out by reflection, and any
     * reflection failure propagates as the declared Throwable.
     */
    @Override
    public Object createAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        Object response = reflectMediaExtraInfo();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298905L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return response;
    }

    /**
     * Reads a field of nativeAd, then a field of that value, each named by a decoded string, and
     * invokes a no-argument method on the inner object, casting its result to JSONObject. A
     * missing member or another result type surfaces as a thrown Throwable. The chain starts from
     * nativeAd, so it depends on a completed load.
     */
    public JSONObject reflectMediaExtraInfo() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject response = (JSONObject) ReflectUtils
                .reflect((Object) ReflectUtils
                        .reflect((Object) ReflectUtils
                                .reflect(nativeAd)
                                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298905L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return response;
    }

    @Override
    public void startRequest() {
        long start = System.currentTimeMillis();
        AdSlot adSlot = buildNativeAdSlot();
        // Neither outcome is reported from here; all results arrive through the callback below,
        // which reaches this instance's state through the static helpers.
        getAdNative().loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long start = System.currentTimeMillis();
                release(PangleNativeAd.this);
                reportError(PangleNativeAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716185298904L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long start = System.currentTimeMillis();
                // A null or empty list counts as a failure and takes the same loadNext-then-record
                // path as onError, but with a fixed decoded message.
                if (list == null || list.isEmpty()) {
                    releaseAd(PangleNativeAd.this);
                    failLoad(PangleNativeAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716185298904L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    return;
                }

                // Only the first ad is used even if more arrive. nativeAd must be stored first
                // because the next two lines read it back through getNativeAd.
                setNativeAd(PangleNativeAd.this, list.get(0));
                applyExtrasMap(getNativeAd(PangleNativeAd.this).getMediaExtraInfo());
                setRenderer(PangleNativeAd.this, new TTNativeAdWrapper(getNativeAd(PangleNativeAd.this), getConfig(PangleNativeAd.this), PangleNativeAd.this));
                AppLog.info(getRequestId(PangleNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // onAdLoaded is skipped when no listener was supplied, but the renderer and the
                // extras are still set up.
                if (getListener(PangleNativeAd.this) != null) {
                    getAdListener(PangleNativeAd.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716185298904L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298905L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Builds a fresh slot, including withBid when adMarkup is already set, and passes false and 1
     * with it to getBiddingToken.
     */
    @Override
    public String getBidToken() {
        long start = System.currentTimeMillis();
        String response = TTAdSdk.getAdManager().getBiddingToken(buildNativeAdSlot(), false, 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298905L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return response;
    }

    /**
     * The activity argument is not used; showing goes through the inherited showLoadedAd and the
     * renderer set on load.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        showLoadedAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298905L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * release and releaseAd both only call loadNext, so the error and empty-result paths behave
     * alike here.
     */
    public static void release(PangleNativeAd ad) {
        long start = System.currentTimeMillis();
        ad.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298905L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static void releaseAd(PangleNativeAd ad) {
        long start = System.currentTimeMillis();
        ad.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298905L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * reportError and failLoad both pass the message straight to recordLoadFailure.
     */
    public static void reportError(PangleNativeAd ad, String message) {
        long start = System.currentTimeMillis();
        ad.recordLoadFailure(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298905L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static void failLoad(PangleNativeAd ad, String message) {
        long start = System.currentTimeMillis();
        ad.recordLoadFailure(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298905L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Stores into the inherited adRenderer field and returns the same renderer.
     */
    public static NativeAdBase setRenderer(PangleNativeAd ad, NativeAdBase renderer) {
        long start = System.currentTimeMillis();
        ad.adRenderer = renderer;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298905L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return renderer;
    }

    /**
     * Reads the field once into a local, destroys the SDK ad if one was loaded, then runs the base
     * cleanup; with no ad loaded only the base cleanup runs.
     */
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        TTNativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298905L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }


    public static TTNativeAd getNativeAd(PangleNativeAd ad) {
        long start = System.currentTimeMillis();
        TTNativeAd response = ad.nativeAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298905L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return response;
    }

    /**
     * Returns the ad it stored so the call can be used as an expression.
     */
    public static TTNativeAd setNativeAd(PangleNativeAd ad, TTNativeAd nativeAd) {
        long start = System.currentTimeMillis();
        ad.nativeAd = nativeAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298905L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return nativeAd;
    }
}
