/*
 * Sets up the GDT ad SDK as one ad source in the BaseAdLoader2 scheme. doLoad resolves an app id
 * from the AdConfig3 and stores it in the appId field that getAppId reads. It initializes GDTAdSdk
 * only when an id was found. onActivityReady later requests any missing runtime permissions on API
 * 23 and above. The other overrides report fixed source metadata: channel 6 as active, channels 6
 * and 12 as supported, and priority 30002; every method times its own body and prints the elapsed
 * milliseconds only past a fixed threshold.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

public class GdtSdkInitializer extends BaseAdLoader2 {
    /**
     * Set only by doLoad, so it is null until then. It stays null or empty when neither config
     * source yields an id.
     */
    private String appId;

    /**
     * Passes the flag to the SDK's privacy-agreement setting, then logs it with the ad key at
     * warning level; the base implementation is not called here.
     */
    @Override
    public void logStatus(boolean vip) {
        final long startTs = System.currentTimeMillis();
        GlobalSetting.setAgreePrivacyStrategy(vip);
        AppLog.warn(null, getAdKey() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + vip);
        final long _cost = System.currentTimeMillis() - startTs;
        if (_cost > 1716185298701L) {
            System.out.println(_cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Collects each of three permissions that the activity does not yet hold and requests them
     * together in one call. Nothing is requested when all three are already granted. The
     * annotation reflects that Activity.checkSelfPermission needs API 23, which the caller checks
     * before calling this.
     */
    @TargetApi(value = 23)
    private void requestPermissions(Activity activity) {
        final long startTs = System.currentTimeMillis();
        List<String> lacksPermissionList = new ArrayList<>();
        if (activity.checkSelfPermission(StringCipher.decrypt(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            lacksPermissionList.add(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }

        if (activity.checkSelfPermission(StringCipher.decrypt(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            lacksPermissionList.add(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }

        if (activity.checkSelfPermission(StringCipher.decrypt(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            lacksPermissionList.add(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }

        if (lacksPermissionList.size() > 0) {
            String[] permissions = new String[lacksPermissionList.size()];
            lacksPermissionList.toArray(permissions);
            // 0x400 (1024) is the request code passed back to the activity's
            // onRequestPermissionsResult.
            activity.requestPermissions(permissions, 0x400);
        }
        final long _cost = System.currentTimeMillis() - startTs;
        if (_cost > 1716185298701L) {
            System.out.println(_cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the base handling first, then requests permissions only on API 23 or higher, where
     * runtime permissions exist.
     */
    @Override
    public void onActivityReady(Activity activity) {
        final long startTs = System.currentTimeMillis();
        super.onActivityReady(activity);
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(activity);
        }
        final long _cost = System.currentTimeMillis() - startTs;
        if (_cost > 1716185298701L) {
            System.out.println(_cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the id resolved by doLoad and logs it on each call; it returns null if doLoad has
     * not run.
     */
    public String getAppId() {
        final long startTs = System.currentTimeMillis();
        AppLog.debugSplit(null, getAdKey() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.appId);
        final String _return = this.appId;
        final long _cost = System.currentTimeMillis() - startTs;
        if (_cost > 1716185298701L) {
            System.out.println(_cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return _return;
    }

    @Override
    public String getSourceName() {
        final long startTs = System.currentTimeMillis();
        final String _return = StringCipher.decrypt(new byte[]{}, new byte[]{});
        final long _cost = System.currentTimeMillis() - startTs;
        if (_cost > 1716185298701L) {
            System.out.println(_cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return _return;
    }

    /**
     * The id comes from getGdtAppId first. Only when that is empty does the first entry of the
     * list under a decrypted key serve as the fallback; for example, a list of two ids yields the
     * first. With no id at all, the SDK is left uninitialized and only an error is logged.
     */
    @Override
    public void doLoad(Context context, AdConfig3 conf) {
        final long startTs = System.currentTimeMillis();
        final String appIdKey = StringCipher.decrypt(new byte[]{}, new byte[]{});
        this.appId = conf.getGdtAppId();
        if (TextUtils.isEmpty(appId)) {
            List<String> gdtAppIds = conf.getSourceListByKey(appIdKey);
            if (gdtAppIds != null && gdtAppIds.size() > 0) {
                this.appId = gdtAppIds.get(0);
            }
        }
        if (TextUtils.isEmpty(appId)) {
            AppLog.error(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
        } else {
            // Turns off install-status collection, initializes the SDK with the resolved id and
            // then sets the multi-process flag; pause() runs only on this successful path.
            GlobalSetting.setEnableCollectAppInstallStatus(false);
            GDTAdSdk.init(context, appId);
            MultiProcessFlag.setMultiProcess(true);
            pause();
        }
        final long _cost = System.currentTimeMillis() - startTs;
        if (_cost > 1716185298701L) {
            System.out.println(_cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only for channel 6, which is one of the channels that isSupported accepts.
     */
    @Override
    public boolean isActive(int appChannel) {
        final long startTs = System.currentTimeMillis();
        final boolean _return = appChannel == 6;
        final long _cost = System.currentTimeMillis() - startTs;
        if (_cost > 1716185298701L) {
            System.out.println(_cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return _return;
    }

    @Override
    public boolean isSupported(int appChannel) {
        final long startTs = System.currentTimeMillis();
        final boolean _return = appChannel == 6 || appChannel == 12;
        final long _cost = System.currentTimeMillis() - startTs;
        if (_cost > 1716185298701L) {
            System.out.println(_cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return _return;
    }

    /**
     * Fixed value that does not depend on any configuration.
     */
    @Override
    public int getPriority() {
        final long startTs = System.currentTimeMillis();
        final int _return = 30002;
        final long _cost = System.currentTimeMillis() - startTs;
        if (_cost > 1716185298701L) {
            System.out.println(_cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return _return;
    }

    @Override
    public String getAdKey() {
        final long startTs = System.currentTimeMillis();
        final String _return = StringCipher.decrypt(new byte[]{}, new byte[]{});
        final long _cost = System.currentTimeMillis() - startTs;
        if (_cost > 1716185298701L) {
            System.out.println(_cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return _return;
    }
}
