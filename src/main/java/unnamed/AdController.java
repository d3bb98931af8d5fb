/*
 * Wraps one ad instance created by the component manager's ad provider and routes its callbacks
 * through an inner proxy before they reach the caller's listener. A load started with a timeout
 * arms a timer on the controller's handler. The first onLoaded or onEvent cancels that timer. If
 * the timer fires first, it reports its own event and marks the load as timed out, so the late
 * result is dropped once. The show methods store a tip and a dialog config, which the proxy
 * consumes when the ad is presented. With debug enabled and a stored value matching, loads and
 * shows are simulated instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.AdTipView;
import com.syvetor.drama.debug.DramaDebug;
import com.syvetor.web.view.webdialog.Dialog2;

/**
 * 广告控制器
 *
 */
public class AdController {
    /**
     * Created once per controller and shared with the proxy; the public methods below delegate to
     * it.
     */
    private final AdInstance adLoader;
    /**
     * Null when the controller was built without a listener; the timeout and the simulated
     * callbacks then notify nobody until setListener is called.
     */
    private AdListenerProxy listener;
    /**
     * Set by showTip or showWithConfig and cleared in onPresented after use, so each tip is shown
     * at most once.
     */
    private String tipText;
    /**
     * A plain Handler binds to the looper of the thread that constructs the controller. It carries
     * only the load timeout, so removeCallbacksAndMessages(null) cancels exactly that timer.
     */
    private Handler handler = new Handler();
    // Set once a load timed out, so that the late result of that load is swallowed
    private boolean timedOut = false;
    /**
     * Consumed the same way as tipText: shown once on the next onPresented, then cleared.
     */
    private Dialog2.Config dialogConfig = null;

    /**
     * Each callback first calls the superclass and then forwards to the delegate; only onLoaded,
     * onEvent and onPresented add behaviour of their own.
     */
    public class AdListenerProxy extends AdListener2 {
        private final AdInstance adLoader;
        private final AdListener2 delegate;

        public AdListenerProxy(AdInstance adLoader, AdListener2 aListenerAdapter) {
            this.adLoader = adLoader;
            this.delegate = aListenerAdapter;
        }

        @Override
        public void onShowStart() {
            super.onShowStart();
            delegate.onShowStart();
        }

        @Override
        public void onClicked() {
            super.onClicked();
            delegate.onClicked();
        }

        @Override
        public void onLoaded() {
            super.onLoaded();
            // Any result, success or failure, cancels the pending timeout so it cannot fire after
            // the load has finished.
            handler.removeCallbacksAndMessages(null);
            // A result arriving after the timeout was already reported is dropped, and the flag is
            // reset so the following load reports normally.
            if (timedOut) {
                timedOut = false;
                return;
            }
            delegate.onLoaded();
        }

        @Override
        public void onClosed() {
            super.onClosed();
            delegate.onClosed();
        }

        @Override
        public void onSkipped() {
            super.onSkipped();
            delegate.onSkipped();
        }

        @Override
        public void onEvent(String msg) {
            super.onEvent(msg);
            // onTimeout reports through this method while timedOut is still false, so the caller
            // does receive the timeout event; only later events are swallowed.
            handler.removeCallbacksAndMessages(null);
            if (timedOut) {
                timedOut = false;
                return;
            }
            delegate.onEvent(msg);
        }

        @Override
        public void onAdExpose() {
            super.onAdExpose();
            delegate.onAdExpose();
        }

        @Override
        public void onShowEnd() {
            super.onShowEnd();
            delegate.onShowEnd();
        }

        @Override
        public void onDismissed() {
            super.onDismissed();
            delegate.onDismissed();
        }

