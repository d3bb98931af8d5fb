/*
 * Supplies a native ad layout with no banner area and finds its parts by id inside `rootView`,
 * which comes from BaseNativeAdView. Each getter calls findViewById on that root, so it depends on
 * the base having inflated the layout named by getLayoutId, and it returns null for any id the
 * layout lacks. The banner container is the whole root, the click view is the action button,
 * getAdView returns the close button, and there is no logo view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdNoBannerView extends BaseNativeAdView {
    /**
     * The context and container go to the base, which owns `rootView` and decides where the layout
     * is attached.
     */
    public NativeAdNoBannerView(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * 子标题
     *
     * @return View
     */
    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        // The view with id `sub_title` holds the description text.
        TextView result = rootView.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * 图片视图
     *
     * @return View
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The view with id `icon` is used as the image view.
        ImageView result = rootView.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }


    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // With no separate banner area, the root itself is returned, so anything placed in the
        // banner container goes into the whole ad view.
        ViewGroup result = rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        // The button with id `btn`; the same view also serves as the click view.
        TextView result = rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // The click area is the action button only, not the whole root; the @NonNull promise holds
        // only if the layout has a `btn` view.
        TextView result = getActionButton();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getBadgeView() {
        long startTime = System.currentTimeMillis();
        // The view with id `ad_tag` serves as the badge.
        ImageView result = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // This layout must contain every id the getters look up: `title`, `sub_title`, `icon`,
        // `btn`, `ad_tag` and `close_btn`.
        int result = R.layout.yg_sdk_native_ad_style_no_banner;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // Returns the close button found by id `close_btn`, not the whole ad view.
        View result = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> nativeAd) {
        long startTime = System.currentTimeMillis();
        // Binding is left entirely to the base; this style adds nothing.
        super.setNativeDate(nativeAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299557L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
