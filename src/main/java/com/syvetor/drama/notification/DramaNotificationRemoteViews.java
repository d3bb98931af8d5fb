/*
 * Custom notification layout for one drama: the constructor wires the close button to a broadcast
 * and converts cover dimensions to pixels, and loadData fills the title, subtitle and cover. The
 * drama is taken first from DataCenter's cached drama, treated as a new user, then from the
 * current drama, and otherwise from an asynchronous list request whose result reaches
 * onItemsReady. The listener receives true as soon as the text is bound and again once the cover
 * bitmap arrives, or false when the list request yields no usable item.
 */
package com.syvetor.drama.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RomUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import kotlin.Unit;

import unnamed.Callback2;
import unnamed.DramaItem;
import unnamed.StringDecoder;
import unnamed.SensorsEventTracker;
import unnamed.DataLoadCallback;
import unnamed.DimenUtil;
import unnamed.AppHelper;
import unnamed.RoundedCornersTransformation;

public class DramaNotificationRemoteViews extends IDramaNotificationRemoteViews {

    public static final String ACTION_CLOSE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final int padding;
    private final int coverWidth;
    private final int coverHeight;
    private final Context context;
    /**
     * Null until the first bind, then caches the RomUtils check so it runs once per instance.
     */
    private Boolean isXiaomi;

    public DramaNotificationRemoteViews(Context context) {
        super(context.getPackageName(), R.layout.gz_drama_notification_view);
        this.context = context;
        // 添加事件
        Intent closeIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Request code 0 with FLAG_UPDATE_CURRENT means each new instance updates the same
        // broadcast PendingIntent instead of adding another.
        PendingIntent pIntent = PendingIntent.getBroadcast(context, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pIntent, context, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        setOnClickPendingIntent(R.id.close, pIntent);

        // Dimensions are resolved to pixels once and reused for the corner radius and the cover
        // request size.
        padding = DimenUtil.getDimenPixels(R.dimen.gz_dp_5);
        coverWidth = DimenUtil.getDimenPixels(R.dimen.gz_dp_55);
        coverHeight = DimenUtil.getDimenPixels(R.dimen.gz_dp_72);
    }

    @Override
    public void loadData(Callback2<Boolean> listener) {
        DramaItem dramaItem = DataCenter.Companion.getInstance().getCachedDrama();
        if (dramaItem == null) {
            dramaItem = DataCenter.Companion.getInstance().getCurrentDrama();
            if (dramaItem != null) {
                bindDrama(dramaItem, false, listener);
            } else {
                DataCenter.Companion.getInstance().requestDramaListDefault(new DataLoadCallback(DramaNotificationRemoteViews.this, listener));
            }
        } else {
            bindDrama(dramaItem, true, listener);
        }
    }

    /**
     * Returns without calling the listener when the drama id is empty, so the caller never posts
     * for such an item.
     */
    private void bindDrama(DramaItem drama, boolean isNewUser, Callback2<Boolean> listener) {
        if (TextUtils.isEmpty(drama.getDramaId())) {
            return;
        }

        if (isXiaomi == null) {
            isXiaomi = RomUtils.isXiaomi();
        }

        if (isXiaomi) {
            setInt(R.id.l_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
            setInt(R.id.r_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
        }

        String title = drama.getDramaId();
        this.title = title;
        // The stored title keeps the full string and only the displayed text is shortened: a
        // 10-character id shows its first 8 characters followed by a decoded suffix.
        if (title.length() > 8) {
            title = title.substring(0, 8) + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        setTextViewText(R.id.title, title);
        if (isNewUser) {
            subTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
            setTextViewText(R.id.sub_title, subTitle);
        } else {
            subTitle = StringDecoder.decode(new byte[]{}, new byte[]{}) + drama.getCurrentNo() + StringDecoder.decode(new byte[]{}, new byte[]{});
            setTextViewText(R.id.sub_title, subTitle);
        }

        // The tracked id comes from cacheKey, not from getDramaId, which supplied the title.
        dramaId = drama.cacheKey;
        // Reported before the cover loads, so the caller posts once with text only and posts again
        // from onResourceReady with the image.
        listener.onResult(true);

        String coverUrl = drama.getCoverUrl();
        try {
            // Clears any previous cover so an old image is not shown while the new one loads;
            // exceptions here are ignored.
            setImageViewBitmap(R.id.drama_cover, null);
        } catch (Exception ignore) {
        }
        // Returning false from both callbacks lets Glide continue its normal handling. A failed
        // load gives no second callback, so the notification stays without a cover.
        Glide.with(AppHelper.getApplication())
                .asBitmap()
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            setImageViewBitmap(R.id.drama_cover, resource);
                        } catch (Exception ignore) {
                        }
                        listener.onResult(true);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .optionalTransform(new RoundedCornersTransformation(padding))
                .load(coverUrl).submit(coverWidth, coverHeight);

        // Tracked once per bind right after the image request is submitted, without waiting for
        // the cover.
        SensorsEventTracker.trackPushReceived(this.title, subTitle, dramaId);
    }


    public Unit onItemsReady(Callback2 callback, List items) {
        onItemsLoaded(callback, items);
        return null;
    }

    /**
     * Only the first item is used; a null or empty list, or a null first item, reports
     * Boolean.FALSE.
     */
    private Unit onItemsLoaded(Callback2 listener, List dramaItems) {
        if (dramaItems != null && !dramaItems.isEmpty()) {
            DramaItem item = (DramaItem) dramaItems.get(0);
            if (item != null) {
                bindDrama(item, false, listener);
                return null;
            }
        }
        listener.onResult(Boolean.FALSE);
        return null;
    }
}
