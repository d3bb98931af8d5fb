package unnamed;

/** A content player's events. */
public interface PlayerCallback {
    void onPrepared();

    void onCompletion();

    /**
     * onError carries the player's numeric code along with a message.
     */
    void onError(int what, String msg);

    void onPageClose();

    void onPause();

    void onPlay();
}
