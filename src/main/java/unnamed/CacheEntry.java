/*
 * Wraps one ad loader together with the SystemClock.elapsedRealtime() timestamp at which it was
 * cached. A cache can then sort entries through compareTo/compareEntries and drop stale ones
 * through isExpired. Every entry is built by the static factories via the private constructor,
 * which also writes the timestamp back into the loader. isLoaderExpired applies the same expiry
 * rules to a bare loader by wrapping the loader's stored cache time in a throwaway entry. Any
 * timestamp passed in must come from elapsedRealtime, because expiry subtracts it from that clock.
 * The inUse flag is only stored and returned here.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * 缓存条目，包装单个广告加载器，记录其创建时间，用于排序和过期判定。
 *
 * 过期判定逻辑：
 *   1. 已用时间 >= 缓存分钟数即视为过期；
 *   2. 加载器就绪且 FeatureSwitch 开关开启时，缓存分钟数优先取自全局配置；
 *   3. 此时若已过期且控制器接受该加载器（isChainAccepting 返回 true），
 *      则改用加载器自身的缓存分钟数重新判定。
 */
public class CacheEntry implements Comparable {
    // 广告加载器，在本类创建时绑定，不再可变
    public final AdLoader loader;
    // 本条目的创建时间，与 SystemClock.elapsedRealtime() 比较
    private final long createTime;
    // 标记本条目是否正在使用
    private boolean inUse;
    /**
     * Built once per entry as a prefix plus the loader's position id, and used as the tag for
     * every debug line isExpired writes.
     */
    private final String logTag;

    private CacheEntry(AdLoader l, long ct) {
        // The constructor dereferences the loader below, so a null loader throws
        // NullPointerException and no entry can hold one.
        this.loader = l;
        this.createTime = ct;
        // Keeps the loader's create time equal to this entry's reference point; when called from
        // isLoaderExpired this rewrites it with the loader's cache time.
        this.loader.setCreateTime(ct);
        this.inUse = false;
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getPositionId();
    }

