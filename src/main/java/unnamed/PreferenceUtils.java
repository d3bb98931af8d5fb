package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's named shared preferences. */
public final class PreferenceUtils {

    private PreferenceUtils() {
    }

    /**
     * MODE_PRIVATE keeps the file to this app. The same name always opens the same preferences
     * file.
     */
    public static SharedPreferences getPreferences(String name) {
        return AppHelper.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
