/*
 * Loads a single feed ad through the ByteDance open ad SDK and hands it to the rest of the ad
 * pipeline. startRequest builds a slot and calls loadFeedAd asynchronously. On success the
 * callback keeps the first ad, wraps it in a TTNativeAdWrapper stored as adRenderer, applies the
 * ad's media extras and calls onAdLoaded. An empty result calls loadNext, and an error calls
 * loadNext and then records the failure. getBidToken builds the same slot, createAdObject reads
 * JSON out of the loaded ad by reflection, and destroy releases the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class FeedAdLoader2 extends AbstractBiddingAdLoader {
    /**
     * Set only by setFeedAd from the success callback and cleared by destroy. It is null before a
     * load succeeds and after destroy, and getFeedAdJson starts its reflection from it.
     */
    private TTFeedAd feedAd;

    /**
     * getAdListener, getAdListenerForWrapper and getAdCallback all return the same adListener
     * field. The anonymous callback in startRequest goes through them.
     */
    public static AdListener3 getAdListener(FeedAdLoader2 loader) {
        long start = System.currentTimeMillis();
        AdListener3 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298912L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return listener;
    }

    public static AdListener3 getAdListenerForWrapper(FeedAdLoader2 loader) {
        long start = System.currentTimeMillis();
        AdListener3 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298912L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return listener;
    }

    /**
     * getLogTag and getLogPrefix both return logTag.
     */
    public static String getLogTag(FeedAdLoader2 loader) {
        long start = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298912L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return tag;
    }

    public static String getLogPrefix(FeedAdLoader2 loader) {
        long start = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298912L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return tag;
    }

    /**
     * getPositionId and getAdUnitId both return positionId.
     */
    public static String getPositionId(FeedAdLoader2 loader) {
        long start = System.currentTimeMillis();
        String id = loader.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298912L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return id;
    }

    public static AdListener3 getAdCallback(FeedAdLoader2 loader) {
        long start = System.currentTimeMillis();
        AdListener3 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298912L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return listener;
    }

    private AdSlot buildFeedAdSlot() {
        long start = System.currentTimeMillis();
        // The slot asks for exactly one ad, with an accepted image size of 640 by 320, deep-link
        // support, orientation 1, and the user id and media extra that the superclass supplies.
        AdSlot.Builder builder = (new AdSlot.Builder()).setCodeId(codeId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(640, 320).setUserID(getUserId()).setMediaExtra(getMediaExtra()).setOrientation(1);
        // Runs after the fixed settings above and before the optional render-control and bid
        // settings below.
        configureSlotBuilder(builder);
        // The constructor sets this flag to true, so render control is requested unless something
        // later clears the flag.
        if (renderControlEnabled)
            builder.supportRenderControl();

        // A null or empty bidId skips withBid, because TextUtils.isEmpty covers both cases. The
        // slot then asks for an ordinary load rather than a bid result.
        if (!TextUtils.isEmpty(bidId))
            builder.withBid(bidId);

        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298912L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return slot;
    }

    /**
     * Stores the wrapper as the loader's adRenderer and returns the same wrapper.
     */
    public static NativeAdBase setAdWrapper(FeedAdLoader2 loader, NativeAdBase wrapper) {
        long start = System.currentTimeMillis();
        loader.adRenderer = wrapper;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298912L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return wrapper;
    }

    /**
     * getCodeId and getSlotCodeId both return codeId.
     */
    public static String getCodeId(FeedAdLoader2 loader) {
        long start = System.currentTimeMillis();
        String id = loader.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298912L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return id;
    }

    public static String getSlotCodeId(FeedAdLoader2 loader) {
        long start = System.currentTimeMillis();
        String id = loader.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298912L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return id;
    }

    public static String getAdUnitId(FeedAdLoader2 loader) {
        long start = System.currentTimeMillis();
        String id = loader.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298912L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return id;
    }

    public static void notifyLoadFailed(FeedAdLoader2 loader, String reason) {
        long start = System.currentTimeMillis();
        // The reason string reaches recordLoadFailure unchanged. In startRequest it has the form
        // error code, separator, message.
        loader.recordLoadFailure(reason);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298912L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * handleEmptyResult and handleLoadFailure both just call loadNext. The only difference is
     * which callback branch uses them.
     */
    public static void handleEmptyResult(FeedAdLoader2 loader) {
        long start = System.currentTimeMillis();
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298912L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public static TTFeedAd getFeedAd(FeedAdLoader2 loader) {
        long start = System.currentTimeMillis();
        TTFeedAd ad = loader.feedAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298912L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return ad;
    }

    public static void handleLoadFailure(FeedAdLoader2 loader) {
        long start = System.currentTimeMillis();
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298912L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Writes the loader's feedAd and returns the same ad.
     */
    public static TTFeedAd setFeedAd(FeedAdLoader2 loader, TTFeedAd ad) {
        long start = System.currentTimeMillis();
        loader.feedAd = ad;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298912L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return ad;
    }

    // Reads the ad's JSON through three nested SDK fields and a final method call.
    public JSONObject getFeedAdJson() throws Throwable {
        long start = System.currentTimeMillis();
        // Each step reads a field of the previous step's result, and the field names come from
        // StringDecoder. Any failure in the chain is thrown to the caller as a Throwable.
        Object value = ReflectUtils.reflect(feedAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        value = ReflectUtils.reflect(value).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        value = ReflectUtils.reflect(value).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        value = ReflectUtils.reflect(value).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // Throws ClassCastException if the final call returns something other than a JSONObject. A
        // null result passes the cast and is returned as null.
        JSONObject json = (JSONObject) value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298912L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return json;
    }

    @Override
    public Object createAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        // Whatever getFeedAdJson throws propagates to the caller, so a failed reflection chain
        // yields no ad object.
        JSONObject json = getFeedAdJson();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298912L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return json;
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // The superclass is cleaned up first. The ad is then destroyed and the field set to null,
        // so a second destroy call skips the ad.
        super.destroy();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298912L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public FeedAdLoader2(Context context, BaseAdLoader2 parentLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdRequestState requestState, String extraInfo) {
        super(context, parentLoader, positionConfigItem, adListener, requestState, extraInfo);
        // Every instance turns render control on here, which buildFeedAdSlot reads when it builds
        // the slot.
        this.renderControlEnabled = true;
    }

    @Override
    public String getBidToken() {
        long start = System.currentTimeMillis();
        // Builds the slot with the same settings as startRequest, so the bidding token describes
        // the same request that a later load would make.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildFeedAdSlot(), false, 5);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298912L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return token;
    }

    @Override
    public void startRequest() {
        long start = System.currentTimeMillis();
        // loadFeedAd returns before the ad arrives. Exactly which callback runs, and when, is
        // decided by the SDK.
        getAdNative().loadFeedAd(buildFeedAdSlot(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                long errorStart = System.currentTimeMillis();
                StringBuilder message = new StringBuilder();
                // The log line carries the position id, code id, SDK error code and message.
                AppLog.info(getLogPrefix(FeedAdLoader2.this), message.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPositionId(FeedAdLoader2.this)).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCodeId(FeedAdLoader2.this)).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(code).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(msg).toString());
                // loadNext is called before the failure is recorded, so the next step in the chain
                // begins before recordLoadFailure sees the reason.
                handleLoadFailure(FeedAdLoader2.this);
                StringBuilder reason = new StringBuilder();
                // Builds the reason as code, separator, message, for example 40001 followed by the
                // separator and the SDK's text.
                reason.append(code);
                reason.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                reason.append(msg);
                notifyLoadFailed(FeedAdLoader2.this, reason.toString());
                long elapsed = System.currentTimeMillis() - errorStart;
                if (elapsed > 1716185298911L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                long loadStart = System.currentTimeMillis();
                AppLog.info(FeedAdLoader2.getLogTag(FeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + FeedAdLoader2.getAdUnitId(FeedAdLoader2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotCodeId(FeedAdLoader2.this));
                // A null or empty list counts as no fill. It calls loadNext as an error does, but
                // records no failure reason.
                if (ads != null && !ads.isEmpty()) {
                    // Only the first ad is kept, which matches the slot's request for one ad.
                    setFeedAd(FeedAdLoader2.this, ads.get(0));
                    // The wrapper is built after setFeedAd, so getFeedAd hands it the ad that just
                    // arrived together with the current listener.
                    setAdWrapper(FeedAdLoader2.this, new TTNativeAdWrapper(getFeedAd(FeedAdLoader2.this), getAdListenerForWrapper(FeedAdLoader2.this), FeedAdLoader2.this));
                    // Passes the first ad's media extra info to applyExtrasMap before the listener
                    // hears about the load.
                    applyExtrasMap(ads.get(0).getMediaExtraInfo());
                    // getAdCallback and getAdListener read the same field, so onAdLoaded is called
                    // only when a listener is present.
                    if (getAdCallback(FeedAdLoader2.this) != null)
                        getAdListener(FeedAdLoader2.this).onAdLoaded();

                    long elapsed = System.currentTimeMillis() - loadStart;
                    if (elapsed > 1716185298911L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                } else {
                    handleEmptyResult(FeedAdLoader2.this);
                    long elapsed = System.currentTimeMillis() - loadStart;
                    if (elapsed > 1716185298911L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298912L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // Display goes entirely through showLoadedAd.
        showLoadedAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298912L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
}
