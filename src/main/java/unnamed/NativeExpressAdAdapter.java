/*
 * Wraps one native express ad from the com.qq.e ad SDK behind the RewardVideoBidder contract.
 * startRequest builds an SDK request sized to the host container and registers a listener. That
 * listener keeps the first returned view, records its price and extras, and forwards click, close,
 * exposure and load events to adListener. showAd renders that stored view and mounts it in a
 * centered wrapper inside the container, destroying it when it is removed. The bid notification
 * methods, showAd and extractAdJson all read the same nativeExpressView field, so they depend on a
 * successful load having set it.
 */
package unnamed;

import com.talratra.guang.pack.view.ObservableRemoveView;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NativeExpressAdAdapter extends RewardVideoBidder {

    /**
     * Set only in onADLoaded, from the first view the SDK returns. It stays null until then, and
     * while it is null the notification and show methods do nothing.
     */
    private NativeExpressADView nativeExpressView;

    public NativeExpressAdAdapter(Context context, BaseAdLoader2 loader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdRequestState adContainerProvider, String placementId) {
        super(context, loader, positionConfigItem, adListener, adContainerProvider, placementId);
    }

    /**
     * Returns the reflected JSON of the loaded ad. It throws if no ad has loaded, because
     * extractAdJson dereferences nativeExpressView without a null check.
     */
    @Override
    public Object createAdObject() throws Throwable {
        return extractAdJson();
    }

    /**
     * Logs the source key, placement and both arguments. It then forwards dispatchStatus, the
     * constant 1 and winPriceStr to sendLossNotification on the loaded view. A call before any
     * load is ignored.
     */
    @Override
    public void dispatchRequest(String winPriceStr, int dispatchStatus) {
        if (nativeExpressView != null) {
            AppLog.debugSplit(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getAdSource().getAdKey()
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + placementId
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + winPriceStr
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + dispatchStatus);
            nativeExpressView.sendLossNotification(dispatchStatus, 1, winPriceStr);
        }
    }

    /**
     * Sends the inherited winPrice through sendWinNotification on the loaded view. Nothing is sent
     * when no view has loaded.
     */
    @Override
    public void onBidFailed() {
        if (nativeExpressView != null) {
            nativeExpressView.sendWinNotification(winPrice);
        }
    }

    @Override
    public void startRequest() {
        // The anonymous listener reaches the adapter's logTag, nativeExpressView and
        // recordLoadFailure through owner.
        final NativeExpressAdAdapter owner = this;

        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADClicked(NativeExpressADView adView) {
                AppLog.info(owner.logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                AppLog.info(owner.logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                AppLog.info(owner.logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShown();
                }
            }
            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                AppLog.info(owner.logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                AppLog.info(owner.logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                // A null or empty list is treated as a failed load. It hands off to loadNext
                // without setting adLoaded or notifying adListener.
                if (list != null && !list.isEmpty()) {
                    // Only the first view is kept, matching the single ad requested by loadAD(1).
                    owner.nativeExpressView = list.get(0);
                    AdData boundData = owner.nativeExpressView.getBoundData();
                    if (boundData != null) {
                        // The price comes from the SDK's bound data only when that data is
                        // present. Otherwise updatePrice is not called.
                        updatePrice(boundData.getECPM(), boundData.getECPMLevel());
                    }
                    Map<String, Object> map = owner.nativeExpressView.getExtraInfo();
                    handleExtras(map);
                    // adLoaded is set before the listener is told, so state is already updated
                    // when onAdLoaded runs.
                    adLoaded = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                }
            }
            @Override
            public void onNoAD(AdError adError) {
                AppLog.info(owner.logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                // Reports the failure as a bid with an empty price, zero and status 3. It then
                // calls loadNext and records the SDK error code and message.
                sendBidRequest("", 0, 3);
                loadNext();
                owner.recordLoadFailure(adError.getErrorCode()
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                        + adError.getErrorMsg());
            }
            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                AppLog.info(owner.logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            @Override
            public void onRenderSuccess(NativeExpressADView view) {
                AppLog.info(owner.logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        };

        ContextWrapper activity = getActivity();
        Context context = activity != null ? activity : this.context;
        // The ad width in dp falls back to 320 unless the container has a laid-out width. For
        // example, a 1080 px container with 24 px padding on each side leaves 1032 px, which px2dp
        // turns into 344 dp at a density of 3.
        int adWidth = 320;
        if (requestState != null && requestState.getContainer() != null) {
            ViewGroup container = requestState.getContainer();
            int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (width > 0) {
                adWidth = SizeUtils.px2dp(width);
            }
        }
        NativeExpressAD  nativeExpressAD;
        // adUnitId selects the constructor: the extra argument is passed only when it is
        // non-empty.
        if (TextUtils.isEmpty(adUnitId)) {
            nativeExpressAD = new NativeExpressAD(context, new ADSize(adWidth, -2), placementId, listener);
        } else {
            nativeExpressAD = new NativeExpressAD(context, new ADSize(adWidth, -2), placementId, listener, adUnitId);
        }
        // Video ads use autoplay policy 0 and start muted.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        // 加载一个广告
        nativeExpressAD.loadAD(1);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void showAd(final Activity activity) {
        // The getParent() check keeps an already mounted view from being added twice, so a
        // repeated showAd does nothing.
        if (nativeExpressView != null && nativeExpressView.getParent() == null) {
            if (requestState != null) {
                ViewGroup container = requestState.getContainer();
                if (container != null) {
                    // render is called before the view is attached. onRenderSuccess and
                    // onRenderFail only log.
                    nativeExpressView.render();
                    FrameLayout.LayoutParams parentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The wrapper spans the container's width at content height. The ad inside
                    // keeps its own size and is centered.
                    FrameLayout mExpressContainer = new FrameLayout(activity);
                    parentParams.gravity = Gravity.CENTER;
                    container.addView(mExpressContainer, parentParams);
                    FrameLayout.LayoutParams recyclerViewLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    recyclerViewLayoutParams.gravity = Gravity.CENTER;
                    mExpressContainer.addView(nativeExpressView, recyclerViewLayoutParams);
                    // destroy the ad view once it is removed from the wrapper
                    RemoveViewHelper.setOnViewRemovedListener(mExpressContainer, nativeExpressView, new ObservableRemoveView.OnRemoveListener() {
                        @Override
                        public void onRemove() {
                            destroyAdView();
                        }
                    });
                }
            }
        }
    }

    /**
     * Releases the SDK view. The field keeps its reference afterwards.
     */
    private void destroyAdView() {
        if (nativeExpressView != null) {
            nativeExpressView.destroy();
        }
    }

    /**
     * Walks four levels of fields inside the SDK view by reflection. The first two lookups search
     * each object's own class, and the last two search its superclass. If no view has loaded, or
     * an intermediate value is null, the next getClass call throws. A final value of another type
     * fails the JSONObject cast.
     */
    public JSONObject extractAdJson() throws Throwable {
        Object outer = ReflectionUtils.getFieldValue(nativeExpressView, nativeExpressView.getClass(),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        Object middle = ReflectionUtils.getFieldValue(outer, outer.getClass(),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        Object inner = ReflectionUtils.getFieldValue(middle, middle.getClass().getSuperclass(),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        JSONObject jo = (JSONObject) ReflectionUtils.getFieldValue(inner, inner.getClass().getSuperclass(),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return jo;
    }
}
