package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Hosts the feed ads a web page asks for: each ad's container is laid over the page at the place and
 * width the page gives, above it (overlay) or in its flow.
 */
public class FeedAdContainerView extends FrameLayout {

    /**
     * Weak keys, so this map alone does not keep a removed container alive.
     */
    private final Map<ViewGroup, Integer> adWidths = new WeakHashMap<>();

    public FeedAdContainerView(Context context) {
        super(context);
    }

    public FeedAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds an ad's container, the given width wide. */
    public void attachAdContainer(int width, ViewGroup container) {
        // Taken from its old parent first, since addView throws for a view that already has one.
        if (container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        adWidths.put(container, width);
        addView(container, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
    }

    /** Moves an ad's container to a window position; a full-screen ad fills the view. */
    public void setAdPosition(ViewGroup container, int x, int y, boolean overlay, boolean fullScreen) {
        // Containers not attached here are ignored.
        if (container.getParent() != this) {
            return;
        }
        int[] location = new int[2];
        getLocationInWindow(location);
        LayoutParams params = (LayoutParams) container.getLayoutParams();
        if (fullScreen) {
            params.width = LayoutParams.MATCH_PARENT;
            params.height = LayoutParams.MATCH_PARENT;
            params.leftMargin = 0;
            params.topMargin = 0;
        } else {
            // Restores the attached width after a full-screen placement set it to MATCH_PARENT.
            Integer width = adWidths.get(container);
            if (width != null) {
                params.width = width;
            }
            params.height = LayoutParams.WRAP_CONTENT;
            // x and y are window coordinates, made relative to this view; e.g. with this view at y
            // 200, an ad at y 500 gets a topMargin of 300.
            params.leftMargin = x - location[0];
            params.topMargin = y - location[1];
        }
        container.setLayoutParams(params);
        if (overlay) {
            // Draws it above this view's other children.
            container.bringToFront();
        }
        // Undoes the hiding done by resetAdContainer.
        container.setVisibility(VISIBLE);
    }

    /** Takes an ad's container off the page until it is placed again. */
    public void resetAdContainer(ViewGroup container, boolean overlay) {
        if (container != null && container.getParent() == this) {
            // INVISIBLE keeps its space in layout; GONE gives it up.
            container.setVisibility(overlay ? GONE : INVISIBLE);
        }
    }
}
