/*
 * Builds a news-style native ad on BaseNativeAdView by pointing each slot at a view in one layout:
 * a title, a single-image container and a close button. The action button, badge, info and logo
 * slots return null. initViews attaches an ImageBannerRender to the image container as the
 * listener, and the whole root view is reported as the click target. Every lookup goes through
 * rootView, so these methods rely on rootView being set before they are called.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView extends BaseNativeAdView {

    /**
     * 构造新闻样式的广告视图展示
     *
     * @param context 上下文
     * @param parent  广告容器
     */
    public NewsAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getActionButton() {
        long millis = System.currentTimeMillis();
        long i = System.currentTimeMillis()-millis;
        if(i>1716185299549L){
            System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no action button, so null is returned.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long millis = System.currentTimeMillis();
        // The single-image container doubles as the banner container handed to the renderer in
        // initViews.
        ViewGroup result = rootView.findViewById(R.id.news_single_img);
        long i = System.currentTimeMillis()-millis;
        if(i>1716185299549L){
            System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initViews() {
        long millis = System.currentTimeMillis();
        // Calls getBannerContainer, so the renderer is bound to whatever view that returns at this
        // point; the true flag is passed through unchanged.
        this.setListener(new ImageBannerRender(getBannerContainer(), true));
        long i = System.currentTimeMillis()-millis;
        if(i>1716185299549L){
            System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public @NonNull View getClickView() {
        long millis = System.currentTimeMillis();
        // The entire root view is the click target, so the whole ad area is reported as clickable.
        ViewGroup result = rootView;
        long i = System.currentTimeMillis()-millis;
        if(i>1716185299549L){
            System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getBadgeView() {
        long millis = System.currentTimeMillis();
        long i = System.currentTimeMillis()-millis;
        if(i>1716185299549L){
            System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long millis = System.currentTimeMillis();
        // The layout for this style; every id lookup in this class expects to find its view there.
        int result = R.layout.yg_sdk_native_ad_style_23;
        long i = System.currentTimeMillis()-millis;
        if(i>1716185299549L){
            System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long millis = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.news_title);
        long i = System.currentTimeMillis()-millis;
        if(i>1716185299549L){
            System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getInfoView() {
        long millis = System.currentTimeMillis();
        long i = System.currentTimeMillis()-millis;
        if(i>1716185299549L){
            System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getAdView() {
        long millis = System.currentTimeMillis();
        // The close button is what this class reports as the ad view, as in CountdownAdView.
        View result = rootView.findViewById(R.id.close_btn);
        long i = System.currentTimeMillis()-millis;
        if(i>1716185299549L){
            System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long millis = System.currentTimeMillis();
        long i = System.currentTimeMillis()-millis;
        if(i>1716185299549L){
            System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
