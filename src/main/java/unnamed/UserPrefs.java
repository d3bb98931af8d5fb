/*
 * Lazily created singleton implementing SettingsStore2, combining an in-memory boolean flag with
 * values persisted in two SharedPrefs stores. The enabled flag lives only in boolCache, so it
 * reads as true until setEnabled runs and does not survive the process. The other methods read or
 * write string sets and a string in the user store and the session store, both opened on the
 * application from AppHelper.
 */
package unnamed;

import android.app.Application;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UserPrefs implements SettingsStore2 {

    private Map<String, Boolean> boolCache = new HashMap<>();

    public static UserPrefs getInstance() {
        return UserPrefsHolder.getInstance();
    }

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and JVM class
     * initialization creates it once even with concurrent callers.
     */
    public static class UserPrefsHolder {
        private static final UserPrefs INSTANCE = new UserPrefs();

        private UserPrefsHolder() {
        }

        public static UserPrefs getInstance() {
            return INSTANCE;
        }
    }

    private boolean getBoolean(String key, boolean defaultValue) {
        if (!boolCache.containsKey(key)) {
            return defaultValue;
        }
        // A key mapped to null falls back to the default instead of failing when the Boolean is
        // unboxed.
        if (boolCache.get(key) == null) {
            return defaultValue;
        }
        return boolCache.get(key);
    }

    @Override
    public boolean isEnabled() {
        // Reads true until setEnabled stores a value under the same key.
        return getBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);
    }

    @Override
    public int removeKeys(Set<String> keys) {
        final Application context = AppHelper.getApplication();
        Set<String> set = SharedPrefs.getSessionStore(context)
                .getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        if (keys != null) {
            // Mutates the caller's set by removing every key already saved in the session store,
            // then returns how many are left; for example, keys {a, b, c} with stored {b} leave
            // {a, c} and return 2.
            keys.removeAll(set);
            return keys.size();
        } else {
            return 0;
        }
    }

    @Override
    public String getStoredValue() {
        final Application context = AppHelper.getApplication();
        return SharedPrefs.getUserStore(context)
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    @Override
    public void setStoredValue(String key) {
        final Application context = AppHelper.getApplication();
        SharedPrefs sharedPrefs = SharedPrefs.getUserStore(context);
        Set<String> set = sharedPrefs.getStringSet(StringDecoder.decode(new byte[]{},
                new byte[]{}), new HashSet<>());
        // Adds the key to the set read from the user store, then writes that set back under the
        // same key.
        set.add(key);
        sharedPrefs.putStringSet(StringDecoder.decode(new byte[]{},
                new byte[]{}), set);
        sharedPrefs.commitAsync();
    }

    @Override
    public void saveKeys(Set<String> keys) {
        // A null set is ignored, so the previously saved set stays in place.
        if (keys == null) {
            return;
        }
        final Application context = AppHelper.getApplication();
        SharedPrefs sharedPrefs = SharedPrefs.getSessionStore(context);
        sharedPrefs.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), keys);
        sharedPrefs.commitAsync();
    }

    @Override
    public void clear() {
        final Application context = AppHelper.getApplication();
        SharedPrefs sharedPrefs = SharedPrefs.getUserStore(context);
        // Records the current time from Clock, formatted with DateStyle.YYYY_MM_DD_HH_MM_SS, under
        // one key of the user store; no entries are removed.
        sharedPrefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtils2
                .formatDate(new Date(Clock.getInstance().currentTimeMillis()), DateStyle.YYYY_MM_DD_HH_MM_SS));
        sharedPrefs.commitAsync();
    }

    @Override
    public boolean contains2(String key) {
        final Application context = AppHelper.getApplication();
        // Yields false when nothing is stored, because the empty default set contains no key.
        return SharedPrefs.getUserStore(context)
                .getStringSet(StringDecoder.decode(new byte[]{},
                        new byte[]{}), new HashSet<>())
                .contains(key);
    }

    @Override
    public void setEnabled(boolean enabled) {
        boolCache.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), enabled);
    }

    private UserPrefs() {
    }
}
