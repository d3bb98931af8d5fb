/*
 * Builds and posts system notifications, either in the standard builder layout or in a custom
 * RemoteViews layout with an optional side image. sendNotification resolves a sound and fills
 * template placeholders. It then sends stype 1 or 2 to showCustomNotification and everything else
 * down the standard path. Both paths use createBaseBuilder and createChannelIfNeeded before
 * posting and reporting to PushAutoTrackHelper. showNotification and ensureChannel instead take a
 * caller-built builder and recreate the channel, with sound and vibration chosen by isNotify. One
 * shared instance keeps the NotificationManager fetched from the Context of the first getInstance
 * call.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

/**
 * 通知栏推送
 */
public class NotificationHelper2 {
    /**
     * Fetched once in the constructor and used by showNotification, ensureChannel and the cancel
     * methods. The two sending paths fetch their own manager from the Context they are given.
     */
    private final NotificationManager notificationManager;
    private final int STYLE_BASIC = 1;
    private final int STYLE_BIG_TEXT = 2;
    private final int STYLE_CUSTOM = 3;

    /**
     * Volatile, so the double-checked creation in getInstance hands other threads a fully built
     * helper.
     */
    private static volatile NotificationHelper2 instance;

    /**
     * getSoundUri compares the soundIdentify argument with these two keys to pick a bundled raw
     * sound.
     */
    private final String defaultSoundKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final String goldSoundKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * sendNotification replaces these substrings in template text, with the app name and a color
     * string respectively.
     */
    private final String appNamePlaceholder = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final String colorPlaceholder = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private NotificationHelper2(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The URI is a decoded prefix, the package name, a decoded separator and the raw resource id.
     * Any key other than the two known ones yields null, which means no custom sound. A null key
     * throws because equals is called on it.
     */
    private Uri getSoundUri(Context context, String soundKey) {
        Uri soundUri = null;
        if (soundKey.equals(defaultSoundKey)) {
            soundUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_iphone);
        } else if (soundKey.equals(goldSoundKey)) {
            soundUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_gold);
        }
        return soundUri;
    }
    // 设置当前通道下的声音
    private void setChannelSound(Uri soundUri, NotificationChannel channel) {
        // A null URI leaves the channel with the sound it was constructed with.
        if (soundUri == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            channel.setSound(soundUri, audioAttributes);
        }
    }

    /**
     * Returns true when the platform's default notification text color is far from black. For
     * example, white text is about 441 away from black, above the threshold, so the custom title
     * and content colors are applied.
     */
    private boolean shouldUseCustomColors(Context context) {
        int notificationColor = Color.BLACK;
        int defTextColor = getDefaultTextColor(context);
        return !isColorSimilar(notificationColor, defTextColor);
    }

    /**
     * Walks the layout breadth-first, using the list as a queue: child groups are appended, and
     * the head is scanned and then removed. It returns the color of the last non-white TextView
     * met in that order, or 0 when there is none.
     */
    private int findTextColor(ViewGroup layoutId) {
        int defTextColor = 0;
        LinkedList<ViewGroup> stack = new LinkedList<>();
        stack.add(layoutId);
        while (stack.size() > 0) {
            ViewGroup vgroup = stack.getFirst();
            for (int i = 0; i < vgroup.getChildCount(); i++) {
                if (vgroup.getChildAt(i) instanceof ViewGroup) { //容器
                    stack.add((ViewGroup) vgroup.getChildAt(i));
                } else if (vgroup.getChildAt(i) instanceof TextView) {//文本控件
                    if (((TextView) vgroup.getChildAt(i)).getCurrentTextColor() != Color.WHITE) {
                        defTextColor = ((TextView) vgroup.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }
            stack.remove(vgroup);
        }
        return defTextColor;
    }

    /**
     * Alpha is forced to opaque and the Euclidean RGB distance is compared with 180. The largest
     * possible distance is about 441.7, black to white. Example: black against 0x404040 gives
     * sqrt(3·64²) ≈ 110.9, so the two count as similar.
     */
    private boolean isColorSimilar(int color1, int color2) {
        int r1 = Color.red(color1 | 0xff000000);
        int g1 = Color.green(color1 | 0xff000000);
        int b1 = Color.blue(color1 | 0xff000000);
        int r2 = Color.red(color2 | 0xff000000);
        int g2 = Color.green(color2 | 0xff000000);
        int b2 = Color.blue(color2 | 0xff000000);
        double distance = Math.sqrt((r1 - r2) * (r1 - r2) + (g1 - g2) * (g1 - g2) + (b1 - b2) * (b1 - b2));
        double threshold = 180.0; // 相似度阈值
        return distance < threshold;
    }

    // 系统默认字体颜色
    private int getDefaultTextColor(Context context) {
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();
        RemoteViews remoteViews = null;
        // From Android N the builder creates the content view; earlier versions expose it on the
        // built notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            remoteViews = builder.createContentView();
        } else {
            remoteViews = notification.contentView;
        }
        int layoutId = remoteViews.getLayoutId();
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        if (layout.findViewById(android.R.id.title) != null) {
            TextView title = (TextView) layout.findViewById(android.R.id.title);
            return title.getCurrentTextColor();
        } else {
            return findTextColor(layout);
        }
    }

    private void showCustomNotification(Context context, ChannelConfig channel, int notifyId, PendingIntent pendingIntent, String title, String content, int logoStyle, String logoUrl, Uri soundUri) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_custom);// 获取自定义通知栏布局
        remoteViews.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        remoteViews.setTextViewText(R.id.tv_content, Html.fromHtml(content));
        int viewId = 0;
        // logoStyle 1 shows the right image and 2 the left. Any other value hides both and leaves
        // viewId at 0, which later skips the icon branch.
        if (logoStyle == 1) { // 右侧图标
            viewId = R.id.iv_right;
            remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
            remoteViews.setViewVisibility(R.id.iv_right, View.VISIBLE);
        } else if (logoStyle == 2) { // 左侧图标
            viewId = R.id.iv_left;
            remoteViews.setViewVisibility(R.id.iv_left, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
            remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
        }
        // If probing the default text color fails, the layout keeps its own colors and the
        // notification is still posted.
        try {
            if (shouldUseCustomColors(context)) {
                remoteViews.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                remoteViews.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Notification.Builder notification = createBaseBuilder(context, pendingIntent, soundUri);
        notification.setContent(remoteViews);
        NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        createChannelIfNeeded(channel, soundUri, notification, manager);
        Notification build = notification.build();
        // Assigning flags replaces all flags the builder set, leaving exactly auto-cancel and
        // ongoing-event.
        build.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        // Posting goes through IconLoader and MainThreadExecutor only when an image view was
        // chosen and a logo URL is present. Otherwise the notification is posted inline, and
        // nothing is posted if no manager was obtained.
        if (viewId != 0 && !TextUtils.isEmpty(logoUrl)) {
            MainThreadExecutor.execute(new IconLoader(this, context, logoUrl, manager, notifyId, build, remoteViews, viewId));
        } else {
            if (manager != null) {
                manager.notify(notifyId, build);
                PushAutoTrackHelper.onNotify(manager, notifyId, build);
            }
        }
    }

    /**
     * Runnable holding the built notification and its id; run posts it and reports it to the push
     * tracking helper.
     */
    private static class IconLoader implements Runnable {

        private final Context context;
        private final String logoUrl;
        private final NotificationManager manager;
        private final int notifyId;
        private final Notification build;
        private final RemoteViews remoteViews;
        private final int viewId;

        private final NotificationHelper2 helper;

        private IconLoader(NotificationHelper2 helper, Context context, String logoUrl, NotificationManager manager, int notifyId, Notification build, RemoteViews remoteViews, int viewId) {
            this.context = context;
            this.logoUrl = logoUrl;
            this.manager = manager;
            this.notifyId = notifyId;
            this.build = build;
            this.remoteViews = remoteViews;
            this.viewId = viewId;

            this.helper = helper;
        }

        @Override
        public void run() {
            manager.notify(notifyId, build);
            PushAutoTrackHelper.onNotify(manager, notifyId, build);
        }
    }


    /**
     * Double-checked lazy creation. Only the first call's Context is used to get the manager;
     * Contexts passed later have no effect.
     */
    public static NotificationHelper2 getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper2.class) {
                if (instance == null) {
                    instance = new NotificationHelper2(context);
                }
            }
        }
        return instance;
    }

    /**
     * Acts only on Android O and later. With isNotify true the channel is silent: no sound, an
     * empty vibration pattern, and lights and vibration disabled. With false it gets the default
     * notification sound with default audio attributes, and lights and vibration are enabled.
     */
    private void configureChannel(boolean isNotify, NotificationChannel channel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isNotify) {
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[0]);
            } else {
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                channel.setVibrationPattern(new long[0]);
            }
            channel.enableLights(!isNotify);
            channel.enableVibration(!isNotify);
        }
    }

    /**
     * Shared by both sending paths. The small icon variant depends on
     * DeviceInfoUtils.isSuspiciousEnvironment(), the current time is set and shown, tapping fires
     * pendingIntent and cancels the notification, and the sound is soundUri, which may be null.
     */
    private Notification.Builder createBaseBuilder(Context context, PendingIntent pendingIntent, Uri soundUri) {
        int drawableId = DeviceInfoUtils.isSuspiciousEnvironment() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
        Notification.Builder builder = new Notification.Builder(context).setSmallIcon(drawableId)
                .setSound(soundUri)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // Private visibility needs Lollipop, so it is set only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        return builder;
    }

    /**
     * Same as showNotification with a null tag, so the notification is keyed by its id alone.
     */
    public void showNotificationWithDefaults(int notifyId, ChannelConfig channel, Notification.Builder notification, boolean isUseDefaultSystemSound, boolean isNotify) {
        showNotification(null, notifyId, channel, notification, isUseDefaultSystemSound, isNotify);
    }

    /**
     * On Android O and later the channel is recreated before its id is attached to the builder.
     * The tag and notifyId together identify the notification for cancelNotification.
     */
    public void showNotification(String tag, int notifyId, ChannelConfig channel, Notification.Builder notification, boolean isUseDefaultSystemSound, boolean isNotify) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ensureChannel(channel, isUseDefaultSystemSound, isNotify);
            notification.setChannelId(channel.channelId);
        }
        NotificationManager manager = notificationManager;
        Notification build = notification.build();
        manager.notify(tag, notifyId, build);
        PushAutoTrackHelper.onNotify(manager, tag, notifyId, build);
    }

    /**
     * 创建Channel，已存在时先删除再重建
     */
    public void ensureChannel(ChannelConfig channel, boolean isUseDefaultSystemSound, boolean isNotify) {
        // Does nothing below O or without a manager. Either branch builds a high-importance
        // channel with the isNotify settings. If the id already exists, that channel is deleted
        // first and then created again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = notificationManager;
            if (manager == null) return;
            String channelId = channel.channelId;
            String channelName = channel.channelName;
            NotificationChannel existingChannel = manager.getNotificationChannel(channelId);
            if (existingChannel == null) {
                NotificationChannel newChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                configureChannel(isNotify, newChannel);
                notificationManager.createNotificationChannel(newChannel);
            } else {
                notificationManager.deleteNotificationChannel(channelId);
                NotificationChannel newChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                configureChannel(isNotify, newChannel);
                notificationManager.createNotificationChannel(newChannel);
            }
        }
    }

    /**
     * If both templates are non-empty, title and content are replaced by the templates, with the
     * app name substituted first and then the color. Only stype 1 or 2 with templates goes to the
     * custom layout and returns. Every other case builds a standard notification from title and
     * content.
     */
    public void sendNotification(Context context, ChannelConfig channel, int notifyId, PendingIntent pendingIntent, String title, String content, String templateTitle, String templateContent, int stype, String logoUrl, String soundIdentify) {
        Uri soundUri = getSoundUri(context, soundIdentify);
        if (!TextUtils.isEmpty(templateTitle) && !TextUtils.isEmpty(templateContent)) {
            String appName = StringDecoder.decode(new byte[]{}, new byte[]{});
            String userAppName = com.blankj.utilcode.util.AppUtils.getAppName();
            // The decoded default name is kept only when AppUtils returns an empty name.
            if (!TextUtils.isEmpty(userAppName)) appName = userAppName;
            String color = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            title = templateTitle;
            if (templateTitle.contains(appNamePlaceholder)) title = templateTitle.replace(appNamePlaceholder, appName);
            if (title.contains(colorPlaceholder)) title = title.replace(colorPlaceholder, color);

            content = templateContent;
            if (templateContent.contains(appNamePlaceholder)) content = templateContent.replace(appNamePlaceholder, appName);

            if (content.contains(colorPlaceholder)) content = content.replace(colorPlaceholder, color);
            if (stype == 1 || stype == 2) {
                showCustomNotification(context, channel, notifyId, pendingIntent, title, content, stype, logoUrl, soundUri); // 自定义通知栏显示样式
                return;
            }
        }
        // Reached when the templates are missing, or when stype is neither 1 nor 2.
        Notification.Builder notification = createBaseBuilder(context, pendingIntent, soundUri);
        notification.setContentTitle(Html.fromHtml(title));
        notification.setContentText(Html.fromHtml(content));
        // stype 3 leaves out the large app icon; every other value sets it.
        if (stype != 3) notification.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
        NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        createChannelIfNeeded(channel, soundUri, notification, manager);
        Notification build = notification.build();
        // Risk level 5 from DeviceInfoUtils adds the ongoing flag. Otherwise only auto-cancel is
        // set, replacing the builder's flags.
        int flags = Notification.FLAG_AUTO_CANCEL;
        if(DeviceInfoUtils.getRiskLevel() == 5){
            flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        }
        build.flags = flags;
        manager.notify(notifyId, build);
        PushAutoTrackHelper.onNotify(manager, notifyId, build);
    }

    /**
     * On O and later it calls createNotificationChannel on every call. For an id that already
     * exists, the platform keeps that channel's sound, so soundUri takes effect only when the
     * channel is first created.
     */
    private void createChannelIfNeeded(ChannelConfig channel, Uri soundUri, Notification.Builder notification, NotificationManager manager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = channel.channelId;
            String channelName = channel.channelName;
            NotificationChannel newChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            setChannelSound(soundUri, newChannel);
            manager.createNotificationChannel(newChannel);
            notification.setChannelId(channel.channelId);
        }
    }

    /**
     * Cancel notification. Should call {@code cancel(tag, id)} if you
     * make your notification with tag.
     *
     * @param id A number that identifies the notification per package.
     */
    public void cancelNotification(String tag, int id) {
        // With a null tag this cancels a notification that was posted by id alone.
        if (notificationManager != null) {
            notificationManager.cancel(tag, id);
        }
    }

    /**
     * Cancel all notification. This will cancel only in current package(the package that is calling the function).
     */
    public void cancelAllNotifications() {
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    /**
     * Passes isNotify false, so the channel gets the default sound, lights and vibration.
     */
    public void createChannel(ChannelConfig channelConfig) {
        ensureChannel(channelConfig, true, false);
    }
}
