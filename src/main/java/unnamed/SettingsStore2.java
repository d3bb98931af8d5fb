/*
 * Declares a settings store contract. It offers four decoded key constants and methods to get, set
 * and clear one stored string, toggle an enabled flag, and save, remove or look up keys, with
 * removeKeys returning an int.
 */
package unnamed;

import java.util.Set;

public interface SettingsStore2 {
    String KEY_PRIMARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_QUATERNARY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String getStoredValue();

    void setStoredValue(String str);

    void clear();

    void setEnabled(boolean enable);

    boolean isEnabled();

    int removeKeys(Set<String> set);

    void saveKeys(Set<String> set);

    boolean contains2(String str);
}
