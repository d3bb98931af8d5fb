/*
 * Requests, holds and shows a single full-screen video ad through TTAdSdk, as a bidding-capable
 * loader built on AbstractBiddingAdLoader. startRequest builds an AdSlot, adding the bid markup
 * when there is one, and hands it to the SDK. On success, the returned ad is stored in
 * fullScreenVideoAd and its media extras are applied. An interaction listener is then built,
 * stored in interactionListener and attached, and only after that does the shared AdListener3
 * receive onAdLoaded; on failure the loader calls loadNext and then records the error. showAd
 * reattaches the stored listeners and displays the ad, so it acts only after a successful load,
 * and the static helpers are the single-field reads and writes the SDK callbacks use to reach this
 * instance's state.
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
 * 全屏视频广告加载器
 */
public class FullVideoAd extends AbstractBiddingAdLoader {
    /**
     * The ad returned by the last successful load. It stays null until onFullScreenVideoAdLoad
     * runs, and showAd and fetchExtraJson both read it.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Listener built during a successful load and kept here so showAd can attach it again right
     * before display; it is null before the first successful load.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument straight to the base loader, which owns the inherited fields read
     * below, such as codeId, adMarkup, adListener, positionId, logTag, application and adInfo.
     */
    public FullVideoAd(Context context, BaseAdLoader2 adRealLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdRequestState requestData, String positionId) {
        super(context, adRealLoader, positionConfigItem, adListener, requestData, positionId);
    }

