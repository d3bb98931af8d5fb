package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

/** Told whether the user confirmed or cancelled the install/open dialog. */
public interface ApkDialogCallback {
    void onConfirm(GdtApkType.Type type);

    void onCancel(GdtApkType.Type type);
}
