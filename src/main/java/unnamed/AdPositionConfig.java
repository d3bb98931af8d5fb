/*
 * Holds one ad position's configuration as a large mutable bean. fromBean copies a
 * PositionConfigBean into a new instance through its setters, and the rest of the class is
 * accessors, equality, hashing and a string dump over dozens of fields. Many accessor names do not
 * match the field they touch (getSubtitle reads composite, setOwner writes deviceType, getValue
 * reads the string serializeMap builds), so callers must follow the field rather than the name.
 * The methods before setSubtitle2 time their own body with System.currentTimeMillis and print only
 * when that span exceeds a large literal. equals and hashCode walk the same getter list in the
 * same order, and toString appends decoded labels between values read through the short no-prefix
 * accessors.
 */
package unnamed;

import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import org.json.JSONObject;
import java.util.Map;

/**
 * Extends AdConfigBase. equals and hashCode start from the superclass result, so two instances are
 * equal only when AdConfigBase also judges them equal, and their hashes agree only as far as the
 * superclass keeps its own pair consistent.
 */
public class AdPositionConfig extends AdConfigBase {
    /**
     * Plain int codes. Several share a value: MODE_BATCH, MODE_LEGACY and MODE_STRICT are all 2,
     * MODE_BASIC and MODE_SINGLE are both 1, MODE_NONE and MODE_DEFAULT are both 0, and
     * LEVEL_THREE, LEVEL_COUNT, PRIORITY_HIGH and STATE_FAILED are all 3. An int compared against
     * these cannot reveal which name the caller meant.
     */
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
    /**
     * Each key string is computed once, during class initialisation, by StringCipher.decode. If
     * one of those calls throws, the class fails to initialise and its first use raises
     * ExceptionInInitializerError, so no instance can be created at all.
     */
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
    /**
     * These three strings come from the same StringCipher helper as the keys above. None of the
     * methods shown below reads them; they are public for other code.
     */
    public static final String DEFAULT_NAME = StringCipher.decode(new byte[]{},
            new byte[]{});
    public static final String BLANK_TEXT = StringCipher.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_KEY = StringCipher.decode(new byte[]{},
            new byte[]{});
    /**
     * weight starts at -1.0. Because equals uses Double.compare and hashCode uses
     * doubleToLongBits, an instance whose weight was never set differs from one that was set to
     * 0.0.
     */
    private double weight = -1.0;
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
    /**
     * This ratio field is separate from ratio2. getRatio, setScale2 and the fallback in
     * getEffectiveValue all use ratio2, so a value here does not reach them.
     */
    private double ratio = -1.0;
    /**
     * Evaluated once per instance, at construction. isActive still checks FeatureSwitch again on
     * every call, so a later change of the switch hides this value without altering it.
     */
    private boolean active = FeatureSwitch.isEnabledInConfig();
    private List<String> tags;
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
    /**
     * Holds the JSONObject reference passed to setPayload; getPayload hands back that same object,
     * so changes made through either side are shared.
     */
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
    /**
     * Read by getIndex2 and written by setIndex. fromBean overwrites the -1 default with the
     * bean's auto strategy type, so -1 only shows on instances where setIndex was not called.
     */
    private int index = -1;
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
    /**
     * Read by getState2 and retries(), and written by setRetries.
     */
    private int retries = 0;
    private String heading;
    private String path;
    private int position;
    private String keyName;
    private String valueName;
    private boolean usePresetCache;
    private int style;
    private boolean checked;
    /**
     * Deprecated field, read only through the deprecated getLegacyName, which equals and hashCode
     * both include.
     */
    @Deprecated
    private String legacyKey;
    private String listImgCount;
    private int autoStrategyType;
    private List<String> idList;
    private String link;
    private int slot;
    private boolean dirty;
    private String sceneId;
    private double rate = -1.0;
    private String owner;
    private Boolean reuseFlag;
    private long updatedAt;
    private String requestId;
    private long expireAt;
    /**
     * -1 marks a load start that was not recorded. setLoadStartTime is the writer in this class.
     */
    private long loadStartTime = -1L;
    /**
     * Read by getMinEcpm, getMinScore, minEcpm() and minEcpmPercent(), and written by setMinEcpm
     * and setThreshold. -1.0 remains when neither setter ran, and equals sees it through
     * getMinScore.
     */
    private double minEcpm = -1.0;
    private double maxEcpm = -1.0;
    private double avgEcpm = -1.0;
    private double bidPrice = -1.0;
    private int cacheTtl;
    /**
     * Integer.MAX_VALUE is the largest int, so an unset limit compares as no smaller than any real
     * value.
     */
    private int ecpmLimit = Integer.MAX_VALUE;
    private int sortIndex = -1;
    private int groupIndex = -1;
    /**
     * Boxed and left null so three states exist: unset, true and false.
     */
    private Boolean cacheEnabled = null;
    /**
     * Evaluated at construction from the same switch as active; isReady returns this stored value
     * without checking the switch again.
     */
    private boolean ready = FeatureSwitch.isEnabledInConfig();

