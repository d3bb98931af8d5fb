/*
 * Native news-style ad that runs on the yg_sdk_native_ad_style_3 layout and tells BaseNativeAdView
 * which view fills each role: title, image container, info, logo and close button. Description and
 * icon have no view here, so those getters return null. initViews sets an ImageBannerRender over
 * the single-image container as the listener. getClickView reuses the info view, so clicks are
 * taken on the same view that shows the info text.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView2 extends BaseNativeAdView {

    public NewsAdView2(Context context, ViewGroup root) {
        // Needs no extra setup; views are found later through rootView in each getter.
        super(context, root);
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // news_title is looked up again on every call rather than kept in a field.
        TextView textView = rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public void initViews() {
        long start = System.currentTimeMillis();
        // Passes the current news_single_img view, so rootView must already be populated when this
        // runs.
        setListener(new ImageBannerRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // The single-image view is the container that the ImageBannerRender set up in initViews
        // draws into.
        ViewGroup viewGroup = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no description view, so callers get null.
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        long start = System.currentTimeMillis();
        // Delegates to getInfoView, so the click target is news_info and is null if that view is
        // missing.
        View veiw = getInfoView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return veiw;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        // The ad_tag view fills the logo role.
        ImageView imageView = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // The layout that supplies every id looked up in this class.
        int layoutRes = R.layout.yg_sdk_native_ad_style_3;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    public TextView getInfoView() {
        long start = System.currentTimeMillis();
        // news_info serves both as the info text and as the click target.
        TextView infoView = rootView.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoView;
    }

    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();
        // The close button is returned for the ad-view role, not the root view.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No icon slot in this layout; callers get null.
        return null;
    }
}
