/*
 * Adapts one Tencent native ad object (`NativeUnifiedADData`) to the `NativeAdBase` contract.
 * Getters read text, images and icons from the wrapped host. The image list is cached in an
 * inherited field, and the media view is created lazily. `registerClickableViews` finds a
 * `NativeAdContainer` among the root view's ancestors, or adds one inside the root, then binds the
 * host to it. Its listener forwards clicks and exposures to the base class and reports errors with
 * the placement, request and source identifiers. Video is bound only when `getMediaView` has
 * already created the media view, so that call must come before registration.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 广点通自渲染信息流广告
 */
public class GdtUnifiedNativeAd extends NativeAdBase<NativeUnifiedADData> {

    /**
     * Set once in the constructor; sent with every error report from the event listener and
     * readable through the static getters below.
     */
    private final String requestId;
    private final String placementId;
    private final String sourceTag;
    /**
     * May be null until the first registration with a media view, which replaces null with a
     * default built option.
     */
    private VideoOption videoOption;
    /**
     * Assigned only in `getMediaView`; `registerClickableViews` binds video only when this is
     * non-null.
     */
    private MediaView mediaView;

    /**
     * Side length in pixels of the proxy click view, converted from 15dp once when the class
     * loads.
     */
    private static final int clickViewSize = DensityUtil.dpToPx(15f);

    public GdtUnifiedNativeAd(NativeUnifiedADData host, String placementId, String requestId,
                              String sourceTag, AdListener3 adListener) {
        // A null video option here makes registration build a default one.
        this(host, null, placementId, requestId, sourceTag, adListener);
    }

    public GdtUnifiedNativeAd(NativeUnifiedADData host, VideoOption videoOption, String placementId, String requestId,
                              String sourceTag, AdListener3 adListener) {
        super(host, adListener);
        this.placementId = placementId;
        this.requestId = requestId;
        this.sourceTag = sourceTag;
        this.videoOption = videoOption;
    }

    @Override
    public List<String> getImageUrls() {

        // Built once on first call and reused afterwards. For example, a host image list of three
        // URLs gives three entries, while a null or empty list gives a single entry holding
        // `getImgUrl()`.
        if (labelList == null) {
            labelList = new ArrayList<>();
            List<String> imgList = host.getImgList();
            if (imgList == null || imgList.isEmpty()) {
                labelList.add(host.getImgUrl());
            } else {
                labelList.addAll(imgList);
            }
        }

        return labelList;
    }

    @Override
    public String getIconUrl() {
        return host.getIconUrl();
    }

    @Override
    public String getButtonText() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    @Override
    public String getDeepLink() {
        return host.getTitle();
    }

    @Override
    public String getBrandName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isVideoAd() {
        return host.isAppAd();
    }

    @Override
    public String getDescription() {
        return host.getDesc();
    }

    @Override
    public View getMediaView() {
        // Only pattern type 2 gets a view, and repeated calls return the same instance. It is
        // built on the application context, not an activity.
        if (host.getAdPatternType() == 2) {
            if (mediaView == null) {
                mediaView = new MediaView(SdkFacade.getApplication());
            }
            return mediaView;
        }
        return null;
    }

    @Override
    public String getHeadline() {
        // Uses the app name from `getAppMiitInfo` when that object exists and the name is
        // non-empty, and otherwise falls back to the title.
        return (host.getAppMiitInfo() == null || TextUtils.isEmpty(host.getAppMiitInfo().getAppName()))
                ? host.getTitle()
                : host.getAppMiitInfo().getAppName();
    }

