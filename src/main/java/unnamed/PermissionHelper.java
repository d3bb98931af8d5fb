/*
 * Drives runtime permission requests for two permission groups on a MustCheckPermissionActivity
 * and routes each outcome back to that activity's callbacks. A request first checks whether the
 * permissions are already held, then whether a rationale should be shown, and otherwise asks the
 * system using the group's request code. The activity's permission-result callback must be passed
 * to onPermissionsResult, which maps the code back to its group. From there a grant, a permanent
 * refusal or a plain denial reaches the matching activity method. The two rationale classes let
 * the activity resume or abandon a request after showing its explanation.
 */
package unnamed;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.basis.permission.MustCheckPermissionActivity;

import java.lang.ref.WeakReference;

public final class PermissionHelper {

    private static final String[] STORAGE_PERMISSIONS = {};
    private static final String[] NOT_PHONE_STATE_PERMISSIONS = {};

    /**
     * These codes tie a request to its result; the request methods, the rationale proceed methods
     * and onPermissionsResult must all use the same values.
     */
    private static final int REQUEST_CODE_STORAGE = 0;
    private static final int REQUEST_CODE_NOT_PHONE_STATE = 1;

    private PermissionHelper() {
    }

    public static void onPermissionsResult(@NonNull MustCheckPermissionActivity activity, int requestCode, int[] grantResults) {
        // Any request code other than these two is ignored, with no callback.
        switch (requestCode) {
            case REQUEST_CODE_STORAGE:
                // verifyPermissions succeeds only when every result is granted, so one denial in
                // the group counts as a denial, and so does an empty result array.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.checkStorageNeedPermission();
                } else {
                    // After a denial, a false rationale check is treated as the user choosing not
                    // to be asked again, so the never-ask-again callback runs; otherwise it is an
                    // ordinary denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
                        activity.onStorageNeverAskAgain();
                    } else {
                        activity.onStorageDenied();
                    }
                }
                break;
            case REQUEST_CODE_NOT_PHONE_STATE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.checkStorageNotPhoneStateNeedPermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, NOT_PHONE_STATE_PERMISSIONS)) {
                        activity.onStorageNotPhoneStateNeverAskAgain();
                    } else {
                        activity.onStorageNotPhoneStateDenied();
                    }
                }
                break;
        }
    }

    /**
     * Returns the shared array itself, the same one the request and result paths use.
     */
    public static String[] getNotPhoneStatePermissions() {
        return NOT_PHONE_STATE_PERMISSIONS;
    }

    public static void requestNotPhoneStatePermissions(@NonNull MustCheckPermissionActivity activity) {
        String[] permissions = NOT_PHONE_STATE_PERMISSIONS;
        // Permissions that are already held skip the dialog and go straight to the granted
        // callback.
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
            // The activity receives a rationale object and must call proceed or cancel on it for
            // the flow to continue.
            activity.onStorageNotPhoneStateShowRationale(new PhoneStateRationale(activity));
        } else {
            // The system's answer later arrives with code 1 and has to be forwarded to
            // onPermissionsResult.
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_NOT_PHONE_STATE);
        }
    }

    public static void requestStoragePermissions(@NonNull MustCheckPermissionActivity activity) {
        String[] permissions = STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.checkStorageNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
            // Same three-way choice as the other group, but it uses the storage callbacks and code
            // 0.
            activity.onStorageShowRationale(new StorageRationale(activity));
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_STORAGE);
        }
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    /**
     * Holds the activity weakly so a pending rationale does not keep it alive; once the activity
     * is collected, cancel and proceed do nothing.
     */
    public final static class StorageRationale implements PermissionRequest {

        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private StorageRationale(@NonNull MustCheckPermissionActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void cancel() {
            final MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Cancelling the rationale is reported the same way as a denial.
            activity.onStorageDenied();
        }

        @Override
        public void proceed() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Requests with the same code as a direct request, so the answer goes through the same
            // branch of onPermissionsResult.
            ActivityCompat.requestPermissions(activity, getStoragePermissions(), REQUEST_CODE_STORAGE);
        }
    }

    /**
     * Follows the same pattern as StorageRationale, bound to the second permission group and
     * request code 1.
     */
    public final static class PhoneStateRationale implements PermissionRequest {

        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private PhoneStateRationale(@NonNull MustCheckPermissionActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void cancel() {
            final MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onStorageNotPhoneStateDenied();
        }

        @Override
        public void proceed() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, getNotPhoneStatePermissions(), REQUEST_CODE_NOT_PHONE_STATE);
        }
    }
}
