/*
 * Requests one permission and, once it is granted, assembles a debug panel from several debug
 * models, then calls release() on it. If the request is denied, it shows a dialog when needed and
 * always shows a toast. The permission request is configured in a fixed order: rationale,
 * callback, theme and request. The panel is only built inside the granted callback, so nothing is
 * created before the user answers.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

/**
 * 调试菜单启动器
 * 
 * 负责调试菜单的启动和配置，包括权限申请和功能模块注册
 */
public class DebugMenuLauncher {
    
    /**
     * 显示调试菜单
     * 
     * 申请权限后，构建包含所有调试功能的菜单界面
     * 
     * @param currentActivity 当前Activity
     */
    public static void showDebugMenu(Activity currentActivity) {
        // The permission name is decoded at call time. The rationale handler always asks again, so
        // a user who declines once is prompted a second time.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // Every model is built against the current activity before the panel is
                        // assembled, so each one is created even if only some of them are used
                        // later.
                        DebugModel displayModel = InformationDisplay.getDebugModel(currentActivity);
                        DebugModel routeModel = new DebugCreateRoute().getDebugModel(currentActivity);
                        DebugModel jumpModel = new DebugCreateJump().getDebugModel(currentActivity);
                        DebugModel jumpAdModel = new DebugCreateJumpAd().getDebugModel(currentActivity);
                        DebugModel editModel = InformationEdit.getDebugModel(currentActivity);
                        // 构建调试菜单配置
                        DebugModelStore debugPanel = AdCoreFactory.create(AppHelper.getApplication())
                                .add(DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .appendItem(InformationEdit.createItem(currentActivity)))
                                .add(jumpAdModel)
                                .add(displayModel)
                                .add(routeModel)
                                .add(jumpModel)
                                .add(editModel)
                                .add(FunctionSwitch.getDebugModel());
                        // The component service's model is optional. It is added after the fixed
                        // models, so it always appears last in the panel.
                        DebugModel componentModel = ComponentManager.Companion.getInstance().getMainService().getDebugModel();
                        // 组件提供的调试项可能为空
                        if (componentModel != null) {
                            debugPanel.add(componentModel);
                        }
                        // Called only after every add, including the optional component model, so
                        // release() sees the complete set of models.
                        debugPanel.release();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDenied, List<String> permissionsDeniedForever) {
                        // permissionsDenied is empty when the only denials are permanent ones, so
                        // in that case the dialog is skipped.
                        if (!permissionsDenied.isEmpty()) {
                            AppHelper.showDialog(currentActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        // Shown on every denial, whether or not the dialog above was shown.
                        ToastUtils2.showToast(currentActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }
}
