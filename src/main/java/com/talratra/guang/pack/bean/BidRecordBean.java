package com.talratra.guang.pack.bean;

/**
 * 一个广告位最近一次竞价的记录（BidRecordStore 以 JSON 存取）
 */
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String sourceType;
    public String sourceId;
    /**
     * The ad position this record belongs to.
     */
    public int position;
    public double ecpm;
    public String bidExtra;
    public boolean cacheHit;
    public long requestTime;
    /**
     * Not a constructor argument, so new records start as false.
     */
    public boolean isShowed;

    /**
     * No-argument constructor for reading records back from JSON.
     */
    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String sourceSessionId, String sourceType, String sourceId, int position,
                         double ecpm, String bidExtra, boolean cacheHit, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.sourceType = sourceType;
        this.sourceId = sourceId;
        this.position = position;
        this.ecpm = ecpm;
        this.bidExtra = bidExtra;
        this.cacheHit = cacheHit;
        this.requestTime = requestTime;
    }
}
