/*
 * Gathers static Android helpers for this app and other installed packages: posting a notification
 * that removes itself after two seconds, checking whether this app is in the foreground or on top
 * of the task list, finding the current process name through a chain of fallbacks, launching
 * intents and packages, and reading label, icon, version and archive data through PackageManager.
 * The methods share no state, and each takes a Context on every call. Many catch exceptions and
 * return false, null, 0 or an empty string instead. Each system service is fetched by a decoded
 * name and then cast, so the cast type shows which service the code expects.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils3 {
    /**
     * 显示通知，2秒后自动取消
     *
     * @param iconRes
     * @param context
     * @param title
     * @param content
     */
    public static void showNotification(@DrawableRes int iconRes, final Context context, String title, String content) {
        try {
            // The service is cast to NotificationManager. It is final so that the delayed-cancel
            // thread below can capture it.
            final NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Auto-cancel removes the notification when the user taps it. High priority asks for
            // prominent display during the short time before the timed cancel.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(iconRes)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true);
            Notification notification = builder.build();
            String appName = context.getString(R.string.app_name);
            // The app-name tag and the fixed id 65670 together identify this notification. A
            // second call with the same pair replaces the earlier notification instead of adding
            // another.
            notificationManager.notify(appName,65670,notification);
            // Reports the same notify call, with the same tag, id and notification, to the
            // analytics tracking helper.
            PushAutoTrackHelper.onNotify(notificationManager,appName,65670,notification);
            // The wait runs on a plain background thread so the caller's thread is not blocked.
            // The cancel must use the same tag and id pair as the notify above to remove this
            // exact notification.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Sleeping 2000 ms gives the two-second display. If the sleep is
                        // interrupted, the stack trace is printed and the cancel runs at once.
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Reads the app name again instead of reusing appName, which gives the same
                    // tag as long as the string resource stays the same.
                    notificationManager.cancel(context.getString(R.string.app_name),65670);
                }
            }).start();
        } catch (Exception ignored) {

        }
    }


    /**
     * 判断当前APP是否登顶
     *
     * @param context
     * @return true为登顶 false为未登顶
     */
    public static boolean isAppOnTop(Context context) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Up to 50 tasks are fetched, but only the first one, the most recent, is checked. An
        // empty list gives false.
        List<ActivityManager.RunningTaskInfo> mRunningTaskInfos = mActivityManager.getRunningTasks(50);
        if (mRunningTaskInfos.size() == 0) {
            return false;
        }
        // True only when the top activity of that first task belongs to this app's package.
        String topActivityPackageName = mRunningTaskInfos.get(0).topActivity.getPackageName();
        return topActivityPackageName.equals(context.getPackageName());
    }

    public static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Needs both IMPORTANCE_FOREGROUND and a name equal to the app's default process name
            // from ApplicationInfo. A foreground process of this app with a different process name
            // does not count.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 获取进程名称
     *
     * @param context
     * @return
     */

    public static String getProcessName(Context context) {
        // On API 28 and later, Application.getProcessName answers directly. An empty result falls
        // through to the next strategy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }
        try {
            // Second strategy: reads the first line of a per-pid file whose path is built around
            // myPid(), and trims the surrounding whitespace. Any exception, including one from a
            // null first line, is printed, and the method moves on to the next strategy.
            BufferedReader cmdlineReader = new BufferedReader(new FileReader(new File(StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{}))));
            String processName = cmdlineReader.readLine().trim();
            cmdlineReader.close();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //根据进程的信息获取当前进程的名字
        int pid = android.os.Process.myPid();

        // Last strategy: matches this pid against the running processes. A null list passes the
        // work to the reflective lookup, while a non-null list with no match returns null.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .getRunningAppProcesses();
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        } else {
            return getCurrentProcessName();
        }

        return null;
    }

    public static String getCurrentProcessName() {
        try {
            // Loads a class by decoded name without initializing it (the false argument), using
            // Application's class loader. It then invokes a declared no-argument static method,
            // since the receiver is null. Only a String result is returned; any Throwable or
            // non-String result gives null.
            Class<?> activityThread = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    false,
                    Application.class.getClassLoader());
            Method method = activityThread.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            Object invoke = method.invoke(null);
            if (invoke instanceof String) {
                return (String) invoke;
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * 启动Intent，非Activity的context会添加NEW_TASK标志
     *
     * @param context
     * @param intent
     */

    public static boolean startIntent(Context context, Intent intent) {
        try {
            // A non-Activity context has no task of its own to start into, so NEW_TASK is added.
            // This changes the caller's intent object. Any exception, such as no matching
            // activity, gives false.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 根据包名返回App的label
     *
     * @param context     context
     * @param packageName 包名
     * @return 返回label
     */
    public static String getAppLabel(Context context, String packageName) {
        // Flags 0 asks for no extra data. An unknown package makes the lookup throw, and the catch
        // returns null.
        try {
            PackageManager packageManager = context.getPackageManager();
            //根据包名安装应用获取ApplicationInfo
            return packageManager.getApplicationInfo(packageName, 0).loadLabel(packageManager).toString();
        } catch (Exception e) {
            //如果异常,返回null
            return null;
        }
    }

    /**
     * 将该APP 切换到前台来，并非全部置于前台下面的 activity 有可能被销毁
     *
     * @param context
     */
    public static void bringAppToFront(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Moves the first of up to 50 tasks whose top activity belongs to this app to the front,
        // with no flags. If no task matches, nothing happens.
        List<ActivityManager.RunningTaskInfo> mRunningTaskInfos = activityManager.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo taskInfo :
            mRunningTaskInfos) {
            String packageName = taskInfo.topActivity.getPackageName();
            if (packageName.equals(context.getPackageName())) {
                activityManager.moveTaskToFront(taskInfo.id, 0);
                break;
            }
        }
    }

    /**
     * 根据包名获取版本名称
     *
     * @param context     context
     * @param packageName 包名
     * @return 返回版本名称
     */
    public static String getVersionName(Context context, String packageName) {
        // The empty string is returned when the package lookup fails.
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }


    /**
     * 启动包名指定的应用程序
     *
     * @param context     context
     * @param packageName 包名
     * @return true(成功启动App) /false（启动失败）
     */
    public static boolean launchApp(Context context, String packageName) {
        // isSuccess starts true and only the catch clears it, so any exception from the lookup or
        // the start gives false.
        boolean isSuccess = true;
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName);
            context.startActivity(launchIntentForPackage);
        } catch (Exception e) {
            //容错，应用程序如果启动失败统统返回false
            isSuccess = false;
            e.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * 判断给定的Android应用程序是否安装到手机上
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null context or an empty name returns false before PackageManager is used. Otherwise a
        // lookup that throws leaves packageInfo null, which gives false.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager()
                    .getPackageInfo(packageName, 0);
        } catch (Exception ignored) {
        }

        return null != packageInfo;
    }

    /**
     * 返回版本号
     *
     * @param context     context
     * @param packageName 包名
     * @return 返回该包名对应的版本号
     */
    public static int getVersionCode(Context context, String packageName) {
        // 0 is returned when the lookup fails. The method reads the int versionCode field.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    /**
     * 解析apk文件，判断包名是否有效
     *
     * @param context     context
     * @param apkFilePath apk文件路径
     * @return 是否有效
     */
    public static Boolean isArchivePackageValid(Context context, String apkFilePath) {
        // packageName stays empty unless the archive parses and gives a package name, so an
        // unreadable path or a non-APK file gives false. The returned Boolean is never null.
        String packageName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                packageName = packageInfo.applicationInfo.packageName;
            }
        } catch (Exception ignored) {
        }
        return !TextUtils.isEmpty(packageName);
    }

    /**
     * 通过包名获取图标
     *
     * @param context     context
     * @param packageName packageName
     * @return drawable
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        // A null context or an empty name gives null without asking PackageManager. A failed
        // lookup also gives null.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return info.loadIcon(pm);
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * 获取本应用所在任务的栈顶Activity类名，找不到时取第一个任务
     *
     * @param context
     * @return
     */
    public static String getTopActivityClassName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Checks up to 10 tasks. A null or empty list returns null.
        List<ActivityManager.RunningTaskInfo> runningTask = manager.getRunningTasks(10);
        String currentPkgName = context.getPackageName();
        if (runningTask != null && !runningTask.isEmpty()) {
            int length = runningTask.size();
            int index = 0;
            // Picks the first task whose top or base activity belongs to this app. For example,
            // the list [other app, this app] gives index 1. If none matches, index stays 0 and the
            // first task's top activity is used.
            for (int i = 0; i < length; i++) {
                ActivityManager.RunningTaskInfo taskInfo = runningTask.get(i);
                if (taskInfo.topActivity.getPackageName().equals(currentPkgName)
                        || taskInfo.baseActivity.getPackageName().equals(currentPkgName)) {
                    index = i;
                    break;
                }
            }
            return runningTask.get(index).topActivity.getClassName();

        }
        return null;
    }


}
