/*
 * Loads, holds and shows one rewarded video ad from the TTAdSdk, and turns the SDK's callbacks
 * into calls on the inherited AdListener3 listener and the inherited stats object. startRequest
 * asks the SDK's native loader for an ad. On success it stores the ad and a freshly built
 * interaction listener in fields; on failure it calls loadNext and recordLoadFailure. showAd needs
 * a prior successful load: it reattaches the stored listener, registers cacheKey with
 * ActivityLifecycleTracker and then starts playback, and the show and error callbacks later
 * release that same key. The anonymous listeners reach the loader's state only through the public
 * static accessors at the bottom, most of which read or write a single field, and reward delivery
 * is gated by the shared rewardGranted flag.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * A bidding loader for one rewarded video slot. Per-instance state (the ad, the interaction
 * listener, the reward flag and the cache key) is never cleared by code in this class, so each
 * instance is meant to carry one loaded ad through to its show.
 */
public class RewardVideoAdLoader extends AbstractBiddingAdLoader {

    /**
     * Null until onRewardVideoAdLoad stores an ad through setRewardVideoAd. showAd checks it for
     * null; getMediaExtraJson and onVideoError's expiry check also read it.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Starts false and is flipped once by compareAndSet in onRewardArrived. Nothing in this class
     * sets it back, so at most one onAdRewardEarned reaches the listener over this instance's
     * life, whichever reward type arrives first.
     */
    private final AtomicBoolean rewardGranted = new AtomicBoolean(false);
    /**
     * Built once in the constructor and then only read. showAd registers it with
     * ActivityLifecycleTracker, and onAdShow and onVideoError release it again.
     */
    private String cacheKey;
    /**
     * Holds the single decoded entry added in the constructor. showAd hands it to putActivityRule
     * together with cacheKey.
     */
    private ArrayList<String> extras;
    /**
     * Replaced on every successful load by the listener built in onRewardVideoAdLoad. It is kept
     * in a field so showAd can attach it again right before playback.
     */
    private TTRewardVideoAd.RewardAdInteractionListener rewardListener;

