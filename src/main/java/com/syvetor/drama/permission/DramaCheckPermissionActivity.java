/*
 * Shows a permission statement screen and asks for storage permission, plus phone-state permission
 * on devices below Android Q when AppSettings requires it. Callers check needRequestPermission,
 * then call requestPermission, which stores the callback in a static field and starts this
 * activity from the application context. A denial is saved as a timestamp in the user store, and
 * for 24 hours afterwards the activity rejects at once without asking. PermissionsDispatcher
 * annotations route the grant, denial and never-ask-again results to methods that report
 * analytics, finish, and then call onAllowed or onRejected on the stored callback.
 */
package com.syvetor.drama.permission;

import permissions.dispatcher.PermissionRequest;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.drama.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import unnamed.AnalyticsReporter;
import unnamed.AppHelper;
import unnamed.AppSettings;
import unnamed.OrientationFixer;
import unnamed.SharedPrefs;
import unnamed.StoragePermissionUtil;
import unnamed.StringDecoder;

@RuntimePermissions
public class DramaCheckPermissionActivity extends AppCompatActivity {
    /**
     * Static and shared by all instances; each requestPermission call replaces it, and this class
     * never clears it, so it stays referenced after the activity finishes.
     */
    public static DramaPermissionCallback mDramaPermissionCallback;

    public interface DramaPermissionCallback {
        void onAllowed();
        void onRejected();
    }

    /**
     * 检查是否需要权限
     */
    public static boolean needRequestPermission(Context context) {
        // True only when the permissions are missing and no denial was saved in the last 24 hours;
        // a recent denial suppresses asking again even though access is still missing.
        return !hasPermission(context) && !hasDenied();
    }

    /**
     * 启动页面，申请权限
     */
    public static void requestPermission(DramaPermissionCallback dramaPermissionCallback) {
        // The callback must be set before the activity starts, since the result methods read this
        // field.
        mDramaPermissionCallback = dramaPermissionCallback;
        Intent intent = new Intent(AppHelper.getApplication(), DramaCheckPermissionActivity.class);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 获取是否成功申请并授予权限
     */
    public static boolean hasPermission(Context context) {
        // Two permission names are checked when phone state is not needed, three otherwise, so the
        // extra name is required only on older devices with the setting enabled.
        if (isNotNeedImeiPermission()) {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean hasPhoneStatePermission() {
        boolean result = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + result;
        return result;
    }

    /**
     * 保存拒绝的时间
     */
    private static void saveDenied() {
        // The current time is stored so hasDenied can measure the 24-hour window; the write is
        // committed asynchronously.
        SharedPrefs prefs = SharedPrefs.getUserStore(AppHelper.getApplication());
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        prefs.commitAsync();
    }

    /**
     * 判断是否拒绝授权
     */
    private static boolean hasDenied() {
        SharedPrefs prefs = SharedPrefs.getUserStore(AppHelper.getApplication());
        long denied = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        long current = System.currentTimeMillis();
        // The window is 24 × 60 × 60 × 1000 = 86,400,000 ms. With the default of 0 (never denied),
        // the difference is the full epoch time, so the result is false. A denial saved one hour
        // ago gives 3,600,000 ms < 86,400,000, so the result is true.
        return current - denied < 24 * 60 * 60 * 1000L;
    }

    /**
     * 版本不低于Build.VERSION_CODES.Q 或者配置不要求时，不申请电话状态权限
     */
    private static boolean isNotNeedImeiPermission() {
        // Phone state is skipped on Q and newer whatever the setting; below Q it is skipped only
        // when isDefaultStatePermission is false.
        boolean isNotNeedImeiPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || !AppSettings.getInstance().isDefaultStatePermission();
        if (isNotNeedImeiPermission) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        return isNotNeedImeiPermission;
    }

    @Override
    public void finish() {
        // Every finish, whether after an allow or a reject, reports the event before closing;
        // passing 0,0 to overridePendingTransition removes the close animation.
        AnalyticsReporter.reportBoolEvent3(true);
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        OrientationFixer.fixOrientation(this);
        super.onCreate(savedInstanceState);

        // A denial saved within the last 24 hours rejects at once, without inflating the layout or
        // asking again.
        boolean isDenied = hasDenied();
        if (isDenied) {
            rejectAndFinish();
        } else {
            setContentView(R.layout.gz_drama_permission_statement);
            TextView mTitle = findViewById(R.id.tv_title);
            mTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

            TextView one = findViewById(R.id.permission_storage);
            SpannableString storage = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Bolds the first 5 characters, so the decoded text must be at least 5 characters long
            // or setSpan throws; the phone line below bolds the first 8 characters under the same
            // rule.
            storage.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            one.setText(storage);

            TextView two = findViewById(R.id.permission_phonestate);
            SpannableString phone = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            phone.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            two.setText(phone);

            if (isNotNeedImeiPermission()) {
                // When phone state is not needed its statement line is hidden, and the request
                // goes through requestPhoneStatePermissions.
                two.setVisibility(View.GONE);
                StoragePermissionUtil.requestPhoneStatePermissions(this);
                AnalyticsReporter.reportEvent50B();
            } else {
                StoragePermissionUtil.requestStoragePermissions(this);
                AnalyticsReporter.reportEvent50B();
                AnalyticsReporter.reportEvent50();
            }
        }
    }

    /**
     * This group covers all three permissions; a grant reports both analytics states as true.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE})
    public void checkStorageNeedPermission() {
        AnalyticsReporter.reportStateEventE(true);
        AnalyticsReporter.reportStateEvent51(true);
        allowAndFinish();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE})
    public void onStorageShowRationale(final PermissionRequest request) {
        // The request proceeds immediately, so no separate rationale is shown beyond this screen's
        // statement.
        request.proceed();
    }


    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE})
    public void onStorageDenied() {
        // Only a plain denial starts the 24-hour block; never-ask-again below does not save a
        // timestamp.
        saveDenied();
        // After a partial denial, each permission is re-checked so analytics gets the real state
        // of storage and phone state separately.
        AnalyticsReporter.reportStateEventE(hasStoragePermission());
        AnalyticsReporter.reportStateEvent51(hasPhoneStatePermission());
        rejectAndFinish();
    }


    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE})
    public void onStorageNeverAskAgain() {
        AnalyticsReporter.reportStateEventE(hasStoragePermission());
        AnalyticsReporter.reportStateEvent51(hasPhoneStatePermission());
        rejectAndFinish();
    }

    /**
     * This storage-only group is used when phone state is not requested, so only the storage state
     * is reported.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkStorageNotPhoneStateNeedPermission() {
        AnalyticsReporter.reportStateEventE(true);
        allowAndFinish();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateShowRationale(final PermissionRequest request) {
        request.proceed();
    }


    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateDenied() {
        saveDenied();
        AnalyticsReporter.reportStateEventE(false);
        rejectAndFinish();
    }


    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateNeverAskAgain() {
        AnalyticsReporter.reportStateEventE(false);
        rejectAndFinish();
    }

    public void rejectAndFinish() {
        // The activity finishes before the callback runs, so the callback sees this screen already
        // closing.
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onRejected();
        }
    }

    public void allowAndFinish() {
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onAllowed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results are handed to StoragePermissionUtil together with this activity and the
        // request code.
        StoragePermissionUtil.handlePermissionResult(this, requestCode, grantResults);
    }
}
