package unnamed;

import android.app.Activity;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载控制器。负责协调广告位配置请求、加载器选择、展示分发及缓存管理。
 */
public class AdLoadController {

    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final int FLAG_CACHE_HIT = 0x200;
    private static final int DEFAULT_RETRY_LIMIT = 8;

    private final String positionId;
    private final AdLoaderManager2 adManager;
    private final Handler handler;
    private final AtomicBoolean loading;
    private final Map<String, RecordHolder> loaderCache = new ConcurrentHashMap<>();

    private AdListener4 adListener;
    private AdLoaderChain callback;
    private AdLoader currentLoader;
    private boolean cacheHit;
    private String adSource;
    private AdLoader fallbackLoader = null;
    private boolean bidPending;

    private void loadAd(PositionConfigBean config) {
        long m = System.currentTimeMillis();
        if (fallbackLoader == null || callback == null) {
            AppLog.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader + StringDecoder.decode(new byte[]{}, new byte[]{}) + callback
            );
        } else {
            fallbackLoader.setLoaderChain(callback);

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

    public static void setPositionConfig(AdLoadController ctl, String s, PositionConfigBean config) {
        long m = System.currentTimeMillis();
        ctl.requestAd(s, config);
        long l = System.currentTimeMillis() - m;
        if (l > 1716185299385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    private void showAd(Activity a, int i) {
        long m = System.currentTimeMillis();
        boolean b10 = !isLoadBlocked();
        if (b10 && callback != null) {
            adManager.markRequestStart(this, positionId, callback.getPlacementId());
            EventReporter5.reportStringPair(positionId, callback.getPlacementId());
            callback.showAd(a, i);
        }
        long l = System.currentTimeMillis() - m;
        if (l > 1716185299384L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoader getCurrentLoader(AdLoadController ctl) {
        long m = System.currentTimeMillis();
        AdLoader res = ctl.currentLoader;
        long l = System.currentTimeMillis() - m;
        if (l > 1716185299385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    private AdLoader pickLoader() {
        long m = System.currentTimeMillis();

        AdLoader next = null;
        AdLoader cached = null;
        AdLoader creation = null;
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
        String adPosName = getAdPosName();
        if (adPosName != null) {
            AdLoader chainLoader = createLoader(adPosName, adSource, 0);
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
            creation = createLoader(adPosName, adSource, 1);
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

    private void dispatchTask(PlatformInfo plat) {
        long m = System.currentTimeMillis();
        HandlerUtils.postToMainThread(() -> dispatchStrategy(plat));
        long l = System.currentTimeMillis() - m;
        if (l > 1716185299382L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
