/*
 * Pauses and resumes a BaseVideoView as the system's audio focus changes. requestFocus asks
 * AudioManager for music-stream focus. System callbacks reach onAudioFocusChange, which records
 * the new state and posts the work to the main looper. There applyFocusChange pauses playback on
 * loss and restarts it on gain. The flags focusDenied and pausedForFocus decide whether a later
 * gain should call start, and abandonFocus resets the state and releases focus.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.player.BaseVideoView;

import java.lang.ref.WeakReference;

public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {
    private AudioManager audioManager;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean focusDenied = false;
    private boolean pausedForFocus = false;
    /**
     * Held weakly so the helper does not keep the view alive; applyFocusChange does nothing once
     * the reference is cleared.
     */
    private WeakReference<BaseVideoView> videoViewRef;
    /**
     * Last focus value seen. requestFocus skips the request while it equals AUDIOFOCUS_GAIN, and
     * onAudioFocusChange drops callbacks that repeat it.
     */
    private int focusState = AudioManager.AUDIOFOCUS_NONE;

    public AudioFocusHelper(@NonNull BaseVideoView videoView) {
        videoViewRef = new WeakReference<>(videoView);
        audioManager = (AudioManager) videoView.getContext().getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void dispatchFocusChange(AudioFocusHelper helper, int focusChange) {
        helper.applyFocusChange(focusChange);
    }
    private void applyFocusChange(int focusChange) {
        BaseVideoView videoView = videoViewRef.get();
        if (videoView == null) return;
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS:
                // The flag is set only if the video was playing, so a video the user had already
                // paused is not restarted by the next gain.
                if (videoView.isPlaying()) {
                    pausedForFocus = true;
                    videoView.pause();
                }
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                // Restarts playback only after a focus-driven pause or a denied request, then
                // clears both flags so a second gain does nothing more.
                if (focusDenied || pausedForFocus) {
                    videoView.start();
                    focusDenied = false;
                    pausedForFocus = false;
                }
                if (!videoView.isMute()) {
                    videoView.setVolume(1.0f, 1.0f);
                }
                break;
            default:
                break;
        }
    }

    public void requestFocus() {
        if (focusState == AudioManager.AUDIOFOCUS_GAIN) {
            return;
        }

        if (audioManager == null) {
            return;
        }

        int result = audioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result) {
            focusState = AudioManager.AUDIOFOCUS_GAIN;
        } else {
            // A denied request is remembered so that a later AUDIOFOCUS_GAIN callback starts
            // playback.
            focusDenied = true;
        }
    }

    public void abandonFocus() {
        if (audioManager == null) return;
        focusDenied = false;
        focusState = AudioManager.AUDIOFOCUS_NONE;
        audioManager.abandonAudioFocus(this);
    }

    @Override
    public void onAudioFocusChange(final int focusChange) {
        // A repeated value, for example two AUDIOFOCUS_LOSS callbacks in a row, is ignored.
        if (focusState == focusChange) {
            return;
        }
        // The view is driven from the main thread, whichever thread delivers the callback.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatchFocusChange(AudioFocusHelper.this, focusChange);
            }
        });
        // The state updates right away on the callback thread, before the posted runnable runs.
        focusState = focusChange;
    }
}
