/*
 * Adapts a Kuaishou reward video to the app's ad framework: it loads an ad through KsAdSDK, keeps
 * the first returned ad, shows it in an Activity, and turns the SDK's callbacks into calls on the
 * inherited listener and adData. Control runs startRequest, then runWhenReady, then loadAd; the
 * asynchronous load callback stores the ad and reports onAdLoaded, or calls loadNext and records a
 * load failure. showAd attaches an interaction listener, builds a portrait play config, registers
 * cacheKey with ActivityLifecycleTracker and starts playback. Play start and play error release
 * that key again. The many static accessors take the adapter as a parameter and let the anonymous
 * callbacks reach its fields and inherited methods, each wrapped in the same timing check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends KuaishouBiddingAd and uses several inherited members without defining them here: logTag,
 * adData, listener, muteMode, loadNext, recordLoadFailure, setShowFailReason, runWhenReady,
 * buildScene and handleExtras. Changing how the base class sets these changes the behaviour of
 * every callback below.
 */
public class RewardVideoAdapter3 extends KuaishouBiddingAd {

    /**
     * First ad from a successful load. It stays null until onRewardVideoAdLoad stores one. showAd
     * does nothing while it is null, but createAdObject dereferences it with no check, so that
     * method needs a prior successful load.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * Key that showAd registers with ActivityLifecycleTracker and that onVideoPlayStart and
     * onVideoPlayError release. It is built once in the constructor and never reassigned.
     */
    private String cacheKey;
    /**
     * Second argument to putActivityRule in showAd. The constructor fills it with one decoded
     * entry, and nothing in this class changes it afterwards, so every show registers the same
     * single-entry list.
     */
    private ArrayList<String> extraTags;

