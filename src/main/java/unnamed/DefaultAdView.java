/*
 * Builds an interstitial-style ad view from the yg_sdk_interction_style_1 layout by looking up
 * each ad element in the inherited rootView by id, and renders its pictures either as one large
 * image or as a row of small ones. The accessors only search rootView, so rootView must already
 * hold the inflated layout before any of them, or initViews, is called. initViews wires a
 * NaiveImageBinder to two views from that layout, the large-image container and the small-image
 * row. When the binder renders an ad item, it picks the multi-image path if the item has more than
 * one image URL and the single-image path otherwise.
 */
package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

/**
 * Accessor overrides return views of this layout; findViewById returns null for an id the inflated
 * layout does not contain, so callers may receive null.
 */
public class DefaultAdView extends BannerBase {

    private static final int MAX_IMAGE_COUNT = 3;

    public DefaultAdView(Context context, ViewGroup host) {
        super(context, host);
    }

    /**
     * The info view is the subtitle text view of this layout.
     */
    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        TextView view =  rootView.findViewById(R.id.naive_interction_subTitle_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Always returns null, because this style offers no separate image view; callers must handle
     * the null.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
		return null;
    }

    /**
     * The binder keeps the two views it is given, so getBannerContainer and the small-image row
     * must resolve here; a view under that id that is not a LinearLayout throws ClassCastException
     * at the cast.
     */
    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        setListener(new NaiveImageBinder(getBannerContainer(), (LinearLayout) rootView.findViewById(R.id.naive_interction_little_img_container)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The banner container is the big-image view, which also serves as the single-image target of
     * NaiveImageBinder.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup view =  rootView.findViewById(R.id.naive_interction_bigimg_iv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The action button is the click button text view of this layout.
     */
    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView view =  rootView.findViewById(R.id.naive_interction_ad_click_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    
    /**
     * Not an override; it returns whatever view carries the title-image id.
     */
    @NonNull
    public View getTitleImage() {
        long startTime = System.currentTimeMillis();
        View view =  rootView.findViewById(R.id.interction_title_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The logo view is the ad-tag image of this layout.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView view =  rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Each accessor searches rootView for ids it expects this layout to supply.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view =  rootView.findViewById(R.id.naive_interction_title_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The progress view is the countdown text view.
     */
    @Override
    public TextView getProgressView() {
        long startTime = System.currentTimeMillis();
        TextView view =  rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns the close button view, not the whole ad root.
     */
    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        View view =  rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Always returns null; this style has no badge view.
     */
    @Override
    public ImageView getBadgeView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299534L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /***
     * 多图模式则多图显示
     * 否则显示大图
     */
    public static class NaiveImageBinder extends BaseAdView {
        /**
         * container receives the single large image; imageContainer holds the small images and may
         * be null, which renderMultipleImages checks.
         */
        private ViewGroup container;
        private LinearLayout imageContainer;
        /**
         * Display options are fetched once per binder and reused for every image it loads.
         */
        private DisplayImageOptions imageOptions = MediaCacheHelper.getSettings();

        public NaiveImageBinder(ViewGroup container, LinearLayout imageContainer) {
            this.container = container;
            this.imageContainer = imageContainer;
        }

        /**
         * Builds a new ImageBannerRender on each call, sets its image style to 1, renders the item
         * into container, then makes container visible.
         */
        private void renderSingleImage(NativeAdBase<?> item) {
            long startTime = System.currentTimeMillis();
            ImageBannerRender render = new ImageBannerRender(container);
            render.setImageStyle(1);
            render.render(item);
            ViewUtils.showView(container);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Without a row to fill, this returns early, leaving nothing cleared or shown.
         */
        private void renderMultipleImages(NativeAdBase<?> adInfo) {
            long startTime = System.currentTimeMillis();
            if (imageContainer == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299533L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // 清除所有View
            imageContainer.removeAllViews();

            // render only calls this after checking that the list is non-null and has more than
            // one entry, so size() here cannot throw.
            List<String> images = adInfo.getImageUrls();
            // At most the first three URLs are considered; for example five URLs give iImageCount
            // = 3.
            int iImageCount = Math.min(images.size(), 3);
            for (int i = 0; i < iImageCount; i++) {
                String url = images.get(i);
                // Empty URLs are skipped but still count toward the three, so [a, "", b, c] shows
                // only a and b.
                if (!TextUtils.isEmpty(url)) {
                    // 创建ImageView
                    ImageView imageView = new ImageView(imageContainer.getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setBackgroundColor(imageContainer.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));

                    // 添加到LinearLayout
                    imageContainer.addView(imageView);

                    // addView above already attached default LinearLayout.LayoutParams, which the
                    // cast below relies on; read before addView, getLayoutParams would be null.
                    // Each image is 104dp wide, converted to pixels.
                    int iWidth = DensityUtil.dpToPx(104); // px
                    // -1 equals MATCH_PARENT, so each image fills the row's height.
                    int iHeight = -1;

                    // 设置高度
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.height = iHeight;
                    layoutParams.width = iWidth;
                    // Gives 2.5dp left and 2dp right spacing between neighbouring images.
                    layoutParams.setMargins(DensityUtil.dpToPx(2.5f), 0, DensityUtil.dpToPx(2), 0);
                    imageView.setLayoutParams(layoutParams);

                    // 加载图片
                    ImageLoader.getInstance().displayImage(url, imageView, imageOptions);
                }
            }
            // The row is shown even when every URL was empty and no image was added.
            ViewUtils.showView(imageContainer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * A null item renders nothing, and neither container's visibility is changed.
         */
        @Override
        public void render(NativeAdBase<?> item) {
            long startTime = System.currentTimeMillis();
            if (item != null) {
                List<String> imageList = item.getImageUrls();
                // A null, empty or one-entry list all take the single-image path; two or more take
                // the multi-image path.
                if (imageList != null && imageList.size() > 1) {
                    // 多图模式
                    renderMultipleImages(item);
                } else {
                    renderSingleImage(item);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
