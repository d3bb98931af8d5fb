/*
 * Static helpers over Android's PackageManager, ActivityManager and Context that look up app
 * metadata (icons, labels, versions, install time, process name) and build or start Intents,
 * mostly turning failures into null, zero, false or empty results instead of crashes. Every method
 * reads System.currentTimeMillis on entry and, before returning normally, prints the elapsed time
 * with a decoded suffix only when it exceeds a fixed threshold; that check never changes a result.
 * Intent actions, URIs, file paths, permission and service names all come from
 * StringDecoder.decode at run time. Several launchers call startActivitySafely, startFileIntent
 * chains createFileIntent into it, and getCurrentProcessName falls back to
 * getProcessNameViaReflection. The only shared state is the cached first install time.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用信息工具类
 */
public class AppUtils2 {

    /**
     * Process-wide cache of this app's first install time, written only by getFirstInstallTime;
     * zero means not loaded yet, so a failed lookup leaves it at zero and the next call queries
     * PackageManager again.
     */
    private static long cachedInstallTime;

    public static String getExternalStoragePath() {
        long startTime = System.currentTimeMillis();
        // The state is compared case-insensitively with a decoded state string, and only on a
        // match is the external storage directory returned; any other state leaves the result
        // null.
        String state = Environment.getExternalStorageState();
        String path = null;
        if (state.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            path = Environment.getExternalStorageDirectory().toString();
        }
        // Elapsed wall-clock milliseconds for this call; the print below runs only above the fixed
        // threshold, and the same measure-and-compare step recurs before every return in this
        // class.
        long __costTime = System.currentTimeMillis() - startTime;
        if (__costTime > 1716185300053L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * 获取activity的icon
     *
     * @param context       context
     * @param componentName activity所在组建
     * @return Drawable
     */
    public static Drawable getActivityIcon2(Context context, ComponentName componentName) {
        long startTime = System.currentTimeMillis();
        Drawable drawable = null;
        // Null is returned for a null argument, for an exception from PackageManager such as
        // NameNotFoundException for an unknown component (printed), and for an OutOfMemoryError
        // while loading the icon, which is swallowed without a trace so a large image cannot take
        // the caller down.
        if (context != null && componentName != null) {
            try {
                drawable = context.getPackageManager().getActivityIcon(componentName);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError ignored) {
            }
        }
        long __costTime = System.currentTimeMillis() - startTime;
        if (__costTime > 1716185300053L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawable;
    }

    /**
     * 安全的启动Activity, 避免Crash
     *
     * @param context 上下文
     * @param intent  启动的Intent
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        long startTime = System.currentTimeMillis();
        // Any exception from startActivity, such as ActivityNotFoundException when nothing handles
        // the intent, a SecurityException, or a NullPointerException from a null context, is
        // printed and becomes false; true only means the call returned without throwing.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            long __costTime = System.currentTimeMillis() - startTime;
            if (__costTime > 1716185300053L) {
                System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long __costTime = System.currentTimeMillis() - startTime;
        if (__costTime > 1716185300053L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 启动action对应的Activity
     *
     * @param context 上下文对象
     */
    public static void launchNewTaskAction(Context context) {
        long startTime = System.currentTimeMillis();
        // The action is decoded at run time; FLAG_ACTIVITY_NEW_TASK lets a non-Activity context
        // such as the Application start it. Unlike startActivitySafely, a failure here propagates
        // to the caller.
        Intent launchAction = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        launchAction.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launchAction);
        long __costTime = System.currentTimeMillis() - startTime;
        if (__costTime > 1716185300053L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否有Activity能处理根据Uri构造的Intent
     *
     * @param context 上下文
     * @return true 有可处理的Activity
     */
    public static boolean canResolveDefaultIntent(Context context) {
        long startTime = System.currentTimeMillis();
        // Both the action and the URI are decoded strings; the intent is only resolved, never
        // started, so this is a side-effect-free probe.
        Uri webPageUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), webPageUri);

        // resolveActivity returns the component that would handle the intent, or null when none
        // matches, so the comparison answers whether any handler exists.
        boolean __bits__ = intent.resolveActivity(context.getPackageManager()) != null;
        long __costTime = System.currentTimeMillis() - startTime;
        if (__costTime > 1716185300053L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __bits__;
    }

    /**
     * When the decoded permission is already granted, an activity for a decoded action starts in a
     * new task, and a failure there propagates. Otherwise permissions are requested only if the
     * context is an Activity; from any other context nothing happens.
     */
    public static void checkAndRequestPermission(Context context) {
        long startTime = System.currentTimeMillis();
        int permissionState = ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (permissionState == PackageManager.PERMISSION_GRANTED) {
            // 权限已授予
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // 请求权限
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                // Request code 1001 is what the Activity's onRequestPermissionsResult receives, so
                // code handling the answer must match on this number.
                ActivityCompat.requestPermissions(activity, new String[]{}, 1001);
            }
        }
        long __costTime = System.currentTimeMillis() - startTime;
        if (__costTime > 1716185300053L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前进程名
     *
     * @return 进程名，获取失败时返回null
     */
    public static String getCurrentProcessName(Context context) {
        long startTime = System.currentTimeMillis();
        // Application.getProcessName exists only from API 28; an empty or null result falls
        // through to the file-based lookup instead of returning.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                long __costTime = System.currentTimeMillis() - startTime;
                if (__costTime > 1716185300053L) {
                    System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }

        try {
            // Second attempt reads the first line of a file whose path joins two decoded parts
            // around the current pid, then trims it. An empty file makes readLine return null, so
            // trim throws NullPointerException, which is printed like any I/O failure before
            // moving on.
            File file = new File(StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
            String processName = bufferedReader.readLine().trim();
            bufferedReader.close();

            if (!TextUtils.isEmpty(processName)) {
                long __costTime = System.currentTimeMillis() - startTime;
                if (__costTime > 1716185300053L) {
                    System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Third attempt matches the current pid against ActivityManager's running-process list,
        // the service being looked up by a decoded name.
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
        // A non-null list with no entry for this pid returns null right here, so the reflection
        // lookup below runs only when the list itself is null.
        if (processInfoList != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
                if (processInfo.pid == pid) {
                    String processName = processInfo.processName;
                    long __costTime = System.currentTimeMillis() - startTime;
                    if (__costTime > 1716185300053L) {
                        System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return processName;
                }
            }
            long __costTime = System.currentTimeMillis() - startTime;
            if (__costTime > 1716185300053L) {
                System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Last resort, reached only when getRunningAppProcesses returned null; its own null result
        // is passed straight through.
        String processName = getProcessNameViaReflection();
        long __costTime = System.currentTimeMillis() - startTime;
        if (__costTime > 1716185300053L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return processName;
    }

    /**
     * 获取应用程序图标的资源ID
     *
     * @param context     上下文对象，用于获取应用程序信息
     * @param packageName 应用程序的包名
     * @return 返回应用程序图标的资源ID，参数为空或获取失败则返回0
     */
    public static int getAppIconResId(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        int result = 0;
        // Zero is returned for null arguments, for an unknown package (NameNotFoundException,
        // printed) and after an OutOfMemoryError; callers should read 0 as no icon, since 0 is
        // never a valid resource id.
        if (context != null && packageName != null) {
            try {
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
                int icon = applicationInfo.icon;
                result = icon;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError ignored) {
            }
        }
        long __costTime = System.currentTimeMillis() - startTime;
        if (__costTime > 1716185300053L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 根据包名启动应用程序。
     *
     * @param context     上下文信息
     * @param packageName 需要启动的应用程序的包名
     * @return 如果成功启动应用程序，则返回true；否则返回false。
     */
    public static boolean launchApp(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        boolean __bits__;
        try {
            // getLaunchIntentForPackage gives the package's launcher entry, or null when there is
            // none; any exception on this path, including one from a null context, is printed and
            // turns into false.
            Intent intent = context.getPackageManager()
                    .getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            __bits__ = true;
        } catch (Exception e) {
            e.printStackTrace();
            __bits__ = false;
        }
        long __costTime = System.currentTimeMillis() - startTime;
        if (__costTime > 1716185300053L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __bits__;
    }

    /**
     * 判断应用程序是否已安装。
     *
     * @param context      上下文。
     * @param packageName  应用程序的包名。
     * @return 如果应用程序已安装，则返回true；否则返回false。
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        // Null arguments skip the query and return false.
        if (context != null && packageName != null) {
            PackageInfo packageInfo = null;
            try {
                // An unknown package makes getPackageInfo throw NameNotFoundException, which is
                // swallowed silently, leaving packageInfo null and the result false.
                packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (Exception e) {
            }
            result = packageInfo != null;
            long __costTime = System.currentTimeMillis() - startTime;
            if (__costTime > 1716185300053L) {
                System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long __costTime = System.currentTimeMillis() - startTime;
        if (__costTime > 1716185300053L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 判断Activity能否被解析。
     *
     * @param context       上下文对象。
     * @param componentName 组件名称。
     * @return 如果Activity可以被解析则返回true，否则返回false。
     */
    public static boolean isActivityResolvable(Context context, ComponentName componentName) {
        long startTime = System.currentTimeMillis();
        boolean result = false;

        if (context != null && componentName != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                Intent intent = new Intent();
                intent.setComponent(componentName);
                // An intent carrying only an explicit component matches at most that activity, so
                // a null or empty list means it cannot be resolved; exceptions and null arguments
                // also give false.
                List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, 0);
                result = infos != null && !infos.isEmpty();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716185300053L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 获取应用程序的首次安装时间
     *
     * @param context 上下文对象
     * @return 首次安装时间（毫秒）
     */
    public static long getFirstInstallTime(Context context) {
        long startTime = System.currentTimeMillis();
        long cachedTime = cachedInstallTime;
        // A non-zero cached value short-circuits the query, so after the first success, for
        // example a stored 1600000000000, every later call returns it without touching
        // PackageManager.
        if (cachedTime != 0) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716185300053L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedTime;
        }

        // A null context throws NullPointerException here, outside the try, and reaches the
        // caller.
        PackageManager packageManager = context.getPackageManager();
        try {
            // 获取包信息
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            long firstInstallTime = packageInfo.firstInstallTime;
            long lastUpdateTime = packageInfo.lastUpdateTime;
            AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + firstInstallTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastUpdateTime);
            cachedInstallTime = firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long finalResult = cachedInstallTime;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716185300053L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finalResult;
    }

    /**
     * 获取非系统应用的包名列表
     *
     * @param context 上下文对象
     * @return 返回非系统应用的包名列表
     */
    public static List<String> getNonSystemPackageNames(Context context) {
        long startTime = System.currentTimeMillis();
        // A null context returns null, not an empty list, so callers must check for both.
        if (context == null) {
            long __costTime = System.currentTimeMillis() - startTime;
            if (__costTime > 1716185300053L) {
                System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();

        // Keeps each package whose ApplicationInfo flags lack the FLAG_SYSTEM bit, in the order
        // PackageManager returned them; when nothing qualifies the result is an empty list.
        for (PackageInfo packageInfo : packageInfoList) {
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                packageNames.add(packageInfo.packageName);
            }
        }
        long __costTime = System.currentTimeMillis() - startTime;
        if (__costTime > 1716185300053L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return packageNames;
    }

    /**
     * 从Context和ApplicationInfo中获取应用程序的标签（名称）。
     *
     * @param context 上下文对象
     * @param appInfo 应用程序信息对象
     * @return 应用程序的标签（名称），如果为null则返回空字符串
     */
    public static String getAppLabel(Context context, ApplicationInfo appInfo) {
        long startTime = System.currentTimeMillis();
        String resultText = "";
        // Null arguments and a null label both give the empty string, so the result is never null.
        if (context != null && appInfo != null) {
            final CharSequence label = appInfo.loadLabel(context.getPackageManager());
            if (label != null) {
                resultText = label.toString();
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716185300053L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resultText;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716185300053L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * 获取应用启动意图
     *
     * @param packName 包名
     * @param context  Android 上下文对象
     * @return 返回应用启动意图，若传入的参数为空则返回null
     */
    public static Intent getLaunchIntent(String packName, Context context) {
        long startTime = System.currentTimeMillis();
        // 检查参数是否为空
        if (packName == null || context == null) {
            long __costTime = System.currentTimeMillis() - startTime;
            if (__costTime > 1716185300053L) {
                System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        // Past the null checks the result is whatever getLaunchIntentForPackage gives, which is
        // null when the package has no launcher entry, so callers still need a null check.
        Intent mLaunchIntent = packageManager.getLaunchIntentForPackage(packName);
        long __costTime = System.currentTimeMillis() - startTime;
        if (__costTime > 1716185300053L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mLaunchIntent;
    }

    /**
     * 根据包名获取应用程序的图标。
     *
     * @param context     上下文对象。
     * @param packageName 应用程序的包名。
     * @return 返回应用程序的图标，如果输入参数有误或获取图标失败则返回null。
     */
    public static Drawable getAppIconByPackage(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        Drawable drawable = null;
        // getApplicationInfo throws NameNotFoundException for an unknown package (printed), and an
        // OutOfMemoryError while decoding the icon is swallowed; both leave the result null, as do
        // null arguments.
        if (context != null && packageName != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                drawable = applicationInfo.loadIcon(packageManager);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError ignored) {
            }
            long __costTime = System.currentTimeMillis() - startTime;
            if (__costTime > 1716185300053L) {
                System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return drawable;
        }
        long __costTime = System.currentTimeMillis() - startTime;
        if (__costTime > 1716185300053L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Starts an activity for a decoded action in a new task; setFlags replaces any flags instead
     * of adding, and going through startActivitySafely means a failure is printed and swallowed
     * while its boolean result is dropped.
     */
    public static void launchDefaultAction(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
        long __costTime = System.currentTimeMillis() - startTime;
        if (__costTime > 1716185300053L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads a class named by a decoded string through the framework class loader without
     * initializing it, then invokes a declared no-argument method named by another decoded string
     * with a null receiver, which succeeds only for a static method. Any Throwable, from a missing
     * class or method, access checks or the call itself, is swallowed and yields null, as does a
     * non-String result.
     */
    public static String getProcessNameViaReflection() {
        long startTime = System.currentTimeMillis();
        String processName = null;
        try {
            Class<?> activityThreadClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method getProcessMethod = activityThreadClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getProcessMethod.setAccessible(true);
            Object invoke = getProcessMethod.invoke(null);
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable e) {
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716185300053L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return processName;
    }

    /**
     * 以本应用包名构造Uri并启动对应的Activity
     *
     * @param context 上下文对象
     */
    public static void openOwnPackageUri(Context context) {
        long startTime = System.currentTimeMillis();
        // 根据本应用包名构造Uri
        Uri packageURI = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
        // 创建 Intent
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(packageURI);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Resolving first means startActivitySafely is attempted only when a handler exists; the
        // early return skips the fallback URI.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
            long __costTime = System.currentTimeMillis() - startTime;
            if (__costTime > 1716185300053L) {
                System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Fallback keeps the same action and replaces only the data with a second decoded prefix
        // plus the package name; if that also fails to resolve, nothing starts and no error is
        // reported.
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        }
        long __costTime = System.currentTimeMillis() - startTime;
        if (__costTime > 1716185300053L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取指定包名对应的应用程序的版本名
     *
     * @param context 上下文对象
     * @param packageName 指定的包名
     * @return 应用程序的版本名，如果获取失败则返回空字符串
     */
    public static String getVersionName(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        String version = "";
        // A null context or package, or an unknown package, is printed and leaves the empty
        // string; a package whose manifest declares no versionName returns null instead.
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(packageName, 0);
            version = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long __costTime = System.currentTimeMillis() - startTime;
        if (__costTime > 1716185300053L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return version;
    }

    /**
     * 打开一个指定Uri链接
     *
     * @param context 上下文
     * @param uclick  Uri链接
     * @return 是否打开成功
     */
    public static boolean openUri(Context context, String uclick) {
        long startTime = System.currentTimeMillis();
        boolean isOpen = false;

        // A null string returns false before parsing.
        if (uclick == null) {
            long __costTime = System.currentTimeMillis() - startTime;
            if (__costTime > 1716185300053L) {
                System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        Uri uri = Uri.parse(uclick);

        if (uri != null) {
            // The parsed URI goes out with a decoded action in a new task; false comes back when
            // startActivity throws, for example with no handler or a null context, since both fail
            // inside the try.
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                isOpen = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long __costTime = System.currentTimeMillis() - startTime;
        if (__costTime > 1716185300053L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isOpen;
    }

    /**
     * 从应用程序信息中获取应用程序图标。
     *
     * @param mContext      上下文参数，用于获取应用程序图标。
     * @param ai            包含应用程序信息的ApplicationInfo对象。
     * @return              应用程序图标的Drawable对象，可能为null。
     */
    public static Drawable getAppIcon(Context mContext, ApplicationInfo ai) {
        long startTime = System.currentTimeMillis();
        Drawable icon = null;
        // Null arguments return null without loading anything; loadIcon is not guarded, so an
        // exception from it reaches the caller.
        if (mContext != null && ai != null) {
            PackageManager packageManager = mContext.getPackageManager();
            icon = ai.loadIcon(packageManager);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716185300053L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return icon;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716185300053L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 获取应用程序版本号。
     *
     * @param context Android 上下文对象
     * @param packageName 应用程序包名
     * @return 应用程序版本号
     */
    public static int getVersionCode(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        int version = 0;
        // Reads the int versionCode field; a null context, null or unknown package is printed and
        // leaves 0.
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(packageName, 0);
            version = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716185300053L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return version;
    }
    /**
     * 创建携带文件Uri的Intent
     *
     * @param context 上下文
     * @param file    目标文件
     * @return 创建的Intent
     */
    public static Intent createFileIntent(Context context, File file) {
        long startTime = System.currentTimeMillis();
        // 创建Intent
        Intent fileIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The action is decoded; FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the
        // content URI that FileProvider produces, and NEW_TASK allows launching from a
        // non-Activity context.
        fileIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // 检查文件是否存在
        if (context == null || !file.exists() || !file.isFile()) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716185300053L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fileIntent;
        }

        Uri fileUri;
        // 判断是否需要使用FileProvider
        if (context.getApplicationInfo().targetSdkVersion >= 24 && Build.VERSION.SDK_INT >= 24) {
            // 通过FileProvider获取Uri
            fileUri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
        } else {
            // 其他情况，使用文件Uri
            fileUri = Uri.fromFile(file);
        }

        // 设置Intent数据类型和Data
        fileIntent.setDataAndType(fileUri, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1716185300053L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileIntent;
    }
    /**
     * 以指定包名构造Uri并启动对应的Activity
     *
     * @param context 上下文
     * @param packageName 用于构造Uri的包名
     */
    public static void openPackageUri(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        // 创建包名对应的Uri
        Uri packageUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName);
        // 创建Intent
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 设置Intent的Data
        intent.setData(packageUri);

        // 设置Flag，以便能够在非Activity上下文中正常启动
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // 判断该Intent是否能够被处理
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            // 若能够处理，则直接启动Activity
            startActivitySafely(context, intent);
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1716185300053L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 若该Intent无法被处理，则换用另一种Uri重试
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName));
        // 设置Flag，以便能够在非Activity上下文中正常启动
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // 判断该Intent是否能够被处理
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            // 若能够处理，则直接启动Activity
            startActivitySafely(context, intent);
        }
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1716185300053L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 获取指定包名的应用程序标签
     *
     * @param context 上下文对象
     * @param packageName 包名
     * @return 应用程序标签
     */
    public static String getAppLabelByPackage(Context context, String packageName) {
        long startTime = System.currentTimeMillis();

        String appLabel = "";
        // A null context, null or unknown package is printed and leaves the empty string;
        // getApplicationLabel falls back to the package name when no label is declared.
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            appLabel = packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long __costTime = endTime - startTime;
        if (__costTime > 1716185300053L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return appLabel;
    }

    /**
     * 以文件Intent启动Activity
     *
     * @param context 上下文对象
     * @param file    目标文件
     * @return 是否启动成功
     */
    public static boolean startFileIntent(Context context, File file) {
        long startTime = System.currentTimeMillis();
        // The intent is started even when createFileIntent returned it without data, such as for a
        // missing file; a null context passes createFileIntent but then throws
        // NullPointerException here, outside startActivitySafely's catch.
        Intent intent = createFileIntent(context, file);
        // The application context can start the activity because createFileIntent always sets
        // FLAG_ACTIVITY_NEW_TASK.
        boolean __bits__ = startActivitySafely(context.getApplicationContext(), intent);
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1716185300053L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __bits__;
    }
}
