/*
 * Supplies the views of one ad layout to BannerBase, looking each one up by id in rootView.
 * rootView must already be usable when super(context, view) returns, because the constructor looks
 * up the bottom button right after it. That button is found once and kept in a field. It gets an
 * endless pulsing scale animation and serves as both the action button and the click view. The
 * other getters call findViewById again on each call and return null when the layout lacks that
 * id. getImageStyle returns a fixed 1, and getAdLogo returns null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdViewHolder2 extends BannerBase {

    /**
     * Cached once in the constructor and final, so getActionButton and getClickView always hand
     * out this same view without a new lookup.
     */
    private final TextView bottomButton;

    public InteractionAdViewHolder2(Context context, ViewGroup view) {
        super(context, view);
        // The layout must contain bottom_btn; if the lookup returns null, the setAnimation call
        // below throws a NullPointerException and the holder is never built.
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        // Scales the button between 90% and 105% of its size around its own centre, because both
        // pivots are 0.5 relative to the view itself.
        ScaleAnimation animation = new ScaleAnimation(
                0.9f,  // fromX
                1.05f,  // toX
                0.9f,  // fromY
                1.05f,  // toY
                Animation.RELATIVE_TO_SELF,  // pivot X type
                0.5f,  // pivot X value (中心)
                Animation.RELATIVE_TO_SELF,  // pivot Y type
                0.5f   // pivot Y value (中心)
        );
        // With REVERSE and INFINITE repeats, one pass grows the button from 0.9 to 1.05 in 200 ms
        // and the next shrinks it back, giving a 400 ms pulse that runs until the animation is
        // cleared.
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(200);
        // setAnimation only attaches the animation to the view; start() makes it begin the next
        // time the view is drawn.
        bottomButton.setAnimation(animation);
        animation.start();

    }

    @Override
    public TextView getInfoView() {
        // Looks up sub_title on every call instead of caching it, so each caller gets the view
        // currently in rootView.
        long InteractionAdViewHolder2_getSubTitleView_start = System.currentTimeMillis();
        TextView subTitle = rootView.findViewById(R.id.sub_title);
        long InteractionAdViewHolder2_getSubTitleView_cost = (System.currentTimeMillis() - InteractionAdViewHolder2_getSubTitleView_start);
        if (InteractionAdViewHolder2_getSubTitleView_cost > 1716185299540L) {
            System.out.println(InteractionAdViewHolder2_getSubTitleView_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return subTitle;
    }

    @Override
    public ImageView getImageView() {
        long InteractionAdViewHolder2_getImageView_start = System.currentTimeMillis();
        // Returns the icon view, which is the only image view this layout exposes through
        // getImageView.
        ImageView image = rootView.findViewById(R.id.icon);
        long InteractionAdViewHolder2_getImageView_cost = (System.currentTimeMillis() - InteractionAdViewHolder2_getImageView_start);
        if (InteractionAdViewHolder2_getImageView_cost > 1716185299540L) {
            System.out.println(InteractionAdViewHolder2_getImageView_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return image;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long InteractionAdViewHolder2_getBannerContainer_start = System.currentTimeMillis();
        // The container with id advanced_view_container, looked up per call like the other
        // non-cached views.
        ViewGroup viewGroup = rootView.findViewById(R.id.advanced_view_container);
        long InteractionAdViewHolder2_getBannerContainer_cost = (System.currentTimeMillis() - InteractionAdViewHolder2_getBannerContainer_start);
        if (InteractionAdViewHolder2_getBannerContainer_cost > 1716185299540L) {
            System.out.println(InteractionAdViewHolder2_getBannerContainer_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return viewGroup;

    }

    @Override
    public TextView getActionButton() {
        // Unlike the other getters, no lookup happens here; the timing brackets only the field
        // read.
        long InteractionAdViewHolder2_getBottomButton_start = System.currentTimeMillis();
        long InteractionAdViewHolder2_getBottomButton_cost = (System.currentTimeMillis() - InteractionAdViewHolder2_getBottomButton_start);
        if (InteractionAdViewHolder2_getBottomButton_cost > 1716185299540L) {
            System.out.println(InteractionAdViewHolder2_getBottomButton_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bottomButton;
    }

    @Override
    public int getImageStyle() {
        long InteractionAdViewHolder2_getImageStyle_start = System.currentTimeMillis();
        long InteractionAdViewHolder2_getImageStyle_cost = (System.currentTimeMillis() - InteractionAdViewHolder2_getImageStyle_start);
        if (InteractionAdViewHolder2_getImageStyle_cost > 1716185299540L) {
            System.out.println(InteractionAdViewHolder2_getImageStyle_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // A fixed style value of 1, the same for every instance and call.
        return 1;
    }

    @NonNull
    @Override
    public View getClickView() {
        long InteractionAdViewHolder2_getActionView_start = System.currentTimeMillis();
        // Delegates to getActionButton, so the click target is the same pulsing button; the
        // @NonNull promise holds only because the constructor already required bottom_btn to
        // exist.
        View view = getActionButton();
        long InteractionAdViewHolder2_getActionView_cost = (System.currentTimeMillis() - InteractionAdViewHolder2_getActionView_start);
        if (InteractionAdViewHolder2_getActionView_cost > 1716185299540L) {
            System.out.println(InteractionAdViewHolder2_getActionView_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ImageView getLogoView() {
        long InteractionAdViewHolder2_getAdTagView_start = System.currentTimeMillis();
        // The ad_tag image is what this holder reports as its logo view; getAdLogo below does not
        // return it.
        ImageView image = rootView.findViewById(R.id.ad_tag);
        long InteractionAdViewHolder2_getAdTagView_cost = (System.currentTimeMillis() - InteractionAdViewHolder2_getAdTagView_start);
        if (InteractionAdViewHolder2_getAdTagView_cost > 1716185299540L) {
            System.out.println(InteractionAdViewHolder2_getAdTagView_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return image;
    }

    @Override
    public int getLayoutId() {
        long InteractionAdViewHolder2_getLayoutRes_start = System.currentTimeMillis();
        long InteractionAdViewHolder2_getLayoutRes_cost = (System.currentTimeMillis() - InteractionAdViewHolder2_getLayoutRes_start);
        if (InteractionAdViewHolder2_getLayoutRes_cost > 1716185299540L) {
            System.out.println(InteractionAdViewHolder2_getLayoutRes_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Names the layout resource whose ids (bottom_btn, sub_title, icon, close_btn and others)
        // all the getters in this class depend on.
        return R.layout.yg_sdk_interction_style_8;
    }


    @Override
    public TextView getTitleView() {
        long InteractionAdViewHolder2_getTitleView_start = System.currentTimeMillis();
        // Title view looked up by id each call; null if the layout lacks R.id.title.
        TextView title = rootView.findViewById(R.id.title);
        long InteractionAdViewHolder2_getTitleView_cost = (System.currentTimeMillis() - InteractionAdViewHolder2_getTitleView_start);
        if (InteractionAdViewHolder2_getTitleView_cost > 1716185299540L) {
            System.out.println(InteractionAdViewHolder2_getTitleView_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return title;
    }


    @Override
    public TextView getProgressView() {
        long InteractionAdViewHolder2_getCountdownView_start = System.currentTimeMillis();
        // Reports the countdown text view as the progress view, so any progress shown through this
        // holder lands in native_interction_countdown_text.
        TextView countdown = rootView.findViewById(R.id.native_interction_countdown_text);
        long InteractionAdViewHolder2_getCountdownView_cost = (System.currentTimeMillis() - InteractionAdViewHolder2_getCountdownView_start);
        if (InteractionAdViewHolder2_getCountdownView_cost > 1716185299540L) {
            System.out.println(InteractionAdViewHolder2_getCountdownView_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return countdown;
    }

    @Override
    public View getAdView() {
        long InteractionAdViewHolder2_getCloseButton_start = System.currentTimeMillis();
        // Returns the close button view, not the whole ad root, as the result of getAdView.
        View viewById = rootView.findViewById(R.id.close_btn);
        long InteractionAdViewHolder2_getCloseButton_cost = (System.currentTimeMillis() - InteractionAdViewHolder2_getCloseButton_start);
        if (InteractionAdViewHolder2_getCloseButton_cost > 1716185299540L) {
            System.out.println(InteractionAdViewHolder2_getCloseButton_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return viewById;
    }

    
    /**
     * Not an override, and it always returns null; the ad tag image is reachable through
     * getLogoView.
     */
    public ImageView getAdLogo() {
        long InteractionAdViewHolder2_getAdLogo_start = System.currentTimeMillis();
        long InteractionAdViewHolder2_getAdLogo_cost = (System.currentTimeMillis() - InteractionAdViewHolder2_getAdLogo_start);
        if (InteractionAdViewHolder2_getAdLogo_cost > 1716185299540L) {
            System.out.println(InteractionAdViewHolder2_getAdLogo_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }
}
