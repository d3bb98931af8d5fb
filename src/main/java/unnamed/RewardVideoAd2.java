/*
 * Loads, tracks and shows a bidding full-screen video ad from the TTAd SDK, and reports it to the
 * host as a reward video. startRequest builds an AdSlot with buildAdSlot, which getBidToken also
 * uses, and passes it to the SDK. The load callback stores the ad in fullScreenVideoAd, keeps a
 * new interaction listener in interactionListener, and forwards each SDK event to the inherited
 * adListener. showAd later reuses both fields, so it can only play after a successful load. The
 * static accessors at the end read or write single fields of a given loader on behalf of the
 * anonymous callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 竞价类型的激励视频广告
 */
public class RewardVideoAd2
        extends AbstractBiddingAdLoader {

    /**
     * 穿山甲的全屏视频广告
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * 穿山甲的全屏视频广告交互事件监听
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * 穿山甲的激励视频广告
     *
     * @param appContext   上下文对象
     * @param adCenter     广告中心
     * @param positionBean 广告位信息
     * @param adListener   广告事件监听
     * @param adData       广告数据
     */
    public RewardVideoAd2(Context appContext,
                          BaseAdLoader2 adCenter,
                          PositionConfigBean.PositionConfigItem positionBean,
                          AdListener3 adListener,
                          AdRequestState adData,
                          String sourceId) {
        // All arguments go straight to AbstractBiddingAdLoader. The fields this class reads but
        // does not declare (codeId, adMarkup, adListener, requestState, application, logTag,
        // sourceId) are inherited from it.
        super(appContext, adCenter, positionBean, adListener, adData, sourceId);
    }

    @Override
    public void startRequest() {
        long timeStamp = System.currentTimeMillis();
        // The slot is built once per request. When adMarkup holds a bid response it is attached to
        // the slot, so the SDK loads the ad for that bid rather than a plain request.
        AdSlot adSlot = buildAdSlot();
        // The listener is the only path back from the SDK. Each callback reaches this loader
        // through RewardVideoAd2.this and the static accessors below, and nothing here waits for
        // the callbacks before startRequest returns.
        getAdNative().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long timeStamp = System.currentTimeMillis();
                // Logs the loader's toString, source id, code id, SDK error code and message,
                // joined by separator strings.
                AppLog.error(getLogTag(RewardVideoAd2.this), toString()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceIdForError(RewardVideoAd2.this)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdForLog(RewardVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // loadNext is called before the failure is recorded, so whatever loadNext starts
                // is set in motion ahead of recordLoadFailure.
                cancelLoad(RewardVideoAd2.this);
                //失败的事件通知
                notifyLoadError(RewardVideoAd2.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long costTime = System.currentTimeMillis() - timeStamp;
                if (costTime > 1716185298910L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long timeStamp = System.currentTimeMillis();
                AppLog.info(getLogTagForLoad(RewardVideoAd2.this), toString()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceIdForShow(RewardVideoAd2.this)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdForShow(RewardVideoAd2.this));
                // The ad must be stored first. Every following line reads it back through
                // getFullScreenAd, and showAd and extractJsonFromAd depend on the same field
                // later.
                setFullScreenAd(RewardVideoAd2.this, ttFullScreenVideoAd);
                // The loaded ad's media extra info is handed to applyExtrasMap on the base loader
                // before any listener is told about the load.
                applyExtrasMap(getFullScreenAd(RewardVideoAd2.this).getMediaExtraInfo());
                // A download listener is attached here and again in showAd. Each time it is a new
                // AdDownloadListener bound to this loader.
                getFullScreenAd(RewardVideoAd2.this).setDownloadListener(new AdDownloadListener(RewardVideoAd2.this));
                // The interaction listener is created once per successful load and kept in
                // interactionListener, so showAd can reattach the same instance. Each callback
                // logs the event, then forwards it to adListener only when adListener is non-null.
                setInteractionListener(RewardVideoAd2.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long timeStamp = System.currentTimeMillis();
                        AppLog.info(getLogTagForShow(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceId(RewardVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(RewardVideoAd2.this));
                        // getAdListener and getAdListenerForShow both return adListener, so the
                        // null check guards the same object that is called.
                        if (getAdListener(RewardVideoAd2.this) != null) {
                            getAdListenerForShow(RewardVideoAd2.this).onAdShown();
                        }
                        // Stores the current request id in the ContextSingleton obtained for the
                        // application. When requestState is null, an empty string is stored
                        // instead, so setValue always receives a non-null string.
                        ContextSingleton.getInstance(getApplication(RewardVideoAd2.this)).setValue(getAdData(RewardVideoAd2.this) != null ? getAdDataForShow(RewardVideoAd2.this).getRequestId() : "");
                        long costTime = System.currentTimeMillis() - timeStamp;
                        if (costTime > 1716185298910L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long timeStamp = System.currentTimeMillis();
                        AppLog.info(getLogTagForClick(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // getAdListenerForClick and getAdListenerForComplete both return
                        // adListener, so the check and the onAdClicked call refer to one object.
                        if (getAdListenerForClick(RewardVideoAd2.this) != null) {
                            getAdListenerForComplete(RewardVideoAd2.this).onAdClicked();
                        }
                        long costTime = System.currentTimeMillis() - timeStamp;
                        if (costTime > 1716185298910L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long timeStamp = System.currentTimeMillis();
                        AppLog.info(getLogTagForClose(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdListenerForAdClose(RewardVideoAd2.this) != null) {
                            // A close is reported as two notifications in a fixed order:
                            // onAdDismissed first, then onAdClosed, both on the same listener.
                            getAdListenerForClose(RewardVideoAd2.this).onAdDismissed();
                            getAdListenerForSkip(RewardVideoAd2.this).onAdClosed();
                        }
                        long costTime = System.currentTimeMillis() - timeStamp;
                        if (costTime > 1716185298910L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long timeStamp = System.currentTimeMillis();
                        AppLog.info(getLogTagForComplete(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdListenerForVideoComplete(RewardVideoAd2.this) != null) {
                            // onAdFinished receives a null argument; the completion carries no
                            // result object from this loader.
                            getCompleteListener(RewardVideoAd2.this).onAdFinished(null);
                        }
                        // ping runs even when adListener is null, unlike the notification above.
                        // getAppContext returns the same application field that onAdShow passes to
                        // ContextSingleton.
                        ContextSingleton.getInstance(getAppContext(RewardVideoAd2.this)).ping();
                        long costTime = System.currentTimeMillis() - timeStamp;
                        if (costTime > 1716185298910L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long timeStamp = System.currentTimeMillis();
                        AppLog.info(getLogTagForSkip(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdListenerForSkipped(RewardVideoAd2.this) != null) {
                            // A skip is forwarded as its own event. onAdDismissed and onAdClosed
                            // are sent only from onAdClose, never from here.
                            getSkipListener(RewardVideoAd2.this).onSkippedVideo();
                        }
                        long costTime = System.currentTimeMillis() - timeStamp;
                        if (costTime > 1716185298910L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // The listener is attached only after it has been stored, so the ad and the
                // interactionListener field hold the same instance.
                getFullScreenAd(RewardVideoAd2.this).setFullScreenVideoAdInteractionListener(getInteractionListener(RewardVideoAd2.this));
                // onAdLoaded is the last step. A host reacting to it can call showAd right away
                // and find both the ad and the listener in place.
                if (getAdListenerForLoaded(RewardVideoAd2.this) != null) {
                    getAdListenerForLoad(RewardVideoAd2.this).onAdLoaded();
                }
                long costTime = System.currentTimeMillis() - timeStamp;
                if (costTime > 1716185298910L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long timeStamp = System.currentTimeMillis();
                // Caching is only logged and triggers no listener callback. In this class, hosts
                // learn that the ad is ready only through onAdLoaded.
                AppLog.info(getLogTagForCached(RewardVideoAd2.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long costTime = System.currentTimeMillis() - timeStamp;
                if (costTime > 1716185298910L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // This overload, which receives the ad, does nothing beyond the timing check
                // around an empty body.
                long timeStamp = System.currentTimeMillis();
                long costTime = System.currentTimeMillis() - timeStamp;
                if (costTime > 1716185298910L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298910L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long timeStamp = System.currentTimeMillis();
        // Reports REWARD_VIDEO although the SDK object is a full-screen video ad. Code that
        // branches on the source type treats this loader as a reward video.
        AdSourceType result = AdSourceType.REWARD_VIDEO;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298910L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void showAd(Activity activity) {
        long timeStamp = System.currentTimeMillis();
        // Both the loaded ad and the activity are required. Otherwise the method returns without
        // showing anything and without notifying any listener.
        if (fullScreenVideoAd != null && activity != null) {
            // Listeners are set again right before display, so the interactionListener stored by
            // the load callback is the one active when playback starts.
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows the ad with the GAME_GIFT_BONUS scene constant and a null custom scene name.
            fullScreenVideoAd.showFullScreenVideoAd(activity,
                    TTAdConstant.RitScenes.GAME_GIFT_BONUS,
                    null);
        }
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298910L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long timeStamp = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298910L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true whatever the load state is. showAd performs its own null check on
        // fullScreenVideoAd instead.
        return true;
    }

    @Override
    public Object createAdObject()
            throws Throwable {
        long timeStamp = System.currentTimeMillis();
        // The bidding object is the JSON pulled from the loaded ad by reflection. Any failure in
        // that lookup propagates as the declared Throwable.
        JSONObject result = extractJsonFromAd();
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298910L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getBidToken() {
        long timeStamp = System.currentTimeMillis();
        // The token is requested for a slot built fresh by buildAdSlot, the same way a load builds
        // it. adMarkup and anything configureSlotBuilder sets therefore shape the token request
        // too.
        String result = TTAdSdk.getAdManager().getBiddingToken(
                buildAdSlot(),
                true,
                8
        );
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298910L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 组建请求穿山甲广告参数
     */
    public AdSlot buildAdSlot() {
        long timeStamp = System.currentTimeMillis();
        // Fixed settings: express size 500 by 500, deep links allowed, orientation value 1, and
        // the code id taken from the inherited codeId.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1);
        // TextUtils.isEmpty treats null and "" alike, so the bid response is attached only when
        // adMarkup has content.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup); // 竞胜响应
        }
        // configureSlotBuilder runs after the fixed settings, so setters it calls can override the
        // values above. build() is called only after it returns.
        configureSlotBuilder(builder);
        AdSlot result = builder.build();
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298910L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 反射获得json
     */
    public JSONObject extractJsonFromAd()
            throws Throwable {
        long timeStamp = System.currentTimeMillis();
        // Reads a field of the loaded ad, then a field of that object, then invokes a no-argument
        // method on the innermost object and returns its result as the JSON. The member names are
        // resolved at run time by StringDecoder. The chain relies on fullScreenVideoAd having been
        // stored by the load callback. If the SDK's internal members differ, ReflectUtils raises
        // an exception that surfaces through createAdObject.
        JSONObject result = ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298910L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static bridge used by onError. It only calls loadNext on the given loader.
     */
    public static void cancelLoad(RewardVideoAd2 rewardVideoAd) {
        long timeStamp = System.currentTimeMillis();
        rewardVideoAd.loadNext();
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessors from here on each read or write one field of the given loader. Several
     * distinct names return the same field: every AdListener3 accessor returns adListener, and
     * every log-tag accessor returns logTag. A null check through one name therefore covers calls
     * made through another.
     */
    public static AdListener3 getAdListener(RewardVideoAd2 rewardVideoAd) {
        long timeStamp = System.currentTimeMillis();
        AdListener3 result = rewardVideoAd.adListener;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * getSourceId, getSourceIdForError and getSourceIdForShow all return sourceId; only the log
     * call sites differ.
     */
    public static String getSourceId(RewardVideoAd2 rewardVideoAd) {
        long timeStamp = System.currentTimeMillis();
        String result = rewardVideoAd.sourceId;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getAdListenerForClose(RewardVideoAd2 rewardVideoAd) {
        long timeStamp = System.currentTimeMillis();
        AdListener3 result = rewardVideoAd.adListener;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns interactionListener, which stays null until a load succeeds; before that, showAd
     * would attach a null listener if the ad were set some other way.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(RewardVideoAd2 rewardVideoAd) {
        long timeStamp = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener result = rewardVideoAd.interactionListener;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * getApplication and getAppContext both return the application field, so onAdShow and
     * onVideoComplete reach the same ContextSingleton instance.
     */
    public static Application getApplication(RewardVideoAd2 rewardVideoAd) {
        long timeStamp = System.currentTimeMillis();
        Application result = rewardVideoAd.application;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static Application getAppContext(RewardVideoAd2 rewardVideoAd) {
        long timeStamp = System.currentTimeMillis();
        Application result = rewardVideoAd.application;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getLogTag(RewardVideoAd2 rewardVideoAd) {
        long timeStamp = System.currentTimeMillis();
        String result = rewardVideoAd.logTag;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298910L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getAdListenerForLoad(RewardVideoAd2 rewardVideoAd) {
        long timeStamp = System.currentTimeMillis();
        AdListener3 result = rewardVideoAd.adListener;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getSourceIdForError(RewardVideoAd2 rewardVideoAd) {
        long timeStamp = System.currentTimeMillis();
        String result = rewardVideoAd.sourceId;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298910L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * getCodeId, getCodeIdForShow and getCodeIdForLog all return codeId, the same value
     * buildAdSlot puts in the slot.
     */
    public static String getCodeId(RewardVideoAd2 rewardVideoAd) {
        long timeStamp = System.currentTimeMillis();
        String result = rewardVideoAd.codeId;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getAdListenerForAdClose(RewardVideoAd2 rewardVideoAd) {
        long timeStamp = System.currentTimeMillis();
        AdListener3 result = rewardVideoAd.adListener;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getLogTagForShow(RewardVideoAd2 rewardVideoAd) {
        long timeStamp = System.currentTimeMillis();
        String result = rewardVideoAd.logTag;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the listener and returns it. The load callback ignores the return value and reads the
     * field back through getInteractionListener.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(RewardVideoAd2 rewardVideoAd, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullscreenvideoadinteractionlistener) {
        long timeStamp = System.currentTimeMillis();
        rewardVideoAd.interactionListener = fullscreenvideoadinteractionlistener;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullscreenvideoadinteractionlistener;
    }

    /**
     * Passes onError's combined code-and-message string to recordLoadFailure on the base loader.
     */
    public static void notifyLoadError(RewardVideoAd2 rewardVideoAd, String string) {
        long timeStamp = System.currentTimeMillis();
        rewardVideoAd.recordLoadFailure(string);
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTagForSkip(RewardVideoAd2 rewardVideoAd) {
        long timeStamp = System.currentTimeMillis();
        String result = rewardVideoAd.logTag;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getSourceIdForShow(RewardVideoAd2 rewardVideoAd) {
        long timeStamp = System.currentTimeMillis();
        String result = rewardVideoAd.sourceId;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getAdListenerForSkip(RewardVideoAd2 rewardVideoAd) {
        long timeStamp = System.currentTimeMillis();
        AdListener3 result = rewardVideoAd.adListener;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the ad and returns it. The load callback ignores the return value and reads the ad
     * back through getFullScreenAd.
     */
    public static TTFullScreenVideoAd setFullScreenAd(RewardVideoAd2 rewardVideoAd, TTFullScreenVideoAd fullscreenvideoad) {
        long timeStamp = System.currentTimeMillis();
        rewardVideoAd.fullScreenVideoAd = fullscreenvideoad;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullscreenvideoad;
    }

    public static AdListener3 getAdListenerForShow(RewardVideoAd2 rewardVideoAd) {
        long timeStamp = System.currentTimeMillis();
        AdListener3 result = rewardVideoAd.adListener;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getLogTagForCached(RewardVideoAd2 rewardVideoAd) {
        long timeStamp = System.currentTimeMillis();
        String result = rewardVideoAd.logTag;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getCodeIdForShow(RewardVideoAd2 rewardVideoAd) {
        long timeStamp = System.currentTimeMillis();
        String result = rewardVideoAd.codeId;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getLogTagForComplete(RewardVideoAd2 rewardVideoAd) {
        long timeStamp = System.currentTimeMillis();
        String result = rewardVideoAd.logTag;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getAdListenerForClick(RewardVideoAd2 rewardVideoAd) {
        long timeStamp = System.currentTimeMillis();
        AdListener3 result = rewardVideoAd.adListener;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getLogTagForLoad(RewardVideoAd2 rewardVideoAd) {
        long timeStamp = System.currentTimeMillis();
        String result = rewardVideoAd.logTag;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getLogTagForClick(RewardVideoAd2 rewardVideoAd) {
        long timeStamp = System.currentTimeMillis();
        String result = rewardVideoAd.logTag;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getAdListenerForSkipped(RewardVideoAd2 rewardVideoAd) {
        long timeStamp = System.currentTimeMillis();
        AdListener3 result = rewardVideoAd.adListener;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * getAdData and getAdDataForShow both return requestState. onAdShow checks one and reads the
     * request id through the other.
     */
    public static AdRequestState getAdDataForShow(RewardVideoAd2 rewardVideoAd) {
        long timeStamp = System.currentTimeMillis();
        AdRequestState result = rewardVideoAd.requestState;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getCodeIdForLog(RewardVideoAd2 rewardVideoAd) {
        long timeStamp = System.currentTimeMillis();
        String result = rewardVideoAd.codeId;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null until the load callback has stored an ad. A later successful load replaces the
     * stored ad.
     */
    public static TTFullScreenVideoAd getFullScreenAd(RewardVideoAd2 rewardVideoAd) {
        long timeStamp = System.currentTimeMillis();
        TTFullScreenVideoAd result = rewardVideoAd.fullScreenVideoAd;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getAdListenerForComplete(RewardVideoAd2 rewardVideoAd) {
        long timeStamp = System.currentTimeMillis();
        AdListener3 result = rewardVideoAd.adListener;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getSkipListener(RewardVideoAd2 rewardVideoAd) {
        long timeStamp = System.currentTimeMillis();
        AdListener3 result = rewardVideoAd.adListener;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getAdListenerForVideoComplete(RewardVideoAd2 rewardVideoAd) {
        long timeStamp = System.currentTimeMillis();
        AdListener3 result = rewardVideoAd.adListener;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdRequestState getAdData(RewardVideoAd2 rewardVideoAd) {
        long timeStamp = System.currentTimeMillis();
        AdRequestState result = rewardVideoAd.requestState;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getLogTagForClose(RewardVideoAd2 rewardVideoAd) {
        long timeStamp = System.currentTimeMillis();
        String result = rewardVideoAd.logTag;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getAdListenerForLoaded(RewardVideoAd2 rewardVideoAd) {
        long timeStamp = System.currentTimeMillis();
        AdListener3 result = rewardVideoAd.adListener;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getCompleteListener(RewardVideoAd2 rewardVideoAd) {
        long timeStamp = System.currentTimeMillis();
        AdListener3 result = rewardVideoAd.adListener;
        long costTime = System.currentTimeMillis() - timeStamp;
        if (costTime > 1716185298911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
