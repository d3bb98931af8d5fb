package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController {

    private static final int FLAG_ACTIVE = 1 << 0;
    private static final int FLAG_FAILED = 1 << 1;
    private static final int FLAG_LOADING = 1 << 2;
    private static final int FLAG_BIDDING = 1 << 5;
    private static final int FLAG_BIDDING_ACTIVE = 1 << 8;

    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    private static final int DEFAULT_RETRY_LIMIT = 8;
    private final AdLoaderManager2 adManager;
    private final Handler handler;
    private final String positionAlias;
    private final String positionId;
    private final AtomicBoolean loading;
    public String adPosName;
    private List<AdListener5> adSources = new CopyOnWriteArrayList<>();
    private Context context;
    private AdListener2 adListener;
    private int loadCount;
    private long cacheTime;
    private AdRequestState adSession;
    private Placement adParams;
    private String adPosName2;
    private StringBuilder adLog;
    private String logTag;
    public volatile boolean active;

    public AdLoadController(Context context, @NonNull Placement placement, AdRequestState requestState) {
        this(context, placement, requestState, null);
    }

    public AdLoadController(Context context, @NonNull Placement placement, AdRequestState requestState,
                            AdListener5 tapAdListener) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
        if (AdConfigManager.getInstance().hasPosition(placement.getDisplayName())) {
            this.positionAlias = placement.getDisplayName();
            this.positionId = AdConfigManager.getInstance().getPositionId(positionAlias);
        } else {
            this.positionAlias = null;
            positionId = placement.getDisplayName();
        }
        this.adSession = requestState;
        initLoader(tapAdListener);
        adParams = placement;
        logTag = StringDecoder.decode(new byte[]{
        }, new byte[]{
        }) + positionId;
        loading = new AtomicBoolean(false);
        adManager = new AdLoaderManager2(positionId);
        active = false;
    }

    /**
     * 获取广告名称
     *
     * @return 广告名称
     */
    public String getAdPosName() {
        long startTime = System.currentTimeMillis();
        String name = adPosName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299382L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public String getRequestCountText() {
        long startTime = System.currentTimeMillis();
        String text = String.valueOf(loadCount);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299382L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * 获取广告是否已加载的状态
     *
     * @return 广告是否已经加载
     */
    public boolean isAdLoaded() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_FAILED);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299382L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String appendLog(String value) {
        long startTime = System.currentTimeMillis();
        if (!LogSwitch.isEnabled()) {
            String disabledText = StringDecoder.decode(new byte[]{
            }, new byte[]{
            });
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299382L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return disabledText;
        }
        if (adLog == null) {
            adLog = new StringBuilder("");
        }
        adLog.append(value);
        adLog.append("\n");
        String text = adLog.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299382L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    public boolean isCancelled() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_BIDDING);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299382L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static final class ReportProxy {
        private final AdLoadController manager;

        public ReportProxy(AdLoadController manager) {
            this.manager = manager;
        }

        public void reportRevenue(double revenue, String label, String logTag) {
            long startTime = System.currentTimeMillis();
            final RecordHolder h = manager.getCachedLoader(logTag);
            AdPositionConfig config = h.getConfig();
            if (config != null) {
                config.setRate2(revenue);
                config.setWeight2(revenue);
                config.setNote2(label);
                config.setQuery(label);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299379L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void addEvent(AdPlacementManager.AdSlot2 event) {
            long startTime = System.currentTimeMillis();
            AdLoaderManager2 cacheManager = AdLoadController.getCacheManager(manager);
            cacheManager.addEvent(event);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299379L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void flushEvents() {
            long startTime = System.currentTimeMillis();
            AdLoaderManager2 cacheManager = AdLoadController.getCacheManager(manager);
            cacheManager.setStatusDefault();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299379L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void startSession() {
            long startTime = System.currentTimeMillis();
            AdLoaderManager2 cacheManager = AdLoadController.getCacheManager(manager);
            cacheManager.setStatusPending();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299379L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public boolean isReady() {
            long startTime = System.currentTimeMillis();
            boolean ready = AdLoadController.isReady(manager);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299379L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ready;
        }
    }


    public static class AdPositionCallback implements AdListener4 {

        private final String adPosId;
        private final AdLoadController owner;

        public AdPositionCallback(AdLoadController owner, String adPosId) {
            this.adPosId = adPosId;
            this.owner = owner;
        }

        private void onBeanFailed(PositionConfigBean bean) {
            long startTime = System.currentTimeMillis();
            AdLoadController.AdPositionCallback.this.owner.appendLog(bean.getAdPosName());
            if (AdLoadController.getAdListener2(AdLoadController.AdPositionCallback.this.owner) != null) {
                AdLoadController.getAdListener2(AdLoadController.AdPositionCallback.this.owner).onAdFailed(bean.getAdPosName() + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299380L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void onStringFailed(String message) {
            long startTime = System.currentTimeMillis();
            AdLoadController.AdPositionCallback.this.owner.appendLog(message);
            if (AdLoadController.getAdListener2(AdLoadController.AdPositionCallback.this.owner) != null) {
                AdLoadController.getAdListener2(AdLoadController.AdPositionCallback.this.owner).onAdFailed(message);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299380L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void reportFailure() {
            long startTime = System.currentTimeMillis();
            if (AdLoadController.AdPositionCallback.this.owner.isCacheEnabled2()) {
                BuildConfig.onError(AdLoadController.getLogTag(AdLoadController.AdPositionCallback.this.owner), StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
                AdLoadController.AdPositionCallback.this.owner.loadAd(adPosId);
            }
            if (AdLoadController.getAdListener2(AdLoadController.AdPositionCallback.this.owner) != null) {
                AdLoadController.getAdListener2(AdLoadController.AdPositionCallback.this.owner).onAdFailed(
                        StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }) + AdLoadController.getPositionName(AdLoadController.AdPositionCallback.this.owner) + StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }) + AdLoadController.getPositionId(AdLoadController.AdPositionCallback.this.owner) + StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299380L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
