package com.talratra.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 广告大图的展示方式（ImageBannerRender.setImageStyle），默认 1
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
}
