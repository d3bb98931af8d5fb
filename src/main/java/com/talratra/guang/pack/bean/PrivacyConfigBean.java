package com.talratra.guang.pack.bean;

/**
 * 隐私配置项：入口分类、出口分类和内容
 */
public class PrivacyConfigBean {
    /**
     * Public fields, filled by name from the parsed config.
     */
    public String categoryIn;
    public String categoryOut;
    public String content;
}
