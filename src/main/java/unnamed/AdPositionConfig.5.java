package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdConfigBase {

    public static final int COUNT_FOUR = 4;
    public static final int MODE_LEGACY = 2;
    public static final int PRIORITY_DEFAULT = 0;
    public static final int MODE_STRICT = 2;
    public static final int MODE_BASIC = 1;
    public static final int LEVEL_THREE = 3;
    public static final int STATUS_DONE = 2;
    public static final int MODE_STREAM = 4;
    public static final int MODE_SINGLE = 1;
    public static final int NO_VALUE = -1;
    public static final int LEVEL_TWO = 2;
    public static final int MODE_NORMAL = 3;
    public static final int MODE_DEFAULT = 0;
    public static final int FLAG_SET = 1;
    public static final int PRIORITY_HIGH = 4;
    public static final int MIN_LEVEL = 1;

    public static final String PRIMARY_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String SECONDARY_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TERTIARY_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private double baseValue;
    private String alias;
    private String header;
    private String description4;
    private String footer;
    private Long anchorTime;
    private int cacheTtl;
    private long loadedAt;
    private String owner;
    private String summary;
    private String body;
    private String nickname;
    private boolean checked;
    private String host;
    private String port;
    private String caption;
    private Boolean flag;
    private Double floorPrice;
    private String url;
    private String category;
    private boolean visible;
    private Double rating;
    private String name;
    private String user;
    private String address;
    private String version;
    private String language;
    private boolean active;
    private double expireRatio;
    private long startUptime;
    private String region;
    private String token;
    private JSONObject payload;
    private int pageSize;
    private String creator;
    private String key;
    private String authorName;
    private long modifiedAt;
    private int maxShow;
    private String mimeType;
    private String summaryText;
    private String description2;
    private String keyB;
    private int retryCount;
    private String creativeId;
    private int order;
    private Boolean flag2;
    private String groupTag;
    private String imageUrl;
    private int position;
    private int height;
    private String targetUrl;
    private String sourceUrl;
    private String contentText;
    private String iconUrl;
    private String text;
    private String path;
    private long createdAt;
    private String composite;
    private String subtitle;
    private long elapsed;
    private String country;
    private List<String> tags;
    private int offset;
    private String deviceType;
    private int sequence;
    private String fallback;
    private String codeA;
    private int state;
    private String codeB;
    private boolean enabledFlag;
    private int pageCount;
    private String actionUrl;
    private List<String> tags2;
    private String errorText;
    private boolean dirty;
    private String note;
    private double price;
    private String cacheName;
    private Boolean enabled2;
    private long createdAt3;
    private String category2;
    private long seekMax;
    private long anchorTime2 = -1L;
    private double ratio = -1.0;
    private double minEcpm = -1.0;
    private double rate = -1.0;
    private double weight = -1.0;
    private int retries = 0;
    private int limit = Integer.MAX_VALUE;
    private int offset2 = -1;
    private Boolean enabled = null;
    private boolean ready = AppState.isReady();

    @Override
    public int hashCode() {
        long timestamp = System.currentTimeMillis();
        final int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + this.getPriority3();
        final long $timeoutMillis = this.getTimeoutMillis();
        result = result * PRIME + (int) ($timeoutMillis ^ ($timeoutMillis >>> 32));
        result = result * PRIME + this.getMaxShow();
        result = result * PRIME + this.getIndex3();
        result = result * PRIME + this.getSize2();
        result = result * PRIME + this.getPort();
        result = result * PRIME + this.getLevel();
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
        final long $seekInc = this.getOffset();
        result = result * PRIME + (int) ($seekInc ^ ($seekInc >>> 32));
        final long $seekMax = this.getCreatedAt3();
        result = result * PRIME + (int) ($seekMax ^ ($seekMax >>> 32));
        final long $createdAtBak = this.getTimestamp();
        result = result * PRIME + (int) ($createdAtBak ^ ($createdAtBak >>> 32));
        final long $floorPrice = Double.doubleToLongBits(this.getFloorPrice());
        result = result * PRIME + (int) ($floorPrice ^ ($floorPrice >>> 32));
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
        result = result * PRIME + (this.isDirty() ? 79 : 97);
        result = result * PRIME + (this.isVisible() ? 79 : 97);
        result = result * PRIME + (this.isVisible2() ? 79 : 97);
        result = result * PRIME + this.getLimitCount();
        result = result * PRIME + this.getPriority2();
        result = result * PRIME + this.getMinShow();
        result = result * PRIME + (this.isActive3() ? 79 : 97);
        result = result * PRIME + (this.isReady2() ? 79 : 97);
        result = result * PRIME + this.getCount();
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
        long end = System.currentTimeMillis() - timestamp;
        if (end > 1716185299366L){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }

    public void setEnabled(final Boolean enabled) {
        long timestamp = System.currentTimeMillis();
        this.enabled = enabled;
        long end = System.currentTimeMillis() - timestamp;
        if (end > 1716185299367L){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel(final String label) {
        long timestamp = System.currentTimeMillis();
        this.cacheName = label;
        long end = System.currentTimeMillis() - timestamp;
        if (end > 1716185299363L){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public String getSubtitle() {
        long timestamp = System.currentTimeMillis();
        String value = this.composite;
        long end = System.currentTimeMillis() - timestamp;
        if (end > 1716185299366L){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getDescription2() {
        long timestamp = System.currentTimeMillis();
        String value = this.description4;
        long end = System.currentTimeMillis() - timestamp;
        if (end > 1716185299366L){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setOwner(final String owner) {
        long timestamp = System.currentTimeMillis();
        this.deviceType = owner;
        long end = System.currentTimeMillis() - timestamp;
        if (end > 1716185299364L){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority2() {
        long timestamp = System.currentTimeMillis();
        int value = this.height;
        long end = System.currentTimeMillis() - timestamp;
        if (end > 1716185299366L){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isReady() {
        long timestamp = System.currentTimeMillis();
        boolean value = this.ready;
        long end = System.currentTimeMillis() - timestamp;
        if (end > 1716185299364L){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setRetryCount(final int retryCount) {
        long timestamp = System.currentTimeMillis();
        this.retryCount = retryCount;
        long end = System.currentTimeMillis() - timestamp;
        if (end > 1716185299367L){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getRating2() {
        long timestamp = System.currentTimeMillis();
        Double value = this.floorPrice;
        long end = System.currentTimeMillis() - timestamp;
        if (end > 1716185299366L){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getIndex() {
        long timestamp = System.currentTimeMillis();
        int value = this.limit;
        long end = System.currentTimeMillis() - timestamp;
        if (end > 1716185299366L){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public double getWeight2() {
        long timestamp = System.currentTimeMillis();
        double value = this.expireRatio;
        long end = System.currentTimeMillis() - timestamp;
        if (end > 1716185299366L){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getStatus() {
        long timestamp = System.currentTimeMillis();
        int value = this.cacheTtl;
        long end = System.currentTimeMillis() - timestamp;
        if (end > 1716185299366L){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setSource(final String source) {
        long timestamp = System.currentTimeMillis();
        this.key = source;
        long end = System.currentTimeMillis() - timestamp;
        if (end > 1716185299366L){
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
