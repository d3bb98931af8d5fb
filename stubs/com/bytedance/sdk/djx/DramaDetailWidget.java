// Part of the CSJ short-drama SDK stand-in: the drama detail widget. Its fragment is a plain view naming the
// drama and episode it was created for; index and progress are kept as the caller sets them.
package com.bytedance.sdk.djx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

final class DramaDetailWidget implements IDJXWidget {
    private final DJXWidgetDramaDetailParams params;
    private final DetailFragment fragment = new DetailFragment();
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
    }

    @Override
    public void scrollToTop() {
        setCurrentDramaIndex(1);
    }

    @Override
    public void seekTo(long progress) {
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

        void render() {
            if (label == null || widget == null) {
                return;
            }
            long dramaId = widget.params == null ? 0 : widget.params.getDramaId();
            label.setText(dramaId + " #" + widget.currentIndex);
        }
    }
}
