/*
 * Static helpers that add key/value pairs to an event builder: fields of a ContentConfig, fields
 * of a SceneConfig, or device, app and screen details. A separate helper hashes a fresh
 * identifier. Each method reads the wall clock before and after its work and prints the elapsed
 * time only when it exceeds a fixed threshold. The helpers share no state, so callers may invoke
 * them in any order on the same builder.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import java.util.UUID;

/**
 * 埋点工具类
 */
public final class ReportHelper {

    /**
     * Throwing here stops instantiation even through reflection, keeping the class a static-only
     * holder.
     */
    private ReportHelper() {
        throw new RuntimeException(ReportHelper.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 填充ContentLayer的配置信息
     */
    public static void addContentConfig(JsonEventReporter.EventBuilder eventBuilder, ContentConfig contentConfig) {
        long start = System.currentTimeMillis();
        // The put calls chain because each returns the builder; channel id goes through
        // String.valueOf, so a numeric id is written as text.
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.contentPosId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.contentPosName)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.type)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.stgId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.platform)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.sourceId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(contentConfig.getChannelId()))
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.adPosId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.getSessionId());
        long end = System.currentTimeMillis();
        // The same timing check ends every method: the difference in milliseconds is compared with
        // the fixed constant, and the message is printed only when it is greater.
        if (end - start > 1716185306496L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 生成用户设备信息
     */
    public static void addDeviceInfo(JsonEventReporter.EventBuilder builder) {
        long start = System.currentTimeMillis();
        // The application context serves the network lookup, package lookup, resources, window
        // service and android id below.
        Context context = SdkFacade.getApplication();
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkFacade.getAppId());
        // The city comes from whatever CityProvider the registry returns at call time.
        String cityCode = ServiceRegistry.get(CityProvider.class).getCurrentCity();
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cityCode);
        // The integer 3001 is written here and again further down under another key.
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3001);
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        //系统版本号
        String deviceRelease = Build.VERSION.RELEASE;
        // TextUtils.isEmpty covers both null and "", which get the decoded fallback; a
        // whitespace-only value is trimmed and written as an empty string.
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(deviceRelease) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : deviceRelease.trim());
        //设备型号
        String model = Build.MODEL;
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(model) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : model.trim());
        String networkName = NetworkNames.getNetworkName(context);
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkName);
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3001);
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.TRUE);
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceReporter.getNormalizedManufacturer());

        try {
            // A failed package lookup is logged and both version keys are left out, but the rest
            // of the event is still filled.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionCode);
            builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
        } catch (Exception exception) {
            ErrorLogger.logThrowable(exception);
        }

        // The metrics sizes are the starting values, kept if the real-size query below is skipped
        // or fails.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        try {
            Display display = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
            int rotation = display.getRotation();
            // Display.getRealSize exists only from API 17, so older devices keep the metrics
            // sizes.
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                display.getRealSize(point);
                screenWidth = point.x;
                screenHeight = point.y;
            }
            // Rotation and both dimensions go to the helper, which picks one dimension per key;
            // for this key and the next, the key strings are decoded from byte tables.
            builder.put(StringDecoder.decode(new byte[]{85, 84, 110, 67, 83, 68, 80, 80, 86, 103, 90, 80, 85, 68, 88}, new byte[]{}),
                    DeviceReporter.pickIfNotZeroOrTwo(rotation, screenWidth, screenHeight));
            builder.put(StringDecoder.decode(new byte[]{85, 84, 110, 67, 83, 68, 80, 80, 86, 103, 69, 92, 88, 87, 88, 66}, new byte[]{}),
                    DeviceReporter.pickIfZeroOrTwo(rotation, screenWidth, screenHeight));
        } catch (Exception e) {
            // If anything in the try throws, the unpicked width and height are written under the
            // keys used in this branch. Keys already written in the try before the failure stay in
            // the builder.
            builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), screenWidth);
            builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), screenHeight);
        }

        //androidId
        String androidId = DeviceInfo.getAndroidId(context);
        // The android id key is added only when a non-empty value exists, so the event may lack it
        // entirely.
        if (!TextUtils.isEmpty(androidId)) {
            builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716185306496L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 填充广告层通用的配置信息
     */
    public static void addSceneConfig(JsonEventReporter.EventBuilder eventBuilder, SceneConfig sceneConfig) {
        long start = System.currentTimeMillis();
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getSceneId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getPlaceId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getAdId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getAdInsertId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getPlatformName());
        long end = System.currentTimeMillis();
        if (end - start > 1716185306496L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hash of the android id, a random UUID and the current timestamps.
     */
    public static String buildUniqueId() {
        long start = System.currentTimeMillis();
        // Any null android id is joined as the text "null". The random UUID makes each call's
        // input, and so its hash, differ even within the same millisecond.
        String result = Md5Utils.md5Hex(DeviceInfo.getAndroidId(SdkFacade.getApplication()) + UUID.randomUUID() + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos());
        long end = System.currentTimeMillis();
        if (end - start > 1716185306496L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A fresh value is computed on every call and nothing is cached, so callers must keep it
        // if they need the same id again.
        return result;
    }
}
