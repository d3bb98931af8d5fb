/*
 * Holds app-wide switches, counters and strings behind one lazily created singleton, reading and
 * writing them in the user SharedPrefs store, an MMKV instance fetched from StorageManager by
 * mmkvId, MediaStoreKvStore, and an in-memory map that lasts only as long as the instance. Each
 * storage key is produced by StringDecoder.decode where it is used. Several checks build on each
 * other: isAvailable needs a stored key to be present and isBlocked to be false, and isBlocked
 * lets a value from the component provider's main service override the stored flags. setEventFlag
 * also posts its value on EventBus when the flag read by getBooleanFlag is set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AppSettings {

    /**
     * volatile makes the double-checked locking in getInstance work, so another thread never sees
     * a reference to a half-built instance.
     */
    private static volatile AppSettings instance;

    public static AppSettings getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = new AppSettings();
                }
            }
        }
        return instance;
    }

    /**
     * Names the MMKV instance that every MMKV accessor here asks StorageManager for.
     */
    private static final String mmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String intKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final String memoryFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Not persisted. Values put here disappear when the instance goes away, so getters fall back
     * to their defaults.
     */
    private HashMap<String, Object> memoryCache = new HashMap<>();

    public static boolean isEvenIdSuffix(Context context) {
        String id = DeviceInfoBuilder.getDeviceIdentifier(context);
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        // Integer.valueOf gets the char's numeric code, not the digit's value. For '0' to '9'
        // (codes 48 to 57) the parity still matches the digit, so '7' is 55, which is odd, and the
        // method returns false.
        return Integer.valueOf(id.charAt(id.length() - 1)) % 2 == 0;
    }

    public static long getCounter() {
        MMKV mmkv = StorageManager.getInstance().getMmkv(mmkvId);
        // Falls back to 0 when StorageManager hands back no MMKV instance, so callers never need a
        // null check.
        return mmkv != null ? mmkv.decodeLong(counterKey, 0) : 0L;
    }

    public static void incrementCounter() {
        MMKV mmkv = StorageManager.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            // Read-then-write through getCounter, so a count of 4 is stored as 5. When MMKV is
            // missing, nothing is written.
            mmkv.encode(counterKey, getCounter() + 1L);
        }
    }

    /** The stored duration value the drama requests send along. */
    public long getDurationValue() {
        return getStoredLong();
    }

    /**
     * Reads a long from the user SharedPrefs store and returns 0 when the key is absent.
     */
    public long getStoredLong() {
        return SharedPrefs.getUserStore(AppHelper.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
    }

    public boolean getStoredBoolean() {
        return StorageManager.getInstance().getMmkv(mmkvId).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public String getStoredString() {
        return StorageManager.getInstance().getMmkv(mmkvId).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean getMemoryFlag() {
        // Reads the entry under flagKey and returns false when the key is absent.
        return memoryCache.containsKey(flagKey) ? (boolean) memoryCache.get(flagKey) : false;
    }

    public void setIntValue(int value) {
        SharedPrefs sharedPref = SharedPrefs.getUserStore(AppHelper.getApplication());
        sharedPref.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        // commit2 follows the put, as in most setters here. The value is not expected to be
        // persisted before that call.
        sharedPref.commit2();
    }

    public boolean isDefaultValue() {
        String savedVerCode = SharedPrefs.getUserStore(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // Returns false only when the saved string equals the decoded constant. Any other saved
        // value gives true.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(savedVerCode)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
    }

    // The names other modules ask by, mapped to the nearest checks here.
    public boolean isDefaultStatePermission() {
        return isDefaultValue();
    }

    public boolean isServerAllowed() {
        return isAvailable();
    }

    public boolean isDebuggable() {
        return DebugConfig.isDebug();
    }

    public boolean isReviewMode() {
        return isBlocked();
    }

    public boolean isAvailable() {
        // Goes through getInstance(), which is this same singleton. The stored key must exist and
        // the block check must fail for this to return true.
        return getInstance().hasKey() && !getInstance().isBlocked();
    }

    public boolean getBooleanFlag() {
        return SharedPrefs.getUserStore(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void initValue() {
        SharedPrefs sharedPref = SharedPrefs.getUserStore(AppHelper.getApplication());
        String savedVerCode = sharedPref.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(savedVerCode)) {
            // When nothing is saved yet, a decoded value is written and committed straight away.
            sharedPref.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            sharedPref.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(savedVerCode)) {
            sharedPref.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            sharedPref.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public void setStoredString(String value) {
        StorageManager.getInstance().getMmkv(mmkvId).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public void markEnabled() {
        SharedPrefs sharedPref = SharedPrefs.getUserStore(AppHelper.getApplication());
        sharedPref.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        sharedPref.commit2();
    }

    public void recordInt(int value) {
        // The int is stored as its decimal text, so 42 becomes "42"; getConfigInt parses text of
        // this form back with Integer.parseInt.
        MediaStoreKvStore.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(value));
    }

    public void setEnabled(boolean flag) {
        SharedPrefs sharedPref = SharedPrefs.getUserStore(AppHelper.getApplication());
        sharedPref.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        sharedPref.commit2();
    }

    public void setMmkvBoolean(boolean flag) {
        StorageManager.getInstance().getMmkv(mmkvId).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
    }

    public int getMemoryInt() {
        if (memoryCache.containsKey(intKey)) {
            Object value = memoryCache.get(intKey);
            if (value != null) {
                try {
                    // A value that is not an Integer throws ClassCastException here, and that is
                    // turned into -1.
                    return (Integer) value;
                } catch (Exception e) {
                    return -1;
                }
            }
        }
        // -1 means nothing is stored, a null is stored, or the stored value has the wrong type;
        // setMemoryInt stores Integers, so those read back unchanged.
        return -1;
    }

    public void setStringValue(String value) {
        SharedPrefs sharedPref = SharedPrefs.getUserStore(AppHelper.getApplication());
        sharedPref.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        sharedPref.commit2();

    }

    public void saveString(String value) {
        SharedPrefs sharedPref = SharedPrefs.getUserStore(AppHelper.getApplication());
        sharedPref.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        // Unlike the other string setters, this one finishes with commitAsync instead of commit2.
        sharedPref.commitAsync();
    }

    public void setLongValue(long value) {
        SharedPrefs sharedPref = SharedPrefs.getUserStore(AppHelper.getApplication());
        sharedPref.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        sharedPref.commit2();
    }

    public void setMemoryFlag(boolean flag) {
        memoryCache.put(memoryFlagKey, flag);
    }

    public void setMmkvString(String value) {
        StorageManager.getInstance().getMmkv(mmkvId).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }


    public boolean isEnabledByDefault() {
        // Defaults to true, so an absent key reads as enabled.
        return SharedPrefs.getUserStore(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public boolean isActiveByDefault() {
        return SharedPrefs.getUserStore(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public boolean isDisabled() {
        // Returns false for any state.
        return false;
    }

    public void setSwitch(boolean enabled) {
        SharedPrefs sharedPref = SharedPrefs.getUserStore(AppHelper.getApplication());
        sharedPref.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        sharedPref.commit2();
    }

    public void setStringOnly(String value) {
        SharedPrefs sharedPref = SharedPrefs.getUserStore(AppHelper.getApplication());
        // No commit call follows the put, unlike the other SharedPrefs setters here.
        sharedPref.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public void setEventFlag(boolean flag) {
        SharedPrefs sharedPref = SharedPrefs.getUserStore(AppHelper.getApplication());
        sharedPref.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        sharedPref.commit2();

        // The event is posted only when the separate flag read by getBooleanFlag is set. As a
        // sticky EventBus event, it also reaches subscribers that register later.
        if (getBooleanFlag()) {
            EventBus.getDefault().postSticky(new SplashEventSubscriber(flag));
        }
    }

    public boolean isVersionAbove() {
        int curVerCode = 0;
        try {
            // If the lookup throws, curVerCode stays 0, so the method returns false instead of
            // failing.
            curVerCode = com.blankj.utilcode.util.AppUtils.getAppVersionCode();
        } catch (Exception e) {
        }
        // Version code 10001 gives true; 10000 and below give false.
        return curVerCode > 10000;
    }

    public String getTextValue() {
        return SharedPrefs.getUserStore(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public boolean hasKey() {
        return SharedPrefs.getUserStore(AppHelper.getApplication()).contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Nullable
    public String getNullableString() {
        // Returns null when the key is absent, where getStringOrEmpty returns "" for the same
        // case.
        return SharedPrefs.getUserStore(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public String getStringOrEmpty() {
        return SharedPrefs.getUserStore(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public int getIntValue() {
        return SharedPrefs.getUserStore(AppHelper.getApplication()).getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    public boolean isExpired() {
        String savedDateStr = SharedPrefs.getUserStore(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String currentDateStr = DateUtils2.formatDate(new Date());
        // An empty saved or current date counts as expired. Otherwise expiry needs
        // DateUtils2.differenceInDays(current, saved) to be above 55, so 56 is expired and 55 is
        // not.
        return TextUtils.isEmpty(savedDateStr) || TextUtils.isEmpty(currentDateStr) ||
                DateUtils2.differenceInDays(currentDateStr, savedDateStr) > 55;
    }

    public void setFlag(boolean flag) {
        SharedPrefs sharedPref = SharedPrefs.getUserStore(AppHelper.getApplication());
        sharedPref.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        sharedPref.commit2();
    }

    public boolean isBlocked() {
        // A value supplied by the component provider takes precedence over the stored one
        Boolean override = ComponentManager.Companion.getInstance().getMainService().isSpecialDevice();
        // A non-null answer from the main service decides the result, and the stored flags are not
        // read at all.
        if (override != null) {
            return override;
        }
        // Only when getBooleanFlag is true does the stored value count. That value defaults to
        // true when absent, so the device is treated as blocked until the value is written as
        // false.
        if (getBooleanFlag()) {
            boolean enabled = SharedPrefs.getUserStore(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled;
            return enabled;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // With getBooleanFlag off and no override, the device is never treated as blocked.
        return false;
    }

    public boolean getMemoryBoolean() {
        // Defaults to true when setMemoryFlag has not been called on this instance.
        return memoryCache.containsKey(memoryFlagKey) ? (boolean) memoryCache.get(memoryFlagKey) : true;
    }

    public boolean isEnabled() {
        return SharedPrefs.getUserStore(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean isRemoteSwitchEnabled() {
        return isSwitchOn();
    }

    public boolean isSwitchOn() {
        return SharedPrefs.getUserStore(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public String getMmkvString() {
        return StorageManager.getInstance().getMmkv(mmkvId).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setMmkvValue(String value) {
        StorageManager.getInstance().getMmkv(mmkvId).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public String getMmkvValue() {
        return StorageManager.getInstance().getMmkv(mmkvId).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 修改开关的值
    public void setSwitchState(boolean enabled) {
        SharedPrefs sharedPref = SharedPrefs.getUserStore(AppHelper.getApplication());
        sharedPref.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        sharedPref.commit2();
    }

    public void setMemoryInt(int value) {
        // Boxed as an Integer, which is the type getMemoryInt casts back to.
        memoryCache.put(intKey, value);
    }

    public int getConfigInt() {
        // Integer.parseInt throws NumberFormatException when the stored text, or the decoded
        // default, is not a decimal integer.
        int value = Integer.parseInt(MediaStoreKvStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        // A parsed 0 is treated as unset and replaced by ConfigConstants2.defaultConfigInt; any
        // other value, negatives included, is returned as parsed.
        if (value == 0) {
            return ConfigConstants2.defaultConfigInt;
        }
        return value;
    }

    public boolean isOptedOut() {
        return SharedPrefs.getUserStore(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

}
