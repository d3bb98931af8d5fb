/*
 * Renders a video-style native ad banner by inflating a fixed layout and handing its child views
 * to the base native ad view through the overridden getters. Most getters look up a child by id in
 * rootView, so they only return views after that root has been inflated from getLayoutId.
 * initViews builds an ImageBannerRender over the banner container and registers it as the
 * listener. Button styling is held in two fields: setGradientColors and setButtonTextColor only
 * change those fields, and getActionButton applies them, so the setters must run before the button
 * is fetched for the change to appear.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

/**
 * The type Video draw banner render.
 */
public class VideoDrawBannerRender extends BaseNativeAdView {
    /**
     * Two-stop default gradient for the action button background, used unless setGradientColors
     * replaces it with another array of two or more colors.
     */
    private int[] gradientColors = {-703155, -3656204};

    /**
     * Text color for the action button; getActionButton applies it only when it is nonzero, and
     * setButtonTextColor overwrites it.
     */
    private int textColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Instantiates a new Video draw banner render.
     *
     * @param context the context
     * @param parent  the parent
     */
    public VideoDrawBannerRender(Context context, ViewGroup parent) {
        super(context, parent);
    }

    
    /**
     * Finds the description text view by id; no base-class override is declared here, so callers
     * reach it by this name.
     */
    public TextView getDescView6() {
        long startTimestampMethod = System.currentTimeMillis();
        final TextView retValDesView = rootView.findViewById(R.id.ad_des);
        final long durationMethod = System.currentTimeMillis() - startTimestampMethod;
        if (durationMethod > 1716185299560L) {
            System.out.println(durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValDesView;
    }

    @Override
    public ImageView getImageView() {
        long startTimestampMethod = System.currentTimeMillis();
        final ImageView retValImageView = rootView.findViewById(R.id.ad_icon);
        final long durationMethod = System.currentTimeMillis() - startTimestampMethod;
        if (durationMethod > 1716185299560L) {
            System.out.println(durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValImageView;
    }

    /**
     * Stores the color for later use by getActionButton; passing 0 leaves the button's existing
     * text color in place, because getActionButton treats 0 as unset.
     */
    public void setButtonTextColor(int color) {
        long __startTimeMillis = System.currentTimeMillis();
        textColor = color;
        long __timeCostMillis = System.currentTimeMillis() - __startTimeMillis;
        if (__timeCostMillis > 1716185299560L) {
            System.out.println(__timeCostMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initViews() {
        long __startTimeMillis = System.currentTimeMillis();
        // The renderer draws into the banner container from getBannerContainer, so that container
        // must exist in the inflated layout before initViews runs.
        ImageBannerRender imageBannerRender = new ImageBannerRender(getBannerContainer());
        imageBannerRender.setImageStyle(getImageStyle());
        // Registers the renderer with the base view so it can be notified of events; the image
        // style must be set first so the renderer has it when used.
        setListener(imageBannerRender);
        long __timeCostMillis = System.currentTimeMillis() - __startTimeMillis;
        if (__timeCostMillis > 1716185299560L) {
            System.out.println(__timeCostMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTimestampMethod = System.currentTimeMillis();
        // Container that ImageBannerRender draws the ad image or video frame into.
        final ViewGroup retValRootView = rootView.findViewById(R.id.ad_view_container);
        final long durationMethod = System.currentTimeMillis() - startTimestampMethod;
        if (durationMethod > 1716185299560L) {
            System.out.println(durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValRootView;
    }

    @Override
    public TextView getActionButton() {
        long startTimestampMethod = System.currentTimeMillis();
        final TextView retValClickButton = rootView.findViewById(R.id.ad_btn);
        // The field is copied to a local before the null and length checks, but the drawable below
        // is still built from the field.
        int[] gradientColors = this.gradientColors;
        if (gradientColors != null && gradientColors.length > 1) {
            // A new drawable is built on each call, so repeated calls rebuild the background, and
            // a color change through setGradientColors shows up on the next call.
            final GradientDrawable drawableButtonGradient = new GradientDrawable(GradientDrawable.Orientation.BL_TR, this.gradientColors);
            // The 22 dp radius is converted to pixels so the rounded corners keep the same
            // physical size across screen densities.
            drawableButtonGradient.setCornerRadius(DensityUtil.dpToPx(22F));
            drawableButtonGradient.setShape(GradientDrawable.RECTANGLE);
            retValClickButton.setBackground(drawableButtonGradient);
        }
        // Zero is treated as no color chosen, so fully transparent black cannot be set as the
        // button text color through this path.
        int i = textColor;
        if (i != 0) {
            retValClickButton.setTextColor(i);
        }
        final long durationMethod = System.currentTimeMillis() - startTimestampMethod;
        if (durationMethod > 1716185299560L) {
            System.out.println(durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValClickButton;
    }

    public void setGradientColors(int[] colors) {
        long __startTimeMillis = System.currentTimeMillis();
        // Arrays of two or more colors are stored by reference, so later edits to the caller's
        // array change the next gradient. A null or empty array is ignored and the previous
        // gradient stays.
        if (colors != null && colors.length > 1) {
            this.gradientColors = colors;
        } else if (colors != null && colors.length == 1) {
            // a single color is used for both ends of the gradient
            this.gradientColors = new int[]{colors[0], colors[0]};
        }
        final long __timeCostMillis = System.currentTimeMillis() - __startTimeMillis;
        if (__timeCostMillis > 1716185299560L) {
            System.out.println(__timeCostMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTimestampMethod = System.currentTimeMillis();
        // The view that receives ad clicks; it is annotated non-null, so the layout is expected to
        // contain this id.
        final View retVarclickViewForReturn = rootView.findViewById(R.id.click_view);
        final long durationMethod = System.currentTimeMillis() - startTimestampMethod;
        if (durationMethod > 1716185299560L) {
            System.out.println(durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVarclickViewForReturn;
    }

    @Override
    public ImageView getBadgeView() {
        long startTimestampMethod = System.currentTimeMillis();
        final ImageView retValTagView = rootView.findViewById(R.id.ad_tag);
        final long durationMethod = System.currentTimeMillis() - startTimestampMethod;
        if (durationMethod > 1716185299560L) {
            System.out.println(durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValTagView;
    }

    @Override
    public int getLayoutId() {
        long __startTimeMillis = System.currentTimeMillis();
        // Layout inflated for this render; every id looked up by the getters above must be present
        // in it.
        final int layoutId = R.layout.yg_sdk_video_draw_style_layout;
        long __timeCostMillis = System.currentTimeMillis() - __startTimeMillis;
        if (__timeCostMillis > 1716185299560L) {
            System.out.println(__timeCostMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @ImageStyle
    public int getImageStyle() {
        long __startTimeMillis = System.currentTimeMillis();
        int retRetVal;
        // Fixed style value passed to ImageBannerRender in initViews, so this render never changes
        // image style at runtime.
        retRetVal = 2;
        long __timeCostMillis = System.currentTimeMillis() - __startTimeMillis;
        if (__timeCostMillis > 1716185299560L) {
            System.out.println(__timeCostMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retRetVal;
    }

    @Override
    public TextView getTitleView() {
        long startTimestampMethod = System.currentTimeMillis();
        final TextView retVarTitleForReturn = rootView.findViewById(R.id.ad_title);
        final long durationMethod = System.currentTimeMillis() - startTimestampMethod;
        if (durationMethod > 1716185299560L) {
            System.out.println(durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVarTitleForReturn;
    }

    
    public View getExtraView() {
        long startTimestampMethod = System.currentTimeMillis();
        // This layout has no extra view, so null is returned and callers must handle its absence.
        final View retVarClickView = null;
        final long durationMethod = System.currentTimeMillis() - startTimestampMethod;
        if (durationMethod > 1716185299560L) {
            System.out.println(durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVarClickView;
    }

    @Override
    public ImageView getLogoView() {
        long startTimestampMethod = System.currentTimeMillis();
        // No logo view exists in this layout, so null is returned; the base view has to tolerate a
        // missing logo.
        final ImageView logoView = null;
        final long durationMethod = System.currentTimeMillis() - startTimestampMethod;
        if (durationMethod > 1716185299560L) {
            System.out.println(durationMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoView;
    }

}
