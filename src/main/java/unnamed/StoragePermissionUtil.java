/*
 * Drives runtime permission requests for two groups, storage and phone state, on behalf of
 * DramaCheckPermissionActivity, using the PermissionsDispatcher helpers. Each request method first
 * checks whether its group is already granted and, if so, calls the activity's matching check
 * callback. Otherwise it either hands the activity a PermissionRequest so it can show a rationale,
 * or asks the system directly. The system's answer must be passed back through
 * handlePermissionResult, which picks the group by request code and calls the granted, denied or
 * never-ask-again callback.
 */
package unnamed;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.drama.permission.DramaCheckPermissionActivity;

import java.lang.ref.WeakReference;

public final class StoragePermissionUtil {

    /**
     * The getters return these arrays themselves, so every caller shares the same instances.
     */
    private static final String[] STORAGE_PERMISSIONS = {};

    private static final String[] PHONE_STATE_PERMISSIONS = {};


    /**
     * The two request codes tell the groups apart when results come back and must stay distinct
     * for the switch in handlePermissionResult.
     */
    private static final int REQUEST_STORAGE = 0;

    private static final int REQUEST_PHONE_STATE = 1;


    private StoragePermissionUtil() {
    }

    public static String[] getPhoneStatePermissions() {
        return PHONE_STATE_PERMISSIONS;
    }

    public static final class PhoneStatePermissionRequest implements PermissionRequest {

        /**
         * Held weakly so a pending rationale does not keep a finished activity alive; proceed and
         * cancel simply return once it has been collected.
         */
        private final WeakReference<DramaCheckPermissionActivity> activityRef;

        private PhoneStatePermissionRequest(@NonNull DramaCheckPermissionActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            final DramaCheckPermissionActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            // Asks the system for the permissions; the outcome comes back through the activity's
            // result callback with REQUEST_PHONE_STATE, which it must forward to
            // handlePermissionResult.
            ActivityCompat.requestPermissions(
                    target,
                    getPhoneStatePermissions(),
                    REQUEST_PHONE_STATE);
        }

        @Override
        public void cancel() {
            final DramaCheckPermissionActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            // Declining the rationale is reported as an ordinary denial, not as never-ask-again.
            target.onStorageNotPhoneStateDenied();
        }
    }
    public static void requestPhoneStatePermissions(@NonNull DramaCheckPermissionActivity target) {

        // The granted check comes first; the rationale branch runs only when Android says an
        // explanation is due, typically after an earlier denial.
        if (PermissionUtils.hasSelfPermissions(target,
                PHONE_STATE_PERMISSIONS)) {

            target.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target,
                PHONE_STATE_PERMISSIONS)) {

            // The activity decides when to call proceed or cancel on this object, usually from its
            // rationale dialog.
            target.onStorageNotPhoneStateShowRationale(new PhoneStatePermissionRequest(target));
        } else {

            ActivityCompat.requestPermissions(
                    target,
                    PHONE_STATE_PERMISSIONS,
                    REQUEST_PHONE_STATE);
        }
    }

    public static final class StoragePermissionRequest implements PermissionRequest {

        private final WeakReference<DramaCheckPermissionActivity> activityRef;

        private StoragePermissionRequest(@NonNull DramaCheckPermissionActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            final DramaCheckPermissionActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            // Same flow as the phone-state request, but results arrive with REQUEST_STORAGE.
            ActivityCompat.requestPermissions(
                    target,
                    getStoragePermissions(),
                    REQUEST_STORAGE);
        }

        @Override
        public void cancel() {
            final DramaCheckPermissionActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            // Declining the storage rationale goes to the plain denial callback.
            target.onStorageDenied();
        }
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    public static void requestStoragePermissions(@NonNull DramaCheckPermissionActivity target) {

        if (PermissionUtils.hasSelfPermissions(target,
                STORAGE_PERMISSIONS)) {

            target.checkStorageNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target,
                STORAGE_PERMISSIONS)) {

            // The activity receives a StoragePermissionRequest so its rationale UI can resume or
            // abandon the request.
            target.onStorageShowRationale(new StoragePermissionRequest(target));
        } else {

            ActivityCompat.requestPermissions(
                    target,
                    STORAGE_PERMISSIONS,
                    REQUEST_STORAGE);
        }
    }

    public static void handlePermissionResult(@NonNull DramaCheckPermissionActivity target,
                                              int requestCode, int[] grantResults) {
        final int REQUEST_STORAGE = StoragePermissionUtil.REQUEST_STORAGE;
        final int REQUEST_PHONE_STATE = StoragePermissionUtil.REQUEST_PHONE_STATE;
        switch (requestCode) {
            case REQUEST_STORAGE: {
                // verifyPermissions succeeds only when every entry in grantResults is granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target,
                        StoragePermissionUtil.STORAGE_PERMISSIONS)) {

                    target.onStorageNeverAskAgain();
                } else {
                    target.onStorageDenied();
                }
                break;
            }
            case REQUEST_PHONE_STATE: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNotPhoneStateNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target,
                        StoragePermissionUtil.PHONE_STATE_PERMISSIONS)) {

                    target.onStorageNotPhoneStateNeverAskAgain();
                } else {
                    target.onStorageNotPhoneStateDenied();
                }
                break;
            }
            // Request codes other than the two defined here are ignored.
            default:
                break;
        }
    }
}
