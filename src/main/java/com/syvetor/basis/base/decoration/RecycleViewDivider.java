package com.syvetor.basis.base.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A coloured divider line of a given thickness between a linear list's items, optionally inset at both ends. */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int thickness;
    private final int insetStart;
    private final int insetEnd;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecycleViewDivider(Context context, int orientation, int thickness, int color) {
        this(context, orientation, thickness, 0, 0, color);
    }

    public RecycleViewDivider(Context context, int orientation, int thickness, int insetStart, int insetEnd, int color) {
        this.orientation = orientation;
        this.thickness = thickness;
        this.insetStart = insetStart;
        this.insetEnd = insetEnd;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Any value other than VERTICAL is drawn as a horizontal list.
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Space goes below every item, the last included.
            outRect.set(0, 0, 0, thickness);
        } else {
            outRect.set(0, 0, thickness, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the attached children are drawn. Items scrolled out of view get no line.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // With a child bottom of 200, a bottom margin of 8 and a thickness of 2, the line
                // covers 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                // Each inset shrinks the line from the padded edge, at the start and at the end.
                c.drawRect(parent.getPaddingLeft() + insetStart, top, parent.getWidth() - parent.getPaddingRight() - insetEnd, top + thickness, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop() + insetStart, left + thickness, parent.getHeight() - parent.getPaddingBottom() - insetEnd, paint);
            }
        }
    }
}
