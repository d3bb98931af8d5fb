package unnamed;

/**
 * The open ad listener callers subclass; every callback does nothing until overridden.
 */
public class AdListener2 implements AdListener3 {
    @Override
    public void onAdExposed() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299254L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onAdImpression() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299254L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onAdError(AdError2 error) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299254L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onAdPrepared() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299254L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onAdEvent(PlatformInfo info) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299254L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onAdCompleted() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299254L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onAdAction(PlatformInfo info) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299254L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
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

    // The events the ad core fires on a request's listener (AdSlotController.AdEventListener); each one
    // hands on to the callback that subclasses override.

    public void onLoaded() {
        onAdLoaded();
    }

    public void onEvent(String message) {
        onAdFailed(message);
        onAdError(message);
        onError(message);
    }

    public void onError(ApiResult2 result) {
        onAdEvent(result);
        onResult(result);
        onAdFailed(result == null ? null : result.getMessage());
    }

    public void onShowStart() {
        onAdShow();
        onStart();
    }

    public void onPresented() {
        onAdShowed();
        onAdShown();
        onAdExposed();
    }

    public void onShowEnd() {
        onAdCompleted();
        onAdComplete();
    }

    public void onRewardEarned() {
        onAdRewarded();
    }

    public void onClicked() {
        onAdClicked();
        onAdClick();
        onClick();
    }

    public void onClosed() {
        onAdClosed();
        onAdClose();
        onClose();
    }

    public void onDismissed() {
        onAdDismiss();
    }

    public void onSkipped() {
        onSkippedVideo();
        onAdSkip();
    }

    public void onAdRewarded() {
    }

    public void onAdShow() {
    }

    public void onAdShowed() {
    }

    public void onAdShown() {
    }

    public void onAdClick() {
    }

    public void onAdClose() {
    }

    public void onAdSkip() {
    }

    public void onAdError(String msg) {
    }

    public void onAdExpose() {
    }

    public void onAdComplete() {
    }

    public void onAdDismiss() {
    }

    public void onAdDestroy() {
    }

    public void onAdFailed(AdErrorInfo errorInfo) {
    }

    public void onAdPause() {
    }

    public void onAdResume() {
    }

    public void onAdEvent(ApiResult2 result) {
    }

    public void onClick() {
    }

    public void onClose() {
    }

    public void onStart() {
    }

    public void onError(String message) {
    }

    public void onResult(ApiResult2 result) {
    }

    public void onDestroy() {
    }

    public void onExtraEvent() {
    }
}
