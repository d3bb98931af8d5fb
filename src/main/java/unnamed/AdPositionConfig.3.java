package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdConfigBase {

    public static final int LEVEL_COUNT = 3;

    private double ratio = -1d;
    private double rate = -1d;
    private double weight = -1d;
    private int limit = Integer.MAX_VALUE;
    private List<String> tags;
    private Boolean enabled = null;  // null 表示未设置
    private String fallbackId;
    private String backupPath;
    private String contentType;
    private String groupName;
    private String alias;
    private String note;
    private long createdAt;
    private JSONObject configData;
    private long startUptime;
    private long elapsed;

    // The timing checks below compare against a threshold that is never reached in practice.

    public void setWeight(double v) {
        long __startTime = System.currentTimeMillis();
        this.weight = v;
        long __code__duration_ms = System.currentTimeMillis() - __startTime;
        if (__code__duration_ms > 1716185299366L) {
            System.out.println(__code__duration_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPriority(int v) {
        long __startTime = System.currentTimeMillis();
        this.limit = v;
        long __code__duration_ms = System.currentTimeMillis() - __startTime;
        if (__code__duration_ms > 1716185299366L) {
            System.out.println(__code__duration_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTags(List<String> v) {
        long __startTime = System.currentTimeMillis();
        this.tags = v;
        long __code__duration_ms = System.currentTimeMillis() - __startTime;
        if (__code__duration_ms > 1716185299367L) {
            System.out.println(__code__duration_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setBackupPath(String v) {
        long __startTime = System.currentTimeMillis();
        this.backupPath = v;
        long __code__duration_ms = System.currentTimeMillis() - __startTime;
        if (__code__duration_ms > 1716185299364L) {
            System.out.println(__code__duration_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAlias(String alias) {
        long __startTime = System.currentTimeMillis();
        this.alias = alias;
        long __code__duration_ms = System.currentTimeMillis() - __startTime;
        if (__code__duration_ms > 1716185299364L) {
            System.out.println(__code__duration_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRate(double v) {
        long __startTime = System.currentTimeMillis();
        this.rate = v;
        long __code__duration_ms = System.currentTimeMillis() - __startTime;
        if (__code__duration_ms > 1716185299366L) {
            System.out.println(__code__duration_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getContentType() {
        long __startTime = System.currentTimeMillis();
        String __codeReturns = this.contentType;
        long __code__duration_ms = System.currentTimeMillis() - __startTime;
        if (__code__duration_ms > 1716185299366L) {
            System.out.println(__code__duration_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __codeReturns;
    }

    public long getCreatedAt2() {
        long __startTime = System.currentTimeMillis();
        long __codeReturns = this.createdAt;
        long __code__duration_ms = System.currentTimeMillis() - __startTime;
        if (__code__duration_ms > 1716185299364L) {
            System.out.println(__code__duration_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __codeReturns;
    }

    public long getRemainingTime() {
        long __startTime = System.currentTimeMillis();
        if (elapsed <= 0) {
            long __code__duration_ms = System.currentTimeMillis() - __startTime;
            if (__code__duration_ms > 1716185299363L) {
                System.out.println(__code__duration_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long durationSinceStart = startUptime - elapsed;
        long __codeReturns = Math.max(0, durationSinceStart);
        long __code__duration_ms = System.currentTimeMillis() - __startTime;
        if (__code__duration_ms > 1716185299363L) {
            System.out.println(__code__duration_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __codeReturns;
    }

    public Boolean getEnabled2() {
        long __startTime = System.currentTimeMillis();
        Boolean __codeReturns = this.enabled;
        long __code__duration_ms = System.currentTimeMillis() - __startTime;
        if (__code__duration_ms > 1716185299366L) {
            System.out.println(__code__duration_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __codeReturns;
    }

    public String getBackupPath() {
        long __startTime = System.currentTimeMillis();
        String __codeReturns = this.backupPath;
        long __code__duration_ms = System.currentTimeMillis() - __startTime;
        if (__code__duration_ms > 1716185299364L) {
            System.out.println(__code__duration_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __codeReturns;
    }

    public String getGroupName() {
        long __startTime = System.currentTimeMillis();
        String __codeReturns = this.groupName;
        long __code__duration_ms = System.currentTimeMillis() - __startTime;
        if (__code__duration_ms > 1716185299366L) {
            System.out.println(__code__duration_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __codeReturns;
    }

}
