/*
 * Renders one feed item as an Android view: a title, one large image or a row of three, an
 * optional video badge, and a bottom bar with author and secondary text, or an app-download panel
 * for ads. A caller builds the view, calls bind with a ClickableItem, and may call applyStyle for
 * colours and text sizes. bind copies the item into the data fields, builds the bottom-bar strings
 * with the format helpers, and wires the click listeners. It then calls updateLayout, which pushes
 * those fields into the views inflated by initViews. Links open through openLink, which goes to
 * openUrl.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.info.InfoType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.StringDecoder;
import unnamed.ClickableItem;
import unnamed.ErrorLogger;

/**
 * Each instance keeps the last bound item's values in its data fields, so calling bind again
 * overwrites them one by one; any field a branch does not assign keeps its earlier value.
 */
public final class ContentBaiduInfoItemBaiduView extends RelativeLayout {

    //region 字段

    private View rootView;
    //顶部标题
    private TextView tvTop;
    //图片，可能为左/中/右 或 大图
    private ImageView ivLeft, ivMid, ivRight, ivBig;
    //视频播放标识、时长
    private ImageView ivVideoPlay;
    private TextView tvVideoDuration;
    /**
     * Already formatted by formatDuration during bind, and set on tvVideoDuration even when that
     * view is hidden.
     */
    private String videoDurationText;
    //底栏布局
    private View bottomLayout;
    //底栏文字
    private TextView tvLabel;
    private TextView tvExplain;
    //广告标识
    private ImageView ivAdLogo;
    /**
     * Shows secondaryText; for ads it also gets a click listener that opens a link.
     */
    private TextView tvExplain2;
    //App推广
    private View appDownloadLayout;
    /**
     * Filled only for ads; the download panel holding them is shown only when the item needs an
     * app download.
     */
    private TextView tvAppName, tvAppVersion, tvAppPrivacyLink, tvAppPermissionLink, tvAppPublisher;

    //数据

    private InfoType infoType;
    /**
     * Set in bind and read by updateLayout; null or empty values hide the matching view rather
     * than clearing it.
     */
    private String title;
    private String firstImageUrl, secondImageUrl, thirdImageUrl;
    private String label, author;
    /**
     * Holds the publish time for info and image items, the like count for videos, and a decoded
     * fixed string for ads.
     */
    private String secondaryText;

    //endregion

    //region 构造函数

