/*
 * Requests a runtime permission through PermissionUtils before opening the debug tools. On grant,
 * it builds two DebugModel entries: one comes from InformationDisplay, and the other has an action
 * that opens SdkInformationDisplay. It hands both to the object made by AdCoreFactory and then
 * calls release(). On denial it shows a toast, and it first shows a dialog when any permission is
 * permanently denied.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugToolsLauncher {
    public static void requestDebugTools(final Activity activity) {
        // The rationale step never stops the flow, because it calls again(true) every time. The
        // theme callback makes the permission screen full screen.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{})).rationale((shouldRequest, permShouldRequest) -> permShouldRequest.again(true)).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                DebugModel model = InformationDisplay.getDebugModel(activity);
                // The lambda does not run here; it opens the SDK display later, using the same
                // activity.
                DebugModel sdkModel = DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), () -> {
                    SdkInformationDisplay.show(activity);
                });
                // Both entries are added before release() is called, and the order of the add
                // calls sets the order of the two entries.
                AdCoreFactory.create(AppHelper.getApplication())
                        .add(model)
                        .add(sdkModel)
                        .release();
            }

            @Override
            public void onDenied(List<String> permanentDenied, List<String> denied) {
                // The dialog appears only for permanent denials, but the toast below runs in both
                // cases, so a permanent denial gives both a dialog and a toast.
                if (!permanentDenied.isEmpty()) {
                    AppHelper.showDialog(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }
                ToastUtils2.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).theme(ScreenUtils::setFullScreen).request();
    }
}
