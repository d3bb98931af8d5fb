/*
 * Wraps one named SharedPreferences file behind typed get and put methods. Every put and remove
 * opens its own editor and commits at once, so each change is written synchronously on the calling
 * thread before the method returns. Getters return a fixed default when the key is absent, 0, 0L,
 * 0f, false or the empty string, unless a default is passed, so hasKey is the way to tell a
 * missing key from a stored default.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    /**
     * Set once in the constructor; all reads and writes go through this one file.
     */
    private SharedPreferences prefs;

    /** The app's default preferences. */
    public static PreferenceStore forContext(Context context) {
        // Builds the same file name Android's default preferences use, so a package a.b reads and
        // writes file a.b_preferences and shares values with getDefaultSharedPreferences.
        return new PreferenceStore(context, context.getPackageName() + "_preferences");
    }

    public PreferenceStore(Context context, String prefName) {
        // MODE_PRIVATE limits the file to this app; the Context must be non-null or the call
        // fails.
        prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public void putInt(String key, int value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        // commit blocks until the write finishes; its boolean result is dropped here, so a failed
        // write is not reported to the caller.
        editor.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void putLong(String key, long value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        // Same synchronous commit as putInt; a value stored under this key with another type is
        // replaced.
        editor.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public int getInt(String key) {
        long startTime = System.currentTimeMillis();
        // A missing key gives 0; a key stored with a non-int type makes SharedPreferences throw
        // ClassCastException.
        int result = prefs.getInt(key, 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public boolean getBoolean(String key) {
        long startTime = System.currentTimeMillis();
        // A missing key gives false, which cannot be told apart from a stored false without
        // hasKey.
        boolean result = prefs.getBoolean(key, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public long getLong(String key) {
        long startTime = System.currentTimeMillis();
        // Missing key gives 0L; a value stored via putInt is not read back here and throws
        // ClassCastException instead.
        long result = prefs.getLong(key, 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public boolean remove(String key) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        // Unlike the put methods, the commit result is returned; removing a key that is absent
        // still commits and normally reports success.
        boolean committed = editor.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return committed;
    }

    public float getFloat(String key) {
        long startTime = System.currentTimeMillis();
        // Missing key gives 0f.
        float result = prefs.getFloat(key, 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void putString(String key, String value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        // SharedPreferences treats a null value as a remove of this key.
        editor.putString(key, value);
        editor.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void putFloat(String key, float value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        editor.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        long startTime = System.currentTimeMillis();
        // The caller chooses the fallback, e.g. getBooleanOrDefault("k", true) returns true when
        // "k" was never stored.
        boolean result = prefs.getBoolean(key, defaultValue);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void putBoolean(String key, boolean value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public boolean hasKey(String key) {
        long startTime = System.currentTimeMillis();
        // True even when the stored value equals a getter's default, such as 0 or the empty
        // string.
        boolean contains = prefs.contains(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return contains;
    }

    public String getString(String key) {
        long startTime = System.currentTimeMillis();
        // A missing key and a stored empty string both return the empty string; use hasKey to
        // separate them.
        String result = prefs.getString(key, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        // Same result as getBooleanOrDefault, offered as an overload of getBoolean.
        return getBooleanOrDefault(key, defaultValue);
    }

    /** Each put is committed at once; this writes the file out and tells whether the write succeeded. */
    public boolean commit() {
        // The fresh editor holds no staged changes, since every put above has already committed
        // its own.
        return prefs.edit().commit();
    }
}
