/*
 * Builds a native ad view whose layout contains a marquee view, styled by a number and kept hidden
 * until the ad is made visible. The base class supplies rootView, and each view getter either
 * looks up one child of it by id or returns null where this layout has no such element. initViews
 * attaches an ImageBannerRender to the image frame. setVisible reveals the marquee after the base
 * class has applied the visibility.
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
import com.talratra.guang.pack.view.AdMarqueeView;

/**
 * 跑马灯样式 -11
 */
public class AdMarqueeBannerAd extends BaseNativeAdView {

    /**
     * Held as a plain View but cast to AdMarqueeView when styled, so the layout's adMarqueeView id
     * must belong to an AdMarqueeView or the cast throws; it stays null when the layout has no
     * such id.
     */
    private final View adMarqueeView;

    /**
     * rootView, a base-class field, is read right after super returns; style goes to the marquee
     * and picks extra colors for values 2 and 3.
     */
    public AdMarqueeBannerAd(Context context, ViewGroup container, int style) {
        super(context, container);
        adMarqueeView = rootView.findViewById(R.id.adMarqueeView);
        // With no marquee there is nothing to style or hide, so construction ends here and the
        // field stays null.
        if(adMarqueeView==null){
            return;
        }
        ((AdMarqueeView)adMarqueeView).setAdMarqueeViewStyle(style);
        // Style 2 sets two equal colors, and style 3 passes two three-color arrays to
        // setMultiColors; any other value, for example 1, only reaches setAdMarqueeViewStyle(1).
        if(style==2){
            ((AdMarqueeView)adMarqueeView).setColors(new int[]{0xFFFFCC00,0xFFFFCC00});
        }else  if(style==3){
            ((AdMarqueeView)adMarqueeView).setMultiColors(new int[]{0xFFFF639F,0xFFF74DFF,0xFF9471FD},
                    new int[]{0xFFA4F4AB,0xFFF3FF32,0xFFFFA85F});
        }
        // The marquee stays hidden from construction until setVisible shows it.
        ViewUtils.hideView(adMarqueeView);
    }

    
    /**
     * Title text for this layout comes from tv_ad_title, while getTitleView returns null here.
     */
    public TextView getAdTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299544L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * No separate image view exists in this layout; the banner frame from getBannerContainer is
     * what initViews hands to the renderer.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299544L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * getBannerContainer must find the fl_ad_img frame by now, since the renderer is built around
     * it and set as the listener.
     */
    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        setListener(new ImageBannerRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299544L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299544L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * Returns the same tv_ad_btn view that getClickView returns, so one button serves as both the
     * action and the click target.
     */
    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299544L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299544L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * The base class applies the visibility first, then the marquee hidden by the constructor is
     * shown.
     */
    @Override
    public void setVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        super.setVisible(visible);
        ViewUtils.showView(adMarqueeView);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299544L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The click target is the tv_ad_btn button alone, not the whole root.
     */
    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299544L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The logo slot is filled by the iv_tag image.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299544L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Layout whose children every id lookup in this class searches through rootView.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_11;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299544L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * Null because this layout's title comes from getAdTitleView instead.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299544L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The close_btn child, not the root, is returned as the ad view.
     */
    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299544L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Null because this layout has no icon.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299544L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
