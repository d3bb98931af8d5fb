/*
 * Tracks one ad position's load attempts in a single AdState record and sends it to EventReporter5
 * at three points: a snapshot when startLoading creates a key, a request report from doLoad, and a
 * details report from commitChain. Once the record is configured, markRequestStart calls
 * ensureLoaded, which runs doLoad unless both the loaded and loading flags are set. onLoadResult
 * and loadFromCache write the outcome and pass it to handleAdResult, which sets the mode and
 * usually clears both flags and commits. resolveChainResult and resolveChainId walk the AdChannel
 * parent chain to a layer number or a negative code. Most steps need a key and the SDK config's
 * secure mode.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The key, the two flags and the record persist across calls; reset clears only per-request
 * fields, and handleAdResult clears only the two flags.
 */
public class AdLoaderManager2 {

    /**
     * Tag passed to every AppLog call in this class.
     */
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Named values for the type argument of onPrimaryResult, where only 1 can lead on to
     * startLoading; onError passes 0 and doLoad passes 1 as literals.
     */
    public static final int TYPE_PRIMARY = 0;
    public static final int TYPE_SECONDARY = 1;

    /**
     * Stored as the record's url in the constructor and again by applyPositionConfig, and included
     * in recordTimestamp's log line.
     */
    private final String positionId;
    /**
     * The one record every method writes to; getAdData returns this same instance and each
     * EventReporter5 call receives it, so a caller holding it sees later changes.
     */
    private final AdState adData;
    /**
     * Uptime in milliseconds of the first markRequestStart since the last reset; null means none
     * has been recorded, and recordTimestamp then falls back to the current uptime.
     */
    private Long startTime;

    /**
     * Set by markReady and by the compare-and-set in doLoad; cleared together with loading in
     * handleAdResult when a result is committed.
     */
    private final AtomicBoolean loaded;
    /**
     * Set by doLoad only after its key and slot checks pass; ensureLoaded skips a new load only
     * while both this and loaded are true.
     */
    private final AtomicBoolean loading;

    public AdLoaderManager2(String positionId) {
        this.positionId = positionId;
        this.adData = new AdState();
        // applyPositionConfig writes the same value again, so the url holds the position id from
        // construction on.
        this.adData.setUrl(positionId);
        this.loaded = new AtomicBoolean(false);
        this.loading = new AtomicBoolean(false);
    }

