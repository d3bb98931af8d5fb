/*
 * Binds the interaction style 13 layout to BannerBase. getLayoutId names the layout resource, and
 * each getter hands the base one child of rootView found by id. rootView must already hold the
 * inflated layout before any getter runs, since every lookup goes straight to it. A missing id
 * yields null, and a view of another type at the id throws ClassCastException on the cast.
 * getPlaceholderView and getLogoView supply nothing. Every method times itself and prints only
 * past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionStyle13Holder extends BannerBase {
    
    
    /**
     * Passes both arguments unchanged to BannerBase; no views are looked up here.
     */
    public InteractionStyle13Holder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getInfoView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The info view is the text view with id naive_interction_subTitle_tv; there is no
        // separate info id.
        TextView textView = (TextView) rootView.findViewById(R.id.naive_interction_subTitle_tv);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299536L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    
    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299536L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    
    @Override
    public void initViews() {
        long currentTimeMillis = System.currentTimeMillis();
        // The base setup runs before the height change, so the change is applied after whatever
        // super.initViews() does.
        super.initViews();
        // Gives tv_status_bar the cached status-bar height. No requestLayout is called here, so
        // the new height takes effect on the next layout pass.
        rootView.findViewById(R.id.tv_status_bar).getLayoutParams().height = StatusBarUtil.getCachedStatusBarHeight(getContext().getResources());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299536L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the ViewGroup with id advanced_view_container; a view of another type at that id
        // fails the cast.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299536L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    
    @Override
    public TextView getActionButton() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.tv_action_text);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299536L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    
    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299536L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always the fixed style code 1; the timing lines around it have no effect on the result.
        return 1;
    }

    
    @Override
    @NonNull
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The click target is the single view naive_interction_ad_click_btn rather than the whole
        // root view.
        View findViewById = rootView.findViewById(R.id.naive_interction_ad_click_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299536L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    
    @Override
    public ImageView getBadgeView() {
        long currentTimeMillis = System.currentTimeMillis();
        // This id starts with native_ while the other lookups use naive_. Each must match the
        // layout file exactly.
        ImageView imageView = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299536L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    
    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Changing this layout means every id looked up in this class must still exist in the new
        // layout.
        int layoutId = R.layout.yg_sdk_interction_style_13;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299536L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    
    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.naive_interction_title_tv);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299536L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    
    
    /**
     * Not an override, and it always returns null, so this layout supplies no placeholder text
     * view.
     */
    public TextView getPlaceholderView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299536L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    
    @Override
    public View getAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        // getAdView returns the view with id naive_interction_ad_close_btn, not the root or the
        // container.
        View findViewById = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299536L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    
    @Override
    public ImageView getLogoView() {
        // This layout has no logo view, so callers receive null and must handle it.
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299536L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
