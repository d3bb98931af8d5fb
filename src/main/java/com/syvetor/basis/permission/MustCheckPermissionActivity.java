package com.syvetor.basis.permission;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import permissions.dispatcher.PermissionRequest;
import unnamed.PermissionHelper;

/**
 * An activity that must hold the storage (and phone-state) permissions: PermissionHelper asks for them
 * and reports each outcome here; the permission results go to PermissionHelper.
 */
public abstract class MustCheckPermissionActivity extends AppCompatActivity {

    /**
     * One set of checks asks for storage with phone state, the other for storage without it; each
     * has its own four outcomes.
     */
    public abstract void checkStorageNeedPermission();

    public abstract void onStorageShowRationale(PermissionRequest request);

    public abstract void onStorageDenied();

    public abstract void onStorageNeverAskAgain();

    public abstract void checkStorageNotPhoneStateNeedPermission();

    public abstract void onStorageNotPhoneStateShowRationale(PermissionRequest request);

    public abstract void onStorageNotPhoneStateDenied();

    public abstract void onStorageNotPhoneStateNeverAskAgain();

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // super runs first so the activity's own dispatch still happens; only the request code and
        // grant results go on to PermissionHelper, not the permission names.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onPermissionsResult(this, requestCode, grantResults);
    }
}
