package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 信息流/插屏广告的样式视图：布局、各个子视图，以及把广告数据绑定上去
 */
public interface AdConfig7 {
    /**
     * The layout resource the style inflates. getRootView is cast to whatever ViewGroup type the
     * caller asks for, so a wrong type fails at the call site.
     */
    int getLayoutId();

    <T extends ViewGroup> T getRootView();

    ViewGroup getBannerContainer();

    /**
     * The child-view getters default to null. A style without that view keeps the null, so binders
     * must check each one before use.
     */
    default TextView getTitleView() {
        return null;
    }

    default TextView getInfoView() {
        return null;
    }

    default TextView getActionButton() {
        return null;
    }

    default View getClickView() {
        return null;
    }

    default ImageView getImageView() {
        return null;
    }

    default ImageView getLogoView() {
        return null;
    }

    default ImageView getBadgeView() {
        return null;
    }

    default ImageView getIconView() {
        return null;
    }

    /** 关闭按钮 */
    default View getAdView() {
        return null;
    }

    Context getContext();

    void setVisible(boolean visibility);

    void setClickEnabled(boolean enabled);

    void setTrackingEnabled(boolean enabled);

    void setNativeDate(NativeAdBase<?> nativeAd);

    /**
     * These are no-ops by default, so a style without video support ignores them.
     */
    default void setVideoMode(boolean isVideo) {
    }

    default void setMuted(boolean muted) {
    }

    default int getAdType() {
        return 0;
    }

    default ImageView getDownloadIconView() {
        return null;
    }
}
