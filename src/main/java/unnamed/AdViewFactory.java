package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

public class AdViewFactory {
    // An ad with neither images nor a media view is shown in a fallback style
    private static boolean isAdDataEmpty(@NonNull NativeAdBase<?> adData) {
        long currentTime = System.currentTimeMillis();
        boolean isEmpty = (adData.getImageUrls() == null || adData.getImageUrls().isEmpty()) && adData.getMediaView() == null;
        long elapsedTime = System.currentTimeMillis() - currentTime;
        if (elapsedTime > 1716185299542L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isEmpty;
    }

    public static BannerCallback createAdViewChecked(int adType, Context context, ViewGroup bannerContainer, NativeAdBase<?> adData, boolean checkEmpty) {
        long l = System.currentTimeMillis();

        BannerCallback cardView59;

        if (checkEmpty && adData != null && isAdDataEmpty(adData)) {
            cardView59 = new InterstitialStyleView(context, bannerContainer);
            elapsedTime(l);
            return cardView59;
        }
        switch (adType) {
            case 6:
                cardView59 = new NativeAdStyle2Views(context, bannerContainer);
                elapsedTime(l);
                return cardView59;
            case 7:
                cardView59 = new InteractionAdView2(context, bannerContainer);
                elapsedTime(l);
                return cardView59;
            case 8:
                cardView59 = new InteractionAdViewHolder(context, bannerContainer);
                elapsedTime(l);
                return cardView59;
            case 9:
                cardView59 = new InteractionNativeAdView(context, bannerContainer);
                elapsedTime(l);
                return cardView59;
            case 16:
                cardView59 = new InterstitialStyleView(context, bannerContainer);
                elapsedTime(l);
                return cardView59;
            case 17:
                cardView59 = new InteractionAdView3(context, bannerContainer);
                elapsedTime(l);
                return cardView59;
            case 18:
                cardView59 = new InteractionAdViewHolder2(context, bannerContainer);
                elapsedTime(l);
                return cardView59;
            case 19:
                cardView59 = new NativeInteractionAdView(context, bannerContainer);
                elapsedTime(l);
                return cardView59;
            case 20:
                cardView59 = new InteractionAdView(context, bannerContainer);
                elapsedTime(l);
                return cardView59;
            case 25:
                cardView59 = new PulsingButtonAdView(context, bannerContainer);
                elapsedTime(l);
                return cardView59;
            case 26:
                cardView59 = new CountdownAdView(context, bannerContainer);
                elapsedTime(l);
                return cardView59;
            case 33:
                cardView59 = new InteractionStyle13Holder(context, bannerContainer);
                elapsedTime(l);
                return cardView59;
            case 50:
                cardView59 = new NewsSingleImageAdView(context, bannerContainer);
                elapsedTime(l);
                return cardView59;
            default:
                cardView59 = new DefaultAdView(context, bannerContainer);
                elapsedTime(l);
                return cardView59;
        }
    }

    private static void elapsedTime(long l) {
        long elapsedTime = System.currentTimeMillis() - l;
        if (elapsedTime > 1716185299542L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdConfig7 createNativeAdView(int adType, Context context, ViewGroup bannerContainer, NativeAdBase<?> adData, boolean checkEmpty) {
        AdConfig7 cardView1;


        long l = System.currentTimeMillis();
        if (checkEmpty && adData != null && isAdDataEmpty(adData)) {
            cardView1 = new NativeAdNoBannerView(context, bannerContainer);
            elapsedTime(l);
            return cardView1;
        }
        switch (adType) {
            case 1:
                cardView1 = new NativeAdCardView(context, bannerContainer);
                elapsedTime(l);
                return cardView1;
            case 3:
                cardView1 = new NewsAdView2(context, bannerContainer);
                elapsedTime(l);
                return cardView1;
            case 4:
                if (adData == null || adData.getImageUrls() == null || adData.getImageUrls().size() <= 1) {
                    cardView1 = new NewsAdView2(context, bannerContainer);
                    elapsedTime(l);
                    return cardView1;
                }

                cardView1 = new NewsAdView3(context, bannerContainer);
                elapsedTime(l);
                return cardView1;
            case 10:
                cardView1 = new NativeAdAltView(context, bannerContainer);
                elapsedTime(l);
                return cardView1;
            case 11:
                cardView1 = new NativeAdView(context, bannerContainer);
                elapsedTime(l);
                return cardView1;
            case 13:
                cardView1 = new NativeAdBannerView(context, bannerContainer);
                elapsedTime(l);
                return cardView1;
            case 14:
                cardView1 = new MarqueeNativeAdView(context, bannerContainer);
                elapsedTime(l);
                return cardView1;
            case 15:
                cardView1 = new NativeAdNoBannerView(context, bannerContainer);
                elapsedTime(l);
                return cardView1;
            case 21:
                cardView1 = new NativeAdViewHolder(context, bannerContainer, 3);
                elapsedTime(l);
                return cardView1;
            case 22:
                cardView1 = new NativeAdViewHolder(context, bannerContainer, 2);
                elapsedTime(l);
                return cardView1;
            case 23:
                cardView1 = new AdMarqueeBannerAd(context, bannerContainer, 2);
                elapsedTime(l);
                return cardView1;
            case 24:
                cardView1 = new AdMarqueeBannerAd(context, bannerContainer, 3);
                elapsedTime(l);
                return cardView1;
            case 34:
                cardView1 = new NewsSingleAdView(context, bannerContainer);
                elapsedTime(l);
                return cardView1;
            case 35:
                cardView1 = new NewsSingleImageAdView3(context, bannerContainer);
                elapsedTime(l);
                return cardView1;
            case 36:
                cardView1 = new NewsAdView4(context, bannerContainer);
                elapsedTime(l);
                return cardView1;
            case 37:
                cardView1 = new NewsStyle15AdView(context, bannerContainer);
                elapsedTime(l);
                return cardView1;
            case 38:
                cardView1 = new NativeAdStyle16Holder(context, bannerContainer);
                elapsedTime(l);
                return cardView1;
            case 39:
                cardView1 = new NativeAdStyle2Holder(context, bannerContainer);
                elapsedTime(l);
                return cardView1;
            case 40:
                cardView1 = new BannerAdHolder(context, bannerContainer);
                elapsedTime(l);
                return cardView1;
            case 41:
                cardView1 = new FlipAdView(context, bannerContainer);
                elapsedTime(l);
                return cardView1;
            case 42:
                cardView1 = new FadeAdView(context, bannerContainer);
                elapsedTime(l);
                return cardView1;
            case 43:
                cardView1 = new NativeNewsAdView(context, bannerContainer);
                elapsedTime(l);
                return cardView1;
            case 44:
                cardView1 = new PlainNativeAdView(context, bannerContainer);
                elapsedTime(l);
                return cardView1;
            case 45:
                cardView1 = new NewsAdView(context, bannerContainer);
                elapsedTime(l);
                return cardView1;
            case 46:
                cardView1 = new NativeStyle24Holder(context, bannerContainer);
                elapsedTime(l);
                return cardView1;
            case 47:
                cardView1 = new NewsHeadlineAdView(context, bannerContainer);
                elapsedTime(l);
                return cardView1;
            case 48:
                cardView1 = new NativeAdStyle26Views(context, bannerContainer);
                elapsedTime(l);
                return cardView1;
            case 49:
                cardView1 = new NewsSingleImageAdView2(context, bannerContainer);
                elapsedTime(l);
                return cardView1;
            case 55:
                cardView1 = new LockerAdView(context, bannerContainer);
                elapsedTime(l);
                break;
            case 56:
                cardView1 = new AdBannerHolder(context, bannerContainer);
                elapsedTime(l);
                break;
            case 57:
                cardView1 = new NativeAdStyle29(context, bannerContainer);
                elapsedTime(l);
                break;
            default:
                cardView1 = new ExpressAdView(context, bannerContainer);
                elapsedTime(l);
        }

        return cardView1;

    }

    public static AdConfig7 createNativeAdViewDefault(int adType, Context context, ViewGroup bannerContainer, NativeAdBase<?> adData) {
        long l = System.currentTimeMillis();
        AdConfig7 nativeAdView = createNativeAdView(adType, context, bannerContainer, adData, true);
        elapsedTime(l);
        return nativeAdView;
    }

    public static BannerCallback createAdViewFromType(int adType, Context context, ViewGroup bannerContainer, NativeAdBase<?> adData) {
        long l = System.currentTimeMillis();
        BannerCallback adViewChecked = createAdViewChecked(adType, context, bannerContainer, adData, true);
        elapsedTime(l);
        return adViewChecked;
    }
}
