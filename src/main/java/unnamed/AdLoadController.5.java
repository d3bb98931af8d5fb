package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdLoadController {
    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final int FLAG_BIDDING = 1 << 5;
    private static final int FLAG_FAILED = 1 << 1;
    private static final int FLAG_NO_FILL = 1 << 7;
    private static final int DEFAULT_CACHE_SIZE = 64;

    private final AdLoaderManager2 adManager;
    private final String psId;
    private final String positionId;
    private String logTag;
    private Context context;
    private AdListener4 adListener;
    private AdLoaderChain callback;
    private AdRequestState adSession;
    private Placement adParams;
    private AdCacheStore2 cachedProvider;
    private final Map<String, RecordHolder> loaderCache = new ConcurrentHashMap<>();

    private int flags = 0;
    private boolean adShowing = false;

    private boolean cacheHit;
    private boolean closed;
    private boolean bidPending;

    private String adSource;

    private long fetchIntervalMs;
    private long cacheTime;

    private CompositeAdListener adListener3;
    private String adPosName2;
    private int loadCount;
    private String adPositionTypeName;
    private AdLoader fallbackLoader = null;

    public static void timedLoad(AdLoadController param, Activity activity, int flags, PositionConfigBean config) {
        long threthhold = 1716185299385L;
        long startTime = System.currentTimeMillis();
        param.loadAndShow(activity, flags, config);
        if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public static AdRequestState getConfig(AdLoadController param) {
        long threthhold = 1716185299385L;
        long startTime = System.currentTimeMillis();
        AdRequestState session=param.adSession;
        if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return session;
    }

    public static boolean setPreloaded(AdLoadController param, boolean preloaded) {
        long threthhold = 1716185299385L;
        long startTime = System.currentTimeMillis();
        param.cacheHit = preloaded;
        if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return preloaded;
    }

    public static AdLoader timedFetchLoader(AdLoadController param, PositionConfigBean config, boolean forBidding) {
        long threthhold = 1716185299385L;
        long startTime = System.currentTimeMillis();
        AdLoader loader=param.createLoader(config, forBidding);
        if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return loader;
    }

    // Tears down any running request chain and starts a new one for the given config.
    private void requestAd(String flag, PositionConfigBean configBean) {
        long threthhold = 1716185299382L;
        long startTime = System.currentTimeMillis();
        if (configBean.getAdConfig() == null && !configBean.isBidStrategy()) {
            if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return;
        }
        if (callback != null) {
            if (SdkFacade.isDebugMode()) {
                AdLoader loader = getCurrentLoader();
                if (loader != null && !loader.li1liI() && !closed) {
                    AppLog.error(logTag, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    AppLog.error(logTag, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            closed = false;
            callback.destroy();
        }

        long duration = SystemClock.uptimeMillis() - fetchIntervalMs;
        boolean parallel = isAdLoaded() || isCacheEnabled2() || isCancelled() || isAutoRefresh() || hasFlag1024();
        AdLoadHelper.AdRequestParams param = new AdLoadHelper.AdRequestParams();
        param.positionKey = flag;
        param.requestId = psId;
        param.parallel = parallel;
        param.context = context;
        param.requestConfig = this;
        param.positionConfig = configBean;
        param.listener = adParams;
        param.timeoutMillis = duration;
        callback = AdLoadHelper.loadAds(param);
        if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public static long getLoadTime(AdLoadController param) {
        long threthhold = 1716185299385L;
        long startTime = System.currentTimeMillis();
        long loadTime = param.cacheTime;
        if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return loadTime;
    }

    public static AdLoadController recreate(AdLoadController param) {
        long threthhold = 1716185299382L;
        long startTime = System.currentTimeMillis();
        Context context = param.context;
        if (context == null) {
            context = SdkFacade.getApplication();
        }

        AdRequestState session = param.adSession;
        if (session != null) {
            session.reset();
        }

        AdLoadController controller=new AdLoadController(context, param.adParams, param.adSession);
        if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return controller;
    }

    public static String getLogTag(AdLoadController param) {
        long threthhold = 1716185299385L;
        long startTime = System.currentTimeMillis();
        String tag = param.logTag;
        if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return tag;
    }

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
        AdLoader nextLoader = pickLoader();
        AppLog.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + nextLoader);
        if (nextLoader != null && !nextLoader.li1liI() && !isBelowBidLimit(config, nextLoader)) {
            AppLog.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.Iii1ll() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + nextLoader.liilli1iI() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + nextLoader.IliII1Ii1l() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + nextLoader.lI11ii() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + nextLoader.ilIlI11i() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + nextLoader.lIlIIlIl() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + nextLoader.I1IIii() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource);
            if (nextLoader.lI11ii()) {
                nextLoader = nextLoader.I1ii(activity, this, adSession, adSource, adListener3);
                if (nextLoader != null && callback != null) {
                    nextLoader.liIll(callback);
                }
            }

            if (nextLoader != null) {
                adManager.markRequestStart(this, positionId, adSource);
                adShowing = true;
                fallbackLoader = nextLoader;
                String key;
                if (callback != null) {
                    key = callback.getRequestKey();
                } else {
                    key = getRequestKey();
                }

                AdListener5.recordShow(positionId, key);
                nextLoader.IliIl1iI1(activity, flags, true);
                RecordHolder holder = getCachedLoader(key);
                if (holder != null && holder.isActive()) {
                    loadAd(config);
                }
                if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                return;
            }
        }

        reportAdRequest(config, flags);
        if (adListener3 != null) {
            PlatformInfo error = new PlatformInfo();
            error.setPriority(701);
            error.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adListener3.onAdError(error);
        }
        if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    private boolean hasFlag(int flagMask) {
        long threthhold = 1716185299382L;
        long startTime = System.currentTimeMillis();
        boolean set = (flags & flagMask) == flagMask;
        if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return set;
    }

    private void resetLoader(AdLoader loader) {
        long threthhold = 1716185299384L;
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return;
        }

        loader.IllllIII();
        loader.Ii1ll1iII1();
        if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    private void clearFlags() {
        long threthhold = 1716185299382L;
        long startTime = System.currentTimeMillis();
        flags = 0;
        if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public static Context getContext(AdLoadController param) {
        long threthhold = 1716185299385L;
        long startTime = System.currentTimeMillis();
        Context context = param.context;
        if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return context;
    }

    public static CompositeAdListener getAdListener2(AdLoadController param) {
        long threthhold = 1716185299385L;
        long startTime = System.currentTimeMillis();
        CompositeAdListener listener = param.adListener3;
        if(System.currentTimeMillis() - startTime > threthhold) System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return listener;
    }

}
