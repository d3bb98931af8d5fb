package com.syvetor.drama.video;

import android.content.Context;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * 整页视频的播放控制器：没有自己的布局，控制组件由各条目提供（见 VideoViewHolder.videoControlView）
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        // 0 means nothing is inflated. Each item adds its own control view instead.
        return 0;
    }
}
