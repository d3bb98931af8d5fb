package com.syvetor.drama.video;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 视频列表条目基类
 */
public abstract class TikTokBaseViewHolder extends RecyclerView.ViewHolder {

    public TikTokBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Holders are reused for other items, so this must reset every view it touches.
     */
    public abstract void onBind(ListVideoAdapter adapter, VideoShowBean item);

    /**
     * Hooks with empty defaults. Subclasses override only the ones they need.
     */
    public void onAttachedToWindow() {
    }

    public void onDetachedFromWindow() {
    }

    public void onRecycled() {
    }
}
