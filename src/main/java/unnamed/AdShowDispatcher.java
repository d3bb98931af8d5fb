/*
 * Sends each kind of ad load request to a fresh ConfigLoader3 and starts it with load(). Each
 * public method passes its config object and a key read from that config, which is null when the
 * config is null. loadInterstitial and loadNative also pass the Activity, while loadSplash has
 * only a Context and skips setActivity. loadLegacy reuses the splash path. No state is shared
 * between calls, and each method times itself around the load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * AdShowDispatcher 类实现了 AdLoader2 接口，
 * 通过 AdShowRequest 构建并执行不同类型的广告请求。
 */
public final class AdShowDispatcher implements AdLoader2 {
    private AdCallbackBase adConfig;

    /**
     * 加载插屏广告
     *
     * @param context 当前 Activity
     * @param config  请求配置，可为 null
     */
    @Override
    public void loadInterstitial(Activity context, RequestConfig config) {
        // Wall-clock start for measuring how long building and starting the loader takes.
        long AdShowDispatcher_loadInterstitial_start = System.currentTimeMillis();
        // A new loader per call means no request state carries over from an earlier load; a null
        // config still reaches setRequest unchanged.
        new ConfigLoader3(context)
                .setActivity(context)
                .setConfigKey(config == null ? null : config.getName())
                .setRequest(config)
                // 执行广告请求
                .load();
        long AdShowDispatcher_loadInterstitial_cost = (System.currentTimeMillis() - AdShowDispatcher_loadInterstitial_start);
        // The elapsed milliseconds are printed only when they exceed this fixed threshold; below
        // it the method produces no output.
        if (AdShowDispatcher_loadInterstitial_cost > 1716185298841L) {
            System.out.println(AdShowDispatcher_loadInterstitial_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 加载原生广告
     *
     * @param context 当前 Activity
     * @param config  请求配置，可为 null
     */
    @Override
    public void loadNative(Activity context, RequestConfig2 config) {
        long AdShowDispatcher_loadNative_start = System.currentTimeMillis();
        // Same steps as the interstitial path, but the key comes from getTitle() of the native
        // config instead of getName().
        new ConfigLoader3(context)
                .setActivity(context)
                .setConfigKey(config == null ? null : config.getTitle())
                .setRequest(config)
                // 执行广告请求
                .load();
        long AdShowDispatcher_loadNative_cost = (System.currentTimeMillis() - AdShowDispatcher_loadNative_start);
        if (AdShowDispatcher_loadNative_cost > 1716185298841L) {
            System.out.println(AdShowDispatcher_loadNative_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 加载开屏广告
     *
     * @param context    上下文
     * @param itemConfig 请求配置，可为 null
     */
    @Override
    public void loadSplash(Context context, TextItem itemConfig) {
        long AdShowDispatcher_loadSplash_start = System.currentTimeMillis();
        // No setActivity call here, because only a Context is available; the key comes from
        // getKey() of the item.
        new ConfigLoader3(context)
                .setConfigKey(itemConfig == null ? null : itemConfig.getKey())
                .setRequest(itemConfig)
                // 执行广告请求
                .load();
        long AdShowDispatcher_loadSplash_cost = (System.currentTimeMillis() - AdShowDispatcher_loadSplash_start);
        if (AdShowDispatcher_loadSplash_cost > 1716185298841L) {
            System.out.println(AdShowDispatcher_loadSplash_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void loadLegacy(Activity context, TextItem itemConfig) {
        long AdShowDispatcher_loadLegacy_start = System.currentTimeMillis();
        // The Activity is passed on as a plain Context, so setActivity is skipped on this path
        // too, and this timing includes loadSplash's own timing.
        loadSplash(context, itemConfig);
        long AdShowDispatcher_loadLegacy_cost = (System.currentTimeMillis() - AdShowDispatcher_loadLegacy_start);
        if (AdShowDispatcher_loadLegacy_cost > 1716185298841L) {
            System.out.println(AdShowDispatcher_loadLegacy_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
