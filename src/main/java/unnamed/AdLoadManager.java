/*
 * Loads a primary splash ad and, when a second placement id is given, a secondary one through the
 * ad provider from ComponentManager, then picks one of them to display and reports outcomes to one
 * SplashCallback. Both loads feed a single AdListener built in load(), and the shared flags
 * (loaded and failed per ad, timedOut, resolved) decide whether the callback gets onAdLoaded,
 * onFail or onTimeout. scheduleTimeouts posts the load-phase timers on loadHandler, while showAd
 * posts a display-expiry timer on timeoutHandler. Callback events raised before setCallback are
 * dropped, because every call checks for null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Loads a primary and an optional secondary splash ad, with load timeouts.
 */
public class AdLoadManager {
    public final String tag =  StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Main-looper handler holding only the preload and overall timeouts posted by
     * scheduleTimeouts; cancelTimeouts clears all of its messages.
     */
    private Handler loadHandler = new Handler(Looper.getMainLooper());
    private AdInstance primaryAd;
    private AdInstance secondaryAd;

    /**
     * Per-ad flags set by the provider listeners: showAd reads the loaded pair to choose an ad,
     * and onAdFailed reads the failed pair.
     */
    private final AtomicBoolean primaryLoaded = new AtomicBoolean(false);
    private final AtomicBoolean secondaryLoaded = new AtomicBoolean(false);
    private final AtomicBoolean primaryFailed = new AtomicBoolean(false);
    private final AtomicBoolean secondaryFailed = new AtomicBoolean(false);

    /**
     * Set by onTimeout under lock; once true, onAdLoaded returns without reporting, so a load that
     * finishes late is not announced.
     */
    private final AtomicBoolean timedOut = new AtomicBoolean(false);
    /**
     * Guards the check-then-set in onTimeout and onAdLoaded, so the two cannot interleave and,
     * with a callback set, only the first of them reports.
     */
    private final Object lock = new Object();

    // Timeout unit: seconds
    private int timeoutSeconds = -1;
    /**
     * Stays -1 until a load timeout fires, which stores its budget in whole seconds; the secondary
     * onLoaded compares it against computeTimeoutMs.
     */
    private final AtomicInteger elapsedSeconds = new AtomicInteger(-1);
    /**
     * Set once callback.onAdLoaded has run; blocks a second load report and any later timeout
     * report.
     */
    private final AtomicBoolean resolved = new AtomicBoolean(false);

    private AdListener adListener;
    /**
     * Set in load when a secondary id is present; decides whether loadSecondary runs and which
     * failure rule onAdFailed applies.
     */
    private final AtomicBoolean secondaryEnabled = new AtomicBoolean(false);

