/*
 * Wraps an ad response held in `host` so it can be used through the NativeAdBase contract. Content
 * getters read title, description, icon and image URLs straight from the response, and the image
 * list is built once and then cached in `labelList`. registerClickableViews picks a root view,
 * hands it and the click views to the response, and passes exposure and click callbacks back to
 * the base through postAdExposed and postAdClicked. prepareBinding first looks for a method on
 * NativeAdBase by reflection and, only when that lookup fails, registers the single click view
 * itself.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd2 extends NativeAdBase<NativeResponse> {

    /**
     * The base stores the response as `host`, and every getter below reads from it, so a null
     * response makes them throw.
     */
    public BaiduNativeAd2(NativeResponse host, AdListener3 adListener) {
        super(host, adListener);
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String result = host.getDesc();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public String getBrandName() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public void render() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public int getLogoResId() {
        long startTime = System.currentTimeMillis();
        // The logo comes from this module's mipmap resource rather than from the response, so
        // callers get a resource id and not a URL.
        int result = com.talratra.guang.adsource.baidusource.R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public void registerClickableViews(@NonNull final ViewGroup container,
                                       @NonNull final List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        // Registration happens only with a response and at least one click view; otherwise nothing
        // is registered and no exposure or click is ever reported for this ad.
        if (host != null && clickViews != null && clickViews.size() > 0) {
            ViewGroup clickView;
            final ViewGroup rootView;
            // The root view is chosen in this order: the container if given; otherwise the first
            // click view if it is a ViewGroup; otherwise that view's parent; otherwise null. For
            // example, with no container and a lone TextView inside a LinearLayout, the
            // LinearLayout becomes the root.
            if (container == null) {
                View firstView = clickViews.get(0);
                if (firstView instanceof ViewGroup) {
                    clickView = (ViewGroup) firstView;
                } else {
                    if (firstView.getParent() != null) {
                        clickView = (ViewGroup) firstView.getParent();
                    } else {
                        clickView = null;
                    }
                }
                // `rootView` is final so the listener below can capture it and record the
                // impression against the same view that was registered.
                rootView = clickView;
            } else {
                clickView = container;
                rootView = container;
            }

            // The same list is passed for both list parameters, so every click view is registered
            // in both roles.
            host.registerViewForInteraction(rootView, clickViews, clickViews,
                    new NativeResponse.AdInteractionListener() {
                        @Override
                        public void onADExposed() {
                            long startTime = System.currentTimeMillis();
                            // On exposure the impression is recorded against the registered root
                            // before postAdExposed tells the base listener; the response is
                            // reached through the static accessor and cast back to its type.
                            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            ((NativeResponse) BaiduNativeAd2.getNativeResponse(BaiduNativeAd2.this)).recordImpression(rootView);
                            postAdExposed();
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716185299820L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onADExposureFailed(int reason) {
                            long startTime = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716185299820L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // Only exposure and ordinary clicks are forwarded; status changes and
                        // union clicks produce no callback.
                        @Override
                        public void onADStatusChanged() {
                            long startTime = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716185299820L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdClick() {
                            long startTime = System.currentTimeMillis();
                            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Forwards the click to the base, which passes it on to the listener
                            // given to the constructor.
                            postAdClicked();
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716185299820L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdUnionClick() {
                            long startTime = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716185299820L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdAction() {
        long startTime = System.currentTimeMillis();
        String result = host.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // The list is built on the first call and reused afterwards. A single image URL wins over
        // the multi-picture list: imageUrl "a" with pictures [b, c] gives [a]; an empty imageUrl
        // with [b, c] gives [b, c]; neither gives an empty list, not null.
        if (labelList == null) {
            labelList = new ArrayList<>();
            if (!TextUtils.isEmpty(host.getImageUrl())) {
                labelList.add(host.getImageUrl());
            } else if (host.getMultiPicUrls() != null && host.getMultiPicUrls().size() > 0) {
                labelList.addAll(host.getMultiPicUrls());
            }
        }
        // The cached list itself is returned, so a caller that changes it also changes what later
        // calls return.
        List<String> result = labelList;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String result = host.getIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        // The label depends on isVideoAd: the download text when the action type is 2, and the
        // detail text otherwise.
        int resId = isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        // The text is read through the application from SdkFacade, so that application must
        // already be set when this is called.
        String result = SdkFacade.getApplication().getResources().getString(resId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public String getDeepLink() {
        long startTime = System.currentTimeMillis();
        String result = host.getBrandName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    @Override
    public void prepareBinding(@NonNull final ViewGroup container,
                               @NonNull final View clickView) {
        long startTime = System.currentTimeMillis();
        // The lookup checks only methods declared on NativeAdBase itself, not inherited ones, and
        // the name it looks for is decoded at run time.
        boolean hasMethod = false;
        try {
            NativeAdBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ViewGroup.class, List.class);
            hasMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // The fallback runs only when the lookup threw. It wraps the one click view in a list, so
        // registerClickableViews(container, [clickView]) uses the container as the root.
        if (!hasMethod) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            registerClickableViews(container, clickViews);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public String getHeadline() {
        long startTime = System.currentTimeMillis();
        String result = host.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isVideoAd() {
        long startTime = System.currentTimeMillis();
        // Only action type 2 counts as video; any other value gives false, so getButtonText shows
        // the detail label.
        boolean result = host.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the response as Object for the anonymous listener, which casts it back. It is the
     * field itself, not a copy.
     */
    public static Object getNativeResponse(BaiduNativeAd2 ad) {
        long startTime = System.currentTimeMillis();
        Object result = ad.host;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299821L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }


}
