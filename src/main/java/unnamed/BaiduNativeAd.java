/*
 * Adapts a Baidu NativeResponse, held in host, to the NativeAdBase contract. Text and image
 * getters read straight from the response, and getMediaView lazily builds one XNativeView using
 * the stored context. Binding registers views with the response, whose interaction callbacks
 * forward clicks and exposures to postAdClicked and postAdExposed. prepareBinding falls back to
 * registerClickableViews with the content view as the only clickable view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends NativeAdBase<NativeResponse> {

    /**
     * Used only by getMediaView to build the XNativeView; when it is null there, no media view is
     * created.
     */
    private Context context;

    public BaiduNativeAd(Context context, NativeResponse response, AdListener3 listener) {
        super(response, listener);
        setContext(context);
    }

    // Gives the listener access to the wrapped response
    public static Object getNativeResponse(BaiduNativeAd ad) {
        return ad.host;
    }

    @Override
    public String getHeadline() {
        return host.getTitle();
    }

    @Override
    public String getDescription() {
        return host.getDesc();
    }

    @Override
    public String getBrandName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isVideoAd() {
        // Action type 2 is treated as the video case here, and that choice also picks the download
        // label in getButtonText.
        return host.getAdActionType() == 2;
    }

    @Override
    public void render() {
        // no-op
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getLogoResId() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public List<String> getImageUrls() {
        // Built once and cached in labelList. A single image URL wins over the multi-picture list,
        // and when both are absent the cached list stays empty rather than null, so later calls
        // return it without asking the response again.
        if (labelList == null) {
            labelList = new ArrayList<>();
            if (!TextUtils.isEmpty(host.getImageUrl())) {
                labelList.add(host.getImageUrl());
            } else if (host.getMultiPicUrls() != null && host.getMultiPicUrls().size() > 0) {
                labelList.addAll(host.getMultiPicUrls());
            }
        }
        return labelList;
    }


    @Override
    public String getIconUrl() {
        return host.getIconUrl();
    }

    @Override
    public String getButtonText() {
        int resId = isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        // The string is resolved through the application from SdkFacade, not the stored context,
        // so this works even when setContext received null.
        return SdkFacade.getApplication().getResources().getString(resId);
    }

    @Override
    public String getDeepLink() {
        return host.getBrandName();
    }


    /**
     * Public, and created at most once per ad by getMediaView; later calls return the same
     * instance.
     */
    public XNativeView nativeView;

    @Override
    public View getMediaView() {
        // A missing video URL or a non-positive duration means there is no media view, and callers
        // get null.
        if (TextUtils.isEmpty(host.getVideoUrl()) || host.getDuration() <= 0) {
            AppLog.info(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        if (context == null) {
            AppLog.warn(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // Configuration and render run only on first creation, so the progress bar settings are
        // applied once.
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(host);
            nativeView.render();
        }
        return nativeView;
    }


    @Override
    public void prepareBinding(@NonNull ViewGroup bindingContainer, @NonNull View contentView) {
        final String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        boolean hasRegisterMethod = false;
        try {
            // Reflection only checks whether NativeAdBase declares the named method taking a
            // ViewGroup and a List; the method is never invoked, and when the lookup succeeds
            // nothing further happens here.
            NativeAdBase.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);
            hasRegisterMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        if (!hasRegisterMethod) {
            AppLog.warn(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The fallback makes the whole content view the single clickable area.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(contentView);
            this.registerClickableViews(bindingContainer, clickableViews);
        }
    }

    @Override
    public void registerClickableViews(@NonNull final ViewGroup bindingContainer, @NonNull List<View> clickableViews) {
        // A null response or a null or empty clickable list skips registration entirely, so none
        // of the callbacks below can fire.
        if (host != null && clickableViews != null && clickableViews.size() > 0) {

            ViewGroup adViewContainer = null;
            // Without a binding container, the first clickable view is used if it is itself a
            // ViewGroup, otherwise its parent. If it has no parent, the container stays null and
            // is passed on as null.
            if (bindingContainer == null) {
                View adView = clickableViews.get(0);
                if (adView instanceof ViewGroup) {
                    adViewContainer = (ViewGroup) adView;
                } else if (clickableViews.get(0).getParent() != null) {
                    adViewContainer = (ViewGroup) (clickableViews.get(0).getParent());
                }
            } else {
                adViewContainer = bindingContainer;
            }
            // An effectively final copy, so the anonymous listener can hand the same container to
            // recordImpression.
            final ViewGroup finalAdViewContainer = adViewContainer;
            // The same clickable list is passed for both view-list parameters.
            host.registerViewForInteraction(adViewContainer, clickableViews,
                    clickableViews, new NativeResponse.AdInteractionListener() {

                        @Override
                        public void onAdClick() {
                            AppLog.warn(null,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            postAdClicked();
                        }

                        @Override
                        public void onAdUnionClick() {
                            // Union clicks are only logged and do not call postAdClicked.
                            AppLog.warn(null,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onADExposed() {
                            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            ((NativeResponse) getNativeResponse(BaiduNativeAd.this)).recordImpression(finalAdViewContainer);
                            postAdExposed();
                        }

                        @Override
                        public void onADExposureFailed(int reason) {

                        }

                        @Override
                        public void onADStatusChanged() {
                            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
        }
    }

    @Override
    public String getAdAction() {
        AppLog.info(null,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + host.getBaiduLogoUrl());
        return host.getBaiduLogoUrl();
    }

}
