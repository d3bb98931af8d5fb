/*
 * Renders an ad row for a ValueHolder2 item and keeps one AdItemView per item, so showing the same
 * item again reuses the view built the first time. showAd looks up or creates that AdItemView,
 * hides every other visible child of this layout, and refreshes it. setListener stores the removal
 * callback that is passed to each AdItemView created afterwards. release frees every cached
 * AdItemView and drops the listener.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdItemView;
import unnamed.ContentInfo2;
import unnamed.StringDecoder;
import unnamed.ValueHolder2;

public final class ContentBaiduInfoItemXmView extends RelativeLayout {

    /**
     * Cache keyed by item using the items' equals and hashCode; release empties it and sets it to
     * null.
     */
    private Map<ContentInfo2, AdItemView> itemViews = new HashMap<>();
    private ItemRemovedListener listener;

    public ContentBaiduInfoItemXmView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null item leaves the row unchanged.
     */
    public void showAd(ValueHolder2 item) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (item == null) {
            final long currentTimeMillis1 = System.currentTimeMillis();
            final long l = currentTimeMillis1 - currentTimeMillis;
            if (l > 1716185298835L) {
                System.out.println(l + StringDecoder.decode(
                        new byte[]{}, new byte[]{

                                        }
                ));
            }
            return;
        }
        AdItemView adView = itemViews.get(item);
        if (adView == null) {
            // A new AdItemView gets this layout and the listener current at creation; a listener
            // set later does not reach views that are already cached.
            adView = new AdItemView(ContentBaiduInfoItemXmView.this, item);
            adView.setListener(listener);
            itemViews.put(item, adView);
        }
        final View view = adView.getItemView();
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View childAt = getChildAt(i);
            // Every child other than this item's view that is not already invisible is set to
            // INVISIBLE; the item view's own visibility is left to AdItemView.
            if (!(view == childAt || childAt == null || childAt.getVisibility() == View.INVISIBLE)) {
                childAt.setVisibility(View.INVISIBLE);
            }
        }
        adView.refresh();
        final long currentTimeMillis2 = System.currentTimeMillis();
        final long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1716185298835L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{}, new byte[]{

                                    }
            ));
        }
    }

    /**
     * 监听广告item移除
     */
    public void setListener(ItemRemovedListener listener) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.listener = listener;
        final long currentTimeMillis1 = System.currentTimeMillis();
        final long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1716185298835L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{}, new byte[]{

                                    }
            ));
        }
    }

    public void release() {
        final long currentTimeMillis = System.currentTimeMillis();
        if (itemViews != null) {
            // Each cached view is released before the map is cleared and dropped, so none is left
            // holding ad resources.
            for (ContentInfo2 item : itemViews.keySet()) {
                final AdItemView adItemView = itemViews.get(item);
                if (adItemView != null) {
                    adItemView.release();
                }
            }
            itemViews.clear();
            itemViews = null;
        }
        listener = null;
        final long currentTimeMillis1 = System.currentTimeMillis();
        final long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1716185298835L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{}, new byte[]{

                                    }
            ));
        }
    }

    /**
     * Callback that an ad view uses to ask for its item to be taken out of the list; the
     * fragment's implementation removes only ValueHolder2 items and then rebinds its adapter.
     */
    public interface ItemRemovedListener {
        void onItemRemoved(ContentInfo2 item);
    }
}
