/*
 * Chooses and constructs the view object that will display an ad, picking a class from an integer
 * ad type code. Two independent switch tables exist: one producing BannerCallback views and one
 * producing AdConfig7 views, each with its own codes and its own class for unknown codes. Before
 * either switch, an optional check replaces the choice with a fixed fallback class when the ad
 * carries no image URLs and no media view. The two wrappers at the end run those switches with the
 * check forced on. No state is kept between calls, and every call builds a new view from the given
 * context and container.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * Has only static methods and no fields, so the factory methods can be called in any order and
 * share nothing between calls.
 */
public class AdViewFactory {
    // An ad with neither images nor a media view is shown in a fallback style
    private static boolean isAdDataEmpty(@NonNull NativeAdBase<?> adData) {
        long currentTime = System.currentTimeMillis();
        // Both conditions must hold: an ad with an empty image list but a media view, or with one
        // image URL and no media view, counts as not empty. getImageUrls is called twice, so its
        // null test has to come before isEmpty.
        boolean isEmpty = (adData.getImageUrls() == null || adData.getImageUrls().isEmpty()) && adData.getMediaView() == null;
        long elapsedTime = System.currentTimeMillis() - currentTime;
        if (elapsedTime > 1716185299542L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isEmpty;
    }

    /**
     * Returns a view for the banner and interaction codes below; codes from the native table, such
     * as 1 or 3, match no case here and get DefaultAdView.
     */
    public static BannerCallback createAdViewChecked(int adType, Context context, ViewGroup bannerContainer, NativeAdBase<?> adData, boolean checkEmpty) {
        long startTime = System.currentTimeMillis();

        BannerCallback adView;

        // adData may be null, in which case the empty check is skipped and adType alone decides.
        // When checkEmpty is true and the ad is empty, adType is ignored, so type 25 with no
        // images and no media view still yields an InterstitialStyleView.
        if (checkEmpty && adData != null && isAdDataEmpty(adData)) {
            adView = new InterstitialStyleView(context, bannerContainer);
            elapsedTime(startTime);
            return adView;
        }
        switch (adType) {
            case 6:
                adView = new NativeAdStyle2Views(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            case 7:
                adView = new InteractionAdView2(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            case 8:
                adView = new InteractionAdViewHolder(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            case 9:
                adView = new InteractionNativeAdView(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            // Type 16 builds the same class that the empty-ad check above falls back to.
            case 16:
                adView = new InterstitialStyleView(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            case 17:
                adView = new InteractionAdView3(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            case 18:
                adView = new InteractionAdViewHolder2(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            case 19:
                adView = new NativeInteractionAdView(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            case 20:
                adView = new InteractionAdView(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            case 25:
                adView = new PulsingButtonAdView(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            case 26:
                adView = new CountdownAdView(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            case 33:
                adView = new InteractionStyle13Holder(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            case 50:
                adView = new NewsSingleImageAdView(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            // Any unlisted code, including zero and negatives, gets DefaultAdView, so this method
            // never returns null.
            default:
                adView = new DefaultAdView(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
        }
    }

    /**
     * Takes a start time from System.currentTimeMillis; the factory methods call it just before
     * each return, and it has no effect on which view they return.
     */
    private static void elapsedTime(long startTime) {
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299542L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Native counterpart of createAdViewChecked. Its type codes share none with the banner table,
     * and any code not listed falls to ExpressAdView.
     */
    public static AdConfig7 createNativeAdView(int adType, Context context, ViewGroup bannerContainer, NativeAdBase<?> adData, boolean checkEmpty) {
        AdConfig7 adView;


        long startTime = System.currentTimeMillis();
        // Empty ads get NativeAdNoBannerView, the same class that type 15 selects, regardless of
        // adType.
        if (checkEmpty && adData != null && isAdDataEmpty(adData)) {
            adView = new NativeAdNoBannerView(context, bannerContainer);
            elapsedTime(startTime);
            return adView;
        }
        switch (adType) {
            case 1:
                adView = new NativeAdCardView(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            case 3:
                adView = new NewsAdView2(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            case 4:
                // Type 4 is the only case that inspects adData: it picks NewsAdView3 only for a
                // non-null ad with more than one image URL. With one URL, a null list or a null
                // adData it uses NewsAdView2, the class for type 3; three URLs give NewsAdView3.
                if (adData == null || adData.getImageUrls() == null || adData.getImageUrls().size() <= 1) {
                    adView = new NewsAdView2(context, bannerContainer);
                    elapsedTime(startTime);
                    return adView;
                }

                adView = new NewsAdView3(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            case 10:
                adView = new NativeAdAltView(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            case 11:
                adView = new NativeAdView(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            case 13:
                adView = new NativeAdBannerView(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            case 14:
                adView = new MarqueeNativeAdView(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            case 15:
                adView = new NativeAdNoBannerView(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            // Types 21 and 22 share NativeAdViewHolder and differ only in the int passed to its
            // constructor, 3 and 2 respectively.
            case 21:
                adView = new NativeAdViewHolder(context, bannerContainer, 3);
                elapsedTime(startTime);
                return adView;
            case 22:
                adView = new NativeAdViewHolder(context, bannerContainer, 2);
                elapsedTime(startTime);
                return adView;
            // Types 23 and 24 also share one class, AdMarqueeBannerAd, but pass the ints in the
            // opposite order to 21 and 22: 23 passes 2 and 24 passes 3.
            case 23:
                adView = new AdMarqueeBannerAd(context, bannerContainer, 2);
                elapsedTime(startTime);
                return adView;
            case 24:
                adView = new AdMarqueeBannerAd(context, bannerContainer, 3);
                elapsedTime(startTime);
                return adView;
            case 34:
                adView = new NewsSingleAdView(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            case 35:
                adView = new NewsSingleImageAdView3(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            case 36:
                adView = new NewsAdView4(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            case 37:
                adView = new NewsStyle15AdView(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            case 38:
                adView = new NativeAdStyle16Holder(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            case 39:
                adView = new NativeAdStyle2Holder(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            case 40:
                adView = new BannerAdHolder(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            case 41:
                adView = new FlipAdView(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            case 42:
                adView = new FadeAdView(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            case 43:
                adView = new NativeNewsAdView(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            case 44:
                adView = new PlainNativeAdView(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            case 45:
                adView = new NewsAdView(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            case 46:
                adView = new NativeStyle24Holder(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            case 47:
                adView = new NewsHeadlineAdView(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            case 48:
                adView = new NativeAdStyle26Views(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            case 49:
                adView = new NewsSingleImageAdView2(context, bannerContainer);
                elapsedTime(startTime);
                return adView;
            // From here the cases break instead of returning; adView is still returned by the
            // single return after the switch. A new case added here needs its own break or return,
            // or it would fall through into the next case and overwrite adView.
            case 55:
                adView = new LockerAdView(context, bannerContainer);
                elapsedTime(startTime);
                break;
            case 56:
                adView = new AdBannerHolder(context, bannerContainer);
                elapsedTime(startTime);
                break;
            case 57:
                adView = new NativeAdStyle29(context, bannerContainer);
                elapsedTime(startTime);
                break;
            // Every code not listed, in either the native or banner range, gets ExpressAdView, so
            // adView is always assigned before the final return.
            default:
                adView = new ExpressAdView(context, bannerContainer);
                elapsedTime(startTime);
        }

        return adView;

    }

    /**
     * Always passes checkEmpty true, so an ad with no image URLs and no media view becomes
     * NativeAdNoBannerView whatever adType is; a null adData skips that check and uses the type
     * alone.
     */
    public static AdConfig7 createNativeAdViewDefault(int adType, Context context, ViewGroup bannerContainer, NativeAdBase<?> adData) {
        long startTime = System.currentTimeMillis();
        AdConfig7 nativeAdView = createNativeAdView(adType, context, bannerContainer, adData, true);
        elapsedTime(startTime);
        return nativeAdView;
    }

    /**
     * Banner counterpart of createNativeAdViewDefault: checkEmpty is always true, so an empty
     * non-null ad becomes InterstitialStyleView, otherwise the choice follows the banner table,
     * with DefaultAdView for unknown codes.
     */
    public static BannerCallback createAdViewFromType(int adType, Context context, ViewGroup bannerContainer, NativeAdBase<?> adData) {
        long startTime = System.currentTimeMillis();
        BannerCallback adViewChecked = createAdViewChecked(adType, context, bannerContainer, adData, true);
        elapsedTime(startTime);
        return adViewChecked;
    }
}
