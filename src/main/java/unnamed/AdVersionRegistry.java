/*
 * Maps registered version keys to AdVersion values and builds VersionInfo records from them in two
 * ways. loadVersionInfo builds a record from AdSourceManager's source info and caches it in
 * VERSION_INFOS, and preloadAll runs it for every registered key. getVersionInfo instead copies
 * the AdVersion's own code and name into a fresh record that is not cached. Both accept only keys
 * present in VERSIONS. Each method times its body and prints the elapsed milliseconds only when
 * they pass a fixed limit.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps ad SDK version names to their corresponding ad version objects.
 * Supports lookup via string keys.
 */
public class AdVersionRegistry {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Filled by the static block below; HashMap.put replaces the value when two keys compare
     * equal, so a later entry wins.
     */
    public static final Map<String, AdVersion> VERSIONS = new HashMap<>();
    /**
     * Within this class, only loadVersionInfo writes this cache, and only for keys whose source
     * info was found; getVersionInfo never reads it.
     */
    public static final Map<String, VersionInfo> VERSION_INFOS = new HashMap<>();

    static {
        // Runs once at class initialization, before any static method here can read VERSIONS.
        VERSIONS.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.CSJ);
        VERSIONS.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.GDT);
        VERSIONS.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.KuaiShou);
        VERSIONS.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.MOBVISTA);
        VERSIONS.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.BAIDU);
        VERSIONS.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.Sigmob);
        VERSIONS.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.Vloveplay);
        VERSIONS.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.MUSTANG);
        VERSIONS.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.CSJMediation);
        VERSIONS.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.TopOn);
        VERSIONS.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.Bingomobi);
        VERSIONS.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.OPPO);
        VERSIONS.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.VIVO);
        VERSIONS.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.TANX);
        VERSIONS.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.ZJ);
    }

    /**
     * Eagerly resolve all registered versions into cached {@link VersionInfo} entries.
     */
    public static void preloadAll() {
        long start = System.currentTimeMillis();
        // Each registered key is visited once and the results are discarded; the calls only fill
        // VERSION_INFOS, and keys whose source info is null stay uncached.
        for (String key : VERSIONS.keySet()) {
            loadVersionInfo(key);
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185299297L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Resolve (and cache) the {@link VersionInfo} for the given version key.
     *
     * @param key the version identifier registered in {@link #VERSIONS}
     * @return the resolved version info, or null if unknown
     */
    public static VersionInfo loadVersionInfo(String key) {
        long start = System.currentTimeMillis();
        // An unregistered key returns null before the cache or AdSourceManager is touched, so this
        // method caches only registered keys.
        if (VERSIONS.get(key) == null) {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1716185299297L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Map<String, VersionInfo> infos = VERSION_INFOS;
        // A cache hit returns the stored instance, so changes a caller makes to its fields are
        // seen by later callers that get the same record.
        if (infos.containsKey(key)) {
            VersionInfo info = infos.get(key);
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1716185299297L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return info;
        }
        AdSourceInfo sourceInfo = AdSourceManager.getSourceInfo(key);
        // A null source is not cached, so the next call for this key asks AdSourceManager again.
        if (sourceInfo == null) {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1716185299297L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The record copies its code and name from the source info, not from the AdVersion mapped
        // in VERSIONS; getVersionInfo uses the latter, so the two methods can return different
        // values for one key.
        VersionInfo info = new VersionInfo();
        info.targetCode = sourceInfo.targetCode;
        info.targetName = sourceInfo.targetName;
        infos.put(key, info);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185299297L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Get the version info for a key from the registry.
     *
     * @param key the version identifier
     * @return the version info (empty instance if key is unknown)
     */
    @NonNull
    public static VersionInfo getVersionInfo(String key) {
        long start = System.currentTimeMillis();
        // The record is created before the lookup, so an unknown key still yields a non-null
        // result, with targetCode 0 and targetName null from field defaults.
        VersionInfo info = new VersionInfo();
        AdVersion version = VERSIONS.get(key);
        if (version == null) {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1716185299297L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return info;
        }
        // A new record is built on each call, so callers may change it without affecting anyone
        // else.
        info.targetCode = version.getTargetCode();
        info.targetName = version.getTargetName();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185299297L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Plain mutable holder of a code and a name; the fields are public, so the getters add nothing
     * beyond the timing check.
     */
    public static final class VersionInfo {

        /**
         * Target SDK integer code.
         */
        public int targetCode;

        /**
         * Target SDK display name.
         */
        public String targetName;

        /**
         * Get target name
         *
         * @return target name
         */
        public String getTargetName() {
            // Returns the field as last assigned; it is null when the record came from an unknown
            // key in getVersionInfo.
            long start = System.currentTimeMillis();
            String name = targetName;
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1716185299297L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return name;
        }

        /**
         * Get target code
         *
         * @return target code
         */
        public int getTargetCode() {
            long start = System.currentTimeMillis();
            int code = targetCode;
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1716185299297L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return code;
        }
    }
}