    /**
     * Every argument goes unchanged to AbstractBiddingAdLoader, which supplies the listener, tag,
     * positionId, extraInfo, app, adData and requestInfo fields read by the accessors below.
     */
    public RewardVideoAdLoader(Context context, BaseAdLoader2 request, PositionConfigBean.PositionConfigItem item, AdListener3 listener, AdRequestState callback, String tag) {
        super(context, request, item, listener, callback, tag);
        // The key is the decoded prefix followed by the position type and this object's hashCode,
        // concatenated as text. For example, position type 3 and hashCode 12345 give the prefix
        // plus "312345". Because of the hashCode part, two loaders for the same position type
        // normally get different keys.
        this.cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + this.hashCode();
        extras = new ArrayList<>();
        // After this line the list has exactly one element, and nothing else in the class adds to
        // it.
        extras.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isAvailable() {
        // Each method brackets its work with two currentTimeMillis reads and prints the difference
        // with a decoded suffix only when it exceeds the long constant in its check. The
        // measurement never changes what the method returns or calls.
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Object createAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();

        JSONObject result = getMediaExtraJson();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();

        String result = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void startRequest() {
        long startTime = System.currentTimeMillis();

        getAdNative().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();

                AppLog.error(getErrorTag(RewardVideoAdLoader.this), RewardVideoAdLoader.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        getPositionId(RewardVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getErrorExtra(RewardVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // loadNext runs before the failure text is recorded, so whatever loadNext starts
                // is already under way when recordLoadFailure sees the text.
                resetAd(RewardVideoAdLoader.this);
                // The recorded text is the code, a decoded separator and the message. For example,
                // code 5 with message "m" becomes "5", then the separator, then "m".
                reportLoadError(RewardVideoAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1716185298900L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
                long startTime = System.currentTimeMillis();

                AppLog.info(getLoadTag(RewardVideoAdLoader.this), RewardVideoAdLoader.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        getPositionIdForLoad(RewardVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        getLoadExtra(RewardVideoAdLoader.this));
                // The ad is stored before any use, so the accessor calls on the next lines, and a
                // showAd triggered from inside onAdLoaded, both find it non-null.
                setRewardVideoAd(RewardVideoAdLoader.this, rewardVideoAd);
                // Whatever map the SDK returns from getMediaExtraInfo goes unchanged to the
                // inherited applyExtrasMap.
                applyExtrasMap(getRewardVideoAd(RewardVideoAdLoader.this).getMediaExtraInfo());
                // A new AdDownloadListener is built around this loader for each loaded ad.
                getRewardVideoAd(RewardVideoAdLoader.this).setDownloadListener(new AdDownloadListener(RewardVideoAdLoader.this));
                // A new interaction listener is created for each load and saved through
                // setRewardListener. Its callbacks run later, during playback.
                setRewardListener(RewardVideoAdLoader.this, new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();

                        AppLog.info(getShowedTag(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                getShowPositionId(RewardVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                getShowExtra(RewardVideoAdLoader.this));
                        // showAd registered cacheKey before playback, so the key released here is
                        // the one registered there. Whether the release matched is stored on
                        // adData through setMatchReleased.
                        boolean isMatched = ActivityLifecycleTracker.getInstance().releaseMatchedKey(getCacheKey(RewardVideoAdLoader.this));
                        getShowStat(RewardVideoAdLoader.this).setMatchReleased(isMatched);
                        // The duplicate check takes a decoded key and adData's alias, and its
                        // result is stored on the same adData object through setVerified.
                        boolean verifySuccess = ActivityLifecycleTracker.getInstance().isDuplicateClick(StringDecoder.decode(new byte[]{}, new byte[]{}), getShowStatForLevel(RewardVideoAdLoader.this).getAlias());
                        getShowStatForDuplicate(RewardVideoAdLoader.this).setVerified(verifySuccess);
                        // A null listener skips only the onAdShown call. The statistics above and
                        // the ContextSingleton write below still run.
                        if (getShowCallbackGate(RewardVideoAdLoader.this) != null) {
                            getShowCallback(RewardVideoAdLoader.this).onAdShown();
                        }
                        // Writes the request id when requestInfo is non-null and an empty string
                        // otherwise, so a missing request state never reaches getRequestId.
                        ContextSingleton.getInstance(getAppForShow(RewardVideoAdLoader.this)).setValue(getRewardInfo(RewardVideoAdLoader.this) != null ? getRewardInfoHolder(RewardVideoAdLoader.this).getRequestId() : "");
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1716185298900L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();

                        AppLog.info(getClickTag(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getClickGate(RewardVideoAdLoader.this) != null) {
                            getClickStat(RewardVideoAdLoader.this).setTouchRepeated(ActivityLifecycleTracker.getInstance().isTouchRepeated());
                            getClickListener(RewardVideoAdLoader.this).onAdClicked();
                        }
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1716185298900L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();

                        AppLog.info(getCloseTag(RewardVideoAdLoader.this), RewardVideoAdLoader.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getCloseGate(RewardVideoAdLoader.this) != null) {
                            getCloseCallbackForAdClose(RewardVideoAdLoader.this).onAdDismissed();
                            getCloseStatRecorder(RewardVideoAdLoader.this).setTouchRepeated(ActivityLifecycleTracker.getInstance().isTouchRepeated());
                            getCloseCallback(RewardVideoAdLoader.this).onAdClosed();
                        }
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1716185298900L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        long startTime = System.currentTimeMillis();

                        BundleParams params = new BundleParams(extraInfo);
                        AppLog.info(getRewardArrivedTag(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                isRewardValid + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                rewardType + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                params.getMessage() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                params.getDuration() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                params.getRatio());
                        // An invalid reward is reported to the listener as a presentation failure.
                        // PlatformInfo is built from the bundle's priority and title, and
                        // rewardGranted is not touched on this path.
                        if (!isRewardValid) {
                            AppLog.warn(getRewardFailTag(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    params.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    params.getTitle());
                            if (getRewardFailGate(RewardVideoAdLoader.this) != null) {
                                ((AdListener3) getRewardFailCallback(RewardVideoAdLoader.this)).onAdPresentFailed(new PlatformInfo(params.getPriority(), params.getTitle()));
                            }
                        } else {
                            // Type 0 logs the message and duration before granting; any other type
                            // grants without that log. Both branches depend on the same flag, so
                            // at most one grant happens in total.
                            if (rewardType == 0) {
                                AppLog.debugSplit(getRewardReachedTag(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        params.getMessage() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        params.getDuration());
                                // The listener check comes first, so with a null listener the flag
                                // stays false and a later arrival can still grant. For example:
                                // the first valid arrival of type 0 turns false into true and
                                // fires onAdRewardEarned; a second valid arrival of type 1 fails
                                // compareAndSet and fires nothing.
                                if (getRewardGrantedGate(RewardVideoAdLoader.this) != null && getRewardGranted(RewardVideoAdLoader.this).compareAndSet(false, true)) {
                                    getRewardGrantedCallback(RewardVideoAdLoader.this).onAdRewardEarned();
                                }
                            } else {
                                if (getTypedRewardGate(RewardVideoAdLoader.this) != null && getRewardGranted(RewardVideoAdLoader.this).compareAndSet(false, true)) {
                                    getTypedRewardCallback(RewardVideoAdLoader.this).onAdRewardEarned();
                                }
                            }
                        }
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1716185298899L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();

                        AppLog.info(getCompleteTag(RewardVideoAdLoader.this), RewardVideoAdLoader.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getCompleteGate(RewardVideoAdLoader.this) != null) {
                            getVideoCompleteHandler(RewardVideoAdLoader.this).onAdFinished(null);
                        }
                        ContextSingleton.getInstance(getAppForComplete(RewardVideoAdLoader.this)).ping();
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1716185298900L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError() {
                        long startTime = System.currentTimeMillis();

                        // Unlike onAdShow, the result of the release is not stored anywhere.
                        ActivityLifecycleTracker.getInstance().releaseMatchedKey(getCacheKey(RewardVideoAdLoader.this));
                        AppLog.info(getVideoErrorTag(RewardVideoAdLoader.this), RewardVideoAdLoader.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                getPositionIdForError(RewardVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                getVideoErrorExtra(RewardVideoAdLoader.this));
                        ContextSingleton.getInstance(getAppForShowError(RewardVideoAdLoader.this)).ping();
                        // The ad counts as expired only when it is non-null and the current time
                        // is past its expiration timestamp. For example, a timestamp 1000 ms in
                        // the past gives true, and the decoded expiry suffix is then appended to
                        // the reason.
                        boolean isExpired = getRewardVideoAd(RewardVideoAdLoader.this) != null && System.currentTimeMillis() > getRewardVideoAd(RewardVideoAdLoader.this).getExpirationTimestamp();
                        // The reason is stored through setShowFailReason before reportErrorCode
                        // notifies the listener, so the reason is already set when the listener
                        // runs.
                        recordErrorMessage(RewardVideoAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}) + (isExpired ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ""));
                        reportErrorCode(RewardVideoAdLoader.this, -500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1716185298900L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean isRewardValid, int rewardType, String extraInfo, int popViewType, String popViewMsg) {
                        long startTime = System.currentTimeMillis();

                        AppLog.debugSplit(getVerifyTag(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + isRewardValid);
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1716185298900L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();

                        if (getSkipCallbackGate(RewardVideoAdLoader.this) != null) {
                            getSkipCallback(RewardVideoAdLoader.this).onSkippedVideo();
                        }
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1716185298900L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // The listener is attached here as soon as the ad loads, and showAd attaches the
                // same stored instance again right before playback.
                getRewardVideoAd(RewardVideoAdLoader.this).setRewardAdInteractionListener(getRewardListener(RewardVideoAdLoader.this));
                // onAdLoaded comes last, after the ad, the extras and both listeners are in place.
                if (getLoadCallbackGate(RewardVideoAdLoader.this) != null) {
                    getLoadCallback(RewardVideoAdLoader.this).onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1716185298900L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoCached() {
                long startTime = System.currentTimeMillis();

                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1716185298900L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {
                long startTime = System.currentTimeMillis();

                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1716185298900L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads a JSON object from nested SDK internals by reflection.
    public JSONObject getMediaExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();

        // Starts from rewardVideoAd, reads a field named by a decoded string, then a second field
        // of that object, then calls a decoded method on the result and casts the returned value
        // to JSONObject. rewardVideoAd is assigned only in onRewardVideoAdLoad, so before a
        // successful load the chain starts from null.
        JSONObject result = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get()).field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get()).method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void showAd(Activity context) {
        long startTime = System.currentTimeMillis();

        if (rewardVideoAd != null && context != null) {
            // The stored listener is attached again so playback reports to the one built for this
            // ad.
            rewardVideoAd.setRewardAdInteractionListener(rewardListener);
            // The rule must be registered before playback starts, because onAdShow and
            // onVideoError release it under the same key.
            ActivityLifecycleTracker.getInstance().putActivityRule(cacheKey, extras);
            rewardVideoAd.showRewardVideoAd(context);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Passes the error to listeners that accept one, otherwise falls back to the plain failure callback.
    private void notifyShowError(int code, String message) {
        long startTime = System.currentTimeMillis();

        // The field is read once into a local, so the null check and the call both use the same
        // reference.
        AdListener3 listener = this.listener;
        if (listener != null) {
            if (listener instanceof AdListener3) {
                ((AdListener3) listener).onAdPresentFailed(new PlatformInfo(code, message));
            } else {
                listener.onAdHidden();
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The remaining static methods are what the anonymous listeners use to reach this loader's
     * fields and helpers. Most of them read one field and return it unchanged, and several
     * differently named ones return the same field: listener, tag, positionId, extraInfo, app,
     * adData or requestInfo.
     */
    public static AdListener3 getCompleteGate(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = loader.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null before any successful load; onVideoError checks this before reading the
     * expiration timestamp.
     */
    public static TTRewardVideoAd getRewardVideoAd(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        TTRewardVideoAd result = loader.rewardVideoAd;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only calls the inherited loadNext. onError uses it before recording the failure.
     */
    public static void resetAd(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        loader.loadNext();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getRewardFailCallback(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = loader.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The tag accessors all return the same inherited tag field; the different names only mark
     * which callback logs with it.
     */
    public static String getRewardFailTag(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        String result = loader.tag;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The app accessors all return the inherited app field, which is passed to
     * ContextSingleton.getInstance from the show, complete and video-error callbacks.
     */
    public static Application getAppForShowError(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        Application result = loader.app;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298902L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Gives the callbacks the same key that showAd registers, which is fixed at construction.
     */
    public static String getCacheKey(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        String result = loader.cacheKey;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getCloseCallback(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = loader.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getRewardGrantedCallback(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = loader.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getLoadCallback(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = loader.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298902L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getSkipCallbackGate(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = loader.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298902L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getShowCallback(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = loader.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getErrorTag(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        String result = loader.tag;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getClickGate(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = loader.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getPositionId(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        String result = loader.positionId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getPositionIdForError(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        String result = loader.positionId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298902L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static Application getAppForComplete(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        Application result = loader.app;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getRewardFailGate(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = loader.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getLoadTag(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        String result = loader.tag;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getShowExtra(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        String result = loader.extraInfo;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getVerifyTag(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        String result = loader.tag;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298902L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getRewardArrivedTag(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        String result = loader.tag;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getCompleteTag(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        String result = loader.tag;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getClickListener(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = loader.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getLoadCallbackGate(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = loader.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298902L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * May return null; onAdShow checks this before calling getRequestId through
     * getRewardInfoHolder.
     */
    public static AdRequestState getRewardInfo(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        AdRequestState result = loader.requestInfo;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getCloseGate(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = loader.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The stat accessors all return the inherited adData object, so the show, click and close
     * callbacks write their flags onto one shared instance.
     */
    public static AdPositionConfig getShowStat(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        AdPositionConfig result = loader.adData;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getVideoErrorTag(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        String result = loader.tag;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298902L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes the combined code and message text to the inherited recordLoadFailure.
     */
    public static void reportLoadError(RewardVideoAdLoader loader, String addition) {
        long startTime = System.currentTimeMillis();

        loader.recordLoadFailure(addition);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the message through the inherited setShowFailReason; onVideoError calls it before the
     * listener is notified.
     */
    public static void recordErrorMessage(RewardVideoAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();

        loader.setShowFailReason(message);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298902L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getRewardReachedTag(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        String result = loader.tag;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdPositionConfig getClickStat(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        AdPositionConfig result = loader.adData;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getCloseCallbackForAdClose(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = loader.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdPositionConfig getShowStatForLevel(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        AdPositionConfig result = loader.adData;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getPositionIdForLoad(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        String result = loader.positionId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static TTRewardVideoAd.RewardAdInteractionListener getRewardListener(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        TTRewardVideoAd.RewardAdInteractionListener result = loader.rewardListener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298902L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getTypedRewardCallback(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = loader.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getLoadExtra(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        String result = loader.extraInfo;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Assigns the field and returns its argument; onRewardVideoAdLoad ignores the return value.
     */
    public static TTRewardVideoAd setRewardVideoAd(RewardVideoAdLoader loader, TTRewardVideoAd rewardVideoAd) {
        long startTime = System.currentTimeMillis();

        loader.rewardVideoAd = rewardVideoAd;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    public static String getCloseTag(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        String result = loader.tag;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getVideoCompleteHandler(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = loader.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getTypedRewardGate(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = loader.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdRequestState getRewardInfoHolder(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        AdRequestState result = loader.requestInfo;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the loader's own AtomicBoolean rather than a new one, so compareAndSet in
     * onRewardArrived changes this loader's flag.
     */
    public static AtomicBoolean getRewardGranted(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        AtomicBoolean result = loader.rewardGranted;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getErrorExtra(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        String result = loader.extraInfo;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdPositionConfig getCloseStatRecorder(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        AdPositionConfig result = loader.adData;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Forwards to notifyShowError; onVideoError calls it with -500 and a decoded message.
     */
    public static void reportErrorCode(RewardVideoAdLoader loader, int code, String message) {
        long startTime = System.currentTimeMillis();

        loader.notifyShowError(code, message);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298902L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getShowedTag(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        String result = loader.tag;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static Application getAppForShow(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        Application result = loader.app;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getSkipCallback(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = loader.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298902L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdPositionConfig getShowStatForDuplicate(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        AdPositionConfig result = loader.adData;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getVideoErrorExtra(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        String result = loader.extraInfo;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298902L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getRewardGrantedGate(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = loader.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getShowPositionId(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        String result = loader.positionId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getClickTag(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        String result = loader.tag;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the listener and returns it. onRewardVideoAdLoad calls this before attaching the
     * listener to the ad, and showAd later reads the same field.
     */
    public static TTRewardVideoAd.RewardAdInteractionListener setRewardListener(RewardVideoAdLoader loader, TTRewardVideoAd.RewardAdInteractionListener listener) {
        long startTime = System.currentTimeMillis();

        loader.rewardListener = listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Like the other gate accessors, this returns the current listener so the caller can
     * null-check it before fetching the same listener again through a second accessor.
     */
    public static AdListener3 getShowCallbackGate(RewardVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();

        AdListener3 result = loader.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716185298901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
