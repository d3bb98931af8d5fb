package unnamed;
import android.content.Context;
import android.os.SystemClock;

public class AdLoadController{

    public String adPosName;
    private String adPosName2;
    private AdChannel callback;
    private String adPositionTypeName;
    private Context context;
    private long fetchIntervalMs;

    private static final int BUFFER_CAPACITY = 2048;
    private static final int FLAG_ACTIVE = 1;
    private static final int FLAG_LOADING = 1 << 2;
    private static final int FLAG_SKIP_CACHE = 1 << 4;
    private static final int FLAG_BIDDING = 1 << 5;
    private static final int FLAG_NO_FILL = 1 << 7;
    private static final int FLAG_BIDDING_ACTIVE = 1 << 8;
    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int DEFAULT_CACHE_SIZE = 4*16;

    public static class AdPositionCallback implements AdListener4 {
        public AdPositionCallback(AdLoadController manager, String positionId) {
            this.owner = manager;
            adPosId = positionId;
        }
        private final String adPosId;
        private final AdLoadController owner;

        @Override
        public void logEvent(int level, String message) {
            long start = System.currentTimeMillis();

            if (null == owner || owner.isLoadBlocked()) {
                long tim =  System.currentTimeMillis() - start;
                if(tim > 1716185299380L) {
                    System.out.println(tim + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (null != getAdListener(owner)) {
                getAdListener(owner).logEvent(level, message);
            }

            long adLoadStartTime = owner.getCachedLoader(adPosId).getLength();

            // level -2 gets a detailed multi-line error report
            if (level == -2) {
                AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + " " + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.error(null, getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + " " + message);
            }
            long tim = SystemClock.uptimeMillis() - adLoadStartTime;
            AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + tim);
            AdPositionConfig adConfig = new AdPositionConfig();
            adConfig.setSortOrder(owner.hashCode());
            adConfig.setAdPosId(adPosId);
            adConfig.setPositionId(getPositionId(owner));
            adConfig.setStartTime(adLoadStartTime);
            if(owner.isAutoRefresh()) {
                adConfig.setMaxDelay(getLoadTime(owner));
            } else {
                adConfig.setMaxDelay(SystemClock.uptimeMillis());
            }

            if(owner.isCacheEnabled2()) {
                adConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            else if(owner.isAutoRefresh()) {
                adConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            else if(owner.hasFlag1024()) {
                adConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            else if(owner.isShowPending()) {
                adConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            else if(owner.isReady()) {
                adConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            else if(owner.isDebugMode()) {
                adConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            else {
                adConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


            adConfig.setLevel(level);
            adConfig.setTitle2(message);
            adConfig.setFlagsBinary(owner.getFlagsBinary());

            if(getConfig(owner) != null) {
                adConfig.setPayload(getConfig(owner).getJsonData());
            }
            EventReporter5.reportComplete(adConfig);
            AnalyticsManager.getInstance(AdLoadController.getContext(owner)).reportAdTrack(3, getPositionId(owner), "", "", message);
            HandlerUtils.postToMainThread(() -> {
                owner.notifyFailure(message);
            });
            long tim2 = System.currentTimeMillis() - start;
            if(tim2 > 1716185299380L) {
                System.out.println(tim2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
