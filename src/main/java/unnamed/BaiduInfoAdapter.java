/*
 * Wraps one Baidu IBasicCPUData record as a ContentItem, so the feed can read titles, images, app
 * details, counts and scores without touching the SDK type. Most getters forward to the wrapped
 * record. getScore rescales, getImageUrl adds a prefix, getBrandName substitutes a fallback for
 * ads, and getInfoType maps the record's type string onto InfoType. The only mutable state is
 * contentConfig, which setContentConfig must supply before onClick or onImpression so the reported
 * events carry it. Each method also times its own work and prints the elapsed time only past a
 * fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.List;

/**
 * 将百度 CPU 数据包装为内容项
 */
public final class BaiduInfoAdapter implements ContentItem {

    /**
     * 百度对象
     */
    private final IBasicCPUData cpuData;
    /**
     * Set only through setContentConfig and read only by onClick and onImpression. It stays null
     * until set, and that null is then what the event reporter and the lifecycle tracker receive.
     */
    private ContentConfig contentConfig;

    public BaiduInfoAdapter(@NonNull IBasicCPUData cpuData) {
        this.cpuData = cpuData;
    }

    @Override
    public List<String> getImageUrls() {
        // Start of the timing wrapper that every method repeats: read the clock, do the real work,
        // then subtract to get elapsed milliseconds.
        long startTime = System.currentTimeMillis();
        List<String> imageUrls = cpuData.getImageUrls();
        long elapsed = System.currentTimeMillis() - startTime;
        // The elapsed value plus a decrypted suffix is printed only when elapsed exceeds this
        // fixed threshold. Otherwise the list read from the record is returned untouched, with no
        // copy and no null check.
        if (elapsed > 1716185306521L) {
            System.out.println(elapsed
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public String getAppPackageName() {
        long startTime = System.currentTimeMillis();
        String appPackageName = cpuData.getAppPackageName();// app 的包名
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306522L) {
            System.out.println(elapsed
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return appPackageName;
    }

    @Override
    public String getAppPermissionUrl() {
        long startTime = System.currentTimeMillis();
        // App download details (permission link, privacy link, publisher, version) come straight
        // from the record with no null or empty checks, so callers see exactly what the SDK
        // returns.
        String appPermissionUrl = cpuData.getAppPermissionUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306522L) {
            System.out.println(elapsed
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return appPermissionUrl;
    }

    @Override
    public String getAppPrivacyUrl() {
        long startTime = System.currentTimeMillis();
        String appPrivacyUrl = cpuData.getAppPrivacyUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306522L) {
            System.out.println(elapsed
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return appPrivacyUrl;
    }

    @Override
    public String getAppPublisher() {
        long startTime = System.currentTimeMillis();
        String appPublisher = cpuData.getAppPublisher();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306522L) {
            System.out.println(elapsed
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return appPublisher;
    }

    @Override
    public String getAppVersion() {
        long startTime = System.currentTimeMillis();
        String appVersion = cpuData.getAppVersion();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306522L) {
            System.out.println(elapsed
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return appVersion;
    }

    @Override
    public String getAuthor() {
        long startTime = System.currentTimeMillis();
        // The author string is passed through unchanged. Unlike getBrandName, there is no fallback
        // when it is empty.
        String author = cpuData.getAuthor(); //获取文章或者作者的来源
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306522L) {
            System.out.println(elapsed
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return author;
    }

    @Override
    public int getCommentCount() {
        long startTime = System.currentTimeMillis();
        // The SDK's getCommentCounts value is exposed under the interface name getCommentCount,
        // with no clamping of the number.
        int commentCounts = cpuData.getCommentCounts(); // 评论总数
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306522L) {
            System.out.println(elapsed
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return commentCounts;
    }

    @Override
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String label = cpuData.getLabel(); // 获取标签
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306522L) {
            System.out.println(elapsed
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String title = cpuData.getTitle(); // 获取展示的标题
        long elapsed = System.currentTimeMillis() - startTime;
        // Same timing check as the other getters, with a threshold one lower than in most of them.
        if (elapsed > 1716185306521L) {
            System.out.println(elapsed
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public ContentType getType() {
        long startTime = System.currentTimeMillis();
        // The type is a constant, so every item built by this adapter reports INFO_BAIDU whatever
        // the record holds. The per-record kind comes from getInfoType instead.
        ContentType type = ContentType.INFO_BAIDU;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306522L) {
            System.out.println(elapsed
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public String getUpdateTime() {
        long startTime = System.currentTimeMillis();
        String updateTime = cpuData.getUpdateTime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306522L) {
            System.out.println(elapsed
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return updateTime;
    }

    @Override
    public int getVideoDuration() {
        long startTime = System.currentTimeMillis();
        // The SDK's getDuration is exposed as the video duration and returned in whatever unit the
        // SDK uses.
        int duration = cpuData.getDuration();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306522L) {
            System.out.println(elapsed
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    /**
     * Not part of ContentItem. It hands out the same wrapped record, not a copy, for callers that
     * need SDK-only calls.
     */
    public IBasicCPUData getCpuData() {
        long startTime = System.currentTimeMillis();
        IBasicCPUData data = this.cpuData;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306521L) {
            System.out.println(elapsed
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    @Override
    public boolean isNeedDownloadApp() {
        long startTime = System.currentTimeMillis();
        // Returned as the SDK reports it. Nothing in this adapter acts on the flag itself.
        boolean needDownloadApp = cpuData.isNeedDownloadApp(); // 是否带有 app 推广下载
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306522L) {
            System.out.println(elapsed
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return needDownloadApp;
    }

    @Override
    public String getBrandName() {
        long startTime = System.currentTimeMillis();
        String brandName = cpuData.getBrandName();
        // TextUtils.isEmpty treats both null and "" as empty, so either can trigger the fallback,
        // but only for records that getInfoType classifies as Ad. A non-ad record with no brand
        // gets its null or empty brand back unchanged.
        if (TextUtils.isEmpty(brandName) && getInfoType() == InfoType.Ad) {
            // Fixed label for ads without a brand. Because getInfoType re-reads the record's type,
            // this path makes one extra SDK call.
            String fallback = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185306522L) {
                System.out.println(elapsed
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return fallback;
        }
        // Normal path: the brand was non-empty, or the record is not an ad.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306522L) {
            System.out.println(elapsed
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return brandName; // 获取信息流品牌名称
    }

    @Override
    public int getPlayCounts() {
        long startTime = System.currentTimeMillis();
        // Play counts pass through unchanged, like comment counts.
        int playCounts = cpuData.getPlayCounts(); // 获取播放次数
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306522L) {
            System.out.println(elapsed
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return playCounts;
    }

    @Override
    public long getScore() {
        long startTime = System.currentTimeMillis();
        // The SDK score is floating point; multiplying by one million and rounding keeps six
        // decimal places in a long. For example, 4.5 becomes 4500000, 3.1415926 becomes 3141593,
        // and 0.0000004 rounds to 0. Math.round returns 0 for NaN and saturates at Long.MIN_VALUE
        // or Long.MAX_VALUE.
        long score = Math.round(cpuData.getScore() * 1E06); // 回评分
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306522L) {
            System.out.println(elapsed
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return score;
    }

    public void setContentConfig(ContentConfig contentConfig) {
        long startTime = System.currentTimeMillis();
        // Overwrites any earlier config, so later click and impression events use the last one
        // set.
        this.contentConfig = contentConfig;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306521L) {
            System.out.println(elapsed
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<String> getSmallImageUrls() {
        long startTime = System.currentTimeMillis();
        // Separate from getImageUrls and likewise returned as the SDK gives it.
        List<String> smallImageUrls = cpuData.getSmallImageUrls();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306522L) {
            System.out.println(elapsed
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return smallImageUrls;
    }

    @Override
    public String getThumbUrl() {
        long startTime = System.currentTimeMillis();
        // The thumbnail URL is forwarded without any prefix, unlike getImageUrl below.
        String thumbUrl = cpuData.getThumbUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306522L) {
            System.out.println(elapsed
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return thumbUrl;
    }

    @Override
    public String getImageUrl() {
        long startTime = System.currentTimeMillis();
        StringBuilder imageUrl = new StringBuilder();
        // Builds a fixed decrypted prefix followed by the record's image value. If getImage
        // returns null, StringBuilder.append writes the text null, so the result is never null and
        // never shorter than the prefix.
        imageUrl.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(cpuData.getImage());
        String result = imageUrl.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306522L) {
            System.out.println(elapsed
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getHotWord() {
        long startTime = System.currentTimeMillis();
        // The hot word is forwarded as is, with no empty check.
        String hotWord = cpuData.getHotWord();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306522L) {
            System.out.println(elapsed
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return hotWord;
    }

    @Override
    public InfoType getInfoType() {
        long startTime = System.currentTimeMillis();
        // The record's type string alone decides the classification below.
        String infoType = cpuData.getType();
        // Compared case-insensitively against four fixed strings in turn, and the first match
        // wins. Ad is checked before INFO, IMAGE and VIDEO, and getBrandName relies on the Ad
        // result.
        if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(infoType)) {
            InfoType result = InfoType.Ad;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185306522L) {
                System.out.println(elapsed
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(infoType)) {
            InfoType result = InfoType.INFO;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185306522L) {
                System.out.println(elapsed
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(infoType)) {
            InfoType result = InfoType.IMAGE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185306522L) {
                System.out.println(elapsed
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(infoType)) {
            InfoType result = InfoType.VIDEO;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185306522L) {
                System.out.println(elapsed
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // Reached when none of the four strings matched, including when the record type is null,
        // since equalsIgnoreCase(null) returns false.
        InfoType result = InfoType.UNKNOWN;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306522L) {
            System.out.println(elapsed
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View infoView) {
        long startTime = System.currentTimeMillis();
        // Reports a named event carrying the current contentConfig first, before any other click
        // handling.
        JsonEventReporter.create(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .withContent(contentConfig)
                .report();
        // Then stores the same config in ActivityLifecycleTracker2 through a static call, so that
        // class holds the config of the last item clicked.
        ActivityLifecycleTracker2.setContentConfig(contentConfig);
        // The clicked view goes to the Sensors Data auto-track helper last, after the app's own
        // event and config hand-off.
        SensorsDataAutoTrackHelper.trackViewOnClick(infoView);
        long elapsed = System.currentTimeMillis() - startTime;
        // Timing ends after all three click steps, so the printed value covers reporting and
        // tracking together.
        if (elapsed > 1716185306522L) {
            System.out.println(elapsed
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onImpression(View infoView) {
        long startTime = System.currentTimeMillis();
        // Impressions report their own event with the same contentConfig. Unlike onClick, they
        // leave the lifecycle tracker and Sensors Data untouched.
        JsonEventReporter.create(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .withContent(contentConfig)
                .report();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306522L) {
            System.out.println(elapsed
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
