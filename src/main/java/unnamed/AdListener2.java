package unnamed;

/**
 * The open ad listener callers subclass; every callback does nothing until overridden.
 */
public class AdListener2 implements AdListener3 {
    public void onAdExposed() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299254L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void onAdImpression() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299254L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onAdFinished(AdError2 error) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299254L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void onAdPrepared() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299254L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onAdPresentFailed(PlatformInfo info) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299254L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onAdCallbackFailed(PlatformInfo info) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299254L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void onAdReady() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299254L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onAdClicked() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299254L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299254L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onAdFailed(String message) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299254L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299254L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onSkippedVideo() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299254L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    // The events the ad core fires on a request's listener (AdSlotController.AdEventListener). Callers override the
    // callbacks under the names they use; each event hands on to all of them (they do nothing until overridden).

    public void onLoaded() {
        // One load event reaches all five success hooks in this order. Overriding onLoaded itself
        // cuts off all five, so subclasses override a hook instead.
        onAdLoaded();
        onAdPrepared();
        onReady();
        onAdSuccess();
        onSuccess();
    }

    public void onEvent(String message) {
        // onAdFailed comes first. onPassed also receives the failure message.
        onAdFailed(message);
        onAdError(message);
        onError(message);
        onLoadError(message);
        onFailed(message);
        onPassed(message);
    }

    /**
     * This overload reaches a different set of hooks from onError(String). onError(String) is
     * reached only through onEvent.
     */
    public void onError(ApiResult2 result) {
        onAdShowFailed(result);
        onAdShowFailed();
        onAdFailed(result);
        onAdEvent(result);
        onResult(result);
        onStateChanged(result);
    }

    // The ad core fires the show as one event (onAdShown -> onPresented): the show hooks hang there.
    public void onShowStart() {
    }

    /**
     * Eleven show hooks fire in this fixed order on every show. onAdShown is also an AdListener3
     * callback, so calling it directly reaches only that one hook.
     */
    public void onPresented() {
        onAdShow();
        onStart();
        onShow();
        onAdShowed();
        onAdShown();
        onAdExposed();
        onAdImpression();
        onImpression();
        onShown();
        onAdRendered();
        onAdPlayed();
    }

    /**
     * The completion hooks only: onAdFinished, which takes an AdError2, is not called from here.
     */
    public void onShowEnd() {
        onAdComplete();
        onComplete();
        onFinished();
        onVideoFinish();
    }

    /**
     * Only onAdRewarded. onAdRewardEarned from AdListener3 is not overridden here, so it stays a
     * no-op.
     */
    public void onRewardEarned() {
        onAdRewarded();
    }

    /**
     * onAdClicked comes first and is also an AdListener3 callback. A direct call to it skips
     * onAdClick and onClick.
     */
    public void onClicked() {
        onAdClicked();
        onAdClick();
        onClick();
    }

    /**
     * Six hooks run; onAdDestroy, onDestroy and the dismiss hooks are not among them.
     */
    public void onClosed() {
        onAdClosed();
        onAdClose();
        onClose();
        onRelease();
        onAdDestroyed();
        onFinish();
    }

    /**
     * onAdDismissed, the AdListener3 callback, is not wired to these hooks.
     */
    public void onDismissed() {
        onAdDismiss();
        onDismiss();
    }

    /**
     * onSkippedVideo runs first. It is also an AdListener3 callback, so a direct call to it skips
     * onAdSkip.
     */
    public void onSkipped() {
        onSkippedVideo();
        onAdSkip();
    }

    public void onReady() {
    }

    public void onAdSuccess() {
    }

    public void onSuccess() {
    }

    public void onAdError(String message) {
    }

    public void onError(String message) {
    }

    public void onLoadError(String message) {
    }

    public void onAdShowFailed(ApiResult2 result) {
    }

    public void onAdShowFailed() {
    }

    public void onAdFailed(ApiResult2 result) {
    }

    public void onAdEvent(ApiResult2 result) {
    }

    public void onResult(ApiResult2 result) {
    }

    public void onAdShow() {
    }

    public void onStart() {
    }

    public void onShow() {
    }

    public void onAdShowed() {
    }

    public void onAdShown() {
    }

    public void onImpression() {
    }

    public void onShown() {
    }

    public void onAdRendered() {
    }

    public void onAdPlayed() {
    }

    public void onAdComplete() {
    }

    public void onComplete() {
    }

    public void onFinished() {
    }

    public void onVideoFinish() {
    }

    public void onAdRewarded() {
    }

    public void onAdClick() {
    }

    public void onClick() {
    }

    public void onAdClose() {
    }

    public void onClose() {
    }

    public void onRelease() {
    }

    public void onAdDestroyed() {
    }

    public void onFinish() {
    }

    public void onAdDismiss() {
    }

    public void onDismiss() {
    }

    public void onAdSkip() {
    }

    public void onAdDestroy() {
    }

    public void onAdPause() {
    }

    public void onAdResume() {
    }

    public void onDestroy() {
    }

    public void onExtraEvent() {
    }

    public void onAdExpose() {
    }

    public void onAdTimeout() {
    }

    public void onPassed(String message) {
    }

    public void onPrepared() {
    }

    public void onCheckShow() {
    }
    public void onStateChanged(ApiResult2 result) {
    }

    public void onPreloadResult() {
    }

    public void onFailed(String message) {
    }
}
