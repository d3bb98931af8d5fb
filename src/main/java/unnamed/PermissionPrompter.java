/*
 * Asks for a runtime permission through PermissionUtils and, within a day of the stored denial
 * time, sends the user to the app's settings screen instead of asking again. A lazily created
 * singleton loads two timestamps from MMKV when it is constructed. saveRequestTime writes
 * timestamps back and may update the in-memory copies, and requestPermission reads lastDeniedTime
 * to choose between the settings dialog and a system request. A PermissionRecordStore holds a
 * request record that is cleared once the system request resolves.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class PermissionPrompter {

    /**
     * 永久拒绝判定窗口：1 天（86400000ms）。
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    public interface ConfigKeys {
        String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile PermissionPrompter instance;

    // 请求记录的存储
    private final PermissionRecordStore store;

    /**
     * 最近一次申请权限的时间
     */
    private long lastRequestTime;

    /** 最近一次永久拒绝的时间 */
    private long lastDeniedTime;

    private static final String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Both timestamps are read only once here. Afterwards only saveRequestTime changes them in
     * memory, and 0 means nothing was stored.
     */
    private PermissionPrompter() {
        // 初始化持久化字段
        MMKV mmkv = StorageManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastRequestTime = mmkv.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        lastDeniedTime = mmkv.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);

        store = new PermissionRecordStore();
    }

    public static PermissionPrompter getInstance() {
        if (instance == null) {
            synchronized (PermissionPrompter.class) {
                if (instance == null) {
                    instance = new PermissionPrompter();
                }
            }
        }
        return instance;
    }

    /**
     * 引导对话框：提示去设置并说明原因
     */
    private void showSettingsDialog(Activity activity, String description) {
        // The confirm action shows a long toast, then starts an intent whose data URI is built
        // from this app's package name. The cancel action does nothing.
        new ConfirmDialog(activity).show(StringDecoder.decode(new byte[]{}, new byte[]{}), description, () -> {
            ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }, () -> {
            // cancel：什么都不做
        });
    }

    // ====== 持久化接口 ======
    public void saveRequestTime(String functionName) {
        // The time is stored under functionName as the key. The in-memory lastRequestTime or
        // lastDeniedTime changes only when functionName equals one of two fixed keys; any other
        // name updates storage alone.
        long now = System.currentTimeMillis();
        MMKV mmkv = StorageManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mmkv.putLong(functionName, now);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(functionName)) {
            lastRequestTime = now;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(functionName)) {
            lastDeniedTime = now;
        }
    }

    /**
     * Returns 0 for a key that was never saved.
     */
    public long getRequestTime(String permission) {
        MMKV mmkv = StorageManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return mmkv.getLong(permission, 0L);
    }

    // ====== 请求记录接口 ======
    public void recordRequest(String functionName) {
        store.record(functionName);
    }

    public void clearRequestRecord() {
        store.clear();
    }

    /**
     * 核心逻辑：
     *   1. 已授权 -> 直接回调 granted。
     *   2. 若在 1天 窗口内：回调 denied 并弹引导弹窗。
     *   3. 否则发起系统权限请求；被拒绝时回调 denied。
     */
    public void requestPermission(Activity activity, String desc, Runnable granted, Runnable denied) {
        // If the permission is already granted, granted runs synchronously and nothing is stored
        // or recorded.
        if (PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            granted.run();
            return;
        }

        // A blank desc falls back to a fixed text. The resulting name both labels the request
        // record and becomes the settings dialog's description.
        final String functionName = TextUtils.isEmpty(desc) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : desc;

        // 仅当在 1天 内才直接弹引导对话框，并回调 denied
        if (lastDeniedTime != 0 && System.currentTimeMillis() - lastDeniedTime < ONE_DAY_MILLIS) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // 1) 先回调 denied
            denied.run();
            // 2) 再弹引导弹窗
            showSettingsDialog(activity, functionName);
            return;
        }

        // 其他情况走系统权限请求
        // 标记请求时间
        saveRequestTime(StringDecoder.decode(new byte[]{}, new byte[]{}));
        recordRequest(functionName);

        // The start time is taken just before the request so onDenied can measure how quickly the
        // system answered.
        final long start = System.currentTimeMillis();
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .rationale((utilsActivity, shouldRequest) -> {
                    // 始终继续请求
                    shouldRequest.again(true);
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissionsGranted) {
                        // The record is cleared on both outcomes, so it exists only while a system
                        // request is pending.
                        clearRequestRecord();
                        granted.run();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissionsDeniedForever,
                                         @NonNull List<String> permissionsDenied) {
                        clearRequestRecord();

                        // 判定“疑似永久拒绝”：请求过程很快（< 500ms）且永久拒绝与拒绝列表均非空
                        boolean mayDeniedForever = !permissionsDeniedForever.isEmpty() && !permissionsDenied.isEmpty();
                        // For example, an answer after 200 ms with both lists non-empty shows the
                        // settings dialog. The same answer after 800 ms only runs denied, and a
                        // quick reply is treated as the system prompt not having been shown.
                        if (mayDeniedForever && System.currentTimeMillis() - start < 500) {
                            // 弹出去设置的引导弹窗
                            openSettingsDialog(PermissionPrompter.this, activity, functionName);
                        }

                        // 最后回调 denied
                        denied.run();
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }

    /**
     * Static entry point that forwards to the given instance's private showSettingsDialog.
     */
    public static void openSettingsDialog(PermissionPrompter context, Activity activity, String desc) {
        context.showSettingsDialog(activity, desc);
    }
}
