/*
 * Drives one ad position through request, load and show. The caller picks a mode by setting bits
 * in the flags word through an entry point, and requestAd acts on those bits: it reuses a loader
 * from the preload, strategy or source caches, replays a stored config, or fetches a fresh
 * position config whose result reaches an AdPositionCallback. That callback either serves a cached
 * loader or calls requestAd(String, PositionConfigBean), which builds a new AdChannel chain with
 * AdLoadHelper.loadAds and stores it in callback. Load results pass through the
 * CompositeAdListener made in initLoader, whose success and failure paths call reset to clear the
 * in-flight guard and cancel the delayed session reset. Shows go through loadAndShow or
 * loadAdWithConfig, the synchronized loadAd(String) sends one show report per key from the per-key
 * RecordHolder map, and shutdown sets isRequesting so that isLoadBlocked turns away later
 * requests, shows and config callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import android.app.Activity;
import android.text.TextUtils;
import com.blankj.utilcode.util.ToastUtils;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.Collections;
import android.os.Looper;


/**
 * 广告加载控制器类
 */
public class AdLoadController extends AdChainNode {

    /**
     * 1000 * 5 evaluates to 5000 ms; the field is public and not final, so any caller can reassign
     * it while the app runs.
     */
    public static long DEFAULT_TIMEOUT_MS = 1000 * 5;

    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Bound to the main looper in the constructor. AdPositionCallback posts the delayed
     * resetSession task on it, and reset removes every pending message on it, which is how a
     * finished load cancels that timer.
     */
    private final Handler handler;
    private String placeId;
    /**
     * Resolved once in the constructor, either through the FeatureSwitch alias mapping or taken
     * directly from the placement's display name; it keys the position config lookups, the
     * blocked-position check, the preload checks and every report sent from this class.
     */
    private final String positionId;
    /**
     * Created in the constructor for positionId. requestAd resets it before each cycle, and load
     * results, strategies, show timing and chain commits all flow into it.
     */
    private final AdLoaderManager2 adManager;

    /**
     * Extra listeners given to addAdSource. initLoader hands this same list object to each
     * CompositeAdListener it builds, so a source added before or after setListener is in the list
     * the current composite holds.
     */
    private List<AdListener3> adSources = new CopyOnWriteArrayList<>();
    /**
     * shutdown sets it to true and isLoadBlocked reports it; requestAd, showAd, loadAndShow,
     * loadAd(Activity, int) and both AdPositionCallback handlers stop early while it is true.
     */
    private final AtomicBoolean isRequesting = new AtomicBoolean();
    /**
     * In-flight guard for the bit-1 load. requestAd flips it from false to true with compareAndSet
     * and drops the request if it was already true; reset and flagCancelAndRemove clear it, and
     * loadOrNotify reports error 500 through dispatchTask when it is still true after doLoad.
     */
    private final AtomicBoolean loading;
    private final Map<String, RecordHolder> recordMap = new ConcurrentHashMap<>();
    /**
     * Keys that applySlotConfig received with a non-null slot bean; hasSlot and removeSlot read
     * and drop them. The set is backed by a ConcurrentHashMap.
     */
    private final java.util.Set<String> slotKeys = java.util.Collections.newSetFromMap(new ConcurrentHashMap<>());

    /**
     * Head of the current AdChannel chain, set by requestAd(String, PositionConfigBean),
     * initializeLoadTask or initializeCallback. It is null until a chain is built, and the chain
     * queries treat null as no chain at all.
     */
    private AdChannel callback;
    /**
     * shutdown sets it to null, so recreate falls back to the application context for a controller
     * that was shut down.
     */
    private Context context;
    /**
     * The placement given to the constructor; every chain request receives it as its listener, and
     * recreate reuses it for the new controller.
     */
    private Placement adParams;
    /**
     * Request state. loadAdWithConfig replaces it only with a non-null value, shutdown clears it,
     * and its readiness enables the ScoreRecord built at the end of requestAd.
     */
    private AdRequestState adSession;
    /**
     * Set when a show starts in loadAndShow and cleared at the start of each requestAd; while it
     * is set, getCurrentLoader falls back to pickLoader when the chain has no live loader.
     */
    private boolean adShowing = false;



    // 当前的加载器
    private AdLoader currentLoader;
    private AdLoader pendingLoader = null;

    /**
     * The composite listener built in initLoader; every success and failure of this controller's
     * loads and shows reaches the caller and the added sources through it.
     */
    private CompositeAdListener adListener3;
    /**
     * Installed by loadAd(Activity, int) when no position config is cached. AdPositionCallback
     * forwards each config or error to it before its own work, which turns a late config into a
     * show.
     */
    private AdListener4 adListener;
    private long lastLoadTime;
    /**
     * Holds the bean's ad position type, not a counter. getCountText, getStatusCode and
     * getRequestCountText all return it as text, and those texts key the preload store, strategy
     * pool and loader set lookups.
     */
    private int loadCount;
    /**
     * Built in the constructor from a decoded prefix plus positionId; setScene replaces it.
     */
    private String logTag;

    /**
     * Set by initializeLoadTask, on this controller and on the loader's own controller; isEnabled
     * returns it.
     */
    private boolean bidPending;
    /**
     * reset sets it to true when a load finishes, and onPositionConfig sets it to false once a new
     * chain is up. loadAndShow shows the chain loader directly only while it is true, and
     * flagCancelAndRemove calls failWaiters only while it is false.
     */
    private boolean cacheHit;
    /**
     * Set by onAdClosed. requestAd(String, PositionConfigBean) reads it before destroying the old
     * chain to decide on the debug warning, then clears it for the new chain.
     */
    private boolean closed;
    private long bidTimestamp;
    private long requestStartTime;
    private long loadStartTime;


    /**
     * Created lazily by getAdProvider and then reused for the controller's whole life.
     */
    private AdCacheStore2 cachedProvider;
    private PositionHelper positionHelper;
    private String adPositionTypeName;
    private String adPosName2;
    private String sourceTag;
    /**
     * Key under which loaded and shown loaders are filed in the global caches. requestAd and
     * AdPositionCallback assign it, and getAdProvider, showAd(String) and the composite's
     * onAdLoaded read it.
     */
    public String adPosName;
    public volatile boolean finished;

    /**
     * Mode bits that select the request path. The request entry points (startLoading, setLoader,
     * setAdConfig, reloadAll, refreshLoaderB, the applyFlags methods, reset2, setAdListener,
     * setConfig) call clearFlags first, so an earlier mode never mixes with the new one. The
     * testing methods use raw values, so go by the values: 1 isActive, 2 isAdLoaded, 4
     * isCacheEnabled2 and hasFlag4, 8 hasFlag8, 16 isLoadable, 32 isCancelled, 64 isAutoRefresh,
     * 128 isCacheEnabled, 256 isShowPending, 512 isReady, 1024 hasFlag1024, 2048 isDebugMode.
     */
    private int flags = 0;

    private static final int FLAG_ACTIVE = 0x0001;
    private static final int FLAG_FAILED = 0x0002;
    private static final int FLAG_LOADING = 0x0004;
    private static final int FLAG_BIT_3 = 0x0008;
    private static final int FLAG_SKIP_CACHE = 0x0010;
    private static final int FLAG_BIDDING = 0x0020;
    private static final int FLAG_BIT_6 = 0x0040;

    private static final int FLAG_NO_FILL = 0x0080;

    private static final int FLAG_BIDDING_ACTIVE = 0x0100;
    private static final int FLAG_BID_EXPIRED = 0x0400;
    private static final int FLAG_CACHE_HIT = 0x0200;
    private static final int FLAG_BIT_11 = 0x0800;
    /**
     * setAdConfig stores this item in the same call that sets bit 4. The bit-4 branches of
     * loadAd(String) read its version, code, name, weight and label directly and depend on that
     * pairing.
     */
    private Item adConfig;

    /**
     * Created lazily by appendLog or getLog; it grows by one line for each appendLog call made
     * while LogSwitch is on.
     */
    private StringBuilder adLog;

    /**
     * Holder of a ready config item for bit 1024; setAdListener stores it and finishLoad replays
     * its item.
     */
    private BottomAdItemHolder adListener2;

    /**
     * Same as the four-argument constructor with no request state and no caller listener.
     */
    public AdLoadController(Context context, @NonNull Placement adParams) {
        this(context, adParams, null, null);
    }

