/*
 * Wraps one BaiduInfoAdapter so a multi-type list adapter can pick a layout through getItemType
 * and the app's ContentItem interface can read the item. Apart from getItemType and
 * getContentData, each getter returns a value taken straight from the wrapped object, sometimes
 * from a differently named field. Clicks and impressions are handed on to the wrapped object, and
 * clicks are also reported to Sensors Data auto-tracking. The wrapped object is set once in the
 * constructor and never replaced.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

public class FeedItemWrapper implements MultiItemEntity, ContentItem {
    /**
     * Layout codes returned by getItemType, which the list adapter uses as view types, so each
     * value must stay distinct.
     */
    public static final int TYPE_THREE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_ONE_IMAGE = 2;
    /**
     * Never null-checked, so a null passed to the constructor makes the getters that read it throw
     * NullPointerException.
     */
    private final BaiduInfoAdapter contentData;

    public FeedItemWrapper(BaiduInfoAdapter contentData) {
        this.contentData = contentData;
    }

    /**
     * Tags are filled from the wrapped data's image URL list.
     */
    @Override
    public List<String> getTags() {
        return contentData.getImageUrls();
    }

    @Override
    public String getAppPackageName() {
        return contentData.getAppPackageName();
    }

    @Override
    public String getAppPermissionUrl() {
        return contentData.getAppPermissionUrl();
    }

    @Override
    public String getAppPrivacyUrl() {
        return contentData.getAppPrivacyUrl();
    }

    @Override
    public String getAppPublisher() {
        return contentData.getAppPublisher();
    }

    @Override
    public String getAppVersion() {
        return contentData.getAppVersion();
    }

    @Override
    public String getAuthor() {
        return contentData.getAuthor();
    }

    @Override
    public int getCommentCount() {
        return contentData.getCommentCount();
    }

    /**
     * Chooses a layout from the raw CPU data. A type equal to the first decoded constant gives
     * video. A type equal to the second also needs a non-empty video URL. Otherwise, three or more
     * small or full image URLs give three-image and exactly one gives one-image. Anything else,
     * including null or empty lists or exactly two images, falls back to three-image. Example:
     * unmatched type, small list of size 1, image list of size 3 gives three-image, because the
     * size-three check runs first.
     */
    @Override
    public int getItemType() {
        IBasicCPUData cpuData = contentData.getCpuData();
        // cpuData and its type are used without null checks, so both must be non-null here.
        String v = cpuData.getType();
        List<String> imageUrls = cpuData.getImageUrls();
        List<String> smallImageUrls = cpuData.getSmallImageUrls();
        if (v.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return TYPE_VIDEO;
        } else if (v.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !TextUtils.isEmpty(cpuData.getVUrl())) {
            return TYPE_VIDEO;
        } else if ((smallImageUrls != null && smallImageUrls.size() >= 3)
                || (imageUrls != null && imageUrls.size() >= 3)) {
            return TYPE_THREE_IMAGE;
        } else if ((smallImageUrls != null && smallImageUrls.size() == 1)
                || (imageUrls != null && imageUrls.size() == 1)) {
            return TYPE_ONE_IMAGE;
        }
        return TYPE_THREE_IMAGE;
    }

    @Override
    public String getLabel() {
        return contentData.getLabel();
    }

    @Override
    public String getTitle() {
        return contentData.getTitle();
    }

    @Override
    public ContentType getType() {
        return contentData.getType();
    }

    @Override
    public String getUpdateTime() {
        return contentData.getUpdateTime();
    }

    @Override
    public int getVideoDuration() {
        return contentData.getVideoDuration();
    }

    public BaiduInfoAdapter getContentData() {
        return contentData;
    }

    /**
     * Recommended here means the wrapped item needs an app download.
     */
    public boolean isRecommended() {
        return contentData.isNeedDownloadApp();
    }

    /**
     * Description, like count, timestamp, source and id are filled from the brand name, play
     * count, score, thumbnail URL and hot word of the wrapped data.
     */
    @Override
    public String getDescription() {
        return contentData.getBrandName();
    }

    @Override
    public int getLikeCount() {
        return contentData.getPlayCounts();
    }

    @Override
    public long getTimestamp() {
        return contentData.getScore();
    }

    @Override
    public List<String> getImages() {
        return contentData.getSmallImageUrls();
    }

    @Override
    public String getSource() {
        return contentData.getThumbUrl();
    }

    public String getContent() {
        return contentData.getImageUrl();
    }

    @Override
    public String getId() {
        return contentData.getHotWord();
    }

    @Override
    public InfoType getInfoType() {
        return contentData.getInfoType();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The wrapped item handles the click before the view click is reported to Sensors Data
        // auto-tracking.
        contentData.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onImpression(View view) {
        // Impressions are forwarded without any analytics call.
        contentData.onImpression(view);
    }
}
