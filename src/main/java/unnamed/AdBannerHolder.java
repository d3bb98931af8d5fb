/*
 * Binds the view slots that BaseNativeAdView asks for to views in one layout resource. Each view
 * getter looks its view up in rootView by id on every call rather than caching it, so a missing id
 * gives null. The constructor also finds an AdMarqueeView in that layout and gives it a style
 * number and two three-entry color arrays, and setVisible later shows that marquee.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class AdBannerHolder extends BaseNativeAdView {

    /**
     * Kept as a plain View and cast to AdMarqueeView at each use. It is null when the layout has
     * no view with that id, which the constructor checks before configuring it.
     */
    private final View adMarqueeView;

    public AdBannerHolder(Context context, ViewGroup parent) {
        super(context, parent);
        // rootView is read straight after super returns, so the superclass constructor must
        // already have set it.
        adMarqueeView = rootView.findViewById(R.id.adMarqueeView);
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(3);
            // Both arrays hold three entries and are handed to setMultiColors together as a pair.
            int[] colorShades = {-12919553, -569857, -11927743};
            int[] borders = {-42663, -786638, -11796484};
            ((AdMarqueeView) adMarqueeView).setMultiColors(colorShades, borders);
        }
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        // Returns null when the layout named by getLayoutId has no tv_ad_desc, and the same holds
        // for every other lookup in this class.
        TextView textView = rootView.findViewById(R.id.tv_ad_desc);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299552L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.tv_ad_icon);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299552L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299552L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.fl_ad_img);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299552L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.tv_ad_btn);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299552L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public void setVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        // super runs first. The marquee is then shown whatever value the visible argument has.
        super.setVisible(visible);
        ViewUtils.showView(adMarqueeView);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299552L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // This is the same tv_ad_btn view that getActionButton returns, so the click target and
        // the action button are one view. The @NonNull declaration means the layout must contain
        // that id.
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299552L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.iv_tag);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299552L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Every id looked up in this class has to exist in this layout for the getters to return
        // non-null views.
        int layoutRes = R.layout.yg_sdk_native_ad_style_28;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299552L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.tv_ad_title);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299552L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // The view with id close_btn is what this class reports as its ad view.
        View view = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299552L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    
    /**
     * Not an override, and it always returns null, so callers must handle having no ad logo view
     * here.
     */
    public ImageView getAdLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299552L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
