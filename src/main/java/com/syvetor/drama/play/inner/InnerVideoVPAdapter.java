package com.syvetor.drama.play.inner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvetor.drama.R;

import java.util.List;

import unnamed.EpisodeItem;

/** The pages of the in-house player: one per episode, showing its cover, with a container the player is put into. */
public class InnerVideoVPAdapter extends RecyclerView.Adapter<InnerVideoVPAdapter.ViewHolder> {

    /**
     * The list is held as given, not copied. Changes to it need an adapter notify.
     */
    private final List<EpisodeItem> videoList;

    public InnerVideoVPAdapter(List<EpisodeItem> videoList) {
        this.videoList = videoList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gz_inner_video_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EpisodeItem item = videoList.get(position);
        // This is the position at bind time. After inserts or moves it no longer matches until the
        // page is bound again.
        holder.position = position;
        // The cover is shown until a player is placed in playerContainer.
        Glide.with(holder.cover).load(item.coverUrl).into(holder.cover);
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public int position;
        public final FrameLayout playerContainer;
        public final ImageView cover;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            playerContainer = itemView.findViewById(R.id.player_container);
            cover = itemView.findViewById(R.id.iv_cover);
            // The holder is stored as the view's tag, so code holding only the page view can reach
            // its playerContainer and cover.
            itemView.setTag(this);
        }
    }
}
