package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 广告卡片外圈的跑马灯边框：style 2 为单色渐变（setColors），style 3 为内外两圈多色（setMultiColors）
 */
public class AdMarqueeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int style;
    private int[] colors;
    private int[] borderColors;

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 4dp, scaled by screen density.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        // Cleared so a style-3 inner ring left from an earlier setMultiColors is not drawn.
        this.borderColors = null;
        invalidate();
    }

    public void setMultiColors(int[] colors, int[] borderColors) {
        this.colors = colors;
        this.borderColors = borderColors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // LinearGradient needs at least two colors, so with fewer nothing is drawn.
        if (colors == null || colors.length < 2) {
            return;
        }
        // Inset by half the stroke so the whole stroke lies inside the view. For example, 4dp at
        // density 2 is 8px, giving a 4px inset.
        float inset = paint.getStrokeWidth() / 2;
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setShader(new LinearGradient(0, 0, getWidth(), getHeight(), colors, null, Shader.TileMode.CLAMP));
        canvas.drawRect(rect, paint);
        if (style == 3 && borderColors != null && borderColors.length >= 2) {
            // The inner ring moves in by one stroke width so it sits against the outer ring. Its
            // gradient runs along the other diagonal.
            rect.inset(paint.getStrokeWidth(), paint.getStrokeWidth());
            paint.setShader(new LinearGradient(getWidth(), 0, 0, getHeight(), borderColors, null, Shader.TileMode.CLAMP));
            canvas.drawRect(rect, paint);
        }
    }
}
