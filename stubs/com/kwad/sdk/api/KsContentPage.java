// Stand-in for the Kuaishou content SDK's content (episode player) page (com.kwad.sdk.api.KsContentPage): plays the
// tube it was made for as a plain view, from the first episode past the free ones unlocked; resuming and pausing
// its fragment (or the SDK's current player) fire the page and video listeners with that episode.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.KSTubeData;
import com.kwad.sdk.api.tube.KSTubeParam;

public class KsContentPage {
    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    public static class ContentItem {
        public String id;
        public int position;
        public long videoDuration;
        public KSTubeData tubeData;
    }

    static KsContentPage current;

    private final ContentItem item;
    private final PageFragment fragment = new PageFragment();
    private PageListener pageListener;
    private VideoListener videoListener;
    private boolean entered;
    private boolean playing;

    KsContentPage(KSTubeChannelData data, KSTubeParam param) {
        item = new ContentItem();
        if (data != null) {
            KSTubeData tubeData = new KSTubeData();
            tubeData.authorId = toLong(data.authorId);
            tubeData.authorName = data.authorName;
            tubeData.tubeId = data.tubeId;
            tubeData.tubeName = data.tubeName;
            tubeData.totalEpisodeCount = data.totalEpisodeCount;
            tubeData.playCount = data.playCount;
            tubeData.coverUrl = data.coverUrl;
            tubeData.isFinished = data.isFinished;
            tubeData.freeEpisodeCount = param == null ? data.freeEpisodeCount : param.freeEpisodeCount;
            tubeData.unlockEpisodeCount = param == null ? data.unlockEpisodeCount : param.unlockEpisodeCount;
            tubeData.episodeNumber = 1;
            tubeData.isLocked = tubeData.episodeNumber > tubeData.freeEpisodeCount;
            item.tubeData = tubeData;
            item.id = data.tubeId + "_" + tubeData.episodeNumber;
        }
        fragment.page = this;
    }

    private static long toLong(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setPageListener(PageListener listener) {
        this.pageListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        this.videoListener = listener;
    }

    void resume() {
        current = this;
        if (pageListener != null) {
            if (!entered) {
                pageListener.onPageEnter(item);
            }
            pageListener.onPageResume(item);
        }
        if (videoListener != null) {
            if (entered) {
                videoListener.onVideoPlayResume(item);
            } else {
                videoListener.onVideoPlayStart(item);
            }
        }
        entered = true;
        playing = true;
    }

    void pause() {
        if (!playing) {
            return;
        }
        playing = false;
        if (pageListener != null) {
            pageListener.onPagePause(item);
        }
        if (videoListener != null) {
            videoListener.onVideoPlayPaused(item);
        }
    }

    void leave() {
        pause();
        if (pageListener != null && entered) {
            pageListener.onPageLeave(item);
        }
        if (current == this) {
            current = null;
        }
    }

    public static final class PageFragment extends Fragment {
        KsContentPage page;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            if (page != null && page.item.tubeData != null) {
                view.setText(page.item.tubeData.tubeName + " #" + page.item.tubeData.episodeNumber);
            }
            return view;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (page != null) {
                page.resume();
            }
        }

        @Override
        public void onPause() {
            if (page != null) {
                page.pause();
            }
            super.onPause();
        }

        @Override
        public void onDestroy() {
            if (page != null) {
                page.leave();
            }
            super.onDestroy();
        }
    }
}
