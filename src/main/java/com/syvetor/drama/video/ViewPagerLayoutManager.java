/*
 * A LinearLayoutManager that pages a RecyclerView one item at a time through a PagerSnapHelper and
 * reports page changes to a ViewPagerListener. Each scroll call records its delta in mDrift. When
 * scrolling goes idle, the snapped view is found and, if it already sits on its snap point, its
 * adapter position, the scroll direction and a near-end flag are reported. onAttachedToWindow must
 * run before the scroll-state or child-attach callbacks, because it sets the mRecyclerView they
 * dereference. Attaching a child while it is the only one fires onInitComplete.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.ScreenUtils;

import unnamed.DensityUtil;
import unnamed.StringDecoder;
import unnamed.ViewPagerListener;

public class ViewPagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener, RecyclerView.RecyclerListener {

    /**
     * Snap helper that settles flings on item boundaries; its findSnapView and
     * calculateDistanceToFinalSnap drive the idle check below.
     */
    private PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();
    private ViewPagerListener mOnViewPagerListener;

    private RecyclerView mRecyclerView;
    /**
     * Holds the last dy or dx handed to a scroll call; onPageSelected receives mDrift >= 0, so a
     * zero delta counts as the forward direction.
     */
    private int mDrift;//位移，用来判断移动方向

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onScrollStateChanged(int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {//拖动停下
            View viewIdle = mPagerSnapHelper.findSnapView(this);
            if (viewIdle == null) {
                return;
            }
            int[] distances = mPagerSnapHelper.calculateDistanceToFinalSnap(this, viewIdle);
            if (distances == null) {
                return;
            }
            // Only the vertical snap distance is checked; a non-zero value means the view is not
            // yet aligned, so no page is reported for this idle state.
            if (distances[1] == 0) {//手指放开的时候滑动停止
                int position = mRecyclerView.getChildAdapterPosition(viewIdle);
                // Third argument example: with 10 items the bound is 10 - 1 - 2 = 7, so positions
                // 7, 8 and 9 report true.
                if (mOnViewPagerListener != null && position != RecyclerView.NO_POSITION) {
                    // 第三个参数：是否已到最后三项之内
                    mOnViewPagerListener.onPageSelected(mDrift >= 0, position, position >= (getItemCount() - 1 - 2));
                }
            }
        }
    }

    @Override
    public void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
        // Index 0 is extra space before the visible area and index 1 after it, so one full screen
        // height beyond the current page is laid out ahead of time.
        extraLayoutSpace[0] = 200;
        extraLayoutSpace[1] = ScreenUtils.getScreenHeight();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stores the delta before delegating so the next idle callback knows the direction.
        this.mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Kept for getChildAdapterPosition lookups in the callbacks below.
        mRecyclerView = view;
        mPagerSnapHelper.attachToRecyclerView(mRecyclerView);
        // Registers this instance for child attach and recycle events.
        view.addOnChildAttachStateChangeListener(this);
        view.setRecyclerListener(this);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        String logStr1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String logStr2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String logStr = logStr2 + holder.getAdapterPosition();
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        String logStr1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String logStr2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String logStr = logStr2 + mRecyclerView.getChildAdapterPosition(view);
        // Tied to the layout holding exactly one child at attach time, as when the first page is
        // laid out.
        if (mOnViewPagerListener != null && getChildCount() == 1) {
            mOnViewPagerListener.onInitComplete();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        String logStr1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String logStr2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String logStr = logStr2 + mRecyclerView.getChildAdapterPosition(view);
    }

    /**
     * May be null; each call site checks before invoking it.
     */
    public void setOnViewPagerListener(ViewPagerListener listener) {
        this.mOnViewPagerListener = listener;
    }
}