    @Override
    public void render() {
        if (host != null) {
            // Any exception from `destroy` is swallowed, so this method never throws from that
            // call.
            try {
                host.destroy();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public int getLogoResId() {
        // Zero is never a valid Android resource id, so callers get no logo resource.
        return 0;
    }

    @Override
    public void registerClickableViews(@NonNull ViewGroup rootView, @NonNull List<View> clickableViews) {
        if (rootView == null && clickableViews != null && clickableViews.size() > 0) {
            return;
        }

        Context context = rootView.getContext();

        // Searches only ancestors of `rootView`, not its children.
        NativeAdContainer viewGroup = findAdContainer2(rootView);

        List<View> bindViews;
        if (viewGroup == null) {
            // No container above the root view: wrap it in a new one and forward clicks
            // on the first clickable view to a small view bound inside that container.
            NativeAdContainer nativeAdContainer = new NativeAdContainer(context);
            // -1 is `MATCH_PARENT` for both sizes. Because the new container is a child of the
            // root, a later call with the same root will not find it and adds another container.
            rootView.addView(nativeAdContainer, -1, -1);

            View view = new View(context);
            bindViews = new ArrayList<>();
            bindViews.add(view);
            nativeAdContainer.addView(view, clickViewSize, clickViewSize);
            viewGroup = nativeAdContainer;
            // Only the first clickable view gets the forwarding listener, and an empty list throws
            // `IndexOutOfBoundsException` here.
            clickableViews.get(0).setOnClickListener(v -> {
                view.performClick();
                // Because this replaces the view's own listener, the click is also recorded with
                // the analytics helper.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            // An existing container lets the caller's own views be bound directly.
            bindViews = clickableViews;
        }
        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clickableViews.size());
        host.bindAdToView(context, viewGroup, null, bindViews);

        host.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADClicked() {
                postAdClicked();
            }

            @Override
            public void onADError(AdError error) {
                String message = error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + error.getErrorMsg();
                // The report carries this ad's placement, request and source identifiers, so
                // failures can be matched to the request that loaded the ad.
                PushManager.getInstance(SdkFacade.getApplication()).reportAdTrack(1,
                        placementId,
                        requestId,
                        sourceTag,
                        message);
            }

            @Override
            public void onADExposed() {
                postAdExposed();
            }

            @Override
            public void onADStatusChanged() {

            }
        });

        if (mediaView != null) {
            // The default is stored in the field, so later registrations reuse the same options.
            if (videoOption == null) {
                videoOption = new VideoOption.Builder().build();
            }
            // Every media callback is empty, so video events are not forwarded.
            host.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoLoading() {

                }

                @Override
                public void onVideoReady() {

                }

                @Override
                public void onVideoLoaded(int videoDuration) {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoCompleted() {

                }

                @Override
                public void onVideoError(AdError error) {

                }

                @Override
                public void onVideoStop() {

                }

                @Override
                public void onVideoClicked() {

                }
            });
        }
    }

    @Override
    public void prepareBinding(@NonNull ViewGroup rootView, @NonNull View contentView) {
        // Binds the content view here only when the base class does not declare the list-based method
        boolean registerSuccess = false;
        try {
            // `getDeclaredMethod` looks only at methods declared on `NativeAdBase` itself, not
            // inherited ones. A miss prints the stack trace and leads to binding here.
            NativeAdBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    ViewGroup.class, List.class);
            registerSuccess = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        if (!registerSuccess) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Wraps the content view as the single clickable view. If no container is found, it
            // becomes the view whose clicks are forwarded to the proxy.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(contentView);
            registerClickableViews(rootView, clickableViews);
        }
    }

    /**
     * Checks at most six ancestors: with `count` running from 0 to 5, it starts at the direct
     * parent and stops at the sixth. It returns null when none is a `NativeAdContainer` or the
     * chain ends first.
     */
    private NativeAdContainer findAdContainer2(ViewGroup viewGroup) {
        NativeAdContainer ret = null;
        ViewParent viewParent = viewGroup.getParent();
        int limitCount = 5;
        int count = 0;
        while (count <= limitCount) {
            if (viewParent instanceof NativeAdContainer) {
                ret = (NativeAdContainer) viewParent;
                break;
            }
            if (viewParent == null) {
                break;
            }
            viewParent = viewParent.getParent();
            count++;
        }
        return ret;
    }


    /**
     * These static accessors read the private identifiers; passing a null ad throws
     * `NullPointerException`.
     */
    public static String getRequestId(GdtUnifiedNativeAd ad) {
        return ad.requestId;
    }

    public static String getPlacementId(GdtUnifiedNativeAd ad) {
        return ad.placementId;
    }

    public static String getSourceTag(GdtUnifiedNativeAd ad) {
        return ad.sourceTag;
    }
}
