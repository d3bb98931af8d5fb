package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdConfigBase {

    public static final int       MIN_LEVEL = 1;
    public static final int       MODE_STRICT     = 2;
    public static final int       PRIORITY_HIGH   = 3;
    public static final int       COUNT_FOUR  = 4;
    public static final  String    DECODED_TEXT  = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final  String    DEFAULT_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final  String    DEFAULT_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final int MODE_STREAM = 4;
    public static final int       MODE_DEFAULT     = 0;
    public static final int LEVEL_THREE = 3;
    public static final int MODE_BASIC = 1;
    public static final int       LEVEL_TWO = 2;
    public static final int         PRIORITY_HIGH2 = 4;

    public static final String    CONFIG_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final int MODE_LEGACY = 2;
    public static final int          STATUS_DONE        = 2;
    public static final int       DEFAULT_RATE = 0;
    public static final int         NO_VALUE = -1;
    public static final int         FLAG_SET = 1;

    private double baseValue;
    private String label;
    private String category;
    private String description;
    private String cacheName;
    private Long anchorTime;
    private int cacheTtl;
    private long loadedAt;
    private String codeA;
    private String codeB;
    private String pendingKey;
    private String text;
    private boolean checked;
    private String fallback;
    private String groupTag;
    private String backupPath;
    private Boolean flagged;
    private String imageUrl;
    private String contentType;
    private boolean autoPlay;
    private Double limitValue;
    private String fallbackId;
    private String token;
    private String locale;
    private String cacheKey;
    private String detailText;
    private boolean closeable;
    private long startUptime;
    private String url;
    private String slot;
    private JSONObject payload;
    private int count;
    private String contentText;
    private String cpAdPosCode;
    private long created;
    private int elapsed;
    private String alias;
    private String adPosType;
    private String cacheRegion;
    private int bannerCount;
    private int slotCount;
    private String iconUrl;
    private int pageCount;
    private int minShow;
    private Boolean dirty;
    private String mimeType;
    private String errorText;
    private int level;
    private int height;
    private String deviceType;
    private String path;
    private String creativeId;
    private String header;
    private String summary;
    private String name;
    private long duration;
    private String owner;
    private long timestamp;
    private String bidFloor;
    private List<String> tags;
    private int limit;
    private String key;
    private String version;
    private int retryCount;
    private String caption;
    private String footer;
    private int score;
    private String note;
    private boolean visible;
    private int order;
    private boolean locked;
    @Deprecated
    private String legacyKey;
    private String body;
    private List<String> entries;
    private String message;
    private boolean active;
    private String origin;
    private double bid;
    private String title;
    private Boolean flag;
    private long lag;
    private String source;
    private long offset;
    private long lastShownAt = -1L;
    private double ratio = -1.0;
    private double minEcpm = -1.0;
    private double weight = -1.0;
    private double floor = -1.0;
    private int retries = 0;
    private int maxShow = -1;
    private boolean ready = FeatureSwitch.isEnabledInConfig();

    @Override
    public boolean equals(Object o) {
        // Prints the elapsed time whenever the comparison took longer than the threshold
        long timeStamp = System.currentTimeMillis();
        if (o == this) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299364L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof AdPositionConfig)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299364L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final AdPositionConfig other = (AdPositionConfig) o;
        if (!other.canEqual(this)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299364L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (!super.equals(o)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299364L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        if (isActive() != other.isActive()) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        final Object enabled = getEnabled();
        final Object otherEnabled = other.getEnabled();
        if (enabled == null ? otherEnabled != null : !enabled.equals(otherEnabled)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        final Object url = getUrl();
        final Object otherUrl = other.getUrl();
        if (url == null ? otherUrl != null : !url.equals(otherUrl)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        final Object description4 = getDescription4();
        final Object otherDescription4 = other.getDescription4();
        if (description4 == null ? otherDescription4 != null : !description4.equals(otherDescription4)) {
            long TSMLong= System.currentTimeMillis() - timeStamp;
            if (TSMLong> 1716185299365L) {
                System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long TSMLong= System.currentTimeMillis() - timeStamp;
        if (TSMLong> 1716185299365L) {
            System.out.println(TSMLong+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

}
