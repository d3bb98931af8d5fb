package com.talratra.guang.content.baidu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickableItem;
import unnamed.ContentInfo2;
import unnamed.ValueHolder2;

/**
 * 百度资讯列表：内容条目用 ContentBaiduInfoItemBaiduView，插入的广告位用 ContentBaiduInfoItemXmView
 */
public final class ContentBaiduInfoAdapter extends BaseAdapter {
    private static final int TYPE_INFO = 0;
    private static final int TYPE_AD = 1;

    private final List<ContentInfo2> mData = new ArrayList<>();
    private ContentBaiduInfoItemXmView.ItemRemovedListener mListener;

    /**
     * Copies the list, treating null as empty. Callers must call notifyDataSetChanged to redraw.
     */
    public void setData(List<ContentInfo2> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
    }

    public void setListener(ContentBaiduInfoItemXmView.ItemRemovedListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public ContentInfo2 getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when items are added or removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values getItemViewType returns, so that views are recycled only
        // within their own type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position) instanceof ValueHolder2 ? TYPE_AD : TYPE_INFO;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentInfo2 item = getItem(position);
        if (item instanceof ValueHolder2) {
            // Reuses the recycled view only when it is the ad view; otherwise a new one is built.
            ContentBaiduInfoItemXmView view = convertView instanceof ContentBaiduInfoItemXmView
                    ? (ContentBaiduInfoItemXmView) convertView : new ContentBaiduInfoItemXmView(parent.getContext());
            // Set on every bind so that a recycled view picks up the current listener.
            view.setListener(mListener);
            view.showAd((ValueHolder2) item);
            return view;
        }
        // Non-ad items get the info view. It is bound only when the item is a ClickableItem.
        ContentBaiduInfoItemBaiduView view = convertView instanceof ContentBaiduInfoItemBaiduView
                ? (ContentBaiduInfoItemBaiduView) convertView : new ContentBaiduInfoItemBaiduView(parent.getContext());
        if (item instanceof ClickableItem) {
            view.bind((ClickableItem) item);
        }
        return view;
    }
}
