/*
 * Maps a layout onto the base class's view slots by looking up one child of rootView by id on each
 * call. The getters therefore return views only after rootView holds the layout named by
 * getLayoutId, and a missing id yields null. The action button and the click view resolve to the
 * same button, so that button, not the whole ad, is the click target. getAdView returns the close
 * button and getProgressView the countdown text, while getBadgeView returns null and getImageStyle
 * a fixed 1. Each method prints elapsed milliseconds only above a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 插屏广告
 */
public class NativeAdStyle2Views extends BannerBase {

    /**
     * Hands both arguments to the base class; rootView, read by every getter, is inherited rather
     * than declared here.
     */
    public NativeAdStyle2Views(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getInfoView() {
        final long time = System.currentTimeMillis();
        // The info slot is the description text view, looked up fresh each call.
        TextView textView = rootView.findViewById(R.id.des);
        long costTime = (System.currentTimeMillis() - time);
        if (costTime > 1716185299537L) {
            System.out.println(costTime + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        final long time = System.currentTimeMillis();
        // The image slot is the small icon view, not the banner container returned below.
        ImageView imageView = rootView.findViewById(R.id.little_icon);
        long costTime = (System.currentTimeMillis() - time);
        if (costTime > 1716185299537L) {
            System.out.println(costTime + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long time = System.currentTimeMillis();
        // Uses the inner banner container id, so anything placed in the banner goes inside that
        // nested group rather than directly into rootView.
        ViewGroup viewGroup = rootView.findViewById(R.id.banner_container_inner);
        long costTime = (System.currentTimeMillis() - time);
        if (costTime > 1716185299537L) {
            System.out.println(costTime + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getActionButton() {
        final long time = System.currentTimeMillis();
        // Same id as getClickView, so the action button and the click target are one view.
        TextView textView = rootView.findViewById(R.id.btn);
        long costTime = (System.currentTimeMillis() - time);
        if (costTime > 1716185299537L) {
            System.out.println(costTime + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public int getImageStyle() {
        final long time = System.currentTimeMillis();
        {
            long costTime = (System.currentTimeMillis() - time);
            if (costTime > 1716185299537L) {
                System.out.println(costTime + StringDecoder.decode( new byte[]{}, new byte[]{}));
            }
            // A constant style code that this class never varies.
            return 1;
        }
    }

    @NonNull
    @Override
    public View getClickView() {
        final long time = System.currentTimeMillis();
        // findViewById returns null when the layout lacks btn, so the NonNull annotation holds
        // only if the layout from getLayoutId defines that id.
        View view = rootView.findViewById(R.id.btn);
        long costTime = (System.currentTimeMillis() - time);
        if (costTime > 1716185299537L) {
            System.out.println(costTime + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        final long time = System.currentTimeMillis();
        // The logo slot is the ad tag image in this layout.
        ImageView view = rootView.findViewById(R.id.native_interction_ad_tag);
        long costTime = (System.currentTimeMillis() - time);
        if (costTime > 1716185299537L) {
            System.out.println(costTime + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        final long time = System.currentTimeMillis();
        {
            long costTime = (System.currentTimeMillis() - time);
            if (costTime > 1716185299537L) {
                System.out.println(costTime + StringDecoder.decode( new byte[]{}, new byte[]{}));
            }
            // Every id looked up by the getters above must exist in this layout.
            return R.layout.yg_sdk_interction_style_2;
        }
    }

    @Override
    public TextView getTitleView() {
        final long time = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.title);
        long costTime = (System.currentTimeMillis() - time);
        if (costTime > 1716185299537L) {
            System.out.println(costTime + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getProgressView() {
        final long time = System.currentTimeMillis();
        // The progress slot is the countdown text view.
        TextView textView = rootView.findViewById(R.id.native_interction_countdown_text);
        long costTime = (System.currentTimeMillis() - time);
        if (costTime > 1716185299537L) {
            System.out.println(costTime + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getAdView() {
        final long time = System.currentTimeMillis();
        // Here the ad view slot is the close button, not the root of the ad.
        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long costTime = (System.currentTimeMillis() - time);
        if (costTime > 1716185299537L) {
            System.out.println(costTime + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getBadgeView() {
        final long time = System.currentTimeMillis();
        long costTime = (System.currentTimeMillis() - time);
        if (costTime > 1716185299537L) {
            System.out.println(costTime + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        // This layout supplies no badge, so callers must handle null.
        return null;
    }

}
