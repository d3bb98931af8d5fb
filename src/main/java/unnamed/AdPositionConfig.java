package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdConfigBase {
    public static final int MODE_BASIC = 1;
    public static final int STATE_FAILED = 3;
    public static final int MODE_STREAM = 4;
    public static final int MODE_BATCH = 2;
    public static final int MODE_NONE = 0;
    public static final int STATUS_DONE = 2;
    public static final int LEVEL_THREE = 3;
    public static final int STATE_LOADING = 1;
    public static final int PRIORITY_HIGH = 3;
    public static final int MODE_LEGACY = 2;
    public static final int MODE_STRICT = 2;
    public static final int COUNT_FOUR = 4;
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_SINGLE = 1;
    public static final int NO_VALUE = -1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_COUNT = 3;
    public static final int DEFAULT_RATE = 0;
    public static final int MIN_LEVEL = 1;
    public static final int LEVEL_FOUR = 4;
    public static final int PRIORITY_MAX = 4;
    public static final int FLAG_SET = 1;
    public static final String KEY_CP_POS = StringCipher.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_V_POS = StringCipher.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_V_POS_NAME = StringCipher.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_POSITION = StringCipher.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_POS_TYPE = StringCipher.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_POS_TYPE_NAME = StringCipher.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_STG_ID = StringCipher.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_STG_NAME = StringCipher.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_CROWD_ID = StringCipher.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_MODULE_ID = StringCipher.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_MODULE_NAME = StringCipher.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_ECPM_LIMIT = StringCipher.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_NAME = StringCipher.decode(new byte[]{},
            new byte[]{});
    public static final String BLANK_TEXT = StringCipher.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_KEY = StringCipher.decode(new byte[]{},
            new byte[]{});
    private double weight;
    private String label;
    private String fallback;
    private String contentType;
    private String footer;
    private Long cachedAt;
    private int slotCount;
    private long loadedAt;
    private String note;
    private String text;
    private String creator;
    private String aliasName;
    private double ratio;
    private boolean active;
    private String tags;
    private String errorText;
    private String imageUrl;
    private Boolean flag;
    private Double floorPrice;
    private String composite;
    private String groupTag;
    private boolean closeable;
    private Double limitValue;
    private int count;
    private String category;
    private String predictId;
    private String code;
    private String extra;
    private String creativeId;
    private boolean autoPlay;
    private int pageCount;
    private double bidWeight;
    private long startUptime;
    private String backupPath;
    private String description;
    private JSONObject payload;
    private int level;
    private String subCategory;
    private String posCode;
    private String subtitle;
    private long createdAt;
    private int bannerCount;
    private String pendingKey;
    private String displayText;
    private boolean configFromCache;
    private String url;
    private String cacheKey;
    private String cacheName;
    private String title;
    private int retryCount;
    private int offset;
    private String publishedAt;
    private int index;
    private int priority;
    private Boolean enabledFlag;
    private String deviceType;
    private String locale;
    private int bannerType;
    private int maxRetry;
    private String appKey;
    private String iconUrl;
    private String sourceName;
    private String cacheRegion;
    private String platformName;
    private String coverUrl;
    private long duration;
    private String aliasCode;
    private String stgName;
    private long lag;
    private String detailText;
    private List<String> tagList;
    private String oriPicScale;
    private int showCount;
    private String targetUrl;
    private String key;
    private int retries;
    private String heading;
    private String path;
    private int position;
    private String keyName;
    private String valueName;
    private boolean usePresetCache;
    private int style;
    private boolean checked;
    @Deprecated
    private String legacyKey;
    private String listImgCount;
    private int autoStrategyType;
    private List<String> idList;
    private String link;
    private int slot;
    private boolean dirty;
    private String sceneId;
    private double rate;
    private String owner;
    private Boolean reuseFlag;
    private long updatedAt;
    private String requestId;
    private long expireAt;
    private long loadStartTime = -1L;
    private double minEcpm = -1.0;
    private double maxEcpm = -1.0;
    private double avgEcpm = -1.0;
    private double bidPrice = -1.0;
    private int cacheTtl = 0;
    private int ecpmLimit = Integer.MAX_VALUE;
    private int sortIndex = -1;
    private int groupIndex = -1;
    private Boolean cacheEnabled = null;
    private boolean ready = FeatureSwitch.isEnabledInConfig();

    public static AdPositionConfig fromBean(PositionConfigBean cfg) {
        long startTime = System.currentTimeMillis();
        // 将PositionConfigBean中的属性值转换为AdPositionConfig对象的属性值
        AdPositionConfig config = new AdPositionConfig();
        config.setDescription(cfg.getCpAdPosId());
        config.setAdId(cfg.getVAdPosId());
        config.setAdType(cfg.getVadPosName());
        config.setLoaderKey(cfg.getAdPosName());
        config.setPosType(cfg.getAdPositionType());
        config.setTargetUrl(cfg.getAdPositionTypeName());
        config.setStgId(cfg.getStgId());
        config.setMimeType(cfg.getStgName());
        config.setUrl2(cfg.getCrowdId());
        config.setHost3(cfg.getModuleId());
        config.setSubtitle2(cfg.getModuleName());
        config.setPriority2(cfg.getEcpmLimit());
        config.setBatchSize(cfg.getShowLimit());
        config.setActive3(cfg.isConfigFromCache());
        config.setHidden(cfg.isUsePresetCache());
        config.setText(cfg.getUseLocalStgReason());
        config.setActive2(cfg.isAlgStrategy());
        config.serializeMap(cfg.getPredictEcpmMap());
        config.setPredictId(cfg.getPredictId());
        config.setCount(cfg.getAutoStrategyType());
        config.setIndex(cfg.getAutoStrategyType());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299363L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        // 返回AdPositionConfig对象
        return config;
    }

    public int getStyle() {
        long startTime = System.currentTimeMillis();
        int style = this.style;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return style;
    }

    public String getPlatformName() {
        long startTime = System.currentTimeMillis();
        String platformName = this.platformName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return platformName;
    }

    public void setLevel(int level) {
        long startTime = System.currentTimeMillis();
        this.level = level;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299367L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getMinEcpm() {
        long startTime = System.currentTimeMillis();
        double d = minEcpm;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299363L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    public String getCategory() {
        long startTime = System.currentTimeMillis();
        String s = category;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public void setReuseFlag(Boolean reuseFlag) {
        long startTime = System.currentTimeMillis();
        this.reuseFlag = reuseFlag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299367L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSceneId(String sceneId) {
        long startTime = System.currentTimeMillis();
        this.sceneId = sceneId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getNote() {
        long startTime = System.currentTimeMillis();
        String s = note;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public void setPlatformName(String platformName) {
        long startTime = System.currentTimeMillis();
        this.platformName = platformName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setMaxRetry(int maxRetry) {
        long startTime = System.currentTimeMillis();
        this.maxRetry = maxRetry;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getAutoStrategyType() {
        long startTime = System.currentTimeMillis();
        int autoStrategyType = this.autoStrategyType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return autoStrategyType;
    }

    public int getBannerType() {
        long startTime = System.currentTimeMillis();
        int bannerType = this.bannerType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return bannerType;
    }

    public int getRetryCount() {
        long startTime = System.currentTimeMillis();
        int retryCount = this.retryCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return retryCount;
    }

    public void setDisplayText(String displayText) {
        long startTime = System.currentTimeMillis();
        this.displayText = displayText;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getEnabledFlag() {
        long startTime = System.currentTimeMillis();
        Boolean enabledFlag = this.enabledFlag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return enabledFlag;
    }

    public JSONObject getPayload() {
        long startTime = System.currentTimeMillis();
        JSONObject object = payload;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /** Milliseconds of uptime since the recorded start, or 0 when no start was recorded. */
    public long getElapsedSinceStart() {
        long startTime = System.currentTimeMillis();
        if (startUptime <= 0L) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299364L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long max = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public void setLoadStartTime(long loadStartTime) {
        long startTime = System.currentTimeMillis();
        this.loadStartTime = loadStartTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getSortIndex() {
        long startTime = System.currentTimeMillis();
        int sortIndex = this.sortIndex;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return sortIndex;
    }

    public void setPredictId(String s) {
        long startTime = System.currentTimeMillis();
        predictId = s;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299367L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRequestId(String requestId) {
        long startTime = System.currentTimeMillis();
        this.requestId = requestId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299367L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Milliseconds of uptime since the recorded start, or 0 when no start was recorded. */
    public long getUptimeSinceStart() {
        long startTime = System.currentTimeMillis();
        if (startUptime <= 0L) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299364L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long max = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public void setPath(String path) {
        long startTime = System.currentTimeMillis();
        this.path = path;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getReuseFlag() {
        long startTime = System.currentTimeMillis();
        Boolean reuseFlag = this.reuseFlag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return reuseFlag;
    }

    public void setGroupTag(String s) {
        long startTime = System.currentTimeMillis();
        groupTag = s;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299363L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getUrl() {
        long startTime = System.currentTimeMillis();
        String url = this.url;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public void setContentType(String s) {
        long startTime = System.currentTimeMillis();
        contentType = s;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFloorPrice(Double d) {
        long startTime = System.currentTimeMillis();
        floorPrice = d;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299367L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDeviceType() {
        long startTime = System.currentTimeMillis();
        String deviceType = this.deviceType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return deviceType;
    }
}
