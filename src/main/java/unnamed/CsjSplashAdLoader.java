/*
 * Loads and shows a CSJ splash ad through TTAdSdk as one bidding source under a mediation loader,
 * and can optionally turn the shown splash into a small corner "click-eye" window. startRequest
 * builds an AdSlot and asks the SDK to load it. The render-success callback stores the ad in
 * splashAd, notifies the inherited adListener and attaches show, click and close handlers. Load or
 * render failure records the error and calls loadNext. showAd only works after render success has
 * set splashAd; when useIcon is set it also hands the splash view to ClickEyeListener and the
 * shared ClickEyeManager singleton. The static accessors let the anonymous SDK callbacks reach the
 * loader's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * 穿山甲开屏广告的加载器
 */
public class CsjSplashAdLoader extends AbstractBiddingAdLoader {

    /** 广告数据对象 */
    private CSJSplashAd splashAd;

    /** 是否使用点睛 */
    private final boolean useIcon;

    /** 广告的点睛生命周期监听器 */
    private ClickEyeListener clickEyeListener;

    /** 广告的点睛的管理器 */
    private ClickEyeManager clickEyeManager;

    /**
     * The superclass takes the shared request context. Only useIcon is read from the config here,
     * and it is final, so the slot shape and the click-eye path are fixed for the life of this
     * loader.
     */
    public CsjSplashAdLoader(Context context,
                             BaseAdLoader2 mediationAdLoader,
                             PositionConfigBean.PositionConfigItem configItem,
                             AdListener3 listener,
                             AdRequestState requestState,
                             String realRequestId) {
        // codeId, slotId, adMarkup, requestState, adListener and context are used later but not
        // declared in this class, so they come from this superclass.
        super(context, mediationAdLoader, configItem, listener, requestState, realRequestId);
        useIcon = configItem.isUseIcon();
    }

