/*
 * Static Android helpers that get their Context from getApplication, which reads the Application
 * through AppContextHolder2, unless the caller passes one in. They open system screens and share
 * or install intents with FLAG_ACTIVITY_NEW_TASK, so they can start from a non-Activity context.
 * They also build dialogs whose button clicks are reported to SensorsDataAutoTrackHelper after the
 * button's own work. Finally they gather device data: a persisted unique id, labels of non-system
 * apps and two device identifiers. The has*Permission methods all go through checkPermission,
 * which in debug builds can answer from a stored override before checking whether a package is
 * installed.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppHelper {

    /**
     * Private constructor keeps the class from being instantiated from outside; every member is
     * static.
     */
    private AppHelper(){
    }

    /**
     * 进入应用设置界面
     */
    public static void openAppSettings() {
        Context context = getApplication();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The data URI is a decoded prefix followed by this application's own package name.
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
        // NEW_TASK is required because the application context, not an Activity, starts this
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean hasFloatWindowPermission() {
        Context context = getApplication();
        // Each has* check follows this shape: the application context plus a decoded function name
        // handed to checkPermission.
        return checkPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 后台打开页面权限
     */
    public static boolean hasBackgroundStartPermission() {
        Context context = getApplication();
        return checkPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean hasFloatWindowPermissionFor(Context context) {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 自启动权限
     */
    public static boolean hasAutoStartPermission() {
        Context context = getApplication();
        return checkPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 检查是否拥有权限
     */
    public static boolean checkPermission(Context context, String functionName) {
        // Debug builds may override the answer. The function name picks one stored value from
        // MediaStoreKvStore, and that value can force true or false. A value matching neither
        // marker, or a name matching no branch, falls through to the install check.
        if (DebugConfig.isDebug()) {
            String permission = "";
            if (functionName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                permission = MediaStoreKvStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (functionName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                permission = MediaStoreKvStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (functionName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                permission = MediaStoreKvStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (functionName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                permission = MediaStoreKvStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(permission)){
                return true;
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(permission)) {
                return false;
            }
        }

        //检查apk是否安装
        return AppUtils3.isPackageInstalled(context,functionName);
    }

    /**
     * 安装apk
     */
    public static void installApk(String filePath, Context context) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // NEW_TASK lets a non-Activity context, such as the application, launch the installer.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File apkFile = new File(filePath);
        // FileUriUtils attaches the APK file as the intent's data, together with a decoded MIME
        // type; AppUtils3 then starts it with the caller's context.
        FileUriUtils.setFileDataAndType(context, intent, StringDecoder.decode(new byte[]{}, new byte[]{}), apkFile, false);
        AppUtils3.startIntent(context, intent);
    }

    /**
     * 显示申请理由对话框
     */
    public static void showPermissionRationale(Activity activity, String message, final PermissionUtils.OnRationaleListener.ShouldRequest onRequestListener) {
        // The positive button calls again(true) and the negative again(false), so the listener
        // decides whether to request again. The dialog stays cancelable, so dismissing it with
        // back calls neither.
        new AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{})).setMessage(message)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onRequestListener.again(true);
                        // Tracking runs after the listener, so it is reached only if again()
                        // returns normally; the same order holds in the negative handler.
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onRequestListener.again(false);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).show();
    }

    /**
     * 获取id ， 默认是时间戳加随机数
     */
    public static String getOrCreateUniqueId() {
        // The id is generated once and kept in the user store; later calls return the stored value
        // unchanged.
        SharedPrefs sp = SharedPrefs.getUserStore(getApplication());
        String suidValue = sp.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // TextUtils.isEmpty treats a missing (null) and an empty stored value alike, so either one
        // triggers generation.
        if (TextUtils.isEmpty(suidValue)) {
            suidValue = generateRandomId();
            sp.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), suidValue);
            sp.commitAsync();
        }
        return suidValue;
    }

    /**
     * The id is the current millisecond timestamp followed by five random digits 0–9, so its
     * length is the timestamp's digit count plus five.
     */
    private static String generateRandomId() {
        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf(System.currentTimeMillis()));
        Random r = new Random();
        for (int i = 0; i < 5; i++) {
            sb.append(r.nextInt(10));
        }
        return sb.toString();
    }

    /**
     * 分享文字
     */
    public static void shareText(String text, String shareTitle) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));

        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), shareTitle);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        // set the type
        intent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // create intent to show chooser
        Intent chooser = Intent.createChooser(intent, null);
        // The send intent carries the title and text extras and is wrapped in a chooser with no
        // title; NEW_TASK goes on the chooser because the application context launches it.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Application context = getApplication();

        context.startActivity(chooser);

    }

    /**
     * Resolves the Application through the AppContextHolder2 singleton and its application holder;
     * most helpers here that take no Context rely on it.
     */
    public static Application getApplication() {
        return AppContextHolder2.getInstance().getApplicationHolder().getApplication();
    }


    /**
     * 显示Dialog
     */
    public static void showSimpleDialog(Context context, String msg) {
        AppHelper.showDialog(context, msg, false);
    }

    /**
     * 显示Dialog , 可选是否退出Activity
     */
    public static void showDialog(final Context context, String msg, boolean finish) {
        // Both buttons dismiss the dialog and, when finish is true, finish the Activity behind
        // context; only the positive button then opens app settings.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setMessage(msg);
        builder.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finish) {
                    // The null check covers contexts that do not resolve to an Activity; finishing
                    // is then skipped.
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finish) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                // Settings open after finish(), so the Activity is already closing when the
                // settings screen starts.
                AppHelper.openAppSettings();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // Not cancelable, so the user must press one of the two buttons to close it.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 用户应用的包名与名称
     */
    public static Map<String, String> getUserAppLabels(Context context) {
        // Maps package name to label for installed non-system packages; a null context yields an
        // empty map.
        Map<String, String> packageApps = new HashMap<String, String>();
        if (context != null) {
            PackageManager pkManager = context.getPackageManager();
            List<PackageInfo> packageInfos = pkManager.getInstalledPackages(0);

            for (int i = 0; i < packageInfos.size(); i++) {
                PackageInfo p = packageInfos.get(i);
                // 去除系统应用
                if ((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                    continue;
                }
                String application = p.packageName;
                CharSequence label = pkManager.getApplicationLabel(packageInfos.get(i).applicationInfo);
                // Packages whose label equals their package name are left out of the map.
                if (!label.equals(application)) {
                    packageApps.put(application, String.valueOf(label));
                }
            }
        }
        return packageApps;
    }

    /**
     * 获取设备标识
     *
     * @return 0代表deviceId, 1代表MAC
     */
    public static String[] getDeviceIdentifiers(Context context) {
        // Two-slot result: index 0 holds the device id and index 1 the MAC, both read through
        // DeviceConfig. Both stay null for a null context. If getDeviceId throws, neither slot is
        // filled; if only getMac throws, slot 0 keeps its value, since the exception is swallowed.
        String[] resultCodes = new String[2];
        if (context != null) {
            try {
                resultCodes[0] = DeviceConfig.getDeviceId(context);
                resultCodes[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }
        }
        return resultCodes;
    }
}
