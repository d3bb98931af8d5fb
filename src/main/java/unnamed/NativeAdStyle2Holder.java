/*
 * Adapts the style-2 native ad layout to BaseNativeAdView, mapping each view role the base class
 * requests to a view found in the inherited rootView. initViews wraps the advanced_view_container
 * in an ImageBannerRender without a corner radius and registers it through setListener. The title
 * getter returns null, while getDefaultTitleView supplies a separate title view. The action button
 * also serves as the click target, close_btn is returned as the ad view, and the image and logo
 * getters return null. Each method measures its own elapsed time.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle2Holder extends BaseNativeAdView {

    public NativeAdStyle2Holder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        long startTime;
        startTime = System.currentTimeMillis();
        // Every id the getters look up must exist in this layout, otherwise findViewById returns
        // null for it.
        int layout = R.layout.yg_sdk_native_ad_style_2;
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public void initViews() {
        long startTime;
        startTime = System.currentTimeMillis();
        // This uses the single-argument ImageBannerRender constructor, so no corner radius is
        // passed, unlike the style-16 holder.
        setListener(new ImageBannerRender(getBannerContainer()));
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime;
        startTime = System.currentTimeMillis();
        // The cast requires advanced_view_container to be a ViewGroup in the layout, otherwise a
        // ClassCastException is thrown.
        ViewGroup frameLayout = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return frameLayout;
    }
    
    @Override
    public TextView getTitleView() {
        long startTime;
        startTime = System.currentTimeMillis();
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A null title means the standard title role is unfilled here, and text goes to the view
        // from getDefaultTitleView instead.
        return null;
    }

    
    /**
     * This is not an override. It returns the layout's default title TextView, or null if the
     * layout lacks that id.
     */
    public TextView getDefaultTitleView() {
        long startTime;
        startTime = System.currentTimeMillis();
        TextView tv = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @Override
    public TextView getActionButton() {
        long startTime;
        startTime = System.currentTimeMillis();
        // The same view is returned again by getClickView, so the button is both the
        // call-to-action and the click target.
        TextView tv = (TextView) rootView.findViewById(R.id.default_btn);
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @Override
    @NonNull
    public View getClickView() {
        long startTime;
        startTime = System.currentTimeMillis();
        // Only the action button reacts as the click view. The @NonNull contract therefore holds
        // only while the layout contains default_btn.
        TextView button = this.getActionButton();
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public View getAdView() {
        long startTime;
        startTime = System.currentTimeMillis();
        // close_btn is returned as the ad view, so callers of getAdView receive that button and
        // not the container.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime;
        startTime = System.currentTimeMillis();
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long startTime;
        startTime = System.currentTimeMillis();
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getBadgeView() {
        long startTime;
        startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }
}
