package unnamed;

/**
 * The ad callbacks of one ad request (implemented by AdListener2, CompositeAdListener and the chain's listeners):
 * the thirteen events the SDK adapters fire, under the names AdSlotController.AdEventListener gives them.
 */
public interface AdListener3 {
    /**
     * All callbacks default to no-ops, so an adapter may fire any event without checking what the
     * listener implements.
     */
    default void onAdLoaded() {
    }

    default void onAdFailed(String message) {
    }

    default void onAdStarted() {
    }

    default void onAdShown() {
    }

    default void onAdClicked() {
    }

    default void onAdRewardEarned() {
    }

    default void onAdFinished(AdError2 error) {
    }

    default void onAdDismissed() {
    }

    default void onAdClosed() {
    }

    default void onSkippedVideo() {
    }

    default void onAdHidden() {
    }

    /**
     * Presentation and callback failures carry a PlatformInfo instead of a message.
     */
    default void onAdPresentFailed(PlatformInfo info) {
    }

    default void onAdCallbackFailed(PlatformInfo info) {
    }
}
