/*
 * Defines style 15 of the news native ad by giving its layout id and finding the title, info text,
 * banner container and action button by id in rootView. It has no logo, badge or extra view, and
 * the action button also serves as the click view.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsStyle15AdView extends BaseNativeAdView{

    public NewsStyle15AdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_15;
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    
    public View getExtraView() {
        return null;
    }

    @Override
    public TextView getInfoView() {
        return (TextView) rootView.findViewById(R.id.news_info);
    }

    @Override
    public ImageView getBadgeView() {
        return null;
    }

    @Override
    public void initViews() {
        Resources resources = getContext().getResources();
        int radius = resources.getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        setListener(new ImageBannerRender(getBannerContainer(),radius));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.news_single_img);
    }
    @Override
    public TextView getActionButton() {
        return rootView.findViewById(R.id.tv_btn);
    }

    @NonNull
    @Override
    public View getClickView() {
        // The @NonNull promise depends on the layout having a tv_btn view, since findViewById
        // returns null otherwise.
        return getActionButton();
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.news_title);
    }
}
