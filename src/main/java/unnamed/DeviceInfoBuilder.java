/*
 * Assembles device and app description objects as JSONObject and builds base strings and URL-like
 * tokens from an identifier that depends on the debug flag. The base helpers choose between a
 * LocalStore value, which is read only when debug is set, and constants in ConfigConstants2. The
 * token builders append decoded separators, an index, a 0/1 debug flag and the current millisecond
 * time. buildDeviceInfo fills a fresh object on each call unless setCacheEnabled(true) routes it
 * to buildCachedDeviceInfo, which keeps one static object, refreshes the changing keys and returns
 * a copy. Both builders add an MD5 signature over the product id, an optional device identifier
 * and the timestamp they store. The wrap methods nest a payload or the device object under a key,
 * next to fixed flag fields.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.encode.encode24.AESUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoBuilder {
    /**
     * Filled lazily by buildCachedDeviceInfo from encryptId and reused while it is non-empty;
     * clearCachedId empties it so the next build encrypts again.
     */
    private static String encryptedDeviceId;
    /**
     * Set through setCacheEnabled and read only at the top of buildDeviceInfo; when true, every
     * buildDeviceInfo call goes through the synchronized cached variant.
     */
    private static boolean cacheEnabled;
    private static StringBuilder builder;
    /**
     * Shared object, created on the first cached call that has a non-null context, and changed
     * only inside the synchronized buildCachedDeviceInfo; nothing in this class sets it back to
     * null.
     */
    private static JSONObject cachedDeviceInfo;

    /**
     * Compares the identifier resolved for the current debug state against a decoded constant;
     * with debug off, the identifier is always ConfigConstants2.DEFAULT_SERVER_ADDRESS.
     */
    public static boolean isUnknownIdentifier() {
        return resolveIdentifier(DebugConfig.isDebugEnabled()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Delegates to isLocalIdentifier, so the two always return the same answer.
     */
    public static boolean isIdentifierAvailable() {
        return isLocalIdentifier();
    }

    public static boolean isLocalIdentifier() {
        return resolveIdentifier(DebugConfig.isDebugEnabled()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isExpiredIdentifier() {
        return resolveIdentifier(DebugConfig.isDebugEnabled()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Joins the two parts as they are, with no separator added between them.
     */
    public static String prefixWithId(String path, boolean debug) {
        return resolveIdentifier(debug) + path;
    }

    /**
     * With debug on and a non-empty stored value, three decoded markers are tested in order and
     * the string paired with the first one found is returned. A value that holds several markers
     * therefore maps by the earliest test. If nothing matches, debug is off or the value is empty,
     * ALTERNATE_SERVER_ADDRESS is returned. getValue must not return null here, since isEmpty is
     * called on it directly.
     */
    public static String getSuffixedId(boolean debug) {
        if (debug) {
            String value = LocalStore.getInstance().getValue();
            if (!value.isEmpty()) {
                return value.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : value.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : value.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ConfigConstants2.ALTERNATE_SERVER_ADDRESS;
            }
        }
        return ConfigConstants2.ALTERNATE_SERVER_ADDRESS;
    }

    /**
     * In debug mode one exact stored value is swapped for another decoded string before the
     * emptiness check, and the result is returned if non-empty; otherwise DEFAULT_SERVER_ADDRESS
     * is returned.
     */
    public static String getOaidOrDefault(boolean debug) {
        if (debug) {
            String value = LocalStore.getInstance().getValue();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
                value = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (!value.isEmpty()) {
                return value;
            }
        }
        return ConfigConstants2.DEFAULT_SERVER_ADDRESS;
    }

    /**
     * Ignores debug and always returns the same decoded constant.
     */
    public static String getDefaultIdentifier(boolean debug) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Unlike getOaidOrDefault, debug mode with an empty stored value gives a decoded constant, not
     * DEFAULT_SERVER_ADDRESS; the default is returned only when debug is off.
     */
    public static String resolveIdentifier(boolean debug) {
        if (debug) {
            String value = LocalStore.getInstance().getValue();
            if (!value.isEmpty()) {
                return value;
            }
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return ConfigConstants2.DEFAULT_SERVER_ADDRESS;
    }

    /**
     * Uses resolveIdentifier as the base and places servicePath before path in the result.
     */
    public static String buildTokenWithSuffix(String path, String servicePath, boolean debug) {
        return buildTokenRaw(resolveIdentifier(debug), path, servicePath, debug);
    }

    /**
     * The three index-based builders differ only in the base they pass to buildToken:
     * getSuffixedId here, getDefaultIdentifier and resolveIdentifier in the next two.
     */
    public static String buildSignedToken(int index, String path, boolean debug) {
        return buildToken(index, path, getSuffixedId(debug), debug);
    }

    public static String buildSignedTokenDefault(int index, String path, boolean debug) {
        return buildToken(index, path, getDefaultIdentifier(debug), debug);
    }

    /**
     * Has the same shape as buildToken, with the current debug state's identifier as base, but
     * drops the 0/1 debug flag and the literal 0 segment; index goes straight to the timestamp
     * after two decoded pieces.
     */
    public static String buildTokenForCurrent(int index, String path) {
        return resolveIdentifier(DebugConfig.isDebugEnabled()) + path + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    public static String buildIndexedToken(int index, String path, boolean debug) {
        return buildToken(index, path, resolveIdentifier(debug), debug);
    }

    /**
     * debug becomes 0 when true and 1 when false, followed by a literal 0 and
     * System.currentTimeMillis(), each after a decoded separator. For example, debug=false at
     * millis 12345 gives baseUrl+servicePath+path, then 1, 0 and 12345 with separators between
     * them.
     */
    public static String buildTokenRaw(String baseUrl, String path, String servicePath, boolean debug) {
        return baseUrl + servicePath + path + StringDecoder.decode(new byte[]{}, new byte[]{}) + (debug ? 0 : 1) + StringDecoder.decode(new byte[]{}, new byte[]{}) + "0" + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    /**
     * Layout is baseUrl, path, two decoded pieces, index, then the same flag, literal 0 and
     * timestamp tail as buildTokenRaw. For example, index 3 with debug true yields
     * ...3...0...0...<millis>.
     */
    public static String buildToken(int index, String path, String baseUrl, boolean debug) {
        return baseUrl + path + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + (debug ? 0 : 1) + StringDecoder.decode(new byte[]{}, new byte[]{}) + "0" + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    /**
     * A null url and a url that already contains the decoded marker are returned unchanged; any
     * other url gets a decoded separator and the current millisecond time appended.
     */
    public static String appendTimestampIfAbsent(String url) {
        return (url == null || url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) ? url : url + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    /**
     * Passes null as the default, so the result can be null rather than empty.
     */
    public static String getStoredId() {
        return MediaStoreKvStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }

    /**
     * Passing withPlainDeviceId has an effect only together with withDeviceId. With a null
     * context, no field is written and an empty object is returned.
     */
    public static JSONObject buildDeviceInfo(Context context, boolean withPlainDeviceId, boolean withDeviceId) {
        if (cacheEnabled) {
            return buildCachedDeviceInfo(context, withPlainDeviceId, withDeviceId);
        }
        String str;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        JSONObject deviceInfo = new JSONObject();
        if (context != null) {
            try {
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getEnvironmentCode());
                if (withPlainDeviceId) {
                    if (withDeviceId) {
                        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier(context));
                    }
                }
                if (withDeviceId) {
                    // The try also covers the ComponentManager lookup, so a failure there falls
                    // back the same way as a failure in encryptId.
                    try {
                        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getSyhService().encryptId(getDeviceIdentifier(context)));
                    } catch (Exception e) {
                        // fall back to the plain identifier when encryption fails
                        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier(context));
                    }
                }
                // The remaining fields come from Build, the version helpers, the channel and the
                // Syh service, and are written on every call.
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils3.getVersionCode(context, context.getPackageName()));
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils3.getVersionName(context, context.getPackageName()));
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelUtil.getChannel(context));
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
                ComponentManager.Companion companion = ComponentManager.Companion;
                deviceInfo.put(str, companion.getInstance().getSyhService().getDeviceId());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                // Four fields are always written as the fixed value -1.
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
                // productId is kept in a local so that the signature below hashes exactly the
                // value stored in the object.
                String productId = ConfigConstants2.PRODUCT_ID;
                deviceInfo.put(str, productId);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getTimeZoneName());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getTimeZoneId());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getScreenSize(context));
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getMdidValue());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getNetworkType(context));
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getCachedId(context));
                // When mdidInfo reports an OAID, the value actually stored comes from getOaid2.
                // That can be a debug override, or an empty string when the AppSettings switch is
                // off, so the null check only decides whether the key is written.
                MdidInfoBean mdidInfo = companion.getInstance().getSyhService().getMdidInfo();
                if (mdidInfo != null) {
                    if (mdidInfo.getOaid() != null) {
                        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaid2(context));
                    }
                    if (mdidInfo.getCdid() != null) {
                        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfo.getCdid());
                    }
                }
                // Resources come from AppHelper.getApplication(), not from the passed context.
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ResourceInfoProvider.getInstance().getDensityInfo(AppHelper.getApplication().getResources()));
                // The time is read once and used both for the stored field and inside the hash, so
                // the two always match.
                long currentTimeMillis = System.currentTimeMillis();
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTimeMillis);
                // signature input: product id, optional device identifier and timestamp
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stringBuilder.append(productId);
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (withDeviceId) {
                    stringBuilder.append(getDeviceIdentifier(context));
                }
                // Hashed string: decoded prefix, productId, a decoded piece, the identifier when
                // withDeviceId is set, a decoded piece, the millisecond time and two decoded
                // suffixes. The result of Md5Utils.md5Hex is lowercased.
                String md5Hex = Md5Utils.md5Hex(stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString()).toLowerCase();
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), md5Hex);
            } catch (JSONException e) {
                // A JSONException stops filling at that field; the keys put so far stay, and the
                // partial object is returned.
                e.printStackTrace();
            }
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        str = StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - elapsedRealtime);
        return deviceInfo;
    }

    /**
     * Variant of {@link #buildDeviceInfo} that keeps the static fields in a shared object,
     * refreshes only the changing ones and returns a copy.
     */
    public static synchronized JSONObject buildCachedDeviceInfo(Context context, boolean withPlainDeviceId, boolean withDeviceId) {
        String str;
        // On the first call, with a non-null context, the fields that do not change during the
        // process are written once. getEnvironmentCode depends on DebugConfig and AppSettings, so
        // later changes there are not reflected, because the object is never rebuilt.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (context != null) {
            try {
                if (cachedDeviceInfo == null) {
                    cachedDeviceInfo = new JSONObject();
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getEnvironmentCode());
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils3.getVersionCode(context, context.getPackageName()));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils3.getVersionName(context, context.getPackageName()));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelUtil.getChannel(context));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigConstants2.PRODUCT_ID);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getTimeZoneName());
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getTimeZoneId());
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getScreenSize(context));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                }
                // The removes placed before conditional puts clear values left by earlier calls,
                // so fields tied to withDeviceId do not linger when a later call passes false.
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (withPlainDeviceId) {
                    if (withDeviceId) {
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier(context));
                    }
                }
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (withDeviceId) {
                    str = getDeviceIdentifier(context);
                    // encryptId runs only while encryptedDeviceId is empty and the current
                    // identifier is non-empty. Afterwards the stored result is reused, even if
                    // getDeviceIdentifier starts returning something else, until clearCachedId. An
                    // exception from encryptId is not caught here: only JSONException is handled
                    // below, so any other exception leaves this method.
                    if (TextUtils.isEmpty(encryptedDeviceId) && !TextUtils.isEmpty(str)) {
                        encryptedDeviceId = ComponentManager.Companion.getInstance().getSyhService().encryptId(str);
                    }
                    // The try covers only the put, not the encryption above it.
                    try {
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptedDeviceId);
                    } catch (Exception e) {
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
                    }
                }
                // These two values are fetched only while their stored string is empty, so the
                // first non-empty result is kept for the life of the shared object.
                if (TextUtils.isEmpty(cachedDeviceInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getSyhService().getDeviceId());
                }
                if (TextUtils.isEmpty(cachedDeviceInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getMdidValue());
                }
                // Network type, cached id, density and the timestamp are replaced on every call.
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getNetworkType(context));
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getCachedId(context));
                // No remove comes before the OAID and CDID puts, so once written they stay, even
                // when a later getMdidInfo() returns null or null fields.
                MdidInfoBean mdidInfo = ComponentManager.Companion.getInstance().getSyhService().getMdidInfo();
                if (mdidInfo != null) {
                    if (mdidInfo.getOaid() != null) {
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaid2(context));
                    }
                    if (mdidInfo.getCdid() != null) {
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfo.getCdid());
                    }
                }
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ResourceInfoProvider.getInstance().getDensityInfo(AppHelper.getApplication().getResources()));
                long currentTimeMillis = System.currentTimeMillis();
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTimeMillis);
                StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigConstants2.PRODUCT_ID + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (withDeviceId) {
                    stringBuilder.append(getDeviceIdentifier(context));
                }
                // Uses the same signature scheme as buildDeviceInfo, but with one decoded piece
                // after the time instead of two.
                String md5Hex = Md5Utils.md5Hex(stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString()).toLowerCase();
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), md5Hex);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // With a null context on the first call, cachedDeviceInfo stays null and an empty object
        // is returned. Re-parsing the serialized text also gives new nested objects. If parsing
        // fails, the shared object itself is returned.
        long elapsedRealtime2 = SystemClock.elapsedRealtime();
        JSONObject copy;
        try {
            // hand out a copy so callers cannot modify the shared object
            copy = cachedDeviceInfo == null ? new JSONObject() : new JSONObject(cachedDeviceInfo.toString());
        } catch (JSONException e) {
            return cachedDeviceInfo;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        str = StringDecoder.decode(new byte[]{}, new byte[]{}) + (elapsedRealtime2 - elapsedRealtime);
        return copy;
    }

    public static String getDeviceId(Context context) {
        return getDeviceIdentifier(context);
    }

    /**
     * Returns an empty string when the AppSettings switch is off, before any debug override is
     * checked. In debug mode a non-empty stored override wins; otherwise the value comes from
     * DeviceInfoUtils.getComponentName. The builders call this up to three times per build, and
     * each call repeats these lookups.
     */
    public static String getDeviceIdentifier(Context context) {
        if (!AppSettings.getInstance().isSwitchOn()) {
            return "";
        }
        if (DebugConfig.isDebugEnabled()) {
            String string = MediaStoreKvStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (!TextUtils.isEmpty(string)) {
                return string;
            }
        }
        return DeviceInfoUtils.getComponentName(context);
    }

    /** Whether the app talks to the production environment. */
    public static boolean isPrimaryEnvironment() {
        return !DebugConfig.isDebugEnabled();
    }

    public static boolean isDebug() {
        return DebugConfig.isDebug();
    }

    /**
     * With debug off, this is the fixed DEFAULT_ENVIRONMENT; with debug on, it is the configurable
     * int from AppSettings.
     */
    public static int getEnvironmentCode() {
        return !DebugConfig.isDebugEnabled() ? ConfigConstants2.DEFAULT_ENVIRONMENT : AppSettings.getInstance().getConfigInt();
    }

    /**
     * Sets the field to empty rather than null; TextUtils.isEmpty treats both the same, so the
     * next cached build that has an identifier calls encryptId again.
     */
    public static void clearCachedId() {
        encryptedDeviceId = "";
    }

    /**
     * Uses the same switch and debug-override gating as getDeviceIdentifier. The last line needs
     * getMdidInfo() to be non-null; the builders call this only after seeing a non-null result,
     * although it fetches the info again.
     */
    public static String getOaid2(Context context) {
        if (!AppSettings.getInstance().isSwitchOn()) {
            return "";
        }
        if (DebugConfig.isDebugEnabled()) {
            String string = MediaStoreKvStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (!TextUtils.isEmpty(string)) {
                return string;
            }
        }
        return ComponentManager.Companion.getInstance().getSyhService().getMdidInfo().getOaid();
    }

    public static String getMdidValue() {
        return ComponentManager.Companion.getInstance().getSyhService().getSimpleId();
    }

    /**
     * Always passes withDeviceId as true.
     */
    public static JSONObject getDeviceInfo(Context context, boolean withPlainDeviceId) {
        return buildDeviceInfo(context, withPlainDeviceId, true);
    }

    /**
     * withPlainDeviceId is false, so only the encrypted identifier field is written, not the plain
     * one.
     */
    public static JSONObject getDeviceInfoBasic(Context context) {
        return getDeviceInfo(context, false);
    }

    public static JSONObject getDeviceInfoWrapped(Context context) {
        return wrapDeviceInfo(context, true);
    }

    /**
     * If the decoded key is present, its value is encrypted with AESUtils and put under a decoded
     * key, and then the source key is removed. Any exception, including one from encryption, is
     * swallowed, and the object is returned in whatever state it reached.
     */
    public static JSONObject getEncryptedDeviceInfo(Context context) {
        JSONObject deviceInfoBasic = getDeviceInfoBasic(context);
        try {
            if (deviceInfoBasic.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                deviceInfoBasic.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AESUtils.encrypt(deviceInfoBasic.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")));
                deviceInfoBasic.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
        }
        return deviceInfoBasic;
    }

    /**
     * The whole device object, built with withPlainDeviceId false, is nested as one value. On
     * JSONException the wrapper is returned empty.
     */
    public static JSONObject wrapDeviceInfo(Context context, boolean withDeviceId) {
        JSONObject wrapped = new JSONObject();
        try {
            wrapped.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context, false, withDeviceId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapped;
    }

    /**
     * Puts a fixed 0, then the debug flag as 0 for true and 1 for false, then the payload. On any
     * exception the original payload is returned unwrapped, so callers can receive either shape.
     */
    public static JsonPayload wrapPayloadWithFlag(JsonPayload jsonPayload, boolean debug) {
        JsonPayload wrapped = new JsonPayload();
        try {
            wrapped.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            wrapped.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), debug ? 0 : 1);
            wrapped.putPayload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonPayload);
            return wrapped;
        } catch (Exception e) {
            e.printStackTrace();
            return jsonPayload;
        }
    }

    /**
     * JSONObject counterpart of wrapPayloadWithFlag, with the same three fields and the same
     * fallback to the unwrapped payload.
     */
    public static JSONObject wrapPayload(JSONObject payload, boolean debug) {
        JSONObject wrapped = new JSONObject();
        try {
            wrapped.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            wrapped.put(StringDecoder.decode(new byte[]{}, new byte[]{}), debug ? 0 : 1);
            wrapped.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
            return wrapped;
        } catch (Exception e) {
            e.printStackTrace();
            return payload;
        }
    }
}
