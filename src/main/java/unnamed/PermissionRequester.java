/*
 * Requests one runtime permission through PermissionUtils and reacts to the outcome. On denial it
 * always shows a toast, and it also shows a dialog when some permission is permanently denied. On
 * grant it builds a DebugModel holding an InformationEdit item for the stored activity, adds it to
 * the AdCoreFactory instance and releases that instance. getNetworkType is a separate static
 * lookup that maps the identifier from DeviceInfoBuilder.resolveIdentifier(true) to a decoded
 * label.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

/**
 * 申请权限并展示调试信息
 */
public class PermissionRequester {
    /**
     * Held for the requester's lifetime. It is the context for the dialog and toast and the source
     * of the debug item.
     */
    private Activity activity;


    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    /**
     * 按标识取对应的类型字符串,无匹配时返回空串
     */
    public static String getNetworkType() {
        String netWorkType = DeviceInfoBuilder.resolveIdentifier(true);
        // The chained ternary tests four candidates in order, the second being
        // ConfigConstants2.NETWORK_TYPE_VALUE, and returns the label of the first match. equals is
        // called on the candidate, not the identifier, so a null identifier matches nothing and
        // yields "".
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                .equals(netWorkType) ? StringDecoder.decode(new byte[]{},
                new byte[]{})
                : ConfigConstants2.NETWORK_TYPE_VALUE.equals(netWorkType) ? StringDecoder.decode(
                new byte[]{},
                new byte[]{}) : StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                .equals(netWorkType) ? StringDecoder.decode(
                new byte[]{},
                new byte[]{}) : StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                .equals(netWorkType) ? StringDecoder.decode(
                new byte[]{},
                new byte[]{}) : "";
    }

    /**
     * Static accessor the anonymous callback uses to reach the private field. A null argument
     * throws NullPointerException.
     */
    public static Activity getActivity(PermissionRequester permissionRequester) {
        return permissionRequester.activity;
    }

    public void requestPermission() {
        // The rationale handler calls again(true) at once, so the request is repeated without a
        // screen of its own. theme applies ScreenUtils.setFullScreen to the permission screen, and
        // request() starts the flow, whose results arrive in the FullCallback below.
        PermissionUtils.permission(StringDecoder.decode(
                new byte[]{},
                new byte[]{}))
                .rationale((activity, callback) -> callback.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    // 有被永久拒绝的权限时弹出对话框
                    @Override
                    public void onDenied(List<String> permanentlyDeniedPermissions,
                                         List<String> deniedPermissions) {
                        if (!permanentlyDeniedPermissions.isEmpty()) {
                            // The false flag is passed straight to AppHelper.showDialog. The toast
                            // after this block runs on every denial, whether or not the dialog was
                            // shown.
                            AppHelper.showDialog(PermissionRequester.getActivity(
                                    PermissionRequester.this),
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}), false);
                        }
                        ToastUtils2.showToast(PermissionRequester.getActivity(
                                        PermissionRequester.this),
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                    }

                    //授予权限后，展示调试信息
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // add comes before release in the same chain, so the model is registered
                        // before the instance is released.
                        AdCoreFactory.create(AppHelper.getApplication()).
                                add(DebugModel.newDebugModel(AppHelper.getApplication(),
                                        StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}))
                                        .appendItem(InformationEdit.createItem(PermissionRequester.getActivity(
                                                PermissionRequester.this)))).release();

                    }
                }).theme(ScreenUtils::setFullScreen).request();
    }
}
