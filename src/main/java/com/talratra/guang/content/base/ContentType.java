package com.talratra.guang.content.base;

/**
 * 内容项来源类型
 */
public enum ContentType {
    UNKNOWN,
    INFO_BAIDU
}
