/*
 * Wraps named SharedPreferences files behind getters for several stores, each bound to a decoded
 * file name and opened in private mode. Every store getter except getDefault builds a new instance
 * with its own editor. Values written through the put methods therefore stay pending in that
 * instance until commit2 or commitAsync is called on the same object. getDefault keeps one lazily
 * created instance shared across the process. clearAllData wipes three of the stores, a separate
 * storage manager and WebView storage.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.webkit.WebStorage;

import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences wrapper with a per-instance editor and async commit helpers.
 */
public final class  SharedPrefs {

    /* SharedPreferences handle */
    private SharedPreferences prefs;
    /* Per-instance editor (created lazily) */
    private SharedPreferences.Editor editor;

    /* Singleton (double-checked locking) */
    private volatile static SharedPrefs instance = null;

    private SharedPrefs() {
    }

    /**
     * Returns cache store preferences.
     */
    public static SharedPrefs getCacheStore(Context context) {
        // Each call returns a new wrapper, so getCacheStore(c).putInt(k, 1) followed by
        // getCacheStore(c).commit2() stores nothing; use one instance for both the put and the
        // commit.
        String str = StringDecoder.decode(new byte[]{},
                new byte[]{});
        return openPrefs(context, str, Context.MODE_PRIVATE);
    }

    /**
     * Returns config store preferences.
     */
    public static SharedPrefs getConfigStore(Context context) {
        String str = StringDecoder.decode(new byte[]{},
                new byte[]{});
        return openPrefs(context, str, Context.MODE_PRIVATE);
    }

    /**
     * Clears the user store, session store, cache store, the storage manager and web storage.
     */
    public static void clear(Context context) {
        clearAllData(context);
    }

    public static void clearAllData(Context context) {
        // Each store is cleared and committed synchronously through its own fresh instance; the
        // config and default stores are left untouched.
        getUserStore(context).clear2();
        SharedPrefs.getSessionStore(context).clear2();
        SharedPrefs.getCacheStore(context).clear2();
        // StorageManager is cleared after the three stores and before WebView storage.
        StorageManager.getInstance().clearAll();

        clearWebStorage();
    }

    /**
     * Returns user-scope store.
     */
    public static SharedPrefs getUserStore(Context context) {
        String str = StringDecoder.decode(new byte[]{},
                new byte[]{});
        return openPrefs(context, str, Context.MODE_PRIVATE);
    }

    /**
     * Clears WebView storage.
     */
    private static void clearWebStorage() {
        // deleteAllData clears the data held by WebView's JavaScript storage APIs for all origins.
        WebStorage.getInstance().deleteAllData();
    }

    /**
     * Touches cache/user/session stores.
     */
    public static void clearStores() {
        // Each result is discarded: the stores are only opened here, and nothing is written.
        SharedPrefs.getCacheStore(AppHelper.getApplication());
        SharedPrefs.getUserStore(AppHelper.getApplication());
        SharedPrefs.getSessionStore(AppHelper.getApplication());
    }

    /**
     * Returns session-scope store.
     */
    public static SharedPrefs getSessionStore(Context context) {
        String str = StringDecoder.decode(new byte[]{},
                new byte[]{});
        return openPrefs(context, str, Context.MODE_PRIVATE);
    }

