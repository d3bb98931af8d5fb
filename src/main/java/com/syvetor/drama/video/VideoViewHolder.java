package com.syvetor.drama.video;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.drama.R;

import java.util.List;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * 视频条目：播放器容器、播放控制组件和答题选项
 */
public class VideoViewHolder extends TikTokBaseViewHolder {

    public final FrameLayout mPlayerContainer;
    public final ControlView videoControlView;
    private final LinearLayout answerLayout;
    private final View fingerView;

    public VideoViewHolder(@NonNull View itemView) {
        super(itemView);
        mPlayerContainer = itemView.findViewById(R.id.player_container);
        answerLayout = itemView.findViewById(R.id.answer_layout);
        fingerView = itemView.findViewById(R.id.answer_finger);
        // Each holder has its own cover over its player. TikTokController has no layout of its
        // own.
        videoControlView = new ControlView(itemView.getContext());
        mPlayerContainer.addView(videoControlView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onBind(ListVideoAdapter adapter, VideoShowBean item) {
        // Clears the previous item's options. With no answers, the layout stays empty.
        answerLayout.removeAllViews();
        List<VideoShowBean.AnswerVo> answers = item.getAnswerVos();
        if (answers == null) {
            return;
        }
        for (VideoShowBean.AnswerVo answer : answers) {
            TextView option = new TextView(itemView.getContext());
            option.setText(answer.getContent());
            // Mirrors the bean at bind time only. Later bean changes show up after the next bind.
            option.setSelected(answer.isSelected());
            option.setOnClickListener(v -> {
                ListVideoAdapter.AnswerClickListener listener = adapter.getAnswerClickListener();
                // The listener is read at tap time, so it can be set after binding. Once the item
                // is answered, taps are ignored.
                if (listener != null && !item.isAlreadyAnswer()) {
                    listener.onAnswer(item, adapter.getCanAnswer(), isShowFinger(), false);
                }
            });
            answerLayout.addView(option);
        }
    }

    public void setAnswerLayoutBottom(int bottom) {
        // Assumes answerLayout's parent gives margin layout params. Any other type throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) answerLayout.getLayoutParams();
        params.bottomMargin = bottom;
        answerLayout.setLayoutParams(params);
    }

    public boolean isShowFinger() {
        return fingerView.getVisibility() == View.VISIBLE;
    }

    public void showGuideAnswer() {
        fingerView.setVisibility(View.VISIBLE);
    }

    public void hideGuideAnswer() {
        fingerView.setVisibility(View.GONE);
    }

    /**
     * Clears the views' selected state only. The beans' selected flags stay as they are.
     */
    public void resetAnswer() {
        for (int i = 0; i < answerLayout.getChildCount(); i++) {
            answerLayout.getChildAt(i).setSelected(false);
        }
        hideGuideAnswer();
    }

    /**
     * Only a page change hides the guide. Pausing in place keeps it.
     */
    public void onPause(boolean isPageChange) {
        if (isPageChange) {
            hideGuideAnswer();
        }
    }

    public void onResume(boolean isPageChange) {
        // Brings the cover back until onPlayStateChanged reports playing again.
        videoControlView.setVisibility(View.VISIBLE);
    }

    /**
     * 播放控制组件：视频开始播放前盖住播放器，播放后隐藏
     */
    public static final class ControlView extends FrameLayout implements IControlComponent {
        /**
         * Compared with the play state the controller reports. Every other state shows the cover.
         */
        private static final int STATE_PLAYING = 3;

        public ControlView(@NonNull Context context) {
            super(context);
        }

        @Override
        public void attach(@NonNull ControlWrapper controlWrapper) {
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void onVisibilityChanged(boolean isVisible, Animation anim) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
            setVisibility(playState == STATE_PLAYING ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void setProgress(int duration, int position) {
        }

        @Override
        public void onLockStateChanged(boolean isLocked) {
        }
    }
}
