/*
 * Binds a native ad layout to the base view class's slots. getLayoutId names the layout,
 * getBannerContainer looks up the image container inside rootView, and initViews hands that
 * container to an ImageBannerRender installed as the listener. The title, info, action button,
 * logo, badge and ad view accessors all return null, so callers of this style must accept null
 * from them. The whole root view serves as the click target. Each method times itself and prints
 * only when the elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle26Views extends BaseNativeAdView {
    /**
     * Passes both arguments up; the rootView field read by every getter here is inherited, not
     * declared in this class.
     */
    public NativeAdStyle26Views(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getInfoView() {
        final long time = System.currentTimeMillis();
        {
            long costTime = (System.currentTimeMillis() - time);
            if (costTime > 1716185299551L) {
                System.out.println(costTime + StringDecoder.decode( new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    @Override
    public void initViews() {
        final long time = System.currentTimeMillis();
        // Calls getBannerContainer, so initViews needs rootView to already hold the inflated
        // layout; otherwise findViewById yields null and the renderer receives a null container.
        // The corner radius comes from a dimension resource converted to whole pixels.
        setListener(new ImageBannerRender(getBannerContainer(), rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long costTime = (System.currentTimeMillis() - time);
        if (costTime > 1716185299551L) {
            System.out.println(costTime + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long time = System.currentTimeMillis();
        // Looks the container up by id on every call instead of caching it, and returns null when
        // the layout has no view with that id.
        ViewGroup viewGroup = rootView.findViewById(R.id.news_single_img);
        long costTime = (System.currentTimeMillis() - time);
        if (costTime > 1716185299551L) {
            System.out.println(costTime + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getActionButton() {
        final long time = System.currentTimeMillis();
        {
            long costTime = (System.currentTimeMillis() - time);
            if (costTime > 1716185299551L) {
                System.out.println(costTime + StringDecoder.decode( new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    @NonNull
    @Override
    public View getClickView() {
        final long time = System.currentTimeMillis();
        // Returns the root itself, so a tap anywhere on the ad counts as a click. The NonNull
        // contract holds as long as rootView was set.
        ViewGroup view = rootView;
        long costTime = (System.currentTimeMillis() - time);
        if (costTime > 1716185299551L) {
            System.out.println(costTime + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        final long time = System.currentTimeMillis();
        {
            long costTime = (System.currentTimeMillis() - time);
            if (costTime > 1716185299551L) {
                System.out.println(costTime + StringDecoder.decode( new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    @Override
    public int getLayoutId() {
        final long time = System.currentTimeMillis();
        {
            long costTime = (System.currentTimeMillis() - time);
            if (costTime > 1716185299551L) {
                System.out.println(costTime + StringDecoder.decode( new byte[]{}, new byte[]{}));
            }
            // This layout must contain the news_single_img view, or getBannerContainer finds
            // nothing and initViews passes null on.
            return R.layout.yg_sdk_native_ad_style_26;
        }
    }

    @Override
    public TextView getTitleView() {
        final long time = System.currentTimeMillis();
        {
            long costTime = (System.currentTimeMillis() - time);
            if (costTime > 1716185299551L) {
                System.out.println(costTime + StringDecoder.decode( new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    @Override
    public View getAdView() {
        final long time = System.currentTimeMillis();
        {
            long costTime = (System.currentTimeMillis() - time);
            if (costTime > 1716185299551L) {
                System.out.println(costTime + StringDecoder.decode( new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    @Override
    public ImageView getBadgeView() {
        final long time = System.currentTimeMillis();
        {
            long costTime = (System.currentTimeMillis() - time);
            if (costTime > 1716185299551L) {
                System.out.println(costTime + StringDecoder.decode( new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
}
