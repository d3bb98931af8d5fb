package unnamed;

import java.util.List;
import java.util.Map;

public class AdPositionConfig extends AdConfigBase {
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;
    public static final int DEFAULT_RATE = 0;
    public static final int FLAG_SET = 1;

    private String cpAdPosCode;
    private String label;
    private int cacheTtl;
    private String description2;
    private String description3;
    private String codeB;
    private String backupPath;
    private int maxRetry;
    private String active;
    private String iconUrl;
    private String imageUrl;
    private long startUptime;
    private String alias;
    private String locale;
    private String key;
    private String actionUrl;
    private String contentText;
    private String bidFloor;
    private int slotCount;
    private int positionWidth;
    private String alias3;
    private String imageUrl2;
    private String channelCode;
    private String authorName;
    private String adPosType;
    private String adPosCode;
    private long createTime;
    private String adCode;
    private String mimeType2;
    private long updateTime;
    private String path;
    private List<String> tags;
    private String note;
    private int positionHeight;
    private String email;
    private String deviceType;
    private int bannerCount;
    private String cpType;
    private String adPosStatus;
    private int pageCount;
    private String fallbackId;
    private boolean closeable;
    @Deprecated
    private String legacyKey;
    private String cacheRegion;
    private double ratio2;
    private long created;
    private String category3;
    private int retries = 0;
    private int index = -1;

    public int getSize() {
        long start = System.currentTimeMillis();

        int value = maxRetry;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getKey2() {
        long start = System.currentTimeMillis();

        String value = key;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setLocale(String value) {
        long start = System.currentTimeMillis();

        fallbackId = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setPriority4(int value) {
        long start = System.currentTimeMillis();

        cacheTtl = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getHeader() {
        long start = System.currentTimeMillis();

        String value = backupPath;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getTitle2() {
        long start = System.currentTimeMillis();

        String value = deviceType;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setWidth(int value) {
        long start = System.currentTimeMillis();

        slotCount = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getDescription3() {
        long start = System.currentTimeMillis();

        String value = codeB;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getUrl() {
        long start = System.currentTimeMillis();

        String value = imageUrl;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getUser() {
        long start = System.currentTimeMillis();

        String value = authorName;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getHost() {
        long start = System.currentTimeMillis();

        String value = active;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setEnabled2(boolean value) {
        long start = System.currentTimeMillis();

        closeable = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setPath(String value) {
        long start = System.currentTimeMillis();

        iconUrl = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299363L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public int getState2() {
        long start = System.currentTimeMillis();

        int value = retries;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    @Deprecated
    public String getLegacyName() {
        long start = System.currentTimeMillis();

        String value = legacyKey;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getTarget() {
        long start = System.currentTimeMillis();

        String value = description3;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299363L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setAddress(String value) {
        long start = System.currentTimeMillis();

        path = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public int getPort() {
        long start = System.currentTimeMillis();

        int value = bannerCount;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getPath2() {
        long start = System.currentTimeMillis();

        String value = iconUrl;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299363L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setPort(int value) {
        long start = System.currentTimeMillis();

        bannerCount = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setUrl2(String value) {
        long start = System.currentTimeMillis();

        imageUrl = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setNote2(String value) {
        long start = System.currentTimeMillis();

        note = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public int getIndex2() {
        long start = System.currentTimeMillis();

        int value = index;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public int getLimit() {
        long start = System.currentTimeMillis();

        int value = pageCount;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setLabel2(String value) {
        long start = System.currentTimeMillis();

        label = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setAlias3(String value) {
        long start = System.currentTimeMillis();

        actionUrl = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setName2(String value) {
        long start = System.currentTimeMillis();

        cpAdPosCode = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getSummary2() {
        long start = System.currentTimeMillis();

        String value = imageUrl2;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setHint(String value) {
        long start = System.currentTimeMillis();

        cacheRegion = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public long getTimestamp() {
        long start = System.currentTimeMillis();

        long value = startUptime;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setRegion(String value) {
        long start = System.currentTimeMillis();

        contentText = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getEmail2() {
        long start = System.currentTimeMillis();

        String value = email;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void serializeMap(Map<String, Double> map) {
        long start = System.currentTimeMillis();

        StringBuilder builder = new StringBuilder();

        //序列化数据
        if (map != null) {
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                builder.append(entry.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(entry.getValue()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        bidFloor = builder.toString();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setIndex(int index) {
        long start = System.currentTimeMillis();

        this.index = index;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public double getRatio() {
        long start = System.currentTimeMillis();

        double value = ratio2;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getAddress() {
        long start = System.currentTimeMillis();

        String value = path;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setPrefix(String value) {
        long start = System.currentTimeMillis();

        alias = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setTags2(List<String> value) {
        long start = System.currentTimeMillis();

        tags = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getToken2() {
        long start = System.currentTimeMillis();

        String value = locale;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299363L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setEmail(String value) {
        long start = System.currentTimeMillis();

        email = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getLabel() {
        long start = System.currentTimeMillis();

        String value = label;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setSource2(String value) {
        long start = System.currentTimeMillis();

        description2 = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setCreated(long value) {
        long start = System.currentTimeMillis();

        created = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getBody() {
        long start = System.currentTimeMillis();

        String value = alias3;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getCategory2() {
        long start = System.currentTimeMillis();

        String value = category3;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getNickname() {
        long start = System.currentTimeMillis();

        String value = mimeType2;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }
}
