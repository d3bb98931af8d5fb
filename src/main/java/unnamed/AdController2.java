/*
 * Wraps one AdLoadController and fans every ad event it reports out to an optional external
 * listener and then to each registered listener. The constructor builds a single internal listener
 * and hands it to the loader, so all events reach the outside world through that one object. The
 * public lifecycle methods are thin delegations to the loader. loadAd and reloadAd first ask the
 * AdCache singleton and fall back to direct loader work on the main thread only when the cache
 * answers false. The started flag records which of those two entry points ran last.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdController2 {

    /**
     * Copy-on-write, so each event dispatch iterates a snapshot: a listener added while an event
     * is being delivered causes no ConcurrentModificationException and receives only later events.
     * Duplicates are kept, so adding the same listener twice delivers each event to it twice.
     */
    private final List<AdListener3> listeners = new CopyOnWriteArrayList<>();

    /**
     * Set to true by loadAd and back to false by reloadAd, and read by isStarted. No other method
     * in this class changes it, and it is set before the cache answers.
     */
    private boolean started = false;

    /**
     * Single replaceable slot that is read at the moment each event fires, so setExternalListener
     * takes effect from the next event on. It is always notified before the list, and null simply
     * skips it.
     */
    private AdListener3 externalListener;

    private final AdLoadController loader;

    /**
     * Uses a new AdRequestState and no external listener.
     */
    public AdController2(Context context, @NonNull Placement ad1) {
        this(context, ad1, new AdRequestState(), null);
    }

    public AdController2(Context context, @NonNull Placement ad1, AdRequestState config) {
        this(context, ad1, config, null);
    }

    /**
     * The internal listener must exist before the loader because the loader receives it.
     * onAdFailed and onAdLoaded read the loader field, which is assigned only on the last line of
     * this constructor.
     */
    public AdController2(Context context, @NonNull Placement ad1, AdRequestState config, AdListener3 initialListener) {
        this.externalListener = initialListener;

        // Every callback below follows one pattern: pass the same argument first to
        // externalListener when it is non-null, then to each listener in the order they were
        // added.
        AdListener3 internalListener = new AdListener3() {
            @Override
            public void onAdShown() {
                if (externalListener != null) {
                    externalListener.onAdShown();
                }
                for (AdListener3 listener : listeners) {
                    listener.onAdShown();
                }
            }

            @Override
            public void onAdStarted() {
                if (externalListener != null) {
                    externalListener.onAdStarted();
                }
                for (AdListener3 listener : listeners) {
                    listener.onAdStarted();
                }
            }

            @Override
            public void onAdDismissed() {
                if (externalListener != null) {
                    externalListener.onAdDismissed();
                }
                for (AdListener3 listener : listeners) {
                    listener.onAdDismissed();
                }
            }

            @Override
            public void onAdPresentFailed(PlatformInfo info) {
                if (externalListener != null) {
                    externalListener.onAdPresentFailed(info);
                }
                for (AdListener3 listener : listeners) {
                    listener.onAdPresentFailed(info);
                }
            }

            @Override
            public void onAdFinished(AdError2 adError2) {
                if (externalListener != null) {
                    externalListener.onAdFinished(adError2);
                }
                for (AdListener3 listener : listeners) {
                    listener.onAdFinished(adError2);
                }
            }

            @Override
            public void onAdRewardEarned() {
                if (externalListener != null) {
                    externalListener.onAdRewardEarned();
                }
                for (AdListener3 listener : listeners) {
                    listener.onAdRewardEarned();
                }
            }

            @Override
            public void onAdClicked() {
                if (externalListener != null) {
                    externalListener.onAdClicked();
                }
                for (AdListener3 listener : listeners) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (externalListener != null) {
                    externalListener.onAdClosed();
                }
                for (AdListener3 listener : listeners) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String message) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message2 = loader.getPositionCode() + StringDecoder.decode(new byte[]{}, new byte[]{});

                if (externalListener != null) {
                    externalListener.onAdFailed(message);
                }
                for (AdListener3 listener : listeners) {
                    listener.onAdFailed(message);
                }
            }

            @Override
            public void onAdCallbackFailed(PlatformInfo info) {

            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = loader.getPositionCode() + StringDecoder.decode(new byte[]{}, new byte[]{});

                if (externalListener != null) {
                    externalListener.onAdLoaded();
                }
                for (AdListener3 listener : listeners) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (externalListener != null) {
                    externalListener.onSkippedVideo();
                }
                for (AdListener3 listener : listeners) {
                    listener.onSkippedVideo();
                }
            }

            @Override
            public void onAdHidden() {
                if (externalListener != null) {
                    externalListener.onAdHidden();
                }
                for (AdListener3 listener : listeners) {
                    listener.onAdHidden();
                }
            }
        };
        // The loader owns the placement, context and config from here on, and this class only
        // forwards to it.
        this.loader = new AdLoadController(context, ad1, config, internalListener);
    }

    /**
     * The config is read back from the loader rather than stored here, so it reflects whatever the
     * loader's session holds now.
     */
    public AdRequestState getConfig() {
        return loader.getSession();
    }

    public String getAdUnitId() {
        return loader.getPositionCode();
    }

    /**
     * Passes both the activity and a fresh config to the loader's startLoad.
     */
    public void initAd(Activity activity, AdRequestState config) {
        this.loader.startLoad(activity, config);
    }

    public void attachActivity(Activity activity) {
        this.loader.loadAd(activity);
    }

    /**
     * Differs from attachActivity only in calling the two-argument loadAd with -1.
     */
    public void showAd(Activity activity) {
        this.loader.loadAd(activity, -1);
    }

    /**
     * Replaces rather than adds. Pass null to stop external notifications without touching the
     * listener list.
     */
    public void setExternalListener(AdListener3 externalListener) {
        this.externalListener = externalListener;
    }

    public void addListener(AdListener3 adListener) {
        listeners.add(adListener);
    }

    /**
     * The cache is asked first with this controller as the requester. When it answers true nothing
     * else happens here. When it answers false, the loader's no-argument loadAd is handed to
     * HandlerUtils.postToMainThread rather than called directly.
     */
    public void loadAd() {
        started = true;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = loader.getPositionCode() + StringDecoder.decode(new byte[]{}, new byte[]{});

        AdCache.getInstance().requestLoad(this, new Callback2<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                // Auto-unboxing means a null Boolean from the cache would throw a
                // NullPointerException here.
                if (result) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message2 = loader.getPositionCode() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message2 = loader.getPositionCode() + StringDecoder.decode(new byte[]{}, new byte[]{});

                    HandlerUtils.postToMainThread(loader::loadAd);
                }
            }
        });
    }

    /**
     * Same cache-first flow as loadAd, but it clears started, and the fallback when the cache
     * answers false is the loader's startLoading instead of loadAd.
     */
    public void reloadAd() {
        started = false;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = loader.getPositionCode() + StringDecoder.decode(new byte[]{}, new byte[]{});

        AdCache.getInstance().requestLoad(this, new Callback2<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (result) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message2 = loader.getPositionCode() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message2 = loader.getPositionCode() + StringDecoder.decode(new byte[]{}, new byte[]{});

                    HandlerUtils.postToMainThread(loader::startLoading);
                }
            }
        });
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * The lifecycle methods below map to loader calls that do not match their own names. stop
     * calls startLoading, the same call reloadAd falls back to.
     */
    public void stop() {
        loader.startLoading();
    }

    /**
     * pause delegates to the loader's postCleanup.
     */
    public void pause() {
        loader.postCleanup();
    }

    /**
     * resume delegates to the loader's closeAd.
     */
    public void resume() {
        loader.closeAd();
    }

    /**
     * destroyAd delegates to the loader's loadFromCurrent.
     */
    public void destroyAd() {
        loader.loadFromCurrent();
    }

    /**
     * release delegates to the loader's notifyCallback.
     */
    public void release() {
        loader.notifyCallback();
    }

    /**
     * Returns whatever loader the controller currently holds, which may change between calls.
     */
    public AdLoader getAdLoader() {
        return loader.getCurrentLoader();
    }

    public AdConfig6 getAdInfo() {
        return loader.getAdInfo2();
    }
}
