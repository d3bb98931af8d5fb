package com.syvetor.drama.play.inner;

import android.content.Context;
import android.util.AttributeSet;

import xyz.doikki.videoplayer.player.VideoView;

/** The in-house player's video view (DKPlayer), with the calls InnerDramaPlayView makes on it. */
public class InnerVideoView extends VideoView {

    public InnerVideoView(Context context) {
        super(context);
    }

    public InnerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Stops the current video; the player stays until release(). */
    public void stopPlayback() {
        // mMediaPlayer exists only once playback has started, so a call made before that does
        // nothing.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
    }

    /** Plays the current video again from its start; before the first video is set there is none. */
    public void replay() {
        if (mMediaPlayer != null) {
            // true resets the position, so playback restarts from zero rather than from any saved
            // progress.
            replay(true);
        }
    }

    /**
     * Adds no behaviour and passes straight to VideoView.
     */
    @Override
    public boolean isInPlaybackState() {
        return super.isInPlaybackState();
    }
}
