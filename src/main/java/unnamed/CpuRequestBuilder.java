/*
 * Turns a per-channel item config, the content module's global config and a channel id string into
 * request objects for the mobads SDK's CPU feed. buildAdRequest and buildWebRequestParam both read
 * the item's dark-mode flag, city description and title, plus the device id, and pass them to the
 * SDK builders. buildAdRequest also applies the mapped font size and the channel-specific options
 * chosen through getChannelId. The getters expose the same config values to other code. All three
 * fields are final and set once, so one instance always builds requests for one channel.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.talratra.guang.content.base.model.ContentConfig;

/** 提供给百度信息流的请求对象 */
public final class CpuRequestBuilder {

    /** 频道配置一级界面的配置 */
    private final TextItem config;
    /** 内容自己的全局配置 */
    private final ContentConfig contentConfig;

    /** 频道id */
    private final String channelId;

    public CpuRequestBuilder(
            @NonNull TextItem config, @NonNull ContentConfig contentConfig, @NonNull String channelId) {
        this.config = config;
        this.contentConfig = contentConfig;
        this.channelId = channelId;
    }

    /**
     * Reports config.isEnabled(), the same flag both build methods pass to setLpDarkMode.
     */
    public boolean isDarkMode() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean enabled = config.isEnabled();
        long currentTimeMills = (System.currentTimeMillis() - currentTimeMillis);
        if (currentTimeMills > 1716185306526L) {
            System.out.println(currentTimeMills
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return enabled;
    }

    /** 创建广告请求参数实例。 */
    public CPUAdRequest buildAdRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        builder.setCustomUserId(DeviceUtils.getDeviceId());
        builder.setLpFontSize(getFontSize());
        builder.setLpDarkMode(config.isEnabled());
        // getChannelId falls back to 1090 for a non-numeric id, so a channel id such as "news"
        // gets list scene 19. Only 1080 receives the city from config.getDescription().
        int channelId = getChannelId();
        // 部分频道需要额外指定些参数。
        if (channelId == 1080) {
            builder.setCityIfLocalChannel(config.getDescription());
        } else if (channelId == 1090) {
            builder.setListScene(19);
        }

        // TextUtils.isEmpty treats null and "" alike, so neither sends a sub-channel id.
        if (!TextUtils.isEmpty(config.getTitle())) {
            builder.setSubChannelId(config.getTitle());
        }
        CPUAdRequest request = builder.build();
        long currentTimeMills = (System.currentTimeMillis() - currentTimeMillis);
        if (currentTimeMills > 1716185306526L) {
            System.out.println(currentTimeMills
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return request;
    }

    public ContentConfig getContentConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        ContentConfig contentConfig = this.contentConfig;
        long currentTimeMills = (System.currentTimeMillis() - currentTimeMillis);
        if (currentTimeMills > 1716185306526L) {
            System.out.println(currentTimeMills
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return contentConfig;
    }

    /** 创建广告网页模式参数。 */
    public CPUWebAdRequestParam buildWebRequestParam() {
        long currentTimeMillis = System.currentTimeMillis();
        String userId = DeviceUtils.getDeviceId();
        // Unlike buildAdRequest, the web param always uses REGULAR font and always sets the city
        // whatever the channel. It never sets a list scene.
        CpuLpFontSize fontSize = CpuLpFontSize.REGULAR;
        boolean isDarkMode = config.isEnabled();
        String city = config.getDescription();
        CPUWebAdRequestParam.Builder builder =
                new CPUWebAdRequestParam.Builder()
                        .setCustomUserId(userId)
                        .setLpFontSize(fontSize)
                        .setLpDarkMode(isDarkMode)
                        .setCityIfLocalChannel(city);

        if (!TextUtils.isEmpty(config.getTitle())) {
            builder.setSubChannelId(config.getTitle());
        }
        CPUWebAdRequestParam param = builder.build();
        long currentTimeMills = (System.currentTimeMillis() - currentTimeMillis);
        if (currentTimeMills > 1716185306526L) {
            System.out.println(currentTimeMills
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return param;
    }

    /**
     * Returns config.getFontSize() unchanged as an int. It is separate from getFontSize() below,
     * which maps config.getTextSize() instead.
     */
    public int getPageType() {
        long currentTimeMillis = System.currentTimeMillis();
        int fontSize = config.getFontSize();
        long currentTimeMills = (System.currentTimeMillis() - currentTimeMillis);
        if (currentTimeMills > 1716185306526L) {
            System.out.println(currentTimeMills
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return fontSize;
    }

    /**
     * 根据文字大小配置获取百度信息流类型常量。
     *
     * @return
     *     <ul>
     *       <li>{@link com.baidu.mobads.sdk.api.CpuLpFontSize#REGULAR}
     *       <li>{@link com.baidu.mobads.sdk.api.CpuLpFontSize#LARGE}
     *       <li>{@link com.baidu.mobads.sdk.api.CpuLpFontSize#SMALL}
     *     </ul>
     */
    public CpuLpFontSize getFontSize() {
        long currentTimeMillis = System.currentTimeMillis();
        CpuLpFontSize fontSize = CpuLpFontSize.REGULAR;
        // SMALL and LARGE map to the SDK constants of the same name; every other text size falls
        // to default and stays REGULAR.
        switch (config.getTextSize()) {
            case SMALL:
                fontSize = CpuLpFontSize.SMALL;
                break;
            case LARGE:
                fontSize = CpuLpFontSize.LARGE;
                break;
            default:
                break;
        }
        long currentTimeMills = (System.currentTimeMillis() - currentTimeMillis);
        if (currentTimeMills > 1716185306526L) {
            System.out.println(currentTimeMills
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return fontSize;
    }

    /**
     * 获取自定义样式配置。
     */
    public AdListener getLayoutConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns config.getStyle() as is, typed AdListener.
        AdListener layoutConfig = config.getStyle();
        long currentTimeMills = (System.currentTimeMillis() - currentTimeMillis);
        if (currentTimeMills > 1716185306526L) {
            System.out.println(currentTimeMills
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return layoutConfig;
    }

    public String getSourceId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the public sourceId field of the shared ContentConfig at call time, so it reflects
        // any change made to that object after construction.
        String sourceId = contentConfig.sourceId;
        long currentTimeMills = (System.currentTimeMillis() - currentTimeMillis);
        if (currentTimeMills > 1716185306526L) {
            System.out.println(currentTimeMills
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return sourceId;
    }

    public int getChannelId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Default channel used when channelId cannot be parsed.
        int result = 1090;
        try {
            // parseInt accepts only an optional sign followed by digits. So "1080" gives 1080,
            // while " 1080" or "1080a" throws and leaves 1090; the catch swallows any Exception.
            result = Integer.parseInt(channelId);
        } catch (Exception e) {
            // 解析失败时使用默认频道
        }
        long currentTimeMills = (System.currentTimeMillis() - currentTimeMillis);
        if (currentTimeMills > 1716185306526L) {
            System.out.println(currentTimeMills
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public int getItemCount() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns config.getMaxLength() unchanged with no range check, so zero or negative values
        // pass straight through.
        int maxLength = config.getMaxLength();
        long currentTimeMills = (System.currentTimeMillis() - currentTimeMillis);
        if (currentTimeMills > 1716185306526L) {
            System.out.println(currentTimeMills
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return maxLength;
    }
}
