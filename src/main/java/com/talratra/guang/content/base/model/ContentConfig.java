/*
 * Serializable configuration for one content placement. It holds source, platform, audience, ad
 * position and channel identifiers, plus ad unit ids that fastjson maps from differently named
 * JSON keys. getChannelId turns the first entry of channelIds into an int, falling back to 1090.
 * getSessionId lazily creates an id through ReportHelper and keeps returning it until setSessionId
 * replaces it.
 */
package com.talratra.guang.content.base.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

import unnamed.ReportHelper;
import unnamed.StringDecoder;

public class ContentConfig implements Serializable {
    public String sourceId; //数据来源ID
    public String platform; //广告平台
    public String promoteId;

    public String audienceId; //人群包ID
    public String stgId;
    public String adPosId; //广告位ID
    /**
     * Only the first element is ever read, by getChannelId. Later entries are ignored.
     */
    public List<String> channelIds; //媒体渠道ID

    public String prdId;
    public String contentPosId; //内容板位ID
    public String contentPosName; //板位名称


    public String type;
    public String style;


    //穿山甲广告位
    @JSONField(name = "baseBannerAdvertisingId")
    public String csjAdCodeBannerId; //banner广告
    /**
     * In this block each field is read and written by fastjson under the annotated JSON key rather
     * than under its Java name.
     */
    @JSONField(name = "feedAdvertisingIdBeforeChapters")
    public String csjAdCodePreId; //章节前信息流
    @JSONField(name = "feedAdvertisingIdBetweenChapters")
    public String csjAdCodeMidId; //章节间信息流
    @JSONField(name = "homeScreenInsertAdvertisingId")
    public String csjAdCodeInsertId; //插屏广告
    @JSONField(name = "incentiveAdvertisingId")
    public String csjAdCodeExciteId; //激励广告


    /**
     * Example: ["2001", "3"] gives 2001. A null or empty list, an empty first item, or a first
     * item such as "abc" gives 1090.
     */
    public int getChannelId() {
        long start = System.currentTimeMillis();
        int channelId = 1090;
        if (channelIds == null || channelIds.isEmpty()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716185306479L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1090;
        }

        String item = channelIds.get(0);
        if (TextUtils.isEmpty(item)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716185306479L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1090;
        }

        // If parsing fails, channelId stays at its initial 1090. This covers non-digits,
        // surrounding spaces and values outside int range such as "99999999999", since every
        // Exception is swallowed.
        try {
            channelId = Integer.parseInt(item);
        } catch (Exception ignored) {
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185306479L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelId;
    }

    /**
     * Cached session id, filled on the first getSessionId call when nothing has been set.
     */
    private String mSessionId;

    public String getSessionId() {
        long start = System.currentTimeMillis();
        // An empty string counts as missing as well as null, so after setSessionId("") the next
        // call builds a fresh id and caches it.
        if (TextUtils.isEmpty(mSessionId)) {
            mSessionId = ReportHelper.buildUniqueId();
        }
        String sessionId = mSessionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185306479L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        long start = System.currentTimeMillis();
        // Any value is accepted, including null or empty. Either of those makes the next
        // getSessionId generate a new id.
        this.mSessionId = sessionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185306479L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
