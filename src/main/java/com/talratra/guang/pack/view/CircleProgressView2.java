package com.talratra.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开屏关闭按钮外的圆环进度（0..1），随动画走完
 */
public class CircleProgressView2 extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float process;
    private ValueAnimator animator;

    public CircleProgressView2(Context context) {
        this(context, null);
    }

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProcessColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProcessWidth(int width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * Expected in 0..1. A value of 1 draws the full ring, and 0.25 sweeps 90 degrees.
     */
    public void updateProcess(float process) {
        this.process = process;
        invalidate();
    }

    /** 驱动进度的动画：视图离开窗口时取消 */
    public void setAnimator(ValueAnimator animator) {
        // This view only cancels the animator on detach; starting it is up to the caller.
        this.animator = animator;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // Cancelled so the animator stops updating a view that has left the window.
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by half the stroke so the arc is not clipped at the edges.
        float inset = paint.getStrokeWidth() / 2;
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Starts at -90 degrees, which is the top, and sweeps clockwise.
        canvas.drawArc(rect, -90, 360 * process, false, paint);
    }
}
