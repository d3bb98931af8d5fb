package unnamed;

/**
 * The ad listener AdListenerAdapter implements with empty callbacks, so that a caller overrides only those it needs.
 */
public interface AdListener6 {
    void onAdClicked();

    void onAdClosed();

    void onAdDestroyed();

    void onAdExposed();

    void onAdFailed(String error);

    void onAdImpression();

    void onAdLoaded();

    void onAdPreloaded();

    /**
     * The elements arrive as a plain Object; implementers cast them to what the source delivers.
     */
    void onAdRendered(Object elements);

    void onAdRequested();

    void onSkippedVideo();
}
