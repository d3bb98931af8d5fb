package unnamed;

/**
 * The ad callbacks of one ad request (implemented by AdListener2, CompositeAdListener and the chain's listeners).
 */
public interface AdListener3 {
    default void onAdAction(PlatformInfo p0) {
    }
    default void onAdCancelled() {
    }
    default void onAdClicked() {
    }
    default void onAdClose() {
    }
    default void onAdClosed() {
    }
    default void onAdClosing() {
    }
    default void onAdCompleted() {
    }
    default void onAdDismissed() {
    }
    default void onAdError(AdError2 p0) {
    }
    default void onAdErrorDetail(AdError2 p0) {
    }
    default void onAdEvent(PlatformInfo p0) {
    }
    default void onAdExposed() {
    }
    default void onAdExposure() {
    }
    default void onAdFailed(String p0) {
    }
    default void onAdFailed() {
    }
    default void onAdFailedWithInfo(PlatformInfo p0) {
    }
    default void onAdImpression() {
    }
    default void onAdInfo(PlatformInfo p0) {
    }
    default void onAdLoaded() {
    }
    default void onAdPause() {
    }
    default void onAdPlatformError(PlatformInfo p0) {
    }
    default void onAdPlayed() {
    }
    default void onAdPreload() {
    }
    default void onAdPrepared() {
    }
    default void onAdPresent() {
    }
    default void onAdReady() {
    }
    default void onAdRefreshed() {
    }
    default void onAdReleased() {
    }
    default void onAdResume() {
    }
    default void onAdShow() {
    }
    default void onAdShowFailed(PlatformInfo p0) {
    }
    default void onAdShowed() {
    }
    default void onAdShown() {
    }
    default void onAdStart() {
    }
    default void onAdTick() {
    }
    default void onClosed() {
    }
    default void onComplete() {
    }
    default void onDismiss() {
    }
    default void onError(PlatformInfo p0) {
    }
    default void onEvent(PlatformInfo p0) {
    }
    default void onExposure() {
    }
    default void onLoadFailed(PlatformInfo p0) {
    }
    default void onPlayEnd() {
    }
    default void onPlayError() {
    }
    default void onPlayStart() {
    }
    default void onReward() {
    }
    default void onRewardClosed() {
    }
    default void onRewardFailed(PlatformInfo p0) {
    }
    default void onRewardFinish() {
    }
    default void onRewardReached() {
    }
    default void onShow() {
    }
    default void onShowError(PlatformInfo p0) {
    }
    default void onShowFailed(PlatformInfo p0) {
    }
    default void onSkippedVideo() {
    }
    default void onVerified() {
    }
    default void onVerifyError(AdError2 p0) {
    }
    default void onVideoComplete() {
    }
    default void onVideoEnd() {
    }
    default void onVideoFinish() {
    }
    default void onVideoStart() {
    }
    public static void recordShow(String p0, String p1) {
    }
    default void reportDismissStat() {
    }
    default void startRequest() {
    }
    default void trackClose() {
    }
    default void onAdStarted() {
    }
    default void onAdHidden() {
    }
    default void onAdFinished(AdError2 error) {
    }
    default void onAdRewardEarned() {
    }
    default void onAdPresentFailed(PlatformInfo info) {
    }
    default void onAdCallbackFailed(PlatformInfo info) {
    }
    default void onAdFailed(PlatformInfo info) {
    }
    default void onAdError(PlatformInfo info) {
    }
    default void onAdEvent() {
    }
    default void onAdEvent(AdError2 error) {
    }
}
