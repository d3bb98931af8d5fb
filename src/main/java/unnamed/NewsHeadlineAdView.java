/*
 * Binds a native news-headline ad template to the view slots that BaseNativeAdView asks for, all
 * looked up inside the already-inflated rootView. The title view, action button and extra image
 * return null. The news_title view is handed out as the info view, and the whole root view takes
 * clicks. initViews installs an ImageBannerRender on the single-image container with one
 * rounded-corner size from resources.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsHeadlineAdView extends BaseNativeAdView {
    public NewsHeadlineAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getInfoView() {
        long ts = System.currentTimeMillis();
        // The news_title view fills the info slot, while getTitleView returns null, so headline
        // text has to go through the info view.
        TextView result = rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - ts;
        if(elapsed > 1716185299550L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initViews() {
        long ts = System.currentTimeMillis();
        // Needs rootView to be inflated first, since both the container lookup and the corner size
        // read from it; the radius is passed as pixels converted from the dimension resource.
        setListener(new ImageBannerRender(getBannerContainer(), rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - ts;
        if(elapsed > 1716185299550L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long ts = System.currentTimeMillis();
        // The banner image container that initViews hands to the renderer.
        ViewGroup result = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - ts;
        if(elapsed > 1716185299550L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getActionButton() {
        long ts = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - ts;
        if(elapsed > 1716185299550L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public  @NonNull View getClickView() {
        long ts = System.currentTimeMillis();
        ViewGroup result = rootView;
        long elapsed = System.currentTimeMillis() - ts;
        if(elapsed > 1716185299550L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long ts = System.currentTimeMillis();
        // Ad badge image, looked up by the same id as in the single-image template.
        ImageView result = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - ts;
        if(elapsed > 1716185299550L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        long ts = System.currentTimeMillis();
        // Layout whose views the lookups above expect; changing it means every id used here must
        // still exist in the new layout.
        int result = R.layout.yg_sdk_native_ad_style_25;
        long elapsed = System.currentTimeMillis() - ts;
        if(elapsed > 1716185299550L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long ts = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - ts;
        if(elapsed > 1716185299550L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getAdView() {
        long ts = System.currentTimeMillis();
        // The iv_btn view from the layout is returned as the ad view.
        View result = rootView.findViewById(R.id.iv_btn);
        long elapsed = System.currentTimeMillis() - ts;
        if(elapsed > 1716185299550L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    
    /**
     * Not an override; always returns null.
     */
    public ImageView getExtraImageView() {
        long ts = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - ts;
        if(elapsed > 1716185299550L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
