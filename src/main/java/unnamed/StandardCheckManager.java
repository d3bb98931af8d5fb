package unnamed;

import android.app.Activity;

import com.tencent.mmkv.MMKV;

/** Marks the integration checks that have passed; in debug builds each resumed screen logs the ones still open. */
public final class StandardCheckManager {
    private static final String STORE = "standard_check";
    /**
     * Checks are numbered 0 to ITEM_COUNT - 1. Items outside that range are stored but never
     * logged.
     */
    private static final int ITEM_COUNT = 2;

    private StandardCheckManager() {
    }

    public static void markItemChecked(int item) {
        MmkvProvider.getMMKV(STORE).encode(String.valueOf(item), true);
    }

    public static boolean isItemChecked(int item) {
        MMKV store = MmkvProvider.getMMKV(STORE);
        // An item that was never marked reads as not passed.
        return store.decodeBool(String.valueOf(item), false);
    }

    public static void checkAndShowDialog(Activity activity) {
        // Other builds skip the loop entirely and read nothing from storage.
        if (!SdkFacade.isDebugMode()) {
            return;
        }
        for (int item = 0; item < ITEM_COUNT; item++) {
            if (!isItemChecked(item)) {
                AppLog.warn(activity.getLocalClassName(), "standard check " + item + " not passed");
            }
        }
    }
}
