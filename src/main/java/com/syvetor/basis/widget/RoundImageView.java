package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The rounded-corner image view of the basis layouts: the ad pack's RoundImageView. */
public class RoundImageView extends com.talratra.guang.pack.view.RoundImageView {

    /**
     * Adds no behaviour; layouts that name this class get the pack's view.
     */
    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
