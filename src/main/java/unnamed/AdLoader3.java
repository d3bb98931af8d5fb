/*
 * Wraps one ad instance made by the component manager's ad provider, forwards lifecycle calls to
 * it, and sends its callbacks through the inner ProxyListener to the caller's listener.
 * loadAdDelayed resets the instance and arms a timeout on the loader's handler. The proxy's close
 * and error callbacks cancel that timeout. If the timeout fires first, dismissAd reports an error
 * and sets adFinished, so the next close or error from the instance is dropped once. When a test
 * flag is on and a stored value matches, show and load skip the instance and replay callbacks
 * after a delay.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.syvetor.basis.componentprovider.ComponentManager;

/**
 * 请求广告
 */
public class AdLoader3 {
    private final AdInstance presenter;
    /**
     * Null until a listener is supplied by setAdListener or by a listener-taking constructor,
     * which is why the private helpers check it before calling.
     */
    private ProxyListener listener;
    /**
     * Set after a timeout has already reported an error. The proxy consumes it by dropping exactly
     * one following close or error callback and then clearing it.
     */
    private boolean adFinished = false;
    /**
     * Built with no Looper argument, so it binds to the Looper of the thread that constructs the
     * loader, and that thread must have one. It only ever holds the timeout runnable, so clearing
     * all its callbacks cancels the timeout.
     */
    private Handler handler = new Handler();

    /**
     * Used by the test branch of showAdInSlot to report a skip and then a pause to the listener,
     * instead of showing anything.
     */
    private void finishAd() {
        if (listener != null) {
            listener.onAdSkip();
            listener.onAdPause();
        }
    }

