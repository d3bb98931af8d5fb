/*
 * Binds one native ad layout to the view slots that BaseNativeAdView asks for. Each getter looks
 * up a view by id in rootView. The info, logo and image getters return null because this layout
 * supplies none of them. The constructor sets the marquee's style and colors and then hides it;
 * setVisible shows it again after applying the base visibility. initViews gives the banner
 * container to an ImageBannerRender and sets that as the listener.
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
 * 广告视图持有类，用于持有广告视图实例
 */
public class NativeAdViewHolder extends BaseNativeAdView {
    /**
     * Held as a plain View and cast to AdMarqueeView where used; null when the layout has no
     * adMarqueeView id.
     */
    private final View marqueeView;

    public NativeAdViewHolder(Context context, ViewGroup parent, int style) {
        super(context, parent);
        // The lookup depends on rootView already being set when the super constructor returns.
        marqueeView = rootView.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(style);
            // Style 2 gets one color repeated twice and style 3 gets two three-color sets; any
            // other style receives only setAdMarqueeViewStyle.
            if (style == 2) {
                ((AdMarqueeView) marqueeView).setColors(new int[]{-25423, -25423});
            } else if (style == 3) {
                ((AdMarqueeView) marqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
            }
            // The marquee stays hidden until setVisible runs, the only place in this class that
            // shows it again.
            ViewUtils.hideView(marqueeView);
        }
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();

        // The layout must contain every id the getters below look up; findViewById returns null
        // for a missing id, so that getter returns null.
        int layoutRes = R.layout.yg_sdk_native_ad_style_10;
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1716185299543L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();

        TextView textView = (TextView) rootView.findViewById(R.id.tv_ad_title);
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1716185299543L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * This layout has no info text view, so callers must handle a null result.
     */
    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();

        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1716185299543L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();

        // This is the container that initViews gives to ImageBannerRender; each call repeats the
        // lookup.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1716185299543L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();

        // The same view is also returned by getClickView, so the action button serves as the click
        // target.
        TextView textView = (TextView) rootView.findViewById(R.id.tv_ad_btn);
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1716185299543L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();

        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1716185299543L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * Returns null, like getImageView; this layout has no logo view.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();

        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1716185299543L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();

        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1716185299543L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        // Calls getBannerContainer at this moment, so the render is bound to whatever container
        // the layout holds now.
        setListener(new ImageBannerRender(getBannerContainer()));

        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1716185299543L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getBadgeView() {
        long startTime = System.currentTimeMillis();

        ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_tag);

        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1716185299543L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * The lookup uses the close_btn id, so the base class receives the close control here rather
     * than the root view.
     */
    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();

        View closeButton = rootView.findViewById(R.id.close_btn);
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1716185299543L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    @NonNull
    public View getClickView() {
        long startTime = System.currentTimeMillis();

        View clickView = rootView.findViewById(R.id.tv_ad_btn);
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1716185299543L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

    // Also reveals the marquee view that the constructor hid.
    @Override
    public void setVisible(boolean flag) {
        long startTime = System.currentTimeMillis();

        // The base visibility is applied first, then the marquee is shown for both values of flag,
        // including false.
        super.setVisible(flag);
        ViewUtils.showView(marqueeView);
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1716185299543L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
