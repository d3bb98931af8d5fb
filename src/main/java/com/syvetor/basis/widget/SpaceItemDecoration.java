package com.syvetor.basis.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Spaces a linear list: a leading space before the first item, a space between items, a trailing space after the last. */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int start;
    private final int space;
    private final int end;

    public SpaceItemDecoration(int start, int space, int end) {
        this.start = start;
        this.space = space;
        this.end = end;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        boolean vertical = parent.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.VERTICAL;
        // Only non-first items get nothing before them, so the gap between two items is just
        // space.
        int before = position == 0 ? start : 0;
        // e.g. 3 items, start 16, space 8, end 16: offsets are 16/8, 0/8 and 0/16; a single item
        // gets start and end.
        int after = position == count - 1 ? end : space;
        if (vertical) {
            // Only a vertical LinearLayoutManager gets top/bottom offsets; any other layout gets
            // left/right.
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }
}
