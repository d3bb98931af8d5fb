// Part of the CSJ content SDK stand-in: a widget whose fragment is an empty plain view (no content server is
// reachable); the page index is kept as set and reported to the draw listener, if any.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

final class ContentWidget implements IDPWidget {
    private final IDPDrawListener listener;
    private final Fragment fragment = new ContentFragment();
    private int page;

    ContentWidget(IDPDrawListener listener) {
        this.listener = listener;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void setCurrentPage(int page) {
        if (page < 0) {
            return;
        }
        this.page = page;
        if (listener != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("index", page);
            listener.onDPPageChange(page, map);
        }
    }

    public static final class ContentFragment extends Fragment {
        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }
    }
}
