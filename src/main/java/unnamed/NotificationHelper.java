/*
 * Checks whether the app may post notifications and opens a system settings page for it, choosing
 * its approach by device model and API level. Permission is read through NotificationManagerCompat
 * from API 24, through a reflective AppOpsManager call on API 19 to 23, and assumed granted below
 * 19. isChannelEnabled adds the API 26 per-channel importance on top of the app-level check. The
 * settings openers try a targeted intent first and fall back to the app details screen. The second
 * method of each pair repeats the first one's branching and also measures elapsed time.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 通知工具类
 */

public class NotificationHelper {

    /**
     * Name of the AppOpsManager method looked up reflectively on API 19 to 23. It is called with
     * (int, int, String).
     */
    private static final String checkOpMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Name of the AppOpsManager field read reflectively to get the operation code passed to that
     * method.
     */
    private static final String opFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 跳转到设置界面，失败时打开应用详情设置
     */
    public static void openSettings(Context mContext) {
        // Builds one intent whose action and data or extras depend first on the model check and
        // then on the API level.
        Intent localIntent = new Intent();
        // The new-task flag lets startActivity work when mContext is not an Activity.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A model match takes precedence over every API-level branch.
        if (isSpecificModel()) {
            localIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            localIntent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), mContext.getPackageName(), null));
        } else {
            // API 26 and above identify the app through package-name and uid extras rather than a
            // Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //android 8.0引导
                localIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                localIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), mContext.getPackageName());
                localIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), mContext.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                //android 5.1-7.1
                localIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // API 22 to 25 (above LOLLIPOP) also pass the package name and uid as extras,
                // under their own action and keys.
                localIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), mContext.getPackageName());
                localIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), mContext.getApplicationInfo().uid);
            } else {
                localIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // API 21 and below address the app with a package Uri instead of extras.
                localIntent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), mContext.getPackageName(), null));
            }
        }
        try {
            mContext.startActivity(localIntent);
        } catch (Exception e) {
            // Covers a chosen settings activity that cannot be started. This second call is not
            // guarded, so if it also throws, the exception reaches the caller.
            mContext.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(mContext.getPackageName(), true));
        }
    }

    /**
     * 判断是否为特定机型
     */
    public static boolean isSpecificModel() {
        // The decoded string is the receiver, so a null Build.MODEL yields false instead of
        // throwing.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
    }


    /**
     * 检测 通知权限是否开启
     */
    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled2(Context pContext) {
        // Three ranges: below 19 returns true, 24 and above asks NotificationManagerCompat, and 19
        // to 23 uses reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return NotificationManagerCompat.from(pContext).areNotificationsEnabled();
            } else {
                AppOpsManager mAppOps = (AppOpsManager) pContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ApplicationInfo appInfo = pContext.getApplicationInfo();
                String pkg = pContext.getApplicationContext().getPackageName();
                int uid = appInfo.uid;
                Class appOpsClass = null;
                try {
                    // Resolves the same AppOpsManager class by name, then finds the method taking
                    // (int, int, String).
                    appOpsClass = Class.forName(AppOpsManager.class.getName());
                    Method checkOpMethod = appOpsClass.getMethod(checkOpMethodName, Integer.TYPE, Integer.TYPE, String.class);
                    Field opField = appOpsClass.getDeclaredField(opFieldName);
                    // Field.get ignores its argument for a static field. If the field is not
                    // static, the call throws and the method returns false.
                    int value = (Integer) opField.get(Integer.class);
                    // Only MODE_ALLOWED counts as enabled; any other mode returns false.
                    return ((Integer) checkOpMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached only after a reflection failure, which is then reported as disabled.
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * 兼容8.0及以上版本的通知渠道状态获取
     *
     * @param context   上下文
     * @param channelId 传递进来的渠道ID
     */
    public static boolean isChannelEnabled(Context context, String channelId) {
        // Example on API 26: the app is allowed and the channel's importance is IMPORTANCE_NONE,
        // so the result is false. If the app is blocked, the result is false without looking at
        // the channel.
        boolean notificationsEnabled = NotificationHelper.areNotificationsEnabled2(context);
        if (!notificationsEnabled) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NotificationChannel notificationChannel;
            notificationChannel = notificationManager.getNotificationChannel(channelId);
            // A channel that has not been created yet counts as enabled.
            if (notificationChannel == null) {
                return true;
            }
            int channelEnabled = notificationChannel.getImportance();
            // 渠道未开启
            if (channelEnabled == NotificationManager.IMPORTANCE_NONE) {
                return false;
            }
        }
        // Below API 26 there are no channels, so the app-level result alone decides.
        return true;
    }

    /**
     * 通过反射调用系统服务上的无参方法
     */
    public static void invokeSystemServiceMethod(Context mContext) {
        // Looks up a system service by a decoded name and invokes a no-argument method on it
        // reflectively. A missing service returns quietly, and a reflection failure is only
        // printed.
        Object service = mContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (service == null) {
            return;
        }
        Method method;
        try {
            Class<?> serviceClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The method name depends on whether the API level is at most 16. Both lookups take no
            // parameters.
            if (Build.VERSION.SDK_INT <= 16) {
                method = serviceClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                method = serviceClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // setAccessible is set before invoke. Any failure in lookup or invocation goes to the
            // catch.
            method.setAccessible(true);
            method.invoke(service);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    /**
     * Gives the same results as areNotificationsEnabled2 over the same API ranges (below 19 true,
     * 19 to 23 reflective, 24 and above NotificationManagerCompat). The elapsed-time checks never
     * change the returned value.
     */
    @SuppressLint({"NewApi"})
    public static boolean isNotificationEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        int i = Build.VERSION.SDK_INT;
        if (i < 19) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299428L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return true;
        }
        boolean enabled = false;
        if (i < 24) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = applicationInfo.uid;
            try {
                // AppOpsManager.checkOp is looked up reflectively on API 19-23
                Class cls = Class.forName(AppOpsManager.class.getName());
                // Reads the operation code field and then invokes the looked-up method with that
                // code, the uid and the package. A null result would throw on intValue and end in
                // the catch as false.
                Integer integer = (Integer) cls.getMethod(checkOpMethodName, new Class[] { Integer.TYPE, Integer.TYPE, String.class }).invoke(appOpsManager, new Object[] { Integer.valueOf(((Integer) cls.getDeclaredField(opFieldName).get(Integer.class)).intValue()), Integer.valueOf(uid), pkg });
                if (integer.intValue() == AppOpsManager.MODE_ALLOWED) {
                    enabled = true;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299428L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return enabled;
            } catch (Exception exception) {
                exception.printStackTrace();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299428L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return false;
            }
        } else {
            enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299428L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return enabled;
        }
    }

    /**
     * Opens the same settings targets as openSettings, using the same order of model check and API
     * branches, and measures elapsed time afterward.
     */
    public static void openNotificationSettings(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent();
        intent.addFlags(268435456);
        // Uses isModelMatch, which applies the same model comparison as isSpecificModel.
        if (isModelMatch()) {
            intent.setAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[] {}, new byte[] {}), context.getPackageName(), (String) null));
        } else {
            int i = Build.VERSION.SDK_INT;
            // API thresholds match openSettings: 26 and above, 22 to 25, and 21 and below.
            if (i >= 26) {
                intent.setAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), context.getApplicationInfo().uid);
            } else if (i > 21) {
                intent.setAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), context.getApplicationInfo().uid);
            } else {
                intent.setAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[] {}, new byte[] {}), context.getPackageName(), (String) null));
            }
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // As in openSettings, this fallback call is unguarded, so its exception propagates.
            context.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299428L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * True only when Build.MODEL equals the decoded string. A null model gives false, and the
     * timing does not affect the result.
     */
    public static boolean isModelMatch() {
        long startTime = System.currentTimeMillis();
        boolean matches = false;
        if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(Build.MODEL))
            matches = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299428L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return matches;
    }
}