    /**
     * Builds the slot shared by startRequest and getBidToken, so both send the same code id, a 500
     * by 500 accepted express size, deep-link support and vertical orientation. The only
     * difference between calls comes from adMarkup and whatever configureSlotBuilder adds.
     */
    private AdSlot buildFullVideoAdSlot() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                // 广告位
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500,500)
                //是否支持DeepLink
                .setSupportDeepLink(true)
                //广告方向
                .setOrientation(TTAdConstant.VERTICAL);

        // 传入bidding adm
        if(!TextUtils.isEmpty(adMarkup)){
            // Attaches the bid markup only when adMarkup is non-empty, so a plain waterfall
            // request and a bidding request share one builder path.
            builder.withBid(adMarkup);
        }
        // Runs after the fixed settings and the bid markup, so anything configureSlotBuilder sets
        // on the builder is applied last and can override them before build.
        configureSlotBuilder(builder);

        AdSlot slot = builder.build();
        long spendTime = System.currentTimeMillis() - startTime;
        // Times the slot build and prints the elapsed milliseconds with a decoded suffix only when
        // it exceeds this fixed constant. The same measure-and-compare block closes most methods
        // in this class and never changes what they return.
        if(spendTime > 1716185298907L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * 重置FullVideoAd
     *
     * @param fullVad
     */
    public static void resetAd(FullVideoAd fullVad) {
        // Calls loadNext on the given loader; the onError callback uses it before recording the
        // failure, so the next load step is started first.
        long startTime = System.currentTimeMillis();
        fullVad.loadNext();
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298907L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告监听
     *
     * @param fullVad
     * @return
     */
    public static AdListener3 getAdListener(FullVideoAd fullVad) {
        // Returns the inherited adListener. getShowListener, getDismissListener, getSkipListener,
        // getClickListener, getLoadListener, getCompleteListener and the other listener getters
        // read the same field, so a null check through one of them covers a call made through
        // another.
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = fullVad.adListener;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298907L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * 获取广告位id
     *
     * @param fullVad
     * @return
     */
    public static String getPositionId(FullVideoAd fullVad) {
        // Returns the inherited positionId; getSlotName and getPositionIdForLog return the same
        // field and are used only to build log text.
        long startTime = System.currentTimeMillis();
        String positionId = fullVad.positionId;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298907L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * 获取监听接口
     *
     * @param fullVad
     * @return
     */
    public static AdListener3 getDismissListener(FullVideoAd fullVad) {
        // Same field as getAdListener; onAdClose uses it to deliver onAdDismissed.
        long startTime = System.currentTimeMillis();
        AdListener3 adListener = fullVad.adListener;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298908L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * 获取互动监听
     *
     * @param fullVad
     * @return
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullVideoAd fullVad) {
        long startTime = System.currentTimeMillis();
        // Reads the listener stored during the last successful load, or null if no load has
        // succeeded yet.
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener = fullVad.interactionListener;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298908L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interactionListener;
    }

    /**
     * 获取App
     *
     * @param fullVad
     * @return
     */
    public static Application getApplication(FullVideoAd fullVad) {
        long startTime = System.currentTimeMillis();
        // Returns the inherited application, which is the argument passed to
        // ContextSingleton.getInstance when a show is recorded.
        Application application = fullVad.application;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298907L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * 获取AppContext
     *
     * @param fullVad
     * @return
     */
    public static Application getAppContext(FullVideoAd fullVad) {
        long startTime = System.currentTimeMillis();
        // Returns the same application field as getApplication; onVideoComplete uses it to reach
        // ContextSingleton.
        Application application = fullVad.application;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298908L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * 获取LogTag
     *
     * @param fullVad
     * @return
     */
    public static String getLogTag(FullVideoAd fullVad) {
        long startTime = System.currentTimeMillis();
        // Returns the inherited logTag. The show, skip, cached, complete, load, bar-click and
        // close tag getters all return this same value, so every callback logs under one tag.
        String logTag = fullVad.logTag;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298907L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * 获取加载监听
     *
     * @param fullVad
     * @return
     */
    public static AdListener3 getLoadListener(FullVideoAd fullVad) {
        long startTime = System.currentTimeMillis();
        // Same adListener field; onFullScreenVideoAdLoad calls onAdLoaded through it after the
        // null check made through getLoadedListener.
        AdListener3 adListener = fullVad.adListener;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298908L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * 获取广告位ID（ZoneId)
     *
     * @param fullVad
     * @return
     */
    public static String getSlotName(FullVideoAd fullVad) {
        long startTime = System.currentTimeMillis();
        // Same positionId field as getPositionId, used in the error log line.
        String positionId = fullVad.positionId;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298907L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * 获取代码ID
     *
     * @param fullVad
     * @return
     */
    public static String getCodeId(FullVideoAd fullVad) {
        long startTime = System.currentTimeMillis();
        // Returns the inherited codeId, which is the same value buildFullVideoAdSlot passes to
        // setCodeId.
        String codeId = fullVad.codeId;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298907L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * 获取关闭监听器
     *
     * @param fullVad
     * @return
     */
    public static AdListener3 getCloseListener(FullVideoAd fullVad) {
        long startTime = System.currentTimeMillis();
        // Same adListener field; in onAdClose, a non-null result here guarantees both calls that
        // follow have a target.
        AdListener3 adListener = fullVad.adListener;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298908L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * 获取展示标签
     *
     * @param fullVad
     * @return
     */
    public static String getShowTag(FullVideoAd fullVad) {
        long startTime = System.currentTimeMillis();
        // Same logTag field, used as the tag for the onAdShow log entry.
        String logTag = fullVad.logTag;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298907L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * 设置互动监听
     *
     * @param fullVad
     * @param interactionListener
     * @return
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullVideoAd fullVad, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener) {
        long startTime = System.currentTimeMillis();
        // Overwrites any listener from an earlier load and returns the new one. The stored value
        // is what the loaded ad and later showAd attach.
        fullVad.interactionListener = interactionListener;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298907L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interactionListener;
    }

    /**
     * 处理错误
     *
     * @param fullVad
     * @param msg
     */
    public static void reportError(FullVideoAd fullVad, String msg) {
        long startTime = System.currentTimeMillis();
        // Passes the code and message text to the inherited recordLoadFailure. In onError this
        // runs after resetAd, so the failure is recorded only after loadNext has been called.
        fullVad.recordLoadFailure(msg);
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298907L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记 Skip
     *
     * @param fullVad
     * @return
     */
    public static String getSkipTag(FullVideoAd fullVad) {
        long startTime = System.currentTimeMillis();
        // Same logTag field, used when the video is skipped.
        String logTag = fullVad.logTag;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298908L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * 获取PositionId
     *
     * @param fullVad
     * @return
     */
    public static String getPositionIdForLog(FullVideoAd fullVad) {
        long startTime = System.currentTimeMillis();
        // Same positionId field, used in the load-success log line.
        String positionId = fullVad.positionId;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298907L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * 获取跳过监听
     *
     * @param fullVad
     * @return
     */
    public static AdListener3 getSkipListener(FullVideoAd fullVad) {
        long startTime = System.currentTimeMillis();
        // Same adListener field; onAdClose calls onAdClosed through it right after onAdDismissed.
        AdListener3 adListener = fullVad.adListener;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298908L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * 设置全屏视频广告
     *
     * @param fullVad
     * @param fullScreenVideoAd
     * @return
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(FullVideoAd fullVad, TTFullScreenVideoAd fullScreenVideoAd) {
        long startTime = System.currentTimeMillis();
        // Stores the ad handed over by the SDK. It must run before any getFullScreenVideoAd call
        // in the load callback, because those calls read this field.
        fullVad.fullScreenVideoAd = fullScreenVideoAd;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298907L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAd;
    }

    /**
     * 获取显示监听
     *
     * @param fullVad
     * @return
     */
    public static AdListener3 getShowListener(FullVideoAd fullVad) {
        long startTime = System.currentTimeMillis();
        // Same adListener field; onAdShow calls onAdShown through it after checking getAdListener.
        AdListener3 adListener = fullVad.adListener;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298907L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * 获取缓存标签
     *
     * @param fullVad
     * @return
     */
    public static String getCachedTag(FullVideoAd fullVad) {
        long startTime = System.currentTimeMillis();
        // Same logTag field, used only by the cached-video log line.
        String logTag = fullVad.logTag;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298908L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * 获取CodeId
     *
     * @param fullVad
     * @return
     */
    public static String getCodeIdForLog(FullVideoAd fullVad) {
        long startTime = System.currentTimeMillis();
        // Same codeId field, used in the load-success log line.
        String codeId = fullVad.codeId;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298907L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * 获取完整标签
     *
     * @param fullVad
     * @return
     */
    public static String getCompleteTag(FullVideoAd fullVad) {
        long startTime = System.currentTimeMillis();
        // Same logTag field, used when onVideoComplete fires.
        String logTag = fullVad.logTag;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298908L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * 获取点击监听（判空用）
     *
     * @param fullVad
     * @return
     */
    public static AdListener3 getClickListenerOrNull(FullVideoAd fullVad) {
        long startTime = System.currentTimeMillis();
        // Same adListener field, checked for null before onAdClicked is sent through
        // getClickListener.
        AdListener3 adListener = fullVad.adListener;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298907L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * 获取加载TAG
     *
     * @param fullVad
     * @return
     */
    public static String getLoadTag(FullVideoAd fullVad) {
        long startTime = System.currentTimeMillis();
        // Same logTag field, used when the SDK reports a successful load.
        String logTag = fullVad.logTag;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298907L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * 获取条形点击的标签
     *
     * @param fullVad
     * @return
     */
    public static String getBarClickTag(FullVideoAd fullVad) {
        long startTime = System.currentTimeMillis();
        // Same logTag field, logged when the video bar is clicked.
        String logTag = fullVad.logTag;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298907L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * 获取跳过监听器或为空
     *
     * @param fullVad
     * @return
     */
    public static AdListener3 getSkipListenerOrNull(FullVideoAd fullVad) {
        long startTime = System.currentTimeMillis();
        // Same adListener field, checked before onSkippedVideo is forwarded.
        AdListener3 adListener = fullVad.adListener;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298908L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * 获取 AdInfo
     *
     * @param fullVad
     * @return
     */
    public static AdRequestState getAdInfo(FullVideoAd fullVad) {
        long startTime = System.currentTimeMillis();
        // Returns the inherited adInfo request state, whose request id onAdShow stores.
        AdRequestState adInfo = fullVad.adInfo;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298907L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * 获取CodeId
     *
     * @param fullVad
     * @return
     */
    public static String getCodeIdForError(FullVideoAd fullVad) {
        long startTime = System.currentTimeMillis();
        // Same codeId field, placed in the error log line.
        String codeId = fullVad.codeId;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298907L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * 获取全屏视频广告
     *
     * @param fullVad
     * @return
     */
    public static TTFullScreenVideoAd getFullScreenVideoAd(FullVideoAd fullVad) {
        long startTime = System.currentTimeMillis();
        // Reads the ad stored by setFullScreenVideoAd; during the load callback it returns the ad
        // just received.
        TTFullScreenVideoAd fullScreenVideoAd = fullVad.fullScreenVideoAd;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298907L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAd;
    }

    /**
     * 获取点击监听
     *
     * @param fullVad
     * @return
     */
    public static AdListener3 getClickListener(FullVideoAd fullVad) {
        long startTime = System.currentTimeMillis();
        // Same adListener field; onAdVideoBarClick calls onAdClicked through it.
        AdListener3 adListener = fullVad.adListener;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298908L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * 获取跳过句柄
     *
     * @param fullVad
     * @return
     */
    public static AdListener3 getSkipHandler(FullVideoAd fullVad) {
        long startTime = System.currentTimeMillis();
        // Same adListener field; onSkippedVideo forwards the skip through it.
        AdListener3 adListener = fullVad.adListener;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298908L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * 获取完成监听
     *
     * @param fullVad
     * @return
     */
    public static AdListener3 getCompleteListener(FullVideoAd fullVad) {
        long startTime = System.currentTimeMillis();
        // Same adListener field, checked before onAdFinished is sent.
        AdListener3 adListener = fullVad.adListener;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298908L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * 获取 AdInfo
     *
     * @param fullVad
     * @return
     */
    public static AdRequestState getAdInfoForLog(FullVideoAd fullVad) {
        long startTime = System.currentTimeMillis();
        // Same adInfo field. onAdShow null-checks through this getter and then reads getRequestId
        // through getAdInfo.
        AdRequestState adInfo = fullVad.adInfo;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298907L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * 获取关闭标签
     *
     * @param fullVad
     * @return
     */
    public static String getCloseTag(FullVideoAd fullVad) {
        long startTime = System.currentTimeMillis();
        // Same logTag field, logged when the ad is closed.
        String logTag = fullVad.logTag;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298908L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * 获取加载完成监听
     *
     * @param fullVad
     * @return
     */
    public static AdListener3 getLoadedListener(FullVideoAd fullVad) {
        long startTime = System.currentTimeMillis();
        // Same adListener field, checked before onAdLoaded is sent.
        AdListener3 adListener = fullVad.adListener;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298908L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * 获取完整句柄
     *
     * @param fullVad
     * @return
     */
    public static AdListener3 getCompleteHandler(FullVideoAd fullVad) {
        long startTime = System.currentTimeMillis();
        // Same adListener field; onVideoComplete calls onAdFinished with null through it.
        AdListener3 adListener = fullVad.adListener;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298908L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * 是否准备完毕
     *
     * @return
     */
    @Override
    public boolean isReady4() {
        // Answers true without looking at fullScreenVideoAd, so the result is the same before any
        // load, after a failed load and after a show.
        long startTime = System.currentTimeMillis();
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298907L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 获取额外信息
     *
     * @return
     * @throws Throwable
     */
    @Override
    public Object createAdObject() throws Throwable {
        // Returns the JSON pulled out of the loaded ad by fetchExtraJson. Any reflection or cast
        // failure propagates to the caller as the declared Throwable.
        long startTime = System.currentTimeMillis();
        JSONObject extraJson = fetchExtraJson();
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298907L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraJson;
    }

    /**
     * 获取出价令牌
     *
     * @return
     */
    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // Builds the same slot as startRequest, including adMarkup if it is already set, and asks
        // the SDK manager for a bidding token, passing true and 8 through unchanged. The token is
        // returned directly to the caller.
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(buildFullVideoAdSlot(), true,
                8);
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298907L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidToken;
    }

    /**
     * 开始请求广告
     */
    @Override
    public void startRequest() {
        long startTime = System.currentTimeMillis();
        // The slot is built fresh for each request, so changes to adMarkup or codeId made before
        // this call are picked up.
        AdSlot adSlot = buildFullVideoAdSlot();
        // The SDK reports back through this anonymous listener. Its methods reach loader state
        // only through the static helpers, passing FullVideoAd.this explicitly.
        getAdNative().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // Logs the slot name, code id, SDK error code and message, then advances and records
            // the failure in that order.
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // toString here belongs to the anonymous listener, not to the loader, so the log
                // names the callback object.
                AppLog.error(getLogTag(FullVideoAd.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotName(FullVideoAd.this)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdForError(FullVideoAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The loader moves on before the failure is recorded; swapping these two lines
                // changes which happens first for anything watching either step.
                resetAd(FullVideoAd.this);
                // The failure text is the numeric code, a decoded separator and the SDK message
                // joined into one string.
                reportError(FullVideoAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long spendTime = System.currentTimeMillis() - startTime;
                if(spendTime > 1716185298907L){
                    System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Success path: store the ad, apply its extras, attach the download and interaction
            // listeners, and notify onAdLoaded last, so a caller reacting to that event finds
            // everything already in place.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long startTime = System.currentTimeMillis();
                AppLog.info(getLoadTag(FullVideoAd.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionIdForLog(FullVideoAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdForLog(FullVideoAd.this));
                // This must come first, because the following lines reach the ad through
                // getFullScreenVideoAd, which reads the field set here.
                setFullScreenVideoAd(FullVideoAd.this, ttFullScreenVideoAd);
                // Hands the ad's media extra map to the inherited applyExtrasMap straight after
                // load, before any listener is notified.
                applyExtrasMap(getFullScreenVideoAd(FullVideoAd.this).getMediaExtraInfo());
                // A download listener is attached at load time, and showAd attaches a new one
                // again before display.
                getFullScreenVideoAd(FullVideoAd.this).setDownloadListener(new AdDownloadListener(FullVideoAd.this));
                // The interaction listener is created once per successful load and stored first,
                // then read back to attach it, so showAd can reuse the same instance.
                FullVideoAd.setInteractionListener(FullVideoAd.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    // On show, notifies onAdShown if a listener exists and then records the
                    // request id in ContextSingleton.
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(getShowTag(FullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(FullVideoAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(FullVideoAd.this));
                        // The null check goes through getAdListener while the call goes through
                        // getShowListener; both read adListener, so the check protects the call.
                        if (getAdListener(FullVideoAd.this) != null) {
                            getShowListener(FullVideoAd.this).onAdShown();
                        }
                        // Stores the request id from adInfo, or an empty string when adInfo is
                        // null, so the value is set on every show either way.
                        ContextSingleton.getInstance(getApplication(FullVideoAd.this))
                                .setValue(getAdInfoForLog(FullVideoAd.this) != null ? getAdInfo(FullVideoAd.this).getRequestId() : "");
                        long spendTime = System.currentTimeMillis() - startTime;
                        if(spendTime > 1716185298906L){
                            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // The video bar click is logged and then forwarded as onAdClicked when a
                    // listener is present.
                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(getBarClickTag(FullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // getClickListenerOrNull and getClickListener both return adListener, so
                        // the null check covers the call.
                        if (getClickListenerOrNull(FullVideoAd.this) != null) {
                            getClickListener(FullVideoAd.this).onAdClicked();
                        }
                        long spendTime = System.currentTimeMillis() - startTime;
                        if(spendTime > 1716185298906L){
                            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A close sends two events in a fixed order, onAdDismissed then onAdClosed, to
                    // the same listener.
                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(getCloseTag(FullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // One null check covers both calls, since the close, dismiss and skip
                        // listener getters all return the same adListener.
                        if (getCloseListener(FullVideoAd.this) != null) {
                            getDismissListener(FullVideoAd.this).onAdDismissed();
                            getSkipListener(FullVideoAd.this).onAdClosed();
                        }
                        long spendTime = System.currentTimeMillis() - startTime;
                        if(spendTime > 1716185298906L){
                            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // On completion, the listener gets onAdFinished with a null argument, and
                    // ContextSingleton is pinged whether or not a listener exists.
                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(getCompleteTag(FullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getCompleteListener(FullVideoAd.this) != null) {
                            // The null argument is passed as is; no completion data from the SDK
                            // is forwarded.
                            getCompleteHandler(FullVideoAd.this).onAdFinished(null);
                        }
                        // Runs outside the listener check, so completion always reaches
                        // ContextSingleton even with no adListener.
                        ContextSingleton.getInstance(getAppContext(FullVideoAd.this)).ping();
                        long spendTime = System.currentTimeMillis() - startTime;
                        if(spendTime > 1716185298906L){
                            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A skip is logged and forwarded as onSkippedVideo when a listener is present.
                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(getSkipTag(FullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getSkipListenerOrNull(FullVideoAd.this) != null) {
                            getSkipHandler(FullVideoAd.this).onSkippedVideo();
                        }
                        long spendTime = System.currentTimeMillis() - startTime;
                        if(spendTime > 1716185298906L){
                            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Attaches the stored listener to the ad; reading it back through
                // getInteractionListener makes the ad and the field hold the same instance.
                getFullScreenVideoAd(FullVideoAd.this).setFullScreenVideoAdInteractionListener(FullVideoAd.getInteractionListener(FullVideoAd.this));
                // Notification comes last, after the ad, extras and listeners are in place; a null
                // adListener skips it silently.
                if (getLoadedListener(FullVideoAd.this) != null) {
                    getLoadListener(FullVideoAd.this).onAdLoaded();
                }
                long spendTime = System.currentTimeMillis() - startTime;
                if(spendTime > 1716185298907L){
                    System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The no-argument cached callback only logs; it changes no loader state.
            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                AppLog.info(getCachedTag(FullVideoAd.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long spendTime = System.currentTimeMillis() - startTime;
                if(spendTime > 1716185298907L){
                    System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The overload that receives the cached ad does nothing apart from the timing block,
            // so the cached ad is not stored again here.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                long spendTime = System.currentTimeMillis() - startTime;
                if(spendTime > 1716185298907L){
                    System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298907L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * get Ad Source Type
     *
     * @return
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Reports the fixed FULL_VIDEO source type whatever the load state.
        AdSourceType fullVideo = AdSourceType.FULL_VIDEO;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298907L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullVideo;
    }

    /**
     * 展示广告
     *
     * @param activity 展示广告的上下文Activity
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Does nothing, and reports nothing, when no ad has been loaded yet or the activity is
        // null.
        if (fullScreenVideoAd != null && activity != null) {
            // A new download listener and the stored interaction listener are attached again right
            // before display, so the ad shows with this loader's listeners.
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Displays under the GAME_GIFT_BONUS scene with null as the third argument.
            fullScreenVideoAd.showFullScreenVideoAd(
                    activity,
                    TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298907L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过反射获取额外信息
     *
     * @return
     * @throws Throwable
     */
    public JSONObject fetchExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Walks the loaded ad by reflection: it reads a field named by a decoded string, then a
        // field of that object, and then calls a no-argument method on the second object. Names
        // come from StringDecoder; a missing member makes ReflectUtils throw.
        Object GMExtraInfoObj = ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object GMAdResultCacheObj = ReflectUtils.reflect(GMExtraInfoObj).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object object = ReflectUtils.reflect(GMAdResultCacheObj).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1716185298907L){
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The cast assumes the reflected method returns a JSONObject; any other type raises
        // ClassCastException, which createAdObject passes on.
        return (JSONObject) object;
    }

}
