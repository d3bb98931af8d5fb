/*
 * Binds the BannerBase view slots to ids in the yg_sdk_interction_style_4 layout. Each getter
 * calls findViewById on the inherited rootView, so it returns null if the id is missing.
 * setNativeDate adds a second image binding on top of the base binding. getDescView2 and
 * getBanner2View are extras outside the overridden slots.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdViewHolder extends BannerBase {

    public InteractionAdViewHolder(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    
    /**
     * This is an extra accessor beyond the overridden slots and is not used by setNativeDate here.
     */
    public TextView getDescView2() {
        return rootView.findViewById(R.id.des);
    }

    @Override
    public ImageView getImageView() {
        return rootView.findViewById(R.id.little_icon);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.banner_container);
    }

    @Override
    public TextView getActionButton() {
        // The action button and the click view (below) resolve to the same btn view.
        return rootView.findViewById(R.id.btn);
    }

    @Override
    public int getImageStyle() {
        // This holder always reports image style 1.
        return 1;
    }

    @NonNull
    @Override
    public View getClickView() {
        return rootView.findViewById(R.id.btn);
    }

    @Override
    public ImageView getLogoView() {
        return rootView.findViewById(R.id.native_interction_ad_tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_4;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.title);
    }

    @Override
    public TextView getProgressView() {
        return rootView.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public View getAdView() {
        // The ad view slot resolves to the close button id, not to a container.
        return rootView.findViewById(R.id.naive_interction_ad_close_btn);
    }

    
    public ImageView getBanner2View() {
        return rootView.findViewById(R.id.banner_2);
    }

    @Override
    public void setNativeDate(NativeAdBase<?> adData) {
        // The base binding runs first. The second banner image is then rendered only if the layout
        // contains banner_2, with a new ImageAdBinder created on each call.
        super.setNativeDate(adData);
        ImageView view = getBanner2View();
        if (null != view) {
            ImageAdBinder binder = new ImageAdBinder(view);
            binder.render(adData);
        }
    }
}
