package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdConfigBase {
    public static final int MODE_BATCH = 2;
    public static final int MODE_STREAM = 4;
    public static final String KEY_ECPM_LIMIT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public double getEffectiveValue() {
        long startTime = System.currentTimeMillis();
        double baseValue = getBaseValue();
        // Falls back to the ratio when no base value is set
        if (baseValue == 0.0) {
            double ratio = getRatio();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299364L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ratio;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299364L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return baseValue;
    }
    public static final int NO_VALUE = -1;
    public static final int DEFAULT_RATE = 0;
    public static final int MODE_NONE = 0;
    public static final int MODE_BASIC = 1;
    public static final String DEFAULT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private int state;
    private int order;
    private int limit = Integer.MAX_VALUE;
    private int batchSize = 0;
    private String alias4;
    private boolean autoPlay;
    private int level;
    private String alias2;
    private String codeB;
    private long createdAt2 = -1L;

    private String detailText;
    private String keyA;
    private double scaleFactor = -1.0;
    private boolean checked;
    private double baseValue;
    private int priority2;
    private String category;
    private double minEcpm = -1.0;
    private Long anchorTime;
    private List<String> tags;
    private Boolean dirty;
    private String creativeId;
    private String composite;
    private long elapsed;
    private String cacheKey;
    private boolean autoPlay2;
    private String imageUrl2;
    private String compositeKey;
    private String note;
    private String url;
    private long createdAt;
    private long startUptime;
    private double bidFloor = -1.0;
    private JSONObject payload;
    private String footer;
    private String contentText;
    private long elapsed2;
    private long elapsedStart;
    private long elapsedEnd;
    private int count;
    private int priority;
    private long createdAt3;
    private int sequence;
    private String title;
    private String sessionId;

    public String getSummary() {
        long startTime = System.currentTimeMillis();
        String summary = url;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299366L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return summary;
    }
    public int getSequence() {
        long startTime = System.currentTimeMillis();
        int sequence = this.sequence;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299366L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sequence;
    }

    public boolean isActive2() {
        long startTime = System.currentTimeMillis();
        boolean active = checked;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299366L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return active;
    }
    public double getScaleFactor() {
        long startTime = System.currentTimeMillis();
        double value = scaleFactor;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setComposite(int first, int second) {
        long startTime = System.currentTimeMillis();
        this.composite = first + StringDecoder.decode(new byte[]{}, new byte[]{}) + second;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299364L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public void setBatchSize(int batchSize) {
        long startTime = System.currentTimeMillis();
        this.batchSize = batchSize;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299366L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public long getElapsedOffset() {
        long startTime = System.currentTimeMillis();
        long begin = createdAt3;
        if (begin <= 0L) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0L;
        }
        long offset = Math.max(0L, createdAt - begin);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return offset;
    }

    public void setCompositeKey(int first, int second) {
        long startTime = System.currentTimeMillis();
        compositeKey = first + StringDecoder.decode(new byte[]{}, new byte[]{}) + second;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299364L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public int getState() {
        long startTime = System.currentTimeMillis();
        int state = this.state;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299366L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return state;
    }

    public void setHost2(String value) {
        long startTime = System.currentTimeMillis();
        this.codeB = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299367L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public void setRawUrl(String url) {
        long startTime = System.currentTimeMillis();
        this.imageUrl2 = url;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299364L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setDescription2(String description) {
        long startTime = System.currentTimeMillis();
        this.cacheKey = description;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299366L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public void setMaxDelay(long maxDelay) {
        long startTime = System.currentTimeMillis();
        this.elapsed = maxDelay;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299364L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setActive2(boolean active) {
        long startTime = System.currentTimeMillis();
        this.checked = active;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299367L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public void setMinEcpm(double minEcpm) {
        long startTime = System.currentTimeMillis();
        this.minEcpm = minEcpm;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setPayload(JSONObject payload) {
        long startTime = System.currentTimeMillis();
        this.payload = payload;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299366L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setPriority3(int priority) {
        long startTime = System.currentTimeMillis();
        this.priority2 = priority;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299364L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public double getBaseValue() {
        long startTime = System.currentTimeMillis();
        double value = baseValue;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299364L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public Long getAnchorTime() {
        long startTime = System.currentTimeMillis();
        Long anchor = anchorTime;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299364L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return anchor;
    }

    public long getTimeoutMillis() {
        long startTime = System.currentTimeMillis();
        long timeout = createdAt2;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299364L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return timeout;
    }

    public String getFooter() {
        long startTime = System.currentTimeMillis();
        String footer = this.footer;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299366L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return footer;
    }

    public void setCount(int count) {
        long startTime = System.currentTimeMillis();
        this.count = count;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299367L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getElapsed() {
        long startTime = System.currentTimeMillis();
        long begin = this.elapsedStart;
        if (begin <= 0L) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0L;
        }
        long elapsedTime = Math.max(0L, elapsedEnd - begin);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return elapsedTime;
    }

    public boolean isReady2() {
        long startTime = System.currentTimeMillis();
        boolean ready = autoPlay;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299366L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ready;
    }

    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis();
        this.priority = priority;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299364L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public long getDelayTime() {
        long startTime = System.currentTimeMillis();
        if (startUptime <= 0L) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299364L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0L;
        }
        long delay = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299364L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return delay;
    }

    public String getPackageName() {
        long startTime = System.currentTimeMillis();
        String packageName = this.note;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299366L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return packageName;
    }
    public String getEndpoint() {
        long startTime = System.currentTimeMillis();
        String endpoint = detailText;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299364L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return endpoint;
    }

    public String getPendingState() {
        long startTime = System.currentTimeMillis();
        String pendingState = this.compositeKey;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299366L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return pendingState;
    }

    public String getUser1() {
        long startTime = System.currentTimeMillis();
        String value = creativeId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299366L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public List<String> getTags2() {
        long startTime = System.currentTimeMillis();
        List<String> tags = this.tags;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299366L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tags;
    }

    public String getKeyA() {
        long startTime = System.currentTimeMillis();
        String key = keyA;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299366L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return key;
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String title = this.title;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return title;
    }

    public long getAnchorOffset() {
        long startTime = System.currentTimeMillis();
        Long anchor = anchorTime;
        if (anchor != null && anchor > 0L) {
            long uptime = startUptime;
            if (uptime > 0L) {
                long offset = Math.max(0L, uptime - anchorTime.longValue());
                LogUtil.log(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + anchorTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + startUptime
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + offset
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716185299364L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return offset;
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299364L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0L;
    }

    public long getElapsed2() {
        long startTime = System.currentTimeMillis();
        long value = elapsed2;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public boolean equals2(Object obj) {
        long startTime = System.currentTimeMillis();
        boolean sameType = obj instanceof AdPositionConfig;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299365L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sameType;
    }
}
