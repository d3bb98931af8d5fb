/*
 * Requests a draw ad through the KsAdSDK load manager and serves it through the KuaishouBiddingAd
 * base. startRequest defers loadDrawAd2 through runWhenReady; its callback either stores the first
 * returned KsDrawAd or, on an error or an empty result, calls loadNext and records the failure. A
 * successful load builds an interaction listener that forwards show and click events to the
 * inherited adListener, sets it on the ad, and then signals onAdLoaded. attachToActivity later
 * puts the ad's view into the request state's container, and createAdObject reads the first AdInfo
 * out of the ad's template by reflection. The static helpers give the anonymous callbacks access
 * to private and inherited fields, and several differently named getters return the same field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsDrawAdAdapter extends KuaishouBiddingAd {

    /**
     * The loaded ad, null until onDrawAdLoad gets a non-empty list and writes it through
     * setDrawAd. createAdObject dereferences it without a check, so it must only be called after a
     * successful load. attachToActivity checks it for null.
     */
    private KsDrawAd drawAd;

    /**
     * Created in onDrawAdLoad for each successful load. It is set on drawAd once right after
     * loading and again inside attachToActivity just before the view is added.
     */
    private KsDrawAd.AdInteractionListener interactionListener;

    public KsDrawAdAdapter(
            Context context,
            BaseAdLoader2 requestExecutor,
            PositionConfigBean.PositionConfigItem slotConfig,
            AdListener3 callback,
            AdRequestState wrapper,
            String extra
    ) {
        // All arguments go to the superclass unchanged, and no loading starts here. startRequest
        // has to be called before drawAd can become non-null.
        super(context, requestExecutor, slotConfig, callback, wrapper, extra);
    }

    /**
     * Static bridge so the anonymous load callback can call the inherited loadNext on an empty
     * result. Its body matches releaseOnError, so both failure paths move on the same way.
     */
    public static void releaseOnEmpty(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The getters that take only an adapter and return an AdListener3 all return the same
     * inherited adListener field. They differ only in which callback calls them, so a null check
     * through one getter also covers a call made through another.
     */
    public static AdListener3 getAdCallback(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * The String getters here (getAdKey, getSceneId, getRequestId, getSlotKey, getTraceId,
     * getPositionId, getSourceId, getTagKey, getCodeId) all return the inherited logTag. Their
     * names do not select different values, and each log call in the callbacks gets the same tag.
     */
    public static String getAdKey(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getAdLoadCallback(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getSceneId(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the field as it stands, null before any successful load. onDrawAdLoad calls it only
     * after setDrawAd has stored a non-null element.
     */
    public static KsDrawAd getDrawAd(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        KsDrawAd ad = adapter.drawAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static String getRequestId(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getShowCallback(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getClickCallback(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getLoadedCallback(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getSlotKey(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getAdListener(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Runs first in onError, before the failure is recorded, so the move to the next source has
     * started before recordLoadFailure sees the message.
     */
    public static void releaseOnError(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the built error text to the inherited recordLoadFailure. reportEmptyLoad does the
     * same for the empty-result path.
     */
    public static void reportErrorMessage(KsDrawAdAdapter adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.recordLoadFailure(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until onDrawAdLoad has built the listener. attachToActivity reads the field
     * directly and would set a null listener only if drawAd were set some other way.
     */
    public static KsDrawAd.AdInteractionListener getInteractionListener(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        KsDrawAd.AdInteractionListener listener = adapter.interactionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getTraceId(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns its argument so a caller could chain the value, but onDrawAdLoad ignores the result.
     * No null check is made here; the caller has already rejected a null first element.
     */
    public static KsDrawAd setDrawAd(KsDrawAdAdapter adapter, KsDrawAd drawAd) {
        long startTime = System.currentTimeMillis();
        adapter.drawAd = drawAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawAd;
    }

    public static String getPositionId(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Like setDrawAd, it stores and returns the argument. It replaces any listener from an earlier
     * load, but does not set it on the ad; the caller does that next with
     * setAdInteractionListener.
     */
    public static KsDrawAd.AdInteractionListener setInteractionListener(KsDrawAdAdapter adapter, KsDrawAd.AdInteractionListener interactionListener) {
        long startTime = System.currentTimeMillis();
        adapter.interactionListener = interactionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interactionListener;
    }

    public static String getSourceId(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getTagKey(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Called with a fixed message when the SDK returns no usable ad. This is the second route into
     * recordLoadFailure, besides reportErrorMessage.
     */
    public static void reportEmptyLoad(KsDrawAdAdapter adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.recordLoadFailure(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getCodeId(KsDrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Declared as throwing Throwable, so a missing field (NoSuchFieldException) or a blocked
     * access (IllegalAccessException) reaches the caller instead of being caught. The result is an
     * AdInfo, or null when the template is null or its list is empty.
     */
    @Override
    public Object createAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads the ad template through reflection to get the first ad's info
        Field templateField = drawAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed because the field is not assumed to be public; without it, get would throw
        // IllegalAccessException.
        templateField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) templateField.get(drawAd);
        AdInfo adInfo = null;
        // Only index 0 is used. A template with three AdInfo entries returns the first and ignores
        // the other two, and an empty list returns null rather than throwing.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void startRequest() {
        long startTime = System.currentTimeMillis();
        // Loading is deferred through runWhenReady, so startRequest returns before any result.
        // Success or failure arrives later through the DrawAdListener in loadDrawAd2.
        runWhenReady(() -> {
            loadDrawAd2();
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true, even while drawAd is still null. The null check that guards display
     * lives in attachToActivity, not here.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void attachToActivity(Activity targetActivity) {
        long startTime = System.currentTimeMillis();
        // Does nothing if nothing has loaded or no activity is given, so an early call is silently
        // ignored rather than failing.
        if (drawAd != null && targetActivity != null) {
            View drawView = drawAd.getDrawView(targetActivity);
            // Android's addView throws IllegalStateException for a view that already has a parent,
            // so the parent check keeps a second attach from adding the same draw view twice. A
            // missing requestState or container also skips the add.
            if (drawView.getParent() == null && requestState != null && requestState.getContainer() != null) {
                // The listener is set on the ad again just before its view is shown, so the
                // current interactionListener is in place at display time.
                drawAd.setAdInteractionListener(interactionListener);
                // getDrawView is called a second time here instead of reusing drawView. The add
                // therefore depends on the SDK returning the same view instance whose parent was
                // just checked.
                requestState.getContainer().addView(drawAd.getDrawView(targetActivity));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadDrawAd2() {
        long startTime = System.currentTimeMillis();
        // The request comes from the inherited buildScene builder. The anonymous listener refers
        // to the adapter through KsDrawAdAdapter.this and reaches its fields through the static
        // helpers.
        KsAdSDK.getLoadManager().loadDrawAd(buildScene().build(), new KsLoadManager.DrawAdListener() {

            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // Logs the numeric code and the SDK message joined by decoded separator text,
                // tagged with logTag.
                AppLog.error(getSourceId(KsDrawAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                releaseOnError(KsDrawAdAdapter.this);
                // The recorded failure text is the code joined to the message, so an error with
                // code 5 and message m is stored as 5, the separator, then m.
                reportErrorMessage(KsDrawAdAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299868L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                long startTime = System.currentTimeMillis();
                // Logged at error level on every callback, before the list is checked, so it
                // appears for both the empty and the successful branch.
                AppLog.error(getPositionId(KsDrawAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Three cases count as empty: a null list, a list of size zero, and a list whose
                // first element is null. A list of [null, ad] is treated as empty even though its
                // second entry holds an ad.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    // Same order as onError: loadNext runs first, then the failure is recorded
                    // with a fixed decoded message.
                    releaseOnEmpty(KsDrawAdAdapter.this);
                    reportEmptyLoad(KsDrawAdAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Only the first ad is kept; any further ads in the list are dropped.
                    setDrawAd(KsDrawAdAdapter.this, list.get(0));
                    // The chosen ad's media extra info goes to the inherited handleExtras before
                    // the listener is built and before onAdLoaded fires, so it is handled before
                    // callers are told the ad is ready.
                    handleExtras(getDrawAd(KsDrawAdAdapter.this).getMediaExtraInfo());
                    setInteractionListener(KsDrawAdAdapter.this, new KsDrawAd.AdInteractionListener() {

                        @Override
                        public void onAdShow() {
                            long startTime = System.currentTimeMillis();
                            AppLog.info(getRequestId(KsDrawAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The null check uses getShowCallback and the call uses getAdListener,
                            // but both read the same adListener field, so the call runs only when
                            // the listener exists.
                            if (getShowCallback(KsDrawAdAdapter.this) != null) {
                                getAdListener(KsDrawAdAdapter.this).onAdShown();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716185299868L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            long startTime = System.currentTimeMillis();
                            AppLog.info(getTraceId(KsDrawAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Same pattern as onAdShow: getClickCallback guards and getAdCallback
                            // calls, both reading adListener.
                            if (getClickCallback(KsDrawAdAdapter.this) != null) {
                                getAdCallback(KsDrawAdAdapter.this).onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716185299868L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // The video playback callbacks (start, pause, resume, end, error) only log
                        // with logTag. None of them is forwarded to adListener, so a video play
                        // error does not trigger loadNext or recordLoadFailure.
                        @Override
                        public void onVideoPlayStart() {
                            long startTime = System.currentTimeMillis();
                            AppLog.info(getTagKey(KsDrawAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716185299868L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayPause() {
                            long startTime = System.currentTimeMillis();
                            AppLog.info(getCodeId(KsDrawAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716185299868L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayResume() {
                            long startTime = System.currentTimeMillis();
                            AppLog.info(getSlotKey(KsDrawAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716185299868L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long startTime = System.currentTimeMillis();
                            AppLog.info(getSceneId(KsDrawAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716185299868L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayError() {
                            long startTime = System.currentTimeMillis();
                            AppLog.info(getAdKey(KsDrawAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716185299868L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // Sets the listener on the ad right away, so show and click events from the
                    // SDK reach it even if attachToActivity is never called.
                    getDrawAd(KsDrawAdAdapter.this).setAdInteractionListener(getInteractionListener(KsDrawAdAdapter.this));
                    // Guarded by getAdLoadCallback and called through getLoadedCallback, both
                    // reading adListener. With no listener the load still succeeds and drawAd
                    // stays set, but nobody is notified.
                    if (getAdLoadCallback(KsDrawAdAdapter.this) != null) {
                        getLoadedCallback(KsDrawAdAdapter.this).onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299868L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