    /**
     * Replays the config item held by adListener2 as if PositionConfigManager had just returned
     * it. The holder for a fresh unique key gets the current uptime as its start time. A
     * successful item then goes to AdPositionCallback.onPositionConfig and a failed one to its
     * logEvent with level -1. Without a holder item, the composite listener is failed instead.
     * postCacheCallback posts this to the main thread for bit 1024.
     */
    private void finishLoad() {
        long startTime = System.currentTimeMillis();
        AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (adListener2 != null && adListener2.getItem() != null) {
            String tag = ReportHelper.buildUniqueId();
            // getCachedLoader creates a holder the first time a key is seen. The length set here
            // is the start time that AdPositionCallback later subtracts from when it reports load
            // duration.
            RecordHolder val = getCachedLoader(tag);
            val.setLength(SystemClock.uptimeMillis());
            if (adListener2.getItem().isSuccess()) {
                new AdPositionCallback(this, tag).onPositionConfig(adListener2.getItem());
            } else {
                new AdPositionCallback(this, tag).logEvent(-1, adListener2.getItem().errorMsg);
            }
        } else if (adListener3 != null) {
            adListener3.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that lets AdPositionCallback, a static nested class, run the private
     * updateChainStatus.
     */
    public static void updateChainStatusTimed(AdLoadController controller, String adPosId) {
        long startTime = System.currentTimeMillis();
        controller.updateChainStatus(adPosId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks in three places for an already loaded loader and returns the one with the highest
     * eCPM, or null. The preload store is tried only when the session is not already shown and
     * AdPreloadManager allows the position; an empty store starts a preload for that key. The
     * strategy pool is always queried, and the source cache only when the bean enables caching.
     * With isFallback false the chosen loader is marked used; callers passing true leave it
     * unmarked.
     */
    private AdLoader createLoader(PositionConfigBean item, boolean isFallback) {
        long startTime = System.currentTimeMillis();
        // The locals below shadow fields. Here positionId is the loadCount text and placeId is the
        // positionId field, and each cache is keyed by a different one of the three keys.
        String cacheKey = getSlotId();
        String positionId = getCountText();
        String placeId = getPositionCode();
        // When the session is already shown, the preload store is not consulted at all and only
        // the other two sources can supply a loader.
        boolean isRequestShow = getSession() != null && getSession().isShown();
        AdLoader preloadLoader = null;
        if (!isRequestShow && AdPreloadManager.getManager().isAllowed(this.positionId, item)) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            preloadLoader = AdLoaderCache.obtainLoaderStore().takeLoader(positionId, false);
            if (preloadLoader == null) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An empty store triggers loadPosition for the same loadCount key, so a later
                // cycle may find a preloaded loader there.
                AdPreloadManager.getManager().loadPosition(positionId);
            } else {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadLoader.getAdInfo());
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadLoader.getEcpm());
            }
        } else if (isRequestShow) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader policyLoader = AdLoaderCache.obtainLoaderPolicy().getAdLoader(placeId, getSourceId(), getPlaceId(), false);
        // exists decides below whether a strategy-pool loader may stand on its own: it is checked
        // with the slot id and positionId, not the keys used to fetch the loader.
        boolean exists = AdLoaderCache.obtainLoaderPolicy().hasValidAd(cacheKey, placeId);
        if (policyLoader != null) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + policyLoader.getAdInfo());
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + policyLoader.getEcpm());
        } else {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader sourceLoader;
        if (item.isEnableCache()) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            sourceLoader = AdLoaderCache.obtainSource().getLoader(cacheKey);
            if (sourceLoader != null) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceLoader.getAdInfo());
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceLoader.getEcpm());
            } else {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            sourceLoader = null;
        }

        // 在预加载、策略缓存和广告源缓存之间选出一个加载器
        AdLoader pickedLoader = pickBetterLoader(sourceLoader, pickBetterLoader(preloadLoader, policyLoader));
        // pickBetterLoader keeps its first argument on a tie. Example: preload 5.0, strategy 8.0
        // and source 8.0 give strategy from the inner call, then source from the outer call
        // because 8.0 >= 8.0. The pick is dropped when neither the preload store nor the source
        // cache gave a loader and hasValidAd is false, so a strategy loader alone counts only with
        // a valid ad.
        if (preloadLoader == null && sourceLoader == null && !exists) {
            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            pickedLoader = null;
        }
        if (pickedLoader != null) {
            // A preloaded loader that lost to another records its own eCPM and the winning eCPM in
            // its platform info.
            if (preloadLoader != null && pickedLoader != preloadLoader) {
                preloadLoader.getPlatformInfo().setOwnEcpm(preloadLoader.getEcpm());
                // 最终选中加载器的价格
                double bidLowestPrice = pickedLoader.getEcpm();
                preloadLoader.getPlatformInfo().setWinEcpm(bidLowestPrice);
            }
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + pickedLoader.getAdInfo());
            if (!isFallback) {
                pickedLoader.markUsed();
            }

            if (pickedLoader.isPreloaded()) {
                adPosName = positionId;
            }

            if (pickedLoader.isFromPolicyCache()) {
                adPosName = placeId;
            }
            adPosName = cacheKey;

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299383L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return pickedLoader;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    private void shutdown() {
        long startTime = System.currentTimeMillis();
        AppLog.debugSplit(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));

        isRequesting.set(true);
        if (adListener3 != null) {
            // The caller's listener is detached from the composite before the loader is examined.
            adListener3.setPrimaryListener(null);
        }

        AdLoader loader = getCurrentLoader();
        if (loader != null) {

            // The current loader is destroyed and released only when AdPreloadManager2 says this
            // controller may request and the loader was created by the controller itself; in every
            // other case it is left untouched.
            if (!AdPreloadManager2.getInstance().canRequest(this)) {
                AppLog.debugSplit(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (loader.isSelfCreated()) {
                // 自己创建的加载器由自己释放
                AppLog.debugSplit(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader);
                resetLoader(loader);
            }
        }
        context = null;
        adSession = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static setters and getters like this one give AdPositionCallback, a static nested class,
     * access to private fields; each returns the value it wrote or read.
     */
    public static String setAdPositionTypeName(AdLoadController controller, String adPositionTypeName) {
        long startTime = System.currentTimeMillis();
        controller.adPositionTypeName = adPositionTypeName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionTypeName;
    }

    /**
     * Returns the placeId field as it stands.
     */
    public static String placeIdOf(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        String str = controller.placeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static int setLoadCount(AdLoadController controller, int loadCount) {
        long startTime = System.currentTimeMillis();
        controller.loadCount = loadCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadCount;
    }

    /**
     * Asks the manager to load for this controller. If the in-flight guard is still set when
     * doLoad returns, an ErrorInfo with code 500 goes to the manager through dispatchTask.
     */
    private void loadOrNotify(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        adManager.doLoad(this);
        if (loading.get()) {
            dispatchTask(new ErrorInfo(500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean setClosed(AdLoadController controller, boolean loaded) {
        long startTime = System.currentTimeMillis();
        controller.closed = loaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    public static String adPosName2Of(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        String name = controller.adPosName2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * Gives AdPositionCallback the main-looper handler on which it schedules and clears the
     * delayed session reset.
     */
    public static Handler handlerOf(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        Handler mainHandler = controller.handler;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mainHandler;
    }
    private static final int DEFAULT_RETRY_LIMIT = 8;
    private final Map<String, RecordHolder> loaderCache = new ConcurrentHashMap<>();
    private String adSource;
    private AdLoader fallbackLoader = null;

    /**
     * Restarts the fallback loader that loadAndShow chose. It needs both that loader and a chain:
     * the loader gets the chain as its load callback and starts on the key of its load target.
     * When either is missing, or the loader has no load target, the case is only logged.
     */
    private void loadAd(PositionConfigBean config) {
        long m = System.currentTimeMillis();
        if (fallbackLoader == null || callback == null) {
            AppLog.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader + StringDecoder.decode(new byte[]{}, new byte[]{}) + callback
            );
        } else {
            fallbackLoader.setLoadCallback(callback);

            if (fallbackLoader.getLoadTarget() != null) {
                fallbackLoader.startLoad(fallbackLoader.getLoadTarget().getKey());
            } else {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
        long l = System.currentTimeMillis() - m;
        if (l > 1716185299384L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whichever of two loaders has the higher eCPM. A null side yields the other, two
     * nulls give null, and a tie keeps chainLoader. Example: 3.0 against 3.0 returns chainLoader,
     * and 2.0 against 3.0 returns middleLoader.
     */
    private AdLoader pickBetterLoader(AdLoader chainLoader, AdLoader middleLoader) {
        long m = System.currentTimeMillis();
        if (middleLoader == null) {
            long l = System.currentTimeMillis() - m;
            if (l > 1716185299383L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return chainLoader;
        }
        if (chainLoader == null) {
            long l = System.currentTimeMillis() - m;
            if (l > 1716185299383L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return middleLoader;
        }

        if (chainLoader.getEcpm() >= middleLoader.getEcpm()) {
            long l = System.currentTimeMillis() - m;
            if (l > 1716185299383L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return chainLoader;
        } else {
            long l = System.currentTimeMillis() - m;
            if (l > 1716185299383L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return middleLoader;
        }
    }

    /**
     * Static bridge from AdPositionCallback to requestAd(String, PositionConfigBean), which builds
     * the chain for a fetched config.
     */
    public static void setPositionConfig(AdLoadController ctl, String positionKey, PositionConfigBean config) {
        long m = System.currentTimeMillis();
        ctl.requestAd(positionKey, config);
        long l = System.currentTimeMillis() - m;
        if (l > 1716185299385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs through onLoadComplete each time a load has finished, whether it succeeded or failed.
     * Removing every message on the handler cancels the delayed resetSession that onPositionConfig
     * scheduled, so the session is not failed after a result already came in. compareAndSet clears
     * the in-flight guard only if it was set. cacheHit becomes true, so loadAndShow can show the
     * loaded chain loader directly.
     */
    private void reset() {
        long m = System.currentTimeMillis();
        handler.removeCallbacksAndMessages(null);
        loading.compareAndSet(true, false);
        cacheHit = true;
        long l = System.currentTimeMillis() - m;
        if (l > 1716185299384L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows through the chain for loadAdWithConfig, which posts this to the main thread. It does
     * nothing when the controller is shut down or no chain exists; otherwise the manager records
     * the request start and the pair is reported before the chain shows.
     */
    private void showAd(Activity activity, int index) {
        long m = System.currentTimeMillis();
        boolean notBlocked = !isLoadBlocked();
        if (notBlocked && callback != null) {
            adManager.markRequestStart(this, positionId, callback.getPlacementId());
            EventReporter5.reportStringPair(positionId, callback.getPlacementId());
            callback.showAd(activity, index);
        }
        long l = System.currentTimeMillis() - m;
        if (l > 1716185299384L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the currentLoader field that setLoader stores, not the chain head that the instance
     * getCurrentLoader returns.
     */
    public static AdLoader getCurrentLoader(AdLoadController ctl) {
        long m = System.currentTimeMillis();
        AdLoader res = ctl.currentLoader;
        long l = System.currentTimeMillis() - m;
        if (l > 1716185299385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Chooses a loader to show when the chain has none. Candidates are the selector's first pick
     * and two provider lookups on adPosName and the current request key, with types 0 and 1. A
     * candidate wins only when it has the higher eCPM.
     */
    private AdLoader pickLoader() {
        long m = System.currentTimeMillis();

        AdLoader next = null;
        AdLoader cached = null;
        AdLoader creation = null;
        // Only the first element of the selector's result is used; a null or empty array leaves
        // the cached candidate null.
        AdLoader[] loaders = AdLoaderSelector.selectBestLoaders(positionId, this, null, true, false);
        if (loaders != null && loaders.length > 0) {
            cached = loaders[0];
        }

        if (cached != null) {
            AppLog.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getSourceName() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getPositionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getAdType() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getStrategyId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getEcpm() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getPriority() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource
            );
        }
        // The provider lookups run only when adPosName has been set by a request; otherwise only
        // the selector's pick can be returned.
        String adPosName = getAdPosName();
        if (adPosName != null) {
            AdLoader chainLoader = findLoader(adPosName, adSource, 0);
            if (chainLoader != null) {
                AppLog.info(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + chainLoader.getSourceName() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + chainLoader.getPositionId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + chainLoader.getAdType() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + chainLoader.getStrategyId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + chainLoader.getEcpm() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + chainLoader.getPriority() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + chainLoader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource
                );
            }
            creation = findLoader(adPosName, adSource, 1);
            if (creation != null) {
                AppLog.info(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + creation.getSourceName() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + creation.getPositionId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + creation.getAdType() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + creation.getStrategyId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + creation.getEcpm() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + creation.getPriority() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + creation.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource
                );
            }
            next = chainLoader;
        }
        // Example: a chain loader at 3.0 and a creation loader at 3.0 give creation. A selector
        // pick at 4.0 is then kept, since 4.0 > 3.0, while a pick at 3.0 would be replaced.
        if (creation != null && (next == null || !(next.getEcpm() > creation.getEcpm()))) {
            // 两个新建的加载器中取 getEcpm() 更高者，相等时取 creation
            next = creation;
        }
        if (next != null && (cached == null || !(cached.getEcpm() > next.getEcpm()))) {
            // 仅当缓存的加载器 getEcpm() 严格更高时保留缓存的加载器
            cached = next;
        }
        long l = System.currentTimeMillis() - m;
        if (l > 1716185299384L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cached;
    }

    /**
     * Passes a platform result to the manager together with the chain's current loader.
     * loadOrNotify and the composite listener's onAdPresentFailed use it.
     */
    private void dispatchTask(PlatformInfo platformInfo) {
        long startTime = System.currentTimeMillis();
        adManager.onLoadResult(this, getCurrentLoader(), platformInfo);
        long endTime = System.currentTimeMillis();

        if ((endTime - startTime) > 1716185299385L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static long TIMEOUT = 5000L;
    private String url;
    /**
     * Uptime stamped by requestAd just before its config step. requestAd(String,
     * PositionConfigBean) subtracts it from the current uptime and passes the difference as the
     * chain's timeoutMillis.
     */
    private long fetchIntervalMs;
    private LoadTracker loadTracker;
    private AdWorker adWorker;

    /**
     * Cleared at each requestAd and set to true by the composite's onAdFailed when the message
     * equals one specific decoded text.
     */
    public volatile boolean active;
    /**
     * Set by setConfig and returned by getLoadTime. The bit-64 reports use it as their max delay
     * in place of the current uptime.
     */
    private long cacheTime;

    /**
     * Runs one request cycle for whichever mode bits the caller set. The checks run in order. An
     * SDK that is not initialized, or a position blocked by the strategy, fails through the
     * listener; a shut-down controller is only logged. Bits 64 and 1024 replay a stored config
     * away from the calling thread. Otherwise bit 1 tries the preload manager and the caches, bit
     * 8 wraps the loader given to setLoader, and bit 128 only checks the caches. Anything not
     * served ends in a config fetch, whose result reaches AdPositionCallback under a fresh unique
     * key.
     */
    private void requestAd() {
        long startTime = System.currentTimeMillis();
        if (!SdkFacade.isInitialized()) {
            CompositeAdListener listener = this.adListener3;
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299383L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isLoadBlocked()) {
            AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299383L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Reset before any branch runs, so the show fallback in getCurrentLoader and the failure
        // marker start clean for this cycle.
        this.active = false;
        this.adShowing = false;

        // 先判断position id是否在配置中
        AdStrategy config = AdCacheStore.loadAdConfig();
        List<String> blacklist = config != null ? config.blockedPositionIds : null;
        // A position listed in the strategy's blocked ids fails at once, before the manager is
        // reset and before any flag is looked at.
        if (blacklist != null && blacklist.size() > 0 && blacklist.contains(positionId)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            CompositeAdListener listener = this.adListener3;
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299383L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 1, 重置当前加载器
        adManager.reset();

        // Bit 64 (setConfig) skips the fetch. An executor task posts notifyLoadResult to the main
        // thread, and that method feeds the stored high-eCPM item to AdPositionCallback as if it
        // had been fetched.
        if (isAutoRefresh()) {
            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            TaskExecutor2.getInstance().execute(this::postFinishLoad);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299383L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Bit 1024 (setAdListener) works the same way through postCacheCallback and finishLoad,
        // with the item held by adListener2.
        if (hasFlag1024()) {
            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            TaskExecutor2.getInstance().execute(this::postCacheCallback);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299383L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // This stamp is what requestAd(String, PositionConfigBean) later subtracts to compute the
        // timeoutMillis it gives the chain.
        fetchIntervalMs = SystemClock.uptimeMillis();
        PositionConfigBean bean = AdCacheStore.getPositionConfig(positionId);
        int bidStrategyType = bean != null ? bean.getBidStrategyType() : 0;
        AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ScoreRecord.describeMode(bidStrategyType));

        // The unique key ties this cycle together. It becomes adSource (getRequestKey), labels a
        // chain started from the caches, keys the per-key holder, and is the key
        // AdPositionCallback reports under.
        String sortKey = ReportHelper.buildUniqueId();
        this.adSource = sortKey;
        // Bit 1 path. It can end in four ways: the preload manager accepts the request, a current
        // loader that is already loaded is reported at once, or a cached loader starts a chain. If
        // none of these happens, control falls through to the fetch at the bottom with the
        // in-flight guard still set.
        if (isActive()) {
            AdPositionConfig report = new AdPositionConfig();
            report.setSlotId(positionId);
            report.setSortKey(sortKey);
            EventReporter5.reportDeviceInfo(report);

            if (bean != null) {
                adPosName2 = bean.getVAdPosId();
                loadCount = bean.getAdPositionType();
                adPositionTypeName = bean.getAdPositionTypeName();
                adManager.applyPositionConfig(bean, sortKey);

                // adPosName takes the slot id, which is the vAdPosId when that is set and
                // positionId otherwise.
                this.adPosName = getSlotId();

                if (!TextUtils.isEmpty(adPosName2)) {
                    // When AdPreloadManager2.request accepts the vAdPosId for this controller, the
                    // cycle ends here, before the in-flight guard is taken.
                    if (AdPreloadManager2.getInstance().request(adPosName2, this)) {
                        AppLog.verboseChunked(logTag, positionId + " " + adPosName2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1716185299383L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        AppLog.verboseChunked(logTag, positionId + " " + adPosName2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            // Only one bit-1 load runs at a time: a second call while the guard is set is logged
            // and dropped.
            if (!loading.compareAndSet(false, true)) {
                AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716185299383L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // While some channel of the existing chain still has a ready loader, a current loader
            // is reported as loaded without a new request if it is not loading, is not under the
            // bid limit and has not expired. The listener's onAdLoaded then clears the guard
            // through onLoadComplete.
            if (!isChainComplete()) {
                AdLoader currentLoader = getCurrentLoader();
                if (currentLoader != null && !currentLoader.isLoading() && !isBelowBidLimit(bean, currentLoader) && !CacheEntry.isLoaderExpired(currentLoader)) {
                    AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener3 != null) {
                        adListener3.onAdLoaded();
                    }
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1716185299383L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            // The manager is told loading starts for the session's slot id, or for null without a
            // session.
            String sessionSlotId = getSession() != null ? getSession().getSlotId() : null;
            adManager.startLoading(sessionSlotId);
            if (bean != null) {
                adPosName2 = bean.getVAdPosId();
                loadCount = bean.getAdPositionType();
                adPositionTypeName = bean.getAdPositionTypeName();
                AdLoader currentLoader = createLoader(bean, false);

                // A cached loader that is under the bid limit is not used, and the cycle falls
                // through to the fetch.
                if (currentLoader != null && !isBelowBidLimit(bean, currentLoader)) {
                    initializeLoadTask(bean, currentLoader, sortKey);
                    // Unless the bid strategy type is mode one, the config is still fetched. The
                    // record here carries no handler, unlike the one built at the end of
                    // requestAd.
                    if (!ScoreRecord.isModeOne(bidStrategyType)) {
                        ScoreRecord record = ScoreRecord.newBuilder()
                                .setUrl(url)
                                .setLabel(positionId)
                                .setTitle(sortKey)
                                .setWeight(getPrice())
                                .setIndex(getStatusCode2())
                                .setCount(bidStrategyType)
                                .build();
                        PositionConfigManager.getInstance(context).loadAdConfig(record);
                    }
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1716185299383L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        // Bit 8 (setLoader) wraps the stored loader in a new chain under the auto strategy. It
        // needs a cached bean; without one, control falls through to the fetch.
        if (hasFlag8() && bean != null) {
            adPosName2 = bean.getVAdPosId();
            loadCount = bean.getAdPositionType();
            adPositionTypeName = bean.getAdPositionTypeName();
            this.adPosName = getSlotId();

            AdLoader currentLoader = this.currentLoader;
            if (currentLoader != null) {
                initializeCallback(bean, currentLoader);
                AppLog.verboseChunked(logTag, positionId + " " + adPosName2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299383L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Bit 128 (applyFlags128) reports a cached loader that is above the bid limit as loaded,
        // without building a chain. createLoader runs with isFallback true, so that loader is not
        // marked used.
        if (isCacheEnabled() && bean != null) {
            adPosName2 = bean.getVAdPosId();
            AdLoader currentLoader = createLoader(bean, true);
            if (currentLoader != null && !isBelowBidLimit(bean, currentLoader)) {
                AppLog.debugSplit(logTag, positionId + " " + adPosName2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                adManager.applyManualStrategy(bean);
                if (adListener3 != null) {
                    adListener3.onAdLoaded();
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716185299383L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        AppLog.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The holder for this cycle's key records the fetch start. AdPositionCallback later
        // measures load time from it and stores the show-time config in it.
        RecordHolder current = getCachedLoader(sortKey);
        current.setLength(SystemClock.uptimeMillis());

        ScoreRecord.Builder builder = ScoreRecord.newBuilder()
                .setUrl(url)
                .setLabel(positionId)
                .setTitle(sortKey)
                .setWeight(getPrice())
                .setIndex(getStatusCode2())
                .setCount(bidStrategyType)
                .setHandler(new AdPositionCallback(this, sortKey));
        // The record is enabled only when a session exists and reports itself ready.
        AdRequestState session = adSession;
        ScoreRecord record = builder
                .setEnabled(session != null && session.isReady())
                .build();
        PositionConfigManager.getInstance(context).loadAdConfig(record);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299383L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private final AtomicBoolean loadStarted = new AtomicBoolean();
    private String adPosKey;
    /**
     * notifyLoadResult uses it as the holder's start time when it replays the bit-64 config.
     */
    private long highEcpmDuration;
    /**
     * Stored by setConfig. notifyLoadResult replays it and getBidLimitEcpm reads its limit.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;


    /**
     * Runs from the delayed task that onPositionConfig posts, so it fires only when reset has not
     * removed that task since it was scheduled. It clears the in-flight guard and calls
     * failWaiters for this controller unless a finished load has set cacheHit.
     */
    private void flagCancelAndRemove() {
        long startTime = System.currentTimeMillis();
        loading.compareAndSet(true, false);
        if (!cacheHit) {
            AdPreloadManager2.getInstance().failWaiters(this);
        }
        long endTime = System.currentTimeMillis();

        if ((endTime - startTime) > 1716185299384L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds and sends the code-701 request report that loadAndShow sends when it finds nothing to
     * show. Session fields are filled only when a session exists. Position fields come from the
     * given config or, when that is null, the cached one, and are skipped when neither exists.
     * state is sent as text, so a show index of 2 is reported as "2".
     */
    private void reportAdRequest(PositionConfigBean config, int state) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig bean = new AdPositionConfig();
        AdRequestState sessionInfo = adSession;
        if (sessionInfo != null) {
            bean.setSlotId(sessionInfo.getSlotId());
            bean.setPositionId(positionId);
            bean.setLabel2(sessionInfo.getSlotId());
            bean.setPayload(sessionInfo.getJsonData());
        }

        PositionConfigBean positionConfig = config;
        if (positionConfig == null) {
            positionConfig = AdCacheStore.getPositionConfig(positionId);
        }
        if (positionConfig != null) {
            bean.setCpAdPosId(positionConfig.getCpAdPosId());
            bean.setVAdPosId(positionConfig.getVAdPosId());
            bean.setVadPosName(positionConfig.getVadPosName());
            bean.setAdPosName(positionConfig.getAdPosName());
            bean.setAdPositionType(positionConfig.getAdPositionType());
            bean.setAdPositionTypeName(positionConfig.getAdPositionTypeName());
            bean.setRawUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            bean.setUrl3(String.valueOf(state));
            bean.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            bean.setStgId(positionConfig.getStgId());
            bean.setMimeType(positionConfig.getStgName());
            bean.setUrl2(positionConfig.getCrowdId());
            bean.setHost3(positionConfig.getModuleId());
            bean.setSubtitle2(positionConfig.getModuleName());
            bean.setPriority2(positionConfig.getEcpmLimit());
            bean.setAdSource(adSource);
        }

        EventReporter5.sendReport(bean, getAdState(), 701, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();

        if ((endTime - startTime) > 1716185299384L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the state key and a position order that tells how the shown ad was served. Example:
     * bit 4 gives 3 and bit 64 gives 4. Under bit 1 or 128, a preloaded current loader gives 1, a
     * strategy-pool or source-cache loader gives 2, and any other gives 0. Every other mode gives
     * 0.
     */
    private void setReportState(AdPositionConfig reportBean, AdState state) {
        long startTime = System.currentTimeMillis();
        reportBean.setSubtitle(state.getKey());
        if (isCacheEnabled2()) {
            reportBean.setPosOrder(3);
        } else if (isAutoRefresh()) {
            reportBean.setPosOrder(4);
        } else if (isPreloadMode() || isHighEcpmMode()) {
            if (isPreloadResult()) {
                reportBean.setPosOrder(1);
            } else if (isHighEcpmResult() || isFallbackResult()) {
                reportBean.setPosOrder(2);
            } else {
                reportBean.setPosOrder(0);
            }
        } else {
            reportBean.setPosOrder(0);
        }
        long endTime = System.currentTimeMillis();

        if ((endTime - startTime) > 1716185299383L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on TaskExecutor2 for bit 1024 and moves finishLoad onto the main thread.
     */
    private void postCacheCallback() {
        long startTime = System.currentTimeMillis();
        HandlerUtils.postToMainThread(() -> finishLoad());
        long endTime = System.currentTimeMillis();

        if ((endTime - startTime) > 1716185299383L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Labels the holder for the key with one of four texts. The choice depends on two things:
     * whether the walk meets a channel with two or more loaders, and whether the head channel is
     * an AdLoadController3. getSlotTag and the show report in loadAd(String) read the label back.
     */
    private void updateChainStatus(String adPosId) {
        long startTime = System.currentTimeMillis();
        AdChannel handler = callback;
        boolean isLoadController3 = handler instanceof AdLoadController3;

        // Walk the chain until both kinds of loader group have been seen
        boolean sawRealtime = false, sawCached = false;
        // Example: a head with one loader and a parent with three loaders marks both kinds and
        // stops at the parent. A chain whose channels all hold fewer than two loaders walks to the
        // root and picks one of the two texts for sawCached false.
        for (; handler != null; handler = handler.getParent()) {
            if (handler.countLoaders() < 2) {
                sawRealtime = true;
            } else {
                sawCached = true;
            }
            if (sawRealtime && sawCached) {
                break;
            }
        }

        String status;
        if (sawCached) {
            if (isLoadController3) {
                status = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                status = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else if (isLoadController3) {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        getCachedLoader(adPosId).setLabel(status);
        long endTime = System.currentTimeMillis();

        if ((endTime - startTime) > 1716185299382L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bit-64 counterpart of finishLoad, posted by postFinishLoad. The stored high-eCPM item goes
     * to a new AdPositionCallback under a fresh key, with highEcpmDuration as the holder's start
     * time. A successful item feeds onPositionConfig and a failed one goes to logEvent with -1;
     * without an item, the listener is failed.
     */
    private void notifyLoadResult() {
        long startTime = System.currentTimeMillis();
        if (highEcpmConfig != null) {
            String positionKey = ReportHelper.buildUniqueId();
            getCachedLoader(positionKey).setLength(highEcpmDuration);
            if (highEcpmConfig.isSuccess()) {
                new AdPositionCallback(this, positionKey).onPositionConfig(highEcpmConfig);
            } else {
                new AdPositionCallback(this, positionKey).logEvent(-1, highEcpmConfig.errorMsg);
            }
        } else {
            CompositeAdListener handler = adListener3;
            if (handler != null) {
                handler.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long endTime = System.currentTimeMillis();

        if ((endTime - startTime) > 1716185299385L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a chain around an already loaded loader, for the bit-1 path of requestAd and for
     * AdPositionCallback. The descriptor carries this controller, the listener, context, session,
     * strategy id, position type and label; priority is 0 for loader type 0 and 1 otherwise.
     */
    private void initializeLoadTask(PositionConfigBean info, AdLoader adapter, String label) {
        long startTime = System.currentTimeMillis();
        Descriptor callback = new Descriptor();
        callback.setOwner(this);
        callback.setTag(positionId);
        callback.setHandler(adListener3);
        callback.setContext(context);
        callback.setTarget(adSession);
        callback.setSummary(info.getStgId());
        callback.setLevel(info.getAdPositionType());
        callback.setLabel(label);
        callback.setPriority(adapter.getLoaderType() == 0 ? 0 : 1);

        // The loader's own controller, which may be another instance, is marked bid-pending. When
        // that controller has bit 4 or 64 set, the stat bean keeps its alias, and bit 64 also
        // copies the module and position fields. Otherwise the alias records whether the bean is a
        // local cache config.
        AdLoadController tokenController = adapter.getController();
        if (tokenController != null) {
            tokenController.bidPending = true;
            if (tokenController.isCacheEnabled2() || tokenController.isAutoRefresh()) {
                if (tokenController.isAutoRefresh()) {
                    adapter.getStatBean().setHost3(info.getModuleId());
                    adapter.getStatBean().setSubtitle2(info.getModuleName());
                    adapter.getStatBean().setAdPosName(info.getAdPosName());
                    adapter.getStatBean().setAdPositionType(info.getAdPositionType());
                    adapter.getStatBean().setAdPositionTypeName(info.getAdPositionTypeName());
                }
            } else {
                if (info.isLocalCacheConfig()) {
                    adapter.getStatBean().setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    adapter.getStatBean().setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        // callback points at the new chain before the strategy is applied, and onChainUpdated runs
        // last on that chain.
        this.callback = AdChainLoader.create(callback, adapter);
        bidPending = true;
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adapter.getSource().getName());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adapter.getLoaderType());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adapter.getSourceId());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adapter.getEcpm());
        adManager.applyManualStrategy(info);
        this.callback.onChainUpdated();
        long endTime = System.currentTimeMillis();

        if ((endTime - startTime) > 1716185299383L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like initializeLoadTask but for bit 8. The label is the loader's token id, no controller is
     * marked bid-pending, and the auto strategy is applied instead of the manual one.
     */
    private void initializeCallback(PositionConfigBean info, AdLoader adapter) {
        long startTime = System.currentTimeMillis();
        Descriptor callback = new Descriptor();
        callback.setOwner(this);
        callback.setTag(positionId);
        callback.setHandler(adListener3);
        callback.setContext(context);
        callback.setTarget(adSession);
        callback.setSummary(info.getStgId());
        callback.setLevel(info.getAdPositionType());
        callback.setPriority(adapter.getLoaderType() == 0 ? 0 : 1);
        callback.setLabel(adapter.getTokenId());
        this.callback = AdChainLoader.create(callback, adapter);
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adapter.getSource().getName());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adapter.getLoaderType());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adapter.getSourceId());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adapter.getEcpm());
        adManager.applyAutoStrategy(info);
        this.callback.onChainUpdated();
        long endTime = System.currentTimeMillis();

        if ((endTime - startTime) > 1716185299383L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only ORs bits in and never clears any. Example: flags 2 plus mask 128 gives 130.
     */
    private void addFlag(int flagMask) {
        long startTime = System.currentTimeMillis();
        flags |= flagMask;
        long endTime = System.currentTimeMillis();

        if ((endTime - startTime) > 1716185299382L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setPositionKey(AdLoadController controller, String id) {
        long startTime = System.currentTimeMillis();
        controller.adPosName2 = id;
        long endTime = System.currentTimeMillis();

        if ((endTime - startTime) > 1716185299385L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * The AdListener4 installed by loadAd(Activity, int), or null when none was installed.
     */
    public static AdListener4 getAdListener(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        AdListener4 temp = controller.adListener;
        long endTime = System.currentTimeMillis();

        if ((endTime - startTime) > 1716185299385L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public static AdLoaderManager2 getCacheManager(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        AdLoaderManager2 temp = controller.adManager;
        long endTime = System.currentTimeMillis();

        if ((endTime - startTime) > 1716185299385L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public static boolean isCacheHit(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        boolean temp = controller.cacheHit;
        long endTime = System.currentTimeMillis();

        if ((endTime - startTime) > 1716185299385L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public static String getPositionId(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        String temp = controller.positionId;
        long endTime = System.currentTimeMillis();

        if ((endTime - startTime) > 1716185299385L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Static bridge to initializeCallback for the bit-8 path of AdPositionCallback.
     */
    public static void loadAd(AdLoadController controller, PositionConfigBean info, AdLoader adapter) {
        long startTime = System.currentTimeMillis();
        controller.initializeCallback(info, adapter);
        long endTime = System.currentTimeMillis();

        if ((endTime - startTime) > 1716185299385L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The composite listener calls this on every load result, success or failure, before the outer
     * listeners hear of it.
     */
    public static void onLoadComplete(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        controller.reset();
        long endTime = System.currentTimeMillis();

        if ((endTime - startTime) > 1716185299385L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bridge to initializeLoadTask; the given token id becomes the chain's label.
     */
    public static void startLoad(AdLoadController controller, PositionConfigBean info, AdLoader adapter, String tokenId) {
        long startTime = System.currentTimeMillis();
        controller.initializeLoadTask(info, adapter, tokenId);
        long endTime = System.currentTimeMillis();

        if ((endTime - startTime) > 1716185299385L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void dispatchPlatformResult(AdLoadController controller, PlatformInfo platformInfo) {
        long startTime = System.currentTimeMillis();
        controller.dispatchTask(platformInfo);
        long endTime = System.currentTimeMillis();

        if ((endTime - startTime) > 1716185299385L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdChannel getCallback(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        AdChannel temp = controller.callback;
        long endTime = System.currentTimeMillis();

        if ((endTime - startTime) > 1716185299385L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Bit-64 counterpart of postCacheCallback: moves notifyLoadResult to the main thread.
     */
    private void postFinishLoad() {
        long startTime = System.currentTimeMillis();
        HandlerUtils.postToMainThread(() -> notifyLoadResult());
        long endTime = System.currentTimeMillis();

        if ((endTime - startTime) > 1716185299383L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private static final int DEFAULT_CACHE_SIZE = 64;
    private String psId;

    /**
     * Lets the listener installed by loadAd(Activity, int) call the private loadAndShow once the
     * config arrives.
     */
    public static void timedLoad(AdLoadController controller, Activity activity, int flags, PositionConfigBean config) {
        long threthhold = 1716185299385L;
        long startTime = System.currentTimeMillis();
        controller.loadAndShow(activity, flags, config);
        if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public static AdRequestState getConfig(AdLoadController controller) {
        long threthhold = 1716185299385L;
        long startTime = System.currentTimeMillis();
        AdRequestState session=controller.adSession;
        if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return session;
    }

    /**
     * Writes cacheHit. onPositionConfig passes false after building a chain, so until that chain's
     * load finishes, loadAndShow goes through pickLoader instead of showing the chain loader
     * directly.
     */
    public static boolean setPreloaded(AdLoadController controller, boolean preloaded) {
        long threthhold = 1716185299385L;
        long startTime = System.currentTimeMillis();
        controller.cacheHit = preloaded;
        if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return preloaded;
    }

    /**
     * Bridge to createLoader; forBidding is passed on as isFallback.
     */
    public static AdLoader timedFetchLoader(AdLoadController controller, PositionConfigBean config, boolean forBidding) {
        long threthhold = 1716185299385L;
        long startTime = System.currentTimeMillis();
        AdLoader loader=controller.createLoader(config, forBidding);
        if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return loader;
    }

    // Tears down any running request chain and starts a new one for the given config.
    private void requestAd(String flag, PositionConfigBean configBean) {
        long threthhold = 1716185299382L;
        long startTime = System.currentTimeMillis();
        // A config with neither an ad config nor a bid strategy builds nothing and leaves callback
        // at its previous value.
        if (configBean.getAdConfig() == null && !configBean.isBidStrategy()) {
            if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return;
        }
        if (callback != null) {
            // In debug mode a toast warns when the chain being replaced still holds a loader that
            // was neither shown nor closed.
            if (SdkFacade.isDebugMode()) {
                AdLoader loader = getCurrentLoader();
                if (loader != null && !loader.isShown() && !closed) {
                    AppLog.error(logTag, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    AppLog.error(logTag, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // The old chain is destroyed before the new one is built, and closed starts over for
            // the new chain.
            closed = false;
            callback.destroy();
        }

        // Example: requestAd stamped fetchIntervalMs at 10000 ms of uptime and the config arrives
        // at 10450, so the chain gets timeoutMillis 450.
        long duration = SystemClock.uptimeMillis() - fetchIntervalMs;
        // parallel is true when bit 2, 4, 32, 64 or 1024 is set. It is false for bit 1, 8 or 128
        // on its own, which are the bits of startLoading, setLoader and applyFlags128 without its
        // bit 2.
        boolean parallel = isAdLoaded() || isCacheEnabled2() || isCancelled() || isAutoRefresh() || hasFlag1024();
        AdLoadHelper.AdRequestParams params = new AdLoadHelper.AdRequestParams();
        params.positionKey = flag;
        params.requestId = psId;
        params.parallel = parallel;
        params.context = context;
        params.requestConfig = this;
        params.positionConfig = configBean;
        params.listener = adParams;
        params.timeoutMillis = duration;
        // callback takes whatever loadAds returns, including null; onPositionConfig treats null as
        // a failure and reports it.
        callback = AdLoadHelper.loadAds(params);
        if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public static long getLoadTime(AdLoadController controller) {
        long threthhold = 1716185299385L;
        long startTime = System.currentTimeMillis();
        long loadTime = controller.cacheTime;
        if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return loadTime;
    }

    /**
     * Makes a fresh controller for the same placement and session, and falls back to the
     * application context when the original was shut down. The session is reset first and then
     * shared with the new controller. Listeners and added sources are not carried over, so the new
     * controller starts with a null caller listener.
     */
    public static AdLoadController recreate(AdLoadController original) {
        long threthhold = 1716185299382L;
        long startTime = System.currentTimeMillis();
        Context context = original.context;
        if (context == null) {
            context = SdkFacade.getApplication();
        }

        AdRequestState session = original.adSession;
        if (session != null) {
            session.reset();
        }

        AdLoadController controller=new AdLoadController(context, original.adParams, original.adSession);
        if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return controller;
    }

    public static String getLogTag(AdLoadController controller) {
        long threthhold = 1716185299385L;
        long startTime = System.currentTimeMillis();
        String tag = controller.logTag;
        if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return tag;
    }

    /**
     * Shows an ad for a resolved position config. It does nothing when the controller is shut
     * down, no mode bit is set, or the config is null. After a finished load (cacheHit) the chain
     * loader is shown through the chain. Otherwise pickLoader chooses a loader, which must not be
     * shown yet and must not be under the bid limit. When nothing can be shown, a 701 report is
     * sent and the listener gets onAdPresentFailed with priority 701.
     */
    private void loadAndShow(Activity activity, int flags, PositionConfigBean config) {
        long threthhold = 1716185299384L;
        long startTime = System.currentTimeMillis();
        AppLog.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(positionId).append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).append(callback != null).append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).append(cacheHit).append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).append(this).toString());
        if (isLoadBlocked() || this.flags == 0 || config == null) {
            if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return;
        }

        // A preloaded loader is shown directly.
        AdLoader loader = getCurrentLoader();
        // cacheHit means reset ran after a completed load; the chain loader is shown through
        // showAd2, which posts the show to the main thread.
        if (cacheHit && loader != null) {
            adShowing = true;
            fallbackLoader = loader;
            showAd2(activity, flags);
            if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return;
        }

        adPosName2 = config.getVAdPosId();
        loadCount = config.getAdPositionType();
        adPositionTypeName = config.getAdPositionTypeName();
        // The config's vAdPosId, position type and type name are stored before the loader is
        // picked.
        AdLoader nextLoader = pickLoader();
        AppLog.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + nextLoader);
        if (nextLoader != null && !nextLoader.isShown() && !isBelowBidLimit(config, nextLoader)) {
            AppLog.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getLoaderName() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + nextLoader.isFromCache() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + nextLoader.getPlacementId() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + nextLoader.isShared() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + nextLoader.getPriority() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + nextLoader.getPositionId() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + nextLoader.isRewardVideo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource);
            // A shared loader is copied for this controller, session and request key, and the copy
            // gets the chain as its load callback. A null copy skips the show and leads to the
            // failure report.
            if (nextLoader.isShared()) {
                nextLoader = nextLoader.copyForShow(activity, this, adSession, adSource, adListener3);
                if (nextLoader != null && callback != null) {
                    nextLoader.setLoadCallback(callback);
                }
            }

            if (nextLoader != null) {
                adManager.markRequestStart(this, positionId, adSource);
                adShowing = true;
                fallbackLoader = nextLoader;
                String key;
                // The holder key is the chain's request key when a chain exists, and this
                // controller's adSource otherwise.
                if (callback != null) {
                    key = callback.getRequestKey();
                } else {
                    key = getRequestKey();
                }

                nextLoader.show(activity, flags);
                RecordHolder holder = getCachedLoader(key);
                // When that holder is already active, as loadAd(String) leaves it after its show
                // report, the fallback loader is started again through the private loadAd.
                if (holder != null && holder.isActive()) {
                    loadAd(config);
                }
                if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                return;
            }
        }

        // Reached when no loader could be shown; the show index is sent as the report state.
        reportAdRequest(config, flags);
        if (adListener3 != null) {
            PlatformInfo error = new PlatformInfo();
            error.setPriority(701);
            error.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adListener3.onAdPresentFailed(error);
        }
        if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * True only when every bit of the mask is set. Example: flags 0x0102 with mask 0x0002 gives
     * true, and with mask 0x0003 gives false.
     */
    private boolean hasFlag(int flagMask) {
        long threthhold = 1716185299382L;
        long startTime = System.currentTimeMillis();
        boolean set = (flags & flagMask) == flagMask;
        if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return set;
    }

    /**
     * Destroys the loader, then releases it; a null loader is ignored. shutdown and closeAd call
     * it.
     */
    private void resetLoader(AdLoader loader) {
        long threthhold = 1716185299384L;
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return;
        }

        loader.destroy();
        loader.release();
        if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Called first by each request entry point, so only the new mode's bits are set when requestAd
     * runs.
     */
    private void clearFlags() {
        long threthhold = 1716185299382L;
        long startTime = System.currentTimeMillis();
        flags = 0;
        if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public static Context getContext(AdLoadController controller) {
        long threthhold = 1716185299385L;
        long startTime = System.currentTimeMillis();
        Context context = controller.context;
        if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return context;
    }

    public static CompositeAdListener getAdListener2(AdLoadController controller) {
        long threthhold = 1716185299385L;
        long startTime = System.currentTimeMillis();
        CompositeAdListener listener = controller.adListener3;
        if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return listener;
    }

    private static final int FLAG_AUTO_REFRESH = 64;
    private static final int BUFFER_CAPACITY = 2048;
    private static final int FLAG_LOADER = 8;
    private static final int FLAG_SOURCE = 1 << 2;

    /**
     * Clears the given bits from the state flags.
     */
    private void removeFlag(int flag) {
        long startTime = System.currentTimeMillis();
        // Example: flags 0b0110 with flag 0b0010 leaves 0b0100.
        flags = ~flag & flags;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Bridge for the delayed task that onPositionConfig posts on the handler.
     */
    public static void resetSession(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        controller.flagCancelAndRemove();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getPositionCode() {
        long startTime = System.currentTimeMillis();
        String str = this.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return str;
    }

    public String getStatusCode() {
        long startTime = System.currentTimeMillis();
        // Same text as getCountText and getRequestCountText: loadCount, which holds the position
        // type.
        String n7L = String.valueOf(this.loadCount);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return n7L;
    }

    /**
     * Bit 1, which startLoading sets; it selects the preload and cache branch of requestAd and the
     * bit-1 branch of AdPositionCallback.
     */
    public boolean isActive() {
        long startTime = System.currentTimeMillis();
        boolean hasFlag = hasFlag(FLAG_ACTIVE);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return hasFlag;
    }

    /**
     * Returns adPosName2, the vAdPosId, not positionId.
     */
    public String getPlaceId() {
        long startTime = System.currentTimeMillis();
        String n7L = this.adPosName2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return n7L;
    }

    /**
     * Bit 256, set by applyFlags256, reset2 and load.
     */
    public boolean isShowPending() {
        long startTime = System.currentTimeMillis();
        boolean hasFlag = hasFlag(256);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return hasFlag;
    }

    /**
     * Bit 64, set by setConfig. It selects the high-eCPM replay in requestAd and the store-type
     * provider in getAdProvider.
     */
    public boolean isAutoRefresh() {
        long startTime = System.currentTimeMillis();
        boolean hasFlag = hasFlag(FLAG_AUTO_REFRESH);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return hasFlag;
    }

    /**
     * Bit-8 entry. The loader is stored before requestAd runs, and requestAd's bit-8 branch wraps
     * it in a chain once a cached position config exists.
     */
    public void setLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        clearFlags();
        addFlag(FLAG_LOADER);
        this.currentLoader = loader;
        requestAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * True only when a chain exists and reports the given loader as its head loader.
     */
    public boolean isChainAccepting(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (callback == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299384L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        } else if (callback.isHeadLoader(loader)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299384L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299384L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
    }

    /**
     * 返回位置的日志标签
     */
    public String getLogTag() {
        long startTime = System.currentTimeMillis();
        String str = this.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return str;
    }

    /**
     * Walks from the head through getParent and returns false at the first channel that has a
     * ready loader. No chain, or a chain in which every channel reports noLoaderReady, gives true.
     * requestAd treats false as the signal to reuse the current loader.
     */
    public boolean isChainComplete() {
        long startTime = System.currentTimeMillis();
        if (callback == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299384L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }
        AdChannel parent = callback;
        while (parent != null) {
            if (!parent.noLoaderReady()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299384L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            parent = parent.getParent();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    public BaseAdLoader2 getAdInfo() {
        long startTime = System.currentTimeMillis();
        AdLoader currentLoader = getCurrentLoader();
        BaseAdLoader2 baseAdLoader2 = currentLoader != null ? currentLoader.getSource() : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return baseAdLoader2;
    }

    /**
     * Bit-4 entry. The item is stored before requestAd, since getPrice and the bit-4 report fields
     * read it.
     */
    public void setAdConfig(Item item) {
        long startTime = System.currentTimeMillis();
        clearFlags();
        addFlag(FLAG_SOURCE);
        this.adConfig = item;
        requestAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Shows once the position config is known; with a cached config it goes straight to
     * loadAndShow. Without one it installs an AdListener4 that AdPositionCallback forwards to: a
     * later config calls loadAndShow with the same activity and index, and an error becomes
     * onAdPresentFailed. If a load has already finished (cacheHit) while no config is cached, that
     * listener fails at once with level 701.
     */
    public void loadAd(Activity activity, int i) {
        long startTime = System.currentTimeMillis();
        if (isLoadBlocked()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299384L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        } else if (flags == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299384L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        PositionConfigBean positionConfig = AdCacheStore.getPositionConfig(positionId);
        if (positionConfig == null) {
            this.adListener = new AdListener4() {
                @Override
                public void logEvent(int level, String message) {
                    long startTime = System.currentTimeMillis();
                    if (AdLoadController.getAdListener2(AdLoadController.this) != null) {
                        PlatformInfo platformInfo = new PlatformInfo();
                        platformInfo.setPriority(level);
                        platformInfo.setName(message);
                        AdLoadController.getAdListener2(AdLoadController.this).onAdPresentFailed(platformInfo);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716185299379L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }

                @Override
                public void onPositionConfig(PositionConfigBean positionConfigBean) {
                    long startTime = System.currentTimeMillis();
                    AdLoadController.timedLoad(AdLoadController.this, activity, i, positionConfigBean);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716185299379L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
            };
            // Without cacheHit, the installed listener waits for the config that
            // AdPositionCallback will forward.
            if (cacheHit) {
                AppLog.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId);
                adListener.logEvent(701, StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else {
                AppLog.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId);
            }
        } else {
            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId);
            loadAndShow(activity, i, positionConfig);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Shows with index -1 and stores the session when it is non-null.
     */
    public void startLoad(final Activity activity, final AdRequestState session) {
        long startTime = System.currentTimeMillis();
        loadAdWithConfig(activity, -1, session);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * adSource is the unique key of the latest requestAd cycle; loadAndShow also uses it as the
     * holder key when no chain exists.
     */
    public String getRequestKey() {
        long startTime = System.currentTimeMillis();
        String str = this.adSource;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return str;
    }

    /**
     * Builds the composite listener that every load and show event of this controller passes
     * through, around the caller's listener and the shared source list. Calling it again, as
     * setListener does, replaces the composite but keeps the same source list.
     */
    public void initLoader(AdListener3 listener) {
        long startTime = System.currentTimeMillis();
        adListener3 = new CompositeAdListener(listener, adSources) {
            @Override
            public void onAdShown() {
                long startTime = System.currentTimeMillis();
                AdStatReporter.logMessage(AdLoadController.getPositionId(AdLoadController.this));
                // The manager's loadFromCache for the current loader is posted to the main thread
                // instead of running inline.
                HandlerUtils.postToMainThread(() -> notifyCacheManager());
                super.onAdShown();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299378L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                AdLoader currentLoader = AdLoadController.this.getCurrentLoader();
                AppLog.debugSplit(AdLoadController.logTagOf(AdLoadController.this), AdLoadController.this + StringDecoder.decode(new byte[] {}, new byte[] {}) + (currentLoader != null ? currentLoader.getLoadIndex() : -1));
                // A bidding loader under the limit is turned into a failure. onAdFailed then runs
                // onLoadComplete too, so the guard is cleared on either path.
                if (AdLoadController.this.isBelowBidLimit(null, currentLoader)) {
                    onAdFailed(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716185299378L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }
                if (AdLoadController.this.isActive()) {
                    AdStatReporter.reportLoader(AdLoadController.getPositionId(AdLoadController.this), AdLoadController.this.getCurrentLoader());
                }
                // onLoadComplete runs before the outer listeners hear of the load, so when they
                // react cacheHit is already true and the delayed session reset is already
                // cancelled.
                AdLoadController.onLoadComplete(AdLoadController.this);
                super.onAdLoaded();
                // A result that arrives after shutdown is still kept when the loader is fresh, not
                // from cache, unexpired and has a cache time. It goes under adPosName to the
                // preload store for bit 64 and to the source cache otherwise, the stores that
                // createLoader reads.
                if (AdLoadController.this.isLoadBlocked() && currentLoader != null && !currentLoader.isFromCache() && !currentLoader.isExpired() && currentLoader.getCacheTime() != 0) {
                    if (AdLoadController.this.isAutoRefresh()) {
                        AdLoaderCache.obtainLoaderStore().putLoader(AdLoadController.this.adPosName, currentLoader);
                    } else {
                        AdLoaderCache.obtainSource().recordLoader(AdLoadController.this.adPosName, currentLoader);
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299378L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onAdFailed(String message) {
                long startTime = System.currentTimeMillis();
                AppLog.debugSplit(AdLoadController.logTagOf(AdLoadController.this), AdLoadController.this + StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (AdLoadController.this.isActive()) {
                    AdStatReporter.reportPosition(AdLoadController.getPositionId(AdLoadController.this), message);
                }
                AdLoadController.onLoadComplete(AdLoadController.this);
                // Only one specific message marks the controller active; any other failure leaves
                // the flag as requestAd left it.
                if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(message)) {
                    AdLoadController.this.active = true;
                }
                super.onAdFailed(message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299378L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onAdClosed() {
                long startTime = System.currentTimeMillis();
                // Records the close, so the next chain replacement skips its debug warning about
                // an unshown loader.
                AdLoadController.setClosed(AdLoadController.this, true);
                super.onAdClosed();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299378L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            private void notifyCacheManager() {
                long startTime = System.currentTimeMillis();
                AdLoadController.getCacheManager(AdLoadController.this).loadFromCache(AdLoadController.this, AdLoadController.this.getCurrentLoader());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299378L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onAdPresentFailed(PlatformInfo platformInfo) {
                long startTime = System.currentTimeMillis();
                AdStatReporter.reportSource(AdLoadController.getPositionId(AdLoadController.this), platformInfo);
                // The failure goes to the manager, together with the chain's current loader,
                // before the outer listeners hear of it.
                AdLoadController.dispatchPlatformResult(AdLoadController.this, platformInfo);
                super.onAdPresentFailed(platformInfo);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299378L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        };
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Adds to the list that the current composite was given, so the new source is part of the
     * current composite as well as any later one.
     */
    public void addAdSource(AdListener3 source) {
        long startTime = System.currentTimeMillis();
        adSources.add(source);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    private AdConfig6 adInfo;

    /**
     * 获取任务链长度
     */
    public int chainLength() {
        long startTime = System.currentTimeMillis();
        AdChannel current = callback;
        // An AdLoadController3 head is replaced by its getParent2 before counting, so the head
        // itself is not counted in that case.
        if (current instanceof AdLoadController3) {
            current = ((AdLoadController3) current).getParent2();
        }
        // Example: a head, its parent and a grandparent give 3, and no chain gives 0.
        // onPositionConfig multiplies the chain's load time by this count.
        int depth = 0;
        while (current != null) {
            current = current.getParent();
            depth++;
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299382L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }
        return depth;
    }

    /**
     * 是否设置了标识位 128
     */
    public boolean isCacheEnabled() {
        long startTime = System.currentTimeMillis();
        // Bit 128 is set by applyFlags128 and selects the cache-only branch of requestAd.
        boolean result = hasFlag(128);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299382L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return result;
    }

    /**
     * 清空标识位，以标识位 512 和 32 重新请求
     */
    public void reloadAll() {
        long startTime = System.currentTimeMillis();
        // Bits 512 and 32 have no branch of their own in requestAd, so the cycle ends in the
        // config fetch, and bit 32 makes the chain parallel.
        clearFlags();
        addFlag(512);
        addFlag(32);
        requestAd();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299382L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }
    }

    /**
     * 是否已加载广告
     */
    public boolean hasLoadedAd() {
        long startTime = System.currentTimeMillis();
        boolean result = getCurrentLoader() != null && getCurrentLoader().isLoaded();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299384L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return result;
    }

    /**
     * 调试模式下弹出提示，并把请求的广告位 ID 交给管理器
     */
    @Deprecated
    public void notifyCallback() {
        long startTime = System.currentTimeMillis();
        if (SdkFacade.isDebugMode()) {
            String debugInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The 0 is Toast.LENGTH_SHORT; the toast needs context, which shutdown clears.
            Toast.makeText(context, debugInfo, 0).show();
        }
        String positionId = adSession != null ? adSession.getSlotId() : null;
        adManager.onError(positionId);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299384L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }
    }

    /**
     * 获取当前层级
     */
    public int getCount(String positionId) {
        long startTime = System.currentTimeMillis();
        // Reads the holder's level, which incrementLoadCount raises. An unseen key creates a
        // holder and returns its starting level.
        int count = getCachedLoader(positionId).getLevel();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299384L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return count;
    }

    /**
     * 在主线程展示广告
     */
    public void loadAdWithConfig(Activity activity, int level, AdRequestState session) {
        long startTime = System.currentTimeMillis();
        if (session != null) {
            this.adSession = session;
        }

        // showAd is posted, so the show happens later on the main thread, with the session already
        // stored.
        HandlerUtils.postToMainThread(() -> showAd(activity, level));

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299384L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }
    }

    /**
     * 是否设置了标识位 512
     */
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(512);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299382L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return result;
    }

    /**
     * 任务链可加载且当前加载器未通过检查时返回 true
     */
    public boolean needsReload() {
        long startTime = System.currentTimeMillis();
        if (callback == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299384L) {
                String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(duration + errorMsg);
            }

            return false;
        }
        if (!callback.canLoad()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299384L) {
                String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(duration + errorMsg);
            }

            return false;
        }
        // Example: a bidding loader at 1.5 against a limit of 2.0 gives false; a non-bidding
        // loader or a null loader gives true.
        AdLoader current = getCurrentLoader();
        boolean result = !isBelowBidLimit(null, current);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299384L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return result;
    }

    /**
     * 获取广告基本信息
     */
    public AdState getAdState() {
        long startTime = System.currentTimeMillis();
        AdState adState = adManager.getAdData();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299383L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return adState;
    }

    /**
     * 清空标识位，以标识位 1 重新请求
     */
    public void startLoading() {
        long startTime = System.currentTimeMillis();
        String chainInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLog.debugSplit(logTag, this + chainInfo);
        // Bit 1 alone: requestAd takes its preload and cache branch, and a chain built from the
        // fetch is not parallel.
        clearFlags();
        addFlag(1);
        requestAd();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299382L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }
    }

    /**
     * 展示广告
     */
    public void loadAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        loadAdWithConfig(activity, -1, null);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299384L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }
    }

    /**
     * 设置广告位的层级
     */
    public void setPositionLevel(String positionId, int level) {
        long startTime = System.currentTimeMillis();
        getCachedLoader(positionId).setIndex(level);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299383L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }
    }

    /**
     * 从当前加载器重新加载
     */
    public void loadFromCurrent() {
        long startTime = System.currentTimeMillis();
        loadOrNotify(getCurrentLoader());

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299384L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }
    }

    /**
     * 是否设置了标识位 16
     */
    public boolean isLoadable() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(16);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299382L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return result;
    }

    /**
     * 获取广告价格，未配置时返回 null
     */
    public Double getPrice() {
        long startTime = System.currentTimeMillis();
        // The item's weight serves as the price. It goes into every ScoreRecord and into the floor
        // price of the stored config report.
        if (adConfig == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299382L) {
                String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(duration + errorMsg);
            }

            return null;
        }
        Double weight = adConfig.getWeight();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299382L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return weight;
    }

    /**
     * 清空标识位，以标识位 2 重新请求
     */
    public void refreshLoaderB() {
        long startTime = System.currentTimeMillis();
        clearFlags();
        // Bit 2 alone: requestAd goes straight to the config fetch, and the chain is built in
        // parallel mode.
        addFlag(2);
        requestAd();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299382L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }
    }

    /**
     * 报告加载器
     */
    public void reportLoader(String positionId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Files the loader in the provider that getAdProvider created for this controller's mode.
        getAdProvider().recordLoader(positionId, loader);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299384L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }
    }

    /**
     * 是否设置了标识位 2048
     */
    public boolean isDebugMode() {
        long startTime = System.currentTimeMillis();
        // Bit 2048, set by applyFlags2048. It is separate from SdkFacade.isDebugMode, which
        // requestAd and notifyCallback check.
        boolean result = hasFlag(2048);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299382L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return result;
    }

    /**
     * 设置标识位 16
     */
    public void clearPending() {
        long startTime = System.currentTimeMillis();
        // Adds bit 16 without clearing the other bits and starts no request.
        addFlag(16);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299382L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }
    }

    /**
     * 获取缓存存储器，首次调用时按模式创建
     */
    public AdCacheStore2 getAdProvider() {
        long startTime = System.currentTimeMillis();
        if (cachedProvider != null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299384L) {
                String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(duration + errorMsg);
            }

            return cachedProvider;
        }
        // The first call fixes the provider kind, keyed by adPosName at that moment: bit 64 gives
        // a store, bit 1024 a set, and anything else a source. Later changes to the flags or to
        // adPosName do not swap it.
        if (isAutoRefresh()) {
            cachedProvider = AdLoaderCache.createStore(adPosName);
        } else if (hasFlag1024()) {
            cachedProvider = AdLoaderCache.createSet(adPosName);
        } else {
            cachedProvider = AdLoaderCache.createSource(adPosName);
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299384L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return cachedProvider;
    }

    /**
     * 获取广告信息
     */
    public AdConfig6 getAdInfo2() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            AdConfig6 config = loader.getAdConfig();

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299384L) {
                String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(duration + errorMsg);
            }

            return config;
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299384L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return null;
    }

    /**
     * 判断广告位是否有效
     */
    public boolean isPositionValid(String positionId) {
        // Returns the holder's visibility, which was sampled from FeatureSwitch when the holder
        // was created.
        long startTime = System.currentTimeMillis();
        boolean result = getCachedLoader(positionId).isVisible();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299382L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return result;
    }

    /**
     * 获取任务链当前的加载器，必要时另选一个
     */
    public AdLoader getCurrentLoader() {
        long startTime = System.currentTimeMillis();
        // The chain's first loader is the current one. During a show, a missing or expired loader
        // is replaced by pickLoader's choice; outside a show a missing loader stays null.
        AdLoader loader = callback != null ? callback.getFirstLoader() : null;
        if (loader != null) {
            String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.info(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getFlags() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadTime() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getTimeout() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getDetail() + StringDecoder.decode(new byte[]{}, new byte[]{}) + callback.getPlacementId());
        }
        if (adShowing && (loader == null || loader.isExpired())) {
            loader = pickLoader();
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299384L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return loader;
    }

    /**
     * 是否设置了标识位 4
     */
    public boolean isCacheEnabled2() {
        // Bit 4, set by setAdConfig; it is the same bit that hasFlag4 tests.
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(4);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299382L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return result;
    }

    /**
     * 获取日志
     */
    public String getLog() {
        long startTime = System.currentTimeMillis();
        if (adLog == null) {
            adLog = new StringBuilder("");
        }
        String result = adLog.toString();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299382L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return result;
    }

    /**
     * 以文本形式返回计数
     */
    public String getCountText() {
        long startTime = System.currentTimeMillis();
        String result = String.valueOf(loadCount);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299382L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return result;
    }

    /**
     * 设置该位置是否能投放
     */
    public void setPositionEnabled(String positionId, boolean enabled) {
        long startTime = System.currentTimeMillis();
        getCachedLoader(positionId).getConfig().setEnabled(enabled);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299383L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }
    }

    /**
     * 返回 bidPending 状态
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = bidPending;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299382L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return result;
    }

    /**
     * 从各来源收集候选加载器，排序后返回第一个
     */
    public AdLoader createFlaggedLoader(boolean useStore, boolean forceReload) {
        long startTime = System.currentTimeMillis();
        String slotId = getSlotId();
        String requestCountText = getRequestCountText();
        String countText = getCountText();
        String statusCode = getStatusCode();
        // Three of the keys above are the same loadCount text, and the slot id is the fourth.
        // Candidates may be null: the preload store is added only when useStore is true, the
        // strategy pool and source cache always, and the loader set only when Monitor allows it.
        // The first element after sorting is returned, so AdLoaderComparator alone decides the
        // winner.
        List<AdLoader> candidates = new ArrayList<>();

        if (useStore) {
            candidates.add(AdLoaderCache.obtainLoaderStore().takeLoader(requestCountText, forceReload));
        }

        candidates.add(AdLoaderCache.obtainLoaderPolicy().getAdLoader(countText, getPositionCode(), getPlaceId(), forceReload));

        candidates.add(AdLoaderCache.obtainSource().buildLoader(slotId, forceReload));

        // 仅当广告位配置允许时加入
        PositionConfigBean monitor = AdCacheStore.getPositionConfig(positionId);
        if (Monitor.getInstance().shouldLoadAd(positionId, monitor)) {
            candidates.add(AdLoaderCache.obtainLoaderSet().getLoader(statusCode));
        }
        Collections.sort(candidates, new AdLoaderComparator());

        AdLoader loader = candidates.get(0);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299384L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return loader;
    }


    public int getStatusCode2() {
        long timeMillis = System.currentTimeMillis();
        // The first matching test wins: bit 4 gives 2, bit 256 gives 4, bit 512 gives 5, bit 1024
        // gives 6, bit 2048 gives 7, and anything else gives -1. Example: applyFlags256 leaves 256
        // | 2, which gives 4.
        if (hasFlag4()) {
            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1716185299384L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        } else if (isCacheEnabled2()) {
            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1716185299384L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        } else if (isShowPending()) {
            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1716185299384L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        } else if (isReady()) {
            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1716185299384L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        } else if (hasFlag1024()) {
            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1716185299384L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        } else if (isDebugMode()) {
            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1716185299384L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        } else {
            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1716185299384L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
    }

    public AdLoader getFallbackLoader() {
        long timeMillis = System.currentTimeMillis();
        AdLoader adLoader = fallbackLoader;
        long l = System.currentTimeMillis() - timeMillis;
        if (l > 1716185299384L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }


    /**
     * Returns loadCount, which holds the position type.
     */
    public int getLoadState() {
        long timeMillis = System.currentTimeMillis();
        int i = loadCount;
        long l = System.currentTimeMillis() - timeMillis;
        if (l > 1716185299382L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }


    /**
     * Copies the source id and name, style, type, eCPM, request id and extra info from the
     * loader's config into the holder's config for the key. A holder without a config is left
     * unchanged.
     */
    public void copyLoaderInfo(String positionKey, AdLoader adLoader) {
        long time = System.currentTimeMillis();
        RecordHolder cachedLoader = getCachedLoader(positionKey);
        AdPositionConfig config = adLoader.getPositionConfig();
        AdPositionConfig callbackProxy = cachedLoader.getConfig();
        if (callbackProxy != null) {
            callbackProxy.setSourceId(config.getSourceId());
            callbackProxy.setSourceName(config.getSourceName());
            callbackProxy.setAdStyle(config.getAdStyle());
            callbackProxy.setAdType(config.getAdType());
            callbackProxy.setEcpm(config.getEcpm());
            callbackProxy.setRequestId(config.getRequestId());
            callbackProxy.setExtraInfo(config.getExtraInfo());
        }
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299383L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the per-key holder and creates it on first use, with visibility sampled from
     * FeatureSwitch for this position; every per-key getter can therefore create entries. Example:
     * getCount on an unseen key stores a new holder and returns its level.
     */
    public RecordHolder getCachedLoader(String key) {
        long startTime = System.currentTimeMillis();
        RecordHolder holder;
        if (loaderCache.containsKey(key)){

            holder = loaderCache.get(key);
        }else{
            holder = new RecordHolder();
            holder.setVisible(FeatureSwitch.getInstance().isSampled(positionId));
            loaderCache.put(key,holder);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299382L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }

    public void applyFlags2048() {
        long time = System.currentTimeMillis();

        // Bits 2048 and 2 have no branch of their own in requestAd, so the cycle ends in the
        // config fetch, and bit 2 makes the chain parallel.
        clearFlags();

        addFlag(2048);
        addFlag(2);

        requestAd();
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299383L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyFlags32() {
        long time = System.currentTimeMillis();
        // Bit 32 alone: requestAd goes to the fetch, and the chain is parallel.
        clearFlags();
        addFlag(32);
        requestAd();
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299382L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyFlags512() {
        long time = System.currentTimeMillis();
        // Bits 512 and 2: requestAd goes to the fetch, and isReady reports true for this cycle.
        clearFlags();
        addFlag(512);
        addFlag(2);
        requestAd();
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299382L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyFlags256() {
        long time = System.currentTimeMillis();

        // Bits 256 and 2: requestAd goes to the fetch, and the reports use the 256 alias.
        clearFlags();

        addFlag(256);
        addFlag(2);

        requestAd();
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299382L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyFlags128() {
        long time = System.currentTimeMillis();

        // Bit 128 routes requestAd to its cache-only branch, and bit 2 makes any chain built after
        // a fetch parallel.
        clearFlags();

        addFlag(2);
        addFlag(128);

        requestAd();
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299382L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bit 1024, set by setAdListener. It selects the finishLoad replay and the set-type provider.
     */
    public boolean hasFlag1024() {
        long time = System.currentTimeMillis();
        boolean flag = hasFlag(1024);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299382L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public boolean hasFlag4() {
        long time = System.currentTimeMillis();

        boolean flag = hasFlag(4);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299382L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Bit 8, set by setLoader. It selects requestAd's wrap of the stored loader.
     */
    public boolean hasFlag8() {
        long time = System.currentTimeMillis();
        boolean flag = hasFlag(8);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299382L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public String getFlagsBinary() {
        long time = System.currentTimeMillis();
        // Example: 2048 | 2 = 2050 gives "100000000010"; the config and error reports carry this
        // text.
        String binary = Integer.toBinaryString(flags);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299382L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return binary;
    }


    /**
     * Replaces the log tag that the constructor built.
     */
    public void setScene(String tag) {
        long time = System.currentTimeMillis();
        this.logTag = tag;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299382L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True once loadAd(String) has sent the show report for the key.
     */
    public boolean isSlotReady(String positionKey) {
        long time = System.currentTimeMillis();
        RecordHolder adLoaderWrapper = getCachedLoader(positionKey);
        boolean active = adLoaderWrapper.isActive();
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299384L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }


    /**
     * True after shutdown has run.
     */
    public boolean isLoadBlocked() {
        long startTime = System.currentTimeMillis();
        boolean requesting = isRequesting.get();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299384L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requesting;
    }


    /**
     * True only for a bidding loader whose eCPM is strictly under the position's bid limit. A null
     * config means the cached position config is used. With no config at all the limit is -1.0, so
     * a bidding loader passes unless its eCPM is below that. Example: limit 2.5 and eCPM 2.0 give
     * true, and eCPM 2.5 gives false.
     */
    public boolean isBelowBidLimit(PositionConfigBean presolvePositionConfig, AdLoader adLoader) {
        long time = System.currentTimeMillis();
        boolean aboveLimit = false;
        if (adLoader == null) {
            long duration = System.currentTimeMillis() - time;
            if (duration > 1716185299384L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return aboveLimit;
        }
        if (!adLoader.isBidding()) {
            long duration = System.currentTimeMillis() - time;
            if (duration > 1716185299384L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return aboveLimit;
        }
        if (presolvePositionConfig == null) {
            presolvePositionConfig = AdCacheStore.getPositionConfig(positionId);

        }
        double bidEcpmLimit = -1.0;
        if (presolvePositionConfig != null) {
            bidEcpmLimit = presolvePositionConfig.getBidEcpmLimit();
        }
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidEcpmLimit);
        if (adLoader.getEcpm() < bidEcpmLimit) {
            aboveLimit = true;
        }
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299384L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aboveLimit;
    }

    public void postCleanup() {
        long time = System.currentTimeMillis();
        // Schedules shutdown on the main thread through HandlerUtils.
        HandlerUtils.runOnMainThread(this::shutdown, false);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299384L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns the chain head.
     */
    public AdChannel getBidInfo() {
        long time = System.currentTimeMillis();
        AdChannel callback = this.callback;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299383L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }



    public AdRequestState getSession() {
        long time = System.currentTimeMillis();
        AdRequestState state = adSession;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299384L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }


    /**
     * 关闭广告
     */
    public void closeAd() {
        // The listener hears onAdClosed first, which sets closed. A current loader that was shown
        // is then destroyed and released, and one that was not shown is kept.
        long time = System.currentTimeMillis();
        CompositeAdListener listener = adListener3;
        if (listener != null) {
            listener.onAdClosed();
        }
        AdLoader adLoader = getCurrentLoader();
        if (adLoader != null) {
            if (adLoader.isShown()) {
                resetLoader(adLoader);
            }
        }
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299384L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 展示广告
     */
    public void showAd2(Activity activity, int sceneId) {
        long time = System.currentTimeMillis();
        loadAdWithConfig(activity, sceneId, null);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299384L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Looks up the provider for this controller's mode; pickLoader calls it with types 0 and 1.
     */
    public AdLoader findLoader(String source, String id, int type) {
        long time = System.currentTimeMillis();
        AdLoader loader = getAdProvider().getLoader(source, id, type);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299384L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }


    /**
     * Adds one to the holder's level for the key; getCount reads it, and the show report sends it
     * as index2.
     */
    public void incrementLoadCount(String type) {
        long time = System.currentTimeMillis();
        RecordHolder loader = getCachedLoader(type);
        int nowLoadCount = loader.getLevel();
        loader.setLevel(nowLoadCount + 1);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299383L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds one to the holder's weight for the key; the show report sends it as width.
     */
    public void incrementShowCount(String type) {
        long time = System.currentTimeMillis();
        RecordHolder info = getCachedLoader(type);
        int nowShowCount = info.getWeight();
        info.setWeight(nowShowCount + 1);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299383L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns the label that updateChainStatus stored for the key.
     */
    public String getSlotTag(String positionKey) {
        long time = System.currentTimeMillis();
        RecordHolder adLoaderWrapper = getCachedLoader(positionKey);
        String slotTag = adLoaderWrapper.getLabel();
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299384L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotTag;
    }


    /**
     * Returns the vAdPosId when it is non-empty and positionId otherwise. Example: adPosName2 null
     * or "" gives positionId.
     */
    public String getSlotId() {
        long time = System.currentTimeMillis();
        if (TextUtils.isEmpty(adPosName2)) {
            String s = positionId;
            long duration = System.currentTimeMillis() - time;
            if (duration > 1716185299382L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }
        String slotId = adPosName2;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299382L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }


    public long getExpireTime(String positionKey) {
        long time = System.currentTimeMillis();

        long expireTime = adManager.recordTimestamp(positionKey);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299384L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expireTime;
    }


    public AdListener3 getListener() {
        long time = System.currentTimeMillis();
        CompositeAdListener compositeListener = adListener3;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299382L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compositeListener;
    }

    /**
     * Writes a bid slot's placement, tag, prices and slot id into the holder's config for the
     * strategy group. A null bean is ignored. The key is recorded in slotKeys even when the holder
     * has no config.
     */
    public void applySlotConfig(String strategyGroupId, AdPlacementManager.AdSlot2 bean) {
        long time = System.currentTimeMillis();
        if (bean == null) {
            long duration = System.currentTimeMillis() - time;
            if (duration > 1716185299383L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        RecordHolder adLoaderWrapper = getCachedLoader(strategyGroupId);
        AdPositionConfig positionConfig = adLoaderWrapper.getConfig();
        slotKeys.add(strategyGroupId);
        if (positionConfig != null) {
            positionConfig.setPlacement(bean.placement);
            positionConfig.setTag(bean.tag);
            positionConfig.setPrice(bean.price);
            positionConfig.setMinPrice(bean.minPrice);
            positionConfig.setSlotId(bean.slotId);
            positionConfig.setPriority(2);
            // 已配置的优先级优先，否则使用默认值 2
            if (positionConfig.getConfiguredPriority() > 0) {
                positionConfig.setPriority(positionConfig.getConfiguredPriority());
            } else {
                positionConfig.setPriority(2);
            }
            // When the slot has a rule, its width becomes the strategy id, and its spacing and
            // height become the value range.
            EntryPair.Layout rule = bean.rule;
            if (rule != null) {
                positionConfig.setStrategyId(rule.getWidth());
                positionConfig.setValueRange(bean.rule.getSpacing(), bean.rule.getHeight());
            }
        }
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299384L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Bits 256 and 32 both lead requestAd to the fetch, and bit 32 makes the chain parallel.
     */
    public void reset2() {
        long startTime = System.currentTimeMillis();
        clearFlags();
        addFlag(256);
        addFlag(32);
        requestAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands this controller's provider to the matching global cache under the given name, in the
     * same mode order as getAdProvider. loadAd(String) calls it with adPosName after each show
     * report.
     */
    public void showAd(String sourceName) {
        long startTime = System.currentTimeMillis();
        AdCacheStore2 adProvider = getAdProvider();
        if (isAutoRefresh()) {
            AdLoaderCache.obtainLoaderStore().putAdSet(sourceName, adProvider);
        } else if (hasFlag1024()) {
            AdLoaderCache.obtainLoaderSet().putLoaders(sourceName, adProvider);
        } else {
            AdLoaderCache.obtainSource().filterAds(sourceName, adProvider);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null when no high-eCPM item is stored; otherwise it returns the item's limit, which may
     * itself be null.
     */
    public Double getBidLimitEcpm() {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem = this.highEcpmConfig;
        if (highEcpmPositionConfigItem == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299382L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double d = highEcpmPositionConfigItem.bidLimitEcpm;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * Bit-1024 entry. The flags are cleared before the holder is stored, and requestAd runs last,
     * since finishLoad reads the holder later on the main thread.
     */
    public void setAdListener(BottomAdItemHolder bottomAdItemHolder) {
        long startTime = System.currentTimeMillis();
        clearFlags();
        this.adListener2 = bottomAdItemHolder;
        addFlag(1024);
        requestAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bit-64 entry. The item and both times are stored before requestAd, so the replay it posts
     * and the bit-64 reports can read them.
     */
    public void setConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem, long bidTimestamp, long cacheTime) {
        long startTime = System.currentTimeMillis();
        clearFlags();
        addFlag(64);
        this.highEcpmConfig = highEcpmPositionConfigItem;
        this.bidTimestamp = bidTimestamp;
        this.cacheTime = cacheTime;
        requestAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the show report for a key once. The method is synchronized, and the holder is marked
     * active after the first report, so a repeat call only moves the provider and skips
     * loadOrNotify. The report comes from the current loader, or from the fallback loader when
     * that one serves this key and bids higher; with no loader, the holder's own config is used.
     * The first report also commits the chain to the manager when the holder was enabled.
     */
    public synchronized void loadAd(String adPosId) {
        long startTime = System.currentTimeMillis();
        RecordHolder cachedLoader = getCachedLoader(adPosId);
        boolean isActive = cachedLoader.isActive();
        int weight = cachedLoader.getWeight();
        int index = cachedLoader.getIndex();
        int level = cachedLoader.getLevel();
        String label = cachedLoader.getLabel();
        AdPositionConfig config = cachedLoader.getConfig();
        int sequence = config.getSequence();
        boolean isActive3 = config.isActive3();
        String text = config.getText();
        // The manager's ad id goes into the holder config first. The holder values read above are
        // copied into whichever config ends up being reported.
        config.setSubtitle(adManager.getAdId());
        boolean consumed = true;
        if (isActive) {
            AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            consumed = false;
        } else {
            AdLoader adLoader = getCurrentLoader();
            long createdAt2 = config.getCreatedAt2();
            long uptimeMillis = SystemClock.uptimeMillis();
            // Prefer the fallback loader when it serves this position and bids higher
            if (this.fallbackLoader != null && this.fallbackLoader.getPositionId().equals(adPosId) && (adLoader == null || adLoader.getEcpm() < this.fallbackLoader.getEcpm())) {
                adLoader = this.fallbackLoader;
                AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceTag());
            }
            if (adLoader != null) {
                AdPositionConfig reportConfig;
                // A shared loader that serves a different position does not report its own config.
                // The holder's config is used instead, and under bit 4 it is filled from its own
                // note, owner and base value.
                if (!adLoader.isShared() || adLoader.getPositionId().equals(adPosId)) {
                    reportConfig = adLoader.getPositionConfig();
                    reportConfig.setNote(adLoader.getSourceTag());
                    if (isCacheEnabled2()) {
                        reportConfig.setAppKey2(adLoader.getSourceTag());
                        reportConfig.setPath(adLoader.getSourceInfo().getSourceName());
                        reportConfig.setThreshold(adLoader.getEcpm());
                        reportConfig.setDescription3(adLoader.getPositionConfig().getTagText());
                        // Bit 4 comes only with setAdConfig, which stores adConfig, so adConfig is
                        // set here.
                        reportConfig.setModifiedAt(adLoader.getLoadedAt() - this.adConfig.getVersion());
                    }
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (isCacheEnabled2()) {
                        config.setAppKey2(config.getNote());
                        config.setPath(config.getOwner());
                        config.setThreshold(config.getBaseValue());
                        config.setDescription3(config.getTagText());
                        config.setModifiedAt(SystemClock.elapsedRealtime() - this.adConfig.getVersion());
                    }
                    reportConfig = config;
                }
                AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + reportConfig.getNote() + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportConfig.getValue() + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportConfig.getBaseValue());
                // The position order and state key are written before the mode alias, so both end
                // up in the same report.
                setReportState(reportConfig, getAdState());
                if (isCacheEnabled2()) {
                    reportConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reportConfig.setPrefix2(this.adConfig.getCode());
                    reportConfig.setPath2(this.adConfig.getName());
                    reportConfig.setScaleFactor(this.adConfig.getWeight());
                    reportConfig.setLabel(this.adConfig.getLabel());
                } else if (isAutoRefresh()) {
                    reportConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag1024()) {
                    reportConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isShowPending()) {
                    reportConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isReady()) {
                    reportConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isDebugMode()) {
                    reportConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The sort order carries the ad object's hash when there is an ad object;
                // otherwise it keeps its previous value.
                if (adLoader.getAdObject() != null) {
                    reportConfig.setSortOrder(adLoader.getAdObject().hashCode());
                }
                reportConfig.setEnabled(config.getEnabled2());
                reportConfig.setWidth(weight);
                reportConfig.setSize(index);
                reportConfig.setIndex2(level);
                reportConfig.setHint(label);
                reportConfig.setRetryCount(sequence);
                reportConfig.setActive3(isActive3);
                reportConfig.setText(text);
                long recordId2 = cachedLoader.getRecordId();
                // Example: the config arrived at recordId 20000 and the show happens at 20750,
                // giving 750 ms. A zero or negative difference is recomputed from a fresh uptime
                // read.
                long uptimeMillis3 = uptimeMillis - recordId2;
                if (uptimeMillis3 <= 0) {
                    uptimeMillis3 = SystemClock.uptimeMillis() - recordId2;
                }
                // The measured show delay goes to the manager as its load timeout.
                this.adManager.setLoadTimeout(uptimeMillis3);
                AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reportConfig.getNote() + StringDecoder.decode(new byte[]{}, new byte[]{}) + uptimeMillis3);
                AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                EventReporter5.sendFullReport(reportConfig, recordId2, uptimeMillis, uptimeMillis3);
                cachedLoader.setActive(true);
                // Enabled marks a chain that is not committed yet; disabling the holder first
                // makes the commit happen once per holder.
                if (cachedLoader.isEnabled()) {
                    cachedLoader.setEnabled(false);
                    this.adManager.commitLoader(this.callback);
                }
                AdPositionConfig loaderConfig = adLoader.getPositionConfig();
                // The win is recorded with the loader's source, placement key, values, tag, rank
                // and owner, and the current wall-clock time.
                BidRecordStore.getInstance().recordBid(true, loaderConfig.getSourceId(), adLoader.getPlacementKey(), loaderConfig.getValue(), adLoader.getSourceTag(), adLoader.getRank(), loaderConfig.getEffectiveValue(), loaderConfig.getOwner(), false, System.currentTimeMillis());
            } else {
                setReportState(config, getAdState());
                if (isCacheEnabled2()) {
                    config.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isAutoRefresh()) {
                    config.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag1024()) {
                    config.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isShowPending()) {
                    config.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isReady()) {
                    config.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isDebugMode()) {
                    config.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                config.setSortOrder(hashCode());
                config.setWidth(weight);
                config.setSize(index);
                config.setIndex2(level);
                config.setHint(label);
                // Without a loader, the max delay is the current uptime, and the reported duration
                // is the holder config's remaining value.
                config.setMaxDelay(SystemClock.uptimeMillis());
                EventReporter5.sendFullReport(config, createdAt2, uptimeMillis, config.getRemaining());
                AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getRemaining());
                AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.adManager.setLoadTimeout(config.getRemaining());
                cachedLoader.setActive(true);
                if (cachedLoader.isEnabled()) {
                    cachedLoader.setEnabled(false);
                    this.adManager.commitLoader(this.callback);
                }
            }
        }
        // The provider moves to the global cache on every call, including repeats for a key that
        // was already reported.
        showAd(this.adPosName);
        // Only a first report asks the manager to load again, through loadOrNotify.
        if (consumed) {
            loadOrNotify(null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * The display name when FeatureSwitch knows it as an alias, and null otherwise.
     */
    private final String positionAlias;

    /**
     * Same as the four-argument constructor with no caller listener.
     */
    public AdLoadController(Context context, @NonNull Placement placement, AdRequestState requestState) {
        this(context, placement, requestState, null);
    }

    /**
     * The handler is bound to the main looper, the position id is resolved through FeatureSwitch,
     * and the composite listener is built before adManager exists. initLoader only creates the
     * listener, and its callbacks reach adManager later, after the constructor has set it.
     */
    public AdLoadController(Context context, @NonNull Placement placement, AdRequestState requestState,
                            AdListener3 tapAdListener) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
        // Example: a display name that FeatureSwitch knows as an alias is kept as positionAlias
        // and mapped to its position id; any other name is used as the position id directly.
        if (FeatureSwitch.getInstance().hasPosition(placement.getDisplayName())) {
            this.positionAlias = placement.getDisplayName();
            this.positionId = FeatureSwitch.getInstance().getPositionId(positionAlias);
        } else {
            this.positionAlias = null;
            positionId = placement.getDisplayName();
        }
        this.adSession = requestState;
        initLoader(tapAdListener);
        adParams = placement;
        logTag = StringDecoder.decode(new byte[]{
        }, new byte[]{
        }) + positionId;
        loading = new AtomicBoolean(false);
        adManager = new AdLoaderManager2(positionId);
        active = false;
    }

    /**
     * 获取广告名称
     *
     * @return 广告名称
     */
    public String getAdPosName() {
        long startTime = System.currentTimeMillis();
        String name = adPosName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299382L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public String getRequestCountText() {
        long startTime = System.currentTimeMillis();
        String text = String.valueOf(loadCount);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299382L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * 获取广告是否已加载的状态
     *
     * @return 广告是否已经加载
     */
    public boolean isAdLoaded() {
        long startTime = System.currentTimeMillis();
        // Tests bit 2, which refreshLoaderB and the applyFlags entries set; requestAd(String,
        // PositionConfigBean) reads it to choose parallel mode.
        boolean result = hasFlag(FLAG_FAILED);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299382L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * With LogSwitch off, nothing is appended and a fixed decoded text is returned. Otherwise the
     * value and a newline are added and the whole log is returned. Example: appending "a" and then
     * "b" returns "a\nb\n".
     */
    public String appendLog(String value) {
        long startTime = System.currentTimeMillis();
        if (!LogSwitch.isEnabled()) {
            String disabledText = StringDecoder.decode(new byte[]{
            }, new byte[]{
            });
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299382L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return disabledText;
        }
        if (adLog == null) {
            adLog = new StringBuilder("");
        }
        adLog.append(value);
        adLog.append("\n");
        String text = adLog.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299382L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    public boolean isCancelled() {
        long startTime = System.currentTimeMillis();
        // Bit 32, set by reloadAll, applyFlags32 and reset2; it puts the chain into parallel mode.
        boolean result = hasFlag(FLAG_BIDDING);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299382L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Gives outside code a narrow handle on one controller. Revenue is written into a holder's
     * config, and slot and status calls are forwarded to the manager.
     */
    public static final class ReportProxy {
        private final AdLoadController manager;

        public ReportProxy(AdLoadController manager) {
            this.manager = manager;
        }

        /**
         * The third argument is the holder key. Revenue lands in both rate and weight, and the
         * label in both note and query; nothing is written when the holder has no config.
         */
        public void reportRevenue(double revenue, String label, String logTag) {
            long startTime = System.currentTimeMillis();
            final RecordHolder h = manager.getCachedLoader(logTag);
            AdPositionConfig config = h.getConfig();
            if (config != null) {
                config.setRate2(revenue);
                config.setWeight2(revenue);
                config.setNote2(label);
                config.setQuery(label);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299379L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Forwards the slot to the manager's applySlot.
         */
        public void addEvent(AdPlacementManager.AdSlot2 event) {
            long startTime = System.currentTimeMillis();
            AdLoaderManager2 cacheManager = AdLoadController.getCacheManager(manager);
            cacheManager.applySlot(event);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299379L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Puts the manager back to its default status.
         */
        public void flushEvents() {
            long startTime = System.currentTimeMillis();
            AdLoaderManager2 cacheManager = AdLoadController.getCacheManager(manager);
            cacheManager.setStatusDefault();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299379L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Puts the manager into its pending status.
         */
        public void startSession() {
            long startTime = System.currentTimeMillis();
            AdLoaderManager2 cacheManager = AdLoadController.getCacheManager(manager);
            cacheManager.setStatusPending();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299379L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Reports bit 512 of the controller.
         */
        public boolean isReady() {
            long startTime = System.currentTimeMillis();
            boolean ready = AdLoadController.isReady(manager);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299379L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ready;
        }
    }


    /**
     * Handles a position config result for one controller and one key. requestAd gives it to the
     * config fetch, and finishLoad and notifyLoadResult feed stored items to it. onPositionConfig
     * serves the config and logEvent handles an error; both do nothing once the controller is shut
     * down or missing.
     */
    public static class AdPositionCallback implements AdListener4 {

        private final String adPosId;
        private final AdLoadController owner;

        public AdPositionCallback(AdLoadController owner, String adPosId) {
            this.adPosId = adPosId;
            this.owner = owner;
        }

        /**
         * Logs the bean's position name and fails the listener with that name plus a decoded
         * suffix.
         */
        private void onBeanFailed(PositionConfigBean bean) {
            long startTime = System.currentTimeMillis();
            AdLoadController.AdPositionCallback.this.owner.appendLog(bean.getAdPosName());
            if (AdLoadController.getAdListener2(AdLoadController.AdPositionCallback.this.owner) != null) {
                AdLoadController.getAdListener2(AdLoadController.AdPositionCallback.this.owner).onAdFailed(bean.getAdPosName() + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299380L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void onStringFailed(String message) {
            long startTime = System.currentTimeMillis();
            AdLoadController.AdPositionCallback.this.owner.appendLog(message);
            if (AdLoadController.getAdListener2(AdLoadController.AdPositionCallback.this.owner) != null) {
                AdLoadController.getAdListener2(AdLoadController.AdPositionCallback.this.owner).onAdFailed(message);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299380L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Runs when no chain could be built. In bit-4 mode the show report for the key is still
         * sent through loadAd(String) before the listener is failed with the position name and id.
         */
        private void reportFailure() {
            long startTime = System.currentTimeMillis();
            if (AdLoadController.AdPositionCallback.this.owner.isCacheEnabled2()) {
                AppLog.error(AdLoadController.getLogTag(AdLoadController.AdPositionCallback.this.owner), StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
                AdLoadController.AdPositionCallback.this.owner.loadAd(adPosId);
            }
            if (AdLoadController.getAdListener2(AdLoadController.AdPositionCallback.this.owner) != null) {
                AdLoadController.getAdListener2(AdLoadController.AdPositionCallback.this.owner).onAdFailed(
                        StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }) + AdLoadController.getPositionName(AdLoadController.AdPositionCallback.this.owner) + StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }) + AdLoadController.getPositionId(AdLoadController.AdPositionCallback.this.owner) + StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299380L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onPositionConfig(PositionConfigBean bean) {
            long startTime = System.currentTimeMillis();

            // A shut-down controller ignores late configs, so a torn-down position builds no
            // chain.
            if (owner == null || owner.isLoadBlocked()) {
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime > 1716185299380L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // The listener that loadAd(Activity, int) installed hears the config first, before
            // this controller's own handling.
            if (AdLoadController.getAdListener(owner) != null) {
                AdLoadController.getAdListener(owner).onPositionConfig(bean);
            }
            AdLoadController.setPositionKey(owner, bean.getVAdPosId());
            AdLoadController.setLoadCount(owner, bean.getAdPositionType());
            AdLoadController.setAdPositionTypeName(owner, bean.getAdPositionTypeName());

            // The manager takes the config under this callback's key before any branch below runs.
            AdLoadController.getCacheManager(owner).applyPositionConfig(bean, adPosId);

            // Bits 64 and 1024 key the caches by the position type text, the same loadCount text
            // that the store and set lookups use; other modes use the slot id.
            if (owner.isAutoRefresh() || owner.hasFlag1024()) {
                owner.adPosName = String.valueOf(bean.getAdPositionType());
            } else {
                owner.adPosName = owner.getSlotId();
            }

            // Auto or bid strategy configs force a FeatureSwitch update.
            if (bean.isAutoStrategy() || bean.isBidStrategy()) {
                AppLog.info(EventReporter5.logTag, owner.getPositionCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                FeatureSwitch.getInstance().enableForceUpdate();
            }

            // Bit 1 follows requestAd: the preload manager may accept the request; otherwise a
            // cached loader starts a chain labelled with this key.
            if (owner.isActive()) {
                if (!TextUtils.isEmpty(AdLoadController.adPosName2Of(owner))) {
                    if (AdPreloadManager2.getInstance().request(AdLoadController.adPosName2Of(owner), owner)) {
                        AppLog.verboseChunked(AdLoadController.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.adPosName2Of(owner)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long useTime = System.currentTimeMillis() - startTime;
                        if (useTime > 1716185299380L) {
                            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        AppLog.verboseChunked(AdLoadController.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.adPosName2Of(owner)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // createLoader runs with isFallback false, so a loader found here is marked used.
                AdLoader loader = AdLoadController.timedFetchLoader(owner, bean, false);
                if (loader != null) {
                    AdLoadController.startLoad(owner, bean, loader, adPosId);
                    long useTime = System.currentTimeMillis() - startTime;
                    if (useTime > 1716185299380L) {
                        System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            // Bit 8 wraps the loader from setLoader in a chain under the auto strategy.
            if (owner.hasFlag8() && AdLoadController.getCurrentLoader(owner) != null) {
                AdLoadController.loadAd(owner, bean, AdLoadController.getCurrentLoader(owner));
                AppLog.verboseChunked(AdLoadController.getLogTag(owner), AdLoadController.getPositionId(owner) + " "
                        + AdLoadController.adPosName2Of(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime > 1716185299380L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Bit 128 only checks whether createLoader finds a loader. The loader is not kept; the
            // manual strategy is applied and the listener is told it loaded.
            if (owner.isCacheEnabled() && AdLoadController.timedFetchLoader(owner, bean, true) != null) {
                AppLog.debugSplit(AdLoadController.getLogTag(owner), AdLoadController.getPositionId(owner) + " " + AdLoadController.adPosName2Of(owner)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLoadController.getCacheManager(owner).applyManualStrategy(bean);
                if (AdLoadController.getAdListener2(owner) != null) {
                    AdLoadController.getAdListener2(owner).onAdLoaded();
                }
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime > 1716185299380L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // From here on, a chain has to be built from the config.
            AdLoadController.getCacheManager(owner).markLoaded(bean);
            int adPositionType = bean.getAdPositionType();
            // cacheDuration is the level of the FeatureSwitch entry for this position type, and it
            // goes into both reports as the cache expiry.
            int cacheDuration = FeatureSwitch.getInstance().getPositionAdType(adPositionType).level;
            RecordHolder slotStats = owner.getCachedLoader(adPosId);
            // The holder's length is the fetch start, set by requestAd or the replay methods; the
            // report sent at once below uses it as its start time.
            long cacheSize = slotStats.getLength();

            // A bean without content but with a strategy id is reported and ends as a failure
            if (bean.isEmpty() && !TextUtils.isEmpty(bean.getStgId())) {
                AdPositionConfig record = AdPositionConfig.fromBean(bean);
                record.setSortOrder(owner.hashCode());
                EventReporter5.applyLimitConfig(record, bean);
                record.setCrowdId(adPosId);
                record.setPositionId(AdLoadController.getPositionId(owner));
                record.setStartTime(SystemClock.uptimeMillis());
                // The alias is picked by mode, in the order used throughout: bit 4, 64, 1024, 256,
                // 512, 2048, then whether the config came from cache.
                if (owner.isCacheEnabled2()) {
                    record.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isAutoRefresh()) {
                    record.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag1024()) {
                    record.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isShowPending()) {
                    record.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isReady()) {
                    record.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isDebugMode()) {
                    record.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    record.setAlias2(bean.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                record.setActive3(bean.isConfigFromCache());
                // Bit-64 reports use the stored cacheTime as max delay; other modes use the
                // current uptime.
                if (owner.isAutoRefresh()) {
                    record.setMaxDelay(AdLoadController.getLoadTime(owner));
                } else {
                    record.setMaxDelay(SystemClock.uptimeMillis());
                }
                record.setLevel(0);
                record.setCacheExpire(cacheDuration);
                record.setFlagsBinary(owner.getFlagsBinary());
                if (AdLoadController.getConfig(owner) != null) {
                    record.setPayload(AdLoadController.getConfig(owner).getPayload());
                }
                EventReporter5.reportComplete(record);

                AppLog.verboseChunked(AdLoadController.getLogTag(owner), AdLoadController.getPositionId(owner) + " "
                        + AdLoadController.adPosName2Of(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                // The listener is failed on the main thread, after the report has been sent.
                ThreadUtils.postToMainThread(() -> onBeanFailed(bean));
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime > 1716185299380L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            long debug_end = SystemClock.uptimeMillis();
            // recordId marks when the config arrived; loadAd(String) subtracts it from the show
            // time.
            slotStats.setRecordId(debug_end);
            AdPositionConfig record = AdPositionConfig.fromBean(bean);
            record.setCrowdId(adPosId);
            record.setPositionId(AdLoadController.getPositionId(owner));
            record.setRetryCount(bean.getFillAdTargetNum());
            record.setStartTime(debug_end);
            if (owner.isCacheEnabled2()) {
                record.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isAutoRefresh()) {
                record.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag1024()) {
                record.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isShowPending()) {
                record.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isReady()) {
                record.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isDebugMode()) {
                record.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                record.setAlias2(bean.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long cacheExpire = cacheDuration;
            record.setCacheExpire(cacheExpire);
            record.setActive3(bean.isConfigFromCache());
            record.setHidden(bean.isUsePresetCache());
            record.setText(bean.getUseLocalStgReason());
            record.setFlagsBinary(owner.getFlagsBinary());
            if (AdLoadController.getConfig(owner) != null) {
                record.setPayload(AdLoadController.getConfig(owner).getPayload());
            }
            // The floor price is the adConfig weight, or null when no item was set.
            record.setFloorPrice(owner.getPrice());
            EventReporter5.applyLimitConfig(record, bean);
            // This record is stored in the holder, not sent; loadAd(String) fills it in and sends
            // it at show time. The second record below is sent now.
            slotStats.setConfig(record);

            AdPositionConfig pos = AdPositionConfig.fromBean(bean);
            EventReporter5.applyLimitConfig(pos, bean);
            pos.setCrowdId(adPosId);
            pos.setSortOrder(owner.hashCode());
            pos.setPositionId(AdLoadController.getPositionId(owner));
            // The immediate report starts at the fetch start read above, not at the arrival time.
            pos.setStartTime(cacheSize);
            if (owner.isCacheEnabled2()) {
                pos.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isAutoRefresh()) {
                pos.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag1024()) {
                pos.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isShowPending()) {
                pos.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isReady()) {
                pos.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isDebugMode()) {
                pos.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                pos.setAlias2(bean.isConfigFromCache() ? StringDecoder.decode(new byte[]{29}, new byte[]{}) : StringDecoder.decode(new byte[]{28}, new byte[]{}));
            }
            pos.setActive3(bean.isConfigFromCache());
            pos.setText(bean.getUseLocalStgReason());
            if (owner.isAutoRefresh()) {
                pos.setMaxDelay(AdLoadController.getLoadTime(owner));
            } else {
                pos.setMaxDelay(SystemClock.uptimeMillis());
            }
            pos.setLevel(0);
            pos.setCacheExpire(cacheExpire);
            pos.setFlagsBinary(owner.getFlagsBinary());
            if (AdLoadController.getConfig(owner) != null) {
                pos.setPayload(AdLoadController.getConfig(owner).getPayload());
            }
            EventReporter5.reportComplete(pos);

            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionName(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionId(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getCpAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getAdPosName());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getStgId());
            AppLog.debugSplit(AdLoadController.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            AppLog.debugSplit(AdLoadController.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());

            // requestAd(String, PositionConfigBean) replaces callback unless the config has
            // neither an ad config nor a bid strategy.
            AdLoadController.setPositionConfig(owner, adPosId, bean);

            // A null chain from loadAds leads to the failure branch.
            if (AdLoadController.getCallback(owner) != null) {
                AdLoadController.updateChainStatusTimed(owner, adPosId);
                AppLog.debugSplit(AdLoadController.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionId(owner));
                // cacheHit goes false, so loadAndShow picks a loader again until this chain's load
                // completes.
                AdLoadController.setPreloaded(owner, false);
                AdLoadController.getCallback(owner).onChainUpdated();
                // Example: a load time of 3000 ms and a chain of three channels give a 9000 ms
                // timer.
                int chainLength = owner.chainLength();
                // Pending handler messages are removed first, so only this timer is live. reset
                // removes it when a load result arrives, so resetSession runs only when no result
                // came within the chain's whole time.
                AdLoadController.handlerOf(owner).removeCallbacksAndMessages(null);
                // Reset the session once every channel in the chain has had its load time
                AdLoadController.handlerOf(owner).postDelayed(() -> {
                    long start = System.currentTimeMillis();
                    AdLoadController.resetSession(owner);
                    long useTime2 = System.currentTimeMillis() - start;
                    if (useTime2 > 1716185299380L) {
                        System.out.println(useTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }, AdLoadController.getCallback(owner).getLoadTimeMillis() * chainLength);
            } else {
                AppLog.error(AdLoadController.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionId(owner)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // No chain could be built; the failure is reported on the main thread.
                ThreadUtils.postToMainThread(() -> reportFailure());
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime > 1716185299380L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1716185299380L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void logEvent(int level, String message) {
            long start = System.currentTimeMillis();

            // A shut-down controller ignores late errors as well.
            if (null == owner || owner.isLoadBlocked()) {
                long tim =  System.currentTimeMillis() - start;
                if(tim > 1716185299380L) {
                    System.out.println(tim + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The listener that loadAd(Activity, int) installed hears the error first.
            if (null != getAdListener(owner)) {
                getAdListener(owner).logEvent(level, message);
            }

            long adLoadStartTime = owner.getCachedLoader(adPosId).getLength();

            // level -2 gets a detailed multi-line error report
            if (level == -2) {
                AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + " " + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.error(null, getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + " " + message);
            }
            // Example: a holder start of 5000 ms and a current uptime of 5600 give 600 ms.
            long tim = SystemClock.uptimeMillis() - adLoadStartTime;
            AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + tim);
            AdPositionConfig adConfig = new AdPositionConfig();
            adConfig.setSortOrder(owner.hashCode());
            adConfig.setAdPosId(adPosId);
            adConfig.setPositionId(getPositionId(owner));
            adConfig.setStartTime(adLoadStartTime);
            if(owner.isAutoRefresh()) {
                adConfig.setMaxDelay(getLoadTime(owner));
            } else {
                adConfig.setMaxDelay(SystemClock.uptimeMillis());
            }

            if(owner.isCacheEnabled2()) {
                adConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            else if(owner.isAutoRefresh()) {
                adConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            else if(owner.hasFlag1024()) {
                adConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            else if(owner.isShowPending()) {
                adConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            else if(owner.isReady()) {
                adConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            else if(owner.isDebugMode()) {
                adConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            else {
                adConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


            adConfig.setLevel(level);
            adConfig.setTitle2(message);
            adConfig.setFlagsBinary(owner.getFlagsBinary());

            if(getConfig(owner) != null) {
                adConfig.setPayload(getConfig(owner).getJsonData());
            }
            EventReporter5.reportComplete(adConfig);
            // A track event of type 3 carries the position id and the message, and is sent with
            // the controller's context.
            PushManager.getInstance(AdLoadController.getContext(owner)).reportAdTrack(3, getPositionId(owner), "", "", message);
            // The listener is failed on the main thread, after the error report has been sent.
            HandlerUtils.postToMainThread(() -> {
                onStringFailed(message);
            });
            long tim2 = System.currentTimeMillis() - start;
            if(tim2 > 1716185299380L) {
                System.out.println(tim2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private static final int FLAG_256 = 256;

    private static final int FLAG_512 = 512;

    private static final int FLAG_1 = 1;

    private static final int FLAG_16 = 16;

    private static final int FLAG_2048 = 2048;

    private static final int FLAG_4 = 4;

    private static final int FLAG_1024 = 1024;

    private static final int FLAG_128 = 128;

    private static final int FLAG_2 = 2;

    private static final int FLAG_32 = 32;

    private String slotKey;

    /**
     * Returned by getSourceId and passed to the strategy-pool lookup in createLoader.
     */
    private String adSourceId;

    /**
     * The unique key of the latest requestAd cycle.
     */
    public String getAdSource() {
        return adSource;
    }

    /**
     * Exposes the guard object itself, so callers can read or change the in-flight state directly.
     */
    public AtomicBoolean isLoading() {
        return loading;
    }

    /** Sets the request's own listener (the chain's events reach it and the added sources). */
    public void setListener(AdListener3 listener) {
        initLoader(listener);
    }

    public static String logTagOf(AdLoadController controller) {
        return controller.logTag;
    }

    /**
     * Returns adPosName, the cache key, which the failure texts and logs use as the position name.
     */
    public static String getPositionName(AdLoadController controller) {
        return controller.adPosName;
    }

    // Members the callers use that no piece of this class held (defaults; see C-ad-core-notes.md).
    public String getSourceName() {
        return adSource;
    }

    public String getTagPrefix() {
        return logTag;
    }

    /** Whether a bid result was recorded for the key (applySlotConfig) and not yet dropped. */
    public boolean hasSlot(String placementId) {
        return slotKeys.contains(placementId);
    }

    /** Drops the bid result recorded for the key. */
    public void removeSlot(String placementId) {
        slotKeys.remove(placementId);
    }

    public String getSourceId() {
        return adSourceId;
    }

    /** A request mode whose loader may come from the caches: the normal load (flag 1) or the cache load (flag 128). */
    public boolean isPreloadMode() {
        return isActive();
    }

    /**
     * Bit 128.
     */
    public boolean isHighEcpmMode() {
        return isCacheEnabled();
    }

    /** Where the served loader came from: the preload store, the strategy pool, or the source cache. */
    public boolean isPreloadResult() {
        AdLoader loader = getCurrentLoader();
        return loader != null && loader.isPreloaded();
    }

    public boolean isHighEcpmResult() {
        AdLoader loader = getCurrentLoader();
        return loader != null && loader.isFromPolicyCache();
    }

    public boolean isFallbackResult() {
        AdLoader loader = getCurrentLoader();
        return loader != null && loader.isFromCache();
    }

    /**
     * Same as applyFlags256: bits 256 and 2, ending in a config fetch.
     */
    public void load() {
        applyFlags256();
    }

    public static boolean isReady(AdLoadController controller) {
        return controller.isReady();
    }

    /** Loads this position's ad with the request state it was made with. */
    public void loadAd() {
        // Shows with no activity at index -1. The stored session is passed back in, which leaves
        // it unchanged.
        loadAdWithConfig(null, -1, adSession);
    }
}