    public ContentBaiduInfoItemBaiduView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentBaiduInfoItemBaiduView(Context context,
                                         AttributeSet attrs,
                                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    //endregion

    //region 时间、文字

    private static final long yearSeconds = TimeUnit.DAYS.toSeconds(365);
    /**
     * A month is counted as 30 days and a year as 365, so a delta of 400 days reads as one year,
     * not thirteen months.
     */
    private static final long monthSeconds = TimeUnit.DAYS.toSeconds(30);
    private static final long daySeconds = TimeUnit.DAYS.toSeconds(1);
    private static final long hourSeconds = TimeUnit.HOURS.toSeconds(1);
    private static final long minuteSeconds = TimeUnit.MINUTES.toSeconds(1);

    /**
     * Parses updateTime with a pattern from StringDecoder and turns the age into the largest whole
     * unit below the next threshold. For example, a time 7,500 seconds ago fails the minute and
     * hour checks but is under a day, so it yields 2 followed by a decoded hour suffix. Times in
     * the future, unparseable text and a null input all come back unchanged: the last two because
     * the exception is caught. A null input therefore returns null.
     */
    private String formatPublishTime(String updateTime) {
        final long start = System.currentTimeMillis();
        String result;
        try {
            final String decoded = StringDecoder.decode(new byte[]{}, new byte[]{});
            final SimpleDateFormat format = new SimpleDateFormat(decoded, Locale.US);
            final Date date = format.parse(updateTime);
            if (date == null) {
                result = updateTime;
            } else {
                final long incomingTimestamp = date.getTime();
                final long nowTimestamp = System.currentTimeMillis();
                // A clock earlier than the parsed time would give a negative delta, so the raw
                // string is shown instead.
                if (nowTimestamp < incomingTimestamp) {
                    result = updateTime;
                } else {
                    // Integer division drops the milliseconds, so 59,999 ms counts as 59 seconds
                    // and still falls in the under-a-minute branch.
                    final long deltaSeconds = (nowTimestamp - incomingTimestamp) / 1000;
                    if (deltaSeconds < minuteSeconds) {
                        result = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (deltaSeconds < hourSeconds) {
                        final int minute = (int) (deltaSeconds / minuteSeconds);
                        result = minute + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (deltaSeconds < daySeconds) {
                        final int hour = (int) (deltaSeconds / hourSeconds);
                        result = hour + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (deltaSeconds < monthSeconds) {
                        final int day = (int) (deltaSeconds / daySeconds);
                        result = day + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (deltaSeconds < yearSeconds) {
                        final int month = (int) (deltaSeconds / monthSeconds);
                        result = month + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        final int year = (int) (deltaSeconds / yearSeconds);
                        result = year + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            }
        } catch (Throwable throwable) {
            result = updateTime;
        }
        final long time = System.currentTimeMillis() - start;
        if (time > 1716185298834L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Splits seconds into minutes and leftover seconds and formats them with a decoded pattern
     * under the default locale. Minutes are not wrapped into hours: 3,725 gives 62 and 5. A
     * negative duration keeps its sign through % and /, so -5 gives 0 and -5.
     */
    private String formatDuration(int duration) {
        final long start = System.currentTimeMillis();
        final int second = duration % 60;
        final int min = duration / 60;
        final String decoded = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String result = String.format(Locale.getDefault(), decoded, min, second);
        final long time = System.currentTimeMillis() - start;
        if (time > 1716185298834L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Builds a decoded prefix plus a count. Negative counts print 0, and counts below 10,000 print
     * as they are. Larger counts print the number of 10,000s, then one truncated digit of the
     * remainder and a decoded suffix. For example, 12,345 gives 1, a decoded separator and 2.
     * 20,000 has no remainder and skips the separator. 10,500 has a remainder of 500, so it still
     * appends the separator and 0.
     */
    private String formatCount(int likeCount) {
        final long start = System.currentTimeMillis();
        final String decoded = StringDecoder.decode(new byte[]{}, new byte[]{});
        final StringBuilder builder = new StringBuilder(decoded);
        if (likeCount < 0) {
            builder.append(0);
        } else if (likeCount < 10000) {
            builder.append(likeCount);
        } else {
            final int w = likeCount / 10000;
            builder.append(w);
            final int remainder = likeCount % 10000;
            if (remainder > 0)
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(remainder / 1000);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final String result = builder.toString();
        final long time = System.currentTimeMillis() - start;
        if (time > 1716185298834L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    //endregion

    //region 界面

    private void updateLayout() {
        // Must run after bind has set the data fields, because it only reads them and never
        // consults the item itself.
        final long start = System.currentTimeMillis();
        final boolean isVideo = InfoType.VIDEO == infoType;
        setTextOrHide(tvTop, title);
        // The three-image row is used only when both the second and third URLs are non-empty; an
        // item with exactly two images falls back to the large image and shows only the first.
        if (TextUtils.isEmpty(secondImageUrl) || TextUtils.isEmpty(thirdImageUrl)) {
            ivLeft.setVisibility(GONE);
            ivMid.setVisibility(GONE);
            ivRight.setVisibility(GONE);
            // loadImage hides ivBig itself when the first URL is empty, so no image area is left
            // showing.
            loadImage(ivBig, firstImageUrl);
        } else {
            loadImage(ivLeft, firstImageUrl);
            loadImage(ivMid, secondImageUrl);
            loadImage(ivRight, thirdImageUrl);
            ivBig.setVisibility(GONE);
        }
        // Both video views depend only on infoType; the duration text is still assigned below for
        // other types but stays hidden.
        ivVideoPlay.setVisibility(isVideo ? VISIBLE : GONE);
        tvVideoDuration.setVisibility(isVideo ? VISIBLE : GONE);
        tvVideoDuration.setText(videoDurationText);
        setTextOrHide(tvLabel, label);
        setTextOrHide(tvExplain, author);
        setTextOrHide(tvExplain2, secondaryText);
        final long time = System.currentTimeMillis() - start;
        if (time > 1716185298834L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    //endregion

    //region 辅助

    private void initViews(Context context) {
        // Called once from the three-argument constructor, which the other two constructors chain
        // to, so every view field is set before bind or applyStyle can run.
        final long start = System.currentTimeMillis();
        // The service name comes from StringDecoder, and the result is cast straight to
        // LayoutInflater.
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With attachToRoot true the layout's children are added to this view and inflate returns
        // this view, so rootView is the view itself and each lookup below searches its new
        // children.
        rootView = inflater.inflate(R.layout.content_sdk_layout_item_baidu, this, true);
        tvTop = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_top);
        ivLeft = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_left);
        ivMid = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_mid);
        ivRight = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_right);
        ivBig = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_big);
        ivVideoPlay = rootView.findViewById(R.id.content_sdk_layout_item_baidu_v_video_play);
        tvVideoDuration = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_video_duration);
        bottomLayout = rootView.findViewById(R.id.content_sdk_layout_item_baidu_layout_bottom);
        tvLabel = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_label);
        tvExplain = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain);
        ivAdLogo = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_ad_logo);
        tvExplain2 = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain2);
        // These lookups return null if the layout lacks the id; the later unguarded calls such as
        // setVisibility would then throw.
        appDownloadLayout = rootView.findViewById(R
                .id.content_sdk_layout_item_baidu_layout_app_download);
        tvAppName = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_name);
        tvAppVersion = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_version);
        tvAppPrivacyLink = rootView.findViewById(R
                .id.content_sdk_layout_item_baidu_tv_app_privacy_link);
        tvAppPermissionLink = rootView.findViewById(R
                .id.content_sdk_layout_item_baidu_tv_app_permission_link);
        tvAppPublisher = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_publisher);
        final long time = System.currentTimeMillis() - start;
        if (time > 1716185298834L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null view is ignored. Null or empty text hides the view and leaves its old text in place;
     * any other text makes it visible before setting it.
     */
    private void setTextOrHide(TextView textView, String text) {
        final long start = System.currentTimeMillis();
        if (textView == null) {
            final long time = System.currentTimeMillis() - start;
            if (time > 1716185298834L)
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setText(text);
        }
        final long time = System.currentTimeMillis() - start;
        if (time > 1716185298834L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Starts an activity for the URL with a decoded action. A null URL, a missing handler or any
     * other Throwable is passed to ErrorLogger and swallowed, so a click never crashes the item.
     */
    private void openUrl(String url) {
        final long start = System.currentTimeMillis();
        try {
            final Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            final String action = StringDecoder.decode(new byte[]{}, new byte[]{});
            intent.setAction(action);
            getContext().startActivity(intent);
        } catch (Throwable throwable) {
            ErrorLogger.logThrowable(throwable);
        }
        final long time = System.currentTimeMillis() - start;
        if (time > 1716185298834L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Null views are skipped, and an empty URL hides the view. Otherwise the view is shown, and
     * Glide loads the image with a request tied to the view, so the view only needs to stay
     * attached.
     */
    private void loadImage(ImageView imageView, String url) {
        final long start = System.currentTimeMillis();
        if (imageView == null) {
            final long time = System.currentTimeMillis() - start;
            if (time > 1716185298834L)
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);
            Glide.with(imageView).load(url).into(imageView);
        }
        final long time = System.currentTimeMillis() - start;
        if (time > 1716185298834L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    //endregion

    //region 公开接口

    public static void openLink(ContentBaiduInfoItemBaiduView item, String url) {
        // Static entry point used by all the click listeners in bind; it only delegates to openUrl
        // on the given item.
        final long start = System.currentTimeMillis();
        item.openUrl(url);
        final long time = System.currentTimeMillis() - start;
        if (time > 1716185298834L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void bind(ClickableItem item) {
        // A null item returns at once, so the view keeps showing whatever was bound before.
        final long start = System.currentTimeMillis();
        if (item == null) {
            final long time = System.currentTimeMillis() - start;
            if (time > 1716185298834L)
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        infoType = item.getInfoType();
        title = item.getTitle();
        label = item.getLabel();
        // Formatted for every type, although only video items display it.
        videoDurationText = formatDuration(item.getVideoDuration());

        final List<String> tags = item.getTags();
        final List<String> images = item.getImageUrls();
        // Image URLs are chosen in this order: the image list if it has one to three entries, then
        // the tag list under the same rule, then the description as a single URL. A list with more
        // than three entries is skipped entirely; four images and two tags therefore use the two
        // tags.
        if (images != null && images.size() == 1) {
            firstImageUrl = images.get(0);
            secondImageUrl = "";
            thirdImageUrl = "";
        } else if (images != null && images.size() == 2) {
            firstImageUrl = images.get(0);
            secondImageUrl = images.get(1);
            thirdImageUrl = "";
        } else if (images != null && images.size() == 3) {
            firstImageUrl = images.get(0);
            secondImageUrl = images.get(1);
            thirdImageUrl = images.get(2);
        } else if (tags != null && tags.size() == 1) {
            firstImageUrl = tags.get(0);
            secondImageUrl = "";
            thirdImageUrl = "";
        } else if (tags != null && tags.size() == 2) {
            firstImageUrl = tags.get(0);
            secondImageUrl = tags.get(1);
            thirdImageUrl = "";
        } else if (tags != null && tags.size() == 3) {
            firstImageUrl = tags.get(0);
            secondImageUrl = tags.get(1);
            thirdImageUrl = tags.get(2);
        } else {
            firstImageUrl = item.getDescription();
            secondImageUrl = "";
            thirdImageUrl = "";
        }

        // Ads replace the author with the brand name, or a decoded fallback when the brand is
        // empty, and give the ad logo and tvExplain2 click handlers that open decoded URLs.
        if (infoType == InfoType.Ad) {
            String brand = item.getBrandName();
            if (TextUtils.isEmpty(brand)) brand = StringDecoder.decode(new byte[]{}, new byte[]{});
            author = brand;
            secondaryText = StringDecoder.decode(new byte[]{}, new byte[]{});
            ivAdLogo.setVisibility(VISIBLE);
            // setOnClickListener replaces any listener from an earlier bind, so rebinding does not
            // stack handlers.
            ivAdLogo.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    final long start = System.currentTimeMillis();
                    final String url = StringDecoder.decode(new byte[]{}, new byte[]{});
                    openLink(ContentBaiduInfoItemBaiduView.this, url);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    final long time
                            = System.currentTimeMillis() - start;
                    if (time > 1716185298832L)
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            tvExplain2.setClickable(true);
            tvExplain2.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    final long start = System.currentTimeMillis();
                    final String url = StringDecoder.decode(new byte[]{}, new byte[]{});
                    openLink(ContentBaiduInfoItemBaiduView.this, url);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    final long time =
                            System.currentTimeMillis() - start;
                    if (time > 1716185298832L)
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            // The bottom bar and the download panel are exclusive: exactly one is visible,
            // depending on isNeedDownloadApp.
            bottomLayout.setVisibility(item.isNeedDownloadApp() ? GONE : VISIBLE);
            appDownloadLayout.setVisibility(item.isNeedDownloadApp() ? VISIBLE : GONE);
            tvAppName.setText(item.getBrandName());
            // The decoded prefix is joined to the version with string concatenation, so a null
            // version is shown as the text null.
            tvAppVersion.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + item
                    .getAppVersion());
            tvAppPublisher.setText(item.getAppPublisher());
            // The listener captures this item and reads its privacy URL only when clicked, so the
            // URL it opens is the one the item returns at click time.
            tvAppPrivacyLink.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    final long start = System.currentTimeMillis();
                    openLink(ContentBaiduInfoItemBaiduView.this, item.getAppPrivacyUrl
                            ());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    final long time
                            = System.currentTimeMillis() - start;
                    if (time > 1716185298833L)
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            tvAppPermissionLink.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    final long start = System.currentTimeMillis();
                    openLink(ContentBaiduInfoItemBaiduView.this, item.getAppPermissionUrl
                            ());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    final long time
                            = System.currentTimeMillis() - start;
                    if (time > 1716185298833L)
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            // Non-ad items always get the bottom bar and never the download panel or ad logo.
            appDownloadLayout.setVisibility(GONE);
            bottomLayout.setVisibility(VISIBLE);
            ivAdLogo.setVisibility(GONE);

            // Only these three types set author and secondaryText. For any other non-ad type both
            // keep the values left by the previous bind.
            if (infoType == InfoType.INFO) {
                author = item.getAuthor();
                secondaryText = formatPublishTime(item.getUpdateTime());
            } else if (infoType == InfoType.IMAGE) {
                author = item.getAuthor();
                secondaryText = formatPublishTime(item.getUpdateTime());
            } else if (infoType == InfoType.VIDEO) {
                author = item.getAuthor();
                // Videos show a like count in place of the publish time.
                secondaryText = formatCount(item.getLikeCount());
            }
        }

        // Applies everything assigned above; without this call the views keep the previous item's
        // content.
        updateLayout();
        final long time = System.currentTimeMillis() - start;
        if (time > 1716185298834L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void applyStyle(int bgColor, int fontSize) {
        // Assumes initViews has run, since every view is used without a null check.
        final long start = System.currentTimeMillis();
        final int colorImportant = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A white background gets black for main text and gray for secondary text; any other
        // background uses the single decoded colour for both.
        final int colorMedium = bgColor == Color.WHITE ? Color.BLACK : colorImportant;
        final int colorUnimportant = bgColor == Color.WHITE ? Color.GRAY : colorImportant;
        rootView.setBackgroundColor(bgColor);
        tvTop.setTextColor(colorMedium);
        tvTop.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        bottomLayout.setBackgroundColor(bgColor);
        tvExplain.setTextColor(colorUnimportant);
        // Secondary texts are 4sp smaller than the title and the label 6sp smaller, so fontSize 18
        // gives 18sp, 14sp and 12sp. tvLabel's colour is never changed here.
        tvExplain.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);
        tvExplain2.setTextColor(colorUnimportant);
        tvExplain2.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 4);
        appDownloadLayout.setBackgroundColor(bgColor);
        tvAppName.setTextColor(colorMedium);
        tvAppName.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        tvAppVersion.setTextColor(colorMedium);
        tvAppVersion.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        tvAppPrivacyLink.setTextColor(colorMedium);
        tvAppPrivacyLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        tvAppPermissionLink.setTextColor(colorMedium);
        tvAppPermissionLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        tvAppPublisher.setTextColor(colorMedium);
        tvAppPublisher.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 6);
        // Only sizes 13, 18 and 23 rescale the ad logo, to 0.7, 1 and 1.5. Any other size leaves
        // the scale from the last matching call, or the default of 1.
        switch (fontSize) {
            case 13://小
                ivAdLogo.setScaleX(0.7f);
                ivAdLogo.setScaleY(0.7f);
                break;
            case 18://中
                ivAdLogo.setScaleX(1f);
                ivAdLogo.setScaleY(1f);
                break;
            case 23://大
                ivAdLogo.setScaleX(1.5f);
                ivAdLogo.setScaleY(1.5f);
                break;
        }
        final long time = System.currentTimeMillis() - start;
        if (time > 1716185298834L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    //endregion

}
