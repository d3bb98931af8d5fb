/*
 * Adapts the com.qq.e reward-video SDK to RewardVideoBidder: startRequest builds a
 * RewardVideoADListener, creates the RewardVideoAD with it and calls loadAD, and the SDK then
 * drives the adapter through that listener. The callbacks forward SDK events to the inherited
 * AdListener3, write flags onto the shared adData, and on the first load pass the SDK's eCPM and
 * extra info to updatePrice and handleExtras. showAd presents the ad once and registers cacheKey
 * with ActivityLifecycleTracker, for onADShow or onError to release. The static accessors are how
 * the anonymous listener reaches the adapter's fields. startRequest must run before showAd,
 * extractExtraInfo or the bid notifications can act on an ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 激励视频广告适配器
 * 封装优量汇SDK的激励视频广告加载、展示逻辑
 */
public class RewardVideoAdapter extends RewardVideoBidder {

    /**
     * Set to true by setLoadedFlag on the first onADLoad and read through isLoaded; it makes later
     * onADLoad calls return without work and decides which branch onError takes. It is separate
     * from the inherited loaded field, which setAdLoaded writes.
     */
    private boolean adLoaded = false;

    // 优量汇激励视频SDK中的激励视频广告实例
    private RewardVideoAD rewardVideoAd;

    // 广告展示请求状态
    private boolean showRequested = false;

    /**
     * Four strings built once in the constructor and handed, together with cacheKey, to
     * ActivityLifecycleTracker.putActivityRule when showAd actually starts a show; the shown code
     * never changes the list afterwards.
     */
    private ArrayList<String> rewardParams;
    /**
     * Key under which showAd registers the rule, and which onADShow and the loaded branch of
     * onError pass to releaseMatchedKey; it is fixed in the constructor and never reassigned.
     */
    private String cacheKey;

