/*
 * Loads one native template ad from the ad SDK within a bidding loader, renders it, and places the
 * rendered view in the request's container when shown. startRequest builds an AdSlot through
 * buildExpressAdSlot and asks the SDK to load. On success it keeps the first ad, sets download and
 * interaction listeners, and calls render(). A successful render stores the view and its pixel
 * size and reports the ad as loaded. Load errors and render failures record the failure and call
 * loadNext. showAd depends on the state set by that render, so it must follow a successful load,
 * and destroyAd releases the stored ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * @Description Pangle信息流广告加载器
 */
public class ExpressAdLoader extends AbstractBiddingAdLoader {

    /**
     * 已加载的信息流模板广告
     */
    private TTNativeExpressAd expressAd;
    /**
     * Created anew for each successful load in onNativeExpressAdLoad and kept so showAd can set
     * the same instance on the ad again.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;

    /**
     * 广告渲染后的广告视图
     */
    private View adView;
    /**
     * Pixel sizes converted from the dp values that onRenderSuccess receives; both stay 0 until a
     * render succeeds, and showAd only applies them when both are positive.
     */
    private int adWidth;
    private int adHeight;

    /**
     * @param context    上下文对象
     * @param adPosItem  广告位配置信息
     * @param adListener 广告监听器
     */
    public ExpressAdLoader(Context context, BaseAdLoader2 baseAdLoader, PositionConfigBean.PositionConfigItem adPosItem,
                           AdListener3 adListener, AdRequestState requestId, String codeId) {
        super(context, baseAdLoader, adPosItem, adListener, requestId, codeId);
    }

