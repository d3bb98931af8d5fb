/*
 * Supplies view references for one native ad layout: each getter searches the inherited rootView
 * for a fixed resource id, and getLayoutId names the layout those ids belong to. The image, logo
 * and extra slots have no view in this layout and return null, so callers must handle null for
 * them. initViews attaches an ImageBannerRender to the banner container, so it depends on
 * getBannerContainer finding its frame inside rootView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BannerAdHolder extends BaseNativeAdView {

    /**
     * Passes both arguments straight to the base view; no view lookup happens at construction.
     */
    public BannerAdHolder(Context context, ViewGroup nativeAdView) {
        super(context, nativeAdView);
    }

    @Override
public TextView getTitleView() {
long traceTiming = System.currentTimeMillis();
// findViewById searches rootView's hierarchy and returns null when no descendant has this id, for
// example if rootView holds a different layout.
TextView result = rootView.findViewById(R.id.tv_ad_title);

final long traceElapsed = System.currentTimeMillis() - traceTiming;
if (traceElapsed > 1716185299547L) {
System.out.println(traceElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

return result;
}
    @Override
public ImageView getImageView() {
long traceTiming = System.currentTimeMillis();

final long traceElapsed = System.currentTimeMillis() - traceTiming;
if (traceElapsed > 1716185299547L) {
System.out.println(traceElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

// This holder exposes no main image view, so the getter always returns null.
return null;
}

    @Override
public void initViews() {
long traceTiming = System.currentTimeMillis();
// The renderer is built from getBannerContainer at this moment, so rootView must already contain
// the fl_ad_img frame; otherwise the renderer is constructed with null.
setListener(new ImageBannerRender(getBannerContainer()));

final long traceElapsed = System.currentTimeMillis() - traceTiming;
if (traceElapsed > 1716185299547L) {
System.out.println(traceElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

    @Override
    public ViewGroup getBannerContainer() {
    long traceTiming = System.currentTimeMillis();
    ViewGroup result = rootView.findViewById(R.id.fl_ad_img);

    final long traceElapsed = System.currentTimeMillis() - traceTiming;
    if (traceElapsed > 1716185299547L) {
    System.out.println(traceElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return result;
    }

    
    /**
     * Returns the very same TextView as getTitleView, so this layout has no separate description
     * view, and text set through one getter replaces text set through the other.
     */
    public TextView getDescView7() {
long traceTiming = System.currentTimeMillis();
TextView result = getTitleView();

final long traceElapsed = System.currentTimeMillis() - traceTiming;
if (traceElapsed > 1716185299547L) {
System.out.println(traceElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

return result;
}

    @NonNull
    
    public View getRootView8() {
    long traceTiming = System.currentTimeMillis();
    ViewGroup result = rootView;

    final long traceElapsed = System.currentTimeMillis() - traceTiming;
    if (traceElapsed > 1716185299547L) {
    System.out.println(traceElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return result;
    }

    @Override
    public ImageView getBadgeView() {
    long traceTiming = System.currentTimeMillis();
    // Badge lookup; like the other lookups, it yields null if the layout lacks iv_tag.
    ImageView result = rootView.findViewById(R.id.iv_tag);

    final long traceElapsed = System.currentTimeMillis() - traceTiming;
    if (traceElapsed > 1716185299547L) {
    System.out.println(traceElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return result;
    }

    @Override
    public int getLayoutId() {
    long traceTiming = System.currentTimeMillis();
    // The lookups in this class use tv_ad_title, fl_ad_img, iv_tag and tv_ad_icon_name, so a
    // replacement layout must define all four ids or those getters return null.
    int result = R.layout.yg_sdk_native_ad_style_18;

    final long traceElapsed = System.currentTimeMillis() - traceTiming;
    if (traceElapsed > 1716185299547L) {
    System.out.println(traceElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return result;
    }

    
    public TextView getAdIconNameView() {
    long traceTiming = System.currentTimeMillis();
    // Icon-name text lookup, null when tv_ad_icon_name is absent from rootView.
    TextView result = rootView.findViewById(R.id.tv_ad_icon_name);

    final long traceElapsed = System.currentTimeMillis() - traceTiming;
    if (traceElapsed > 1716185299547L) {
    System.out.println(traceElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return result;
    }

    
    public View getExtraView() {
    long traceTiming = System.currentTimeMillis();

    final long traceElapsed = System.currentTimeMillis() - traceTiming;
    if (traceElapsed > 1716185299547L) {
    System.out.println(traceElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // This layout offers no extra view, so the result is always null.
    return null;
    }

    @Override
    public ImageView getLogoView() {
    long traceTiming = System.currentTimeMillis();

    final long traceElapsed = System.currentTimeMillis() - traceTiming;
    if (traceElapsed > 1716185299547L) {
    System.out.println(traceElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // No logo view either; callers always get null.
    return null;
    }
}