        @Override
        public void onPresented() {
            super.onPresented();

            if (adLoader.getRequestBuilder() != null && adLoader.getRequestBuilder().getPositionId() != null) {
                // Counts each presentation per position id in the shared settings cache; skipped
                // when the request has no position id.
                SettingsCache.INSTANCE.incrementKeyCount(adLoader.getRequestBuilder().getPositionId());
            }
            // The tip is cleared even when there is no top activity, so a stale tip is never shown
            // on a later presentation.
            if (!TextUtils.isEmpty(tipText)) {
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) {
                    AdTipView adTipView = new AdTipView(activity);
                    adTipView.setTip(getAdParam().getPositionId(), tipText, null);
                    adTipView.show(getAdParam().getPositionId());
                }
                tipText = null;

            }
            // Shown on whichever activity is on top at presentation time, not necessarily the one
            // passed to show.
            if (dialogConfig != null) {
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) {
                    Dialog2 dialog = new Dialog2(activity);
                    dialog.show(dialogConfig);
                }
                dialogConfig = null;
            }

            // The caller is notified only after the tip and the dialog have been put up.
            delegate.onPresented();
        }

        @Override
        public void onAdDestroy() {
            super.onAdDestroy();
            delegate.onAdDestroy();
        }

        @Override
        public void onError(ApiResult2 errorInfo) {
            super.onError(errorInfo);
            delegate.onError(errorInfo);
        }

        @Override
        public void onRewardEarned() {
            super.onRewardEarned();
            delegate.onRewardEarned();
        }
    }

    /**
     * Creates a separate ad instance with no listener and loads it. When delayedPreLoadTime is
     * positive, the load waits that many milliseconds on the main thread. The controller keeps no
     * reference to the instance.
     */
    public static void preLoad(AdRequestBuilder aParam, int delayedPreLoadTime) {
        if (delayedPreLoadTime > 0) {
            HandlerUtils.postMainDelayed(() -> ComponentManager.Companion.getInstance().getAdProvider().createAdInstance(aParam).load(), delayedPreLoadTime);
        } else {
            ComponentManager.Companion.getInstance().getAdProvider().createAdInstance(aParam).load();
        }
    }

    /**
     * Starts a plain load only when app settings report available; no timeout is armed, so
     * timedOut plays no part.
     */
    public void loadAd() {
        if (AppSettings.getInstance().isAvailable()) {
            adLoader.load();
        }
    }

    public AdInfo2 getAdInfo() {
        return adLoader.getAdInfo();
    }

    /**
     * No listener is attached here; call setListener before loading if callbacks are needed.
     */
    public AdController(AdRequestBuilder aParam) {
        adLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdInstance(aParam);
    }


    /**
     * Builds a request from the context and position id, then wires the proxy in as the instance's
     * listener.
     */
    public AdController(Context context, String adId, AdListener2 aListenerAdapter) {
        AdRequestBuilder adParam = new AdRequestBuilder();
        adParam.setContext(context);
        adParam.setPositionId(adId);
        adLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdInstance(adParam);
        listener = new AdListenerProxy(adLoader, aListenerAdapter);
        adLoader.setListener(listener);
    }


    public AdController(Context context, String positionId, ViewGroup bannerContainer, AdListener2 aListenerAdapter) {
        AdRequestBuilder adParam = new AdRequestBuilder();
        adParam.setContext(context);
        adParam.setPositionId(positionId);
        adParam.setBannerContainer(bannerContainer);

        adLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdInstance(adParam);
        listener = new AdListenerProxy(adLoader, aListenerAdapter);
        adLoader.setListener(listener);
    }

    public AdController(AdRequestBuilder aParam, AdListener2 aListenerAdapter) {
        adLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdInstance(aParam);
        listener = new AdListenerProxy(adLoader, aListenerAdapter);
        adLoader.setListener(listener);
    }

    public AdRequestBuilder getAdParam() {
        return adLoader.getRequestBuilder();
    }


    /**
     * Cancels any earlier timeout first, so back-to-back calls leave only one timer. Example with
     * loadAdDefaultTimeout: onLoaded at 3000 ms cancels the 5000 ms timer and reaches the caller.
     * onLoaded at 6000 ms arrives after the timeout event and is swallowed.
     */
    public void loadAdWithTimeout(long timeOutMiss) {
        handler.removeCallbacksAndMessages(null);
        // In debug builds, a matching stored value skips the real load and fakes a successful load
        // after 2000 ms. This post goes through HandlerUtils, so removeCallbacksAndMessages on the
        // controller's handler does not cancel it.
        if (DebugConfig.isDebugEnabled() && MediaStoreKvStore.getInstance()
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            HandlerUtils.postMainDelayed(() -> onAdReady(), 2000L);
            return;
        }
        // The debug switch fakes a failure event after 2000 ms instead of loading.
        if (DebugConfig.isDebugEnabled() && DramaDebug.isSwitchOn()) {
            HandlerUtils.postMainDelayed(() -> onDebugError(), 2000L);
            return;
        }
        // The instance is reset and the flag is cleared before the timer is armed, so a stale
        // timedOut from an earlier load cannot swallow this load's result.
        adLoader.reset();
        timedOut = false;
        handler.postDelayed(() -> onTimeout(), timeOutMiss);
    }

    private void onTimeout() {
        if (listener != null) {
            listener.onEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Set only after the event is sent; setting it first would make the proxy swallow the
        // timeout event itself.
        timedOut = true;
    }

    private void onAdReady() {
        if (listener != null) {
            listener.onLoaded();
        }
    }

    private void onDebugError() {
        if (listener != null) {
            listener.onEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Simulated show outcome for the debug path: the listener sees a presentation followed by a
     * close, with no real ad.
     */
    private void closeAd() {
        if (listener != null) {
            listener.onPresented();
            listener.onClosed();
        }
    }

    /**
     * Same simulated sequence as closeAd, used by showTip's debug path.
     */
    private void destroyAd() {
        if (listener != null) {
            listener.onPresented();
            listener.onClosed();
        }
    }

    private void releaseAd() {
        if (listener != null) {
            listener.onPresented();
            listener.onClosed();
        }
    }

    public AdListener2 getListener() {
        return listener;
    }

    /**
     * Wraps the adapter in a new proxy, replacing any earlier one; getListener then returns that
     * proxy, not the adapter passed in.
     */
    public void setListener(AdListener2 aListenerAdapter) {
        listener = new AdListenerProxy(adLoader, aListenerAdapter);
        adLoader.getRequestBuilder().setListener(listener);
    }

    public void loadAdDefaultTimeout() {
        loadAdWithTimeout(5000L);
    }

    /**
     * Clearing the handler drops a pending load timeout so it cannot fire while the ad is showing;
     * the other show methods do the same.
     */
    public void showDialogTip(Activity activity, String tip) {
        handler.removeCallbacksAndMessages(null);
        // The debug path fakes presented-then-closed after 1 ms instead of showing.
        if (DebugConfig.isDebugEnabled() && MediaStoreKvStore.getInstance()
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            HandlerUtils.postMainDelayed(() -> closeAd(), 1);
            return;
        }
        // The config is only stored here; the proxy shows it as a dialog when the ad reports
        // onPresented.
        dialogConfig = new Dialog2.Config();
        dialogConfig.duration = -1;
        dialogConfig.message = tip;
        adLoader.show(activity);
    }


    public void showAd(Activity activity) {
        // A null tip means onPresented shows no tip view.
        showTip(activity, null);
    }

    public void showTip(Activity activity, String tip) {
        handler.removeCallbacksAndMessages(null);
        if (DebugConfig.isDebugEnabled() && MediaStoreKvStore.getInstance()
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            HandlerUtils.postMainDelayed(() -> destroyAd(), 1);
            return;
        }
        tipText = tip;
        adLoader.show(activity);
    }


    /**
     * Sets both the tip and the caller's dialog config, so one presentation can show a tip view
     * and a dialog.
     */
    public void showWithConfig(Activity activity, String tip, Dialog2.Config dialogExtConfig) {
        handler.removeCallbacksAndMessages(null);
        if (DebugConfig.isDebugEnabled() && MediaStoreKvStore.getInstance()
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            HandlerUtils.postMainDelayed(() -> releaseAd(), 1);
            return;
        }
        this.tipText = tip;
        this.dialogConfig = dialogExtConfig;
        adLoader.show(activity);
    }

    /**
     * The remaining methods forward straight to the ad instance, with no timeout or debug
     * handling.
     */
    public void refreshAd() {
        adLoader.refresh();
    }

    public boolean isReady() {
        return adLoader.isReady();
    }

    public void release() {
        adLoader.release();
    }

    public void start() {
        adLoader.start();
    }

    public void pause() {
        adLoader.pause();
    }
}