    /**
     * 检查广告是否已就绪（状态为 0）。
     */
    private boolean isReady(AdLoader adLoader) {
        long _t = System.currentTimeMillis();
        // A null loader or any status other than 0 counts as not ready.
        boolean result = adLoader != null && adLoader.getStatus() == 0;
        long _e = System.currentTimeMillis() - _t;
        if (_e > 1716185299332L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 创建缓存条目的工厂方法（private 构造）。
     */
    public static CacheEntry createEntry(AdLoader l, long ct) {
        long _t = System.currentTimeMillis();
        CacheEntry result = new CacheEntry(l, ct);
        long _e = System.currentTimeMillis() - _t;
        if (_e > 1716185299332L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 使用当前时间（SystemClock.elapsedRealtime()）创建缓存条目。
     */
    public static CacheEntry createEntryNow(AdLoader l) {
        long _t = System.currentTimeMillis();
        // elapsedRealtime counts from boot, keeps running during sleep and ignores wall-clock
        // changes, so elapsed ages stay correct if the user changes the time.
        CacheEntry result = createEntry(l, SystemClock.elapsedRealtime());
        long _e = System.currentTimeMillis() - _t;
        if (_e > 1716185299332L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 判断给定的广告加载器是否已过期。
     * 使用 loader.getCacheTime 作为创建时间参考点；加载器为空或该时间为 0 时返回 false。
     */
    public static boolean isLoaderExpired(AdLoader l) {
        long _t = System.currentTimeMillis();
        // A cache time of 0 means none was recorded, so such a loader is reported as not expired
        // rather than judged against time zero.
        if (l == null || l.getCacheTime() == 0) {
            long _e = System.currentTimeMillis() - _t;
            if (_e > 1716185299332L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // The temporary entry exists only to run isExpired with the loader's cache time as
        // createTime.
        boolean result = createEntry(l, l.getCacheTime()).isExpired();
        long _e = System.currentTimeMillis() - _t;
        if (_e > 1716185299332L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Only stores the flag; no logic in this class reads it besides getInUse.
     */
    public void setInUse(boolean b) {
        long _t = System.currentTimeMillis();
        this.inUse = b;
        long _e = System.currentTimeMillis() - _t;
        if (_e > 1716185299332L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Comparable 接口实现，委托给 compareEntries。
     */
    @Override
    public int compareTo(Object o) {
        long _t = System.currentTimeMillis();
        // Because the raw Comparable is implemented, passing anything other than a CacheEntry
        // throws ClassCastException here.
        int result = compareEntries((CacheEntry) o);
        long _e = System.currentTimeMillis() - _t;
        if (_e > 1716185299332L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 比较两个缓存条目的排序先后，负值表示本条目排在前面。
     *
     * 比较逻辑（按顺序）：
     *   1. 同一加载器 → 0
     *   2. 双方同为竞价、同为预加载或同为高优先级：优先级高者在前，
     *      优先级相同时创建时间早者在前
     *   3. 双方都未就绪：依次按状态、价格从小到大比较，最后按 hashCode 比较
     *   4. 其余情况：优先级不低于对方时本条目在前
     */
    public int compareEntries(CacheEntry o) {
        long _t = System.currentTimeMillis();
        AdLoader l = this.loader;
        AdLoader ol = o.loader;
        // Reference identity, not equals; two distinct loaders with equal fields go on to the
        // rules below.
        if (l == ol) {
            long _e = System.currentTimeMillis() - _t;
            if (_e > 1716185299332L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        // 同类来源：按优先级比较
        if (l.isBidding() && ol.isBidding() || l.isPreloaded() && ol.isPreloaded() || l.isHighPriority() && ol.isHighPriority()) {
            int result;
            // Higher priority sorts first, e.g. 5 against 3 gives -1. On equal priority the
            // create-time test uses <=, so equal timestamps give -1 from either side.
            if (l.getPriority() > ol.getPriority()) result = -1;
            else if (l.getPriority() < ol.getPriority()) result = 1;
            // 等优先级时，先创建的时间戳更小则优先
            else result = this.createTime <= o.getCreateTime() ? -1 : 1;
            long _e = System.currentTimeMillis() - _t;
            if (_e > 1716185299332L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        // 双方都未就绪：依次按状态、价格、hashCode 比较
        if (!isReady(l) && !isReady(ol)) {
            // 状态值更小的排在前面
            if (l.getStatus() < ol.getStatus()) { long _e = System.currentTimeMillis() - _t; if (_e > 1716185299332L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{})); return -1; }
            else if (l.getStatus() > ol.getStatus()) { long _e = System.currentTimeMillis() - _t; if (_e > 1716185299332L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{})); return 1; }
            // 价格更低的排在前面
            else if (l.getPrice() < ol.getPrice()) { long _e = System.currentTimeMillis() - _t; if (_e > 1716185299332L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{})); return -1; }
            else if (l.getPrice() > ol.getPrice()) { long _e = System.currentTimeMillis() - _t; if (_e > 1716185299332L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{})); return 1; }
            // 价格相同则按 hashCode 比较，保证稳定排序
            int _hcmp = Integer.compare(l.hashCode(), ol.hashCode());
            { long _e = System.currentTimeMillis() - _t; if (_e > 1716185299332L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            // Reached only when status and price are both equal; loaders with the same hashCode
            // compare as 0.
            return _hcmp;
        }
        // Reached when the categories differ and at least one loader is ready. Equal priorities
        // give -1 whichever entry is the receiver.
        int result = l.getPriority() >= ol.getPriority() ? -1 : 1;
        long _e = System.currentTimeMillis() - _t;
        if (_e > 1716185299332L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 判断本条目是否已过期。
     * 过期判定标准：当前已用时间 >= 缓存分钟数。
     * 加载器就绪且 FeatureSwitch 开关开启时，缓存分钟数优先取自全局配置。
     *
     * 若此时已过期且控制器接受该加载器（isChainAccepting 返回 true），
     * 则改用加载器自身的缓存分钟数重新判定。
     */
    public boolean isExpired() {
        long _t = System.currentTimeMillis();
        // Readiness decides both where the minute limit comes from and whether the controller
        // re-check below can run at all.
        boolean loaderReady = isReady(this.loader);
        // 就绪且开关开启时，优先使用全局配置中的缓存分钟数
        int minutes = loaderReady && FeatureSwitch.getInstance().isForceUpdate()
                ? (AdCacheStore.loadAdConfig() != null ? AdCacheStore.loadAdConfig().cacheMinutes : this.loader.getCacheMinutes())
                : this.loader.getCacheMinutes();
        // Elapsed is in milliseconds. For example, created at 1,000,000 and now 2,800,000 gives
        // 1,800,000, which with a 30-minute limit (1,800,000 ms) counts as expired because the
        // test is >=.
        long elapsed = SystemClock.elapsedRealtime() - this.createTime;
        // 当 elapsed >= cacheMinutes 时，标记为过期
        boolean elapsedExceedsExpected = elapsed >= TimeUnit.MINUTES.toMillis(minutes);
        AppLog.debugSplit(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(this.hashCode()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderReady + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed / 1000 + StringDecoder.decode(new byte[]{}, new byte[]{}) + minutes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The primary controller is read once here for the flag test; the else branch below reads
        // it again from the loader.
        AdLoadController ctrl = this.loader.getController();
        // Only a ready loader past its limit gets the chain check; a non-ready one past its limit
        // stays expired.
        if (elapsedExceedsExpected && loaderReady) {
            // 控制器为空或处于任一标记状态时，只询问备用控制器
            boolean totalTimeRequirement = ctrl == null || ctrl.isAdLoaded() || ctrl.isShowPending() || ctrl.isReady() || ctrl.hasFlag4() || ctrl.isAutoRefresh() || ctrl.isDebugMode();
            // Ends up true only if the controller that is asked accepts this loader; with no
            // controller to ask it stays false.
            boolean chainAccepting;
            // Short-circuiting on ctrl == null keeps the flag calls from running on a null
            // controller.
            if (totalTimeRequirement) {
                boolean chainCheck = this.loader.getFallbackController() != null
                        && this.loader.getFallbackController().isChainAccepting(this.loader);
                AppLog.debugSplit(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + chainCheck);
                chainAccepting = chainCheck;
            } else {
                // 优先使用备用控制器，否则使用当前控制器
                AdLoadController chainController = this.loader.getFallbackController() != null
                        ? this.loader.getFallbackController() : this.loader.getController();
                boolean chainCheck = chainController != null && chainController.isChainAccepting(this.loader);
                AppLog.debugSplit(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + chainCheck);
                chainAccepting = chainCheck;
            }
            // Acceptance replaces the limit with the loader's own minutes and can turn the result
            // back to false. For example, global 30, loader 60 and elapsed 45 minutes gives not
            // expired.
            if (chainAccepting) {
                int loaderMinutes = this.loader.getCacheMinutes();
                elapsedExceedsExpected = elapsed >= TimeUnit.MINUTES.toMillis(loaderMinutes);
                AppLog.debugSplit(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedExceedsExpected);
            } else {
                // Without acceptance the first verdict, based on the possibly global minutes,
                // stands.
                AppLog.debugSplit(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + minutes + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (elapsedExceedsExpected) {
            // Expired but not ready: logged with the limit used, and no controller is consulted.
            AppLog.debugSplit(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + minutes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long _e = System.currentTimeMillis() - _t;
        if (_e > 1716185299332L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Never expired when elapsed is below the chosen limit, since every branch above only
        // re-tests after an expired verdict.
        return elapsedExceedsExpected;
    }

    /**
     * 返回距离过期还剩余的毫秒数，至少为 0。
     */
    public long getRemainingMillis() {
        long _t = System.currentTimeMillis();
        long elapsed = SystemClock.elapsedRealtime() - this.createTime;
        // Uses only the loader's own minutes, never the global configuration that isExpired may
        // pick. The 60L factor makes the product long, so large minute values do not overflow int.
        // For example, 10 minutes with 4 minutes elapsed gives 600,000 − 240,000 = 360,000 ms;
        // past the limit it returns 0.
        long remaining = Math.max(0L, this.loader.getCacheMinutes() * 60L * 1000L - elapsed);
        long _e = System.currentTimeMillis() - _t;
        if (_e > 1716185299332L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return remaining;
    }

    public long getCreateTime() {
        long _t = System.currentTimeMillis();
        long result = this.createTime;
        long _e = System.currentTimeMillis() - _t;
        if (_e > 1716185299332L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public boolean getInUse() {
        long _t = System.currentTimeMillis();
        boolean result = this.inUse;
        long _e = System.currentTimeMillis() - _t;
        if (_e > 1716185299332L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String toString() {
        long _t = System.currentTimeMillis();
        // The slot id part is an empty string when the loader has no controller, so toString never
        // dereferences a null controller.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getLoadState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPriority() + '}' + StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.loader.getController() == null ? "" : this.loader.getController().getSlotId()) + StringDecoder.decode(new byte[]{}, new byte[]{});
        long _e = System.currentTimeMillis() - _t;
        if (_e > 1716185299332L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