    /**
     * Gives the record a fresh key and marks it loaded; each call replaces any earlier key, so the
     * key identifies the latest markReady rather than the first.
     */
    private void markReady() {
        long methodStart = System.currentTimeMillis();
        adData.setKey(IdGenerator.generateUniqueId());
        AppLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adData.getKey());
        loaded.set(true);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1716185299372L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Finishes a result written by onLoadResult or loadFromCache: it stores the resolved chain
     * layer as the mode and, in the usual case, clears both flags and commits the chain.
     */
    private void handleAdResult(AdLoadController controller) {
        long methodStart = System.currentTimeMillis();
        int statusCode = adData.getStatusCode();
        boolean shouldReset = true;
        // Only a 500 status with a non-empty label can hold off the reset: the first such result
        // whose cached holder is inactive marks the holder active and leaves loaded and loading
        // set, so a later 500 for the same holder resets as normal. loadFromCache always sets 200,
        // so it always resets.
        if (statusCode == 500) {
            String slotId = adData.getLabel();
            if (!TextUtils.isEmpty(slotId)) {
                RecordHolder holder = controller.getCachedLoader(slotId);
                if (!holder.isActive()) {
                    shouldReset = false;
                    holder.setActive(true);
                }
            }
        }
        // The mode is written before either branch, so it is updated even when the reset is held
        // off.
        int result = resolveChainResult(controller.getBidInfo());
        adData.setMode(result);
        // Clearing both flags lets the next ensureLoaded run markReady and doLoad again.
        if (shouldReset) {
            loading.set(false);
            loaded.set(false);
            commitChain(controller.getBidInfo());
        } else {
            AppLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1716185299372L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores resolveChainId's layer as the record's size and sends the details report; reached
     * from handleAdResult and from the public commitLoader.
     */
    private void commitChain(AdChannel chain) {
        long methodStart = System.currentTimeMillis();
        adData.setSize(resolveChainId(chain));
        AppLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter5.reportDetails(adData);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1716185299372L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The path by which ensureLoaded reaches doLoad.
     */
    private void startLoad(AdLoadController controller) {
        long methodStart = System.currentTimeMillis();
        AppLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        doLoad(controller);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1716185299372L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Worked cases: loaded false gives a new key through markReady, then doLoad; loaded true with
     * loading false skips the key and runs doLoad; both true does nothing, so a request already
     * marked loading is not repeated.
     */
    private void ensureLoaded(AdLoadController controller) {
        long methodStart = System.currentTimeMillis();
        boolean isLoaded = loaded.get();
        boolean isLoading = loading.get();
        if (!(isLoaded && isLoading)) {
            if (!isLoaded) {
                AppLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                markReady();
            } else {
                AppLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            startLoad(controller);
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1716185299371L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null-safe read of the session's slot id; doLoad passes it to onPrimaryResult, and
     * startLoading stores it as the address.
     */
    private String extractAdId(AdRequestState request) {
        long methodStart = System.currentTimeMillis();
        String value = (request != null) ? request.getSlotId() : null;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1716185299372L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    // Walks up the loader chain to find the layer that decided the result
    private int resolveChainResult(AdChannel controller) {
        long methodStart = System.currentTimeMillis();
        AppLog.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // fallbackLevel only takes effect when the walk steps off the top of the chain through a
        // reporting-enabled layer; that path sets it to -2 first, so the result there is -2.
        int fallbackLevel = -1;
        // Codes: -1 for no chain; -2 when unwrapLoader yields nothing or no layer decides the
        // result; 0 for an empty layer that settles it; otherwise a layer or loader index.
        if (controller == null) {
            AppLog.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1716185299372L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        AdChannel current = unwrapLoader(controller);
        // -2 is what the method returns when the walk ends without any layer setting a value.
        int lastLevel = -2;
        if (current == null) {
            AppLog.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1716185299372L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }
        while (true) {
            AppLog.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getLayer());
            // A filled layer ends the walk at once, before the reporting and emptiness checks run.
            boolean filled = current.isLoaderFilled();
            boolean reuse = current.isReportingEnabled();
            if (filled) {
                lastLevel = current.getLayer();
                AppLog.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getLayer());
                break;
            }
            // A reporting-enabled layer never decides the result itself; the walk simply moves to
            // its parent.
            if (reuse) {
                if (current.getParent() == null) {
                    AppLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    fallbackLevel = -2;
                }
                current = current.getParent();
            } else {
                boolean isolated = !current.isChainAcyclic();
                if (current.isEmpty()) {
                    // The completed check reads the original controller argument, not the current
                    // layer; an empty layer settles the result as 0 when that chain is completed
                    // or the layer is a BaseAdSlot.
                    boolean strict = (controller.isCompleted() || current instanceof BaseAdSlot);
                    if (strict) {
                        lastLevel = 0;
                        AppLog.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastLevel);
                        break;
                    }
                }
                // A layer whose chain is not acyclic decides the result: its own layer if it is
                // not completed, otherwise the layer index of its first pending loader, or the
                // default -2 if there is none.
                if (isolated) {
                    if (!current.isCompleted()) {
                        lastLevel = current.getLayer();
                        AppLog.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastLevel);
                        break;
                    } else {
                        AdLoader placeholder = current.firstPendingLoader();
                        if (placeholder != null) {
                            lastLevel = placeholder.getLayerIndex();
                        }
                        AppLog.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastLevel);
                        break;
                    }
                } else if (current.getParent() == null) {
                    AppLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                } else {
                    current = current.getParent();
                }
            }
            // Only the reporting branch can leave current null here, since the other branch breaks
            // whenever there is no parent.
            if (current == null) {
                lastLevel = fallbackLevel;
                break;
            }
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1716185299372L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastLevel;
    }

    /**
     * Turns on the SDK config's secure mode whenever the config exists and the SDK is initialized,
     * which onLoadResult, loadFromCache, markRequestStart and startLoading require; for type 1
     * with no key yet it also runs startLoading, which creates one.
     */
    private void onPrimaryResult(int type, String slotId) {
        long methodStart = System.currentTimeMillis();
        AdConfig3 config = SdkFacade.getConfig();
        if (config != null && SdkFacade.isInitialized()) {
            config.setSecureMode(true);
            if (type == 1) {
                String headerC = adData.getKey();
                if (TextUtils.isEmpty(headerC)) {
                    startLoading(slotId);
                }
            }
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1716185299372L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A layer-0 AdLoadController3 is replaced by its getParent2 result before either chain walk;
     * any other channel passes through unchanged. A null from getParent2 makes both walks return
     * -2.
     */
    private AdChannel unwrapLoader(AdChannel current) {
        long methodStart = System.currentTimeMillis();
        boolean needsUnwrap = (current.getLayer() == 0 && current instanceof AdLoadController3);
        if (needsUnwrap) {
            current = ((AdLoadController3) current).getParent2();
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1716185299372L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Stored in the record's byte count field; reset sets it back to 0.
     */
    public void setLoadTimeout(long timeoutDuration) {
        long methodStart = System.currentTimeMillis();
        adData.setByteCount(timeoutDuration);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1716185299372L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onLoadResult(AdLoadController controller, AdLoader loader, PlatformInfo result) {
        long methodStart = System.currentTimeMillis();
        // A result whose priority is 701 is dropped before any gate, leaving the record and flags
        // untouched.
        if (result != null && result.getPriority() == 701) {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1716185299372L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Without a key, or with secure mode off, only a log line is written and the flags stay as
        // they were.
        if (adData.getKey() == null || !SdkFacade.getConfig().isSecureMode()) {
            AppLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            if (loader != null) {
                // Score and scale come from the loader's stat info; with no loader, the values
                // from doLoad or an earlier result remain.
                adData.setScore(loader.getStatInfo().getBaseValue());
                adData.setScale(loader.getStatInfo().getRatio());
            }
            // The record is marked inactive here, while loadFromCache marks it active; the status
            // code comes from the result's priority through applyStatusCode.
            adData.setActive(false);
            adData.applyStatusCode(result.getPriority());
            adData.setEndpoint(result.getName());
            AppLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleAdResult(controller);
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1716185299372L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdId() {
        long methodStart = System.currentTimeMillis();
        String value = adData.getKey();
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1716185299372L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Same gate and score copy as onLoadResult, but the outcome is fixed: active, level 0, status
     * 200 and an empty endpoint. Because the status is never 500, handleAdResult always clears the
     * flags and commits.
     */
    public void loadFromCache(AdLoadController controller, AdLoader loader) {
        long methodStart = System.currentTimeMillis();
        if (adData.getKey() == null || !SdkFacade.getConfig().isSecureMode()) {
            AppLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            if (loader != null) {
                adData.setScore(loader.getStatInfo().getBaseValue());
                adData.setScale(loader.getStatInfo().getRatio());
            }
            adData.setActive(true);
            adData.setLevel(0);
            adData.setStatusCode(200);
            adData.setEndpoint("");
            AppLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleAdResult(controller);
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1716185299372L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears per-request fields only: the key, the loaded and loading flags, the region, the count
     * and the fields set by applyPositionConfig are kept.
     */
    public void reset() {
        long methodStart = System.currentTimeMillis();
        adData.setByteCount(0);
        startTime = null;
        // Port 2 matches what markLoaded writes, and it stays until applyAutoStrategy or
        // applyManualStrategy changes it.
        adData.setPort(2);
        // Null verified and end time let the next doLoad record both afresh, since doLoad writes
        // each only while it is null.
        adData.setVerified(null);
        adData.setEndTime(null);
        adData.setMode(-1);
        adData.setScore(0.0);
        adData.setScale(0.0);
        adData.setRatio(-1.0);
        adData.setDetail("");
        adData.setAuthor("");
        // Retries 0 is neither the pending value 1 nor the default value 2, so doLoad's
        // missing-stat branch sets the ratio to 0.0 until a strategy method runs.
        adData.setRetries(0);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1716185299372L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * eventConfig must be non-null; the slot id becomes the label that handleAdResult uses to find
     * the cached holder on a 500 status.
     */
    public void applyPositionConfig(PositionConfigBean eventConfig, String slotId) {
        long methodStart = System.currentTimeMillis();
        adData.setUrl(positionId);

        adData.setName(eventConfig.getAdPosName());
        adData.setAttempts(eventConfig.getAdPositionType());
        adData.setContent(eventConfig.getAdPositionTypeName());
        adData.setHost(eventConfig.getVAdPosId());
        adData.setDescription(eventConfig.getVadPosName());
        adData.setText(eventConfig.getStgId());
        adData.setSummary(eventConfig.getStgName());
        adData.setPrefix(eventConfig.getCrowdId());
        adData.setLabel(slotId);

        PositionConfigBean.PositionConfigItem cacheItem = null;
        // The priority comes from the last entry of the ad config list: for a list of three
        // entries index 2 is read, and a null or empty list gives priority 0.
        if (eventConfig.getAdConfig() != null && !eventConfig.getAdConfig().isEmpty()) {
            int cacheIndex = eventConfig.getAdConfig().size() - 1;
            cacheItem = eventConfig.getAdConfig().get(cacheIndex);
        }
        int priorityS = 0;
        if (cacheItem != null) {
            priorityS = cacheItem.getPriorityS();
        }
        adData.setPriority(priorityS);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1716185299372L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns -1 for no chain or an AdChainLoader, -2 when unwrapLoader yields nothing, otherwise
     * the first layer found walking upward that has preload enabled or is filled, or -1 if none
     * is.
     */
    public int resolveChainId(AdChannel controller) {
        long methodStart = System.currentTimeMillis();
        AppLog.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (controller == null) {
            AppLog.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1716185299372L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        AdChannel current = unwrapLoader(controller);
        if (current == null) {
            AppLog.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1716185299372L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }
        // An AdChainLoader at the start is never walked, even if it is filled.
        if (current instanceof AdChainLoader) {
            AppLog.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1716185299372L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        while (true) {
            AppLog.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getLayer());
            // Preload is checked first, so a preload-enabled layer returns even while it is
            // loading or unfilled.
            if (current.isPreloadEnabled()) {
                int layerLevel = current.getLayer();
                AppLog.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + layerLevel);
                long methodDuration = System.currentTimeMillis() - methodStart;
                if (methodDuration > 1716185299372L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return layerLevel;
            }
            boolean hasParent = (current.getParent() != null);
            boolean loading = current.isLoading();
            // A top layer that is still loading ends the walk with -1 before its fill state is
            // read, so a filled but loading root gives -1.
            if (!hasParent && loading) {
                AppLog.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
            boolean loaderFilled = current.isLoaderFilled();
            if (loaderFilled) {
                int layerLevel = current.getLayer();
                AppLog.verboseChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + layerLevel);
                long methodDuration = System.currentTimeMillis() - methodStart;
                if (methodDuration > 1716185299372L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return layerLevel;
            }
            current = current.getParent();
            if (current == null) {
                break;
            }
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1716185299372L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    /**
     * Only enables secure mode through onPrimaryResult with type 0; it never starts loading or
     * touches the flags.
     */
    public void onError(String slotId) {
        long methodStart = System.currentTimeMillis();
        onPrimaryResult(0, slotId);
        AppLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1716185299372L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null slot or empty slot id leaves the region alone; otherwise the region ends up equal to
     * the slot id, replacing any value from a strategy method.
     */
    public void applySlot(AdPlacementManager.AdSlot2 slot) {
        long methodStart = System.currentTimeMillis();
        String targetCode = (slot != null) ? slot.slotId : null;
        if (TextUtils.isEmpty(targetCode)) {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1716185299372L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String holderId = adData.getRegion();
        if (TextUtils.isEmpty(holderId) || !targetCode.equals(holderId)) {
            adData.setRegion(targetCode);
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1716185299372L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads but never stores: before markRequestStart sets startTime, each call returns the
     * current uptime, so two calls can differ; afterwards all return the same start time until
     * reset.
     */
    public long recordTimestamp(String tag) {
        long methodStart = System.currentTimeMillis();
        long time = startTime != null ? startTime : SystemClock.uptimeMillis();
        AppLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + time);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1716185299372L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * Port 0 marks this strategy; region and count come from the auto strategy fields, and retries
     * becomes 1 when the ad config list has entries or 2 when it is null or empty.
     */
    public void applyAutoStrategy(PositionConfigBean eventConfig) {
        long methodStart = System.currentTimeMillis();
        adData.setPort(0);
        adData.setRegion(eventConfig.getAutoStrategyId());
        adData.setCount(eventConfig.getAutoStrategyType());
        boolean newEvent = (eventConfig.getAdConfig() != null && !eventConfig.getAdConfig().isEmpty());
        if (newEvent) {
            setStatusPending();
        } else {
            setStatusDefault();
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1716185299372L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdState getAdData() {
        long methodStart = System.currentTimeMillis();
        AdState data = this.adData;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1716185299372L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * Records a request on the shared record and sends the request report. Stops early, with only
     * log lines, when no key exists even after onPrimaryResult's chance to create one, or when the
     * bid info gives no loader slot id.
     */
    public void doLoad(AdLoadController controller) {
        long methodStart = System.currentTimeMillis();
        AdLoader loader = controller.getCurrentLoader();
        AdRequestState request = controller.getSession();
        // A null bid info gives an empty slot id, which ends the method at the slot check below.
        String slotId = (controller.getBidInfo() != null) ? controller.getBidInfo().getLoaderSlotId() : "";
        String adId = extractAdId(request);
        // With the SDK initialized and no key yet, this call reaches startLoading, which creates
        // the key checked next.
        onPrimaryResult(1, adId);
        boolean keyReady = (adData.getKey() != null);

        if (!keyReady) {
            AppLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1716185299372L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(slotId)) {
            AppLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1716185299372L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Loading is set only past both checks, so an early return leaves ensureLoaded free to
        // call again.
        this.loading.set(true);
        long uptimeNow = SystemClock.uptimeMillis();
        adData.setFinishTime(uptimeNow);
        // The end time keeps the first request's uptime until reset nulls it, while the finish
        // time moves with every call.
        if (adData.getEndTime() == null) {
            adData.setEndTime(uptimeNow);
        }

        // startDiff is the uptime in milliseconds since the record's start time, which
        // startLoading sets.
        long startDiff = adData.getFinishTime() - adData.getStartTime();
        long durationDiff = adData.getDuration();
        AppLog.debugSplit(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + startDiff
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + durationDiff);

        RecordHolder holder = controller.getCachedLoader(slotId);
        EventData config = loader == null ? null : loader.getStatInfo();
        // Without stat info or an origin, a pending record (retries 1) has its ratio, author and
        // detail set to -1.0 and empty strings, while any other retries value only sets ratio 0.0.
        // This check must run before the retries are overwritten below.
        if (config == null || TextUtils.isEmpty(config.getOrigin())) {
            if (adData.getRetries() == 1) {
                adData.setRatio(-1.0);
                adData.setAuthor("");
                adData.setDetail("");
            } else {
                adData.setRatio(0.0);
            }
        } else {
            adData.setScore(config.getBaseValue());
            adData.setScale(config.getRatio());
            adData.setRatio(config.getGroup());
            adData.setAuthor(config.getOrigin());
            adData.setDetail(config.getCompositeKey());
        }

        // Enabled starts false and becomes true only when the report proxy is ready and a loader
        // exists.
        adData.setEnabled(false);
        AdLoadController.ReportProxy reportProxy = new AdLoadController.ReportProxy(controller);
        // A ready proxy fixes depth at -2 and sets retries to 4 with a loader or 3 without;
        // otherwise depth is the chain layer from resolveChainResult.
        if (reportProxy.isReady()) {
            if (loader != null) {
                adData.setEnabled(true);
                adData.setRetries(4);
            } else {
                adData.setRetries(3);
            }
            adData.setDepth(-2);
        } else {
            long queryStartAt = System.currentTimeMillis();
            int targetLevel = resolveChainResult(controller.getBidInfo());
            adData.setDepth(targetLevel);
            long queryElapsed = System.currentTimeMillis() - queryStartAt;
            AppLog.debugSplit(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adData.getDepth()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + queryElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Verified takes the enabled value of the first request after reset and then stays fixed.
        if (adData.getVerified() == null) {
            adData.setVerified(adData.isEnabled());
        }

        // compareAndSet lets only a caller that finds loaded false run markReady, which replaces
        // the key; when ensureLoaded has already run markReady, loaded is true and the key is
        // kept.
        if (loaded.compareAndSet(false, true)) {
            AppLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            markReady();
        }
        AppLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter5.reportRequest(adData);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1716185299372L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as applyAutoStrategy except for port 1; region and count still come from the auto
     * strategy fields.
     */
    public void applyManualStrategy(PositionConfigBean eventConfig) {
        long methodStart = System.currentTimeMillis();
        adData.setPort(1);
        adData.setRegion(eventConfig.getAutoStrategyId());
        adData.setCount(eventConfig.getAutoStrategyType());
        boolean newEvent = (eventConfig.getAdConfig() != null && !eventConfig.getAdConfig().isEmpty());
        if (newEvent) {
            setStatusPending();
        } else {
            setStatusDefault();
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1716185299372L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing while secure mode is off. Otherwise it may start a load through ensureLoaded,
     * then fixes startTime at the first call's uptime; later calls only log it until reset clears
     * it.
     */
    public void markRequestStart(AdLoadController controller, String slotId, String requestKey) {
        long methodStart = System.currentTimeMillis();
        if (!SdkFacade.getConfig().isSecureMode()) {
            long methodDurationA = System.currentTimeMillis() - methodStart;
            if (methodDurationA > 1716185299371L) {
                System.out.println(methodDurationA + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ensureLoaded(controller);

        if (startTime == null) {
            long uptimeNow = SystemClock.uptimeMillis();
            AppLog.debugSplit(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + slotId
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + requestKey
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + uptimeNow);
            startTime = uptimeNow;
        } else {
            AppLog.debugSplit(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + SystemClock.uptimeMillis()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + startTime);
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1716185299371L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Retries 1 is the value doLoad treats as pending when the loader has no stat origin.
     */
    public void setStatusPending() {
        long methodStart = System.currentTimeMillis();
        adData.setRetries(1);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1716185299372L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Public entry to commitChain that leaves the flags and mode alone, unlike handleAdResult.
     */
    public void commitLoader(AdChannel chain) {
        long methodStart = System.currentTimeMillis();

        AppLog.debugSplit(
                LOG_TAG,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );

        commitChain(chain);

        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1716185299372L) {
            System.out.println(
                    methodDuration
                            + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
    }

    /**
     * Retries 2 makes doLoad's missing-stat branch set the ratio to 0.0.
     */
    public void setStatusDefault() {
        long methodStart = System.currentTimeMillis();
        adData.setRetries(2);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1716185299372L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * A non-empty key is stored as the address even when secure mode is off; only past that gate
     * does it stamp the start time, create a new key through markReady and send the snapshot
     * report.
     */
    public void startLoading(String key) {
        long methodStart = System.currentTimeMillis();
        if (!TextUtils.isEmpty(key)) {
            adData.setAddress(key);
        }
        if (!SdkFacade.getConfig().isSecureMode()) {
            AppLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1716185299372L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        adData.setStartTime(SystemClock.uptimeMillis());
        AppLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        markReady();
        EventReporter5.reportSnapshot(adData);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1716185299372L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** The request goes on to a chain built from the position's server strategy: record it as such. */
    public void markLoaded(PositionConfigBean eventConfig) {
        // Port 2 is also what reset writes; region, count and retries follow the same rules as the
        // other strategy methods.
        adData.setPort(2);
        adData.setRegion(eventConfig.getAutoStrategyId());
        adData.setCount(eventConfig.getAutoStrategyType());
        if (eventConfig.getAdConfig() != null && !eventConfig.getAdConfig().isEmpty()) {
            setStatusPending();
        } else {
            setStatusDefault();
        }
    }
}
