/*
 * Re-requests ads for cached ad loaders whose platform a server reports as at risk, but only once
 * the caller's running total price reaches a threshold. refreshAds guards each run with the shared
 * static isLoading flag, reads the threshold, and then calls fetchRiskPlatforms, which sends a
 * request and passes the parsed risk list to a callback. The callback indexes that list by
 * lower-cased platform and walks four loader caches through collectEligible. collectEligible marks
 * each matching loader as refreshing and puts it into one map, and loadAvailable then starts a
 * fresh load for each loader that isLoaderAvailable clears. The flag is cleared on the
 * below-threshold return and at each end of the callback, so a later call can run again.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp.AbnormalParam;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds no instance state: every member is static, and the only shared state is the isLoading
 * flag.
 */
public class AdRiskFilter {

    /**
     * Set in refreshAds before the request goes out and cleared only in the callback or on the
     * below-threshold return, so it stays true across the whole network round trip and blocks
     * overlapping refreshes.
     */
    private static final AtomicBoolean isLoading = new AtomicBoolean(false);

    /**
     * Starts loads for the loaders that collectEligible merged into one map; a null or empty map
     * returns at once. Each key holds one loader, so a loader reached through several caches under
     * the same key is started at most once here.
     */
    private static void loadAvailable(Context context, ArrayMap<String, AdLoader> loaderMap) {
        long startTime = System.currentTimeMillis();
        if (loaderMap == null || loaderMap.isEmpty()) {
            // 耗时统计
            long elapsed = System.currentTimeMillis() - startTime;
            // This timing block recurs at every return in the file: it measures the time since
            // startTime and prints only when that exceeds the fixed constant, so it never changes
            // a result.
            if (elapsed > 1716185299320L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Looks up each value by its key, and a null value is skipped rather than passed to
        // isLoaderAvailable.
        for (String key : loaderMap.keySet()) {
            AdLoader adLoader = loaderMap.get(key);
            if (adLoader != null && isLoaderAvailable(adLoader)) {
                startLoader(context, adLoader);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299320L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true only when the loader has a controller that is not loading, not in its interval
     * and not blocked, and when none of the cache lookups below already holds a loader for that
     * controller's identifiers. Each rejection logs the position id and ad id, then returns false.
     */
    private static boolean isLoaderAvailable(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null || adLoader.getLoadController() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299320L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        AdLoadController adLoadController = adLoader.getLoadController();
        if (adLoadController.isLoading()) {
            AppLog.log(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299320L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (adLoadController.isInInterval()) {
            AppLog.log(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299320L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (adLoadController.isLoadBlocked()) {
            AppLog.log(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299320L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // The first cache lookup is keyed by the controller's request count text; any hit means a
        // loader is already stored there, so no new load is started.
        if (AdLoaderCache.obtainLoaderStore().getLoader(adLoadController.getRequestCountText()) != null) {
            AppLog.log(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299320L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // checkReq is true only when a cache config exists and disables the shared cache, and in
        // that case the shared-set lookup is skipped. For example, a null config gives false, so
        // the lookup still runs and can reject the loader.
        boolean checkReq = adLoadController.getCacheConfig() != null && adLoadController.getCacheConfig().isSharedCacheDisabled();
        if (!checkReq && AdLoaderCache.obtainLoaderSet().getLoader(adLoadController.getStatusCode()) != null) {
            AppLog.log(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299320L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // The policy lookup takes the count text, position code and place id together, with the
        // final argument always true.
        if (AdLoaderCache.obtainLoaderPolicy().getAdLoader(adLoadController.getCountText(), adLoadController.getPositionCode(), adLoadController.getPlaceId(), true) != null) {
            AppLog.log(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299320L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // The last lookup is keyed by slot id; passing it means every check above found nothing in
        // the way.
        if (AdLoaderCache.obtainSource().getLoader(adLoadController.getSlotId()) != null) {
            AppLog.log(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299320L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299320L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns almost at once: the price and flag checks run synchronously, and the filtering and
     * loading happen later inside the fetchRiskPlatforms callback.
     */
    public static void refreshAds(Context context, double currentTotalPrice) {
        long startTime = System.currentTimeMillis();
        // A run already in flight makes this call log and return without touching the flag,
        // because the earlier run still owns it.
        if (isLoading.get()) {
            AppLog.log(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299320L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The flag is raised before the threshold check, so the below-threshold branch must lower
        // it again or every later call would be refused.
        isLoading.set(true);
        AppLog.log(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}));

        // 500.0 applies only when the switch config is null. With no config, a total of 320.0
        // gives 320 < 500 and the method returns; with a floor threshold of 200, the same 320.0
        // proceeds to the request.
        double priceThreshold = 500.0;
        AdConfig.PriceFloor priceFloor = FeatureSwitch.getInstance().getSwitchConfig();
        if (priceFloor != null) {
            priceThreshold = priceFloor.threshold;
            AppLog.log(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + priceThreshold);
        }

        // The comparison is strict, so a total exactly equal to the threshold proceeds.
        if (currentTotalPrice < priceThreshold) {
            AppLog.log(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + currentTotalPrice
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + priceThreshold);
            isLoading.set(false);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299320L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The callback receives a null list when the request fails or the response cannot be
        // parsed into a list, and an empty list when the server reports no risk platforms.
        fetchRiskPlatforms((List<AbnormalParam> riskPlatforms) -> {
            long callbackStartTime = System.currentTimeMillis();
            // A null or empty result ends the run: the flag is cleared and nothing is loaded.
            if (riskPlatforms == null || riskPlatforms.size() < 1) {
                AppLog.log(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}));
                isLoading.set(false);
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1716185299320L) {
                    System.out.println(callbackElapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Lower-casing the keys here pairs with the lower-cased lookups in collectEligible, so
            // platform matching ignores case.
            ArrayMap<String, AbnormalParam> riskPlatformMap = toPlatformMap(riskPlatforms);
            if (SdkFacade.isDebug()) {
                AppLog.log(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(riskPlatformMap));
            }

            // All four caches feed the same map, so a loader key found in a later cache overwrites
            // the entry from an earlier one.
            ArrayMap<String, AdLoader> loaderMap = new ArrayMap<>();
            collectEligible(AdLoaderCache.positionCache().allEntries(), riskPlatformMap, loaderMap,
                    StringCipher.decode(new byte[]{}, new byte[]{}));
            collectEligible(AdLoaderCache.sharedCache().allEntries(), riskPlatformMap, loaderMap,
                    StringCipher.decode(new byte[]{}, new byte[]{}));
            collectEligible(AdLoaderCache.obtainLoaderPolicy().getAllEntries(), riskPlatformMap, loaderMap,
                    StringCipher.decode(new byte[]{}, new byte[]{}));
            collectEligible(AdLoaderCache.obtainSource().getAllAdSets(), riskPlatformMap, loaderMap,
                    StringCipher.decode(new byte[]{}, new byte[]{}));

            // The flag is cleared only after loadAvailable returns; an exception thrown during
            // loading would leave it set.
            loadAvailable(context, loaderMap);
            isLoading.set(false);
            AppLog.log(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}));
            long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
            if (callbackElapsed > 1716185299320L) {
                System.out.println(callbackElapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        });
        // This timing covers only building and sending the request, not the callback work.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299320L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each param must have a non-null platform, since toLowerCase is called on it. Platforms that
     * differ only in case collapse to one key, and the later param wins; for example, "ABC" then
     * "abc" leaves only the second under key "abc".
     */
    private static ArrayMap<String, AbnormalParam> toPlatformMap(List<AbnormalParam> abnormalParams) {
        long startTime = System.currentTimeMillis();
        ArrayMap<String, AbnormalParam> platformMap = new ArrayMap<>();
        for (AbnormalParam param : abnormalParams) {
            platformMap.put(param.getPlatform().toLowerCase(), param);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299320L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return platformMap;
    }

    /**
     * Does not reuse the given loader: it builds a new Placement from the loader's position id and
     * calls load on a new AdLoadController. A null context or loader returns without loading.
     */
    private static void startLoader(Context context, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (context == null || adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299320L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.log(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                + StringCipher.decode(new byte[]{}, new byte[]{}));
        Placement placement = new Placement(adLoader.getPositionId());
        new AdLoadController(context, placement).load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299320L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a signed URL, sends the request, and reports the outcome only through callback: the
     * parsed list on success, or null on failure.
     */
    private static void fetchRiskPlatforms(Observer<List<AbnormalParam>> callback) {
        long startTime = System.currentTimeMillis();
        // A server environment of 0 selects the first base URL, and any other value selects the
        // second.
        String baseUrl = ServiceRegistry.get(AppInfo.class).getServerEnvironment() == 0
                ? StringCipher.decode(new byte[]{}, new byte[]{})
                : StringCipher.decode(new byte[]{}, new byte[]{});
        String riskEndpoint = StringCipher.decode(new byte[]{}, new byte[]{});
        // The signed token built from base URL, endpoint and a fixed suffix is what the request
        // uses as its URL.
        String encryptKey = DeviceInfoHelper.buildSignedToken(baseUrl, riskEndpoint,
                StringCipher.decode(new byte[]{}, new byte[]{}));

        JsonRequest jsonRequest = (JsonRequest) JsonRequest.newBuilder(SdkFacade.getApplication())
                .url(encryptKey)
                .success(response -> {
                    long callbackStartTime = System.currentTimeMillis();
                    List<AbnormalParam> riskPlatforms = null;
                    // A null response leaves riskPlatforms null, which refreshAds treats the same
                    // as an empty list.
                    if (response != null) {
                        if (SdkFacade.isDebug()) {
                            AppLog.log(StringCipher.decode(new byte[]{}, new byte[]{}),
                                    StringCipher.decode(new byte[]{}, new byte[]{}) + response.toString());
                        }
                        // fastjson maps the response text onto AbnormalParamResp; a null parse
                        // result also leaves the list null.
                        AbnormalParamResp abnormalParamResp = JSON.parseObject(response.toString(), AbnormalParamResp.class);
                        if (abnormalParamResp != null) {
                            riskPlatforms = abnormalParamResp.getRiskPlatforms();
                        }
                    }
                    // Both the success and fail handlers pass the callback one value, which is
                    // what lets refreshAds clear its flag.
                    if (callback != null) {
                        callback.onChanged(riskPlatforms);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                    if (callbackElapsed > 1716185299320L) {
                        System.out.println(callbackElapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .fail(volleyError -> {
                    // The error itself is ignored; only a null list is reported.
                    long callbackStartTime = System.currentTimeMillis();
                    if (callback != null) {
                        callback.onChanged(null);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                    if (callbackElapsed > 1716185299320L) {
                        System.out.println(callbackElapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .method(1)
                .retryPolicy(new RetryPolicy(15000, 3, 1.0F))
                .build();

        // The built request is sent here, and its result arrives only through the success or fail
        // handler above.
        jsonRequest.request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299320L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs each cached entry through five filters in order: platform present in riskMap, ad id
     * listed, position type listed, eCPM strictly above the param's floor, and a bidding check.
     * Entries that pass every filter are flagged as refreshing and added to loaderMap under their
     * key; tag only labels the log lines.
     */
    private static void collectEligible(Collection<? extends SortedSet<CacheEntry>> localSets,
                                        ArrayMap<String, AbnormalParam> riskMap,
                                        ArrayMap<String, AdLoader> loaderMap,
                                        String tag) {
        long startTime = System.currentTimeMillis();
        // A null or empty collection logs the source tag and leaves loaderMap untouched.
        if (localSets == null || localSets.isEmpty()) {
            AppLog.log(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + tag
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299320L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        for (SortedSet<CacheEntry> localSet : localSets) {
            // Null sets, null entries and entries without a loader are skipped so the filters can
            // dereference adLoader freely.
            if (localSet == null) {
                continue;
            }

            for (CacheEntry entry : localSet) {
                if (entry == null) {
                    continue;
                }
                AdLoader adLoader = entry.loader;
                if (adLoader == null) {
                    continue;
                }

                AppLog.log(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}) + tag
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + entry.toString());

                // 1. 渠道风险过滤
                String platform = StringCipher.decode(new byte[]{}, new byte[]{});
                // The platform defaults to a fixed decoded value when the loader has no ad source,
                // and it is lower-cased before lookup to match the keys that toPlatformMap
                // produced.
                if (adLoader.getAdSource() != null) {
                    platform = adLoader.getAdSource().getAdKey();
                }
                if (!riskMap.containsKey(platform.toLowerCase())) {
                    AppLog.log(StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}) + tag
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + platform
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + riskMap.keySet().toString());
                    continue;
                }

                AbnormalParam abnormalParam = riskMap.get(platform.toLowerCase());
                if (abnormalParam == null) {
                    continue;
                }

                // 2. 广告ID过滤
                if (!abnormalParam.getAdIds().contains(StringCipher.decode(new byte[]{}, new byte[]{}))
                        && !abnormalParam.getAdIds().contains(adLoader.getAdId())) {
                    AppLog.log(StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}) + tag
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId());
                    continue;
                }

                // 3. 广告类型过滤
                if (!abnormalParam.getAdPosTypes().contains(-99)
                        && !abnormalParam.getAdPosTypes().contains(adLoader.getAdPosType())) {
                    AppLog.log(StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}) + tag
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPosType());
                    continue;
                }

                // 4. eCPM过滤
                if (abnormalParam.getEcpm() >= adLoader.getEcpm()) {
                    AppLog.log(StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}) + tag
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm()
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + abnormalParam.getEcpm());
                    continue;
                }

                // 5. 竞价过滤
                if (!abnormalParam.isIncludeBid() && (adLoader.isClientBidding() || adLoader.isServerBidding())) {
                    AppLog.log(StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}) + tag
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                    continue;
                }

                // 6. 通过所有规则，加入并更新状态
                String loaderKey = TextUtils.isEmpty(adLoader.getLoaderKey())
                        ? adLoader.getPositionId()
                        : adLoader.getLoaderKey();
                AppLog.log(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}) + tag
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + loaderKey);
                // The refreshing flag is set before isLoaderAvailable runs, so a loader that
                // loadAvailable later rejects keeps the flag set.
                adLoader.setRefreshing(true);
                loaderMap.put(loaderKey, adLoader);
            }
        }
        // This timing covers the whole scan of every set passed in.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299320L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
