/*
 * Fills a BannerBase interstitial with one layout resource and hands back its child views, each
 * found on rootView by id. The base type calls these accessors to learn where the title, subtitle,
 * image, action text, click area and countdown go. setNativeDate adds to the base binding by
 * filling a second icon, title and subtitle from the same ad data. Each lookup runs at call time;
 * nothing is cached here.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * Binds ad data to the views of the layout returned by getLayoutId; logo and skip views are absent
 * from this style.
 */
public class InterstitialStyleView extends BannerBase {

    /**
     * rootView comes from BannerBase; every accessor below dereferences it, so it must be set
     * before any of them is called.
     */
    public InterstitialStyleView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        // findViewById yields null when the id is missing from the layout, and the cast throws
        // ClassCastException if the id names a view of another type.
        TextView view = (TextView) rootView.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299541L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299541L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299541L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The group under this id is where the base class places the ad's main content.
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.fl_empty_ad_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299541L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return group;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.tv_view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299541L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // The @NonNull promise holds only while the layout keeps a view with this id, since
        // findViewById returns null otherwise.
        View view = rootView.findViewById(R.id.bottom_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299541L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299541L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // This layout has no logo view, so callers must tolerate null here.
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_6;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299541L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299541L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override
    public TextView getProgressView() {
        long startTime = System.currentTimeMillis();
        // Countdown text is shown in this view rather than in a separate progress widget.
        TextView view = (TextView) rootView.findViewById(R.id.sceneAdSdk_count_down_close);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299541L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.iv_close);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299541L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    
    /**
     * Not an override; this style supplies no skip view.
     */
    public ImageView getSkipView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299541L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> data) {
        long startTime = System.currentTimeMillis();
        // The base binding runs first; the extra views are filled only when data is non-null, so
        // null data leaves them unchanged.
        super.setNativeDate(data);
        if (data != null) {
            // Universal Image Loader fetches the icon URL asynchronously and sets it on the small
            // icon view later, using the cache options from MediaCacheHelper.
            ImageLoader.getInstance().displayImage(data.getIconUrl(),
                    (ImageView) rootView.findViewById(R.id.iv_app_icon_small), MediaCacheHelper.getSettings());
            ((TextView) rootView.findViewById(R.id.title_2)).setText(data.getHeadline());
            ((TextView) rootView.findViewById(R.id.sub_title_2)).setText(data.getDescription());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299541L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