    /**
     * Runs when the timeout expires. The error goes out through the proxy while adFinished is
     * still false, so the caller sees it. Only afterwards is the flag set, so a late close or
     * error from the instance is swallowed.
     */
    private void dismissAd() {
        if (listener != null) {
            listener.onAdError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        adFinished = true;
    }

    /**
     * Test branch of loadAdDelayed: reports a close to the listener in place of touching the
     * instance.
     */
    private void resumeAd() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    // accessors used by ProxyListener
    public static Handler getHandler(AdLoader3 loader) {
        return loader.handler;
    }

    public static boolean isAdFinished(AdLoader3 loader) {
        return loader.adFinished;
    }

    /**
     * Returns the value it stores, so a caller can assign and test in one expression.
     */
    public static boolean setAdFinished(AdLoader3 loader, boolean isFinished) {
        loader.adFinished = isFinished;
        return isFinished;
    }

    /**
     * Builds a separate instance for the request and loads it. It runs at once when delayMillis is
     * zero or negative, otherwise after that many milliseconds on the main thread. The instance is
     * not kept by any loader.
     */
    public static void preloadAd(final AdRequestBuilder request, int delayMillis) {
        if (delayMillis > 0) {
            HandlerUtils.postMainDelayed(new Runnable() {
                @Override
                public void run() {
                    final AdInstance adPresenter = ComponentManager.Companion
                            .getInstance().getAdProvider().createInstance(request);
                    adPresenter.load();
                }
            }, delayMillis);
        } else {
            final AdInstance presenter = ComponentManager.Companion
                    .getInstance().getAdProvider().createInstance(request);
            presenter.load();
        }
    }

    /**
     * Every callback first runs the base AdListener2 handling and then forwards to the delegate.
     * The delegate must be non-null, since each method dereferences it. As an inner class, the
     * proxy reaches the owning loader's handler and flag through AdLoader3.this.
     */
    public class ProxyListener extends AdListener2 {
        private final AdListener2 delegate;
        private final AdInstance adPresenter;

        public ProxyListener(AdInstance adPresenter,
                             AdListener2 adListener) {
            this.adPresenter = adPresenter;
            this.delegate = adListener;
        }

        @Override
        public void onAdShow() {
            super.onAdShow();
            delegate.onAdShow();
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            delegate.onAdLoaded();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            // Clears every pending callback on the loader's handler, which cancels an armed
            // timeout so dismissAd cannot also report.
            getHandler(AdLoader3.this).removeCallbacksAndMessages(null);
            // Example: loadAd arms a 5000 ms timeout. If nothing arrives, dismissAd reports an
            // error and sets the flag. A close arriving at 6000 ms then only resets the flag and
            // never reaches the delegate.
            if (isAdFinished(AdLoader3.this)) {
                setAdFinished(AdLoader3.this, false);
            } else {
                delegate.onAdClosed();
            }
        }

        @Override
        public void onAdPause() {
            super.onAdPause();
            delegate.onAdPause();
        }

        @Override
        public void onAdResume() {
            super.onAdResume();
            delegate.onAdResume();
        }

        @Override
        public void onAdError(String error) {
            super.onAdError(error);
            // Same rule as onAdClosed: cancel the timeout, and swallow one error that follows a
            // timeout.
            getHandler(AdLoader3.this).removeCallbacksAndMessages(null);
            if (isAdFinished(AdLoader3.this)) {
                setAdFinished(AdLoader3.this, false);
            } else {
                delegate.onAdError(error);
            }
        }

        @Override
        public void onAdDestroy() {
            super.onAdDestroy();
            delegate.onAdDestroy();
        }

        @Override
        public void onAdClick() {
            super.onAdClick();
            delegate.onAdClick();
        }

        @Override
        public void onAdExpose() {
            super.onAdExpose();
            delegate.onAdExpose();
        }

        @Override
        public void onAdSkip() {
            super.onAdSkip();
            delegate.onAdSkip();
        }

        @Override
        public void onAdComplete() {
            super.onAdComplete();
            delegate.onAdComplete();
        }

        @Override
        public void onAdEvent(ApiResult2 result) {
            super.onAdEvent(result);
            delegate.onAdEvent(result);
        }
    }

    public void showAd(final Activity activity) {
        // Shows without a target slot by passing null.
        showAdInSlot(activity, null);
    }

    public void loadAdDelayed(long delayMillis) {
        // Drops a timeout left by an earlier call, so only the newest delay counts.
        handler.removeCallbacksAndMessages(null);
        // Test branch: when TestConfig is enabled and the stored value under a decoded key equals
        // a decoded value, the instance is left untouched and a close is reported after 2000 ms.
        if (TestConfig.isEnabled()
                && MediaStoreKvStore.getInstance()
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            HandlerUtils.postMainDelayed(new Runnable() {
                @Override
                public void run() {
                    resumeAd();
                }
            }, 2000L);
            return;
        }
        // Resets the instance and clears the flag before arming, so a flag left by an earlier
        // timeout cannot swallow this cycle's first callback.
        presenter.reset();
        adFinished = false;
        // Timeout; the proxy cancels it when the instance reports a close or an error first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissAd();
            }
        }, delayMillis);
    }

    public void onPause() {
        presenter.pause();
    }

    public void onResume() {
        presenter.resume();
    }

    public void onDestroy() {
        presenter.destroy();
    }

    public AdInfo2 getAdInfo() {
        return presenter.getInfo();
    }

    public void onAdExposed() {
        presenter.expose();
    }

    public void showAdInSlot(final Activity activity, String targetSlotId) {
        // Cancels any pending load timeout before showing.
        handler.removeCallbacksAndMessages(null);
        // Same test check as loadAdDelayed, but here a skip and a pause are reported after 1 ms
        // and nothing is shown. targetSlotId is not used on either path.
        if (TestConfig.isEnabled()
                && MediaStoreKvStore.getInstance()
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            HandlerUtils.postMainDelayed(new Runnable() {
                @Override
                public void run() {
                    finishAd();
                }
            }, 1L);
            return;
        }
        presenter.show(activity);
    }

    public void setAdListener(AdListener2 listener) {
        // Wraps the given listener and installs the proxy on the instance's request, rather than
        // through attachListener as the constructors do.
        this.listener = new ProxyListener(presenter, listener);
        presenter.getRequest().setListener(this.listener);
    }

    public void loadAd() {
        // Default timeout of 5000 ms.
        loadAdDelayed(5000L);
    }

    public boolean isAdLoaded() {
        return presenter.isLoaded();
    }

    public void refreshAd() {
        // Loads only when app settings report availability; otherwise nothing happens and no
        // timeout is armed.
        if (AppSettings.getInstance().isAvailable()) {
            presenter.load();
        }
    }

    public AdRequestBuilder getAdRequest() {
        return presenter.getRequest();
    }

    /**
     * Leaves listener null, so the private helpers send nothing until setAdListener is called.
     */
    public AdLoader3(AdRequestBuilder adRequestBuilder) {
        this.presenter = ComponentManager.Companion.getInstance()
                .getAdProvider().createInstance(adRequestBuilder);
    }

    public AdLoader3(AdRequestBuilder request, AdListener2 adListener) {
        final AdRequestBuilder builder = request;
        this.presenter = ComponentManager.Companion.getInstance()
                .getAdProvider().createInstance(builder);
        ProxyListener proxyListener = new ProxyListener(presenter, adListener);
        // Attaches the proxy and also keeps it as listener, so timeout and test callbacks reach
        // the same delegate as the instance's own callbacks.
        presenter.attachListener(proxyListener);
        this.listener = proxyListener;
    }


    public AdLoader3(Context context, String slot, final AdListener2 adListener) {
        // Builds the request from context and slot id alone; the next constructor also sets a
        // container.
        AdRequestBuilder builder = new AdRequestBuilder();
        builder.setContext(context);
        builder.setSlotId(slot);
        this.presenter = ComponentManager.Companion.getInstance()
                .getAdProvider().createInstance(builder);
        final ProxyListener proxyListener = new ProxyListener(presenter, adListener);
        presenter.attachListener(proxyListener);
        this.listener = proxyListener;
    }

    public AdLoader3(Context context, String slot, ViewGroup adContainer, final AdListener2 adListener) {
        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        requestBuilder.setContext(context);
        requestBuilder.setSlotId(slot);
        requestBuilder.setContainer(adContainer);
        this.presenter = ComponentManager.Companion.getInstance()
                .getAdProvider().createInstance(requestBuilder);
        ProxyListener proxyListener = new ProxyListener(presenter, adListener);
        presenter.attachListener(proxyListener);
        this.listener = proxyListener;
    }


}