    /**
     * Hands every argument to RewardVideoBidder and prepares cacheKey and rewardParams; no SDK
     * object exists yet, so rewardVideoAd stays null until startRequest runs.
     */
    public RewardVideoAdapter(Context context, BaseAdLoader2 adLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdRequestState adRequestState, String placementId) {
        super(context, adLoader, positionConfigItem, adListener, adRequestState, placementId);
        // The key is a prefix string, then the position type, then this object's hashCode, all
        // concatenated; with position type 5 and hash code 12345 the key ends in "512345".
        // Including hashCode keeps the keys of separate adapters for the same position type apart
        // as long as their hash codes differ.
        cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPositionType() + this.hashCode();
        rewardParams = new ArrayList<>();
        // Each entry comes from StringDecoder.decode, and this insertion order is the order
        // putActivityRule receives them in.
        rewardParams.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        rewardParams.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        rewardParams.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        rewardParams.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the inherited listener; onADLoad uses it only for the null check, and
     * getLoadCallback then returns the same field for the onAdLoaded call.
     */
    public static AdListener3 getLoadListener(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = rewardVideoAdapter.listener;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298723L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited listener; onVideoComplete calls onAdFinished on it once
     * getCompleteListener has found it non-null.
     */
    public static AdListener3 getCompleteCallback(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = rewardVideoAdapter.listener;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298724L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited listener for the null check in onADShow, before getShowCallback
     * delivers onAdShown.
     */
    public static AdListener3 getShowListener(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = rewardVideoAdapter.listener;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298724L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited adUnitId, which onADShow writes into its log line.
     */
    public static String getAdUnitId(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdapter.adUnitId;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298723L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited adData; onADShow reads its alias for the duplicate-click check.
     */
    public static AdPositionConfig getAdData(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig result = rewardVideoAdapter.adData;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298723L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited listener for the null check in onADClick; when it is null the click
     * writes no adData flag and notifies nobody.
     */
    public static AdListener3 getClickListener(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = rewardVideoAdapter.listener;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298724L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Asks the base class to move on through loadNext; onError calls this only when no load has
     * succeeded yet, after the failure has been recorded.
     */
    public static void retryLoad(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        rewardVideoAdapter.loadNext();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298724L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited placementId for the onADLoad log line.
     */
    public static String getPlacementId(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdapter.placementId;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298723L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited listener for the null check in onVideoComplete.
     */
    public static AdListener3 getCompleteListener(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = rewardVideoAdapter.listener;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298724L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited placementId for the onADShow log line.
     */
    public static String getPlacementIdForLog(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdapter.placementId;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298723L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited adData, on which onADClose stores the touch-repeated flag.
     */
    public static AdPositionConfig getAdDataForClose(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig result = rewardVideoAdapter.adData;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298724L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns cacheKey, the same key showAd registered, so releaseMatchedKey in onADShow and
     * onError targets this adapter's entry.
     */
    public static String getCacheKey(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdapter.cacheKey;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298723L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited tag used as the log tag in onVideoCached.
     */
    public static String getTagForCached(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdapter.tag;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298723L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited adUnitId for the onADLoad log line.
     */
    public static String getAdUnitIdForLoad(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdapter.adUnitId;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298723L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited adData, on which onADShow stores the duplicate-click result through
     * setVerified.
     */
    public static AdPositionConfig getAdDataForShow(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig result = rewardVideoAdapter.adData;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298724L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited tag for the onADClick log line.
     */
    public static String getTagForClick(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdapter.tag;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298724L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited adData, which receives the releaseMatchedKey result in onADShow; every
     * adData accessor returns the same field, so all flags land on one config object.
     */
    public static AdPositionConfig getAdDataForMatch(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig result = rewardVideoAdapter.adData;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298723L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes the inherited loaded field, not adLoaded, and returns the argument unchanged;
     * onADLoad calls it with true after price and extras are handled.
     */
    public static boolean setAdLoaded(RewardVideoAdapter rewardVideoAdapter, boolean loaded) {
        long startTime = System.currentTimeMillis();
        rewardVideoAdapter.loaded = loaded;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298723L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Returns the inherited tag for the onError log line.
     */
    public static String getTagForError(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdapter.tag;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298724L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes adLoaded, the flag isLoaded reads, and returns the argument; onADLoad sets it to true
     * before any other load work.
     */
    public static boolean setLoadedFlag(RewardVideoAdapter rewardVideoAdapter, boolean loaded) {
        long startTime = System.currentTimeMillis();
        rewardVideoAdapter.adLoaded = loaded;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298723L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Returns the inherited placementId for the onError log line.
     */
    public static String getPlacementIdForError(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdapter.placementId;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298724L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited adData, which onADClick marks with the touch-repeated flag before
     * notifying.
     */
    public static AdPositionConfig getAdDataForShowed(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig result = rewardVideoAdapter.adData;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298724L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited tag for the onADShow log line.
     */
    public static String getTagForShow(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdapter.tag;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298723L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes the reason to the inherited recordLoadFailure; onError uses this one in the branch
     * where no load has succeeded.
     */
    public static void setLoadError(RewardVideoAdapter rewardVideoAdapter, String reason) {
        long startTime = System.currentTimeMillis();
        rewardVideoAdapter.recordLoadFailure(reason);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298724L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited listener that receives onAdShown.
     */
    public static AdListener3 getShowCallback(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = rewardVideoAdapter.listener;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298724L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited listener that receives onAdClosed.
     */
    public static AdListener3 getCloseCallback(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = rewardVideoAdapter.listener;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298724L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the SDK ad created in startRequest; onADLoad reads eCPM, eCPM level and extra info
     * from it, and it is null before startRequest.
     */
    public static RewardVideoAD getRewardVideoAd(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        RewardVideoAD result = rewardVideoAdapter.rewardVideoAd;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298723L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited listener that receives onAdClicked.
     */
    public static AdListener3 getClickCallback(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = rewardVideoAdapter.listener;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298724L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited tag for the first onReward log line.
     */
    public static String getTagForReward(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdapter.tag;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298724L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited tag for the onADLoad log line.
     */
    public static String getTagForLoad(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdapter.tag;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298723L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited adUnitId for the onError log line.
     */
    public static String getAdUnitIdForError(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdapter.adUnitId;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298724L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited listener that receives onAdLoaded.
     */
    public static AdListener3 getLoadCallback(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = rewardVideoAdapter.listener;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298723L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited placementId for the onADExpose log line.
     */
    public static String getPlacementIdForExpose(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdapter.placementId;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298724L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited tag for the onADClose log line.
     */
    public static String getTagForClose(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdapter.tag;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298724L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited adUnitId for the onADExpose log line.
     */
    public static String getAdUnitIdForExpose(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdapter.adUnitId;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298724L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited tag for the onReward line that logs the reward value.
     */
    public static String getTagForRewardLog(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdapter.tag;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298724L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same forwarding to recordLoadFailure as setLoadError; onError uses this one in the branch
     * where a load had already succeeded.
     */
    public static void setLoadFailure(RewardVideoAdapter rewardVideoAdapter, String message) {
        long start = System.currentTimeMillis();
        rewardVideoAdapter.recordLoadFailure(message);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185298724L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited listener for the null check in onReward.
     */
    public static AdListener3 getRewardListener(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = rewardVideoAdapter.listener;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298724L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited listener for the null check in onADClose.
     */
    public static AdListener3 getCloseListener(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = rewardVideoAdapter.listener;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298724L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited tag for the onVideoComplete log line.
     */
    public static String getTagForComplete(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdapter.tag;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298724L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited tag for the onADExpose log line.
     */
    public static String getTagForExpose(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdapter.tag;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298724L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited listener that receives onAdRewardEarned.
     */
    public static AdListener3 getRewardCallback(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = rewardVideoAdapter.listener;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298724L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited listener that receives onAdDismissed, just before onAdClosed.
     */
    public static AdListener3 getCloseTracker(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = rewardVideoAdapter.listener;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298724L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads adLoaded, which is false until the first onADLoad has passed its guard.
     */
    public static boolean isLoaded(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        boolean result = rewardVideoAdapter.adLoaded;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185298723L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always reports that this ad type may be preloaded, whatever the adapter's state.
     */
    @Override
    public boolean canPreload() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298723L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the JSON object pulled out of the SDK ad by extractExtraInfo; rewardVideoAd must
     * already be set by startRequest, because the reflection walk calls getClass on it and a null
     * ad ends in a NullPointerException.
     */
    @Override
    public Object createAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject result = extractExtraInfo();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298723L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 是否已请求展示或广告已展示
    @Override
    public boolean isAdReady() {
        // True once showAd has set showRequested or the SDK itself reports the ad as shown; before
        // any show both parts are false, and with no ad created the null check keeps hasShown from
        // being called.
        long start = System.currentTimeMillis();
        boolean result = showRequested || (rewardVideoAd != null && rewardVideoAd.hasShown());
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185298723L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 上报竞价失败
    @Override
    public void dispatchRequest(String tkAdnShowContent, int priority) {
        // Does nothing before startRequest; otherwise it logs the source name, placementId and
        // both arguments, then sends the SDK a loss notification.
        long start = System.currentTimeMillis();
        if (rewardVideoAd != null) {
            AppLog.debugSplit(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + tkAdnShowContent + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority);
            // The int argument goes first and the content string last, while the middle argument
            // is fixed at 1, so only the first and third values differ between calls.
            rewardVideoAd.sendLossNotification(priority, 1, tkAdnShowContent);
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185298723L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true; nothing is checked.
     */
    @Override
    public boolean hasActivity() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185298723L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always true, whatever the load or show state; neither adLoaded nor isAdReady is consulted
     * here.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298723L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    // 通过反射逐层读取SDK内部对象，取得扩展信息
    public JSONObject extractExtraInfo() throws Throwable {
        // Walks four levels of SDK internals by field name and returns the last value as a
        // JSONObject. Each hop depends on the SDK's internal class layout; a null at any level
        // throws NullPointerException from getClass, and a value of another type at the last hop
        // throws ClassCastException.
        long startTime = System.currentTimeMillis();
        // Reads the field once so the whole walk uses a single ad instance.
        RewardVideoAD rewardVideoAd = this.rewardVideoAd;
        // The class argument names where the field is looked up, here two superclasses above the
        // ad's runtime class rather than the class itself.
        Object firstField = ReflectionUtils.getFieldValue(rewardVideoAd, rewardVideoAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The second and third hops look the field up on the runtime class of the object found at
        // the previous hop.
        Object secondField = ReflectionUtils.getFieldValue(firstField, firstField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object thirdField = ReflectionUtils.getFieldValue(secondField, secondField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The final field is looked up on the superclass of the third object's class and cast to
        // JSONObject.
        JSONObject extraInfo = (JSONObject) ReflectionUtils.getFieldValue(thirdField, thirdField.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298723L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    // 上报竞价成功
    @Override
    public void onBidFailed() {
        // Sends the SDK a win notification carrying the inherited winPrice as it stands at call
        // time; before startRequest rewardVideoAd is null and the call does nothing.
        long startTime = System.currentTimeMillis();
        LiteAbstractAD liteAd = this.rewardVideoAd;
        if (liteAd != null) {
            liteAd.sendWinNotification(winPrice);
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298723L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 加载监听
    @Override
    public void startRequest() {
        // Builds the listener first because createRewardVideoAd takes it, stores the new ad in
        // rewardVideoAd, then calls loadAD; the field is assigned before loadAD, so any callback
        // that reads it through the accessors finds the ad.
        long startTime = System.currentTimeMillis();
        // The anonymous listener holds RewardVideoAdapter.this, so the adapter stays reachable for
        // as long as the SDK keeps this listener; each callback reaches adapter state only through
        // the static accessors.
        RewardVideoADListener listener = new RewardVideoADListener() {
            // 广告点击
            @Override
            public void onADClick() {
                // Logs the click, then, only when a listener is set, copies
                // ActivityLifecycleTracker's current touch-repeated state onto adData before
                // calling onAdClicked, so the listener already sees the updated flag.
                long startTime = System.currentTimeMillis();
                AppLog.debugSplit(RewardVideoAdapter.getTagForClick(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdapter.getClickListener(RewardVideoAdapter.this) != null) {
                    AdPositionConfig clickAdData = RewardVideoAdapter.getAdDataForShowed(RewardVideoAdapter.this);
                    // The value is read from the tracker at click time, not cached, so each click
                    // records the state current at that moment.
                    clickAdData.setTouchRepeated(ActivityLifecycleTracker.getInstance().isTouchRepeated());
                    RewardVideoAdapter.getClickCallback(RewardVideoAdapter.this).onAdClicked();
                }
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1716185298722L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // 广告关闭
            @Override
            public void onADClose() {
                // Logs, and when a listener is set calls onAdDismissed, then stores the
                // touch-repeated state on adData, then calls onAdClosed; the flag is written
                // between the two notifications, so only onAdClosed sees the fresh value.
                long start = System.currentTimeMillis();
                AppLog.debugSplit(RewardVideoAdapter.getTagForClose(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdapter.getCloseListener(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getCloseTracker(RewardVideoAdapter.this).onAdDismissed();
                    AdPositionConfig closeAdData = RewardVideoAdapter.getAdDataForClose(RewardVideoAdapter.this);
                    closeAdData.setTouchRepeated(ActivityLifecycleTracker.getInstance().isTouchRepeated());
                    RewardVideoAdapter.getCloseCallback(RewardVideoAdapter.this).onAdClosed();
                }
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > 1716185298722L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // 广告曝光
            @Override
            public void onADExpose() {
                // Only logs the exposure with adUnitId and placementId; no listener is notified
                // and no state changes here.
                long start = System.currentTimeMillis();
                AppLog.debugSplit(RewardVideoAdapter.getTagForExpose(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.getAdUnitIdForExpose(RewardVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.getPlacementIdForExpose(RewardVideoAdapter.this));
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > 1716185298722L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // 广告加载
            @Override
            public void onADLoad() {
                // Only the first load callback does work; later ones stop at the isLoaded guard.
                // The first sets adLoaded, passes the SDK's eCPM and eCPM level to updatePrice,
                // hands the SDK's extra info to handleExtras, sets the inherited loaded flag and
                // finally notifies onAdLoaded. Because adLoaded is set before the rest, a repeated
                // callback still returns at the guard even if a later step throws.
                long start = System.currentTimeMillis();
                AppLog.debugSplit(RewardVideoAdapter.getTagForLoad(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.getAdUnitIdForLoad(RewardVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.getPlacementId(RewardVideoAdapter.this));
                // 已处理过加载回调时不再重复处理
                if (RewardVideoAdapter.isLoaded(RewardVideoAdapter.this)) {
                    long end1 = System.currentTimeMillis();
                    long duration1 = end1 - start;
                    if (duration1 > 1716185298722L) {
                        System.out.println(duration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // 标记已加载
                    RewardVideoAdapter.setLoadedFlag(RewardVideoAdapter.this, true);
                    // 更新竞价
                    RewardVideoAdapter.this.updatePrice(RewardVideoAdapter.getRewardVideoAd(RewardVideoAdapter.this).getECPM(), RewardVideoAdapter.getRewardVideoAd(RewardVideoAdapter.this).getECPMLevel());
                    // 处理扩展信息
                    RewardVideoAdapter.this.handleExtras(RewardVideoAdapter.getRewardVideoAd(RewardVideoAdapter.this).getExtraInfo());
                    // Set only after updatePrice and handleExtras have run, and before the
                    // listener is told.
                    RewardVideoAdapter.setAdLoaded(RewardVideoAdapter.this, true);
                    // With no listener the load is still recorded in both flags, but nobody is
                    // notified.
                    if (RewardVideoAdapter.getLoadListener(RewardVideoAdapter.this) != null) {
                        RewardVideoAdapter.getLoadCallback(RewardVideoAdapter.this).onAdLoaded();
                    }
                    long end2 = System.currentTimeMillis();
                    long duration2 = end2 - start;
                    if (duration2 > 1716185298722L) {
                        System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onADShow() {
                // Logs the show, releases the key showAd registered under cacheKey and stores
                // whether that succeeded on adData, runs ActivityLifecycleTracker's
                // duplicate-click check against adData's alias and stores its result through
                // setVerified, then notifies onAdShown if a listener is set. Both flags are
                // written before onAdShown, so the listener can read them.
                long start = System.currentTimeMillis();
                AppLog.debugSplit(RewardVideoAdapter.getTagForShow(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.getAdUnitId(RewardVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.getPlacementIdForLog(RewardVideoAdapter.this));
                // 释放与广告实例匹配的键
                boolean matchReleased = ActivityLifecycleTracker.getInstance().releaseMatchedKey(RewardVideoAdapter.getCacheKey(RewardVideoAdapter.this));
                RewardVideoAdapter.getAdDataForMatch(RewardVideoAdapter.this).setMatchReleased(matchReleased);
                // The first argument is a fixed string from StringDecoder; the alias comes from
                // the same adData object that receives the result on the next lines.
                boolean duplicateClick = ActivityLifecycleTracker.getInstance().isDuplicateClick(StringDecoder.decode(new byte[]{}, new byte[]{}), RewardVideoAdapter.getAdData(RewardVideoAdapter.this).getAlias());
                AdPositionConfig showAdData = RewardVideoAdapter.getAdDataForShow(RewardVideoAdapter.this);
                showAdData.setVerified(duplicateClick);
                // The flags above are written even when no listener is set; only the notification
                // depends on it.
                if (RewardVideoAdapter.getShowListener(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getShowCallback(RewardVideoAdapter.this).onAdShown();
                }
                long end1 = System.currentTimeMillis();
                long elapsedTime = end1 - start;
                if (elapsedTime > 1716185298722L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 错误回调
             * - 记录错误日志，并按是否已加载分别处理。
             */
            @Override
            public void onError(AdError adError) {
                // Logs the error with adUnitId and placementId; a null adError is only logged.
                // With an error, isLoaded picks the branch: after a successful load the key is
                // released, the failure recorded and notifyError passes the SDK's code and message
                // on; before any load, sendBidRequest is called with "", 0 and 3, the failure is
                // recorded and retryLoad calls loadNext.
                long start = System.currentTimeMillis();
                int errorCode = 500;
                String errorMsg = "";
                if (adError != null) {
                    errorMsg = adError.getErrorMsg();
                    errorCode = adError.getErrorCode();
                }
                // The message is read from adError again here, with "" when it is null, so the log
                // shows the SDK's text directly.
                AppLog.debugSplit(RewardVideoAdapter.getTagForError(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.getAdUnitIdForError(RewardVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.getPlacementIdForError(RewardVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? adError.getErrorMsg() : ""));
                if (adError != null) {
                    // 已加载过的广告与尚未加载的广告分别处理
                    if (RewardVideoAdapter.isLoaded(RewardVideoAdapter.this)) {
                        // 释放与广告实例匹配的键
                        ActivityLifecycleTracker.getInstance().releaseMatchedKey(RewardVideoAdapter.getCacheKey(RewardVideoAdapter.this));
                        // The failure text joins the error code, a fixed separator string and the
                        // message; for code 5004 and message m it is "5004", then the separator,
                        // then m.
                        RewardVideoAdapter.setLoadFailure(RewardVideoAdapter.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        // errorCode and errorMsg hold adError's own values here, because this
                        // branch runs only when adError is non-null.
                        RewardVideoAdapter.this.notifyError(errorCode, errorMsg);
                    } else {
                        // Runs before the failure is recorded and before loadNext, so the bid call
                        // happens first for an ad that never loaded.
                        RewardVideoAdapter.this.sendBidRequest("", 0, 3);
                        RewardVideoAdapter.setLoadError(RewardVideoAdapter.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        // Runs last, so loadNext starts with the failure already recorded.
                        RewardVideoAdapter.retryLoad(RewardVideoAdapter.this);
                    }
                }
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > 1716185298722L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                // Logs, reads one entry from the reward map by a fixed key and logs its value,
                // then notifies onAdRewardEarned if a listener is set. The value itself is not
                // passed on; a missing key logs as null, and a null map throws
                // NullPointerException at get.
                long start = System.currentTimeMillis();
                AppLog.debugSplit(RewardVideoAdapter.getTagForReward(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object rewardValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.debugSplit(RewardVideoAdapter.getTagForRewardLog(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + rewardValue);
                if (RewardVideoAdapter.getRewardListener(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getRewardCallback(RewardVideoAdapter.this).onAdRewardEarned();
                }
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > 1716185298722L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 视频预缓存回调
             */
            @Override
            public void onVideoCached() {
                // Only logs that the video finished caching; load flags, adData and listeners are
                // untouched.
                long startTime = System.currentTimeMillis();
                AppLog.debugSplit(RewardVideoAdapter.getTagForCached(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1716185298722L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoComplete() {
                // Logs, then calls onAdFinished with a null argument when a listener is set; no
                // flag on adData changes here.
                long start = System.currentTimeMillis();
                AppLog.debugSplit(RewardVideoAdapter.getTagForComplete(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdapter.getCompleteListener(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getCompleteCallback(RewardVideoAdapter.this).onAdFinished(null);
                }
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > 1716185298722L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // 创建激励视频广告实例
        rewardVideoAd = createRewardVideoAd(context, placementId, listener, positionId);
        // 调用loadAD方法加载广告
        rewardVideoAd.loadAD();
        long end = System.currentTimeMillis();
        long duration = end - startTime;
        if (duration > 1716185298723L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 展示广告
     * 每个激励视频广告对象只展示一次，重复展示只记录警告
     */
    @Override
    public void showAd(Activity activity) {
        // Shows the ad at most once per adapter. Once a show has started, later calls only warn.
        // With no ad created the method returns silently and showRequested stays false, so a call
        // after startRequest can still show; if the SDK already reports hasShown, it warns and
        // also leaves showRequested false.
        long start = System.currentTimeMillis();
        // 已请求过展示则不再展示
        if (showRequested) {
            // The warning is logged with a null tag, unlike the callbacks, which log under the
            // inherited tag.
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long elapsedTime = end - start;
            if (elapsedTime > 1716185298723L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 如果广告不为空，且尚未展示过，则展示广告
        if (rewardVideoAd != null) {
            // 判断广告是否已经展示
            if (!rewardVideoAd.hasShown()) {
                // Set before showAD, so isAdReady reports true at once and a repeated showAd stops
                // at the guard above even while the SDK is still opening the ad.
                showRequested = true;
                // Registered before showAD, so the rule under cacheKey already exists when
                // onADShow or onError calls releaseMatchedKey for it.
                ActivityLifecycleTracker.getInstance().putActivityRule(cacheKey, rewardParams);
                // 调用showAD方法展示广告
                rewardVideoAd.showAD();
            } else {
                // 输出广告已展示过的警告信息
                AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long end = System.currentTimeMillis();
        long elapsedTime = end - start;
        if (elapsedTime > 1716185298723L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
