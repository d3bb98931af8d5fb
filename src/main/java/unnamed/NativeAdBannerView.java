/*
 * Supplies the view hooks BaseNativeAdView asks for, for one banner layout: the layout resource id
 * and child views looked up by id under rootView on every call, with nothing cached. initViews
 * attaches an ImageBannerRender bound to the image container as the listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdBannerView extends BaseNativeAdView {

    public NativeAdBannerView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getTitleView() {
        // Each getter dereferences rootView, so it only works once rootView is set; a missing id
        // makes findViewById return null, which the cast passes through.
        return (TextView) rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public ImageView getImageView() {
        return (ImageView) rootView.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public void initViews() {
        setListener(new ImageBannerRender(getBannerContainer()));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getActionButton() {
        return (TextView) rootView.findViewById(R.id.tv_ad_btn);
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        return (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
    }

    @NonNull
    @Override
    public View getClickView() {
        // Uses the same id as getActionButton, so the click target and the action button are one
        // view.
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ImageView getLogoView() {
        // This layout has no logo view, so null is returned.
        return null;
    }

    @Override
    public ImageView getBadgeView() {
        return (ImageView) rootView.findViewById(R.id.iv_tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_7;
    }

    
    public TextView getIconNameView() {
        return (TextView) rootView.findViewById(R.id.tv_ad_icon_name);
    }

    @Override
    public View getAdView() {
        // Returns the close_btn view, not the whole ad layout.
        return rootView.findViewById(R.id.close_btn);
    }
}