    /**
     * Separate main-looper handler for the display-expiry timer from showAd; the primary listener
     * events clear it, but cancelTimeouts does not touch it.
     */
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper());



    /**
     * Converts the configured seconds to milliseconds and returns the smaller of that and the
     * global timeout; a 5 s config with a 3000 ms global gives 3000, while a 2 s config gives
     * 2000.
     */
    private int computeTimeoutMs() {
        int cfgMs = this.getTimeoutSeconds() * 1000;
        int globalMs = AdConfigCache.getInstance().getTimeout();
        return cfgMs >= globalMs ? globalMs : cfgMs;
    }



    /**
     * Runs on the main thread when the overall budget elapses; records the budget in whole seconds
     * (3500 ms becomes 3), then under lock does nothing if an ad already resolved, otherwise marks
     * timedOut and reports onTimeout.
     */
    private void onTimeout(int budgetMs) {
        elapsedSeconds.set(budgetMs / 1000);
        String timeoutMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedSeconds.get() + StringDecoder.decode(new byte[]{}, new byte[]{});
        synchronized (lock) {
            // Timeout reached without resolution, mark timedOut
            if(resolved.get()) {
                return ;
            }
            timedOut.set(true);

            String statusMsg = StringDecoder.decode(new byte[]{}, new byte[]{});

            if (callback != null) {
                callback.onTimeout();
            }
        }
    }

    /**
     * Fires 10 ms before the shorter budget and records it in seconds so a secondary load
     * finishing later passes its check; a secondary that already loaded had its report held back,
     * so it is reported here. Needs load() to have run, since adListener is only assigned there.
     */
    private void onPreloadTimeout(int budgetMs) {
        String preloadTimeoutMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + budgetMs + StringDecoder.decode(new byte[]{}, new byte[]{});
        elapsedSeconds.set(budgetMs / 1000);

        // If secondary already loaded, report it now
        if (secondaryLoaded.get()) {
            adListener.onAdLoaded();
        }
    }

    /**
     * Fired by the timer that showAd posts; reads currentAd once and tells that ad it expired,
     * doing nothing when no ad was chosen.
     */
    private void onSessionTimeout(int budgetMs) {
        String expireMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + budgetMs + StringDecoder.decode(new byte[]{}, new byte[]{});
        AdInstance currentAd = this.currentAd;
        if (currentAd != null) {
            currentAd.onExpire();
        }
    }

    /**
     * Load primary ad always; load secondary ad when provided.
     */
    public void load(@NonNull Context context, @NonNull String primaryPlacementId,
                     @Nullable String secondaryPlacementId, @NonNull ViewGroup host) {
        // One listener per load call, shared by both ads, so result, dismiss, skip and click
        // events from either ad reach the same callback.
        adListener = new AdListener() {
            // set once the ad has been clicked
            public boolean clicked = false;
            // The splash, primary and secondary result events all forward here to
            // callback.onResult with the ready state they computed.
            private void notifyCallback(boolean result) {
                String callbackMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                String resultMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                if(callback != null) {
                    callback.onResult(result);
                }
            }
            @Override
            public void onSplashResult(boolean result) {
                notifyCallback(result);
            }

            @Override
            public void onSplashDismiss() {
                String closeMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                String finishMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                if(callback != null) {
                    callback.onDismiss();
                }
            }

            @Override
            public void onPrimaryResult(boolean result) {
                notifyCallback(result);
            }

            @Override
            public void onSecondaryResult(boolean result) {
                notifyCallback(result);
            }

            @Override
            public void onSplashSkip() {
                if(callback != null) {
                    callback.onSkip();
                }
            }

            @Override
            public void onAdClicked() {
                clicked = true;
            }

            // Without a secondary, a failure reports onFail once the primary flag is set, which
            // the primary listener does before calling. With a secondary, onFail needs both flags;
            // if one failed while the other already loaded, a load is reported instead, and if the
            // other is still pending nothing happens until its outcome or a timeout.
            @Override
            public void onAdFailed(String error) {
                // Without a secondary placement, a primary failure ends loading
                if(!secondaryEnabled.get()) {
                    if(primaryFailed.get()) {
                        String failMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
                        // Clearing the load timers first stops the pending overall timeout from
                        // also reporting onTimeout after onFail.
                        cancelTimeouts();
                        if(callback != null) {
                            callback.onFail();
                        }
                    }
                    return;
                }

                if(primaryFailed.get() && secondaryFailed.get()) {
                    String cancelTimerMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
                    cancelTimeouts();

                    if(callback != null) {
                        callback.onFail();
                    }
                } else if(primaryLoaded.get() || secondaryLoaded.get()) {
                    onAdLoaded();
                }
            }

            @Override
            public void onAdLoaded() {
                // Under lock, a load after a timeout is dropped; otherwise the load timers are
                // cancelled and the callback is told once.
                synchronized (lock) {
                    if(timedOut.get()){
                        return;
                    }
                    cancelTimeouts();
                    // resolved is only set when a callback exists, so with no callback a later
                    // call can still report.
                    if(callback != null && !resolved.get()) {
                        String resolvedMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        String loadedMsg = StringDecoder.decode(new byte[]{}, new byte[]{});

                        callback.onAdLoaded();
                        resolved.set(true);
                    }
                }
            }
        };

        // TextUtils.isEmpty treats null and the empty string alike, so either one means the
        // primary loads alone.
        if(!TextUtils.isEmpty(secondaryPlacementId)) {
            secondaryEnabled.set(true);
                }

        // Both loads start right away, primary first, and share adListener.
        loadPrimary(context, primaryPlacementId, host, adListener);
        if(secondaryEnabled.get()) {
            loadSecondary(context, secondaryPlacementId, host, adListener);
        }
    }

    private SplashCallback callback;

    /**
     * Outward events for the caller; onResult receives the ready state worked out by the ad's
     * isReady check.
     */
    public interface SplashCallback {
        void onResult(boolean isRendered);

        void onDismiss();

        void onTimeout();

        void onFail();

        void onSkip();

        void onAdLoaded();

    }

    /**
     * Internal funnel between the two provider listeners and the SplashCallback.
     */
    public interface AdListener {
        void onSplashResult(boolean isRendered);

        void onSplashDismiss();

        void onPrimaryResult(boolean isRendered);

        void onSecondaryResult(boolean isRendered);

        void onSplashSkip();

        void onAdClicked();

        void onAdFailed(String errorMsg);

        void onAdLoaded();
    }

    /**
     * Builds a request that shows on load and stores the instance the provider returns in
     * primaryAd before loadSession prepares and starts it. This load's onLoaded reports straight
     * away, and its result, dismiss, failure and error events clear the display-expiry timer.
     */
    private void loadPrimary(Context context, String placementId, ViewGroup host, @NonNull final AdListener listener) {
        AdRequestBuilder builder = new AdRequestBuilder();
        builder.setContext(context);
        builder.setPlacementId(placementId);
        builder.setContainer(host);
        builder.setShowOnLoad(true);
        builder.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        primaryAd = ComponentManager.Companion.getInstance().getAdProvider().loadAd(builder, new AdListener2() {
            // Ready only when the instance and its bid info exist and the provider still considers
            // that bid id valid.
            private boolean isReady() {
                return primaryAd != null && primaryAd.getBidInfo() != null && ComponentManager.Companion.getInstance().getAdProvider().isAdValid(primaryAd.getBidInfo().getId());
            }

            @Override
            public void onPreloadResult() {
                timeoutHandler.removeCallbacksAndMessages(null);
                listener.onPrimaryResult(isReady());
            }

            @Override
            public void onLoaded() {
                String primaryMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                String loadedMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                // The flag is set before notifying, so onAdFailed and showAd already see the
                // primary as loaded.
                primaryLoaded.set(true);
                listener.onAdLoaded();
            }

            @Override
            public void onDismissed() {
                timeoutHandler.removeCallbacksAndMessages(null);
                listener.onSplashResult(isReady());

            }

            @Override
            public void onFailed(String message) {
                String primaryFailMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                timeoutHandler.removeCallbacksAndMessages(null);
                // The flag is set before notifying, so the failure rule in onAdFailed sees this
                // failure.
                primaryFailed.set(true);
                listener.onAdFailed(message);
            }

            @Override
            public void onFinish() {
                timeoutHandler.removeCallbacksAndMessages(null);
                listener.onSecondaryResult(isReady());
            }

            @Override
            public void onAdSkip() {
                super.onAdSkip();
                String skipMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                String connotSkip = StringDecoder.decode(new byte[]{}, new byte[]{});
                listener.onSplashSkip();
            }

            @Override
            public void onAdClick() {
                listener.onAdClicked();
            }

            // A provider error is forwarded as a dismiss, not a failure, so this path never raises
            // onFail.
            @Override
            public void onError(ApiResult2 code) {
                super.onError(code);
                timeoutHandler.removeCallbacksAndMessages(null);
                String failSplashMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + code.getMessage() + StringDecoder.decode(new byte[]{}, new byte[]{});
                listener.onSplashDismiss();
            }

        });
        String infoMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
        // prepare and start are called on the returned instance, so a null from loadAd throws
        // here.
        loadSession(primaryAd);
    }

    /**
     * Same request shape as the primary, but these events never clear the display-expiry timer,
     * and onLoaded holds back its report until a load timeout has recorded its budget.
     */
    private void loadSecondary(Context context, String placementId, ViewGroup host, final AdListener listener) {
        AdRequestBuilder builder = new AdRequestBuilder();
        builder.setContext(context);
        builder.setPlacementId(placementId);
        builder.setContainer(host);
        builder.setShowOnLoad(true);
        builder.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        secondaryAd = ComponentManager.Companion.getInstance().getAdProvider().loadAd(builder, new AdListener2() {
            private boolean isReady() {
                return secondaryAd != null && secondaryAd.getBidInfo() != null && ComponentManager.Companion.getInstance().getAdProvider().isAdValid(secondaryAd.getBidInfo().getId());
            }

            @Override
            public void onPreloadResult() {
                listener.onPrimaryResult(isReady());
            }

            @Override
            public void onLoaded() {
                String secondaryMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                String loadMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                secondaryLoaded.set(true);
                // With a 3000 ms budget, -1 before any timeout gives -1000 and holds the report;
                // after onPreloadTimeout stores 3, 3000 reaches 3000 and the load is reported.
                if(elapsedSeconds.get() * 1000 >= computeTimeoutMs())
                {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onDismissed() {
                listener.onSplashResult(isReady());
            }

            @Override
            public void onFailed(String message) {
                String secondaryFailMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                secondaryFailed.set(true);
                listener.onAdFailed(message);
            }

            @Override
            public void onFinish() {
                listener.onSecondaryResult(isReady());
            }

            @Override
            public void onAdSkip() {
                super.onAdSkip();
                String skipMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                String connotSkip = StringDecoder.decode(new byte[]{}, new byte[]{});
                listener.onSplashSkip();
            }

            @Override
            public void onAdClick() {
                listener.onAdClicked();
            }

        });
        String infoMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
        loadSession(secondaryAd);
    }

    /**
     * prepare runs before start, in that order, for every loaded instance.
     */
    private void loadSession(AdInstance session) {
        session.prepare();
        session.start();
    }

    /**
     * Releases whichever ads were created and drops the references; the flags, callback and
     * pending handler messages stay as they are.
     */
    public void destroy() {
        if(primaryAd != null) {
            primaryAd.release();
            primaryAd = null;
        }
        if(secondaryAd != null) {
            secondaryAd.release();
            secondaryAd = null;
        }
    }

    public void setCallback(SplashCallback callback) {
        this.callback = callback;
    }


    /**
     * Only clears loadHandler; the display-expiry timer on timeoutHandler is left running.
     */
    public void cancelTimeouts() {
        loadHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Chosen by showAd and read by onSessionTimeout and getCurrentAd.
     */
    private AdInstance currentAd;

    /**
     * A loaded primary is preferred; when both loaded, the secondary replaces it only if its bid
     * price is strictly higher, so 1.5 against 2.0 picks the secondary and a tie keeps the
     * primary. That branch needs bid info on both ads.
     */
    public void showAd(Activity activity) {

        currentAd = null;
        if(primaryLoaded.get()){
            currentAd = primaryAd;
        }

        if(secondaryLoaded.get()) {
            if(currentAd == null){
                currentAd = secondaryAd;

                String infoMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        computeTimeoutMs() +
                        StringDecoder.decode(new byte[]{}, new byte[]{});

            }else {
                double primaryPrice = currentAd.getBidInfo().getPrice();
                double secondaryPrice = secondaryAd.getBidInfo().getPrice();
                String priceMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        primaryPrice +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryPrice;
                if(secondaryPrice > primaryPrice) {
                    currentAd = secondaryAd;
                    String infoMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        }
        
        if(currentAd != null) {
            currentAd.prepareView();
            currentAd.display(activity);
            // Bid info can be absent here, in which case the name falls back to an empty string.
            String sourceName = currentAd.getBidInfo() != null ? currentAd.getBidInfo().getName() : "";
            String sourceMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName;

            // Start dynamic timeout timer
            int validityMs = AdConfigCache.getInstance().getSavedTimeout();
            // -1 means no expiry; otherwise the saved value is seconds, multiplied as a long, and
            // any earlier expiry is cleared so only one timer is pending.
            if(validityMs != -1) {
                timeoutHandler.removeCallbacksAndMessages(null);
                timeoutHandler.postDelayed(() -> {
                    onSessionTimeout(validityMs);
                }, validityMs * 1000L);
            }else {
                String cancelMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // 未加载到广告
            timeoutHandler.removeCallbacksAndMessages(null);
            String retryMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Schedules the preload timeout and the overall load timeout.
     */
    public void scheduleTimeouts() {
        // Clears earlier load timers first. With a 5 s config and a 3000 ms global, the preload
        // timeout fires at 2990 ms and the overall one at 3000 ms; because computeTimeoutMs never
        // exceeds the global value, the preload timer always comes first.
        cancelTimeouts();
        String timeoutMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        int globalMs = AdConfigCache.getInstance().getTimeout();

        int cfgMs = this.computeTimeoutMs();
        // Schedule preload timeout 10ms early
        if(cfgMs > 0) {
            // Only scheduled for a positive budget, since the delay subtracts 10 ms.
            loadHandler.postDelayed(() -> onPreloadTimeout(cfgMs), cfgMs - 10);
        }
        // Schedule the overall timeout
        loadHandler.postDelayed(() -> onTimeout(globalMs), globalMs);
    }



    /**
     * Returns the timeout in seconds, read from SplashTimeoutConfig once.
     */
    public int getTimeoutSeconds() {
        // -1 marks an unread value; the config result is cached after the first read unless it is
        // itself -1.
        if(timeoutSeconds == -1) {
            timeoutSeconds = SplashTimeoutConfig.getInstance().getTimeout();
        }
        return timeoutSeconds;
    }

    public AdInstance getCurrentAd() {
        return currentAd;
    }


    /**
     * fastjson maps the JSON keys "timeout" and "userGroup" onto these public fields.
     */
    public static class AdConfig {
        @JSONField(name = "timeout")
        public int timeout;

        @JSONField(name = "userGroup")
        public String userGroup;

        /**
         * Splits userGroup on a decoded separator into an array, and returns null when the field
         * is absent.
         */
        public String[] getUserGroups() {
            if(userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }


}