    /**
     * Builds the slot with the same buildSplashAdSlot used by startRequest, so the bidding token
     * is derived from the same code id, image size and markup that a later load would send.
     */
    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildSplashAdSlot(), true, 3);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * The SDK reports progress through the anonymous CSJSplashAdListener in stages: load, then
     * render. The trailing 5000 passed to loadSplashAd is the SDK's load timeout in milliseconds.
     * The ad only becomes usable in onSplashRenderSuccess; onSplashLoadSuccess stores nothing.
     */
    @Override
    public void startRequest() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildSplashAdSlot();
        getAdNative().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // Load success alone is not treated as ready, so neither the listener nor splashAd is
            // touched here; callers wait for render success.
            @Override
            public void onSplashLoadSuccess() {
                // 开屏加载成功回调
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185298916L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A load failure moves the mediation on with loadNext, then records the SDK code and
            // message as the failure text.
            @Override
            public void onSplashLoadFail(CSJAdError error) {
                long startTime = System.currentTimeMillis();
                releaseAdOnLoadFail(CsjSplashAdLoader.this);
                // 开屏加载失败回调
                reportLoadError(CsjSplashAdLoader.this, error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMsg());
                AppLog.info(getSlotIdForLoadFail(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185298916L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Render success is the only point where splashAd is set and the listener hears
            // onAdLoaded.
            @Override
            public void onSplashRenderSuccess(final CSJSplashAd ad) {
                long startTime = System.currentTimeMillis();
                AppLog.info(getSlotId(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The ad is stored before onAdLoaded fires, so a listener that calls showAd or
                // getAdObject from inside onAdLoaded already sees a non-null splashAd. If this
                // order were swapped, showAd would silently do nothing.
                setSplashAd(CsjSplashAdLoader.this, ad);
                // Passes the SDK's media extra info to the inherited extras handling before
                // listeners are told the ad is ready.
                applyExtrasMap(ad.getMediaExtraInfo());
                // 开屏广告渲染成功回调
                if (getLoadCallback(CsjSplashAdLoader.this) != null) {
                    getListenerForRenderOk(CsjSplashAdLoader.this).onAdLoaded();
                }
                // A download listener bound to this loader is attached only when the SDK reports
                // interaction type 4.
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new AdDownloadListener(CsjSplashAdLoader.this)); // 下载监听
                }
                // The show, click and close handlers are attached per rendered ad. Each one logs
                // with the loader's slotId and forwards to adListener only when adListener is
                // non-null.
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        // 开屏广告展示回调
                        long startTime = System.currentTimeMillis();
                        AppLog.info(getSlotIdForShow(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getShowListener(CsjSplashAdLoader.this) != null) {
                            getShowCallback(CsjSplashAdLoader.this).onAdShown();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716185298916L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        // 开屏广告点击回调
                        long startTime = System.currentTimeMillis();
                        AppLog.info(getSlotIdForClick(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getListenerForClick(CsjSplashAdLoader.this) != null) {
                            getClickListener(CsjSplashAdLoader.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716185298916L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // checkClickEyeState runs first, then the close type picks the callback. Types
                    // 1, 3 and any other value call onAdClosed. Types 2 and 4 call onAdDismissed
                    // and then onAdClosed. So a listener always gets onAdClosed, and it also gets
                    // onAdDismissed first for types 2 and 4. For example, closeType 4 logs under
                    // the render slot id, then calls onAdDismissed and onAdClosed.
                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        // 开屏广告关闭回调
                        long startTime = System.currentTimeMillis();
                        AppLog.info(getSlotIdForClose(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + closeType);
                        releaseAdOnClose(CsjSplashAdLoader.this);
                        if (closeType == 1) {
                            AppLog.info(getSlotIdForShowClose(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getCloseListener(CsjSplashAdLoader.this) != null) {
                                getListenerForClose(CsjSplashAdLoader.this).onAdClosed();
                            }
                        } else if (closeType == 2 || closeType == 4) {
                            AppLog.info(getSlotIdForRender(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getOtherListener(CsjSplashAdLoader.this) != null) {
                                getSplashCallback(CsjSplashAdLoader.this).onAdDismissed();
                                getSkipCallback(CsjSplashAdLoader.this).onAdClosed();
                            }
                        } else if (closeType == 3) {
                            AppLog.info(getSlotIdForSkip(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getListenerForSkip(CsjSplashAdLoader.this) != null) {
                                getListenerForSkipClose(CsjSplashAdLoader.this).onAdClosed();
                            }
                        } else {
                            // 其他关闭类型，当成普通关闭
                            if (getListenerForOther(CsjSplashAdLoader.this) != null) {
                                getOtherCallback(CsjSplashAdLoader.this).onAdClosed();
                            }
                        }
                        // isEnabled becomes true only after
                        // ClickEyeListener.onSplashClickEyeReadyToShow has run. If this loader
                        // uses the icon path and that never happened, the manager's binding from
                        // showClickEye is cleared here so it does not carry over. Once the window
                        // did start, it is left for the click-eye callbacks to clear.
                        boolean adAvailable = ClickEyeManager.getInstance().isEnabled();
                        if (isUseIcon(CsjSplashAdLoader.this) && !adAvailable) {
                            ClickEyeManager.getInstance().clear();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716185298916L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185298916L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handled like a load failure: loadNext first, then the code and message are recorded
            // through the same recordLoadFailure used for load errors.
            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                long startTime = System.currentTimeMillis();
                releaseAdOnRenderFail(CsjSplashAdLoader.this);
                // 开屏广告渲染失败回调
                reportRenderError(CsjSplashAdLoader.this, error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMsg());
                AppLog.info(getSlotIdForRenderFail(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185298916L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        }, 5000);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports AdSourceType.SPLASH; nothing in the loader's state changes it.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Needs splashAd from render success and a non-null container in requestState. If either is
     * missing, nothing is shown and no callback fires. The activity is only used on the click-eye
     * path.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (splashAd != null) {
            if (requestState != null && requestState.getContainer() != null) {
                // The view is attached first, so splashAd.getSplashView() below returns the view
                // that now sits inside the container.
                splashAd.showSplashView(requestState.getContainer());
                if (useIcon) {
                    AppLog.debugSplit(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The click-eye window is set up only after the splash view is shown, because
                    // showClickEye needs that view and does nothing if it is null.
                    showClickEye(activity, splashAd, splashAd.getSplashView());
                } else {
                    AppLog.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until onSplashRenderSuccess has stored an ad.
     */
    @Override
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();
        CSJSplashAd ad = this.splashAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Delegates to readMediaInfo, so any reflection failure propagates to the caller as the
     * declared Throwable.
     */
    @Override
    public Object createAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject mediaInfo = readMediaInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaInfo;
    }

    /**
     * 最终广告请求参数
     */
    private AdSlot buildSplashAdSlot() {
        long startTime = System.currentTimeMillis();
        AdSlot slot;
        // Only the icon path builds its own slot; otherwise the inherited buildAdSlot is used
        // unchanged. The requested image size starts at 1080x1920 and is replaced by the
        // container's laid-out size when both sides are positive, or else by the app screen size.
        // Examples: a container measuring 1080x2200 requests 1080x2200; a container not yet laid
        // out (0x0) requests the app screen size; a null container keeps 1080x1920.
        if (useIcon) {
            int width = 1080;
            int height = 1920;
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setImageAcceptedSize(width, height);
            // requestState is dereferenced without a null check on this path, so it must be set
            // before a slot is built with useIcon true.
            ViewGroup container = requestState.getContainer();
            if (container != null) {
                int w = container.getWidth();
                int h = container.getHeight();
                if (w > 0 && h > 0) {
                    width = w;
                    height = h;
                    builder.setImageAcceptedSize(width, height);
                } else {
                    width = ScreenUtils.getAppScreenWidth();
                    height = ScreenUtils.getAppScreenHeight();
                    builder.setImageAcceptedSize(width, height);
                }
            }
            // TextUtils.isEmpty treats null and "" alike, so bid markup is attached only when the
            // inherited adMarkup has content; otherwise the slot is a plain code-id request.
            if (!TextUtils.isEmpty(adMarkup)) {
                builder.withBid(adMarkup);
            }
            // Lets the inherited loader add its shared builder settings after size and markup are
            // set, just before the slot is built.
            configureSlotBuilder(builder);
            slot = builder.build();
        } else {
            slot = buildAdSlot();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * Does nothing unless both the ad and its view exist. The listener's enable flag is taken from
     * requestState.isFromCache(), so the corner animation in startClickEye runs only when that
     * returns true. The listener and manager are kept in fields, and checkClickEyeState reads the
     * manager at close time.
     */
    private void showClickEye(Activity activity, CSJSplashAd splashAd, View view) {
        long startTime = System.currentTimeMillis();
        if (splashAd != null && view != null) {
            clickEyeListener = new ClickEyeListener(activity, splashAd, requestState.getContainer(), view, requestState.isFromCache());
            splashAd.setSplashClickEyeListener(clickEyeListener);
            clickEyeManager = ClickEyeManager.getInstance();
            // The manager singleton is bound to the ad, the splash view and the activity's decor
            // view. Because it is shared, a later loader's bind or any clear() affects the same
            // state.
            clickEyeManager.bindSplashAd(splashAd, view, activity.getWindow().getDecorView());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告关闭时检查点睛的展示状态
     */
    private void checkClickEyeState() {
        long startTime = System.currentTimeMillis();
        boolean useIcon = this.useIcon;
        ClickEyeManager manager;
        // Three cases. When useIcon is set and showClickEye ran, the manager's enabled flag is
        // logged, and in debug mode a toast appears if it is false. When useIcon is false, a fixed
        // message is logged. When useIcon is set but no manager was bound, for example because
        // showAd never reached the click-eye step, nothing happens.
        if (useIcon && (manager = this.clickEyeManager) != null) {
            boolean showing = manager.isEnabled();
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + showing;
            AppLog.debugSplit(null, message);
            // The toast only appears in SDK debug mode, and only when the click-eye window did not
            // become enabled.
            if (SdkFacade.isDebugMode() && !showing) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            AppLog.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 监听开屏广告的点睛的生命周期
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {

        /** 开屏广告的加载 Activity 对象 */
        private SoftReference<Activity> activityRef;

        /** 开屏广告对象 */
        private CSJSplashAd splashAd;

        /** 广告加载的容器对象 */
        private ViewGroup container;

        /** 广告的视图对象 */
        private View splashView;

        /** 是否开启点睛 */
        private boolean clickEyeEnabled = false;

        private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * The activity is held through a SoftReference so this listener does not keep it alive.
         * Because the reference can be cleared, every use checks get() for null first.
         * needClickEye becomes clickEyeEnabled, the gate for the corner animation.
         */
        public ClickEyeListener(Activity splashActivity,
                                CSJSplashAd splashAd,
                                ViewGroup container,
                                View splashView,
                                boolean needClickEye) {
            this.activityRef = new SoftReference<>(splashActivity);
            this.splashAd = splashAd;
            this.container = container;
            this.splashView = splashView;
            this.clickEyeEnabled = needClickEye;
        }

        /**
         * Finishes the splash activity only while the soft reference still holds it; if it has
         * been cleared, it returns without doing anything.
         */
        private void finishActivity() {
            long startTime = System.currentTimeMillis();
            if (activityRef.get() == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185298917L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            activityRef.get().finish();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185298917L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Requires a live activity, the stored ad and a container. It returns early without
         * animating when clickEyeEnabled is false. The splashAd parameter shadows the field: the
         * null check reads this.splashAd, while onEnd calls the parameter passed in by the SDK
         * callback.
         */
        private void startClickEye(CSJSplashAd splashAd) {
            long startTime = System.currentTimeMillis();
            if (activityRef.get() != null
                    && this.splashAd != null
                    && container != null) {
                if (!clickEyeEnabled) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716185298917L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // The manager animates the splash view toward a corner of the container. The SDK's
                // own click-eye view is shown only after the animation ends, so the two views do
                // not overlap during the move.
                ClickEyeManager.getInstance().animateToCorner(
                        splashView,
                        this.container,
                        new ClickEyeManager.ClickEyeCallback() {
                            @Override
                            public void onEnd() {
                                long startTime = System.currentTimeMillis();
                                // The SDK view is placed in the same container the animation used,
                                // then the shared manager is cleared because its job ends here.
                                splashAd.showSplashClickEyeView(ClickEyeListener.getContainer(ClickEyeListener.this));
                                ClickEyeManager.getInstance().clear();
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1716185298917L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            // The start callback receives an error code but takes no action on it.
                            @Override
                            public void onStart(int errorCode) {
                                long startTime = System.currentTimeMillis();
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1716185298917L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185298917L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * A static accessor that lets the anonymous animation callback read this listener's
         * container.
         */
        public static ViewGroup getContainer(ClickEyeListener listener) {
            long startTime = System.currentTimeMillis();
            ViewGroup container = listener.container;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185298917L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return container;
        }

        /**
         * The manager's enabled flag is set before the animation starts. onSplashAdClose and
         * checkClickEyeState read this flag, so once this callback has run, closing the splash no
         * longer clears the manager.
         */
        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
            long startTime = System.currentTimeMillis();
            AppLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ClickEyeManager.getInstance().setEnabled(true);
            startClickEye(splashAd);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185298917L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * A click on the small window is only logged; no adListener callback is sent for it.
         */
        @Override
        public void onSplashClickEyeClick() {
            long startTime = System.currentTimeMillis();
            AppLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185298917L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * When the small window closes, the shared manager is cleared. This ends the click-eye
         * state started in onSplashClickEyeReadyToShow.
         */
        @Override
        public void onSplashClickEyeClose() {
            long startTime = System.currentTimeMillis();
            AppLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            ClickEyeManager manager = ClickEyeManager.getInstance();
            manager.isEnabled();
            manager.clear();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185298917L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 读取广告的数据对象
     *
     */
    public JSONObject readMediaInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reaches into the SDK ad object in three steps: a field of splashAd, a field of that
        // value, then a no-argument method on the result, which is returned as the JSON media
        // info. It needs splashAd set by render success. If a field or the method cannot be found,
        // ReflectUtils throws, and createAdObject passes that on.
        Object fieldValue = ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        Object nestedValue = ReflectUtils.reflect(fieldValue).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject mediaInfo = ReflectUtils.reflect(nestedValue)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaInfo;
    }

    /**
     * These static accessors exist so the anonymous SDK callbacks can read the loader's inherited
     * slotId and adListener. Each slot-id variant returns the same field, and each listener
     * variant returns the same adListener.
     */
    public static String getSlotId(CsjSplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String slotId = loader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static String getSlotIdForClose(CsjSplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String slotId = loader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static AdListener3 getListenerForClick(CsjSplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getListenerForSkip(CsjSplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getListenerForClose(CsjSplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Render failure only asks the inherited loader to try the next source; nothing is released
     * here despite the name.
     */
    public static void releaseAdOnRenderFail(CsjSplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Behaves the same as the render-failure variant: it only calls loadNext.
     */
    public static void releaseAdOnLoadFail(CsjSplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getListenerForRenderOk(CsjSplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Load and render failures both go through recordLoadFailure with a message already combining
     * code and text, so the two kinds of failure are recorded the same way.
     */
    public static void reportLoadError(CsjSplashAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.recordLoadFailure(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getClickListener(CsjSplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getSlotIdForSkip(CsjSplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String slotId = loader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static String getSlotIdForClick(CsjSplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String slotId = loader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static AdListener3 getShowListener(CsjSplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Uses the same recordLoadFailure as load errors; the render-specific meaning is carried only
     * by where this is called from.
     */
    public static void reportRenderError(CsjSplashAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.recordLoadFailure(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getListenerForSkipClose(CsjSplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Runs the click-eye state check at close time. It is called before the close-type dispatch,
     * so the check sees the manager state before the post-dispatch clear.
     */
    public static void releaseAdOnClose(CsjSplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.checkClickEyeState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSlotIdForShow(CsjSplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String slotId = loader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static AdListener3 getListenerForOther(CsjSplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getOtherListener(CsjSplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getShowCallback(CsjSplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getSlotIdForRender(CsjSplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String slotId = loader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static String getSlotIdForRenderFail(CsjSplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String slotId = loader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static AdListener3 getCloseListener(CsjSplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getSlotIdForLoadFail(CsjSplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String slotId = loader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static AdListener3 getSplashCallback(CsjSplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Writes the rendered ad into the loader and returns it unchanged. This is the only place in
     * this class where splashAd is assigned.
     */
    public static CSJSplashAd setSplashAd(CsjSplashAdLoader loader, CSJSplashAd ad) {
        long startTime = System.currentTimeMillis();
        loader.splashAd = ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static AdListener3 getOtherCallback(CsjSplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getSlotIdForShowClose(CsjSplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String slotId = loader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static AdListener3 getSkipCallback(CsjSplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getLoadCallback(CsjSplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Exposes the final useIcon flag to the close handler, which uses it together with the
     * manager's enabled flag to decide whether to clear the click-eye binding.
     */
    public static boolean isUseIcon(CsjSplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean useIcon = loader.useIcon;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return useIcon;
    }
}
