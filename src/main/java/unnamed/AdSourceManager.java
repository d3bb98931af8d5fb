/*
 * Keeps one shared registry of ad loader adapters keyed by ad key and drives their registration
 * and startup. Construction registers a fixed list of keys from the config. Each key whose values
 * are all non-empty gets a real loader, or a placeholder when none is found, and keys that pass
 * the version check join a set of loaded keys. Static maps filled by registerSourceInfo survive
 * across instances and steer registerConfiguredAdapters toward reflective creation when a class is
 * known. The initAdapter and initAll methods start loaders through loadAd while holding a lock on
 * the key. getInstance must succeed before requireInstance stops throwing.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdSourceManager {

    /**
     * Keys that initAll walks, in array order, to start their adapters without a callback.
     */
    private final String[] pendingKeys = {};

    /**
     * Filled only by registerSourceInfo, and only when an AdSourceInfo carries a class. Being
     * static, it is shared by every instance. registerConfiguredAdapters tests it to choose the
     * reflective path.
     */
    private static final Map<String, Class<? extends BaseAdLoader2>> adapterClasses = new HashMap<>();
    /**
     * Keyed by AdSourceInfo.key; a later registration for the same key replaces the earlier one.
     */
    private static final Map<String, AdSourceInfo> sourceInfos = new HashMap<>();
    /**
     * Stays null until getInstance first completes a construction; requireInstance throws while it
     * is null.
     */
    private static AdSourceManager instance;

    private AdConfig3 config;
    /**
     * Created or cleared by registerAdapters. Entries are stored under the key passed in, except
     * on the reflective paths, which store them under the adapter's own getAdKey().
     */
    private Map<String, BaseAdLoader2> adapters;
    /**
     * Entries are upper-cased on insert. It only grows, and getLoadedKeys exposes it as a
     * read-only view.
     */
    private Set<String> loadedKeys;
    /**
     * Set by initAll only after its whole walk finishes, so later initAll calls return at once.
     */
    private boolean initialized = false;

    /**
     * loadedKeys must exist before registerAdapters runs, because registerAdapter adds to it. The
     * adapters map itself is created inside registerAdapters.
     */
    private AdSourceManager(AdConfig3 config) {
        this.config = config;
        this.loadedKeys = new HashSet<>();
        registerAdapters();
    }

    /**
     * Returns false and stores nothing when any param is null or empty. Otherwise it stores an
     * adapter for the key and returns whether it is a real loader. The key joins loadedKeys only
     * when the loader is real and checkVersion passes. Calling it with no params counts as not
     * blank, so the adapter is still created.
     */
    private boolean registerAdapter(String adKey, String... params) {
        // Elapsed milliseconds since entry. This measure-and-compare block closes every method on
        // each return path and prints only when the difference exceeds the constant.
        long t0 = System.currentTimeMillis();
        if (anyBlank(params)) {
            long t1 = System.currentTimeMillis();
            long cost = t1 - t0;
            if (cost > 1716185299375L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // A placeholder is stored too, so getAdapter returns non-null for this key even when false
        // comes back.
        boolean hasAdapter = loadAdapter(adKey);
        if (hasAdapter) {
            // checkVersion either returns true or throws. In debug mode a failed check therefore
            // propagates out of the constructor instead of merely leaving the key out.
            if (checkVersion(adKey)) {
                loadedKeys.add(adKey.toUpperCase());
            }
        }

        long t1 = System.currentTimeMillis();
        long cost = t1 - t0;
        if (cost > 1716185299375L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasAdapter;
    }

    /**
     * Overwrites any adapter already stored under adKey. It reports false when createAdapter had
     * to fall back to a PoolAdapter.
     */
    private boolean loadAdapter(String adKey) {
        long t0 = System.currentTimeMillis();
        BaseAdLoader2 adapter = createAdapter(adKey);
        adapters.put(adKey, adapter);
        boolean valid = !(adapter instanceof PoolAdapter);

        long t1 = System.currentTimeMillis();
        long cost = t1 - t0;
        if (cost > 1716185299375L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    @Nullable
    public static AdSourceInfo getSourceInfo(String adKey) {
        long t0 = System.currentTimeMillis();
        AdSourceInfo result = sourceInfos.get(adKey);
        long t1 = System.currentTimeMillis();
        long cost = t1 - t0;
        if (cost > 1716185299375L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Double-checked creation: config is used only on the call that constructs, and later calls
     * ignore it. A constructor failure is rethrown unchanged, which leaves instance null so a
     * later call tries again.
     */
    public static AdSourceManager getInstance(AdConfig3 config) {
        long t0 = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (AdSourceManager.class) {
                    if (instance == null) {
                        instance = new AdSourceManager(config);
                    }
                }
            } catch (Throwable e) {
                long t1 = System.currentTimeMillis();
                long cost = t1 - t0;
                if (cost > 1716185299375L) {
                    System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        long t1 = System.currentTimeMillis();
        long cost = t1 - t0;
        if (cost > 1716185299375L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Returns the existing instance or throws a RuntimeException. It never constructs one.
     */
    public static AdSourceManager requireInstance() {
        long t0 = System.currentTimeMillis();
        if (instance == null) {
            RuntimeException ex = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t1 = System.currentTimeMillis();
            long cost = t1 - t0;
            if (cost > 1716185299375L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw ex;
        }
        long t1 = System.currentTimeMillis();
        long cost = t1 - t0;
        if (cost > 1716185299375L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * adKey must already be in adapterClasses, or an IllegalArgumentException is thrown. A blank
     * param only logs a warning and registers nothing. Otherwise the class is instantiated
     * reflectively. On success the adapter is stored under its own getAdKey(), while adKey is
     * upper-cased into loadedKeys.
     */
    private void loadAdapterClass(String adKey, String... params) {
        long t0 = System.currentTimeMillis();
        Class<? extends BaseAdLoader2> clazz = adapterClasses.get(adKey);
        if (clazz == null) {
            IllegalArgumentException ex = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t1 = System.currentTimeMillis();
            long cost = t1 - t0;
            if (cost > 1716185299375L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw ex;
        }

        if (anyBlank(params)) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clazz.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            BaseAdLoader2 adapter = null;
            try {
                // Needs an accessible no-argument constructor. Any failure is logged and
                // swallowed, leaving adapter null so nothing is stored.
                adapter = clazz.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.warn(null, clazz.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (adapter != null) {
                adapters.put(adapter.getAdKey(), adapter);
                loadedKeys.add(adKey.toUpperCase());
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adapter.getClass().getSimpleName());
            }
        }

        long t1 = System.currentTimeMillis();
        long cost = t1 - t0;
        if (cost > 1716185299375L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ignores a null info or one with an empty key. When adapterClass is null, the source info is
     * still replaced but any class mapped earlier for that key stays. For example, registering key
     * K with class A and then K with no class keeps A.
     */
    public static void registerSourceInfo(AdSourceInfo info) {
        long t0 = System.currentTimeMillis();
        if (info == null || TextUtils.isEmpty(info.key)) {
            long t1 = System.currentTimeMillis();
            long cost = t1 - t0;
            if (cost > 1716185299375L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        sourceInfos.put(info.key, info);
        if (info.adapterClass != null) {
            adapterClasses.put(info.key, info.adapterClass);
        }
        long t1 = System.currentTimeMillis();
        long cost = t1 - t0;
        if (cost > 1716185299375L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Outside debug mode it returns true without any lookup. In debug mode it compares the loaded
     * target code with the expected one and throws when the loaded one is lower. For example,
     * loaded 3 against expected 5 throws, and a null loaded info passes.
     */
    private boolean checkVersion(String adKey) {
        long t0 = System.currentTimeMillis();
        if (!SdkFacade.isDebugMode()) {
            long t1 = System.currentTimeMillis();
            long cost = t1 - t0;
            if (cost > 1716185299375L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        AdVersionRegistry.VersionInfo actual = AdVersionRegistry.loadVersionInfo(adKey);
        AdVersionRegistry.VersionInfo expected = AdVersionRegistry.getVersionInfo(adKey);
        if (actual != null && actual.getTargetCode() < expected.getTargetCode()) {
            RuntimeException ex = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + expected.getTargetName());
            long t1 = System.currentTimeMillis();
            long cost = t1 - t0;
            if (cost > 1716185299375L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw ex;
        }

        long t1 = System.currentTimeMillis();
        long cost = t1 - t0;
        if (cost > 1716185299375L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Null-safe: a missing callback is skipped. Otherwise onResult runs on the calling thread
     * before this returns.
     */
    private void notifyCallback(BaseAdLoader2.LoadCallback callback, boolean success, String msg) {
        long t0 = System.currentTimeMillis();
        if (callback == null) {
            long t1 = System.currentTimeMillis();
            long cost = t1 - t0;
            if (cost > 1716185299375L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            callback.onResult(success, msg);
            long t1 = System.currentTimeMillis();
            long cost = t1 - t0;
            if (cost > 1716185299375L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns true at the first null or empty value; for example ("a", "", null) stops at the
     * second. A null or zero-length array returns false, so calls without params pass the check.
     */
    private boolean anyBlank(String... values) {
        long t0 = System.currentTimeMillis();
        if (values == null || values.length == 0) {
            long t1 = System.currentTimeMillis();
            long cost = t1 - t0;
            if (cost > 1716185299375L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        for (String v : values) {
            if (TextUtils.isEmpty(v)) {
                long t1 = System.currentTimeMillis();
                long cost = t1 - t0;
                if (cost > 1716185299375L) {
                    System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long t1 = System.currentTimeMillis();
        long cost = t1 - t0;
        if (cost > 1716185299375L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Static bridge that the anonymous callback in initAdapter uses to reach the instance's
     * notifyCallback.
     */
    public static void dispatchCallback(AdSourceManager manager, BaseAdLoader2.LoadCallback callback, boolean success, String msg) {
        long t0 = System.currentTimeMillis();
        manager.notifyCallback(callback, success, msg);
        long t1 = System.currentTimeMillis();
        long cost = t1 - t0;
        if (cost > 1716185299375L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resets the adapter map, then registers sixteen keys, each with its own config values. A
     * blank value skips only its own key, and the remaining registrations still run. Startup
     * through initAll follows only when isAllowed agrees.
     */
    private void registerAdapters() {
        long t0 = System.currentTimeMillis();
        if (adapters == null) {
            adapters = new HashMap<>();
        } else {
            adapters.clear();
        }

        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getGdtAppId());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSdkVersion());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAdSourceName());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSplashTitle(), config.getSplashSkipText());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getKsPosId());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getBannerId(), config.getPlacementId());
        // String.valueOf of a boolean is never empty, so anyBlank never skips this key.
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(config.isAutoLoad()));
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getGdtPosId());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getFallbackText());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getNativeId(), config.getTtPosId());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSourceDesc());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSourceId());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getRewardId());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAdSourceId());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSourceTitle(), config.getSourceExtra());

        if (isAllowed()) {
            initAll();
        }

        long t1 = System.currentTimeMillis();
        long cost = t1 - t0;
        if (cost > 1716185299375L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Denies startup when SdkFacade has no config yet or when SettingsManager.checkVip() is true.
     * In all other cases it allows it.
     */
    private boolean isAllowed() {
        long t0 = System.currentTimeMillis();
        if (SdkFacade.getConfig() == null) {
            long t1 = System.currentTimeMillis();
            long cost = t1 - t0;
            if (cost > 1716185299375L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        SettingsManager manager = SettingsManager.getInstance();
        if (manager.checkVip()) {
            long t1 = System.currentTimeMillis();
            long cost = t1 - t0;
            if (cost > 1716185299375L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long t1 = System.currentTimeMillis();
        long cost = t1 - t0;
        if (cost > 1716185299375L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Same reflective creation as the tail of loadAdapterClass, without the param check or
     * logging. A failed instantiation is only printed and stores nothing.
     */
    private void loadAdapterFromClass(String adKey, Class<? extends BaseAdLoader2> clazz) {
        long t0 = System.currentTimeMillis();
        BaseAdLoader2 adapter = null;
        try {
            adapter = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (adapter != null) {
            adapters.put(adapter.getAdKey(), adapter);
            loadedKeys.add(adKey.toUpperCase());
        }

        long t1 = System.currentTimeMillis();
        long cost = t1 - t0;
        if (cost > 1716185299375L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Set<String> getLoadedKeys() {
        long t0 = System.currentTimeMillis();
        // Collections.unmodifiableSet returns a live view, so keys added later appear in a
        // previously returned set.
        Set<String> result = Collections.unmodifiableSet(loadedKeys);
        long t1 = System.currentTimeMillis();
        long cost = t1 - t0;
        if (cost > 1716185299375L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Never returns null. When AdLoaderManager.findConfig has no loader, it logs an error and
     * returns a PoolAdapter, which loadAdapter then reports as not valid.
     */
    public BaseAdLoader2 createAdapter(String adKey) {
        long t0 = System.currentTimeMillis();
        BaseAdLoader2 adapter = AdLoaderManager.findConfig(adKey);
        if (adapter != null) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey);
        } else {
            AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Placeholder loader for a source whose SDK is missing
            adapter = new PoolAdapter(adKey);
        }
        long t1 = System.currentTimeMillis();
        long cost = t1 - t0;
        if (cost > 1716185299375L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adapter;
    }

    /**
     * Runs its walk at most once per instance. If loadAd throws, the throwable is rethrown before
     * the flag is set, so a later call walks again. Keys without an adapter, or whose adapter is
     * already initialized, are skipped.
     */
    public void initAll() {
        long t0 = System.currentTimeMillis();
        if (initialized) {
            long t1 = System.currentTimeMillis();
            long cost = t1 - t0;
            if (cost > 1716185299375L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (String adKey : pendingKeys) {
            BaseAdLoader2 adapter = getAdapter(adKey);
            if (adapter != null && !adapter.isInitialized()) {
                try {
                    // The lock is the key string. The re-check inside also skips an adapter whose
                    // start is already in progress, so it is not started twice.
                    synchronized (adKey) {
                        if (!adapter.isInitialized() && !adapter.isInitializing()) {
                            adapter.loadAd(SdkFacade.getContext(), SdkFacade.getConfig(), null);
                        }
                    }
                } catch (Throwable e) {
                    long t1 = System.currentTimeMillis();
                    long cost = t1 - t0;
                    if (cost > 1716185299375L) {
                        System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        initialized = true;
        long t1 = System.currentTimeMillis();
        long cost = t1 - t0;
        if (cost > 1716185299375L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always answers through the callback, unless loadAd throws. An unknown key reports failure.
     * An initialized adapter reports success with an empty message. Otherwise loadAd runs with a
     * wrapper that forwards its result.
     */
    public void initAdapter(String adKey, BaseAdLoader2.LoadCallback callback) {
        long t0 = System.currentTimeMillis();
        BaseAdLoader2 adapter = getAdapter(adKey);
        if (adapter == null) {
            notifyCallback(callback, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (!adapter.isInitialized()) {
            try {
                synchronized (adKey) {
                    if (!adapter.isInitialized()) {
                        // The wrapper forwards through dispatchCallback, so a null callback is
                        // tolerated there as well.
                        adapter.loadAd(SdkFacade.getContext(), SdkFacade.getConfig(), new BaseAdLoader2.LoadCallback() {
                            @Override
                            public void onResult(boolean success, String msg) {
                                long start = System.currentTimeMillis();
                                AdSourceManager.dispatchCallback(AdSourceManager.this, callback, success, msg);
                                long end = System.currentTimeMillis();
                                long cost = end - start;
                                if (cost > 1716185299374L) {
                                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                    } else {
                        // Another thread finished initialization between the outer check and
                        // taking the lock, so success is reported directly.
                        notifyCallback(callback, true, "");
                    }
                }
            } catch (Throwable e) {
                long t1 = System.currentTimeMillis();
                long cost = t1 - t0;
                if (cost > 1716185299375L) {
                    System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        } else {
            notifyCallback(callback, true, "");
        }
        long t1 = System.currentTimeMillis();
        long cost = t1 - t0;
        if (cost > 1716185299375L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public BaseAdLoader2 getAdapter(String adKey) {
        long t0 = System.currentTimeMillis();
        // Plain map lookup on the exact key; a key registered under other casing or never
        // registered yields null.
        BaseAdLoader2 adapter = adapters.get(adKey);
        long t1 = System.currentTimeMillis();
        long cost = t1 - t0;
        if (cost > 1716185299375L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adapter;
    }

    /**
     * Walks the cached source configs and registers each key not yet in loadedKeys. Its params are
     * the non-empty fields among appId, appKey and appSecret, in that order. Because empty fields
     * are dropped, anyBlank never sees a blank here. A config with all three empty yields zero
     * params, which still passes.
     */
    public void registerConfiguredAdapters() {
        long t0 = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> map = AdSourceConfigCache.getInstance().getConfigs();
        for (String adKey : map.keySet()) {
            AdSourceIDConfig sourceConfig = map.get(adKey);
            // loadedKeys holds upper-cased keys, and this compares the map key exactly as given.
            if (!loadedKeys.contains(adKey) && sourceConfig != null) {
                List<String> list = new ArrayList<>();
                // For example, appId "x", appKey "" and appSecret "y" produce params ["x", "y"].
                if (!TextUtils.isEmpty(sourceConfig.appId)) {
                    list.add(sourceConfig.appId);
                }
                if (!TextUtils.isEmpty(sourceConfig.appKey)) {
                    list.add(sourceConfig.appKey);
                }
                if (!TextUtils.isEmpty(sourceConfig.appSecret)) {
                    list.add(sourceConfig.appSecret);
                }
                String[] params = list.toArray(new String[0]);
                if (SdkFacade.isDebugMode()) {
                    AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + " " + sourceConfig.toString());
                    AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + " " + params.length);
                }
                // The test uses the map key, but both branches register under
                // sourceConfig.platform.
                if (adapterClasses.containsKey(adKey)) {
                    AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // loadAdapterClass throws when platform has no entry in adapterClasses.
                    loadAdapterClass(sourceConfig.platform, params);
                    continue;
                }
                AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Goes through the same lookup and placeholder path as the fixed registrations,
                // including the version check.
                registerAdapter(sourceConfig.platform, params);
                continue;
            }
            AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long t1 = System.currentTimeMillis();
        long cost = t1 - t0;
        if (cost > 1716185299375L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<BaseAdLoader2> getAdapters() {
        long t0 = System.currentTimeMillis();
        // A snapshot copy: later registrations do not change the returned list. HashMap iteration
        // gives no fixed order.
        List<BaseAdLoader2> result = new ArrayList<>(adapters.values());
        long t1 = System.currentTimeMillis();
        long cost = t1 - t0;
        if (cost > 1716185299375L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Applies the flag to every stored adapter, placeholders included. With no map, it only logs a
     * warning.
     */
    public void setAllEnabled(boolean enabled) {
        long t0 = System.currentTimeMillis();
        if (adapters == null) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t1 = System.currentTimeMillis();
            long cost = t1 - t0;
            if (cost > 1716185299375L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (BaseAdLoader2 adapter : adapters.values()) {
            adapter.setEnabled(enabled);
        }
        long t1 = System.currentTimeMillis();
        long cost = t1 - t0;
        if (cost > 1716185299375L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callback-free variant: it silently does nothing for an unknown key or an initialized
     * adapter. Its re-check under the key lock tests only isInitialized, not isInitializing.
     */
    public void initAdapter(String adKey) {
        long t0 = System.currentTimeMillis();
        BaseAdLoader2 adapter = getAdapter(adKey);
        if (adapter != null && !adapter.isInitialized()) {
            try {
                synchronized (adKey) {
                    if (!adapter.isInitialized()) {
                        adapter.loadAd(SdkFacade.getContext(), SdkFacade.getConfig(), null);
                    }
                }
            } catch (Throwable e) {
                long t1 = System.currentTimeMillis();
                long cost = t1 - t0;
                if (cost > 1716185299375L) {
                    System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        long t1 = System.currentTimeMillis();
        long cost = t1 - t0;
        if (cost > 1716185299375L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
