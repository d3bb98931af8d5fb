/*
 * Requests one runtime permission through PermissionUtils and, once the user has declined, sends
 * them to a dialog that can open an external screen instead. A lazily created singleton reads two
 * timestamps from a PreferenceStore at construction and keeps them in fields. requestPermission
 * runs onGranted at once if the permission is already held. If a denial was recorded under a day
 * ago, it runs onDenied and shows the dialog without asking. Otherwise it stores a request
 * timestamp, shows a tip through PermissionTipController and starts the request, and both result
 * callbacks hide that tip before running the caller's Runnable.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;


import java.util.List;

public class PermissionHelper2 {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /**
     * Works out to 86,400,000 ms, which fits in an int; it is compared against a long difference
     * of millisecond timestamps.
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    
    /**
     * Created by getInstance on first use and never replaced after that.
     */
    private static PermissionHelper2 instance;
    /**
     * Shows a tip from the moment a request starts until either PermissionUtils result callback
     * hides it.
     */
    private PermissionTipController permissionRecord;
    /**
     * Read from preferences at construction and refreshed by recordTime only when its type matches
     * the second decoded key; zero turns off the one-day gate in requestPermission.
     */
    private long lastDeniedTime;
    /**
     * Kept in step with the stored request timestamp by recordTime; nothing in this class reads it
     * back.
     */
    private long lastRequestTime;
    
    /**
     * Private so that instances come only from getInstance; it needs SdkFacade to already return a
     * usable Context.
     */
    private PermissionHelper2() {
        PreferenceStore prefs = new PreferenceStore(SdkFacade.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastRequestTime = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastDeniedTime = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        permissionRecord = new PermissionTipController();
    }
    
    /**
     * Checks for a missing instance, then checks again while holding the class lock, so threads
     * that race on the first call share one constructed helper.
     */
    public static PermissionHelper2 getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PermissionHelper2.class) {
                if (instance == null) {
                    instance = new PermissionHelper2();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if ( ( endTime - startTime ) > 1716185299581L ) {
            System.out.println( ( endTime - startTime ) + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return instance;
    }
    
    /**
     * Builds a new ConfirmDialog on the given activity on every call, so repeated calls stack
     * separate dialogs.
     */
    private void showRationaleDialog(Activity activity, String message) {
        long startTime = System.currentTimeMillis();
        ConfirmDialog tipDialog = new ConfirmDialog(activity);
        // The first Runnable shows a toast, then starts an activity for an intent whose data URI
        // holds this app's package name.
        tipDialog.show(StringDecoder.decode(new byte[]{}, new byte[]{}), message, new Runnable() {
            @Override
            public void run() {
                long runStartTime = System.currentTimeMillis();
                ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null));
                intent.addFlags(268435456);
                activity.startActivity(intent);
                long runEndTime = System.currentTimeMillis();
                if ( ( runEndTime - runStartTime ) > 1716185299581L ) {
                    System.out.println( ( runEndTime - runStartTime ) + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                }
            }
        }, new Runnable() {
            // The second Runnable changes no state, so taking this choice just closes the dialog.
            @Override
            public void run() {
                long runStartTime = System.currentTimeMillis();
                long runEndTime = System.currentTimeMillis();
                if ( ( runEndTime - runStartTime ) > 1716185299581L ) {
                    System.out.println( ( runEndTime - runStartTime ) + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if ( ( endTime - startTime ) > 1716185299582L ) {
            System.out.println( ( endTime - startTime ) + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }
    
    /**
     * Static entry point that the anonymous FullCallback uses to reach the private dialog through
     * an explicit helper reference.
     */
    public static void showRationaleFor(PermissionHelper2 helper, Activity activity, String message) {
        long startTime = System.currentTimeMillis();
        helper.showRationaleDialog(activity, message);
        long endTime = System.currentTimeMillis();
        if ( ( endTime - startTime ) > 1716185299582L ) {
            System.out.println( ( endTime - startTime ) + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }
    
    /**
     * Chooses a lifecycle code by platform level: below Android M (API 23) it logs and passes 1,
     * and on M or later it passes 2.
     */
    public void recordPermissionState(Context context) {
        long startTime = System.currentTimeMillis();
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion < Build.VERSION_CODES.M) {
            AppLog.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            SettingsManager.getInstance().dispatchLifecycle(1);
            
            long endTime = System.currentTimeMillis();
            if ( ( endTime - startTime ) > 1716185299581L ) {
                System.out.println( ( endTime - startTime ) + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
            return;
        } else {
            SettingsManager.getInstance().dispatchLifecycle(2);
            
            long endTime = System.currentTimeMillis();
            if ( ( endTime - startTime ) > 1716185299581L ) {
                System.out.println( ( endTime - startTime ) + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
        }
        
    }
    
    /**
     * Both Runnables must be non-null: onGranted runs when the permission is already held or is
     * granted, and onDenied runs on the one-day gate and on every denial result.
     */
    public void requestPermission(Activity activity, String message, Runnable onGranted, Runnable onDenied) {
        long startTime = System.currentTimeMillis();
        if (ContextCompat.checkSelfPermission(activity,
                StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            onGranted.run();
            long endTime = System.currentTimeMillis();
            if ( ( endTime - startTime ) > 1716185299581L ) {
                System.out.println( ( endTime - startTime ) + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
            return;
        }
        
        // Swaps a null or empty message for a decoded default, so both the tip and the dialog
        // always get text.
        if (TextUtils.isEmpty(message)) {
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        
        // Denied within the last day: show the tip dialog instead of asking again
        long now = System.currentTimeMillis();
        // Example: a denial stored 3 hours ago gives a difference of 10,800,000, which is under
        // 86,400,000, so no request is made; at 25 hours the request goes ahead.
        if (lastDeniedTime != 0 && (now - lastDeniedTime) < ONE_DAY_MILLIS) {
            AppLog.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // onDenied runs before the dialog appears, so a caller that finishes the activity here
            // may keep the dialog from showing.
            onDenied.run();
            showRationaleDialog(activity, message);
            long endTime = System.currentTimeMillis();
            if ( ( endTime - startTime ) > 1716185299582L ) {
                System.out.println( ( endTime - startTime ) + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
            return;
        }
        
        // Stores the request time and shows the tip before the system prompt comes up; the tip
        // stays until resetPermissionRecord runs in a callback.
        recordTime(StringDecoder.decode(new byte[]{}, new byte[]{}));
        saveRequest(message);
        
        // message is reassigned above, so it is not effectively final; this copy lets the
        // anonymous callback capture it.
        String rationaleMessage = message;
        // The denial callback measures against this value to tell a near-instant result from one
        // the user took time over.
        final long requestStartTime = System.currentTimeMillis();
        // The permission group comes from a decoded name, and theme makes the transparent activity
        // that hosts the request full screen.
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{}))).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(UtilsTransActivity activity, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                long rationaleStartTime = System.currentTimeMillis();
                shouldRequest.again(true);
                long rationaleEndTime = System.currentTimeMillis();
                if ( ( rationaleEndTime - rationaleStartTime ) > 1716185299581L ) {
                    System.out.println( ( rationaleEndTime - rationaleStartTime ) + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                }
            }
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                long callbackStartTime = System.currentTimeMillis();
                // Hides the tip first, so it is gone before the caller's onGranted Runnable runs.
                PermissionHelper2.this.resetPermissionRecord();
                onGranted.run();
                long callbackEndTime = System.currentTimeMillis();
                if ( ( callbackEndTime - callbackStartTime ) > 1716185299581L ) {
                    System.out.println( ( callbackEndTime - callbackStartTime ) + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                }
            }
            
            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                long callbackStartTime = System.currentTimeMillis();
                PermissionHelper2.this.resetPermissionRecord();
                // Null lists count as empty, so a null from PermissionUtils cannot throw here.
                boolean hasPermissionDenied = permissionsDeniedForever != null && permissionsDeniedForever.size() > 0;
                boolean userReject = permissionsDenied != null && permissionsDenied.size() > 0;
                
                if (hasPermissionDenied && userReject) {
                    long requestDuration = System.currentTimeMillis() - requestStartTime;
                    // Shows the dialog only when some permissions are denied forever, some are
                    // denied, and the whole request came back in under 500 ms. Example: a result
                    // 120 ms after the start shows it, and one after 2,000 ms does not.
                    if (requestDuration < 500) {
                        showRationaleFor(PermissionHelper2.this, activity, rationaleMessage);
                    }
                }
                
                // Runs on every denial, whether or not the dialog was shown above.
                onDenied.run();
                long callbackEndTime = System.currentTimeMillis();
                if ( ( callbackEndTime - callbackStartTime ) > 1716185299581L ) {
                    System.out.println( ( callbackEndTime - callbackStartTime ) + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                }
            }
        }).theme(ScreenUtils::setFullScreen).request();
        long endTime = System.currentTimeMillis();
        if ( ( endTime - startTime ) > 1716185299582L ) {
            System.out.println( ( endTime - startTime ) + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }
    
    /**
     * Hides the tip started by saveRequest; both result callbacks call it.
     */
    public void resetPermissionRecord() {
        long startTime = System.currentTimeMillis();
        permissionRecord.hideTip();
        long endTime = System.currentTimeMillis();
        if ( ( endTime - startTime ) > 1716185299582L ) {
            System.out.println( ( endTime - startTime ) + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }
    
    /**
     * Hands the message to the tip controller, which keeps showing it until resetPermissionRecord.
     */
    public void saveRequest(String message) {
        long startTime = System.currentTimeMillis();
        permissionRecord.showTip(message);
        long endTime = System.currentTimeMillis();
        if ( ( endTime - startTime ) > 1716185299582L ) {
            System.out.println( ( endTime - startTime ) + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }
    
    /**
     * Opens a new PreferenceStore on each call and returns the stored long for the given type,
     * without using or changing the cached fields.
     */
    public long getStoredTime(String type) {
        long startTime = System.currentTimeMillis();
        PreferenceStore sharedPreferences = new PreferenceStore(SdkFacade.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long storedTime = sharedPreferences.getLong(type);
        long endTime = System.currentTimeMillis();
        if ( ( endTime - startTime ) > 1716185299582L ) {
            System.out.println( ( endTime - startTime ) + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return storedTime;
    }
    
    /**
     * One current-time reading is both saved under the given type and copied into a field, so the
     * stored and in-memory values match exactly.
     */
    public void recordTime(String type) {
        long startTime = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis();
        PreferenceStore sharedPreferences = new PreferenceStore(SdkFacade.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        sharedPreferences.putLong(type, currentTimeMillis);
        // Only the two decoded keys update a field; any other type is stored in preferences and
        // nothing else.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            lastRequestTime = currentTimeMillis;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            lastDeniedTime = currentTimeMillis;
        }
        long endTime = System.currentTimeMillis();
        if ( ( endTime - startTime ) > 1716185299582L ) {
            System.out.println( ( endTime - startTime ) + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }
}
