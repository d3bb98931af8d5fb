package com.syvetor.main.debug;

import android.app.Activity;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

/** The debug page that shows the app's and the device's information. */
public final class InformationDisplay {

    private InformationDisplay() {
    }

    public static DebugModel getDebugModel(Activity activity) {
        // Rows in this order: package, version name with code in brackets, then maker, model and
        // SDK level.
        return DebugModel.newDebugModel(activity, InformationDisplay.class.getSimpleName())
                .appendItem(row(AppUtils.getAppPackageName()))
                .appendItem(row(AppUtils.getAppVersionName() + "(" + AppUtils.getAppVersionCode() + ")"))
                .appendItem(row(DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel() + " " + Build.VERSION.SDK_INT));
    }

    private static DebugModelItem row(String text) {
        DebugModelItem<com.talratra.guang.debugtools.model.IDebugModelItemSetting> item = new DebugModelItem<>();
        // The text is fixed when the row is built, not read again on display.
        item.setIDebugModelItemSetting(() -> text);
        return item;
    }
}
