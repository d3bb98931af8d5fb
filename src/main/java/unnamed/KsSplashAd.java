/*
 * Loads a splash-screen ad through KsAdSDK's load manager, shows it inside the container held by
 * the request state, and passes the SDK's lifecycle events on to the AdListener3. startRequest
 * hands loadSplashAd to runTask. On success the ad is stored in splashAd, its media extra info
 * goes to handleExtras, and the listener gets onAdLoaded. On an error or a null ad, loadNext is
 * called and the failure is recorded. showAd only does something after a successful load and while
 * a container is available. createAdObject reads the loaded ad's template reflectively and returns
 * its first AdInfo.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

/**
 * The unqualified members used here (runTask, buildScene, logTag, listener, requestState,
 * loadNext, recordLoadFailure, handleExtras) come from KuaishouBiddingAd or its ancestors, because
 * this top-level class has no other source for them.
 */
public class KsSplashAd extends KuaishouBiddingAd {

    /**
     * Null until onSplashScreenAdLoad receives a non-null ad. showAd checks it, but createAdObject
     * dereferences it directly, so createAdObject may only be called after a successful load.
     */
    private KsSplashScreenAd splashAd;

    /**
     * All arguments are passed unchanged to the superclass, which owns the listener, request state
     * and logging tag used below.
     */
    public KsSplashAd(Context context, BaseAdLoader2 adRequest,
    PositionConfigBean.PositionConfigItem item, AdListener3 listener,
    AdRequestState state, String errorTag) {
        super(context, adRequest, item, listener, state, errorTag);
    }

    @Override
    public void startRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        // The load is wrapped in runTask rather than called directly, so the thread and timing of
        // the SDK request are whatever runTask gives it.
        runTask(this::loadSplashAd);
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716185299870L) {
            System.out.println(j + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadSplashAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The request is built from buildScene(). The anonymous listener's methods run whenever
        // the SDK reports back, which can be after loadSplashAd has already returned.
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildScene().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                String prefix = StringCipher.decode(new byte[]{}, new byte[]{});
                AppLog.error(logTag, prefix + code + StringCipher.decode(new byte[]{}, new byte[]{}) + msg);
                // An SDK error moves on with loadNext and records the failure text, which is built
                // as the numeric code, a separator and the SDK message.
                loadNext();
                recordLoadFailure(code + StringCipher.decode(new byte[]{}, new byte[]{}) + msg);
                long currentTimeMillis2 = System.currentTimeMillis();
                long j = currentTimeMillis2 - currentTimeMillis;
                if (j > 1716185299869L) {
                    System.out.println(j + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis();
                long j = currentTimeMillis2 - currentTimeMillis;
                if (j > 1716185299869L) {
                    System.out.println(j + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                long currentTimeMillis = System.currentTimeMillis();
                String prefix = StringCipher.decode(new byte[]{}, new byte[]{});
                AppLog.info(logTag, prefix + ksSplashScreenAd);
                // A null ad is handled like a load error: the next source is tried and a failure
                // with a fixed message is recorded, so showAd will later find splashAd still null.
                if (ksSplashScreenAd == null) {
                    loadNext();
                    recordLoadFailure(StringCipher.decode(new byte[]{}, new byte[]{}));
                    long currentTimeMillis2 = System.currentTimeMillis();
                    long j = currentTimeMillis2 - currentTimeMillis;
                    if (j > 1716185299869L) {
                        System.out.println(j + StringCipher.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // The ad is stored before the listener is told, so a listener that calls showAd
                // from onAdLoaded already finds splashAd set.
                splashAd = ksSplashScreenAd;
                handleExtras(splashAd.getMediaExtraInfo());
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long currentTimeMillis3 = System.currentTimeMillis();
                long j2 = currentTimeMillis3 - currentTimeMillis;
                if (j2 > 1716185299869L) {
                    System.out.println(j2 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716185299870L) {
            System.out.println(j + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716185299870L) {
            System.out.println(j + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // If no ad is loaded, or the request state or its container is missing, this returns
        // silently and the listener receives no callback.
        if (splashAd != null) {
            AdRequestState state = requestState;
            if (state != null && state.getContainer() != null) {
                showSplashAd(activity, requestState.getContainer());
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716185299870L) {
            System.out.println(j + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only reached from showAd after splashAd and the container have both been checked, so neither
     * is null here.
     */
    private void showSplashAd(Activity activity, final ViewGroup container) {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK builds the view and later reports show, end, skip, error, download-dialog and
        // click events through this interaction listener.
        View adView = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdShowStart() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdShown();
                }
                long currentTimeMillis2 = System.currentTimeMillis();
                long j = currentTimeMillis2 - currentTimeMillis;
                if (j > 1716185299870L) {
                    System.out.println(j + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowEnd() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }
                long currentTimeMillis2 = System.currentTimeMillis();
                long j = currentTimeMillis2 - currentTimeMillis;
                if (j > 1716185299870L) {
                    System.out.println(j + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowError(int code, String extra) {
                long currentTimeMillis2 = System.currentTimeMillis();
                String prefix = StringCipher.decode(new byte[]{}, new byte[]{});
                String separator = StringCipher.decode(new byte[]{}, new byte[]{});
                AppLog.info(logTag, prefix + code + separator + extra);
                long currentTimeMillis3 = System.currentTimeMillis();
                long j = currentTimeMillis3 - currentTimeMillis2;
                if (j > 1716185299870L) {
                    System.out.println(j + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSkippedAd() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }
                long currentTimeMillis2 = System.currentTimeMillis();
                long j = currentTimeMillis2 - currentTimeMillis;
                if (j > 1716185299870L) {
                    System.out.println(j + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis();
                long j = currentTimeMillis2 - currentTimeMillis;
                if (j > 1716185299870L) {
                    System.out.println(j + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis();
                long j = currentTimeMillis2 - currentTimeMillis;
                if (j > 1716185299870L) {
                    System.out.println(j + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogCancel() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis();
                long j = currentTimeMillis2 - currentTimeMillis;
                if (j > 1716185299870L) {
                    System.out.println(j + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
                long currentTimeMillis2 = System.currentTimeMillis();
                long j = currentTimeMillis2 - currentTimeMillis;
                if (j > 1716185299870L) {
                    System.out.println(j + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // If the SDK returns no view, nothing is added and no callback fires, so the container
        // stays as it was.
        if (adView != null) {
            container.addView(adView);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716185299870L) {
            System.out.println(j + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object createAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK keeps the ad template in a private field, so it is read reflectively.
        Class<?> clazz = splashAd.getClass();
        // getDeclaredField searches only splashAd's exact runtime class, not its superclasses. If
        // the field is absent, NoSuchFieldException escapes through the declared throws Throwable.
        // setAccessible is needed because the field is private.
        Field field = clazz.getDeclaredField(StringCipher.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        // The field's value must be an AdTemplate or the cast throws ClassCastException. A null
        // value is allowed and leads to a null result.
        AdTemplate adTemplate = (AdTemplate) field.get(splashAd);
        AdInfo adInfo = null;
        // Only the first entry of adInfoList is returned. With a null template or an empty list
        // the method returns null, so callers must handle a null ad object.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716185299870L) {
            System.out.println(j + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }
}