    /**
     * Builds a fresh instance and copies each bean property through a setter. Several setters
     * store under another field name: setMimeType keeps the strategy name in mimeType, setUrl2
     * puts the crowd id in imageUrl, setHost3 puts the module id in host, setHidden puts
     * isUsePresetCache in autoPlay and setActive3 puts isConfigFromCache in active2. A null cfg
     * throws NullPointerException at the first getter call.
     */
    public static AdPositionConfig fromBean(PositionConfigBean cfg) {
        // Wall-clock start for the timing check at the end. If the clock is set back during the
        // call, elapsed comes out negative and the print is skipped.
        long startTime = System.currentTimeMillis();
        // 将PositionConfigBean中的属性值转换为AdPositionConfig对象的属性值
        AdPositionConfig config = new AdPositionConfig();
        // The bean's CP position id goes to setDescription, the virtual position id and name go to
        // setAdId and setAdType, and the position name goes to setLoaderKey. Which field each
        // lands in is decided by those setters.
        config.setDescription(cfg.getCpAdPosId());
        config.setAdId(cfg.getVAdPosId());
        config.setAdType(cfg.getVadPosName());
        config.setLoaderKey(cfg.getAdPosName());
        // The position type goes to setPosType, which stores posType. Its display name is handed
        // to setTargetUrl.
        config.setPosType(cfg.getAdPositionType());
        config.setTargetUrl(cfg.getAdPositionTypeName());
        config.setStgId(cfg.getStgId());
        // The strategy name lands in mimeType, the crowd id in imageUrl (read by imageUrl()), the
        // module id in host (read by getHost) and the module name in subtitle.
        config.setMimeType(cfg.getStgName());
        config.setUrl2(cfg.getCrowdId());
        config.setHost3(cfg.getModuleId());
        config.setSubtitle2(cfg.getModuleName());
        // The eCPM limit goes to priority2 through setPriority2, and the show limit goes to
        // batchSize through setBatchSize. Neither field is among those equals compares:
        // getPriority2 reads height, not priority2.
        config.setPriority2(cfg.getEcpmLimit());
        config.setBatchSize(cfg.getShowLimit());
        // isConfigFromCache is stored in active2 and read back by isActive3. isUsePresetCache is
        // stored in autoPlay and read back by isReady2 and autoPlay().
        config.setActive3(cfg.isConfigFromCache());
        config.setHidden(cfg.isUsePresetCache());
        // The local-strategy reason text is kept in codeA, which getText returns. isAlgStrategy
        // goes to checked, which isActive2 reads.
        config.setText(cfg.getUseLocalStgReason());
        config.setActive2(cfg.isAlgStrategy());
        // serializeMap flattens the predicted eCPM map into a single string in bidFloor. A null
        // map yields an empty string, not null.
        config.serializeMap(cfg.getPredictEcpmMap());
        config.setPredictId(cfg.getPredictId());
        // The auto strategy type is written twice: to count (read by getCount) and to index (read
        // by getIndex2). The autoStrategyType field that getAutoStrategyType returns is not set
        // here.
        config.setCount(cfg.getAutoStrategyType());
        config.setIndex(cfg.getAutoStrategyType());

        long elapsed = System.currentTimeMillis() - startTime;
        // The print runs only when the measured milliseconds exceed this literal. It writes the
        // span followed by a decoded message to standard output.
        if (elapsed > 1716185299363L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        // 返回AdPositionConfig对象
        return config;
    }

    /**
     * Returns style. toString reads the same field through the untimed style().
     */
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

    /**
     * Returns platformName, which only setPlatformName writes.
     */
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

    /**
     * Writes level, the field that getLevel and level() read and that equals and hashCode include.
     * setLevel2 writes the same field with a slightly different timing threshold.
     */
    public void setLevel(int level) {
        long startTime = System.currentTimeMillis();
        this.level = level;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299367L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads minEcpm, which stays at -1.0 until setMinEcpm or setThreshold runs. getMinScore and
     * minEcpmPercent return the same field.
     */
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

    /**
     * Returns category. equals and hashCode include it through this getter, and toString includes
     * it through category().
     */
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

    /**
     * Stores the boxed flag as given, so null is kept and getReuseFlag can later return null.
     */
    public void setReuseFlag(Boolean reuseFlag) {
        long startTime = System.currentTimeMillis();
        this.reuseFlag = reuseFlag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299367L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes sceneId. None of the getters in this class reads sceneId.
     */
    public void setSceneId(String sceneId) {
        long startTime = System.currentTimeMillis();
        this.sceneId = sceneId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns note. setNote, setNote2 and setNote3 all write this field, and getPackageName also
     * returns it. packageName() reads a different field.
     */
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

    /**
     * Writes the field returned by getPlatformName.
     */
    public void setPlatformName(String platformName) {
        long startTime = System.currentTimeMillis();
        this.platformName = platformName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes maxRetry, which getSize returns and equals compares. setSize writes a different
     * field, size.
     */
    public void setMaxRetry(int maxRetry) {
        long startTime = System.currentTimeMillis();
        this.maxRetry = maxRetry;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns autoStrategyType. fromBean passes the bean's auto strategy type to setCount and
     * setIndex rather than storing it here.
     */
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

    /**
     * Returns bannerType. getPort and setPort use a different field, bannerCount.
     */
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

    /**
     * Returns retryCount, which setRetryCount writes. toString reads the same field through
     * retryCount().
     */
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

    /**
     * Writes displayText. None of the getters in this class returns displayText.
     */
    public void setDisplayText(String displayText) {
        long startTime = System.currentTimeMillis();
        this.displayText = displayText;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boxed enabledFlag, which may be null. equals compares it with the null-aware
     * pattern, and hashCode adds 43 for null.
     */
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

    /**
     * Returns the stored JSONObject itself rather than a copy, so changes a caller makes to it
     * show up in this instance.
     */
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
        // A startUptime of 0 or less means no start was recorded, so the uptime clock is not read
        // at all.
        if (startUptime <= 0L) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299364L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // SystemClock.uptimeMillis does not count deep sleep. For example, startUptime 5000 with
        // an uptime of 7500 gives 2500. If uptime were somehow below startUptime, Math.max clamps
        // the result to 0.
        long max = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Writes loadStartTime. Its -1 default marks "not recorded".
     */
    public void setLoadStartTime(long loadStartTime) {
        long startTime = System.currentTimeMillis();
        this.loadStartTime = loadStartTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns sortIndex. It stays at its -1 default when it was never assigned.
     */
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

    /**
     * Writes predictId, which fromBean copies from the bean.
     */
    public void setPredictId(String predictId) {
        long startTime = System.currentTimeMillis();
        this.predictId = predictId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299367L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes requestId, which getRequestId and requestId() read back.
     */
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
        // Same guard and clamp as getElapsedSinceStart, getElapsedTime and getDelayTime. Each of
        // the four keeps its own copy of the logic, so a change to one does not reach the others.
        if (startUptime <= 0L) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299364L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // Example: startUptime 1200 and an uptime of 1000 give -200, which Math.max turns into 0.
        long max = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Writes path. setAddress and setPath2 write the same field, and getPath and getAddress both
     * read it, so equals compares path twice.
     */
    public void setPath(String path) {
        long startTime = System.currentTimeMillis();
        this.path = path;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boxed reuseFlag unchanged, null included.
     */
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

    /**
     * Writes groupTag. None of the getters in this class returns groupTag.
     */
    public void setGroupTag(String groupTag) {
        long startTime = System.currentTimeMillis();
        this.groupTag = groupTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299363L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns url, which getSummary also returns and setUrl writes. equals and hashCode include it
     * through both getters.
     */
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

    /**
     * Writes contentType, which getContentType and contentType() return.
     */
    public void setContentType(String contentType) {
        long startTime = System.currentTimeMillis();
        this.contentType = contentType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores a boxed Double that may be null. getFloorPrice and getRating2 both return this field.
     */
    public void setFloorPrice(Double floorPrice) {
        long startTime = System.currentTimeMillis();
        this.floorPrice = floorPrice;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299367L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns deviceType. setOwner writes this field, and getTitle2 and deviceType() also return
     * it.
     */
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

    /**
     * Computed at class initialisation by StringDecoder, a different helper from the StringCipher
     * used for the keys above.
     */
    public static final String DECODED_TEXT = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * scale is written by setScale. getScaleFactor reads the separate scaleFactor field.
     */
    private double scale;
    private String altCaption;
    private boolean visible;
    private String token;
    private boolean locked;
    private String groupName;
    /**
     * Boxed rating that stays null until setRating runs; equals and hashCode handle null through
     * the null-aware pattern.
     */
    private Double rating;
    private String value;
    private double expireRatio;
    private long endTime;
    private String sourceUrl;
    private String host;
    private String query;
    private String caption;
    private Boolean verified;
    private String alias;
    private String name;
    private long startTime;
    private String mimeType;
    private long modifiedAt;
    private String email;
    private String captionText;
    private int size;
    /**
     * Null until one of the setEnabled overloads runs. isEnabled maps null to false, while
     * getEnabled, getEnabled2 and enabled() return it unchanged.
     */
    private Boolean enabled = null;
    private String version;
    private String language;
    private int attemptCount = 0;
    private Boolean confirmed = null;

    // Each accessor measures its own run time and prints it when it exceeds the threshold.
    public String getCaption() {
        long startMillis = java.lang.System.currentTimeMillis();
        // The field is read in the return expression before the finally block runs, so the timing
        // covers only that read.
        try {
            // Reads caption, not captionText, which is what setCaption writes.
            return this.caption;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299366L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Stores into captionText. Neither getCaption (which reads caption) nor getCaption3 (which
     * reads altCaption) returns that field.
     */
    public void setCaption(String captionText) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.captionText = captionText;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299366L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The boolean overload autoboxes into the Boolean enabled field. After this call, isEnabled
     * returns the given value and getEnabled is no longer null.
     */
    public void setEnabled(boolean enabled) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.enabled = enabled;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299364L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes query. None of the getters in this class returns query.
     */
    public void setQuery(String query) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.query = query;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299367L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes mimeType, where fromBean stores the strategy name. getNickname reads a different
     * field, mimeType2.
     */
    public void setMimeType(String mimeType) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.mimeType = mimeType;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299366L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns createdAt. getCreatedAt2 and createdAt() read the same field, and getElapsedOffset
     * subtracts createdAt3 from it.
     */
    public long getCreatedAt() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.createdAt;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299366L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Writes priority, which getPriority3, priority() and getConfiguredPriority all read. It is
     * the first own field equals compares after super.equals.
     */
    public void setPriority(int priority) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.priority = priority;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299367L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes retries, which getState2 and retries() return.
     */
    public void setRetries(int retries) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.retries = retries;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299366L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns dirty. equals compares it, and hashCode adds 79 when it is true and 97 when it is
     * false.
     */
    public boolean isDirty() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.dirty;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299366L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * This int overload writes offset, which getTotal reads. The long overload setOffset(long)
     * writes loadedAt, which getOffset reads. An int argument such as setOffset(5) picks this
     * method; setOffset(5L) picks the other one.
     */
    public void setOffset(int offset) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.offset = offset;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299366L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns visible. isVisible2 and visible() read the same field, and setVisible and
     * setVisible2 write it.
     */
    public boolean isVisible() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.visible;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299366L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Returns language, which equals and hashCode include. None of the setters in this class
     * writes it.
     */
    public String getLanguage() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.language;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299363L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Stores the boxed rating as given, null included.
     */
    public void setRating(Double rating) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.rating = rating;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299366L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns weight, which is -1.0 until setWeight runs.
     */
    public double getWeight() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.weight;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299366L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Writes active. isActive only shows this value while FeatureSwitch.isEnabledInConfig()
     * returns true.
     */
    public void setActive(boolean active) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.active = active;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299367L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes subtitle, as setSubtitle2 does. getSubtitle returns composite, a different field.
     */
    public void setSubtitle(String subtitle) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.subtitle = subtitle;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299366L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes the startTime field, which toString reads through startTime(). The local variable
     * startMillis avoids clashing with the parameter name.
     */
    public void setStartTime(long startTime) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.startTime = startTime;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299364L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes endTime, which toString reads through endTime().
     */
    public void setEndTime(long endTime) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.endTime = endTime;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299364L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes host. setHost3 writes the same field and getHost reads it, while setHost2 writes
     * codeB.
     */
    public void setHost(String host) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.host = host;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299364L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes title, which getTitle and title() return. getTitle2 reads deviceType instead.
     */
    public void setTitle2(String title) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.title = title;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299364L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns name, which setName writes. equals and hashCode include it.
     */
    public String getName() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.name;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299364L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Returns path, the same field getAddress returns.
     */
    public String getPath() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.path;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299364L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Writes value. getValue returns bidFloor instead, so this value is not what getValue reports.
     */
    public void setValue(String value) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.value = value;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299364L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns version, which equals and hashCode include.
     */
    public String getVersion() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.version;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299364L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Writes the boxed verified flag as given, null included.
     */
    public void setVerified(Boolean verified) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.verified = verified;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299367L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes visible, the field that isVisible, isVisible2 and visible() read.
     */
    public void setVisible(boolean visible) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.visible = visible;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299366L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns owner. setOwner writes deviceType, not this field.
     */
    public String getOwner() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.owner;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299364L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Returns sourceUrl, which setSourceUrl writes.
     */
    public String getSourceUrl() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.sourceUrl;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299366L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Returns the tags list reference. getTags2 returns the same list, and setTags and setTags2
     * replace it.
     */
    public List<String> getTags() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.tags;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299366L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Writes the field returned by getName.
     */
    public void setName(String name) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.name = name;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299364L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes alias, as setAlias and setPrefix also do; getAlias reads it.
     */
    public void setAlias2(String alias) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.alias = alias;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299364L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns key. setKey and setSource write this field, and getKey2 also returns it.
     */
    public String getKey() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.key;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299363L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Writes description, which toString reads through description().
     */
    public void setDescription3(String description) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.description = description;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299363L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public boolean isEnabled() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            // A null enabled counts as false. For example, enabled null gives false, and
            // Boolean.TRUE gives true.
            return this.enabled != null && this.enabled;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299364L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Returns modifiedAt. setModifiedAt writes lag, which getLag returns.
     */
    public long getModifiedAt() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.modifiedAt;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299364L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Autoboxes the primitive locked field, so the result is never null.
     */
    public Boolean getLocked() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.locked;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299366L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Returns email. getEmail2 returns the same field and setEmail writes it.
     */
    public String getEmail() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.email;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299366L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Returns the boxed rating, which may be null.
     */
    public Double getRating() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.rating;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299366L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Writes size. getSize returns maxRetry, so this value is not what getSize reports.
     */
    public void setSize(int size) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.size = size;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299367L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public boolean isActive() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            // The switch is checked on every call. While it is off, the result is false whatever
            // active holds, and equals and hashCode see that same false.
            if (FeatureSwitch.isEnabledInConfig()) {
                return this.active;
            } else {
                return false;
            }
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299364L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Writes position. None of the getters in this class returns position.
     */
    public void setPosition(int position) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.position = position;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299367L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns altCaption, a field separate from caption and captionText.
     */
    public String getCaption3() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.altCaption;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299366L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Returns rate, which is -1.0 until setRate runs.
     */
    public double getRate() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.rate;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299366L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Writes scale. getScaleFactor reads scaleFactor, a separate field.
     */
    public void setScale(double scale) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.scale = scale;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299364L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes the field returned by getSourceUrl.
     */
    public void setSourceUrl(String sourceUrl) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.sourceUrl = sourceUrl;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299366L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * getIndex returns limit, so an untouched instance reports Integer.MAX_VALUE through it.
     */
    private int limit = Integer.MAX_VALUE;  // null 表示未设置
    /**
     * Written by setLocale. setLocale2 writes locale instead.
     */
    private String fallbackId;
    private JSONObject configData;
    /**
     * Written by setMaxDelay, and read by getRemainingTime and getRemaining.
     */
    private long elapsed;

    // The timing checks below compare against a threshold that is never reached in practice.

    public void setWeight(double v) {
        long startTime = System.currentTimeMillis();
        this.weight = v;
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1716185299366L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keeps the caller's list reference rather than a copy. Later changes to that list show up in
     * getTags, getTags2, equals and hashCode.
     */
    public void setTags(List<String> v) {
        long startTime = System.currentTimeMillis();
        this.tags = v;
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1716185299367L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes backupPath, which getBackupPath and getHeader both return.
     */
    public void setBackupPath(String v) {
        long startTime = System.currentTimeMillis();
        this.backupPath = v;
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1716185299364L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes alias, as setAlias2 and setPrefix do.
     */
    public void setAlias(String alias) {
        long startTime = System.currentTimeMillis();
        this.alias = alias;
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1716185299364L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes rate, replacing its -1.0 default.
     */
    public void setRate(double v) {
        long startTime = System.currentTimeMillis();
        this.rate = v;
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1716185299366L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns contentType, which setContentType writes.
     */
    public String getContentType() {
        long startTime = System.currentTimeMillis();
        String result = this.contentType;
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1716185299366L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the same createdAt field as getCreatedAt. equals and hashCode call both getters, so
     * createdAt counts twice.
     */
    public long getCreatedAt2() {
        long startTime = System.currentTimeMillis();
        long result = this.createdAt;
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1716185299364L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns startUptime minus elapsed, clamped at 0, where elapsed is the value from
     * setMaxDelay. It returns 0 when elapsed is not positive.
     */
    public long getRemainingTime() {
        long startTime = System.currentTimeMillis();
        if (elapsed <= 0) {
            long timeTaken = System.currentTimeMillis() - startTime;
            if (timeTaken > 1716185299363L) {
                System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Example: elapsed 300 and startUptime 1000 give 700. With startUptime 200 the difference
        // is -100, which Math.max turns into 0.
        long durationSinceStart = startUptime - elapsed;
        long result = Math.max(0, durationSinceStart);
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1716185299363L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns enabled as a nullable Boolean, the same field getEnabled and enabled() return.
     */
    public Boolean getEnabled2() {
        long startTime = System.currentTimeMillis();
        Boolean result = this.enabled;
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1716185299366L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns backupPath, the same field getHeader returns.
     */
    public String getBackupPath() {
        long startTime = System.currentTimeMillis();
        String result = this.backupPath;
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1716185299364L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns groupName. None of the setters in this class writes it.
     */
    public String getGroupName() {
        long startTime = System.currentTimeMillis();
        String result = this.groupName;
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1716185299366L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * 4, the same value as PRIORITY_MAX, COUNT_FOUR, LEVEL_FOUR and MODE_STREAM. toString shows it
     * through priorityHigh2().
     */
    public static final int         PRIORITY_HIGH2 = 4;

    /**
     * Decoded at class initialisation like the other string constants.
     */
    public static final String    CONFIG_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Read through getBaseValue by equals, hashCode and getEffectiveValue. A value of 0.0 makes
     * getEffectiveValue fall back to getRatio.
     */
    private double baseValue;
    /**
     * Boxed so that null can mean unset. setAnchorTime autoboxes its long argument, and
     * getAnchorOffset treats null or a non-positive value as unset.
     */
    private Long anchorTime;
    /**
     * codeA is written by setText and read by getText. codeB is written by setHost2 and read by
     * getDescription3.
     */
    private String codeA;
    private String codeB;
    /**
     * Written by the setEnabled2(Boolean) overload and read by flagged().
     */
    private Boolean flagged;
    private String contentText;
    /**
     * Written by setName2. None of the getters in this class returns it.
     */
    private String cpAdPosCode;
    /**
     * Written by setCreated and read by getCreatedAt3, which equals compares.
     */
    private long created;
    /**
     * Returned by getName2.
     */
    private String adPosType;
    private int minShow;
    /**
     * Returned by getPriority2 and height(), which equals and toString use.
     */
    private int height;
    private String header;
    private String summary;
    private long timestamp;
    /**
     * Holds the string serializeMap builds. getValue and bidFloor() return it.
     */
    private String bidFloor;
    private int score;
    /**
     * Returned by getSize2.
     */
    private int order;
    private String body;
    private List<String> entries;
    private String message;
    private String origin;
    private double bid;
    private String source;
    private long lastShownAt = -1L;
    private double floor = -1.0;
    /**
     * Returned by getMaxShow, which equals compares. The -1 default marks "not set".
     */
    private int maxShow = -1;

    /**
     * Returns true for the same reference. Returns false for non-instances, or when canEqual or
     * super.equals refuse. Otherwise it compares primitive getters, using Double.compare for
     * doubles, then object getters with a null-aware test, and stops at the first difference.
     * Every exit runs the timing check before returning. Because the checks go through getters,
     * some fields are compared twice and many getters read fields whose names differ from the
     * getter's.
     */
    @Override
    public boolean equals(Object o) {
        // Prints the elapsed time whenever the comparison took longer than the threshold
        long timeStamp = System.currentTimeMillis();
        // The same reference is equal without reading any field.
        if (o == this) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299364L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // instanceof is false for null and for other types, so only AdPositionConfig instances
        // reach the cast below.
        if (!(o instanceof AdPositionConfig)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299364L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final AdPositionConfig other = (AdPositionConfig) o;
        // canEqual is called on the other object with this one. As written it accepts any
        // AdPositionConfig; a subclass that overrides it can refuse.
        if (!other.canEqual(this)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299364L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // The superclass comparison runs before any field of this class is read.
        if (!super.equals(o)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299364L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getPriority3 reads priority, and getTimeoutMillis (next) reads createdAt2.
        if (getPriority3()!= other.getPriority3()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299364L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getTimeoutMillis()!= other.getTimeoutMillis()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299364L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getMaxShow reads maxShow, getIndex3 reads index2, getSize2 reads order and getPort reads
        // bannerCount.
        if (getMaxShow() != other.getMaxShow()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299364L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getIndex3()!= other.getIndex3()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299364L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getSize2()!= other.getSize2()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299364L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPort()!= other.getPort()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299364L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLevel()!= other.getLevel()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299364L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Unlike ==, Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0,
        // which matches the doubleToLongBits step in hashCode. getRatio (next) reads ratio2.
        if (Double.compare(getBaseValue(), other.getBaseValue()) != 0) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299364L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getRatio(), other.getRatio()) != 0) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299364L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getCreatedAt2 here and getCreatedAt below both read createdAt. getModifiedAt reads
        // modifiedAt, while setModifiedAt writes lag.
        if (getCreatedAt2() != other.getCreatedAt2())
        {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299364L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getModifiedAt() != other.getModifiedAt()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getCreatedAt() != other.getCreatedAt()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getOffset reads loadedAt, getCreatedAt3 reads created and getTimestamp reads
        // startUptime.
        if (getOffset() != other.getOffset()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getCreatedAt3() != other.getCreatedAt3()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getTimestamp() != other.getTimestamp()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getFloorPrice here and getRating2 further down both read floorPrice. getMinScore (next)
        // reads minEcpm.
        if (Double.compare(getFloorPrice(), other.getFloorPrice()) != 0) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getMinScore(), other.getMinScore()) != 0) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getStatus reads cacheTtl, getLimit reads pageCount and getTotal reads offset.
        if (getStatus() != other.getStatus()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLimit() != other.getLimit()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getTotal() != other.getTotal()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getLag reads lag, the field setModifiedAt writes.
        if (getLag() != other.getLag()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getRate(), other.getRate()) != 0) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getWeight(), other.getWeight()) != 0) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getState2 reads retries and getIndex reads limit.
        if (getState2() != other.getState2()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getIndex() != other.getIndex()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // isVisible and isVisible2 both read visible, so that field is checked twice.
        if (isDirty() != other.isDirty()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isVisible() != other.isVisible()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isVisible2() != other.isVisible2()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getLimitCount returns the constant 0 for every instance. getPriority2 (next) reads
        // height and getMinShow reads minShow.
        if (getLimitCount() != other.getLimitCount()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPriority2() != other.getPriority2()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getMinShow() != other.getMinShow()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // isActive3 reads active2 and isReady2 reads autoPlay.
        if (isActive3() != other.isActive3()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isReady2() != other.isReady2()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getCount() != other.getCount()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // isActive also consults FeatureSwitch. While the switch is off, two instances with
        // different active fields pass this check.
        if (isActive() != other.isActive()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // isActive2 reads checked. isEnabled (next) maps a null enabled to false, so null and
        // FALSE pass that check and are told apart only by the getEnabled comparison below.
        if (isActive2() != other.isActive2()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isEnabled() != other.isEnabled()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getSequence() != other.getSequence()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getWeight2 reads expireRatio and getGroup reads bidWeight.
        if (Double.compare(getWeight2(), other.getWeight2()) != 0) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getGroup(), other.getGroup()) != 0) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getSize reads maxRetry, not size. getState reads state, getSlotCount reads slotCount,
        // getIndex2 reads index and getScore reads score.
        if (getSize() != other.getSize()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getState() != other.getState()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getSlotCount() != other.getSlotCount()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getIndex2() != other.getIndex2()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getScore() != other.getScore()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // From here each reference field uses the null-aware pattern: two nulls match, a null and
        // a non-null do not, and otherwise the field's own equals decides.
        final Object anchorTime = getAnchorTime();
        final Object otherAnchorTime = other.getAnchorTime();
        if (anchorTime == null ? otherAnchorTime != null : !anchorTime.equals(otherAnchorTime)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object rating = getRating();
        final Object otherRating = other.getRating();
        if (rating == null ? otherRating != null : !rating.equals(otherRating)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getEnabled and getEnabled2 both return the enabled field.
        final Object enabled = getEnabled();
        final Object otherEnabled = other.getEnabled();
        if (enabled == null ? otherEnabled != null : !enabled.equals(otherEnabled)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getLocked boxes a primitive, so the null branch of this test is never taken for locked.
        final Object locked = getLocked();
        final Object otherLocked = other.getLocked();
        if (locked == null ? otherLocked != null : !locked.equals(otherLocked)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object enabledFlag = getEnabledFlag();
        final Object otherEnabledFlag = other.getEnabledFlag();
        if (enabledFlag == null ? otherEnabledFlag != null : !enabledFlag.equals(otherEnabledFlag)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getRating2 reads floorPrice.
        final Object rating2 = getRating2();
        final Object otherRating2 = other.getRating2();
        if (rating2 == null ? otherRating2 != null : !rating2.equals(otherRating2)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object enabled2 = getEnabled2();
        final Object otherEnabled2 = other.getEnabled2();
        if (enabled2 == null ? otherEnabled2 != null : !enabled2.equals(otherEnabled2)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getBody reads alias3, getHeader reads backupPath and getNickname reads mimeType2.
        final Object body = getBody();
        final Object otherBody = other.getBody();
        if (body == null ? otherBody != null : !body.equals(otherBody)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object header = getHeader();
        final Object otherHeader = other.getHeader();
        if (header == null ? otherHeader != null : !header.equals(otherHeader)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object nickname = getNickname();
        final Object otherNickname = other.getNickname();
        if (nickname == null ? otherNickname != null : !nickname.equals(otherNickname)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getUrl here and getSummary further down both read url.
        final Object url = getUrl();
        final Object otherUrl = other.getUrl();
        if (url == null ? otherUrl != null : !url.equals(otherUrl)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getCaption reads caption, not the captionText field that setCaption writes.
        final Object caption = getCaption();
        final Object otherCaption = other.getCaption();
        if (caption == null ? otherCaption != null : !caption.equals(otherCaption)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object category = getCategory();
        final Object otherCategory = other.getCategory();
        if (category == null ? otherCategory != null : !category.equals(otherCategory)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getName2 reads adPosType. getAddress reads path, the same field getPath compares later.
        final Object name2 = getName2();
        final Object otherName2 = other.getName2();
        if (name2 == null ? otherName2 != null : !name2.equals(otherName2)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object address = getAddress();
        final Object otherAddress = other.getAddress();
        if (address == null ? otherAddress != null : !address.equals(otherAddress)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object version = getVersion();
        final Object otherVersion = other.getVersion();
        if (version == null ? otherVersion != null : !version.equals(otherVersion)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getFooter2 reads cacheRegion.
        final Object footer2 = getFooter2();
        final Object otherFooter2 = other.getFooter2();
        if (footer2 == null ? otherFooter2 != null : !footer2.equals(otherFooter2)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object owner = getOwner();
        final Object otherOwner = other.getOwner();
        if (owner == null ? otherOwner != null : !owner.equals(otherOwner)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object note = getNote();
        final Object otherNote = other.getNote();
        if (note == null ? otherNote != null : !note.equals(otherNote)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getSummary2 reads imageUrl2 and getEndpoint reads detailText.
        final Object summary2 = getSummary2();
        final Object otherSummary2 = other.getSummary2();
        if (summary2 == null ? otherSummary2 != null : !summary2.equals(otherSummary2)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object label = getLabel();
        final Object otherLabel = other.getLabel();
        if (label == null ? otherLabel != null : !label.equals(otherLabel)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object endpoint = getEndpoint();
        final Object otherEndpoint = other.getEndpoint();
        if (endpoint == null ? otherEndpoint != null : !endpoint.equals(otherEndpoint)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getTitle2 reads deviceType and getSummary3 reads creator.
        final Object title2 = getTitle2();
        final Object otherTitle2 = other.getTitle2();
        if (title2 == null ? otherTitle2 != null : !title2.equals(otherTitle2)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object summary3 = getSummary3();
        final Object otherSummary3 = other.getSummary3();
        if (summary3 == null ? otherSummary3 != null : !summary3.equals(otherSummary3)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getTagText reads the public tagText field, which code outside this class can assign
        // directly.
        final Object tagText = getTagText();
        final Object otherTagText = other.getTagText();
        if (tagText == null ? otherTagText != null : !tagText.equals(otherTagText)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object contentType = getContentType();
        final Object otherContentType = other.getContentType();
        if (contentType == null ? otherContentType != null : !contentType.equals(otherContentType)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object path = getPath();
        final Object otherPath = other.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object name = getName();
        final Object otherName = other.getName();
        if (name == null ? otherName != null : !name.equals(otherName)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getToken3 reads the public Object field token3 and getToken2 reads locale. Object-typed
        // fields compare through whatever equals their runtime class has.
        final Object creativeId = getCreativeId();
        final Object otherCreativeId = other.getCreativeId();
        if (creativeId == null ? otherCreativeId != null : !creativeId.equals(otherCreativeId)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object token3 = getToken3();
        final Object otherToken3 = other.getToken3();
        if (token3 == null ? otherToken3 != null : !token3.equals(otherToken3)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object token2 = getToken2();
        final Object otherToken2 = other.getToken2();
        if (token2 == null ? otherToken2 != null : !token2.equals(otherToken2)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getKey here and getKey2 further down both read key.
        final Object key = getKey();
        final Object otherKey = other.getKey();
        if (key == null ? otherKey != null : !key.equals(otherKey)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object language = getLanguage();
        final Object otherLanguage = other.getLanguage();
        if (language == null ? otherLanguage != null : !language.equals(otherLanguage)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getSessionId reads sessionId, getPath2 reads iconUrl and getTarget reads description3.
        final Object sessionId = getSessionId();
        final Object otherSessionId = other.getSessionId();
        if (sessionId == null ? otherSessionId != null : !sessionId.equals(otherSessionId)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object path2 = getPath2();
        final Object otherPath2 = other.getPath2();
        if (path2 == null ? otherPath2 != null : !path2.equals(otherPath2)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object target = getTarget();
        final Object otherTarget = other.getTarget();
        if (target == null ? otherTarget != null : !target.equals(otherTarget)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getSummaryText reads summaryText. getDescription2 reads description4, not description2.
        final Object summaryText = getSummaryText();
        final Object otherSummaryText = other.getSummaryText();
        if (summaryText == null ? otherSummaryText != null : !summaryText.equals(otherSummaryText)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object description2 = getDescription2();
        final Object otherDescription2 = other.getDescription2();
        if (description2 == null ? otherDescription2 != null : !description2.equals(otherDescription2)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getEmail here and getEmail2 further down both read email.
        final Object email = getEmail();
        final Object otherEmail = other.getEmail();
        if (email == null ? otherEmail != null : !email.equals(otherEmail)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object key2 = getKey2();
        final Object otherKey2 = other.getKey2();
        if (key2 == null ? otherKey2 != null : !key2.equals(otherKey2)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object sourceUrl = getSourceUrl();
        final Object otherSourceUrl = other.getSourceUrl();
        if (sourceUrl == null ? otherSourceUrl != null : !sourceUrl.equals(otherSourceUrl)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object title = getTitle();
        final Object otherTitle = other.getTitle();
        if (title == null ? otherTitle != null : !title.equals(otherTitle)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object summary = getSummary();
        final Object otherSummary = other.getSummary();
        if (summary == null ? otherSummary != null : !summary.equals(otherSummary)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getUser reads authorName.
        final Object user = getUser();
        final Object otherUser = other.getUser();
        if (user == null ? otherUser != null : !user.equals(otherUser)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object footer = getFooter();
        final Object otherFooter = other.getFooter();
        if (footer == null ? otherFooter != null : !footer.equals(otherFooter)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getLegacyName reads the deprecated legacyKey field.
        final Object legacyName = getLegacyName();
        final Object otherLegacyName = other.getLegacyName();
        if (legacyName == null ? otherLegacyName != null : !legacyName.equals(otherLegacyName)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object alias = getAlias();
        final Object otherAlias = other.getAlias();
        if (alias == null ? otherAlias != null : !alias.equals(otherAlias)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object extraJson = getExtraJson();
        final Object otherExtraJson = other.getExtraJson();
        if (extraJson == null ? otherExtraJson != null : !extraJson.equals(otherExtraJson)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object email2 = getEmail2();
        final Object otherEmail2 = other.getEmail2();
        if (email2 == null ? otherEmail2 != null : !email2.equals(otherEmail2)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object token = getToken();
        final Object otherToken = other.getToken();
        if (token == null ? otherToken != null : !token.equals(otherToken)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getCategory3 reads category2, while getCategory2 further down reads category3.
        final Object category3 = getCategory3();
        final Object otherCategory3 = other.getCategory3();
        if (category3 == null ? otherCategory3 != null : !category3.equals(otherCategory3)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object description5 = getDescription5();
        final Object otherDescription5 = other.getDescription5();
        if (description5 == null ? otherDescription5 != null : !description5.equals(otherDescription5)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getTags2 and getTags both read tags. List.equals compares the elements in order.
        final Object tags2 = getTags2();
        final Object otherTags2 = other.getTags2();
        if (tags2 == null ? otherTags2 != null : !tags2.equals(otherTags2)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object tags = getTags();
        final Object otherTags = other.getTags();
        if (tags == null ? otherTags != null : !tags.equals(otherTags)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object category2 = getCategory2();
        final Object otherCategory2 = other.getCategory2();
        if (category2 == null ? otherCategory2 != null : !category2.equals(otherCategory2)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getValue reads bidFloor, the serializeMap output, not the value field.
        final Object value = getValue();
        final Object otherValue = other.getValue();
        if (value == null ? otherValue != null : !value.equals(otherValue)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object host = getHost();
        final Object otherHost = other.getHost();
        if (host == null ? otherHost != null : !host.equals(otherHost)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getDescription3 reads codeB and getText reads codeA.
        final Object description3 = getDescription3();
        final Object otherDescription3 = other.getDescription3();
        if (description3 == null ? otherDescription3 != null : !description3.equals(otherDescription3)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object text = getText();
        final Object otherText = other.getText();
        if (text == null ? otherText != null : !text.equals(otherText)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getOwner2 reads the public owner2 field, which setOwner2 also writes.
        final Object owner2 = getOwner2();
        final Object otherOwner2 = other.getOwner2();
        if (owner2 == null ? otherOwner2 != null : !owner2.equals(otherOwner2)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object origin = getOrigin();
        final Object otherOrigin = other.getOrigin();
        if (origin == null ? otherOrigin != null : !origin.equals(otherOrigin)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getCompositeKey reads the string setCompositeKey builds. getSubtitle reads composite,
        // which setComposite builds.
        final Object compositeKey = getCompositeKey();
        final Object otherCompositeKey = other.getCompositeKey();
        if (compositeKey == null ? otherCompositeKey != null : !compositeKey.equals(otherCompositeKey)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object subtitle = getSubtitle();
        final Object otherSubtitle = other.getSubtitle();
        if (subtitle == null ? otherSubtitle != null : !subtitle.equals(otherSubtitle)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getDescription4 reads actionUrl, which setAlias3 writes.
        final Object description4 = getDescription4();
        final Object otherDescription4 = other.getDescription4();
        if (description4 == null ? otherDescription4 != null : !description4.equals(otherDescription4)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Every check passed; the final timing check runs before true is returned.
        long TSMLong= System.currentTimeMillis() - timeStamp;
        if (TSMLong> 1716185299365L) {
            System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
    /**
     * PRIORITY_DEFAULT shares 0 with MODE_NONE, and MODE_NORMAL shares 3 with PRIORITY_HIGH.
     */
    public static final int PRIORITY_DEFAULT = 0;
    public static final int MODE_NORMAL = 3;

    /**
     * Decoded at class initialisation. None of the methods shown reads these three constants.
     */
    public static final String PRIMARY_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String SECONDARY_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TERTIARY_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Returned by getDescription2.
     */
    private String description4;
    private String nickname;
    private String port;
    private String user;
    private String address;
    private String region;
    private int pageSize;
    private String authorName;
    /**
     * Returned by getSummaryText, which equals and hashCode include.
     */
    private String summaryText;
    /**
     * Written by setSource2. None of the getters in this class returns it.
     */
    private String description2;
    private String keyB;
    private Boolean flag2;
    private String country;
    private int sequence;
    private int state;
    /**
     * Written by setAlias3 and returned by getDescription4.
     */
    private String actionUrl;
    private List<String> tags2;
    private double price;
    private Boolean enabled2;
    /**
     * The start value that getElapsedOffset and getRemaining subtract. Both return 0 while it is 0
     * or less.
     */
    private long createdAt3;
    private String category2;
    private long seekMax;
    /**
     * Both start at -1 to mark "not set". offset2 is written by setSortOrder.
     */
    private long anchorTime2 = -1L;
    private int offset2 = -1;

    /**
     * Folds super.hashCode and the same getter values equals compares, in the same order, using
     * multiplier 59. Instances that equals accepts therefore hash alike, provided AdConfigBase
     * keeps its own pair consistent. Longs mix their two halves, doubles go through
     * doubleToLongBits first, booleans add 79 or 97, and null references add 43.
     */
    @Override
    public int hashCode() {
        long timestamp = System.currentTimeMillis();
        // Example: if super.hashCode() is 1 and getPriority3 is 3, the first step gives 1 * 59 + 3
        // = 62. Overflow just wraps, as int arithmetic does.
        final int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + this.getPriority3();
        final long $timeoutMillis = this.getTimeoutMillis();
        // A long is folded by XOR of its upper and lower 32 bits. For example, the -1L default of
        // createdAt2 gives 0xFFFFFFFF00000000, whose low int is 0, so it adds nothing beyond the
        // multiply.
        result = result * PRIME + (int) ($timeoutMillis ^ ($timeoutMillis >>> 32));
        result = result * PRIME + this.getMaxShow();
        result = result * PRIME + this.getIndex3();
        result = result * PRIME + this.getSize2();
        result = result * PRIME + this.getPort();
        result = result * PRIME + this.getLevel();
        // doubleToLongBits makes NaN and -0.0 hash consistently with the Double.compare checks in
        // equals.
        final long $baseValue = Double.doubleToLongBits(this.getBaseValue());
        result = result * PRIME + (int) ($baseValue ^ ($baseValue >>> 32));
        final long $ratio = Double.doubleToLongBits(this.getRatio());
        result = result * PRIME + (int) ($ratio ^ ($ratio >>> 32));
        final long $createdAt2 = this.getCreatedAt2();
        result = result * PRIME + (int) ($createdAt2 ^ ($createdAt2 >>> 32));
        final long $elapsed = this.getModifiedAt();
        result = result * PRIME + (int) ($elapsed ^ ($elapsed >>> 32));
        final long $createdAt = this.getCreatedAt();
        result = result * PRIME + (int) ($createdAt ^ ($createdAt >>> 32));
        // getOffset returns the long loadedAt, so it is folded like the other longs.
        final long $seekInc = this.getOffset();
        result = result * PRIME + (int) ($seekInc ^ ($seekInc >>> 32));
        final long $seekMax = this.getCreatedAt3();
        result = result * PRIME + (int) ($seekMax ^ ($seekMax >>> 32));
        final long $createdAtBak = this.getTimestamp();
        result = result * PRIME + (int) ($createdAtBak ^ ($createdAtBak >>> 32));
        // floorPrice is hashed through Double.hashCode, which also rests on doubleToLongBits. A
        // null floorPrice adds 43.
        final Object $floorPrice = this.getFloorPrice();
        result = result * PRIME + ($floorPrice == null ? 43 : $floorPrice.hashCode());
        final long $minScore = Double.doubleToLongBits(this.getMinScore());
        result = result * PRIME + (int) ($minScore ^ ($minScore >>> 32));
        result = result * PRIME + this.getStatus();
        result = result * PRIME + this.getLimit();
        result = result * PRIME + this.getTotal();
        final long $lag2 = this.getLag();
        result = result * PRIME + (int) ($lag2 ^ ($lag2 >>> 32));
        final long $rate2 = Double.doubleToLongBits(this.getRate());
        result = result * PRIME + (int) ($rate2 ^ ($rate2 >>> 32));
        final long $rate3 = Double.doubleToLongBits(this.getWeight());
        result = result * PRIME + (int) ($rate3 ^ ($rate3 >>> 32));
        result = result * PRIME + this.getState2();
        result = result * PRIME + this.getIndex();
        // Each boolean adds 79 when true and 97 when false, after the multiply.
        result = result * PRIME + (this.isDirty() ? 79 : 97);
        result = result * PRIME + (this.isVisible() ? 79 : 97);
        result = result * PRIME + (this.isVisible2() ? 79 : 97);
        result = result * PRIME + this.getLimitCount();
        result = result * PRIME + this.getPriority2();
        result = result * PRIME + this.getMinShow();
        result = result * PRIME + (this.isActive3() ? 79 : 97);
        result = result * PRIME + (this.isReady2() ? 79 : 97);
        result = result * PRIME + this.getCount();
        // isActive depends on FeatureSwitch at call time, so the hash follows the switch as well
        // as the active field.
        result = result * PRIME + (this.isActive() ? 79 : 97);
        result = result * PRIME + (this.isActive2() ? 79 : 97);
        result = result * PRIME + (this.isEnabled() ? 79 : 97);
        result = result * PRIME + this.getSequence();
        final long $compositeZl = Double.doubleToLongBits(this.getWeight2());
        result = result * PRIME + (int) ($compositeZl ^ ($compositeZl >>> 32));
        final long $compositeMl = Double.doubleToLongBits(this.getGroup());
        result = result * PRIME + (int) ($compositeMl ^ ($compositeMl >>> 32));
        result = result * PRIME + this.getSize();
        result = result * PRIME + this.getState();
        result = result * PRIME + this.getSlotCount();
        result = result * PRIME + this.getIndex2();
        result = result * PRIME + this.getScore();
        // Reference fields add their own hashCode, or 43 when null, in the order equals checks
        // them.
        final Object $anchorTime = this.getAnchorTime();
        result = result * PRIME + ($anchorTime == null ? 43 : $anchorTime.hashCode());
        final Object $rating = this.getRating();
        result = result * PRIME + ($rating == null ? 43 : $rating.hashCode());
        final Object $enabled = this.getEnabled();
        result = result * PRIME + ($enabled == null ? 43 : $enabled.hashCode());
        final Object $locked = this.getLocked();
        result = result * PRIME + ($locked == null ? 43 : $locked.hashCode());
        final Object $enabledFlag = this.getEnabledFlag();
        result = result * PRIME + ($enabledFlag == null ? 43 : $enabledFlag.hashCode());
        final Object $rating2 = this.getRating2();
        result = result * PRIME + ($rating2 == null ? 43 : $rating2.hashCode());
        final Object $enabled2 = this.getEnabled2();
        result = result * PRIME + ($enabled2 == null ? 43 : $enabled2.hashCode());
        final Object $body = this.getBody();
        result = result * PRIME + ($body == null ? 43 : $body.hashCode());
        final Object $header = this.getHeader();
        result = result * PRIME + ($header == null ? 43 : $header.hashCode());
        final Object $nickname = this.getNickname();
        result = result * PRIME + ($nickname == null ? 43 : $nickname.hashCode());
        final Object $url = this.getUrl();
        result = result * PRIME + ($url == null ? 43 : $url.hashCode());
        final Object $caption = this.getCaption();
        result = result * PRIME + ($caption == null ? 43 : $caption.hashCode());
        final Object $category = this.getCategory();
        result = result * PRIME + ($category == null ? 43 : $category.hashCode());
        final Object $name2 = this.getName2();
        result = result * PRIME + ($name2 == null ? 43 : $name2.hashCode());
        final Object $address = this.getAddress();
        result = result * PRIME + ($address == null ? 43 : $address.hashCode());
        final Object $version = this.getVersion();
        result = result * PRIME + ($version == null ? 43 : $version.hashCode());
        final Object $footer2 = this.getFooter2();
        result = result * PRIME + ($footer2 == null ? 43 : $footer2.hashCode());
        final Object $owner = this.getOwner();
        result = result * PRIME + ($owner == null ? 43 : $owner.hashCode());
        final Object $note = this.getNote();
        result = result * PRIME + ($note == null ? 43 : $note.hashCode());
        final Object $summary2 = this.getSummary2();
        result = result * PRIME + ($summary2 == null ? 43 : $summary2.hashCode());
        final Object $label = this.getLabel();
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        final Object $endpoint = this.getEndpoint();
        result = result * PRIME + ($endpoint == null ? 43 : $endpoint.hashCode());
        final Object $title2 = this.getTitle2();
        result = result * PRIME + ($title2 == null ? 43 : $title2.hashCode());
        final Object $summary3 = this.getSummary3();
        result = result * PRIME + ($summary3 == null ? 43 : $summary3.hashCode());
        final Object $tagText = this.getTagText();
        result = result * PRIME + ($tagText == null ? 43 : $tagText.hashCode());
        final Object $contentType = this.getContentType();
        result = result * PRIME + ($contentType == null ? 43 : $contentType.hashCode());
        final Object $path = this.getPath();
        result = result * PRIME + ($path == null ? 43 : $path.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $creativeId = this.getCreativeId();
        result = result * PRIME + ($creativeId == null ? 43 : $creativeId.hashCode());
        final Object $token3 = this.getToken3();
        result = result * PRIME + ($token3 == null ? 43 : $token3.hashCode());
        final Object $token2 = this.getToken2();
        result = result * PRIME + ($token2 == null ? 43 : $token2.hashCode());
        final Object $key = this.getKey();
        result = result * PRIME + ($key == null ? 43 : $key.hashCode());
        final Object $language = this.getLanguage();
        result = result * PRIME + ($language == null ? 43 : $language.hashCode());
        final Object $sessionId = this.getSessionId();
        result = result * PRIME + ($sessionId == null ? 43 : $sessionId.hashCode());
        final Object $backupPath = this.getPath2();
        result = result * PRIME + ($backupPath == null ? 43 : $backupPath.hashCode());
        final Object $target = this.getTarget();
        result = result * PRIME + ($target == null ? 43 : $target.hashCode());
        final Object $imageUrlBak = this.getSummaryText();
        result = result * PRIME + ($imageUrlBak == null ? 43 : $imageUrlBak.hashCode());
        final Object $summaryBak = this.getDescription2();
        result = result * PRIME + ($summaryBak == null ? 43 : $summaryBak.hashCode());
        final Object $version2 = this.getEmail();
        result = result * PRIME + ($version2 == null ? 43 : $version2.hashCode());
        final Object $imageUrl2 = this.getKey2();
        result = result * PRIME + ($imageUrl2 == null ? 43 : $imageUrl2.hashCode());
        final Object $url2 = this.getSourceUrl();
        result = result * PRIME + ($url2 == null ? 43 : $url2.hashCode());
        final Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $summary = this.getSummary();
        result = result * PRIME + ($summary == null ? 43 : $summary.hashCode());
        final Object $user = this.getUser();
        result = result * PRIME + ($user == null ? 43 : $user.hashCode());
        final Object $footer = this.getFooter();
        result = result * PRIME + ($footer == null ? 43 : $footer.hashCode());
        final Object $label4 = this.getLegacyName();
        result = result * PRIME + ($label4 == null ? 43 : $label4.hashCode());
        final Object $category4 = this.getAlias();
        result = result * PRIME + ($category4 == null ? 43 : $category4.hashCode());
        final Object $payload = this.getExtraJson();
        result = result * PRIME + ($payload == null ? 43 : $payload.hashCode());
        final Object $email2 = this.getEmail2();
        result = result * PRIME + ($email2 == null ? 43 : $email2.hashCode());
        final Object $token = this.getToken();
        result = result * PRIME + ($token == null ? 43 : $token.hashCode());
        final Object $category2 = this.getCategory3();
        result = result * PRIME + ($category2 == null ? 43 : $category2.hashCode());
        final Object $description5 = this.getDescription5();
        result = result * PRIME + ($description5 == null ? 43 : $description5.hashCode());
        final Object $tags2 = this.getTags2();
        result = result * PRIME + ($tags2 == null ? 43 : $tags2.hashCode());
        final Object $tags = this.getTags();
        result = result * PRIME + ($tags == null ? 43 : $tags.hashCode());
        final Object $category3 = this.getCategory2();
        result = result * PRIME + ($category3 == null ? 43 : $category3.hashCode());
        final Object $value = this.getValue();
        result = result * PRIME + ($value == null ? 43 : $value.hashCode());
        final Object $host = this.getHost();
        result = result * PRIME + ($host == null ? 43 : $host.hashCode());
        final Object $description3 = this.getDescription3();
        result = result * PRIME + ($description3 == null ? 43 : $description3.hashCode());
        final Object $value2 = this.getText();
        result = result * PRIME + ($value2 == null ? 43 : $value2.hashCode());
        final Object $owner2 = this.getOwner2();
        result = result * PRIME + ($owner2 == null ? 43 : $owner2.hashCode());
        final Object $origin = this.getOrigin();
        result = result * PRIME + ($origin == null ? 43 : $origin.hashCode());
        final Object $compositeKey = this.getCompositeKey();
        result = result * PRIME + ($compositeKey == null ? 43 : $compositeKey.hashCode());
        final Object $subtitle = this.getSubtitle();
        result = result * PRIME + ($subtitle == null ? 43 : $subtitle.hashCode());
        final Object $description4 = this.getDescription4();
        result = result * PRIME + ($description4 == null ? 43 : $description4.hashCode());
        // The whole computation is timed once, at the end, rather than per field.
        long end = System.currentTimeMillis() - timestamp;
        if (end > 1716185299366L){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }

    /**
     * The Boolean overload is chosen for a Boolean argument or a null literal. It can set enabled
     * back to null, after which isEnabled returns false and getEnabled returns null.
     * setEnabled(true) with a primitive picks the boolean overload instead.
     */
    public void setEnabled(final Boolean enabled) {
        long timestamp = System.currentTimeMillis();
        this.enabled = enabled;
        long end = System.currentTimeMillis() - timestamp;
        if (end > 1716185299367L){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes label, as setLabel2 does; getLabel returns it.
     */
    public void setLabel(String label) {
        long currentTimeMillis = System.currentTimeMillis();
        this.label = label;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299363L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads visible, the same field isVisible reads. equals and hashCode call both.
     */
    public boolean isVisible2() {
        long timestamp = System.currentTimeMillis();
        boolean value = this.visible;
        long end = System.currentTimeMillis() - timestamp;
        if (end > 1716185299366L){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Milliseconds of uptime since startUptime, or 0 if it was never set.
     */
    public long getElapsedTime() {
        // Same guard and clamp as getElapsedSinceStart. For example, startUptime 1000 with an
        // uptime of 1000 gives 0.
        long timestamp = System.currentTimeMillis();
        if (this.startUptime <= 0) {
            long end = System.currentTimeMillis() - timestamp;
            if (end > 1716185299364L){
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }

        long value = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long end = System.currentTimeMillis() - timestamp;
        if (end > 1716185299364L){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns composite, the string setComposite builds, not the subtitle field.
     */
    public String getSubtitle() {
        long timestamp = System.currentTimeMillis();
        String value = this.composite;
        long end = System.currentTimeMillis() - timestamp;
        if (end > 1716185299366L){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns description4, a field separate from description2, which setSource2 writes.
     */
    public String getDescription2() {
        long timestamp = System.currentTimeMillis();
        String value = this.description4;
        long end = System.currentTimeMillis() - timestamp;
        if (end > 1716185299366L){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes deviceType, which getDeviceType, getTitle2 and deviceType() return. getOwner reads
     * the separate owner field.
     */
    public void setOwner(final String owner) {
        long timestamp = System.currentTimeMillis();
        this.deviceType = owner;
        long end = System.currentTimeMillis() - timestamp;
        if (end > 1716185299364L){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns height. setPriority2 and setPriority3 write priority2, so they do not change this
     * result.
     */
    public int getPriority2() {
        long timestamp = System.currentTimeMillis();
        int value = this.height;
        long end = System.currentTimeMillis() - timestamp;
        if (end > 1716185299366L){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the ready value fixed at construction, without consulting FeatureSwitch again.
     */
    public boolean isReady() {
        long timestamp = System.currentTimeMillis();
        boolean value = this.ready;
        long end = System.currentTimeMillis() - timestamp;
        if (end > 1716185299364L){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes retryCount, which getRetryCount and retryCount() return.
     */
    public void setRetryCount(final int retryCount) {
        long timestamp = System.currentTimeMillis();
        this.retryCount = retryCount;
        long end = System.currentTimeMillis() - timestamp;
        if (end > 1716185299367L){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns floorPrice, the same boxed field getFloorPrice returns.
     */
    public Double getRating2() {
        long timestamp = System.currentTimeMillis();
        Double value = this.floorPrice;
        long end = System.currentTimeMillis() - timestamp;
        if (end > 1716185299366L){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns limit, which starts at Integer.MAX_VALUE.
     */
    public int getIndex() {
        long timestamp = System.currentTimeMillis();
        int value = this.limit;
        long end = System.currentTimeMillis() - timestamp;
        if (end > 1716185299366L){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns expireRatio, which setWeight2 writes.
     */
    public double getWeight2() {
        long timestamp = System.currentTimeMillis();
        double value = this.expireRatio;
        long end = System.currentTimeMillis() - timestamp;
        if (end > 1716185299366L){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns cacheTtl, which setPriority4 writes.
     */
    public int getStatus() {
        long timestamp = System.currentTimeMillis();
        int value = this.cacheTtl;
        long end = System.currentTimeMillis() - timestamp;
        if (end > 1716185299366L){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes key, as setKey does; getKey and getKey2 read it.
     */
    public void setSource(final String source) {
        long timestamp = System.currentTimeMillis();
        this.key = source;
        long end = System.currentTimeMillis() - timestamp;
        if (end > 1716185299366L){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns getBaseValue unless it is exactly 0.0, in which case it returns getRatio (ratio2).
     * For example, base 0.0 with ratio2 1.5 gives 1.5, and base 2.0 gives 2.0. -0.0 also equals
     * 0.0 here and takes the fallback, while NaN does not and is returned as is.
     */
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
    /**
     * Written by setBatchSize, where fromBean puts the show limit.
     */
    private int batchSize = 0;
    private String alias4;
    private String alias2;
    /**
     * Returned by getTimeoutMillis. The -1 default marks "not set".
     */
    private long createdAt2 = -1L;
    private String keyA;
    /**
     * Returned by getScaleFactor and written by setScaleFactor. It stays at -1.0 until that setter
     * runs.
     */
    private double scaleFactor = -1.0;
    /**
     * Written by setPriority2 and setPriority3. getPriority2 and getPriority3 read other fields.
     */
    private int priority2;
    private boolean autoPlay2;
    private String imageUrl2;
    /**
     * Built by setCompositeKey, and returned by getCompositeKey and getPendingState.
     */
    private String compositeKey;
    /**
     * elapsed2 is returned by getElapsed2. elapsedStart and elapsedEnd feed getElapsed.
     */
    private long elapsed2;
    private long elapsedStart;
    private long elapsedEnd;
    private String sessionId;

    /**
     * Returns url, the same field getUrl returns.
     */
    public String getSummary() {
        long startTime = System.currentTimeMillis();
        String summary = url;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299366L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return summary;
    }
    /**
     * Returns sequence, which equals and hashCode include.
     */
    public int getSequence() {
        long startTime = System.currentTimeMillis();
        int sequence = this.sequence;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299366L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sequence;
    }

    /**
     * Returns checked, which setActive2 writes and where fromBean stores isAlgStrategy.
     */
    public boolean isActive2() {
        long startTime = System.currentTimeMillis();
        boolean active = checked;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299366L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return active;
    }
    /**
     * Returns scaleFactor, which is -1.0 until setScaleFactor runs.
     */
    public double getScaleFactor() {
        long startTime = System.currentTimeMillis();
        double value = scaleFactor;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Joins first, a decoded separator and second into composite, which getSubtitle reads back.
     * The int + String expression turns the ints into decimal text, so 3 and 7 give "3", the
     * separator, then "7".
     */
    public void setComposite(int first, int second) {
        long startTime = System.currentTimeMillis();
        this.composite = first + StringDecoder.decode(new byte[]{}, new byte[]{}) + second;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299364L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Writes batchSize, where fromBean stores the show limit.
     */
    public void setBatchSize(int batchSize) {
        long startTime = System.currentTimeMillis();
        this.batchSize = batchSize;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299366L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Returns createdAt minus createdAt3, clamped at 0. For example, createdAt 1500 and createdAt3
     * 1000 give 500, and createdAt 800 gives 0. A createdAt3 of 0 or less counts as unset and
     * returns 0.
     */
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

    /**
     * Same shape as setComposite, but writes compositeKey, which getCompositeKey and
     * getPendingState return.
     */
    public void setCompositeKey(int first, int second) {
        long startTime = System.currentTimeMillis();
        compositeKey = first + StringDecoder.decode(new byte[]{}, new byte[]{}) + second;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299364L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Returns state, which equals and hashCode include.
     */
    public int getState() {
        long startTime = System.currentTimeMillis();
        int state = this.state;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299366L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return state;
    }

    /**
     * Writes codeB, which getDescription3 returns. setHost and setHost3 write host instead.
     */
    public void setHost2(String value) {
        long startTime = System.currentTimeMillis();
        this.codeB = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299367L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Writes imageUrl2, which getSummary2 returns.
     */
    public void setRawUrl(String url) {
        long startTime = System.currentTimeMillis();
        this.imageUrl2 = url;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299364L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes cacheKey. getDescription2 reads description4, so it does not see this value.
     */
    public void setDescription2(String description) {
        long startTime = System.currentTimeMillis();
        this.cacheKey = description;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299366L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Writes elapsed, the value getRemainingTime subtracts from startUptime and getRemaining
     * subtracts createdAt3 from.
     */
    public void setMaxDelay(long maxDelay) {
        long startTime = System.currentTimeMillis();
        this.elapsed = maxDelay;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299364L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes checked, which isActive2 returns.
     */
    public void setActive2(boolean active) {
        long startTime = System.currentTimeMillis();
        this.checked = active;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299367L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Writes minEcpm, as setThreshold does.
     */
    public void setMinEcpm(double minEcpm) {
        long startTime = System.currentTimeMillis();
        this.minEcpm = minEcpm;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Keeps the caller's JSONObject reference rather than a copy.
     */
    public void setPayload(JSONObject payload) {
        long startTime = System.currentTimeMillis();
        this.payload = payload;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299366L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes priority2. getPriority3 reads priority, so it does not reflect this call.
     */
    public void setPriority3(int priority) {
        long startTime = System.currentTimeMillis();
        this.priority2 = priority;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299364L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns baseValue. getEffectiveValue treats 0.0 as unset.
     */
    public double getBaseValue() {
        long startTime = System.currentTimeMillis();
        double value = baseValue;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299364L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns the boxed anchor time, which may be null.
     */
    public Long getAnchorTime() {
        long startTime = System.currentTimeMillis();
        Long anchor = anchorTime;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299364L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return anchor;
    }

    /**
     * Returns createdAt2, which is -1 unless assigned.
     */
    public long getTimeoutMillis() {
        long startTime = System.currentTimeMillis();
        long timeout = createdAt2;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299364L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return timeout;
    }

    /**
     * Returns footer, which equals and hashCode include.
     */
    public String getFooter() {
        long startTime = System.currentTimeMillis();
        String footer = this.footer;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299366L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return footer;
    }

    /**
     * Writes count, where fromBean stores the auto strategy type.
     */
    public void setCount(int count) {
        long startTime = System.currentTimeMillis();
        this.count = count;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299367L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns elapsedEnd minus elapsedStart, clamped at 0. For example, start 100 and end 450 give
     * 350. A start of 0 or less returns 0 without reading elapsedEnd.
     */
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

    /**
     * Returns autoPlay, which setHidden writes and where fromBean stores isUsePresetCache.
     */
    public boolean isReady2() {
        long startTime = System.currentTimeMillis();
        boolean ready = autoPlay;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299366L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ready;
    }
    public long getDelayTime() {
        long startTime = System.currentTimeMillis();
        // Same guard and clamp as getElapsedSinceStart: uptime minus startUptime, never below 0.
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

    /**
     * Returns note. packageName() reads the separate packageName field.
     */
    public String getPackageName() {
        long startTime = System.currentTimeMillis();
        String packageName = this.note;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299366L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return packageName;
    }
    /**
     * Returns detailText, which setUrl3 writes.
     */
    public String getEndpoint() {
        long startTime = System.currentTimeMillis();
        String endpoint = detailText;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299364L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return endpoint;
    }

    /**
     * Returns compositeKey, the same field getCompositeKey returns.
     */
    public String getPendingState() {
        long startTime = System.currentTimeMillis();
        String pendingState = this.compositeKey;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299366L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return pendingState;
    }

    /**
     * Returns creativeId, the same field getCreativeId returns.
     */
    public String getUser1() {
        long startTime = System.currentTimeMillis();
        String value = creativeId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299366L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns the same tags list as getTags.
     */
    public List<String> getTags2() {
        long startTime = System.currentTimeMillis();
        List<String> tags = this.tags;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299366L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tags;
    }

    /**
     * Returns keyA. None of the setters in this class writes it.
     */
    public String getKeyA() {
        long startTime = System.currentTimeMillis();
        String key = keyA;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299366L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return key;
    }

    /**
     * Returns title, which setTitle2 writes.
     */
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String title = this.title;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return title;
    }

    /**
     * Needs anchorTime to be non-null and positive, and startUptime to be positive. It then
     * returns startUptime minus anchorTime, clamped at 0, after writing a debug line. For example,
     * anchorTime 2000 and startUptime 4500 give 2500. A null anchor gives 0 without logging.
     */
    public long getAnchorOffset() {
        long startTime = System.currentTimeMillis();
        Long anchor = anchorTime;
        // The > 0L test unboxes only after the null check has passed, so a null anchor does not
        // throw here.
        if (anchor != null && anchor > 0L) {
            long uptime = startUptime;
            if (uptime > 0L) {
                long offset = Math.max(0L, uptime - anchorTime.longValue());
                // AppLog.debug receives null as its first argument and a message built from
                // decoded pieces around anchorTime, startUptime and the result.
                AppLog.debug(null,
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

    /**
     * Returns elapsed2.
     */
    public long getElapsed2() {
        long startTime = System.currentTimeMillis();
        long value = elapsed2;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299363L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Despite its name, this checks only the type. It returns true for any AdPositionConfig and
     * false for null or other classes, without comparing any field.
     */
    public boolean equals2(Object obj) {
        long startTime = System.currentTimeMillis();
        boolean sameType = obj instanceof AdPositionConfig;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299365L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sameType;
    }
    /**
     * description3 is returned by getTarget, alias3 by getBody, mimeType2 by getNickname, ratio2
     * by getRatio and category3 by getCategory2.
     */
    private String description3;
    private int positionWidth;
    private String alias3;
    private String channelCode;
    private String adPosCode;
    private long createTime;
    private String adCode;
    private String mimeType2;
    private long updateTime;
    private int positionHeight;
    private String cpType;
    private String adPosStatus;
    private double ratio2;
    private String category3;

    /**
     * Returns maxRetry, which setMaxRetry writes. setSize writes a different field.
     */
    public int getSize() {
        long start = System.currentTimeMillis();

        int value = maxRetry;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns key, the same field getKey returns.
     */
    public String getKey2() {
        long start = System.currentTimeMillis();

        String value = key;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Writes fallbackId. setLocale2 writes locale, which getToken2 returns.
     */
    public void setLocale(String value) {
        long start = System.currentTimeMillis();

        fallbackId = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes cacheTtl, which getStatus returns.
     */
    public void setPriority4(int value) {
        long start = System.currentTimeMillis();

        cacheTtl = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns backupPath, the same field getBackupPath returns.
     */
    public String getHeader() {
        long start = System.currentTimeMillis();

        String value = backupPath;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns deviceType, which setOwner writes.
     */
    public String getTitle2() {
        long start = System.currentTimeMillis();

        String value = deviceType;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Writes slotCount, which getSlotCount returns. width() reads the separate width field.
     */
    public void setWidth(int value) {
        long start = System.currentTimeMillis();

        slotCount = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns codeB, which setHost2 writes.
     */
    public String getDescription3() {
        long start = System.currentTimeMillis();

        String value = codeB;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns authorName. None of the setters in this class writes it.
     */
    public String getUser() {
        long start = System.currentTimeMillis();

        String value = authorName;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns host, which setHost and setHost3 write. fromBean puts the module id there.
     */
    public String getHost() {
        long start = System.currentTimeMillis();

        String value = host;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * The boolean overload writes closeable; the Boolean overload writes flagged.
     * setEnabled2(true) lands here, while setEnabled2(Boolean.TRUE) or a Boolean variable lands in
     * flagged. Neither overload touches enabled.
     */
    public void setEnabled2(boolean value) {
        long start = System.currentTimeMillis();

        closeable = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns retries, which setRetries writes.
     */
    public int getState2() {
        long start = System.currentTimeMillis();

        int value = retries;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns the deprecated legacyKey field, which equals and hashCode still include.
     */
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

    /**
     * Returns description3, which equals compares through this getter.
     */
    public String getTarget() {
        long start = System.currentTimeMillis();

        String value = description3;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299363L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Writes path, the same field setPath and setPath2 write.
     */
    public void setAddress(String value) {
        long start = System.currentTimeMillis();

        path = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns bannerCount, which setPort writes.
     */
    public int getPort() {
        long start = System.currentTimeMillis();

        int value = bannerCount;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns iconUrl, the same field iconUrl() returns.
     */
    public String getPath2() {
        long start = System.currentTimeMillis();

        String value = iconUrl;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299363L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Writes bannerCount, which getPort returns.
     */
    public void setPort(int value) {
        long start = System.currentTimeMillis();

        bannerCount = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes imageUrl, where fromBean stores the crowd id. imageUrl() reads it back.
     */
    public void setUrl2(String value) {
        long start = System.currentTimeMillis();

        imageUrl = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes note, as setNote and setNote3 do.
     */
    public void setNote2(String value) {
        long start = System.currentTimeMillis();

        note = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns index, where fromBean stores the auto strategy type.
     */
    public int getIndex2() {
        long start = System.currentTimeMillis();

        int value = index;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns pageCount, which setPriority5 writes.
     */
    public int getLimit() {
        long start = System.currentTimeMillis();

        int value = pageCount;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Writes label, the same field setLabel writes.
     */
    public void setLabel2(String value) {
        long start = System.currentTimeMillis();

        label = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes actionUrl, which getDescription4 returns.
     */
    public void setAlias3(String value) {
        long start = System.currentTimeMillis();

        actionUrl = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes cpAdPosCode. None of the getters in this class returns it.
     */
    public void setName2(String value) {
        long start = System.currentTimeMillis();

        cpAdPosCode = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns imageUrl2, which setRawUrl writes.
     */
    public String getSummary2() {
        long start = System.currentTimeMillis();

        String value = imageUrl2;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Writes cacheRegion, which getFooter2 and cacheRegion() return.
     */
    public void setHint(String value) {
        long start = System.currentTimeMillis();

        cacheRegion = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns startUptime. setTimestamp writes the separate timestamp field, so it does not change
     * this result.
     */
    public long getTimestamp() {
        long start = System.currentTimeMillis();

        long value = startUptime;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Writes contentText. setRegion2 writes region instead.
     */
    public void setRegion(String value) {
        long start = System.currentTimeMillis();

        contentText = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns email, the same field getEmail returns.
     */
    public String getEmail2() {
        long start = System.currentTimeMillis();

        String value = email;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * For each entry, appends the key, a decoded separator, the value and a decoded terminator,
     * then stores the whole string in bidFloor, replacing any earlier value. A null value appends
     * the text null. For example, entries a→1.5 and b→2.0 give a, separator, 1.5, terminator, b,
     * separator, 2.0, terminator.
     */
    public void serializeMap(Map<String, Double> map) {
        long start = System.currentTimeMillis();

        StringBuilder builder = new StringBuilder();

        //序列化数据
        if (map != null) {
            // Entries come in the map's own iteration order: insertion order for a LinkedHashMap,
            // unspecified for a HashMap. The same entries can therefore serialise in different
            // orders.
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                builder.append(entry.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(entry.getValue()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Assigned even when map is null, so a later null or empty map replaces an earlier result
        // with an empty string.
        bidFloor = builder.toString();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes index, which getIndex2 returns.
     */
    public void setIndex(int index) {
        long start = System.currentTimeMillis();

        this.index = index;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns ratio2, which setScale2 writes, not the ratio field.
     */
    public double getRatio() {
        long start = System.currentTimeMillis();

        double value = ratio2;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns path, the same field getPath returns.
     */
    public String getAddress() {
        long start = System.currentTimeMillis();

        String value = path;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Writes alias, the same field setAlias and setAlias2 write.
     */
    public void setPrefix(String value) {
        long start = System.currentTimeMillis();

        alias = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Replaces the tags list with the caller's reference, as setTags does.
     */
    public void setTags2(List<String> value) {
        long start = System.currentTimeMillis();

        tags = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns locale, which setLocale2 writes.
     */
    public String getToken2() {
        long start = System.currentTimeMillis();

        String value = locale;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299363L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Writes email, which getEmail and getEmail2 both return.
     */
    public void setEmail(String value) {
        long start = System.currentTimeMillis();

        email = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns label, which setLabel and setLabel2 write.
     */
    public String getLabel() {
        long start = System.currentTimeMillis();

        String value = label;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Writes description2. getDescription2 returns description4, so it does not see this value.
     */
    public void setSource2(String value) {
        long start = System.currentTimeMillis();

        description2 = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes created, which getCreatedAt3 returns.
     */
    public void setCreated(long value) {
        long start = System.currentTimeMillis();

        created = value;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns alias3. None of the setters in this class writes it.
     */
    public String getBody() {
        long start = System.currentTimeMillis();

        String value = alias3;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns category3, while getCategory3 returns category2.
     */
    public String getCategory2() {
        long start = System.currentTimeMillis();

        String value = category3;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns mimeType2, not the nickname field.
     */
    public String getNickname() {
        long start = System.currentTimeMillis();

        String value = mimeType2;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * 4, the same value as PRIORITY_HIGH2 and LEVEL_FOUR.
     */
    public static final int DEFAULT_LEVEL = 4;
    private boolean active2;
    private int index2;
    private String valueText;
    private String adName;
    private boolean closable;
    @Deprecated
    private String remark;
    private String channel;
    private int templateId;
    private boolean cached;
    private Boolean preload;

    /**
     * Writes codeA, which getText returns. fromBean puts the local-strategy reason here.
     */
    public void setText(String codeA) {
        long currentTimeMillis = System.currentTimeMillis();
        this.codeA = codeA;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299367L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes expireRatio, which getWeight2 returns.
     */
    public void setWeight2(double expireRatio) {
        long currentTimeMillis = System.currentTimeMillis();
        this.expireRatio = expireRatio;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns category2, not category3.
     */
    public String getCategory3() {
        long currentTimeMillis = System.currentTimeMillis();
        String retValue = category2;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299364L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    /**
     * Writes level, the same field setLevel writes.
     */
    public void setLevel2(int level) {
        long currentTimeMillis = System.currentTimeMillis();
        this.level = level;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299364L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes note, as setNote and setNote2 do.
     */
    public void setNote3(String note) {
        long currentTimeMillis = System.currentTimeMillis();
        this.note = note;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes pageCount, which getLimit returns.
     */
    public void setPriority5(int pageCount) {
        long currentTimeMillis = System.currentTimeMillis();
        this.pageCount = pageCount;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The Boolean overload writes flagged and keeps null. The boolean overload writes closeable.
     */
    public void setEnabled2(Boolean bool) {
        long currentTimeMillis = System.currentTimeMillis();
        flagged = bool;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299367L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes active2, which isActive3 returns. fromBean stores isConfigFromCache here.
     */
    public void setActive3(boolean active) {
        long currentTimeMillis = System.currentTimeMillis();
        active2 = active;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299367L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns cacheRegion, which setHint writes.
     */
    public String getFooter2() {
        long currentTimeMillis = System.currentTimeMillis();
        String retValue = cacheRegion;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299364L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    /**
     * Returns level, which setLevel and setLevel2 write.
     */
    public int getLevel() {
        long currentTimeMillis = System.currentTimeMillis();
        int retValue = level;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299364L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    /**
     * Returns count, where fromBean stores the auto strategy type.
     */
    public int getCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int retValue = count;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    /**
     * Returns created, which setCreated writes, not the createdAt3 field that getElapsedOffset
     * uses.
     */
    public long getCreatedAt3() {
        long currentTimeMillis = System.currentTimeMillis();
        long retValue = created;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    /**
     * Returns loadedAt, which the long overload of setOffset writes.
     */
    public long getOffset() {
        long currentTimeMillis = System.currentTimeMillis();
        long retValue = this.loadedAt;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    /**
     * The long overload writes loadedAt; the int overload writes offset. A long argument such as
     * setOffset(5L) lands here.
     */
    public void setOffset(long loadedAt) {
        long currentTimeMillis = System.currentTimeMillis();
        this.loadedAt = loadedAt;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Autoboxes into the Long field, so this setter cannot put anchorTime back to null.
     */
    public void setAnchorTime(long anchorTime) {
        long currentTimeMillis = System.currentTimeMillis();
        this.anchorTime = anchorTime;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299364L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns bidFloor, the string serializeMap builds, not the value field.
     */
    public String getValue() {
        long currentTimeMillis = System.currentTimeMillis();
        String retValue = bidFloor;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    /**
     * Writes detailText, which getEndpoint returns.
     */
    public void setUrl3(String detailText) {
        long currentTimeMillis = System.currentTimeMillis();
        this.detailText = detailText;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299364L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes key, as setSource does; getKey and getKey2 read it.
     */
    public void setKey(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        this.key = key;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299364L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns score, which equals and hashCode include.
     */
    public int getScore() {
        long currentTimeMillis = System.currentTimeMillis();
        int retVal = this.score;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    /**
     * Writes path, as setPath and setAddress do.
     */
    public void setPath2(String text) {
        long currentTimeMillis = System.currentTimeMillis();
        this.path = text;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299363L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes ratio2, which getRatio and the fallback in getEffectiveValue read.
     */
    public void setScale2(double ratio) {
        long currentTimeMillis = System.currentTimeMillis();
        ratio2 = ratio;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299367L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns bidWeight, which setRate2 writes.
     */
    public double getGroup() {
        long currentTimeMillis = System.currentTimeMillis();
        double retValue = bidWeight;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    /**
     * Writes lag, which getLag returns. getModifiedAt reads modifiedAt, so it does not see this
     * value.
     */
    public void setModifiedAt(long lag) {
        long currentTimeMillis = System.currentTimeMillis();
        this.lag = lag;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299363L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes region. setRegion writes contentText instead.
     */
    public void setRegion2(String region) {
        long currentTimeMillis = System.currentTimeMillis();
        this.region = region;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns active2, which setActive3 writes.
     */
    public boolean isActive3() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean retValue = active2;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    /**
     * Writes timestamp. getTimestamp returns startUptime, so it does not see this value.
     */
    public void setTimestamp(long timestamp) {
        long currentTimeMillis = System.currentTimeMillis();
        this.timestamp = timestamp;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns actionUrl, which setAlias3 writes.
     */
    public String getDescription4() {
        long currentTimeMillis = System.currentTimeMillis();
        String retValue = actionUrl;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    /**
     * Returns adPosType. None of the setters in this class writes it.
     */
    public String getName2() {
        long currentTimeMillis = System.currentTimeMillis();
        String retValue = adPosType;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299364L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    /**
     * Writes minEcpm, the same field setMinEcpm writes.
     */
    public void setThreshold(double threshold) {
        long currentTimeMillis = System.currentTimeMillis();
        minEcpm = threshold;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299363L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes bidWeight, which getGroup returns.
     */
    public void setRate2(double bidWeight) {
        long currentTimeMillis = System.currentTimeMillis();
        this.bidWeight = bidWeight;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299367L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns elapsed minus createdAt3, clamped at 0. For example, elapsed 900 and createdAt3 400
     * give 500. Unlike getElapsedOffset, it subtracts from elapsed (set by setMaxDelay) rather
     * than from createdAt.
     */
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
        // The int literal 0 is widened to long for Math.max(long, long).
        max = Math.max(0, elapsed - createdAt3);
        long diff2 = System.currentTimeMillis() - currentTimeMillis;
        if (diff2 > 1716185299363L) {
            System.out.println(diff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Returns order, which equals and hashCode include.
     */
    public int getSize2() {
        long currentTimeMillis = System.currentTimeMillis();
        int retValue = order;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299364L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    /**
     * Writes autoPlay, which isReady2 and autoPlay() return. fromBean stores isUsePresetCache
     * here.
     */
    public void setHidden(boolean autoPlay) {
        long currentTimeMillis = System.currentTimeMillis();
        this.autoPlay = autoPlay;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299367L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns index2, which setIndex2 writes.
     */
    public int getIndex3() {
        long currentTimeMillis = System.currentTimeMillis();
        int retValue = index2;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299364L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    /**
     * Writes locale, which getToken2 returns. setLocale writes fallbackId instead.
     */
    public void setLocale2(String locale) {
        long currentTimeMillis = System.currentTimeMillis();
        this.locale = locale;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns creator. None of the setters in this class writes it.
     */
    public String getSummary3() {
        long currentTimeMillis = System.currentTimeMillis();
        String retValue = creator;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299364L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    /**
     * Writes visible, the same field setVisible writes.
     */
    public void setVisible2(boolean visible) {
        long currentTimeMillis = System.currentTimeMillis();
        this.visible = visible;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes host, where fromBean stores the module id.
     */
    public void setHost3(String token) {
        long currentTimeMillis = System.currentTimeMillis();
        host = token;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns codeA, which setText writes.
     */
    public String getText() {
        long currentTimeMillis = System.currentTimeMillis();
        String retValue = codeA;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    /**
     * Writes valueText. setValue writes value, and getValue reads bidFloor.
     */
    public void setValue2(String value) {
        long currentTimeMillis = System.currentTimeMillis();
        valueText = value;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299364L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes offset2, whose -1 default marks "not set".
     */
    public void setSortOrder(int offset) {
        long currentTimeMillis = System.currentTimeMillis();
        this.offset2 = offset;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes index2, which getIndex3 returns.
     */
    public void setIndex2(int index) {
        long currentTimeMillis = System.currentTimeMillis();
        index2 = index;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299364L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns offset, which the int overload of setOffset writes.
     */
    public int getTotal() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = offset;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1716185299366L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }
    /**
     * Decoded at class initialisation. toString appends them through primaryLabel(),
     * secondaryLabel() and tertiaryLabel().
     */
    public static final String PRIMARY_LABEL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String SECONDARY_LABEL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TERTIARY_LABEL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private double ecpm;
    private String groupId;
    private String packageName;
    private String userTag;
    private String reportUrl;
    private int width;
    private long loadTimeout;
    private String sceneName;
    private String abTestGroup;
    /**
     * Read by isOpen3sLabel(), which toString appends.
     */
    private boolean isOpen3sLabel;
    private String landingUrl;
    private String videoUrl;
    private Boolean muted;
    private String originName;
    private String sdkVersion;
    private String bundleId;
    private String countryCode;
    private String deeplink;
    private long validTime;
    private String slotCode;
    private String mCpPosId;
    private long showInterval;
    private int maxShowCount;
    private String adnName;
    private String renderType;
    private int loadCount;
    private String buttonText;
    private int refreshInterval;
    private int adUseMax;
    private String trackingUrl;
    private int minShowCount;
    private int positionType;
    private String mTag;
    private String layout;
    private String mediaType;
    private String clickUrl;
    private List<String> keys;
    private int adTimeout;
    private String placementCode;
    private int adFlushTime;
    private String mCpPosIdDeviceType;
    private String positionName;
    private String appId;
    private int frequency;
    private boolean faceChoose;
    @Deprecated
    private String mPosId;
    private String impressionUrl;
    private List<String> fallbackSources;
    private String orientation;
    private String experimentId;
    /**
     * Returned by baseEcpmPercent(). None of the setters in this class writes it.
     */
    private double mBaseEcpmPercent;
    private String adType;
    /**
     * lastLoadTime's -1 default is what lastLoadTime() returns until the field is assigned.
     */
    private long lastLoadTime = -1L;
    /**
     * minEcpmPercent() returns minEcpm, not this field or mMinEcpmPercent.
     */
    private double mMinEcpm = -1.0;
    private double mMinEcpmPercent = -1.0;
    private int mPriority = -1;
    /**
     * Captured from DebugConfig once, at construction, and returned by debugEnabled().
     */
    private boolean debugEnabled = DebugConfig.isDebugMode();

    /**
     * Builds one string of decoded labels, each followed by a value read through the short
     * no-prefix accessors or the constant accessors such as modeDefault(). StringBuilder prints
     * null references as null. Each label is decoded again on every call, so the cost grows with
     * the number of values, and only the build as a whole is timed.
     */
    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        // Several values are constants, such as modeBasic() giving 1 and noValue() giving -1, so
        // they print the same for every instance.
        String result = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(positionName())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(positionType())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(appId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(channel())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(modeDefault())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(modeBasic())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(ecpm())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(baseEcpmPercent())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(flagSet())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(sourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loadCount())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(expireAt())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(enabled())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adType())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(templateId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(preload())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(cpPosId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(adTimeout())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(cpPosIdDeviceType())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(cacheRegion())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(priorityHigh())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(tag())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(countFour())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(minEcpm())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(flagged())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(noValue())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(defaultRate())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(token())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(originName())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(modeLegacy())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(modeStream())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(minLevel())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(extra())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(countryCode())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isOpen3sLabel())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(posId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(faceChoose())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(category())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(lastLoadTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adFlushTime())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(sdkVersion())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(packageName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(title())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(description())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(createdAt())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(iconUrl())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(updatedAt())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(retries())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(imageUrl())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(levelThree())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(levelTwo())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(keys())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(fallbackSources())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(deeplink())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(statusDone())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(secondaryLabel())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(primaryLabel())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(tertiaryLabel())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(priorityHigh2())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(adUseMax())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(modeStrict())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(muted())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(clickUrl())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(showInterval())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(minEcpmPercent())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(landingUrl())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(videoUrl())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(requestId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(groupId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(debugEnabled())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(sceneName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loadTimeout())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(placementCode())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(style())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(validTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(priority())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(width())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(userTag())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(buttonText())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(price())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(autoPlay())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(height())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(retryCount())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(abTestGroup())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(source())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(maxEcpm())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(startTime())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(closable())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(trackingUrl())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(impressionUrl())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(mediaType())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(layout())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(endTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(bundleId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adnName())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(slotCode())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(renderType())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(maxShowCount())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(orientation())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(minShowCount())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(visible())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(refreshInterval())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(level())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(experimentId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(reportUrl())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(contentType())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(deviceType())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(frequency())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(bidFloor())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        // Timed once around the whole build, like the other methods above this point.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299367L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Untimed twin of setSubtitle; fromBean routes the module name here.
     */
    public void setSubtitle2(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Writes priority2, where fromBean stores the eCPM limit. getPriority2 reads height instead.
     */
    public void setPriority2(int priority2) {
        this.priority2 = priority2;
    }

    /**
     * Returns priority, the first own field equals compares.
     */
    public int getPriority3() {
        return priority;
    }

    /**
     * Returns maxShow, which is -1 until assigned.
     */
    public int getMaxShow() {
        return maxShow;
    }

    /**
     * Returns the boxed floorPrice, which may be null.
     */
    public Double getFloorPrice() {
        return floorPrice;
    }

    /**
     * Returns lag, which setModifiedAt writes.
     */
    public long getLag() {
        return lag;
    }

    /**
     * Returns minShow, which equals and hashCode include.
     */
    public int getMinShow() {
        return minShow;
    }

    /**
     * Returns slotCount, which setWidth writes.
     */
    public int getSlotCount() {
        return slotCount;
    }

    /**
     * Returns enabled unchanged, null included, unlike isEnabled.
     */
    public Boolean getEnabled() {
        return enabled;
    }

    /**
     * Returns the public tagText field.
     */
    public String getTagText() {
        return tagText;
    }

    /**
     * Returns creativeId, the same field getUser1 returns.
     */
    public String getCreativeId() {
        return creativeId;
    }

    /**
     * Returns the public token3 field typed as Object.
     */
    public Object getToken3() {
        return token3;
    }

    /**
     * Declared to return Object although sessionId is a String.
     */
    public Object getSessionId() {
        return sessionId;
    }

    public Object getSummaryText() {
        return summaryText;
    }

    /**
     * Returns alias, which setAlias, setAlias2 and setPrefix write.
     */
    public String getAlias() {
        return alias;
    }

    /**
     * Returns the public extraJson field typed as Object.
     */
    public Object getExtraJson() {
        return extraJson;
    }

    /**
     * Returns token, the same field token() returns.
     */
    public String getToken() {
        return token;
    }

    public Object getDescription5() {
        return description5;
    }

    public Object getOwner2() {
        return owner2;
    }

    public String getOrigin() {
        return origin;
    }

    /**
     * Declared to return Object although compositeKey is a String built by setCompositeKey.
     */
    public Object getCompositeKey() {
        return compositeKey;
    }

    /**
     * From here the short accessors return fields without timing; most exist for toString.
     */
    public String positionName() {
        return positionName;
    }

    public int positionType() {
        return positionType;
    }

    public String appId() {
        return appId;
    }

    public String channel() {
        return channel;
    }

    public double ecpm() {
        return ecpm;
    }

    public String sourceName() {
        return sourceName;
    }

    public int loadCount() {
        return loadCount;
    }

    public long expireAt() {
        return expireAt;
    }

    /**
     * May return null, which toString prints as null.
     */
    public Boolean enabled() {
        return enabled;
    }

    public String adType() {
        return adType;
    }

    public int templateId() {
        return templateId;
    }

    public Boolean preload() {
        return preload;
    }

    public int adTimeout() {
        return adTimeout;
    }

    public String cacheRegion() {
        return cacheRegion;
    }

    /**
     * Returns minEcpm, the same field getMinEcpm, getMinScore and minEcpmPercent read.
     */
    public double minEcpm() {
        return minEcpm;
    }

    public Boolean flagged() {
        return flagged;
    }

    public String token() {
        return token;
    }

    public String originName() {
        return originName;
    }

    public String extra() {
        return extra;
    }

    public String countryCode() {
        return countryCode;
    }

    public boolean faceChoose() {
        return faceChoose;
    }

    public String category() {
        return category;
    }

    public long lastLoadTime() {
        return lastLoadTime;
    }

    public int adFlushTime() {
        return adFlushTime;
    }

    public String sdkVersion() {
        return sdkVersion;
    }

    /**
     * Returns the packageName field, while getPackageName returns note.
     */
    public String packageName() {
        return packageName;
    }

    /**
     * Returns title, which setTitle2 writes.
     */
    public String title() {
        return title;
    }

    /**
     * Returns description, which setDescription3 writes.
     */
    public String description() {
        return description;
    }

    public long createdAt() {
        return createdAt;
    }

    public String iconUrl() {
        return iconUrl;
    }

    public long updatedAt() {
        return updatedAt;
    }

    public int retries() {
        return retries;
    }

    /**
     * Returns imageUrl, where fromBean stores the crowd id through setUrl2.
     */
    public String imageUrl() {
        return imageUrl;
    }

    public List<String> keys() {
        return keys;
    }

    public List<String> fallbackSources() {
        return fallbackSources;
    }

    public String deeplink() {
        return deeplink;
    }

    public int adUseMax() {
        return adUseMax;
    }

    public Boolean muted() {
        return muted;
    }

    public String clickUrl() {
        return clickUrl;
    }

    public long showInterval() {
        return showInterval;
    }

    public String landingUrl() {
        return landingUrl;
    }

    public String videoUrl() {
        return videoUrl;
    }

    public String requestId() {
        return requestId;
    }

    public String groupId() {
        return groupId;
    }

    public boolean debugEnabled() {
        return debugEnabled;
    }

    public String sceneName() {
        return sceneName;
    }

    public long loadTimeout() {
        return loadTimeout;
    }

    public String placementCode() {
        return placementCode;
    }

    /**
     * Returns style, the same field getStyle returns.
     */
    public int style() {
        return style;
    }

    public long validTime() {
        return validTime;
    }

    /**
     * Returns priority, which setPriority writes.
     */
    public int priority() {
        return priority;
    }

    /**
     * Returns width; setWidth writes slotCount, so it does not change this.
     */
    public int width() {
        return width;
    }

    public String userTag() {
        return userTag;
    }

    public String buttonText() {
        return buttonText;
    }

    public double price() {
        return price;
    }

    /**
     * Returns autoPlay, which setHidden writes.
     */
    public boolean autoPlay() {
        return autoPlay;
    }

    /**
     * Returns height, the same field getPriority2 returns.
     */
    public int height() {
        return height;
    }

    public int retryCount() {
        return retryCount;
    }

    public String abTestGroup() {
        return abTestGroup;
    }

    public String source() {
        return source;
    }

    public double maxEcpm() {
        return maxEcpm;
    }

    public long startTime() {
        return startTime;
    }

    public boolean closable() {
        return closable;
    }

    public String trackingUrl() {
        return trackingUrl;
    }

    public String impressionUrl() {
        return impressionUrl;
    }

    public String mediaType() {
        return mediaType;
    }

    public String layout() {
        return layout;
    }

    public long endTime() {
        return endTime;
    }

    public String bundleId() {
        return bundleId;
    }

    public String adnName() {
        return adnName;
    }

    public String slotCode() {
        return slotCode;
    }

    public String renderType() {
        return renderType;
    }

    public int maxShowCount() {
        return maxShowCount;
    }

    public String orientation() {
        return orientation;
    }

    public int minShowCount() {
        return minShowCount;
    }

    /**
     * Returns visible, the same field isVisible returns.
     */
    public boolean visible() {
        return visible;
    }

    public int refreshInterval() {
        return refreshInterval;
    }

    /**
     * Returns level, the same field getLevel returns.
     */
    public int level() {
        return level;
    }

    public String experimentId() {
        return experimentId;
    }

    public String reportUrl() {
        return reportUrl;
    }

    public String contentType() {
        return contentType;
    }

    /**
     * Returns deviceType, which setOwner writes.
     */
    public String deviceType() {
        return deviceType;
    }

    public int frequency() {
        return frequency;
    }

    /**
     * Returns the serializeMap output, the same field getValue returns.
     */
    public String bidFloor() {
        return bidFloor;
    }

    /**
     * Returns ecpm, which setEcpm writes.
     */
    public double getEcpm() {
        return ecpm;
    }

    /**
     * Returns requestId, which setRequestId writes.
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * Writes price, which price() returns.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Writes note without timing, like setNote2 and setNote3.
     */
    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Writes appKey. None of the getters in this class returns it.
     */
    public void setAppKey2(String appKey) {
        this.appKey = appKey;
    }

    /**
     * Writes scaleFactor, which getScaleFactor returns.
     */
    public void setScaleFactor(double scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    /**
     * Constant accessors let toString append class constants through the same call shape as
     * fields.
     */
    public int modeDefault() {
        return MODE_DEFAULT;
    }

    public int modeBasic() {
        return MODE_BASIC;
    }

    public int flagSet() {
        return FLAG_SET;
    }

    /**
     * Returns 3; priorityHigh2 returns 4.
     */
    public int priorityHigh() {
        return PRIORITY_HIGH;
    }

    public int countFour() {
        return COUNT_FOUR;
    }

    /**
     * Returns -1.
     */
    public int noValue() {
        return NO_VALUE;
    }

    public int defaultRate() {
        return DEFAULT_RATE;
    }

    public int modeLegacy() {
        return MODE_LEGACY;
    }

    public int modeStream() {
        return MODE_STREAM;
    }

    public int minLevel() {
        return MIN_LEVEL;
    }

    /**
     * Returns the isOpen3sLabel field.
     */
    public boolean isOpen3sLabel() {
        return isOpen3sLabel;
    }

    public int levelThree() {
        return LEVEL_THREE;
    }

    public int levelTwo() {
        return LEVEL_TWO;
    }

    public int statusDone() {
        return STATUS_DONE;
    }

    /**
     * Returns the decoded SECONDARY_LABEL constant.
     */
    public String secondaryLabel() {
        return SECONDARY_LABEL;
    }

    public String primaryLabel() {
        return PRIMARY_LABEL;
    }

    public String tertiaryLabel() {
        return TERTIARY_LABEL;
    }

    /**
     * Returns 4.
     */
    public int priorityHigh2() {
        return PRIORITY_HIGH2;
    }

    /**
     * Returns 2, the same value as modeLegacy.
     */
    public int modeStrict() {
        return MODE_STRICT;
    }

    /**
     * Writes ecpm, which getEcpm and ecpm() return.
     */
    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    private int posType;

    /**
     * Writes posType, where fromBean stores the position type.
     */
    public void setPosType(int posType) {
        this.posType = posType;
    }

    private String stgId;

    /**
     * Writes stgId, where fromBean stores the strategy id.
     */
    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    private String positionId;

    /**
     * Writes positionId. None of the getters in this class returns it.
     */
    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    private String cpAdPosId;

    /**
     * Writes cpAdPosId. cpPosId() reads mCpPosId instead.
     */
    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    private String vAdPosId;

    /**
     * Writes vAdPosId. None of the getters in this class returns it.
     */
    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    private String vadPosName;

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    private String adPosName;

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    private int adPositionType;

    /**
     * Writes adPositionType, separate from posType, which setPosType writes.
     */
    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    private String adPositionTypeName;

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    private String adSource;

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    private int posOrder;

    public void setPosOrder(int posOrder) {
        this.posOrder = posOrder;
    }

    private String placement;

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    private String tag;

    public void setTag(String tag) {
        this.tag = tag;
    }

    private double minPrice;

    /**
     * Writes minPrice. None of the getters in this class returns it.
     */
    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    private String prefix2;

    public void setPrefix2(String prefix2) {
        this.prefix2 = prefix2;
    }

    private String crowdId;

    /**
     * Writes crowdId. fromBean sends the crowd id through setUrl2 instead.
     */
    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    private long cacheExpire;

    /**
     * Writes cacheExpire. None of the getters in this class returns it.
     */
    public void setCacheExpire(long cacheExpire) {
        this.cacheExpire = cacheExpire;
    }

    private String flagsBinary;

    public void setFlagsBinary(String flagsBinary) {
        this.flagsBinary = flagsBinary;
    }

    private String adPosId;

    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
    }

    private boolean touchRepeated;

    public void setTouchRepeated(boolean touchRepeated) {
        this.touchRepeated = touchRepeated;
    }

    private boolean matchReleased;

    public void setMatchReleased(boolean matchReleased) {
        this.matchReleased = matchReleased;
    }

    private Object placementId;

    /**
     * Accepts any object and stores the reference as given.
     */
    public void setPlacementId(Object placementId) {
        this.placementId = placementId;
    }

    private String positionCode;

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    /**
     * Returns tag, which setTag writes; toString appends it.
     */
    public String tag() {
        return tag;
    }

    private boolean expireFlag;

    public void setExpireFlag(boolean expireFlag) {
        this.expireFlag = expireFlag;
    }

    // Members the callers use that no piece of this class held (defaults; see C-ad-core-notes.md).
    public boolean canEqual(AdPositionConfig other) {
        // Takes an AdPositionConfig, so the instanceof test is true for any non-null argument and
        // false for null. equals calls it on the other object.
        return other instanceof AdPositionConfig;
    }

    /**
     * Returns minEcpm, which is -1.0 until setMinEcpm or setThreshold runs.
     */
    public double getMinScore() {
        return minEcpm;
    }

    /**
     * Returns the constant 0 for every instance.
     */
    public int getLimitCount() {
        return 0;
    }

    /**
     * Returns mBaseEcpmPercent for toString.
     */
    public double baseEcpmPercent() {
        return mBaseEcpmPercent;
    }

    /**
     * Returns mCpPosId, not the cpAdPosId field that setCpAdPosId writes.
     */
    public String cpPosId() {
        return mCpPosId;
    }

    public String cpPosIdDeviceType() {
        return mCpPosIdDeviceType;
    }

    /**
     * Returns the deprecated mPosId field.
     */
    public String posId() {
        return mPosId;
    }

    /**
     * Returns minEcpm, the same field minEcpm() returns.
     */
    public double minEcpmPercent() {
        return minEcpm;
    }

    /**
     * Returns sourceId, which setSourceId writes.
     */
    public String getSourceId() {
        return sourceId;
    }

    public Object getAdStyle() {
        return adStyle;
    }

    public Object getExtraInfo() {
        return extraInfo;
    }

    /**
     * Returns priority, the same field getPriority3 returns.
     */
    public int getConfiguredPriority() {
        return priority;
    }

    private String sourceId;

    /**
     * Writes sourceId, which getSourceId returns.
     */
    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    private Object adStyle;

    /**
     * Stores the style object reference as given; getAdStyle returns it.
     */
    public void setAdStyle(Object adStyle) {
        this.adStyle = adStyle;
    }

    private Object extraInfo;

    /**
     * Stores the extra info reference as given; getExtraInfo returns it.
     */
    public void setExtraInfo(Object extraInfo) {
        this.extraInfo = extraInfo;
    }

    // Members the callers use that no piece of this class held (defaults; see C-ad-core-notes.md).
    public String tagText;

    /**
     * Public fields can be assigned by any code without an accessor; equals and hashCode read
     * token3, extraJson, description5 and owner2 through their getters.
     */
    public Object token3;

    public Object extraJson;

    public Object description5;

    public Object owner2;

    /**
     * Written by setAdClassName. None of the getters in this class returns it.
     */
    private String adClassName;

    public void setAdClassName(String adClassName) {
        this.adClassName = adClassName;
    }

    /**
     * Writes url, which getUrl and getSummary both return.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Writes the public owner2 field, which getOwner2 returns.
     */
    public void setOwner2(Object owner2) {
        this.owner2 = owner2;
    }

    private String extraParam;

    /**
     * Writes extraParam. None of the getters in this class returns it.
     */
    public void setExtraParam(String extraParam) {
        this.extraParam = extraParam;
    }

    private String responseValue;

    /**
     * These response setters each store one string. None of the getters in this class returns
     * them.
     */
    public void setResponseValue(String responseValue) {
        this.responseValue = responseValue;
    }

    private String responseDetail;

    public void setResponseDetail(String responseDetail) {
        this.responseDetail = responseDetail;
    }

    private String responseLabel;

    public void setResponseLabel(String responseLabel) {
        this.responseLabel = responseLabel;
    }

    private String responseNote;

    public void setResponseNote(String responseNote) {
        this.responseNote = responseNote;
    }

    private String responseExtra;

    public void setResponseExtra(String responseExtra) {
        this.responseExtra = responseExtra;
    }

    // The loader's own eCPM and the winning eCPM when another loader was picked over it (bid loss report).
    private Double ownEcpm;
    /**
     * ownEcpm is boxed and may stay null, while winEcpm is a primitive that defaults to 0.0.
     */
    private double winEcpm;

    /**
     * Stores the boxed value as given, null included.
     */
    public void setOwnEcpm(Double ownEcpm) {
        this.ownEcpm = ownEcpm;
    }

    public void setWinEcpm(double winEcpm) {
        this.winEcpm = winEcpm;
    }

    // The auto strategy table the record was loaded under: its abscissa and its bid price range.
    private int strategyId;
    /**
     * valueMin and valueMax are only written together, through setValueRange.
     */
    private int valueMin;
    private int valueMax;

    public void setStrategyId(int strategyId) {
        this.strategyId = strategyId;
    }

    /**
     * Writes both bounds as given, in one call, without reordering them.
     */
    public void setValueRange(int valueMin, int valueMax) {
        this.valueMin = valueMin;
        this.valueMax = valueMax;
    }

    // The load time limit of the chain the loader runs in, and the position key it loads for (AdLoadHelper).
    private long loadTimeMillis;
    /**
     * Written by setPositionKey. None of the getters in this class returns it.
     */
    private String positionKey;

    /**
     * Writes loadTimeMillis. None of the getters in this class returns it.
     */
    public void setLoadTimeMillis(long loadTimeMillis) {
        this.loadTimeMillis = loadTimeMillis;
    }

    /**
     * Stores the position key as given.
     */
    public void setPositionKey(String positionKey) {
        this.positionKey = positionKey;
    }
}
