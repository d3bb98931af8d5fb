/*
 * Picks which cached or preloaded ad loader should serve an ad position, by comparing candidates
 * from four sources: the preload store, the price policy, the slot cache and the placement set.
 * Each source is consulted only when its own switch or config allows it, and is queried with a key
 * taken from the AdLoadController. The candidate with the best eCPM is then compared against the
 * caller's current loader (`ignore`), and it replaces that loader only when it pays more, or pays
 * the same and has a higher priority from getLoaderPriority. selectBestLoaders also reports a
 * runner-up, and collectLoaderInfos lists every cached entry as sorted AdConfig9 items.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * 广告加载器选择器
 */
public class AdLoaderSelector {

    /**
     * Returns whichever argument is non-null, or null when both are null; with two loaders the
     * higher eCPM wins and a tie goes to loader1, so the caller's argument order sets the
     * tie-break.
     */
    private static AdLoader pickBetterLoader(AdLoader loader1, AdLoader loader2) {

        // The elapsed-time checks around each return only print when a fixed threshold is passed;
        // they never change the returned value.
        long start_time =  System.currentTimeMillis();

        if (loader2 == null) {
            long end_time =  System.currentTimeMillis();
            if (end_time - start_time > 1716185299314L) {
                System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader1;
        }

        if (loader1 == null) {
            long end_time =  System.currentTimeMillis();
            if (end_time - start_time > 1716185299314L) {
                System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader2;
        }

        long end_time =  System.currentTimeMillis();
        if (end_time - start_time > 1716185299314L) {
            System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Example: eCPMs 2.0 and 2.0 return loader1, while 2.0 and 3.5 return loader2.
        return loader1.getEcpm() >= loader2.getEcpm() ? loader1 : loader2;
    }

    /**
     * Returns a two-element array: slot 0 holds the loader that should replace `ignore`, or null
     * when nothing should; slot 1 holds a runner-up. When no source yields a candidate, both slots
     * are null. When the winner is set in slot 0, markUsed is called on it only if markComplete is
     * false.
     */
    public static AdLoader[] selectBestLoaders(String adPositionId, AdLoadController controller, AdLoader ignore, boolean includeCache, boolean markComplete) {

        long start_time =  System.currentTimeMillis();

        // 原始偏好价格
        final double preferredEcpm = ignore == null ? -1 : ignore.getEcpm();

        // 获取广告位置配置
        PositionConfigBean positionConfig = AdCacheStore.getPositionConfig(adPositionId);
        // 广告槽ID
        String slotId = controller.getSlotId();
        // Each source is looked up with its own controller value: the preload store by cid, the
        // policy by configKey, the placement set by sId and the slot cache by slotId.
        String cid = controller.getRequestCountText();
        String configKey = controller.getCountText();
        String sId = controller.getStatusCode();

        String loggerTag = controller.getLogTag();

        AdLoader[] loaders0 = null;

        // Each of the four gated blocks fills its array only when its gate passes, and otherwise
        // leaves it null; addLoaders below skips null arrays.
        if (AdPreloadManager.getManager().isAllowed(adPositionId, positionConfig)) {
            AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaders0 = AdLoaderCache.obtainLoaderStore().getLoaders(cid, ignore, includeCache);
            // The null check on the array and its first element only chooses which debug line to
            // write; the whole array is still merged later.
            if (loaders0 == null || loaders0[0] == null) {
                AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLoader loader0 = loaders0[0];
                AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader0.getSourceId());
                AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader0.getEcpm());
            }
        } else {
            AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader[] loaders1 = null;

        // The policy lookup is the only source that also receives the placement id from the
        // controller.
        if (FeatureSwitch.isEnabledInConfig()) {
            AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaders1 = AdLoaderCache.obtainLoaderPolicy().findAdLoaders(configKey, adPositionId, controller.getPlaceId(), ignore, includeCache);
            if (loaders1 == null || loaders1[0] == null) {
                AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLoader loader1 = loaders1[0];
                AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getSourceId());
                AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getEcpm());
            }
        } else {
            AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader[] loaders2 = null;

        // A null position config disables the slot cache source here.
        if (positionConfig != null && positionConfig.isEnableCache()) {
            AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaders2 = AdLoaderCache.obtainSource().createLoaders(slotId, ignore, includeCache);
            if (loaders2 == null || loaders2[0] == null) {
                AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLoader loader2 = loaders2[0];
                AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getSourceId());
                AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getEcpm());
            }
        } else {
            AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader[] loaders3 = null;

        if (Monitor.getInstance().shouldLoadAd(adPositionId, positionConfig)) {
            AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaders3 = AdLoaderCache.obtainLoaderSet().getLoaders(sId, ignore, includeCache);
            if (loaders3 == null || loaders3[0] == null) {
                AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLoader loader3 = loaders3[0];
                AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader3.getSourceId());
                AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader3.getEcpm());
            }

        } else {
            AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Candidates are ranked by EcpmOrderedLoader's ordering. A TreeSet does not add an element
        // that compares equal to one already present, so for such ties the first-added source is
        // kept: cache, then preload, then placement, then policy.
        NavigableSet<EcpmOrderedLoader> sortSet = new TreeSet<>();
        // 缓存
        addLoaders(sortSet, loaders2);
        // 预加载
        addLoaders(sortSet, loaders0);
        addLoaders(sortSet, loaders3);
        // 策略加载
        addLoaders(sortSet, loaders1);
        // 选取最佳广告，这个是最终要返回的对象
        AdLoader bestLoaderEcpm = null;

        // The best entry is read before `ignore` is inserted, so the caller's own loader can never
        // become bestLoaderEcpm through this set.
        EcpmOrderedLoader best = sortSet.isEmpty() ? null : sortSet.first();
        if (best != null) {
            bestLoaderEcpm = best.loader;
        }

        // 偏好的也加入进去，并取次佳的一个
        addLoaders(sortSet, ignore);

        AdLoader nextBestLoaderEcpm = null;

        // higher returns the next entry strictly after best in the set's ordering. That entry may
        // be the `ignore` loader just inserted, or null when best is the last entry.
        if (best != null && !sortSet.isEmpty()) {
            EcpmOrderedLoader nextBest = sortSet.higher(best);
            nextBestLoaderEcpm = nextBest != null ? nextBest.loader : null;
        }

        // Slot 0 starts empty and is filled only after the winner passes all the checks below; the
        // runner-up is reported in slot 1 even when no replacement happens.
        AdLoader[] result = new AdLoader[2];
        result[0] = null;
        result[1] = nextBestLoaderEcpm;


        // With no best entry, nextBestLoaderEcpm was never set, so this returns {null, null}.
        if (bestLoaderEcpm == null) {
            long end_time =  System.currentTimeMillis();
            if (end_time - start_time > 1716185299315L) {
                System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // A source returned the caller's own loader as the top candidate, so there is nothing to
        // replace it with.
        if (bestLoaderEcpm == ignore) {
            AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end_time =  System.currentTimeMillis();
            if (end_time - start_time > 1716185299315L) {
                System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // 竞争广告的价格
        final double competitionEcpm = bestLoaderEcpm.getEcpm();
        AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoaderEcpm.getSourceType() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoaderEcpm.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + competitionEcpm);

        // A fresh cached `ignore` is replaced by the top candidate without any price or priority
        // comparison.
        if (includeCache && ignore != null && AdCachePool.isFresh(ignore)) {
            AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + competitionEcpm);
        } else {
            // preferredEcpm is -1 when ignore is null. For example, a candidate at 0.0 is not
            // below -1 and not equal to it, so it goes on to win.
            if (competitionEcpm < preferredEcpm) {
                // 但是竞争的价格小于原有的，不替换
                AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + competitionEcpm +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + preferredEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // When the caller keeps its own loader, slot 1 is overwritten so it reports the
                // rejected competitor instead of the set's runner-up.
                result[1] = bestLoaderEcpm;
                long end_time =  System.currentTimeMillis();
                if (end_time - start_time > 1716185299315L) {
                    System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            // On equal prices the caller keeps its loader when its priority is at least the
            // competitor's. Example: `ignore` is non-bidding (10) and the competitor is a ready
            // bidding loader (9), so 10 >= 9 keeps `ignore`.
            if (competitionEcpm == preferredEcpm) {
                // 价格一样，比较权重
                int competitionPriority = getLoaderPriority(bestLoaderEcpm);
                int selfPriority = getLoaderPriority(ignore);

                // selfPriority is -1 only for a null `ignore`, and a non-null competitor scores 0
                // to 10, so this branch, which reads ignore.getSourceId(), runs only with a
                // non-null `ignore`.
                if (selfPriority >= competitionPriority) {
                    AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + competitionEcpm +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoaderEcpm.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ignore.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long end_time =  System.currentTimeMillis();
                    if (end_time - start_time > 1716185299315L) {
                        System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }
        }


        // markUsed runs only when markComplete is false, so a caller passing true must mark the
        // winner itself.
        if (!markComplete) {
            bestLoaderEcpm.markUsed();
        }

        result[0] = bestLoaderEcpm;
        long end_time =  System.currentTimeMillis();
        if (end_time - start_time > 1716185299315L) {
            System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Single-result form of selectBestLoaders. Each source returns at most one loader, and they
     * are combined by nested pickBetterLoader calls. Because ties keep the first argument, equal
     * eCPMs resolve as slot cache over preload over placement over policy. Example: cache 3.0,
     * preload 3.0, placement 4.0, policy null gives placement. Returns null when there is no
     * candidate, when the candidate is `ignore` itself, or when `ignore` is kept.
     */
    public static AdLoader selectBestLoader(String adPositionId, AdLoadController controller, AdLoader ignore, boolean includeCache, boolean markComplete) {

        long start_time =  System.currentTimeMillis();
        
        // 原始偏好价格
        final double preferredEcpm = ignore == null ? -1 : ignore.getEcpm();

        // 获取广告位置配置
        PositionConfigBean positionConfig = AdCacheStore.getPositionConfig(adPositionId);
        // 广告槽ID
        String slotId = controller.getSlotId();
        String cid = controller.getRequestCountText();
        String configKey = controller.getCountText();
        String sId = controller.getStatusCode();

        String loggerTag = controller.getLogTag();

        AdLoader loader0 = null;
        
        if (AdPreloadManager.getManager().isAllowed(adPositionId, positionConfig)) {
            AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Unlike the array variant, three sources here get an extra true argument; the
            // placement set's pickLoader takes none.
            loader0 = AdLoaderCache.obtainLoaderStore().obtainLoader(cid, ignore, includeCache, true);
            if (loader0 == null) {
                AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader0.getSourceId());
                AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader0.getEcpm());
            }
        } else {
            AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader loader1 = null;

        if (FeatureSwitch.isEnabledInConfig()) {
            AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loader1 = AdLoaderCache.obtainLoaderPolicy().getOrCreateAdLoader(configKey, adPositionId, controller.getPlaceId(), ignore, includeCache, true);
            if (loader1 == null) {
                AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getSourceId());
                AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getEcpm());
            }
        } else {
            AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader loader2 = null;

        if (positionConfig != null && positionConfig.isEnableCache()) {
            AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loader2 = AdLoaderCache.obtainSource().buildLoaderFor(slotId, ignore, includeCache, true);
            if (loader2 == null) {
                AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getSourceId());
                AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getEcpm());
            }
        } else {
            AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader loader3 = null;

        // 判断是否需要加载广告
        if (Monitor.getInstance().shouldLoadAd(adPositionId, positionConfig)) {
            AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loader3 = AdLoaderCache.obtainLoaderSet().pickLoader(sId, ignore, includeCache);
            if (loader3 == null) {
                AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader3.getSourceId());
                AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader3.getEcpm());
            }
        } else {
            AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 最终选取最大ecpm
        AdLoader best = pickBetterLoader(loader2, pickBetterLoader(loader0, pickBetterLoader(loader3, loader1)));
        // 没有符合条件的直接返回
        if (best == null) {

            long end_time =  System.currentTimeMillis();

            if (end_time - start_time > 1716185299314L) {
                System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Null here means no source produced any candidate, which callers cannot tell apart
            // from the keep-ignore returns below.
            return null;
        }

        // 如果是偏好投放，直接中断
        if (best == ignore) {
            AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long end_time =  System.currentTimeMillis();

            if (end_time - start_time > 1716185299314L) {
                System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        // 竞争广告的价格
        final double competitionEcpm = best.getEcpm();
        AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getSourceType() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + competitionEcpm);

        // Same rule as in selectBestLoaders: a fresh cached `ignore` is replaced without any price
        // comparison.
        if (includeCache && ignore != null && AdCachePool.isFresh(ignore)) {
            AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + competitionEcpm);
        } else {
            // With a null `ignore`, preferredEcpm is -1, so any candidate with an eCPM of at least
            // 0 passes this check.
            if (competitionEcpm < preferredEcpm) {
                // 但是竞争的价格小于原有的，不替换
                AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + competitionEcpm +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + preferredEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long end_time =  System.currentTimeMillis();

                if (end_time - start_time > 1716185299314L) {
                    System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return null;
            }

            if (competitionEcpm == preferredEcpm) {
                // 价格一样，比较权重
                int competitionPriority = getLoaderPriority(best);
                int selfPriority = getLoaderPriority(ignore);

                // As in the array variant, this branch needs selfPriority >= 0, so `ignore` is
                // non-null whenever getSourceId is called here.
                if (selfPriority >= competitionPriority) {
                    AppLog.debugSplit(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + competitionEcpm +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ignore.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    long end_time =  System.currentTimeMillis();

                    if (end_time - start_time > 1716185299314L) {
                        System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return null;
                }
            }
        }


        // selectLoader passes false, so a winner returned through it has always had markUsed
        // called.
        if (!markComplete) {
            best.markUsed();
        }

        long end_time =  System.currentTimeMillis();

        if (end_time - start_time > 1716185299314L) {
            System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return best;
    }

    /**
     * 最后获取最好的ecpm
     */
    public static AdLoader selectLoader(String adPositionId, AdLoadController controller, AdLoader ignore, boolean includeCache) {
        
        long start_time =  System.currentTimeMillis();
        
        // Always passes markComplete as false, so any non-null result has already been marked used
        // by selectBestLoader.
        AdLoader bestLoader = selectBestLoader(adPositionId, controller, ignore, includeCache, false);

        long end_time =  System.currentTimeMillis();

        if (end_time - start_time > 1716185299314L) {
            System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bestLoader;
    }

    /* 获取竞价广告当前结果的权重 */
    private static int getLoaderPriority(@Nullable AdLoader loader) {

        // Ranks a loader for tie-breaks on equal eCPM: null gives -1, a non-bidding loader gives
        // 10, and a ready bidding loader gives 9. A bidding loader that is not ready is scored by
        // the first flag found, in the order expired (8), loading (7), then needMark (6).
        long start_time =  System.currentTimeMillis();
        
        int priority;

        if (loader == null) {

            long end_time =  System.currentTimeMillis();

            if (end_time - start_time > 1716185299314L) {
                System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return -1;
        }

        boolean expired = loader.isExpired();
        boolean loading = loader.isLoading();
        boolean needMark = loader.isNeedMark();
        // A bidding loader counts as ready only when it is neither expired, nor loading, nor
        // waiting on a mark.
        boolean primary = loader.isBidding() && !expired && !loading && !needMark;

        // Example: a bidding loader that is both expired and loading scores 8, because expired is
        // checked first.
        if (!loader.isBidding()) {
            priority = 10;
        }else if (primary) {
            priority = 9;
        } else if(expired) {
            priority = 8;
        } else if (loading) {
            priority = 7;
        }else if (needMark) {
            priority = 6;
        }else {
            priority = 0;
        }

        long end_time =  System.currentTimeMillis();

        if (end_time - start_time > 1716185299314L) {
            System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return priority;
    }

    /**
     * 获取广告缓存
     */
    public static List<AdConfig9> collectLoaderInfos(@NonNull String adPositionId, int type) {
        
        // Lists the loaders that every enabled source holds for a position, with the type's
        // decimal string used as the key for the preload, placement and policy sources. Unlike the
        // selection methods, it takes no AdLoadController and applies no `ignore` or price rule.
        long start_time =  System.currentTimeMillis();
        
        PositionConfigBean adConfig = AdCacheStore.getPositionConfig(adPositionId);

        String slotId = null;

        // The slot key is the config's own position id when one is set; it falls back to
        // adPositionId when the config is missing or the id is empty.
        if (adConfig != null) {
            slotId = adConfig.getVAdPosId();
        }

        if (TextUtils.isEmpty(slotId)) {
            slotId = adPositionId;
        }

        // For example, a type of 3 makes cid, configKey and sId all "3".
        String cid = String.valueOf(type);

        String configKey = String.valueOf(type);

        String sId = String.valueOf(type);

        List<AdConfig9> list = new ArrayList<>();

        // These four gates mirror the ones used by the selection methods, so one config decides
        // which sources are visible both here and there.
        boolean allowPreload = AdPreloadManager.getManager().isAllowed(adPositionId, adConfig);
        boolean isPriceBasedAllowed = FeatureSwitch.isEnabledInConfig();
        boolean canCacheSlot = adConfig != null && adConfig.isEnableCache();
        boolean canCachePlacement = Monitor.getInstance().shouldLoadAd(adPositionId, adConfig);

        // Sources are appended without de-duplication, so a loader held by two sources appears
        // twice.
        if (canCacheSlot) {
            addLoaderItems(list, AdLoaderCache.obtainSource().getAdsOrdered(slotId, true));
        }

        if (allowPreload) {
            addLoaderItems(list, AdLoaderCache.obtainLoaderStore().getFilteredAdSet(cid, true));
        }

        if (canCachePlacement) {
            addLoaderItems(list, AdLoaderCache.obtainLoaderSet().fetchLoaders(sId, true));
        }

        if (isPriceBasedAllowed) {
            addLoaderItems(list, AdLoaderCache.obtainLoaderPolicy().getFilteredEntries(configKey, true));
        }

        // Collections.sort is stable, so items that ItemSorter treats as equal keep the order in
        // which their sources were appended: slot, preload, placement, then policy.
        Collections.sort(list, new ItemSorter());

        long end_time =  System.currentTimeMillis();

        if (end_time - start_time > 1716185299315L) {
            System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return list;
    }

    /**
     * Varargs lets callers pass either a whole array or a single loader such as `ignore`. A null
     * array is skipped, and each null element is dropped before it is wrapped.
     */
    private static void addLoaders(Collection<EcpmOrderedLoader> container, AdLoader... loaders) {
        
        long start_time =  System.currentTimeMillis();
        
        // Passing a single null loader arrives as a one-element array holding null, so it is
        // filtered by the inner check rather than this one.
        if (loaders != null) {
            for (AdLoader loader : loaders) {
                if (loader != null) {
                    container.add(new EcpmOrderedLoader(loader));
                }
            }
        }

        long end_time =  System.currentTimeMillis();

        if (end_time - start_time > 1716185299315L) {
            System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Wraps each cache entry's loader in a new AdConfig9 and appends it; a null or empty set adds
     * nothing.
     */
    private static void addLoaderItems(List<AdConfig9> container, Set<CacheEntry> loaders) {
        
        long start_time =  System.currentTimeMillis();
        
        if (loaders == null || loaders.size() == 0) {

            long end_time =  System.currentTimeMillis();

            if (end_time - start_time > 1716185299315L) {
                System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        for (CacheEntry item : loaders) {
            // Each wrapper is built from the entry's loader field alone, so any other data on the
            // CacheEntry is not carried into the list.
            container.add(new AdConfig9(item.loader));
        }

        long end_time =  System.currentTimeMillis();

        if (end_time - start_time > 1716185299315L) {
            System.out.println((end_time - start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
