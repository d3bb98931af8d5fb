/*
 * A FlowLayout of search-history chips that keeps tag strings in tags and matching TagTextView
 * children in tagViews, newest first. setTags replaces the data at once and rebuilds every chip in
 * a posted task. addTag rejects blank and duplicate entries, caps the list at ten by dropping the
 * last entry, and mirrors each change in posted UI tasks that run in the order they were posted.
 * Both lists are copy-on-write, so the for-each in addTag walks a snapshot. The click listener is
 * read when a chip is created, so set it before tags are added or rebuilt.
 */
package com.syvetor.drama.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.DimenUtil;
import unnamed.StringDecoder;

public class SearchFlowLayout extends FlowLayout {

    /**
     * Index 0 is the newest search; tagViews and the child views follow the same order once posted
     * tasks have run.
     */
    private List<String> tags = new CopyOnWriteArrayList<>();
    private List<TagTextView> tagViews = new CopyOnWriteArrayList<>();
    private OnTagClickListener onTagClickListener;

    public SearchFlowLayout(Context context) {
        super(context);

    }

    public SearchFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void addTagView(String tag) {
        TagTextView tagTextView = new TagTextView(getContext(), tag, getOnTagClickListener());
        // Inserts at index 0 in both tagViews and the view group, so chip order keeps matching
        // tags.
        tagViews.add(0, tagTextView);
        addView(tagTextView, 0);
    }

    private void refreshTagViews() {
        // Both the view list and the children are cleared so the rebuild starts empty and no stale
        // chip stays in tagViews.
        tagViews.clear();
        removeAllViews();

        int count = tags.size();
        for (int i = 0; i < count; i++) {
            String tag = tags.get(i);
            TagTextView tagTextView = new TagTextView(getContext(), tag, getOnTagClickListener());
            tagViews.add(tagTextView);
            addView(tagTextView);
        }
    }

    private void removeTagView(TagTextView textView) {
        removeView(textView);
    }

    public OnTagClickListener getOnTagClickListener() {
        return onTagClickListener;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        if (tags == null) {
            return;
        }


        // 持有新数据
        this.tags.clear();
        // Copies the elements, so later changes to the caller's list are not seen here.
        this.tags.addAll(tags);

        // 移除所有原有数据并重新添加进去
        post(() -> {
            // Reads tags when the posted task runs, so chips reflect the data at that moment
            // rather than at posting time.
            refreshTagViews();
        });
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    /**
     * 添加搜索记录
     *
     * @param newTag 搜索记录
     * @return 是否成功添加
     */
    public boolean addTag(String newTag) {
        if (TextUtils.isEmpty(newTag)) {
            return false;
        }

        // Catches strings made only of whitespace, which isEmpty lets through.
        if (newTag.trim().length() == 0) {
            return false;
        }

        // 筛选掉重复的
        for (String tag : tags) {
            // Exact, case-sensitive match; "Abc" and "abc" are both kept.
            if (newTag.equals(tag)) {

                // 数据已经存在，不需要重复添加.
                return false;
            }
        }

        // 最多存10条.
        int count = tags.size();
        // Example: with 10 tags, index 9 is removed and the new tag is inserted at 0, so the size
        // stays 10.
        if (count >= 10) {
            tags.remove(count - 1);

            // UI同样同步添加和删除
            post(() -> {
                // Drops the last chip from both tagViews and the layout, matching the string
                // removed from tags above.
                TagTextView tagTextView = tagViews.remove(tagViews.size() - 1);
                if (tagTextView != null) {
                    // 移除存在的
                    removeTagView(tagTextView);
                }
            });
        }
        // The data changes now; the matching chip is added in the task posted below, after any
        // removal posted above.
        tags.add(0, newTag);

        // 加入到最顶部
        post(() -> {
            addTagView(newTag);
        });

        return true;
    }

    public interface OnTagClickListener {
        void onTagClick(String flowLayoutTag);
    }

    /**
     * A chip whose styling is set in code; the constructors without a tag give a styled chip with
     * no text and no click handling.
     */
    public static class TagTextView extends androidx.appcompat.widget.AppCompatTextView {


        public TagTextView(@NonNull Context context) {
            super(context);
            bind(null, null);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            bind(null, null);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            bind(null, null);
        }


        public TagTextView(@NonNull Context context, String flowLayoutTag, OnTagClickListener onTagClickListener) {
            super(context);
            bind(flowLayoutTag, onTagClickListener);
        }

        private void applyStyle() {
            setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // 14sp centred text with 8 dp horizontal and 4 dp vertical padding on a rounded white
            // background.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            setGravity(Gravity.CENTER);
            setPadding(DimenUtil.dpToPx(R.dimen.gz_dp_8), DimenUtil.dpToPx(R.dimen.gz_dp_4),
                    DimenUtil.dpToPx(R.dimen.gz_dp_8), DimenUtil.dpToPx(R.dimen.gz_dp_4));
            setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.drama_corner_14_solid_ffffff));
        }

        private void bind(String tag, OnTagClickListener onTagClickListener) {
            applyStyle();
            // Chips built with a null listener get no click handling at all.
            if (onTagClickListener != null) {
                setOnClickListener((v) -> {
                    // Passes this chip's own tag string, captured when the chip was bound.
                    onTagClickListener.onTagClick(tag);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            // A null tag leaves whatever text the view already has.
            if (tag != null) {
                setText(tag);
            }
        }
    }
}