    @Override
    public Object createAdObject() throws Throwable {
        long l = System.currentTimeMillis();
        JSONObject json = getMediaExtraJson();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298897L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    @Override
    public void destroyAd() {
        long l = System.currentTimeMillis();
        // The base cleanup runs first; the SDK ad is then destroyed and cleared, so later calls to
        // getMediaExtraJson return null and showAd skips its listener setup.
        super.destroyAd();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298897L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取竞价token
     *
     * @return 竞价token
     */
    @Override
    public String getBidToken() {
        long l = System.currentTimeMillis();
        // The token is built from the same slot as a real request, so the container width and
        // adMarkup at call time shape it.
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(buildExpressAdSlot(), true, 5);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298896L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidToken;
    }

    /**
     * 开始广告请求
     */
    @Override
    public void startRequest() {
        long l = System.currentTimeMillis();
        AdSlot adSlot = buildExpressAdSlot();// 广告参数设置
        // The load is asynchronous: this method returns at once, and every result arrives later in
        // the listener below.
        getAdNative().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            /**
             * 广告请求失败
             */
            @Override
            public void onError(int code, String message) {
                // The failure path records the code and message joined into one string, logs them,
                // and calls loadNext; no ad state is kept on this loader.
                long l = System.currentTimeMillis();
                //通知广告加载失败
                recordLoadFailure(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                //打印错误日志
                AppLog.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                //调用广告加载失败处理
                loadNext();
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1716185298896L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告请求成功
             */
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long l = System.currentTimeMillis();
                // A null or empty list is handled like a failure through loadNext, but unlike
                // onError nothing is passed to recordLoadFailure.
                if (ads == null || ads.isEmpty()) {
                    //没有返回广告，按加载失败处理
                    loadNext();
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1716185298896L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                //打印日志
                AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                //进行广告实例化
                ExpressAdLoader.this.expressAd = ads.get(0);
                //处理广告的额外信息
                applyExtrasMap(ExpressAdLoader.this.expressAd.getMediaExtraInfo());
                //信息流广告下载监听
                ExpressAdLoader.this.expressAd.setDownloadListener(new AdDownloadListener(ExpressAdLoader.this));
                //信息流广告事件监听
                ExpressAdLoader.this.expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int i) {
                        long l = System.currentTimeMillis();
                        // adListener may be null, so clicks and shows are forwarded only when a
                        // listener is set.
                        if (ExpressAdLoader.this.adListener != null) {
                            ExpressAdLoader.this.adListener.onAdClicked();
                        }
                        long l2 = System.currentTimeMillis() - l;
                        if (l2 > 1716185298895L) {
                            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        long l = System.currentTimeMillis();
                        if (ExpressAdLoader.this.adListener != null) {
                            ExpressAdLoader.this.adListener.onAdShown();
                        }
                        long l2 = System.currentTimeMillis() - l;
                        if (l2 > 1716185298895L) {
                            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String str, int i) {
                        // A render failure counts as a load failure even though ad data arrived:
                        // the render code and message are recorded and loadNext is called.
                        long l = System.currentTimeMillis();
                        AppLog.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                        recordLoadFailure(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                        loadNext();
                        long l2 = System.currentTimeMillis() - l;
                        if (l2 > 1716185298895L) {
                            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long l = System.currentTimeMillis();
                        // onAdLoaded fires here, after rendering, and not when the ad data
                        // arrives, so callers only hear of a loaded ad once a view exists. The dp
                        // sizes become pixels for the layout params in showAd.
                        ExpressAdLoader.this.adView = view;
                        ExpressAdLoader.this.adWidth = DensityUtil.dpToPx(width);
                        ExpressAdLoader.this.adHeight = DensityUtil.dpToPx(height);
                        AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (ExpressAdLoader.this.adListener != null) {
                            //触发广告加载完成的回调
                            ExpressAdLoader.this.adListener.onAdLoaded();
                        }
                        long l2 = System.currentTimeMillis() - l;
                        if (l2 > 1716185298895L) {
                            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener is set before render() because the SDK reports render success or
                // failure through it; only ads.get(0) is used, matching the ad count of 1 in the
                // slot.
                ExpressAdLoader.this.expressAd.setExpressInteractionListener(ExpressAdLoader.this.expressInteractionListener);
                ExpressAdLoader.this.expressAd.render();
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1716185298896L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298897L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 展示广告
     */
    @Override
    public void showAd(Activity activityContext) {
        long l = System.currentTimeMillis();
        // 如果传入了 activityContext 则设置点踩,否则直接返回
        if (activityContext == null) {
            AppLog.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716185298897L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 配置 广告的回调事件
        if (expressAd != null) {
            // The listeners are set again at show time, reusing the interaction listener created
            // during load, so events keep reaching this loader.
            expressAd.setDownloadListener(new AdDownloadListener(ExpressAdLoader.this));
            expressAd.setExpressInteractionListener(expressInteractionListener);
            // 设置dislike
            expressAd.setDislikeCallback(activityContext, new TTAdDislike.DislikeInteractionCallback() {

                @Override
                public void onShow() {
                    long l = System.currentTimeMillis();
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1716185298896L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSelected(int i, String s, boolean b) {
                    long l = System.currentTimeMillis();
                    // Choosing a dislike option removes the ad view from its parent and then
                    // reports the ad as closed; onShow and onCancel take no action.
                    if (expressAd != null) {
                        ViewUtils.detachView(expressAd.getExpressAdView());
                    }
                    if (adListener != null) {
                        //触发广告关闭的回调
                        adListener.onAdClosed();
                    }
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1716185298896L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onCancel() {
                    long l = System.currentTimeMillis();
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1716185298896L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        // 将渲染好的广告视图添加到容器中
        if (adView != null && adView.getParent() == null) {
            if (requestState != null && requestState.getContainer() != null) {
                ViewGroup containerView = requestState.getContainer();
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                // Each call wraps the ad in a new FrameLayout that spans the container's width,
                // takes its height from its content, and is centred in the container.
                FrameLayout realContainer = new FrameLayout(activityContext);
                layoutParams.gravity = Gravity.CENTER;
                containerView.addView(realContainer, layoutParams);
                // With a rendered size, the ad is centred in the wrapper at exactly adWidth by
                // adHeight pixels; if either value is still 0, the view is added with the
                // wrapper's default params instead.
                if (adWidth > 0 && adHeight > 0) {
                    FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(adWidth, adHeight);
                    adLayoutParams.gravity = Gravity.CENTER;
                    realContainer.addView(adView, adLayoutParams);
                } else {
                    realContainer.addView(adView);
                }
            }
        }

        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298897L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过反射获取广告内部的 JSON 数据
     *
     * @return JSON
     * @throws Throwable Throwable
     */
    public JSONObject getMediaExtraJson() throws Throwable {
        long l = System.currentTimeMillis();
        // Without a loaded ad this returns null. Otherwise it reads a field of the ad, then a
        // field of that value, then calls a no-argument method and casts the result to JSONObject.
        // A missing member or a result that is not a JSONObject throws.
        if (expressAd == null) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716185298897L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Object fieldValue = ReflectUtils.reflect(expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object innerValue = ReflectUtils.reflect(fieldValue).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject json = (JSONObject) ReflectUtils.reflect(innerValue).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298897L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * 构建AdSlot
     */
    private AdSlot buildExpressAdSlot() {
        long l = System.currentTimeMillis();
        //定义信息流广告的宽
        float adWidth = 320;
        if (requestState != null && requestState.getContainer() != null) {
            ViewGroup container = requestState.getContainer();
            //获取到容器的宽
            int width = container.getWidth();
            int paddingLeft = container.getPaddingLeft();
            int paddingRight = container.getPaddingRight();
            // The usable width is the container width minus its left and right padding. For
            // example, a container that has not been laid out yet has width 0, so containerWidth
            // is 0 or less and the width falls back to 320.
            int containerWidth = width - paddingLeft - paddingRight;
            int widthDp = containerWidth > 0 ? DensityUtil2.toIntFloor(containerWidth) : 320;
            adWidth = widthDp;
        }
        // 定义信息流广告的高,高不需要填，传0
        float adHeight = 0;
        AdSlot.Builder builder = new AdSlot.Builder()
                // 广告位id
                .setCodeId(codeId)
                // 支持DeepLink
                .setSupportDeepLink(true)
                // 请求广告数量
                .setAdCount(1)
                // 模板广告期望的尺寸，单位dp
                .setExpressViewAcceptedSize(adWidth, adHeight)
                // 设置图片尺寸
                .setImageAcceptedSize(640, 320);
        //如果竞价标识不为空，则设置竞价信息
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        //配置AdSlot的其他参数
        configureSlotBuilder(builder);
        //返回AdSlot对象
        AdSlot build = builder.build();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298897L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }
}
