package com.syvetor.basis.widget.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view in the regular (normal weight) typeface. */
public class RegularTextView extends AppCompatTextView {

    public RegularTextView(Context context) {
        this(context, null);
    }

    public RegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so it replaces any typeface coming from the XML attributes, e.g. a bold
        // textStyle.
        setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
    }
}