    /**
     * Commits the editor through MainThreadExecutor.
     */
    private static void commitInBackground(final SharedPreferences.Editor editor) {
        // The editor is captured when this is called. When commit actually runs depends on
        // MainThreadExecutor, and its boolean result is dropped.
        MainThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                editor.commit();
            }
        });
    }

    /**
     * Opens a named SharedPreferences file and returns a new SharedPrefs instance.
     * This creates a new instance each time.
     */
    public static SharedPrefs openPrefs(Context context, String sharedPrefsName, int mode) {
        if (context != null) {
            try {
                // Returns null when context is null or opening throws, so any store getter can
                // return null.
                SharedPrefs edit = new SharedPrefs();
                // prefs and editor are set together here; the constructor is private, so this is
                // the only place an instance is built.
                edit.prefs = context.getSharedPreferences(sharedPrefsName, mode);
                edit.editor = edit.prefs.edit();
                return edit;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Returns the default preference store.
     */
    public static SharedPrefs getDefault(Context context) {
        // Double-checked locking: instance is volatile, so a thread that sees it non-null sees a
        // fully built object. The context matters only on the first successful creation, and if
        // openPrefs returns null, the next call tries again.
        if (instance == null) {
            synchronized (SharedPrefs.class) {
                if (instance == null) {
                    String str = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    instance = openPrefs(context, str, Context.MODE_PRIVATE);
                }
            }
        }
        return instance;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void putStringSet(String key, Set<String> values) {
        // Put methods only stage changes in the cached editor; nothing is stored until commit2 or
        // commitAsync is called on this same instance.
        if (editor != null)
            editor.putStringSet(key, values);
    }

    public Map<String, ?> getAll() {
        // Returns the file's stored values, not changes still pending in the editor.
        return prefs.getAll();
    }

    public void putString(String key, String value) {
        if (editor != null)
            editor.putString(key, value);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public Set<String> getStringSet(String key, Set<String> defValue) {
        // Getters return the caller's default when prefs is null or the key is absent.
        return prefs != null ? prefs.getStringSet(key, defValue) : defValue;
    }

    /**
     * Registers an OnSharedPreferenceChangeListener.
     */
    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener callback) {
        // The preferences hold registered listeners only weakly, so the caller must keep a
        // reference; unregisterListener needs the same object to remove it.
        prefs.registerOnSharedPreferenceChangeListener(callback);
    }

    public void putInt(String key, int value) {
        if (editor != null)
            editor.putInt(key, value);
    }

    public long getLong(String key, long defValue) {
        return prefs != null ? prefs.getLong(key, defValue) : defValue;
    }

    public void commitAsync() {
        // Hands over the cached editor itself, so puts made before the queued commit runs are
        // written by that commit.
        if (editor != null)
            commitInBackground(editor);
    }

    public void remove2(String key) {
        // Uses a fresh editor and commits at once, independent of the cached editor, whose pending
        // changes stay pending.
        prefs.edit()
                .remove(key)
                .commit();
    }

    public void putLong(String key, long value) {
        if (editor != null)
            editor.putLong(key, value);
    }

    public void putFloat(String key, float value) {
        if (editor != null)
            editor.putFloat(key, value);
    }

    public void putBoolean(String key, boolean value) {
        if (editor != null)
            editor.putBoolean(key, value);
    }

    public float getFloat(String key, float defValue) {
        return prefs != null ? prefs.getFloat(key, defValue) : defValue;
    }

    public boolean commit2() {
        // A synchronous commit that returns false when there is no editor or the write fails. The
        // editor is kept, so later puts collect in it for the next commit.
        return editor != null ? editor.commit() : false;
    }

    /**
     * Unregisters an OnSharedPreferenceChangeListener.
     */
    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener callback) {
        prefs.unregisterOnSharedPreferenceChangeListener(callback);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs != null ? prefs.getBoolean(key, defValue) : defValue;
    }

    public String getString(String key, String defValue) {
        return prefs != null ? prefs.getString(key, defValue) : defValue;
    }

    public int getInt(String name, int def) {
        return prefs != null ? prefs.getInt(name, def) : def;
    }

    /**
     * Clears all values and commits (uses cached editor or creates one from prefs).
     */
    public void clear2() {
        // clear is applied before the editor's other staged puts, so values put earlier through
        // this instance survive the clear and are written in the same commit.
        if (editor != null) {
            editor.clear().commit();
        } else if (prefs != null) {
            // Without a cached editor, one is created here and kept for later puts.
            editor = prefs.edit();
            editor.clear().commit();
        }
    }

    /**
     * Creates the editor from prefs if none is cached.
     */
    @SuppressLint("CommitPrefEdits")
    public void ensureEditor() {
        // Only fills in a missing editor; an existing editor keeps its pending changes.
        if (editor == null && prefs != null) {
            editor = prefs.edit();
        }
    }

    public boolean contains(String key) {
        // A null key returns false instead of reaching prefs.contains.
        return prefs != null && key != null && prefs.contains(key);
    }
}
