package com.syvetor.drama.video;

/**
 * 已开始播放过的视频：题目 id 和开始播放的时间
 */
public class AlreadyResumeVideoBean {
    private final String examIdStr;
    private final long timestamp;

    /**
     * Immutable: both values are fixed at construction.
     */
    public AlreadyResumeVideoBean(String examIdStr, long timestamp) {
        this.examIdStr = examIdStr;
        this.timestamp = timestamp;
    }

    public String getExamIdStr() {
        return examIdStr;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
