package unnamed;
import android.content.Context;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController {
    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final int FLAG_ACTIVE = 0x01;

    private static final int FLAG_BID_EXPIRED = 0x0400; // 1024

    private static final int FLAG_BIT_11 = 0x0800; // 2048

    private static final int FLAG_FAILED = 0x02;

    private static final int FLAG_LOADING = 0x04;

    private static final int FLAG_SKIP_CACHE = 0x10; // 16

    public static long DEFAULT_TIMEOUT_MS = 5000;
    private final AdLoaderManager2 adManager;
    private final AtomicBoolean loadStarted = new AtomicBoolean();
    private final AtomicBoolean loading;
    private final String positionId;
    private AdPosition adParams;
    private AdRequestState adSession;
    private Context context;
    private final String adPosKey;
    private List<AdListener5> adSources = new CopyOnWriteArrayList();
    private String adPosName2;
    private AdListener4 adListener;
    private AdLoaderChain callback;
    private String adSource;
    private boolean cacheHit;
    private CompositeAdListener adListener3;
    private AdLoader currentLoader;
    private Item adConfig;
    private int loadCount;
    private long highEcpmDuration;
    private String logTag;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;
    private long cacheTime;
    private long fetchIntervalMs;
    private boolean bidPending;
    private BottomAdItemHolder adListener2;
    private int flags = 0;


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

    private void dispatchTask(PlatformInfo platformInfo) {
        long startTime = System.currentTimeMillis();
        adManager.onLoadResult(this, getCurrentLoader(), platformInfo);
        long endTime = System.currentTimeMillis();

        if ((endTime - startTime) > 1716185299385L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    private void setReportState(AdPositionConfig reportBean, RequestRecord state) {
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

    private void postCacheCallback() {
        long startTime = System.currentTimeMillis();
        HandlerUtils.postToMainThread(() -> handleCacheCallback());
        long endTime = System.currentTimeMillis();

        if ((endTime - startTime) > 1716185299383L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void updateChainStatus(String str) {
        long startTime = System.currentTimeMillis();
        AdLoaderChain handler = callback;
        boolean z = handler instanceof AdLoadController3;

        // Walk the chain until both kinds of loader group have been seen
        boolean sawRealtime = false, sawCached = false;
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
            if (z) {
                status = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                status = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else if (z) {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        getCachedLoader(str).setLabel(status);
        long endTime = System.currentTimeMillis();

        if ((endTime - startTime) > 1716185299382L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyLoadResult() {
        long startTime = System.currentTimeMillis();
        if (highEcpmConfig != null) {
            String positionKey = EventReporter5.getCurrentTag();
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

    private void initializeLoadTask(PositionConfigBean info, AdLoader adapter, String str) {
        long startTime = System.currentTimeMillis();
        Descriptor callback = new Descriptor();
        callback.setOwner(this);
        callback.setTag(positionId);
        callback.setHandler(adListener3);
        callback.setContext(context);
        callback.setTarget(adSession);
        callback.setSummary(info.getStgId());
        callback.setLevel(info.getAdPositionType());
        callback.setLabel(str);
        callback.setPriority(adapter.getLoaderType() == 0 ? 0 : 1);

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

    private void addFlag(int i) {
        long startTime = System.currentTimeMillis();
        flags |= i;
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

    public static void loadAd(AdLoadController controller, PositionConfigBean info, AdLoader adapter) {
        long startTime = System.currentTimeMillis();
        controller.initializeCallback(info, adapter);
        long endTime = System.currentTimeMillis();

        if ((endTime - startTime) > 1716185299385L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void onLoadComplete(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        controller.reset();
        long endTime = System.currentTimeMillis();

        if ((endTime - startTime) > 1716185299385L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        controller.handlePlatformResult(platformInfo);
        long endTime = System.currentTimeMillis();

        if ((endTime - startTime) > 1716185299385L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoaderChain getCallback(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        AdLoaderChain temp = controller.callback;
        long endTime = System.currentTimeMillis();

        if ((endTime - startTime) > 1716185299385L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    private void postFinishLoad() {
        long startTime = System.currentTimeMillis();
        HandlerUtils.postToMainThread(() -> notifyLoadResult());
        long endTime = System.currentTimeMillis();

        if ((endTime - startTime) > 1716185299383L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
