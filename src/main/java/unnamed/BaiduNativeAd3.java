/*
 * Adapts a Baidu NativeResponse to the NativeAdBase interface, answering text, image, icon and
 * button queries from the response held in host or from app resources. Layout code gets a media
 * view from getMediaView, which needs the Context stored at construction, and wires clicks through
 * prepareBinding or registerClickableViews. Registration hands the views to the response with a
 * listener that turns its exposure and click callbacks into postAdExposed and postAdClicked. The
 * image URL list and the media view are each built on first request and reused afterwards.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd3 extends NativeAdBase<NativeResponse> {
    /**
     * Used only to build the media view; getMediaView returns null while this is null.
     */
    private Context context;
    /**
     * Created on the first getMediaView call and reused, so every later caller gets the same view
     * bound to host.
     */
    private XNativeView nativeView;

    /**
     * The context goes through setContext so the media view can be built later; the response and
     * listener go to the base class.
     */
    public BaiduNativeAd3(Context context, NativeResponse nativeResponse, AdListener3 adListener) {
        super(nativeResponse, adListener);
        setContext(context);
    }

    /**
     * Returns host untyped; the exposure callback casts it back to NativeResponse to record the
     * impression on the registered container.
     */
    public static Object getNativeResponse(BaiduNativeAd3 baiduNativeAd3) {
        long currentTimeMillis=System.currentTimeMillis();
    Object response = baiduNativeAd3.host;

    long mark_time = (System.currentTimeMillis() - currentTimeMillis);
    if (mark_time>1716185299822L){
        System.out.println(mark_time+StringDecoder.decode(new byte[]{},new byte[]{}));
      }
    return response;
     }


    @Override
    public String getDescription() {
        long currentTimeMillis=System.currentTimeMillis();
    String desc = this.host.getDesc();

    long mark_time = (System.currentTimeMillis() - currentTimeMillis);
    if (mark_time>1716185299822L){
        System.out.println(mark_time+StringDecoder.decode(new byte[]{},new byte[]{}));
      }
    return desc;
     }


    @Override
    public String getBrandName() {
        long currentTimeMillis=System.currentTimeMillis();
    // The brand name comes from the decoder rather than from anything read from host.
    String brandName = StringDecoder.decode(new byte[]{},new byte[]{});

    long mark_time = (System.currentTimeMillis() - currentTimeMillis);
    if (mark_time>1716185299822L){
        System.out.println(mark_time+StringDecoder.decode(new byte[]{},new byte[]{}));
      }
    return brandName;
     }


    @Override
    public void render() {
        // Does no work beyond the timing check; the media view is rendered in getMediaView
        // instead.
        long currentTimeMillis=System.currentTimeMillis();

    long mark_time = (System.currentTimeMillis() - currentTimeMillis);
    if (mark_time>1716185299822L){
        System.out.println(mark_time+StringDecoder.decode(new byte[]{},new byte[]{}));
      }
    }


    public void setContext(Context context) {
        long currentTimeMillis=System.currentTimeMillis();
    this.context = context;

    long mark_time = (System.currentTimeMillis() - currentTimeMillis);
    if (mark_time>1716185299821L){
        System.out.println(mark_time+StringDecoder.decode(new byte[]{},new byte[]{}));
      }
    }


    @Override
    public int getLogoResId() {
        long currentTimeMillis=System.currentTimeMillis();
    int logoResId = R.mipmap.ygsdk_baidu_ad_logo;

    long mark_time = (System.currentTimeMillis() - currentTimeMillis);
    if (mark_time>1716185299822L){
        System.out.println(mark_time+StringDecoder.decode(new byte[]{},new byte[]{}));
      }
    return logoResId;
     }


    @Override
    public void registerClickableViews(@NonNull final ViewGroup viewGroup, @NonNull List<View> list) {
        long currentTimeMillis=System.currentTimeMillis();
    // Registration is skipped entirely when there is no response or no view to register, so no
    // callbacks fire for this ad.
    if (this.host != null && list != null && list.size() > 0) {
        ViewGroup container = null;
        // The given group wins; otherwise the first listed view is used if it is itself a group,
        // else its parent. With a null group and a lone TextView inside a LinearLayout, the
        // LinearLayout becomes the container.
        if (viewGroup != null) {
            container = viewGroup;
        } else {
            final View view = list.get(0);
            if (view instanceof ViewGroup) {
                container = (ViewGroup) view;
            } else if (view.getParent() != null) {
                container = (ViewGroup) view.getParent();
            }
        }
        // Captured for the exposure callback, which records the impression against this same
        // container.
        final View impressionView = container;
        // The same list is passed as both the clickable and the creative views, so every
        // registered view reacts to clicks.
        this.host.registerViewForInteraction(container, list, list, new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
                long currentTimeMillis1=System.currentTimeMillis();
                    AppLog.warn(null, StringDecoder.decode(new byte[]{},new byte[]{}));
            ((NativeResponse) BaiduNativeAd3.getNativeResponse(BaiduNativeAd3.this)).recordImpression(impressionView);
            BaiduNativeAd3.this.postAdExposed();

                long mark_time = (System.currentTimeMillis() - currentTimeMillis1);
                if (mark_time>1716185299821L){
                    System.out.println(mark_time+StringDecoder.decode(new byte[]{},new byte[]{}));
                  }
            }


            @Override
            public void onADExposureFailed(int reason) {
                long currentTimeMillis=System.currentTimeMillis();

                long mark_time = (System.currentTimeMillis() - currentTimeMillis);
            if (mark_time>1716185299821L){
                System.out.println(mark_time+StringDecoder.decode(new byte[]{},new byte[]{}));
              }
            }


            @Override
            public void onADStatusChanged() {
                long currentTimeMillis=System.currentTimeMillis();

                long mark_time = (System.currentTimeMillis() - currentTimeMillis);
            if (mark_time>1716185299821L){
                System.out.println(mark_time+StringDecoder.decode(new byte[]{},new byte[]{}));
              }
            }


            @Override
            public void onAdClick() {
                long currentTimeMillis=System.currentTimeMillis();
                    AppLog.warn(null, StringDecoder.decode(new byte[]{},new byte[]{}));
            // Only this click callback reaches postAdClicked; onAdUnionClick does nothing beyond
            // timing.
            BaiduNativeAd3.this.postAdClicked();

                long mark_time = (System.currentTimeMillis() - currentTimeMillis);
                if (mark_time>1716185299821L){
                    System.out.println(mark_time+StringDecoder.decode(new byte[]{},new byte[]{}));
                  }
            }


            @Override
            public void onAdUnionClick() {
                long currentTimeMillis=System.currentTimeMillis();

                long mark_time = (System.currentTimeMillis() - currentTimeMillis);
            if (mark_time>1716185299821L){
                System.out.println(mark_time+StringDecoder.decode(new byte[]{},new byte[]{}));
              }
            }
        });
    }

    long mark_time = (System.currentTimeMillis() - currentTimeMillis);
    if (mark_time>1716185299821L){
        System.out.println(mark_time+StringDecoder.decode(new byte[]{},new byte[]{}));
      }
    }


    @Override
    public String getAdAction() {
        long currentTimeMillis=System.currentTimeMillis();
    // Returns the logo URL from the response, not an action string.
    String baiduLogoUrl = this.host.getBaiduLogoUrl();

    long mark_time = (System.currentTimeMillis() - currentTimeMillis);
    if (mark_time>1716185299822L){
        System.out.println(mark_time+StringDecoder.decode(new byte[]{},new byte[]{}));
      }
    return baiduLogoUrl;
     }


    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis=System.currentTimeMillis();
    // Built once: a single image URL takes precedence, else all multi-picture URLs are copied. The
    // cached list is kept even when empty, so later calls never recheck host.
    if (this.labelList == null) {
        this.labelList = new ArrayList<>();
        if (!TextUtils.isEmpty(this.host.getImageUrl())) {
            this.labelList.add(this.host.getImageUrl());
        } else if (this.host.getMultiPicUrls() != null && this.host.getMultiPicUrls().size() > 0) {
            this.labelList.addAll(this.host.getMultiPicUrls());
        }
    }
    List<String> list = this.labelList;

    long mark_time = (System.currentTimeMillis() - currentTimeMillis);
    if (mark_time>1716185299822L){
        System.out.println(mark_time+StringDecoder.decode(new byte[]{},new byte[]{}));
      }
    return list;
     }


    @Override
    public String getIconUrl() {
        long currentTimeMillis=System.currentTimeMillis();
    String iconUrl = this.host.getIconUrl();

    long mark_time = (System.currentTimeMillis() - currentTimeMillis);
    if (mark_time>1716185299822L){
        System.out.println(mark_time+StringDecoder.decode(new byte[]{},new byte[]{}));
      }
    return iconUrl;
     }


    @Override
    public String getButtonText() {
        long currentTimeMillis=System.currentTimeMillis();
    // Picks the download label when isVideoAd is true and the detail label otherwise, read through
    // the application's resources rather than the stored context.
    String string = SdkFacade.getApplication().getResources().getString(isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);

    long mark_time = (System.currentTimeMillis() - currentTimeMillis);
    if (mark_time>1716185299822L){
        System.out.println(mark_time+StringDecoder.decode(new byte[]{},new byte[]{}));
      }
    return string;
     }


    @Override
    public String getDeepLink() {
        long currentTimeMillis=System.currentTimeMillis();
    // Returns the response's brand name, not a deep link.
    String brandName = this.host.getBrandName();

    long mark_time = (System.currentTimeMillis() - currentTimeMillis);
    if (mark_time>1716185299822L){
        System.out.println(mark_time+StringDecoder.decode(new byte[]{},new byte[]{}));
      }
    return brandName;
     }


    @Override
    public View getMediaView() {
        long currentTimeMillis=System.currentTimeMillis();
    // Without a context no XNativeView can be made, so callers get null and must cope with a
    // missing media view.
    if (this.context == null) {
        AppLog.warn(null, StringDecoder.decode(new byte[]{},new byte[]{}));

        long mark_time = (System.currentTimeMillis() - currentTimeMillis);
        if (mark_time>1716185299822L){
            System.out.println(mark_time+StringDecoder.decode(new byte[]{},new byte[]{}));
          }
        return null;
    }
    // Configured and rendered only once; the progress bar is 1 dp high, opaque gray 0xFF888888 on
    // an opaque black 0xFF000000 background.
    if (this.nativeView == null) {
        XNativeView xNativeView = new XNativeView(this.context);
        this.nativeView = xNativeView;
        xNativeView.setShowProgress(true);
        this.nativeView.setProgressBarColor(-7829368);
        this.nativeView.setProgressBackgroundColor(-16777216);
        this.nativeView.setProgressHeightInDp(1);
        this.nativeView.setNativeItem(this.host);
        this.nativeView.render();
    }
    XNativeView view = this.nativeView;

    long mark_time = (System.currentTimeMillis() - currentTimeMillis);
    if (mark_time>1716185299822L){
        System.out.println(mark_time+StringDecoder.decode(new byte[]{},new byte[]{}));
      }
    return view;
     }


    @Override
    public void prepareBinding(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long currentTimeMillis=System.currentTimeMillis();
    boolean methodDeclared = false;
    // Registers the single view here only when the base class does not declare the looked-up method.
    try {
        // getDeclaredMethod sees only methods declared directly on NativeAdBase with exactly a
        // ViewGroup and a List parameter; inherited methods do not count.
        NativeAdBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}), ViewGroup.class, List.class);
        methodDeclared = true;
    } catch (NoSuchMethodException e) {
        // A missing method is not treated as an error: the trace is printed and the fallback below
        // runs.
        e.printStackTrace();
    }
    if (!methodDeclared) {
        AppLog.warn(null, StringDecoder.decode(new byte[]{},new byte[]{}));
        // The single view is wrapped in a list so registerClickableViews applies its container
        // rules; a non-null group passed here becomes the container.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(view);
        registerClickableViews(viewGroup, clickableViews);
    }

    long mark_time = (System.currentTimeMillis() - currentTimeMillis);
    if (mark_time>1716185299821L){
        System.out.println(mark_time+StringDecoder.decode(new byte[]{},new byte[]{}));
      }
    }


    @Override
    public String getHeadline() {
        long currentTimeMillis=System.currentTimeMillis();
    String title = this.host.getTitle();

    long mark_time = (System.currentTimeMillis() - currentTimeMillis);
    if (mark_time>1716185299822L){
        System.out.println(mark_time+StringDecoder.decode(new byte[]{},new byte[]{}));
      }
    return title;
     }


    @Override
    public boolean isVideoAd() {
        long currentTimeMillis=System.currentTimeMillis();
    // Only action type value 2 counts as video; every other value, which getButtonText turns into
    // the detail label, is treated as non-video.
    boolean videoAd = this.host.getAdActionType() == 2;

    long mark_time = (System.currentTimeMillis() - currentTimeMillis);
    if (mark_time>1716185299822L){
        System.out.println(mark_time+StringDecoder.decode(new byte[]{},new byte[]{}));
      }
    return videoAd;
     }
}
