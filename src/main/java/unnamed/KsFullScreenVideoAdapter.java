/*
 * Loads one full-screen video ad through the KsAdSDK and shows it for the inherited bidding ad
 * flow. startRequest hands loadAd to the inherited callWhenLoadAdvSdkSuccess. The load callback
 * keeps the first returned ad in fullScreenVideoAd, passes its media extra info to handleExtras
 * and calls onAdLoaded on adListener. On an error or an empty result it calls loadNext and
 * recordLoadFailure instead. showAd attaches an interaction listener that turns click, play start,
 * play end, skip and page dismiss into adListener calls, then plays the stored ad in portrait;
 * showAd and createAdObject both need a load to have succeeded first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsFullScreenVideoAdapter extends KuaishouBiddingAd {

    /**
     * Null until onFullScreenVideoAdLoad receives a non-empty list, then replaced by that list's
     * first ad on each successful load; showAd checks it for null and createAdObject reads its
     * fields by reflection.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Keeps no state of its own; every argument goes to the superclass, which owns adListener,
     * adLogTag and the load helpers used below.
     */
    public KsFullScreenVideoAdapter(Context context, BaseAdLoader2 baseAdLoader, PositionConfigBean.PositionConfigItem positionConfigBean,
                                    AdListener3 adLoaderListenerHolder, AdRequestState adRequest, String adLogTag) {
        super(context, baseAdLoader, positionConfigBean, adLoaderListenerHolder, adRequest, adLogTag);
    }

    /**
     * Passes message unchanged to the inherited recordLoadFailure; onError builds it as the error
     * code, a fixed separator string and the SDK message joined together.
     */
    public static void reportLoadError(KsFullScreenVideoAdapter adapter, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.recordLoadFailure(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited adListener as it is, possibly null; every listener getter here reads
     * this same field, so a null check through one getter covers the call made through another.
     */
    public static AdListener3 getVideoStartListener(KsFullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getVideoEndListener(KsFullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the inherited adLogTag; each tag getter here returns this same value, and the
     * callbacks use it as the log tag.
     */
    public static String getLoadTag(KsFullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.adLogTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getCloseListener(KsFullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the given ad on the adapter and returns that same reference, so a caller can assign
     * and use it in one expression.
     */
    public static KsFullScreenVideoAd setFullScreenVideoAd(KsFullScreenVideoAdapter adapter, KsFullScreenVideoAd fullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.fullScreenVideoAd = fullScreenVideoAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAd;
    }

    public static String getSkipTag(KsFullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.adLogTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getSkipHolder(KsFullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getVideoStartHolder(KsFullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Asks the inherited loader logic for the next ad through loadNext; onError calls this before
     * recording the failure.
     */
    public static void handleLoadFailure(KsFullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.loadNext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getCloseHolder(KsFullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getSkipListener(KsFullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getDismissListener(KsFullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getClickHolder(KsFullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getClickListener(KsFullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getPlayErrorTag(KsFullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.adLogTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getLoadedListener(KsFullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getVideoStartTag(KsFullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.adLogTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getLoadedHolder(KsFullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Reads the stored ad with no null check; the result is null if no load has succeeded yet.
     */
    public static KsFullScreenVideoAd getFullScreenVideoAd(KsFullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        KsFullScreenVideoAd fullScreenVideoAd = adapter.fullScreenVideoAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAd;
    }

    /**
     * Same effect as handleLoadFailure: calls loadNext, here for a load that returned no usable
     * ad.
     */
    public static void handleNoAd(KsFullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.loadNext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getClickTag(KsFullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.adLogTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Calls recordLoadFailure just like reportLoadError; it is used when the load callback returns
     * no usable ad, not when showing fails.
     */
    public static void reportShowError(KsFullScreenVideoAdapter adapter, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.recordLoadFailure(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getVideoEndTag(KsFullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.adLogTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLoadedTag(KsFullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.adLogTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getCloseTag(KsFullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.adLogTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getVideoEndHolder(KsFullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    // Reads the SDK's internal AdInfo through reflection.
    @Override
    public Object createAdObject() throws Throwable {
        // Needs a loaded ad: with fullScreenVideoAd still null the getClass call throws
        // NullPointerException, which the throws clause lets through to the caller.
        long currentTimeMillis = System.currentTimeMillis();
        // getDeclaredField only finds a field declared on the ad's runtime class itself, not on a
        // superclass, and throws NoSuchFieldException if that class has no field by the decoded
        // name.
        Field field = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed because the field is not public; without it field.get throws
        // IllegalAccessException.
        field.setAccessible(true);
        // The cast throws ClassCastException if the field holds something other than an AdInfo; a
        // null field value passes through as null.
        AdInfo adInfo = (AdInfo) field.get(fullScreenVideoAd);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public boolean isCacheValid() {
        long currentTimeMillis = System.currentTimeMillis();
        // Always reports the cached ad as valid; no age or state of fullScreenVideoAd is checked.
        boolean cacheAdvValid = true;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheAdvValid;
    }

    @Override
    public void startRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        // The load is wrapped in a lambda so that it runs only when the inherited
        // callWhenLoadAdvSdkSuccess invokes it, not directly here.
        callWhenLoadAdvSdkSuccess(() -> loadAd());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns true whether or not an ad has loaded; showAd does its own null and isAdEnable
        // check before playing.
        boolean isReady = true;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isReady;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // All three must hold: a loaded ad, the SDK reporting it as still enabled, and a non-null
        // activity. If any fails, nothing is shown and adListener receives no callback at all.
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
            // showLandscape(false) asks the SDK to play the ad in portrait.
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            // The listener is attached before showFullScreenVideoAd so callbacks fired once
            // playback starts reach it; each showAd call replaces the listener set by the previous
            // one.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                @Override
                public void onAdClicked() {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLog.info(getClickTag(KsFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // adListener may be null; the click is then only logged.
                    if (getClickHolder(KsFullScreenVideoAdapter.this) != null) {
                        getClickListener(KsFullScreenVideoAdapter.this).onAdClicked();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716185299865L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onPageDismiss() {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLog.info(getCloseTag(KsFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // When adListener is set, a dismiss is reported twice in a fixed order:
                    // onAdDismissed first, then onAdClosed, both on the same listener.
                    if (getCloseHolder(KsFullScreenVideoAdapter.this) != null) {
                        getCloseListener(KsFullScreenVideoAdapter.this).onAdDismissed();
                        getDismissListener(KsFullScreenVideoAdapter.this).onAdClosed();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716185299865L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSkippedVideo() {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLog.info(getSkipTag(KsFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A skip goes only to onSkippedVideo; onAdFinished is sent from
                    // onVideoPlayEnd, not here.
                    if (getSkipHolder(KsFullScreenVideoAdapter.this) != null) {
                        getSkipListener(KsFullScreenVideoAdapter.this).onSkippedVideo();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716185299865L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLog.info(getVideoEndTag(KsFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // onAdFinished receives null as its argument; this adapter passes no result
                    // object for a finished video.
                    if (getVideoEndHolder(KsFullScreenVideoAdapter.this) != null) {
                        getVideoEndListener(KsFullScreenVideoAdapter.this).onAdFinished(null);
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716185299865L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Only logs the error code and extra value between fixed strings; adListener
                    // gets no call, so the show flow is not told about playback errors.
                    AppLog.info(getPlayErrorTag(KsFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716185299865L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLog.info(getVideoStartTag(KsFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The shown event is tied to the start of video playback, not to the
                    // showFullScreenVideoAd call, so a video that never starts reports no
                    // onAdShown.
                    if (getVideoStartHolder(KsFullScreenVideoAdapter.this) != null) {
                        getVideoStartListener(KsFullScreenVideoAdapter.this).onAdShown();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716185299865L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            fullScreenVideoAd.showFullScreenVideoAd(activity, videoPlayConfig);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The load manager comes from the KsAdSDK singleton; startRequest routes this method
        // through callWhenLoadAdvSdkSuccess.
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        // The request scene comes from the inherited buildScene builder; the result arrives
        // asynchronously in one of the callbacks below, not as a return value.
        loadManager.loadFullScreenVideoAd(buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs the numeric code and the SDK message, each preceded by a fixed string.
                AppLog.error(getLoadTag(KsFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Order: loadNext is requested before the failure is recorded. With code 40003 and
                // msg "x", the recorded message is 40003, the fixed separator, then x.
                handleLoadFailure(KsFullScreenVideoAdapter.this);
                reportLoadError(KsFullScreenVideoAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716185299865L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs arrival of the result before the list is checked, so empty results are
                // logged too.
                AppLog.error(getLoadedTag(KsFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used. A list of three ads keeps only list.get(0); a null
                // list, an empty list or a null first entry all take the else branch.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    // Writing the field here overwrites any ad kept from an earlier load.
                    fullScreenVideoAd = list.get(0);
                    // The ad's media extra info goes to the inherited handleExtras before
                    // onAdLoaded fires, so whatever handleExtras sets is in place when the
                    // listener runs.
                    handleExtras(fullScreenVideoAd.getMediaExtraInfo());
                    // With no listener set, the ad is still stored and can be shown, but nobody is
                    // told it loaded.
                    if (getLoadedHolder(KsFullScreenVideoAdapter.this) != null) {
                        getLoadedListener(KsFullScreenVideoAdapter.this).onAdLoaded();
                    }
                } else {
                    // An empty result is handled like an error: loadNext first, then
                    // recordLoadFailure with a fixed message instead of an SDK code.
                    handleNoAd(KsFullScreenVideoAdapter.this);
                    reportShowError(KsFullScreenVideoAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716185299865L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                // No ad is taken from this callback; fullScreenVideoAd is set only in
                // onFullScreenVideoAdLoad.
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716185299865L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
