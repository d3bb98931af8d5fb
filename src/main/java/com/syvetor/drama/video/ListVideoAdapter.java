/*
 * Shows a list of VideoShowBean items in a RecyclerView, one full page per item. Items of type 2
 * or 3 get a blank full-size page, and all others get a view inflated from drama_item_video.
 * Binding and the attach, detach and recycle events are passed on to the TikTokBaseViewHolder each
 * holder is cast to, so every holder made here must extend that class. The constructor copies ad
 * and layout settings from a VideoInitBean, and answerBottom is applied to each new video holder.
 * setData replaces the whole list and reports the change as range notifications; the answer
 * listener and the canAnswer flag are reached through getters on the adapter, which onBind
 * receives.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

public class ListVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the view type codes returned by getItemViewType and checked in onCreateViewHolder;
     * any value other than VIEW_TYPE_INFO_AD gets a video page.
     */
    public static final int VIEW_TYPE_VIDEO = 1;
    public static final int VIEW_TYPE_INFO_AD = 2;


    private final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * This list is public and changed in place by setData. Code that edits it directly must make
     * its own notify calls, or RecyclerView's item count and positions fall out of step with it.
     */
    public final List<VideoShowBean> videoList = new ArrayList<>();

    private int adDrawId1;
    private int adDrawId2;
    //广告开始位置
    private int adDrawStart;
    //广告间隔
    private int adDrawInterval;
    private int answerBottom;
    /**
     * Starts as true and changes only through setCanAnswer.
     */
    private boolean canAnswer = true;

    private AnswerClickListener onAnswerClickListener;

    /**
     * With a null videoBean every copied setting stays 0, so answerBottom 0 leaves the video
     * layout's own bottom position.
     */
    public ListVideoAdapter(Context context, VideoInitBean videoBean) {
        if (videoBean != null) {
            adDrawId1 = videoBean.getAdDrawId1();
            adDrawId2 = videoBean.getAdDrawId2();
            adDrawStart = videoBean.getAdDrawStart();
            adDrawInterval = videoBean.getAdDrawInterval();
            answerBottom = videoBean.getAnswerBottom();
        }
    }

    /**
     * A position past the end is clamped to the item count, so 12 with 10 items becomes 10; the
     * method then returns false and leaves the list as it is.
     */
    public boolean addInfoAdToList(int position, int ordinal, int questionAnswerFlag) {
        if (position > getItemCount())
            position = getItemCount();

        return false;

    }

    /**
     * Returns false for any arguments; setData calls it with (1, 1) after the first fill of an
     * empty list.
     */
    public boolean checkAndAddInfoAd(int pos, int answerCheckType) {
        return false;
    }

    private void checkAddAdDraw(int pos) {

    }

    /**
     * Hands the answered position on to checkAddAdDraw.
     */
    public void answerCorrect(int pos) {
        checkAddAdDraw(pos);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int itemType) {
        if (itemType == VIEW_TYPE_INFO_AD) {
            // 信息流广告类型只给一个空白页（列表里没有要放进去的广告）
            View page = new View(viewGroup.getContext());
            // MATCH_PARENT in both directions makes the blank page fill the whole list page, just
            // as a video item does.
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The onBind here is empty, so an ad item draws nothing but still gets the base
            // holder's attach, detach and recycle callbacks.
            return new TikTokBaseViewHolder(page) {
                @Override
                public void onBind(ListVideoAdapter adapter, VideoShowBean item) {
                }
            };
        } else {
            // The view is inflated with the parent for its layout params but not attached, because
            // RecyclerView attaches item views itself.
            VideoViewHolder holder = new VideoViewHolder(
                    LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.drama_item_video,
                            viewGroup,
                            false));
            if (answerBottom != 0) {
                holder.setAnswerLayoutBottom(answerBottom);
            }
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only returns TikTokBaseViewHolder subclasses.
        TikTokBaseViewHolder baseViewHolder = (TikTokBaseViewHolder) holder;
        baseViewHolder.onBind(this, videoList.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        int videoType = videoList.get(position).getType();
        // 类型 2、3 按信息流广告展示
        if (videoType != 2 && videoType != 3) {
            return VIEW_TYPE_VIDEO;
        } else {
            return VIEW_TYPE_INFO_AD;
        }
    }

    @Override
    public int getItemCount() {
        return videoList == null ? 0 : videoList.size();
    }

    public void setData(@NonNull List<VideoShowBean> videos) {
        // The old size has to be read before clear, because the removal notification needs the old
        // count.
        int oldSize = videoList.size();
        videoList.clear();
        videoList.addAll(videos);
        // On the first fill only an insert is reported. Otherwise, 10 old and 8 new items give a
        // remove of (0, 10) and then an insert of (0, 8), so RecyclerView rebuilds every page.
        if (oldSize == 0) {
            notifyItemRangeInserted(0, videos.size());
            checkAndAddInfoAd(1, 1);
        } else {
            notifyItemRangeRemoved(0, oldSize);
            notifyItemRangeInserted(0, videos.size());
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // The super call runs first, and then the holder's own hook; the same order is used for
        // detach and recycle.
        super.onViewAttachedToWindow(holder);
        ((TikTokBaseViewHolder) holder).onAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ((TikTokBaseViewHolder) holder).onDetachedFromWindow();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((TikTokBaseViewHolder) holder).onRecycled();
    }

    public void onDestroy() {

    }

    public AnswerClickListener getAnswerClickListener() {
        return onAnswerClickListener;
    }

    public void setAnswerClickListener(AnswerClickListener answerClickListener) {
        this.onAnswerClickListener = answerClickListener;
    }

    public boolean getCanAnswer() {
        return this.canAnswer;
    }

    public void setCanAnswer(boolean canAnswer) {
        this.canAnswer = canAnswer;
    }

    /**
     * The listener is stored by setAnswerClickListener and is null until it is set.
     */
    public interface AnswerClickListener {
        void onAnswer(VideoShowBean videoShowBean, boolean isCopyRight, boolean isChoice, boolean isJustWatch);
    }
}
