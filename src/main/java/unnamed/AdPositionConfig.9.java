package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdConfigBase {

    public static final int MODE_STREAM = 4;
    public static final int MODE_LEGACY = 2;
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_STRICT = 2;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_TWO = 2;
    public static final int PRIORITY_HIGH = 4;
    public static final int MODE_BASIC = 1;
    public static final int NO_VALUE = -1;
    public static final int STATUS_DONE = 2;
    public static final int PRIORITY_HIGH2 = 3;
    public static final int DEFAULT_RATE = 0;
    public static final int FLAG_SET = 1;
    public static final int COUNT_FOUR = 4;
    public static final int MIN_LEVEL = 1;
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
    private Long expireAt;
    private int width;
    private long loadTimeout;
    private String sceneName;
    private String abTestGroup;
    private String token;
    private String imageUrl;
    private boolean isOpen3sLabel;
    private String landingUrl;
    private String videoUrl;
    private String title;
    private Boolean muted;
    private String originName;
    private String sourceName;
    private boolean preload;
    private Double price;
    private String sdkVersion;
    private String bundleId;
    private String countryCode;
    private String source;
    private String deeplink;
    private boolean closable;
    private long validTime;
    private String slotCode;
    private String mCpPosId;
    private JSONObject extra;
    private int level;
    private String style;
    private String deviceType;
    private long showInterval;
    private int maxShowCount;
    private String description;
    private String adnName;
    private String renderType;
    private int loadCount;
    private int height;
    private String buttonText;
    private int refreshInterval;
    private int adUseMax;
    private Boolean visible;
    private String iconUrl;
    private String trackingUrl;
    private int minShowCount;
    private int positionType;
    private String mTag;
    private String layout;
    private String channel;
    private String mediaType;
    private String clickUrl;
    private String requestId;
    private long updatedAt;
    private String cacheRegion;
    private long createdAt;
    private String contentType;
    private List<String> keys;
    private int adTimeout;
    private String category;
    private String placementCode;
    private int adFlushTime;
    private String mCpPosIdDeviceType;
    private String positionName;
    private int retryCount;
    private String appId;
    private boolean enabled;
    private int frequency;
    private boolean faceChoose;
    @Deprecated
    private String mPosId;
    private String impressionUrl;
    private List<String> fallbackSources;
    private String orientation;
    private boolean autoPlay;
    private String experimentId;
    private double mBaseEcpmPercent;
    private String templateId;
    private Boolean flagged;
    private long endTime;
    private String adType;
    private long startTime;
    private long lastLoadTime = -1L;
    private double bidFloor = -1.0;
    private double maxEcpm = -1.0;
    private double mMinEcpm = -1.0;
    private double mMinEcpmPercent = -1.0;
    private int retries = 0;
    private int mPriority = -1;
    private boolean debugEnabled = AdSettings.isDebugMode();

    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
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
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299367L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
