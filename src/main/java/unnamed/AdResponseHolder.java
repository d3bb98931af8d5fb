/*
 * Wraps a Kuaishou native ad so generic ad code can read its text, images, icon, video view and
 * click targets through NativeAdBase. Most getters read the wrapped host ad directly, while
 * getImageUrls builds its list once and caches it in labelList. registerClickableViews hands views
 * to the host and turns the host's click and show callbacks into postAdClicked and postAdExposed.
 * prepareBinding registers the strip target alone when a reflective method lookup on NativeAdBase
 * fails.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 快手原生广告响应类
 */
public class AdResponseHolder extends NativeAdBase<KsNativeAd> {

    /**
     * The ad and listener go to NativeAdBase; every getter below reads the ad through the
     * inherited host field.
     */
    public AdResponseHolder(KsNativeAd host, AdListener3 listener) {
        super(host, listener);
    }

    @Override
    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        // The host's description is returned as is, with no fallback for null or empty text,
        // unlike getButtonText.
        String description = host.getAdDescription();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299858L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public String getBrandName() {
        long currentTimeMillis = System.currentTimeMillis();
        // The brand name comes from StringCipher.decrypt and not from the host ad.
        String brandName = StringCipher.decrypt(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299858L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    public void render() {
        // render does no work of its own; the ad's views come from getMediaView and are bound in
        // registerClickableViews.
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299858L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLogoResId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Every ad gets the same drawable from this module's resources, whatever the host holds.
        int logoResId = R.drawable.ygsdk_kuaishou_ad_tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299858L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return logoResId;
    }

    public KsNativeAd getNativeAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the same host instance that the getters read.
        KsNativeAd nativeAd = this.host;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299858L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    @Override
    public void registerClickableViews(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        long currentTimeMillis = System.currentTimeMillis();
        // If the host is null or the view list is null or empty, nothing is registered, so no
        // click or show callback can arrive. The list is checked even though it is marked
        // non-null.
        if (host != null && clickableViews != null && clickableViews.size() > 0) {
            // With no container given, the first clickable view is used if it is a ViewGroup,
            // otherwise its parent. For example, a lone Button inside a FrameLayout yields the
            // FrameLayout. A view with no parent leaves the container null when it is passed to
            // the host.
            if (container == null) {
                View v = clickableViews.get(0);
                if (v instanceof ViewGroup) {
                    container = (ViewGroup) v;
                } else {
                    container = v.getParent() != null ? (ViewGroup) v.getParent() : null;
                }
            }
            //注册可点击View
            host.registerViewForInteraction(container, clickableViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716185299857L) {
                        System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                    // Every download dialog request returns false, and the given click listener is
                    // never used.
                    return false;
                }

                @Override
                public void onAdClicked(View view, KsNativeAd ad) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // A click on any registered view is reported through postAdClicked.
                    postAdClicked();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716185299857L) {
                        System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(KsNativeAd ad) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The host's show event is reported as an exposure; this is the only place in
                    // this class that calls postAdExposed.
                    postAdExposed();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716185299857L) {
                        System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    // Dismissal of the download tips dialog is not acted on.
                    long currentTimeMillis = System.currentTimeMillis();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716185299857L) {
                        System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    // Display of the download tips dialog is not acted on.
                    long currentTimeMillis = System.currentTimeMillis();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716185299857L) {
                        System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299858L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        // labelList is filled only on the first call and reused after that, so later changes to
        // the host's image list are not seen. A null image list gives an empty list rather than
        // null. Two host images give two URLs in host order.
        if (labelList == null) {
            labelList = new ArrayList<>();
            List<KsImage> images = host.getImageList();
            if (images != null) {
                for (KsImage image : images) {
                    labelList.add(image.getImageUrl());
                }
            }
        }
        List<String> imageUrls = labelList;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299858L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public String getIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        // The icon URL is returned straight from the host, with no fallback.
        String iconUrl = host.getAppIconUrl();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299858L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public String getButtonText() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = host.getActionDescription();
        // TextUtils.isEmpty covers both null and "", so either one falls back to a StringCipher
        // string.
        if (TextUtils.isEmpty(str)) {
            str = StringCipher.decrypt(new byte[]{}, new byte[]{});
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299858L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public String getDeepLink() {
        long currentTimeMillis = System.currentTimeMillis();
        // The value returned under this name is the host's ad source, not a link field.
        String adSource = host.getAdSource();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299858L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adSource;
    }

    @Override
    public View getMediaView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each call builds its own play config with sound disabled and asks the host for a video
        // view again, using the context from AppContextHolder.
        KSAdVideoPlayConfigImpl config = new KSAdVideoPlayConfigImpl();
        config.setVideoSoundEnable(false);
        View videoView = host.getVideoView(AppContextHolder.getContext(), config);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299858L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return videoView;
    }

    @Override
    public void prepareBinding(@NonNull ViewGroup root, @NonNull View stripTarget) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasMethod = false;
        //注册view
        try {
            // getDeclaredMethod finds only methods declared directly in NativeAdBase with
            // (ViewGroup, List) parameters, not inherited ones. When one is found, this method
            // registers nothing.
            NativeAdBase.class.getDeclaredMethod(StringCipher.decrypt(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasMethod = true;
        } catch (NoSuchMethodException e) {
            // A failed lookup is only printed and then leads into the fallback below.
            e.printStackTrace();
        }
        // Only stripTarget is wrapped in a one-item list and registered, with root as the
        // container. Because root is given, registerClickableViews skips its own container choice.
        if (!hasMethod) {
            AppLog.warn(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            List<View> views = new ArrayList<>();
            views.add(stripTarget);
            registerClickableViews(root, views);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299858L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getHeadline() {
        long currentTimeMillis = System.currentTimeMillis();
        // The headline is the host's app name.
        String appName = host.getAppName();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299858L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    @Override
    public boolean isVideoAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only interaction type 1 counts as a video ad; any other value returns false.
        boolean result = host.getInteractionType() == 1;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299858L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
