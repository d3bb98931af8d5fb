/*
 * Binds a native ad to the views of the yg_sdk_native_ad_style_4 layout. The info, title and
 * close-button views are found under rootView, while the logo, price, icon and banner slots return
 * null. setNativeDate first lets the base class bind the ad. It then fills the multiple-image row
 * from the ad's image URLs, showing one child ImageView per URL, and hides the row when there are
 * none.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class NewsAdView3 extends BaseNativeAdView {
    public NewsAdView3(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        // Views are looked up in rootView each time a getter runs. An id missing from it makes the
        // getter return null.
        TextView view = rootView.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime;
        // prints the elapsed time only above this threshold
        if (elapsed > 1716185299554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The layout id is fixed, so every instance of this class uses the same layout.
        int layoutId = R.layout.yg_sdk_native_ad_style_4;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return layoutId;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // getAdView returns the close button found by close_btn, not the whole ad. The full
        // container comes from getAdContainer.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // This layout provides no logo view, so callers get null and must accept it. The price,
        // icon and banner getters below behave the same way.
        return null;
    }

    
    public TextView getPriceView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @NonNull
    
    public View getAdContainer() {
        long startTime = System.currentTimeMillis();
        // The whole rootView is returned as held by the base class. The NonNull annotation holds
        // only if that field is non-null.
        ViewGroup container = rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return container;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> data) {
        long startTime = System.currentTimeMillis();
        // The base class binds first. data must be non-null here, because getImageUrls is called
        // on it whenever the image container exists.
        super.setNativeDate(data);
        // Layouts without multiple_img_container skip image filling, and that container keeps its
        // current visibility.
        final LinearLayout layout = rootView.findViewById(R.id.multiple_img_container);
        if (layout != null) {
            fillImages(layout, data.getImageUrls());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    private void fillImages(LinearLayout layout, List<String> imageUrls) {
        long startTime = System.currentTimeMillis();
        if (imageUrls != null && !imageUrls.isEmpty()) {
            // The number shown is capped by both the URLs and the child views. Five URLs with 3
            // children show 3; 2 URLs with 3 children show 2 and leave the third child as it was.
            int imageCount = Math.min(imageUrls.size(), layout.getChildCount());
            for (int index = 0; index < imageCount; index++) {
                // Each child up to imageCount is cast to ImageView. Those positions must hold
                // ImageViews, or a ClassCastException follows.
                ImageView imageView = (ImageView) layout.getChildAt(index);
                if (index < layout.getChildCount()) {
                    ViewUtils.showView(imageView);
                    // Loading goes through the shared ImageLoader with the display settings from
                    // MediaCacheHelper, and the image is filled in asynchronously.
                    ImageLoader.getInstance().displayImage(imageUrls.get(index), imageView, MediaCacheHelper.getSettings());
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
            }
            // The row is shown even when fewer images than slots were filled.
            ViewUtils.showView(layout);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299554L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        // A null or empty URL list hides the whole row. The child ImageViews keep whatever images
        // they had before.
        ViewUtils.hideView(layout);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
