/*
 * Binds a native ad to the locker-style layout. It reports the layout resource to BaseNativeAdView
 * and answers each of the base class's view requests by looking up a child of rootView by id.
 * initViews attaches an ImageBannerRender to the banner container, and the action button doubles
 * as the click target. getAdView returns the close button, and no separate image view is provided.
 * Each lookup runs findViewById on every call, so results reflect whatever rootView currently
 * holds.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class LockerAdView extends BaseNativeAdView {
    /**
     * rootView is kept by the base class and must already contain the views of the layout from
     * getLayoutId, or the lookups below return null.
     */
    public LockerAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getDescView() {
        long t = System.currentTimeMillis();
        TextView r = rootView.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716185299557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public ImageView getIconView() {
        long t = System.currentTimeMillis();
        ImageView r = rootView.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716185299557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public TextView getActionButton() {
        long t = System.currentTimeMillis();
        TextView r = rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716185299557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public void initViews() {
        long t = System.currentTimeMillis();
        // The banner container is looked up at this point, so initViews must run after rootView
        // holds the layout. A missing container would reach the renderer as null.
        setListener(new ImageBannerRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716185299557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t = System.currentTimeMillis();
        ViewGroup r = rootView.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716185299557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public @NonNull View getClickView() {
        long t = System.currentTimeMillis();
        // Clicks are bound to the same view as the action button, so changing getActionButton also
        // moves the click target. The NonNull promise holds only while the layout contains
        // R.id.btn.
        TextView r = getActionButton();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716185299557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public ImageView getLogoView() {
        long t = System.currentTimeMillis();
        ImageView r = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716185299557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public int getLayoutId() {
        long t = System.currentTimeMillis();
        // Every id looked up in this class must exist in this layout; switching the layout means
        // checking each lookup.
        int r = R.layout.yg_sdk_native_ad_style_locker2;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716185299557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public TextView getTitleView() {
        long t = System.currentTimeMillis();
        TextView r = rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716185299557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public View getAdView() {
        long t = System.currentTimeMillis();
        // Returns the close button rather than the whole ad layout, so whatever the base class
        // does with getAdView applies to that button.
        View r = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716185299557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public ImageView getImageView() {
        long t = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716185299557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout offers no standalone image view, so callers of getImageView must handle
        // null.
        return null;
    }
}
