package unnamed;

import android.view.View;

import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * 资讯内容项（百度 CPU 数据见 BaiduInfoAdapter，列表条目见 FeedItemWrapper，可点击包装见 ClickableItem）。
 * 不是每个来源都有的字段给出默认值（没有该数据）。
 */
public interface ContentItem {
    String getAppPackageName();

    String getAppPermissionUrl();

    String getAppPrivacyUrl();

    String getAppPublisher();

    String getAppVersion();

    String getAuthor();

    int getCommentCount();

    String getLabel();

    String getTitle();

    ContentType getType();

    String getUpdateTime();

    int getVideoDuration();

    InfoType getInfoType();

    void onImpression(View view);

    /**
     * Does nothing unless an implementation overrides it; onImpression has no default.
     */
    default void onClick(View view) {
    }

    /**
     * List defaults are null, not empty lists, so check for null before iterating.
     */
    default List<String> getTags() {
        return null;
    }

    default String getDescription() {
        return null;
    }

    /**
     * Only VIDEO items are playable unless an implementation overrides this.
     */
    default boolean isPlayable() {
        return getInfoType() == InfoType.VIDEO;
    }

    default String getCoverUrl() {
        return null;
    }

    default int getLikeCount() {
        return 0;
    }

    /**
     * Counts and the timestamp all default to 0, so a 0 may simply mean the source has no value.
     */
    default long getTimestamp() {
        return 0;
    }

    default List<String> getImageUrls() {
        return null;
    }

    default String getSource() {
        return null;
    }

    default String getIconUrl() {
        return null;
    }

    default boolean isNeedDownloadApp() {
        return false;
    }

    default String getBrandName() {
        return null;
    }

    default int getPlayCounts() {
        return 0;
    }

    default long getScore() {
        return 0;
    }

    default List<String> getSmallImageUrls() {
        return null;
    }

    default String getThumbUrl() {
        return null;
    }

    default String getImageUrl() {
        return null;
    }

    default String getHotWord() {
        return null;
    }

    /**
     * Follows getImageUrls unless overridden, so by default the two agree.
     */
    default List<String> getImages() {
        return getImageUrls();
    }

    default String getId() {
        return null;
    }
}
