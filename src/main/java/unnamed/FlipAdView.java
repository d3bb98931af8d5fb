/*
 * Supplies the views for one native ad layout. It names the layout resource, finds the title, logo
 * and banner container inside rootView, and returns null for the image, action button,
 * description, badge and media slots. initViews wires an ImageBannerRender to the banner
 * container, so rootView must already hold the inflated layout when it runs. Every accessor wraps
 * its work in the same elapsed-time check, which prints only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class FlipAdView extends BaseNativeAdView {

    /**
     * Passes both arguments straight to BaseNativeAdView; this class keeps no fields of its own
     * and reads rootView from the base.
     */
    public FlipAdView(Context context, ViewGroup nativeAdView) {
        super(context, nativeAdView);
    }

    /**
     * Returns null, so this layout offers no separate image view, and any caller of this accessor
     * has to handle a null result.
     */
    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView returnVar = null;
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299547L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVar;
    }

    @Override
    public TextView getActionButton() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView returnVar = null;
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299547L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVar;
    }

    /**
     * Looks up fl_ad_img inside rootView; findViewById returns null if the layout has no view with
     * that id and throws if rootView is still null.
     */
    @Override
    public  ViewGroup getBannerContainer(){
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup returnVar = rootView.findViewById(R.id.fl_ad_img);
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299547L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVar;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ids used by the other accessors must exist in this layout, or their lookups return
        // null.
        int returnVar = R.layout.yg_sdk_native_ad_style_19;
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299547L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVar;
    }

    @Override
    public void initViews() {
        long currentTimeMillis = System.currentTimeMillis();
        // The banner container and the corner radius, read from resources as whole pixels, are
        // passed to ImageBannerRender, which setListener then receives; this lookup fails if
        // rootView is not yet set.
        setListener(new ImageBannerRender(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299547L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView returnVar =  rootView.findViewById(R.id.tv_ad_title);
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299547L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVar;
    }


    @Override
    public TextView getDescView(){
        long currentTimeMillis = System.currentTimeMillis();
        TextView returnVar =  null;
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299547L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVar;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView returnVar = rootView.findViewById(R.id.iv_tag);
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299547L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVar;
    }

    @Override
    public ImageView getBadgeView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView returnVar = null;
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299547L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVar;
    }

    
    /**
     * Returns null, so this style shows no media view.
     */
    public View getMediaView() {
        long currentTimeMillis = System.currentTimeMillis();
        View returnVar = null;
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299547L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVar;
    }

    @NonNull
    
    public View getAdRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        View returnVar = this.rootView;
        long cost=System.currentTimeMillis() - currentTimeMillis;
        if(cost>1716185299547L) System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVar;
    }

}
