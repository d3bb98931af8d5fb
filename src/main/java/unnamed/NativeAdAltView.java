/*
 * Supplies a base native ad view with one layout resource and the child views that fill each ad
 * role. Each getter looks its view up by id inside the inherited rootView on every call, with no
 * caching, so the result always reflects what rootView holds at that moment. Android returns null
 * for an id that is absent from that hierarchy. initViews hangs an image renderer on the banner
 * frame. The action button and the click target resolve to the same text view, and no badge view
 * is ever supplied.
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

/**
 * Every lookup below searches rootView, so each getter yields null until rootView holds a layout
 * that carries the matching id.
 */
public class NativeAdAltView extends BaseNativeAdView {
    public NativeAdAltView(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The title comes from tv_ad_title; if a layout without that id is used, callers get null
        // here.
        TextView result = super.rootView.findViewById(R.id.tv_ad_title);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716185299554L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The icon image is tv-independent: it is read from iv_ad_icon, a different view from the
        // banner frame returned by getBannerContainer.
        ImageView result = super.rootView.findViewById(R.id.iv_ad_icon);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716185299554L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        // Calls getBannerContainer, so fl_ad_img must already be findable when initViews runs, or
        // ImageBannerRender is built around null before being handed to setListener.
        setListener(new ImageBannerRender(getBannerContainer()));
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716185299554L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // This frame is the same one initViews wraps in ImageBannerRender, so changing the id here
        // also moves where that renderer draws.
        ViewGroup result = super.rootView.findViewById(R.id.fl_ad_img);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716185299555L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        // Shares the id tv_ad_btn with getClickView; changing only one of them would split the
        // visible button from the view that receives clicks.
        TextView result = super.rootView.findViewById(R.id.tv_ad_btn);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716185299554L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // Marked @Nullable, so callers must cope with a layout that has no fl_shake_group.
        ViewGroup result = super.rootView.findViewById(R.id.fl_shake_group);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716185299555L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // @NonNull is not checked at runtime, so tv_ad_btn must exist in the layout for this
        // promise to hold.
        View result = super.rootView.findViewById(R.id.tv_ad_btn);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716185299555L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // The ad tag image iv_tag serves as the logo view.
        ImageView result = super.rootView.findViewById(R.id.iv_tag);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716185299554L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The layout every id lookup in this class depends on; a replacement layout must keep all
        // of the ids used below.
        int result = R.layout.yg_sdk_native_ad_style_5;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716185299554L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    
    public TextView getIconNameView() {
        long startTime = System.currentTimeMillis();
        TextView result = super.rootView.findViewById(R.id.tv_ad_icon_name);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716185299554L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // The view handed back as the ad view is close_btn, the close control, not the whole ad
        // layout.
        View result = super.rootView.findViewById(R.id.close_btn);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716185299555L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public ImageView getBadgeView() {
        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716185299555L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // No badge lookup is done at all, so callers of getBadgeView must always handle null for
        // this style.
        return null;
    }
}
