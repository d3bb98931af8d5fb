// Part of the CSJ short-drama SDK stand-in: the drama detail widget. Its fragment is a plain view naming the
// drama and episode it plays. An episode plays when the fragment resumes or the index is set, and the config's
// drama listener is told (page change, play; pause when the fragment pauses). An episode past the config's free
// ones that is not unlocked yet goes through the config's unlock listener first: unlockFlowStart; on the app's
// confirm, showCustomAd; a verified reward unlocks the confirmed number of episodes; unlockFlowEnd tells the
// outcome, and an unlocked episode then plays. The listeners' maps hold the episode's "drama_id" and "index".
package com.bytedance.sdk.djx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class DramaDetailWidget implements IDJXWidget {
    private final DJXWidgetDramaDetailParams params;
    private final DetailFragment fragment = new DetailFragment();
    private final Set<Integer> unlocked = new HashSet<>();
    private int currentIndex;
    private long progress;
    private boolean destroyed;

    DramaDetailWidget(DJXWidgetDramaDetailParams params) {
        this.params = params;
        this.currentIndex = params == null ? 1 : params.getIndex();
        this.fragment.widget = this;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public int getCurrentDramaIndex() {
        return currentIndex;
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        currentIndex = index;
        progress = 0;
        fragment.render();
        if (fragment.isResumed()) {
            play();
        }
    }

    @Override
    public void scrollToTop() {
        setCurrentDramaIndex(1);
    }

    @Override
    public void seekTo(long progress) {
        // Only stored and reset by setCurrentDramaIndex; nothing plays, so no seek takes place.
        this.progress = progress;
    }

    @Override
    public boolean canBackPress() {
        return !destroyed;
    }

    @Override
    public void backRefresh() {
        fragment.render();
    }

    @Override
    public void refresh() {
        fragment.render();
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    private DJXDramaDetailConfig config() {
        return params == null ? null : params.getConfig();
    }

    private Map<String, Object> episodeMap(int index) {
        Map<String, Object> map = new HashMap<>();
        map.put("drama_id", params == null ? 0L : params.getDramaId());
        map.put("index", index);
        return map;
    }

    /** Plays the current episode, or first unlocks it when it is locked. */
    private void play() {
        DJXDramaDetailConfig config = config();
        if (destroyed || config == null) {
            return;
        }
        int index = currentIndex;
        if (config.unlockListener != null && index > config.freeSet && !unlocked.contains(index)) {
            unlock(config.unlockListener, index);
            return;
        }
        IDJXDramaListener listener = config.listener;
        if (listener != null) {
            Map<String, Object> map = episodeMap(index);
            listener.onDJXPageChange(index, map);
            listener.onDJXVideoPlay(map);
        }
    }

    private void unlock(IDJXDramaUnlockListener unlockListener, int index) {
        DJXDrama drama = new DJXDrama();
        drama.id = params.getDramaId();
        drama.index = index;
        Map<String, Object> map = episodeMap(index);
        unlockListener.unlockFlowStart(drama, (DJXDramaUnlockInfo info) -> {
            if (info.cancelUnlock) {
                unlockListener.unlockFlowEnd(drama, IDJXDramaUnlockListener.UnlockErrorStatus.CANCEL, map);
                return;
            }
            unlockListener.showCustomAd(drama, new IDJXDramaUnlockListener.CustomAdCallback() {
                @Override
                public void onShow(String adId) {
                }

                @Override
                public void onRewardVerify(DJXRewardAdResult result) {
                    if (!result.verify) {
                        unlockListener.unlockFlowEnd(drama, IDJXDramaUnlockListener.UnlockErrorStatus.FAILED, map);
                        return;
                    }
                    for (int i = 0; i < Math.max(1, info.lockSet); i++) {
                        unlocked.add(index + i);
                    }
                    unlockListener.unlockFlowEnd(drama, IDJXDramaUnlockListener.UnlockErrorStatus.SUCCESS, map);
                    if (currentIndex == index && fragment.isResumed()) {
                        play();
                    }
                }
            });
        }, map);
    }

    public static final class DetailFragment extends Fragment {
        DramaDetailWidget widget;
        private TextView label;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            label = new TextView(inflater.getContext());
            render();
            return label;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (widget != null) {
                widget.play();
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            DJXDramaDetailConfig config = widget == null ? null : widget.config();
            if (config != null && config.listener != null && !widget.destroyed) {
                config.listener.onDJXVideoPause(widget.episodeMap(widget.currentIndex));
            }
        }

        void render() {
            if (label == null || widget == null) {
                return;
            }
            long dramaId = widget.params == null ? 0 : widget.params.getDramaId();
            label.setText(dramaId + " #" + widget.currentIndex);
        }
    }
}