    /**
     * Only hands the arguments to the base and derives cacheKey and extraTags. No request is made
     * here; loading starts only when startRequest runs.
     */
    public RewardVideoAdapter3(Context context, BaseAdLoader2 baseAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 listener, AdRequestState adRequestState, String extraData) {
        super(context, baseAdLoader, positionConfigItem, listener, adRequestState, extraData);
        // The key is the decoded prefix, then the position type, then this object's hash code,
        // joined as strings. For example, position type 3 and hash code 12345 make a key ending in
        // "312345", so two adapters for the same position type usually differ by their hash codes.
        this.cacheKey = StringDecoder.decode(new byte[]{},
                new byte[]{}) + positionConfigItem.getAdPositionType() + this.hashCode();
        this.extraTags = new ArrayList<>();
        this.extraTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the inherited logTag. This file's static accessors share one pattern: read a field
     * or call one inherited method, measure the time taken, and print only if the elapsed
     * milliseconds exceed the fixed constant. Because they are static and take the adapter as an
     * argument, the anonymous SDK callbacks reach state through them rather than through this.
     */
    public static String getLoadTag(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    /**
     * Returns adData. onVideoPlayStart uses it to store the result of releasing cacheKey as the
     * expire flag.
     */
    public static AdPositionConfig getTrackerForPlayStart(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        AdPositionConfig tracker = adapter.adData;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tracker;
    }

    /**
     * Returns the listener field. onVideoPlayEnd uses it only for the null test and then calls
     * through getListenerForPlayEndCall, which reads the same field.
     */
    public static AdListener3 getListenerForPlayEnd(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Log tag for the play-error message, the same logTag value as every other tag accessor here.
     */
    public static String getPlayErrorTag(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    /**
     * Returns listener for onVideoPlayEnd's sibling onVideoSkipToEnd, which calls onSkippedVideo
     * on it after a null test through getListenerForSkipCheck.
     */
    public static AdListener3 getListenerForSkip(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static AdListener3 getListenerForExtraCheck(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Returns cacheKey so that the play callbacks can release the same key that showAd registered.
     */
    public static String getCacheKey(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        String cacheKey = adapter.cacheKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return cacheKey;
    }

    public static AdListener3 getListenerForPlayStart(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Calls the inherited loadNext from the load-error path. Its body is the same as
     * releaseOnEmpty; the two are kept apart only by which load outcome calls them.
     */
    public static void releaseOnError(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        adapter.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AdListener3 getListenerForPlayEndCall(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Listener used to deliver onAdLoaded after the first ad has been stored.
     */
    public static AdListener3 getListenerForLoad(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static String getSkipTag(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    public static String getPlayEndTag(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    public static String getPlayStartTag(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    public static AdListener3 getListenerForExtraVerify(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static AdListener3 getListenerForSkipCheck(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Issues the load and returns at once. The outcome arrives later on one of the callbacks
     * below, so nothing after this call can assume rewardVideoAd is set. The request object comes
     * from the inherited buildScene().
     */
    public void loadAd() {
        long start = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildScene().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                long start = System.currentTimeMillis();
                // Logs the SDK error code and message joined with decoded separators, then takes
                // the same move-on-and-record steps as an empty result.
                AppLog.error(getErrorTag(RewardVideoAdapter3.this), StringDecoder.decode(new byte[]{},
                        new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // loadNext runs before recordLoadFailure, so the next attempt is triggered before
                // the failure text is recorded; the message passed on is the code and the SDK
                // message joined by a decoded separator.
                releaseOnError(RewardVideoAdapter3.this);
                reportLoadError(RewardVideoAdapter3.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716185299861L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                long start = System.currentTimeMillis();
                AppLog.error(getLoadTag(RewardVideoAdapter3.this), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // Only index 0 is used. A null list, an empty list, or a list whose first element
                // is null all go to the else branch. For example, a list of three ads keeps the
                // first and discards the other two.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    // The ad must be stored before handleExtras and onAdLoaded run, because
                    // handleExtras reads it back through getRewardVideoAd and later showAd depends
                    // on the field.
                    setRewardVideoAd(RewardVideoAdapter3.this, list.get(0));
                    handleExtras(getRewardVideoAd(RewardVideoAdapter3.this).getMediaExtraInfo());
                    // The check and the call go through two accessors that both return the same
                    // listener field, so this is a null test on one object.
                    if (getListenerForLoadCheck(RewardVideoAdapter3.this) != null) {
                        getListenerForLoad(RewardVideoAdapter3.this).onAdLoaded();
                    }
                } else {
                    // An empty result is treated like an error: loadNext is called first, then a
                    // load failure is recorded with a fixed decoded message instead of an SDK
                    // code.
                    releaseOnEmpty(RewardVideoAdapter3.this);
                    reportEmptyLoad(RewardVideoAdapter3.this, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716185299861L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                // This callback only runs the timing check. The ad list it receives is not used;
                // the stored ad comes only from onRewardVideoAdLoad.
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716185299861L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    public static String getDismissTag(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    /**
     * Passes the text to the inherited recordLoadFailure. reportEmptyLoad does the same; one
     * serves SDK errors and the other empty results.
     */
    public static void reportLoadError(RewardVideoAdapter3 adapter, String message) {
        long start = System.currentTimeMillis();
        adapter.recordLoadFailure(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AdListener3 getListenerForDismiss(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static AdListener3 getListenerForClick(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static AdListener3 getListenerForClickCheck(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static AdListener3 getListenerForClose(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static AdPositionConfig getTrackerForClick(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        AdPositionConfig tracker = adapter.adData;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tracker;
    }

    /**
     * Empty-result counterpart of releaseOnError, calling the inherited loadNext.
     */
    public static void releaseOnEmpty(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        adapter.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AdPositionConfig getTrackerForDismiss(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        AdPositionConfig tracker = adapter.adData;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tracker;
    }

    public static AdListener3 getListenerForExtraReward(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static String getRewardVerifyTag(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    /**
     * Stores the play-error text through the inherited setShowFailReason. Only onVideoPlayError
     * calls it, before handlePlayError notifies the listener.
     */
    public static void reportPlayError(RewardVideoAdapter3 adapter, String message) {
        long start = System.currentTimeMillis();
        adapter.setShowFailReason(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void reportEmptyLoad(RewardVideoAdapter3 adapter, String message) {
        long start = System.currentTimeMillis();
        adapter.recordLoadFailure(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AdListener3 getListenerForStartCall(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Returns the stored ad, or null before a successful load.
     */
    public static KsRewardVideoAd getRewardVideoAd(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        KsRewardVideoAd rewardVideoAd = adapter.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rewardVideoAd;
    }

    public static AdPositionConfig getTrackerForStartFlag(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        AdPositionConfig tracker = adapter.adData;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tracker;
    }

    public static AdListener3 getListenerForVerifyCheck(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static AdListener3 getListenerForDismissStat(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static String getClickTag(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    public static AdListener3 getListenerForVerify(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Stores the ad on the adapter and returns the same ad it was given.
     */
    public static KsRewardVideoAd setRewardVideoAd(RewardVideoAdapter3 adapter, KsRewardVideoAd rewardVideoAd) {
        long start = System.currentTimeMillis();
        adapter.rewardVideoAd = rewardVideoAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rewardVideoAd;
    }

    public static String getExtraVerifyFailTag(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    public static AdPositionConfig getTrackerForConfig(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        AdPositionConfig tracker = adapter.adData;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tracker;
    }

    public static String getExtraVerifyTag(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    /**
     * Listener read for the null test before onAdLoaded in the load callback.
     */
    public static AdListener3 getListenerForLoadCheck(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static String getErrorTag(RewardVideoAdapter3 adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    /**
     * Always reports that preloading is allowed. There is no condition in the body.
     */
    @Override
    public boolean canPreload() {
        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return true;
    }

    @Override
    public Object createAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        Field field = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        field.setAccessible(true);
        AdInfo adInfo = (AdInfo) field.get(rewardVideoAd);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return adInfo;
    }

    @Override
    public void startRequest() {
        long start = System.currentTimeMillis();
        // The load is deferred to the inherited runWhenReady, so when loadAd actually runs, and
        // whether it runs more than once, is decided by the base class.
        runWhenReady(() -> loadAd());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // If there is no ad, the ad is not enabled, or the activity is null, the method does
        // nothing beyond the timing check. No failure callback is fired and no key is registered.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            // The interaction listener is attached before showRewardVideoAd is called, so it is in
            // place before playback begins. Each callback tests the listener before using it.
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long start = System.currentTimeMillis();
                    AppLog.info(getClickTag(RewardVideoAdapter3.this), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // A click records ActivityLifecycleTracker's isTouchRepeated result on adData
                    // through setEnabled2 and then calls onAdClicked. When the listener is null,
                    // neither step happens.
                    if (getListenerForClickCheck(RewardVideoAdapter3.this) != null) {
                        getTrackerForClick(RewardVideoAdapter3.this).setEnabled2(ActivityLifecycleTracker.getInstance().isTouchRepeated());
                        getListenerForClick(RewardVideoAdapter3.this).onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716185299861L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int ksExtraRewardType) {
                    long start = System.currentTimeMillis();
                    // Logs the extra-reward type number after a decoded prefix, before deciding
                    // whether to forward it.
                    AppLog.info(getExtraVerifyTag(RewardVideoAdapter3.this), StringDecoder.decode(new byte[]{},
                            new byte[]{}) + ksExtraRewardType);
                    // Only type 1 is forwarded. Any other value is logged as a warning and does
                    // not reach the listener.
                    if (ksExtraRewardType == 1) {
                        // Both tests read the same listener field. Since getListenerForExtraCheck
                        // is declared to return AdListener3, the instanceof test is true whenever
                        // the value is non-null.
                        if (getListenerForExtraVerify(RewardVideoAdapter3.this) != null && getListenerForExtraCheck(RewardVideoAdapter3.this) instanceof AdListener3) {
                            AdListener3 fullScreenAdListener = (AdListener3) getListenerForExtraReward(RewardVideoAdapter3.this);
                            // Passes a new AdError2 to onAdFinished, whereas onVideoPlayEnd calls
                            // onAdFinished with null.
                            fullScreenAdListener.onAdFinished(new AdError2());
                        }
                    } else {
                        AppLog.warn(getExtraVerifyFailTag(RewardVideoAdapter3.this), StringDecoder.decode(new byte[]{},
                                new byte[]{}) + ksExtraRewardType + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716185299861L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                }

                @Override
                public void onPageDismiss() {
                    long start = System.currentTimeMillis();
                    AppLog.info(getDismissTag(RewardVideoAdapter3.this), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // On dismiss, the repeated-touch flag is written to adData first, then
                    // onAdDismissed and onAdClosed are called in that order, all on the same
                    // listener. cacheKey is not released on this path.
                    if (getListenerForDismiss(RewardVideoAdapter3.this) != null) {
                        getTrackerForDismiss(RewardVideoAdapter3.this).setEnabled2(ActivityLifecycleTracker.getInstance().isTouchRepeated());
                        getListenerForDismissStat(RewardVideoAdapter3.this).onAdDismissed();
                        getListenerForClose(RewardVideoAdapter3.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716185299861L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                }

                @Override
                public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                    // Step verification is received but ignored; only the timing check runs.
                    long start = System.currentTimeMillis();

                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716185299861L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                }

                @Override
                public void onRewardVerify() {
                    long start = System.currentTimeMillis();
                    AppLog.info(getRewardVerifyTag(RewardVideoAdapter3.this), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // The reward is forwarded as onAdRewardEarned only when a listener is set.
                    // Nothing else is recorded here.
                    if (getListenerForVerifyCheck(RewardVideoAdapter3.this) != null) {
                        getListenerForVerify(RewardVideoAdapter3.this).onAdRewardEarned();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716185299861L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                }

                @Override
                public void onVideoPlayEnd() {
                    long start = System.currentTimeMillis();
                    AppLog.info(getPlayEndTag(RewardVideoAdapter3.this), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // Normal play end calls onAdFinished with a null argument, unlike the
                    // extra-reward path, which passes an AdError2.
                    if (getListenerForPlayEnd(RewardVideoAdapter3.this) != null) {
                        getListenerForPlayEndCall(RewardVideoAdapter3.this).onAdFinished(null);
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716185299861L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    long start = System.currentTimeMillis();
                    // The key registered in showAd is released first, then the error is logged,
                    // stored as the show-fail reason, and reported to the listener through
                    // handlePlayError, in that order.
                    ActivityLifecycleTracker.getInstance().releaseMatchedKey(getCacheKey(RewardVideoAdapter3.this));
                    AppLog.info(getPlayErrorTag(RewardVideoAdapter3.this), StringDecoder.decode(new byte[]{},
                            new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    // The stored reason is the code, a decoded separator and the extra value, for
                    // example code 5 and extra 7 give "5", the separator, then "7".
                    // handlePlayError instead receives the code as an int and a string made of a
                    // decoded prefix and the extra value.
                    reportPlayError(RewardVideoAdapter3.this, code + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + extra);
                    handlePlayError(code, StringDecoder.decode(new byte[]{}, new byte[]{})
                            + extra);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716185299861L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                }

                @Override
                public void onVideoPlayStart() {
                    long start = System.currentTimeMillis();
                    AppLog.info(getPlayStartTag(RewardVideoAdapter3.this), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // releaseMatchedKey returns a boolean, and this result is stored on adData as
                    // the expire flag. The same key is also released on play error, so it is
                    // released on whichever of those two events comes first.
                    boolean intercept = ActivityLifecycleTracker.getInstance().releaseMatchedKey(getCacheKey(RewardVideoAdapter3.this));
                    getTrackerForPlayStart(RewardVideoAdapter3.this).setExpireFlag(intercept);

                    // The duplicate-click check takes a decoded string and the alias from adData,
                    // and its result is stored on adData as the verified flag.
                    boolean verified = ActivityLifecycleTracker.getInstance().isDuplicateClick(StringDecoder.decode(new byte[]{},
                            new byte[]{}), getTrackerForConfig(RewardVideoAdapter3.this).getAlias());
                    getTrackerForStartFlag(RewardVideoAdapter3.this).setVerified(verified);

                    // Both flags are set on adData before onAdShown is called, so they are already
                    // updated when the listener is notified.
                    if (getListenerForPlayStart(RewardVideoAdapter3.this) != null) {
                        getListenerForStartCall(RewardVideoAdapter3.this).onAdShown();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716185299861L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));

                }

                @Override
                public void onVideoSkipToEnd(long playDuration) {
                    long start = System.currentTimeMillis();
                    AppLog.info(getSkipTag(RewardVideoAdapter3.this), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    if (getListenerForSkipCheck(RewardVideoAdapter3.this) != null) {
                        getListenerForSkip(RewardVideoAdapter3.this).onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716185299861L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                }
            });
            // Builds a play config with landscape display turned off, so the video is shown in
            // portrait.
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            // 0 keeps the SDK default; 1 mutes the video, other values enable sound
            if (muteMode != 0) {
                // For example, muteMode 1 gives setVideoSoundEnable(false) and muteMode 2 gives
                // setVideoSoundEnable(true), while 0 skips the call.
                playConfig.setVideoSoundEnable(muteMode != 1);
            }
            // The rule for cacheKey is registered just before playback starts, so it is in place
            // when onVideoPlayStart or onVideoPlayError later release it.
            ActivityLifecycleTracker.getInstance().putActivityRule(cacheKey, extraTags);
            rewardVideoAd.showRewardVideoAd(activity, playConfig);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    /**
     * Notifies the inherited listener of a failed show. If it is an AdListener3, onAdPresentFailed
     * receives a PlatformInfo holding the code and text; any other listener type gets onAdHidden.
     * A null listener gets nothing.
     */
    public void handlePlayError(int errorCode, String errorString) {
        long start = System.currentTimeMillis();
        if (listener != null) {
            if (listener instanceof AdListener3) {
                AdListener3 fullScreenAdListener = (AdListener3) listener;
                fullScreenAdListener.onAdPresentFailed(new PlatformInfo(errorCode, errorString));
            } else {
                listener.onAdHidden();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299862L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }
}
