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

/**
 * 广告加载控制器类
 */
public class AdLoadController {

    public static long DEFAULT_TIMEOUT_MS = 1000 * 5;

    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private final Handler handler;
    private final String placeId;
    private final String positionId;
    private final AdLoaderManager2 adManager;

    private List<AdListener5> adSources = new CopyOnWriteArrayList<>();
    private final AtomicBoolean isRequesting = new AtomicBoolean();
    private final AtomicBoolean loading;
    private final Map<String, RecordHolder> recordMap = new ConcurrentHashMap<>();


    private AdLoaderChain callback;
    private Context context;
    private Placement adParams;
    private AdRequestState adSession;
    private boolean adShowing = false;



    // 当前的加载器
    private AdLoader currentLoader;
    private AdLoader pendingLoader = null;

    private CompositeAdListener adListener3;
    private AdListener4 adListener;
    private long lastLoadTime;
    private int loadCount;
    private String logTag;

    private boolean bidPending;
    private boolean cacheHit;
    private boolean closed;
    private long bidTimestamp;
    private long requestStartTime;
    private long loadStartTime;


    private AdCacheStore2 cachedProvider;
    private PositionHelper positionHelper;
    private String adPositionTypeName;
    private String adPosName2;
    private String sourceTag;
    public String adPosName;
    public volatile boolean finished;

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

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem adConfig;

    private StringBuilder adLog;

    private BottomAdItemHolder adListener2;

    public AdLoadController(Context context, @NonNull Placement adParams) {
        this(context, adParams, null, null);
    }

    private void finishLoad() {
        long j = System.currentTimeMillis();
        AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (adListener2 != null && adListener2.getItem() != null) {
            String tag = EventReporter5.getCurrentTag();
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
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716185299385L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void updateChainStatusTimed(AdLoadController controller, String message) {
        long j = System.currentTimeMillis();
        controller.updateChainStatus(message);
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716185299385L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader createLoader(PositionConfigBean item, boolean isFallback) {
        long j = System.currentTimeMillis();
        String cacheKey = getSlotId();
        String positionId = getCountText();
        String placeId = getPositionCode();
        boolean isRequestShow = getSession() != null && getSession().isShown();
        AdLoader lov = null;
        if (!isRequestShow && AdPreloadManager.getManager().isAllowed(this.positionId, item)) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            lov = AdLoaderCache.obtainLoaderStore().getLoader(positionId, false);
            if (lov == null) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdPreloadManager.getManager().loadPosition(positionId);
            } else {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + lov.getAdInfo());
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + lov.getEcpm());
            }
        } else if (isRequestShow) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader lo2 = AdLoaderCache.obtainLoaderPolicy().selectLoader(placeId, getSourceId(), getPlaceId(), false);
        boolean exists = AdLoaderCache.obtainLoaderPolicy().hasCachedLoader(cacheKey, placeId);
        if (lo2 != null) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + lo2.getAdInfo());
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + lo2.getEcpm());
        } else {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader L3;
        if (item.isEnableCache()) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            L3 = AdLoaderCache.obtainSource().lookupLoader(cacheKey);
            if (L3 != null) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + L3.getAdInfo());
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + L3.getEcpm());
            } else {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            L3 = null;
        }

        // 在预加载、策略缓存和广告源缓存之间选出一个加载器
        AdLoader L4 = pickBetterLoader(L3, pickBetterLoader(lov, lo2));
        if (lov == null && L3 == null && !exists) {
            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            L4 = null;
        }
        if (L4 != null) {
            if (lov != null && L4 != lov) {
                lov.getPlatformInfo().setOwnEcpm(lov.getEcpm());
                // 最终选中加载器的价格
                double bidLowestPrice = L4.getEcpm();
                lov.getPlatformInfo().setWinEcpm(bidLowestPrice);
            }
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + L4.getAdInfo());
            if (!isFallback) {
                L4.markConsumed();
            }

            if (L4.isPreloaded()) {
                adPosName = positionId;
            }

            if (L4.isFromPolicyCache()) {
                adPosName = placeId;
            }
            adPosName = cacheKey;

            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1716185299383L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return L4;
        }
        long j22 = System.currentTimeMillis() - j;
        if (j22 > 1716185299383L) {
            System.out.println(j22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    private void shutdown() {
        long j = System.currentTimeMillis();
        AppLog.debugSplit(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));

        isRequesting.set(true);
        if (adListener3 != null) {
            adListener3.setPrimaryListener(null);
        }

        AdLoader loader = getCurrentLoader();
        if (loader != null) {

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
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716185299384L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setAdPositionTypeName(AdLoadController controller, String adPositionTypeName) {
        long j = System.currentTimeMillis();
        controller.adPositionTypeName = adPositionTypeName;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716185299385L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionTypeName;
    }

    public static String placeIdOf(AdLoadController controller) {
        long j = System.currentTimeMillis();
        String str = controller.placeId;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716185299385L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static int setLoadCount(AdLoadController controller, int loadCount) {
        long j = System.currentTimeMillis();
        controller.loadCount = loadCount;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716185299385L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadCount;
    }

    private void loadOrNotify(AdLoader adLoader) {
        long j = System.currentTimeMillis();
        adManager.doLoad(this);
        if (loading.get()) {
            dispatchTask(new ErrorInfo(500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716185299384L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean setClosed(AdLoadController controller, boolean loaded) {
        long j = System.currentTimeMillis();
        controller.closed = loaded;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716185299385L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    public static String adPosName2Of(AdLoadController controller) {
        long j = System.currentTimeMillis();
        String name = controller.adPosName2;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716185299385L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public static Handler handlerOf(AdLoadController controller) {
        long j = System.currentTimeMillis();
        Handler mainHandler = controller.handler;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716185299385L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mainHandler;
    }

}
