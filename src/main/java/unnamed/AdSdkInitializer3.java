/*
 * Sets up an ad provider built on the Mobads SDK (BDAdConfig) and the MdidSdkHelper identifier
 * library, as one BaseAdLoader2 implementation. doLoad runs first with a config. It stops when the
 * media id is empty, gives WebView a per-process data directory on Android 9 and later,
 * initialises Mobads only in processes whose name starts with the package name, and then starts
 * the identifier library. onActivityReady later sets the Mobads permission flags, but only when
 * the public needPermission field was set to true beforehand. The loader reports support for ad
 * types 5 and 6 and reports itself active for every type.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;

public class AdSdkInitializer3 extends BaseAdLoader2 {
    /**
     * Preference key recording whether the app-list flag has been applied; requestPermissions
     * reads and writes it.
     */
    private static final String permissionFlagKey
        = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Value that getAdKey returns for this loader.
     */
    private static final String channelName
        = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Looks up the name of the process this code runs in
    private String getCurrentProcessName(Context context) {
        long startTime = System.currentTimeMillis();
        // A null context yields null rather than failing on getSystemService.
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299841L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        ActivityManager activityManager = (ActivityManager)
            context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Compares each running process's pid with this process's pid; the first match supplies
        // the name.
        for (ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                String processName = processInfo.processName;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299841L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No running process matched this pid, so the name is unknown.
        return null;
    }

    /**
     * checkSelfPermission exists from API 23, which is why onActivityReady calls this method only
     * on M and later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Each check below sets the matching Mobads flag when the permission is not yet granted; a
        // granted permission leaves its flag untouched.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }
        // The location flag is set when either of the two checked permissions is missing.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
            != android.content.pm.PackageManager.PERMISSION_GRANTED
            || activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
            != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }
        // The flag in this store makes setPermissionAppList run only on the first call that finds
        // it unset; later calls skip that setting entirely.
        PreferenceStore ps
            = new PreferenceStore(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String KEY_APP_LIST = AdSdkInitializer3.permissionFlagKey;
        if(!ps.getBooleanOrDefault(KEY_APP_LIST,false)){
            ps.putBoolean(KEY_APP_LIST,true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the Mobads config from the channel (as app name) and the media id (as appsid), using
     * the application context so the SDK holds no Activity. Afterwards the read-device-ID flag is
     * set to true whatever the permission state.
     */
    private void initAdSdk(Context context, AdConfig3 config) {
        long startTime = System.currentTimeMillis();
        BDAdConfig bdAdConfig = new BDAdConfig.Builder()
            .setAppName(config.getChannel())
            .setAppsid(config.getMediaId())
            .build(context.getApplicationContext());
        bdAdConfig.init();
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityReady(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Base handling runs before the permission step.
        super.onActivityReady(activity);
        // needPermission defaults to false, so this step runs only when a caller has set it. It is
        // cleared afterwards even on pre-M devices, so at most one activity triggers it.
        if (needPermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(activity);
        }
        needPermission = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doLoad(Context context, AdConfig3 config) {
        long startTime = System.currentTimeMillis();
        // Without a media id nothing is initialised, not even the identifier library.
        if (TextUtils.isEmpty(config.getMediaId())) {
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299841L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The process name comes from ProcessUtils, not from getCurrentProcessName above.
        String currentProcessName = ProcessUtils.getProcessName(context);
        // From API 28, several processes cannot share one WebView data directory. Any process
        // other than the one named exactly after the package, e.g. com.example:remote, therefore
        // gets its own suffix.
        if (Build.VERSION.SDK_INT >= 28) {
            if (!context.getPackageName().equals(currentProcessName)) {
                WebView.setDataDirectorySuffix(currentProcessName);
            }
        }
        // Matches the main process and its sub-processes such as com.example:push. pause() is
        // called right after SDK initialisation, and only in these processes.
        if (currentProcessName != null && currentProcessName.startsWith(context.getPackageName())) {
            initAdSdk(context, config);
            pause();
        }

        // Every process that reaches this point starts the identifier library. Any Throwable,
        // including linkage errors from the library, is printed and swallowed so that loading
        // continues.
        try {
            // The callback logs the OAID at warn level when a supplier is given; the status code
            // returned by InitSdk is logged below.
            int result = MdidSdkHelper.InitSdk(SdkFacade.getApplication(), true, (supported, idSupplier) -> {
                long callbackStart = System.currentTimeMillis();
                if (idSupplier != null) {
                    String oaid = idSupplier.getOAID();
                    AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1716185299841L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupported(int adType) {
        long startTime = System.currentTimeMillis();
        // Only ad types 5 and 6 are handled; any other type returns false.
        boolean result = adType == 6 || adType == 5;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAdKey() {
        long startTime = System.currentTimeMillis();
        String k = AdSdkInitializer3.channelName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return k;
    }

    @Override
    public boolean isActive(int adType) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Every ad type counts as active.
        return true;
    }

    // Members the callers use that no piece of this class held (defaults; see C-ad-core-notes.md).
    public boolean needPermission;
}
