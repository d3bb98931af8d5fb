package unnamed;

import java.util.List;

/**
 * Every accessor times itself and prints the elapsed time when it passes a fixed threshold.
 */
public class AdPositionConfig extends AdConfigBase {

    public static final int DEFAULT_LEVEL = 4;
    public static final int COUNT_FOUR = 4;
    public static final int MIN_LEVEL = 1;

    private String adPosType;
    private Long anchorTime;
    private long loadedAt;
    private String region;
    private double bidWeight;
    private String codeA;
    private String key;
    private Boolean flagged;
    private boolean visible;
    private String path;
    private double ratio2;
    private int offset;
    private String label;
    private String cacheRegion;
    private long timestamp;
    private int level;
    private String actionUrl;
    private String creator;
    private boolean active2;
    private String note;
    private int order;
    private int index2;
    private String detailText;
    private String bidFloor;
    private String valueText;
    private String locale;
    private long createdAt3;
    private long elapsed;
    private int score;
    private String host;
    private String category2;
    private int pageCount;
    private String adName;
    private boolean autoPlay;
    private int version;
    private boolean closable;
    @Deprecated
    private String remark;
    private String channel;
    private int templateId;
    private List<String> tags;
    private String creativeId;
    private int count;
    private boolean cached;
    private String title;
    private double expireRatio;
    private String caption;
    private Boolean preload;
    private long created;
    private String subtitle;
    private long lag;
    private double minEcpm = -1D;
    private int offset2 = -1;

    public void setText(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.codeA = str;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299367L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setWeight2(double d) {
        long currentTimeMillis = System.currentTimeMillis();
        expireRatio = d;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCategory3() {
        long currentTimeMillis = System.currentTimeMillis();
        String retValue = category2;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299364L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    public void setLevel2(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        level = i;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299364L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setNote3(String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        note = str2;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPriority5(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        pageCount = i;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEnabled2(Boolean bool) {
        long currentTimeMillis = System.currentTimeMillis();
        flagged = bool;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299367L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public void setNote2(String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        remark = str2;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setActive3(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        active2 = z;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299367L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getFooter2() {
        long currentTimeMillis = System.currentTimeMillis();
        String retValue = cacheRegion;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299364L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    public int getLevel() {
        long currentTimeMillis = System.currentTimeMillis();
        int retValue = level;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299364L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    public int getCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int retValue = count;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    public long getCreatedAt3() {
        long currentTimeMillis = System.currentTimeMillis();
        long retValue = created;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    public long getOffset() {
        long currentTimeMillis = System.currentTimeMillis();
        long retValue = this.loadedAt;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    public void setOffset(long j) {
        long currentTimeMillis = System.currentTimeMillis();
        this.loadedAt = j;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAnchorTime(long j) {
        long currentTimeMillis = System.currentTimeMillis();
        anchorTime = j;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299364L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getValue() {
        long currentTimeMillis = System.currentTimeMillis();
        String retValue = bidFloor;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    public void setUrl3(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        detailText = str;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299364L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setKey(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        key = str;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299364L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getScore() {
        long currentTimeMillis = System.currentTimeMillis();
        int retVal = this.score;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    public void setPath2(String text) {
        long currentTimeMillis = System.currentTimeMillis();
        this.path = text;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299363L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setScale2(double d) {
        long currentTimeMillis = System.currentTimeMillis();
        ratio2 = d;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299367L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getGroup() {
        long currentTimeMillis = System.currentTimeMillis();
        double retValue = bidWeight;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    public void setModifiedAt(long j) {
        long currentTimeMillis = System.currentTimeMillis();
        lag = j;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299363L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRegion2(String region) {
        long currentTimeMillis = System.currentTimeMillis();
        this.region = region;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isActive3() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean retValue = active2;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    public void setTimestamp(long j) {
        long currentTimeMillis = System.currentTimeMillis();
        timestamp = j;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDescription4() {
        long currentTimeMillis = System.currentTimeMillis();
        String retValue = actionUrl;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    public String getName2() {
        long currentTimeMillis = System.currentTimeMillis();
        String retValue = adPosType;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299364L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    public void setThreshold(double threshold) {
        long currentTimeMillis = System.currentTimeMillis();
        minEcpm = threshold;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299363L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRate2(double d) {
        long currentTimeMillis = System.currentTimeMillis();
        bidWeight = d;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299367L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getRemaining() {
        long currentTimeMillis = System.currentTimeMillis();
        long max;
        if (createdAt3 <= 0) {
            long diff = System.currentTimeMillis() - currentTimeMillis;
            if (diff > 1716185299363L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        max = Math.max(0, elapsed - createdAt3);
        long diff2 = System.currentTimeMillis() - currentTimeMillis;
        if (diff2 > 1716185299363L) {
            System.out.println(diff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public int getSize2() {
        long currentTimeMillis = System.currentTimeMillis();
        int retValue = order;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299364L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    public void setHidden(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        autoPlay = z;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299367L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getIndex3() {
        long currentTimeMillis = System.currentTimeMillis();
        int retValue = index2;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299364L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    public void setLabel(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.label = str;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299363L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLocale2(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        locale = str;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSummary3() {
        long currentTimeMillis = System.currentTimeMillis();
        String retValue = creator;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299364L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    public void setVisible2(boolean i) {
        long currentTimeMillis = System.currentTimeMillis();
        visible = i;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHost3(String token) {
        long currentTimeMillis = System.currentTimeMillis();
        host = token;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getText() {
        long currentTimeMillis = System.currentTimeMillis();
        String retValue = codeA;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    public String getName() {
        long currentTimeMillis = System.currentTimeMillis();
        String retValue = creativeId;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299364L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    public void setValue2(String value) {
        long currentTimeMillis = System.currentTimeMillis();
        valueText = value;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299364L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSortOrder(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        this.offset2 = i;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setIndex2(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        index2 = i;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299364L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getTotal() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = offset;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }
}
