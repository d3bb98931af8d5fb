package com.talratra.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 广告视频的展示方式（ImageBannerRender.setVideoMode），默认 0
 */
@Retention(RetentionPolicy.SOURCE)
public @interface VideoMode {
}
