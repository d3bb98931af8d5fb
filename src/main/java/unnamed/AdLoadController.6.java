package unnamed;

import android.app.Activity;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdLoadController {

    private static final int FLAG_AUTO_REFRESH = 64;
    private static final int BUFFER_CAPACITY = 2048;
    private static final int FLAG_NO_FILL = 0b10000000;
    private static final int FLAG_BIDDING = 1 << 5;
    private static final int FLAG_BID_EXPIRED = 1 << 10;
    private static final int FLAG_LOADER = 8;
    private static final int FLAG_ACTIVE = 1 << 0;
    private static final int FLAG_FAILED = 1 << 1;
    private static final int FLAG_SOURCE = 1 << 2;
    private final String positionId;
    public volatile boolean active;
    @Deprecated
    public static final String DEFAULT_TAG =
            StringDecoder.decode(new byte[] {}, new byte[] {});
    private int loadCount;
    private long lastLoadTime;
    private long loadStartTime;
    public String adPosName;
    private AdLoaderChain callback;
    private String adSource;
    private Item adConfig;
    private CompositeAdListener adListener3;
    private List<AdListener5> adSources = new CopyOnWriteArrayList<>();
    private AdListener4 adListener;
    private AdLoader currentLoader;
    private AdLoader cachedLoader = null;
    private AdRequestState adSession;

    /**
     * Clears the given bits from the state flags.
     */
    private void removeFlag(int flag) {
        long currentTimeMillis = System.currentTimeMillis();
        flags = ~flag & flags;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299382L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void resetSession(AdLoadController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.cancelAndUnregister();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299385L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private String adPosName2;

    private int flags = 0;
    private Placement adParams;

    public String getPositionCode() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299384L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return str;
    }

    public String getStatusCode() {
        long currentTimeMillis = System.currentTimeMillis();
        String n7L = String.valueOf(this.loadCount);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299382L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return n7L;
    }

    public boolean isActive() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasFlag = hasFlag(FLAG_ACTIVE);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299382L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return hasFlag;
    }
    private boolean cacheHit;
    private String logTag;

    public String getPlaceId() {
        long currentTimeMillis = System.currentTimeMillis();
        String n7L = this.adPosName2;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299382L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return n7L;
    }

    public boolean isShowPending() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasFlag = hasFlag(256);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299382L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return hasFlag;
    }

    public boolean isAutoRefresh() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasFlag = hasFlag(FLAG_AUTO_REFRESH);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299382L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return hasFlag;
    }

    public void setLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        clearFlags();
        addFlag(FLAG_LOADER);
        this.currentLoader = loader;
        requestAd();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299382L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public boolean isChainAccepting(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (callback == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716185299384L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        } else if (callback.isHeadLoader(loader)) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716185299384L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        } else {
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1716185299384L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
    }

    /**
     * 返回位置的日志标签
     */
    public String getLogTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299382L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return str;
    }

    public boolean isChainComplete() {
        long currentTimeMillis = System.currentTimeMillis();
        if (callback == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716185299384L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }
        AdLoaderChain parent = callback;
        while (parent != null) {
            if (!parent.noLoaderReady()) {
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1716185299384L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            parent = parent.getParent();
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1716185299384L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    public BaseAdLoader2 getAdInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader currentLoader = getCurrentLoader();
        BaseAdLoader2 baseAdLoader2 = currentLoader != null ? currentLoader.getAdInfo() : null;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299383L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return baseAdLoader2;
    }

    public void setAdConfig(Item item) {
        long currentTimeMillis = System.currentTimeMillis();
        clearFlags();
        addFlag(FLAG_SOURCE);
        this.adConfig = item;
        requestAd();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299382L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void loadAd(Activity activity, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoadBlocked()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716185299384L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        } else if (flags == 0) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716185299384L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        PositionConfigBean positionConfig = AdCacheStore.getPositionConfig(positionId);
        if (positionConfig == null) {
            this.adListener = new AdListener4() {
                @Override
                public void logEvent(int i, String str) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (AdLoadController.getAdListener2(AdLoadController.this) != null) {
                        PlatformInfo platformInfo = new PlatformInfo();
                        platformInfo.setPriority(i);
                        platformInfo.setName(str);
                        AdLoadController.getAdListener2(AdLoadController.this).onAdError(platformInfo);
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1716185299379L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }

                @Override
                public void onPositionConfig(PositionConfigBean positionConfigBean) {
                    long currentTimeMillis = System.currentTimeMillis();
                    AdLoadController.timedLoad(AdLoadController.this, activity, i, positionConfigBean);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1716185299379L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
            };
            if (cacheHit) {
                AppLog.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId);
                adListener.logEvent(701, StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else {
                AppLog.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId);
            }
        } else {
            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId);
            loadWithPositionConfig(activity, i, positionConfig);
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716185299384L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void startLoad(final Activity activity, final AdRequestState session) {
        long currentTimeMillis = System.currentTimeMillis();
        loadAdWithConfig(activity, -1, session);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299384L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getRequestKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.adSource;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299384L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return str;
    }

    public void initLoader(AdListener5 adListener5) {
        long currentTimeMillis = System.currentTimeMillis();
        adListener3 = new CompositeAdListener(adListener5, adSources) {
            @Override
            public void onAdStart() {
                long currentTimeMillis = System.currentTimeMillis();
                AdStatReporter.logMessage(AdLoadController.getPositionId(AdLoadController.this));
                HandlerUtils.postToMainThread(() -> notifyCacheManager());
                super.onAdStart();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716185299378L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLoader currentLoader = AdLoadController.this.getCurrentLoader();
                AppLog.debugSplit(AdLoadController.logTagOf(AdLoadController.this), AdLoadController.this + StringDecoder.decode(new byte[] {}, new byte[] {}) + (currentLoader != null ? currentLoader.getLoadIndex() : -1));
                if (AdLoadController.this.isBelowBidLimit(null, currentLoader)) {
                    onAdFailed(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1716185299378L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }
                if (AdLoadController.this.isActive()) {
                    AdStatReporter.reportLoader(AdLoadController.getPositionId(AdLoadController.this), AdLoadController.this.getCurrentLoader());
                }
                AdLoadController.onLoadComplete(AdLoadController.this);
                super.onAdLoaded();
                if (AdLoadController.this.isLoadBlocked() && currentLoader != null && !currentLoader.isFromCache() && !currentLoader.isExpired() && currentLoader.getCacheTime() != 0) {
                    if (AdLoadController.this.isAutoRefresh()) {
                        AdLoaderCache.obtainLoaderStore().cacheLoader(AdLoadController.this.adPosName, currentLoader);
                    } else {
                        AdLoaderCache.obtainSource().storeLoader(AdLoadController.this.adPosName, currentLoader);
                    }
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1716185299378L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onAdFailed(String str) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.debugSplit(AdLoadController.logTagOf(AdLoadController.this), AdLoadController.this + StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (AdLoadController.this.isActive()) {
                    AdStatReporter.reportPosition(AdLoadController.getPositionId(AdLoadController.this), str);
                }
                AdLoadController.onLoadComplete(AdLoadController.this);
                if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(str)) {
                    AdLoadController.this.active = true;
                }
                super.onAdFailed(str);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716185299378L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onAdClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLoadController.setClosed(AdLoadController.this, true);
                super.onAdClosed();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716185299378L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            private void notifyCacheManager() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLoadController.getCacheManager(AdLoadController.this).loadFromCache(AdLoadController.this, AdLoadController.this.getCurrentLoader());
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716185299378L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onAdError(PlatformInfo platformInfo) {
                long currentTimeMillis = System.currentTimeMillis();
                AdStatReporter.reportSource(AdLoadController.getPositionId(AdLoadController.this), platformInfo);
                AdLoadController.applyStrategy(AdLoadController.this, platformInfo);
                super.onAdError(platformInfo);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716185299378L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        };
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299382L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void addAdSource(AdListener5 adListener5) {
        long currentTimeMillis = System.currentTimeMillis();
        adSources.add(adListener5);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299382L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private String adPositionTypeName;

}
