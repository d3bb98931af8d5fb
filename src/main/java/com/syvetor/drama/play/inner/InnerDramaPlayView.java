/*
 * Shows a list of episodes as pages of a ViewPager2 and moves one shared InnerVideoView into the
 * page being played, so there is a single player for all pages. loadVideoList fills the list and,
 * 100 ms later, jumps to the start episode. Page selection, auto-advance on completion and
 * switchEpisode all lead to attachPlayerToPosition, which reloads the player and inserts it into
 * that page's holder. Player play states become 1-based episode callbacks, filtered by the
 * pausedByUser, pauseSuppressed and switchingEpisode flags. Pager scroll states drive preloading
 * and cancellation through reporter.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvetor.drama.R;
import com.syvetor.drama.play.inner.videocontroller.InnerVideoController;

import java.util.ArrayList;
import java.util.List;

import unnamed.CacheFactory;
import xyz.doikki.videoplayer.player.BaseVideoView;
import unnamed.EpisodeItem;
import unnamed.ImagePreloader;
import unnamed.StringDecoder;
import unnamed.ViewUtils;

public class InnerDramaPlayView extends FrameLayout {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + InnerDramaPlayView.class.getSimpleName();

    /**
     * 剧集列表
     */
    private final List<EpisodeItem> videoList = new ArrayList<>();

    private ViewPager2 viewPager;
    /**
     * The pager's internal RecyclerView, read in initViewPager after the adapter is set;
     * attachPlayerToPosition searches its attached children for the page holder.
     */
    private RecyclerView recyclerView;
    /**
     * The one player instance; it is detached from one page container and added to another rather
     * than created per page.
     */
    private InnerVideoView videoView;

    private InnerVideoController videoController;


    /**
     * 当前正在播放的视频下标
     */
    private int currentIndex;
    private InnerVideoVPAdapter videoAdapter;

    /**
     * Optional; every use checks for null, so the view also works without a callback.
     */
    private PlaybackControlCallback controlCallback;

    private ImagePreloader reporter;

    private EpisodeItem currentVideo;

    /**
     * Set by pause2 and cleared by play, startPlayback, selectEpisode and the playing/paused
     * handlers; if playback reaches the playing state while it is set, the player is paused at
     * once instead of reporting a start.
     */
    private boolean pausedByUser = false;

    /**
     * While true, the paused-state handler skips onPlaybackPaused; switchEpisode sets it only
     * around its own pause call.
     */
    private boolean pauseSuppressed;

    // If we are doing an episode switch right now.
    private boolean switchingEpisode;

    public InnerDramaPlayView(@NonNull Context context) {
        this(context, null);
    }

    public InnerDramaPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public InnerDramaPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come first, because initViewPager looks up R.id.video_vp in this layout.
        inflate(context, R.layout.gz_inner_drama_play_view, this);
        reporter = ImagePreloader.getInstance(context);
        initViewPager();
        initPlayer();
    }

    /**
     * 释放播放器
     */
    public void releasePlayer() {
        // decoded debug message, unused
        StringDecoder.decode(new byte[]{}, new byte[]{});
        videoView.stopPlayback();
        videoView.release();
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        videoController = new InnerVideoController(getContext());
        videoController.initComponents();
        videoView = new InnerVideoView(getContext());
        // Looping is off so the completed state is reached, which drives auto-advance to the next
        // episode.
        videoView.setLooping(false);
        // scale type 5: center crop
        videoView.setScreenScaleType(5);
        videoView.setVideoController(videoController);
        // episodeNumber is taken from currentIndex at the time each state arrives, so it names
        // whichever episode is attached then.
        videoView.addOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            private void moveToItem(int index) {
                viewPager.setCurrentItem(index, true);
            }

            @Override
            public void onPlayStateChanged(int playState) {
                // 1-based current episode
                int episodeNumber = currentIndex + 1;
                // every state first decodes its unused debug message
                switch (playState) {

                    case 0: // idle
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;

                    case 1: // preparing
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;

                    case 2: // prepared
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;

                    case 3: // playing
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (pausedByUser) {
                            // A pause was requested before playback started.
                            videoView.pause();
                            pausedByUser = false;
                        } else {
                            // No start is reported while switchingEpisode is set; startPlayback
                            // raises it only around resume, and both start paths lower it before
                            // start.
                            if (!switchingEpisode) {
                                // Real playback actually starts.
                                if (controlCallback != null) {
                                    controlCallback.onPlaybackStarted(episodeNumber);
                                }

                                if (controlCallback != null) {
                                    controlCallback.onEpisodePlaying(episodeNumber);
                                }
                            }
                        }
                        break;

                    case 4: // paused
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // The pending user pause is used up once the paused state arrives, so a
                        // later playing state does not pause again.
                        if (pausedByUser) {
                            pausedByUser = false;
                        }

                        if (!pauseSuppressed && controlCallback != null) {
                            controlCallback.onPlaybackPaused(episodeNumber);
                        }

                        break;

                    case 6: // buffering
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;

                    case 7: // buffered
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;

                    case 5: // playback completed
                        // Move on to the next episode if there is one.
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        int totalEpisodeNum = videoList.size();
                        int nextEpisodeIndex = currentIndex + 1;

                        // With 5 episodes and currentIndex 3, next index 4 is below 5, so page 4
                        // is shown after 100 ms; at currentIndex 4 the check fails and playback
                        // just stops, but onPlaybackCompleted still fires.
                        if (totalEpisodeNum > nextEpisodeIndex) {
                            // The smooth scroll triggers onPageSelected, which attaches the player
                            // to the new page after a further delay.
                            postWithDelay(() -> moveToItem(nextEpisodeIndex));
                        }

                        if (controlCallback != null) {
                            controlCallback.onPlaybackCompleted(episodeNumber);
                        }
                        break;

                    case -1: // error
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // currentVideo stays null until attachPlayerToPosition first finds a page.
                        if (currentVideo != null) {
                            // Drop the cached data of the failed video.
                            CacheFactory.deleteCache(getContext(), currentVideo.playUrl);
                        }

                        if (controlCallback != null) {
                            controlCallback.onPlaybackError(episodeNumber);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 初始化ViewPager2
     */
    private void initViewPager() {
        viewPager = findViewById(R.id.video_vp);
        // Keeps one page on each side of the current one laid out.
        viewPager.setOffscreenPageLimit(1);
        videoAdapter = new InnerVideoVPAdapter(videoList);
        viewPager.setAdapter(videoAdapter);
        viewPager.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            // Direction state shared by the two scroll callbacks; dragStartPosition is only
            // updated when a drag begins.
            private int dragStartPosition;
            private boolean scrollingBackward;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    dragStartPosition = viewPager.getCurrentItem();
                }

                // When scrolling settles, preload around currentIndex in the last direction; in
                // any other state, cancel loads outside that range.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    reporter.preloadInRange(currentIndex, scrollingBackward);
                } else {
                    reporter.cancelOutOfRange(currentIndex, scrollingBackward);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // ViewPager2 reports the left-most visible page, so dragging back from page 3
                // reports 2 and 2 < 3 sets scrollingBackward; at position 3 itself the flag keeps
                // its previous value.
                if (position == dragStartPosition) {
                    // No need to check direction, since we are exact in the starting position.
                    return;
                }
                // Scrolling backward when the page lies before the drag start.
                scrollingBackward = position < dragStartPosition;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Indicate a new episode is about to play.
                if (position == currentIndex) {
                    // Not a new page, as we have the same "currentIndex".
                    return;
                }

                // Handle the new page after a short delay.
                postWithDelay(new Runnable() {
                    @Override
                    public void run() {
                        // The callback gets the 1-based number before the player moves;
                        // currentIndex only changes inside attachPlayerToPosition.
                        if (controlCallback != null) {
                            // "position" is 0-based.
                            controlCallback.onEpisodeSelected(position + 1);
                        }
                        attachPlayerToPosition(position);
                    }
                });
            }
        });
        // Child 0 of a ViewPager2 is its internal RecyclerView; if this is null, postWithDelay
        // posts on the pager instead.
        recyclerView = (RecyclerView) viewPager.getChildAt(0);
    }

    /**
     * Loading, page selection, auto-advance and episode switching all go through here, so each
     * acts 100 ms after it is requested.
     */
    private void postWithDelay(Runnable r) {
        // Runs the task 100 ms later on the pager's RecyclerView, or on the pager itself.
        if (recyclerView != null) {
            recyclerView.postDelayed(r, 100);
        } else {
            viewPager.postDelayed(r, 100);
        }
    }

    /**
     * The listener is set on the player view, so it travels with the player to whichever page
     * holds it.
     */
    public void setOnVideoClickListener(OnClickListener onVideoTouchClickListener){
        videoView.setOnClickListener(onVideoTouchClickListener);
    }
    public void play(){
        // decoded debug message, unused
        StringDecoder.decode(new byte[]{}, new byte[]{});

        // Clearing the flag first stops the playing handler from pausing again; when the player is
        // not in a playback state, resume is not enough and replay is used.
        pausedByUser = false;
        videoView.resume();
        if (!videoView.isInPlaybackState()){
            videoView.replay();
        }
    }


    /**
     * 跳转到指定进度
     */
    public void seekTo(long pos) {
        videoView.seekTo(pos);
    }

    /**
     * 播放器暂停
     */
    public void pause2() {
        // decoded debug message, unused
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // The flag is set before pausing so that if playback has not reached the playing state
        // yet, the playing handler pauses it when it does.
        pausedByUser = true;
        videoView.pause();
    }

    /**
     * 加载视频列表
     *
     * @param blobDataList 剧集列表
     * @param startIndex   首次播放的index
     */
    public void loadVideoList(List<EpisodeItem> blobDataList, int startIndex) {
        videoList.clear();
        videoList.addAll(blobDataList);
        videoAdapter.notifyDataSetChanged();

        // startIndex is handled as a 1-based episode number: jumpToEpisode subtracts 1, so passing
        // 3 opens page 2.
        postWithDelay(() -> jumpToEpisode(startIndex));
    }

    private void jumpToEpisode(int episodeNum) {
        // User-readable number -> 0-based index
        int index = episodeNum - 1;
        // Numbers of 0 or below open the first page.
        if (index < 0) {
            index = 0;
        }

        if (index == 0) {
            // Here we should not use "setCurrentItem".
            // As the previous element and current element are BOTH at position 0,
            // Actions upon position change will not be triggered.
            // Therefore, we have to do it manually here.
            attachPlayerToPosition(0);
        } else {
            // No animation; onPageSelected then attaches the player after another 100 ms.
            viewPager.setCurrentItem(index, false);
        }
    }

    /**
     * Only attached children are searched, so if no laid-out page has this position, nothing
     * happens and currentIndex keeps its old value.
     */
    private void attachPlayerToPosition(final int position) {
        // decoded debug messages, unused
        StringDecoder.decode(new byte[]{}, new byte[]{});
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = recyclerView.getChildAt(i);
            // Each page view must carry its ViewHolder as its tag; the holder's position field
            // identifies the page.
            InnerVideoVPAdapter.ViewHolder viewHolder = (InnerVideoVPAdapter.ViewHolder) view.getTag();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (viewHolder.position == position) {
                // The old source is released and the view removed from its old parent first, since
                // Android lets a view have only one parent and addView fails otherwise.
                videoView.release();
                ViewUtils.detachView(videoView);
                currentVideo = videoList.get(position);
                // The player gets the path from reporter.getCachedPath, not playUrl directly.
                String playableUrl = reporter.getCachedPath(currentVideo.playUrl);

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                videoView.setUrl(playableUrl);
                // Index 0 places the player below the container's other children.
                viewHolder.playerContainer.addView(videoView, 0);

                // For page 2 this asks isEpisodeReady(3); if true, starting is handed to
                // whenEpisodeReady with startPlayback, otherwise playback starts here with
                // switchingEpisode cleared so start is reported.
                if (controlCallback != null && controlCallback.isEpisodeReady(position + 1)) {
                    controlCallback.whenEpisodeReady(position + 1, () -> startPlayback());
                } else {
                    switchingEpisode = false;
                    videoView.start();
                }

                // currentIndex is updated only after start has been requested or handed to the
                // callback.
                currentIndex = position;
                break;
            }
        }
    }

    private void startPlayback() {
        pausedByUser = false;
        // The flag is raised only around resume, so a playing state caused by resume reports
        // nothing; the following start runs with it lowered.
        switchingEpisode = true;
        videoView.resume();
        switchingEpisode = false;
        videoView.start();
    }

    /**
     * Every episode number passed through this interface is 1-based, built as currentIndex + 1 or
     * position + 1.
     */
    public interface PlaybackControlCallback {
        void onPlaybackPaused(int episodeNumber);

        void onPlaybackStarted(int episodeNumber);

        void onPlaybackCompleted(int episodeNumber);

        void onEpisodePlaying(int episodeNumber);

        void onPlaybackError(int episodeNumber);

        boolean isEpisodeReady(int episodeNumber);

        void onEpisodeSelected(int episodeNumber);

        /**
         * In this branch the view does not start by itself; playback begins only when the callback
         * runs the runnable.
         */
        void whenEpisodeReady(int episodeNumber, Runnable runnable);
    }

    public void setControlCallback(PlaybackControlCallback controlCallBack) {
        this.controlCallback = controlCallBack;
    }

    public void switchEpisode(int episodeNumber) {
        // decoded debug message, unused
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Pauses only if playing, with pauseSuppressed raised so this pause does not report
        // onPlaybackPaused.
        if (videoView.isPlaying()) {
            pauseSuppressed = true;
            videoView.pause();
            pauseSuppressed = false;
        }

        postWithDelay(() -> selectEpisode(episodeNumber));
    }

    private void selectEpisode(int episodeNumber) {
        // Translate 1-based input number to 0-based index.
        int targetPosition = episodeNumber - 1;
        // Asking for the episode already attached just resumes or replays it; for example
        // switchEpisode(4) with currentIndex 3 keeps the page.
        if (currentIndex == targetPosition) {
            pausedByUser = false;
            if (videoView.isInPlaybackState()) {
                videoView.resume();
            } else {
                videoView.replay();
            }
            return;
        }

        if (targetPosition < 0) {
            targetPosition = 0;
        }

        // The page change then reaches attachPlayerToPosition through onPageSelected, which
        // releases and reloads the player.
        if (videoView.isInPlaybackState()) {
            videoView.resume();
        }

        viewPager.setCurrentItem(targetPosition, false);
    }

    /**
     * 1-based index
     */
    public int getEpisodeNumber() {
        return currentIndex + 1;
    }

    /** The fragment's name for getEpisodeNumber(). */
    public Integer currentEpisodeIndex() {
        return getEpisodeNumber();
    }

    /** Preloads the next {@code count} episodes after the one playing. */
    public void preDownload(Object player, int count) {
        // With currentIndex 2, count 3 and 5 items, indices 3 and 4 are preloaded and the loop
        // stops at the list end.
        for (int i = 1; i <= count && currentIndex + i < videoList.size(); i++) {
            reporter.preload(videoList.get(currentIndex + i).playUrl, currentIndex + i);
        }
    }

    /**
     * Both getters read the shared player, so they describe whichever episode is attached.
     */
    public long getDuration() {
        return videoView.getDuration();
    }

    public long getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only reporter's pending work is cancelled here; the player itself is released only
        // through releasePlayer.
        reporter.cancelAll();
    }
}
