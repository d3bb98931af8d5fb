// Stand-in for the Baidu content union SDK's feed item (com.baidu.mobads.sdk.api.IBasicCPUData).
package com.baidu.mobads.sdk.api;

import java.util.List;

public interface IBasicCPUData {
    String getTitle();

    String getType();

    String getAuthor();

    String getImage();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getThumbUrl();

    String getVUrl();

    int getDuration();

    int getPlayCounts();

    int getCommentCounts();

    String getHotWord();

    String getLabel();

    double getScore();

    String getUpdateTime();

    String getBrandName();

    String getAppPackageName();

    String getAppVersion();

    String getAppPublisher();

    String getAppPermissionUrl();

    String getAppPrivacyUrl();

    boolean isNeedDownloadApp();
}
