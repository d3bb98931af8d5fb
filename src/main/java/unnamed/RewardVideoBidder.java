/*
 * Runs a reward-video ad loader through the GDT ad SDK, either by server-to-server bidding or by a
 * plain load when bidding is off. startBidRequest chooses the path: with bidType TYPE_BIDDING and
 * the feature switch ENABLED it fetches a buyer id and asks GdtBidSource for a bid. On the main
 * thread it then either stores the token and price through init, or records a no-bid result and
 * moves to the next loader. Win and loss are reported by filling markers in the URL templates held
 * in bidToken and dataSource and firing a request. Subclasses supply dispatchRequest and
 * onBidFailed, which run when bidding is required but switched off.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Subclasses must implement dispatchRequest and onBidFailed; everything else, including the bid
 * flow and the price choice, is shared here.
 */
public abstract class RewardVideoBidder extends BiddingAdLoader2 {
    /**
     * Marker inside the dataSource and bidToken URL templates, replaced by a price or index; an
     * index of 0 replaces it with an empty string.
     */
    private static final String INDEX_PLACEHOLDER = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Marker in dataSource that sendBidRequest replaces with the MD5 hex string it is given.
     */
    private static final String TOKEN_PLACEHOLDER = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Marker in dataSource that sendBidRequest replaces with the numeric flag, such as 1 from
     * reportLoss or CODE_FOUR after a failed bid.
     */
    private static final String FLAG_PLACEHOLDER = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read once when the object is built, so a later change to the feature switch does not affect
     * this loader; only the value 1 (BidConstants.ENABLED) turns server bidding on.
     */
    public final int biddingEnabled = FeatureSwitch.getInstance().getBidType();
    /**
     * Weak so the loader does not keep an Activity alive; the referent can be null, and
     * getActivity then resolves it again.
     */
    public WeakReference<Activity> activityRef;

    public RewardVideoBidder(Context context, BaseAdLoader2 parentSlot, PositionConfigBean.PositionConfigItem config, AdListener3 listener, AdRequestState requestState, String id) {
        super(context, parentSlot, config, listener, requestState, id);
        // Fills activityRef while the construction context is at hand; getActivity uses only
        // context and activityRef, so calling it before subclass fields are set is fine.
        getActivity();
    }

    /**
     * Failure callback of the request sent by sendBidRequest; it only writes a debug line under
     * logTag, and the request is not retried.
     */
    private void logRequestError(VolleyError volleyError) {
        long start = System.currentTimeMillis();
        AppLog.debugSplit(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that lets the anonymous bid callback hand the winning token, the price already
     * divided by 100, and the win and loss notice URLs to init.
     */
    public static void reportBidPrice(RewardVideoBidder bidder, String token, Double price, String nurl, String lurl) {
        long start = System.currentTimeMillis();
        bidder.init(token, price, nurl, lurl);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge to setBidResult, used to record the code and message of a failed or empty bid.
     */
    public static void applyBidResult(RewardVideoBidder bidder, String log) {
        long start = System.currentTimeMillis();
        bidder.setBidResult(log);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback of the sendBidRequest request; the response body is not examined, only a
     * fixed debug line is logged.
     */
    private void logMessage(String response) {
        long start = System.currentTimeMillis();
        AppLog.debugSplit(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only calls loadNext, so the loader chain moves on to its next candidate; applyResult calls
     * it before recording the bid result.
     */
    public static void resetBidState(RewardVideoBidder bidder) {
        long start = System.currentTimeMillis();
        bidder.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from onLowerBid when bidding is required but switched off, with a key picked by
     * comparing the losing loader's key to a fixed string, and with lowerPrice.
     */
    public abstract void dispatchRequest(String key, int price);

    /**
     * Failure callback of the win notice sent by reportWin; logs a fixed line under logTag and
     * does nothing else.
     */
    private void onLoadError(VolleyError volleyError) {
        long start = System.currentTimeMillis();
        AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback of the win notice sent by reportWin; the response text is not read.
     */
    private void onLoadSuccess(String response) {
        long start = System.currentTimeMillis();
        AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportLoss() {
        long start = System.currentTimeMillis();
        // Sends the loss notice with the MD5 hex of the losing loader's key, lowerPrice as the
        // index and flag 1; sendBidRequest drops it unless bidding is active.
        sendBidRequest(Md5Utils.md5Hex(losingLoader.getAdConfig().getLoaderKey()), lowerPrice, 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getBidToken() {
        long start = System.currentTimeMillis();
        // The cast assumes the position config is a GdtPositionConfig; any other config type
        // throws ClassCastException here.
        String token = ((GdtPositionConfig) getAdConfig()).getBiddingToken();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * Only a String value under the fixed key is copied into positionConfig; a null map, a missing
     * key or a value of another type leaves the config unchanged.
     */
    public void handleExtras(Map<String, Object> map) {
        long start = System.currentTimeMillis();
        if (map != null) {
            Object extraParam = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (extraParam instanceof String) {
                positionConfig.setExtraParam((String) extraParam);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a new DisplayWrapper around the given callback each time; the callback itself is not
     * kept here.
     */
    public BannerCallback wrapListener(BannerCallback listener) {
        long start = System.currentTimeMillis();
        DisplayWrapper displayWrapper = new DisplayWrapper(listener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return displayWrapper;
    }

    @Override
    public boolean hasActivity() {
        long start = System.currentTimeMillis();
        // Goes through getActivity, so a collected or missing activity is looked up again before
        // the answer is given.
        boolean result = getActivity() != null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onHigherBid(AdLoader winningLoader) {
        long start = System.currentTimeMillis();
        super.onHigherBid(winningLoader);
        // When the slot needs a bid but this loader's bidding switch is off, the subclass is told
        // through onBidFailed after the superclass has handled the higher bid.
        if (isBidRequired() && !isEnabled()) {
            onBidFailed();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLowerBid(AdLoader losingLoader) {
        long start = System.currentTimeMillis();
        super.onLowerBid(losingLoader);
        if (isBidRequired() && !isEnabled()) {
            // The key passed on is one of two fixed strings, chosen by whether the losing loader's
            // key equals a third fixed string; the price is lowerPrice set by the superclass.
            dispatchRequest(losingLoader.getAdConfig().getLoaderKey().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), lowerPrice);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void onBidFailed();

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // Delegated to AdSourceResolver, which receives this loader.
        AdSourceType sourceType = AdSourceResolver.getSourceType(this);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

    public Activity getActivity() {
        long start = System.currentTimeMillis();
        // Cached path: the weak reference is reused while its activity has not been collected.
        if (activityRef != null && activityRef.get() != null) {
            Activity activity = activityRef.get();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716185298703L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return activity;
        }
        // Fallback order is the activity behind the stored context first, then the current top
        // activity.
        Activity activity1 = ActivityUtils.getActivityByContext(context);
        if (activity1 == null) {
            activity1 = ActivityUtils.getTopActivity();
        }
        // The reference is stored even if both lookups gave null, so the next call finds get()
        // null and searches again.
        activityRef = new WeakReference<>(activity1);
        Activity activity = activityRef.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298703L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activity;
    }

    /**
     * Fills the dataSource URL template and fires it; nothing is sent unless dataSource is set,
     * bidType is TYPE_BIDDING and biddingEnabled is ENABLED.
     */
    public void sendBidRequest(String md5, int index, int flag) {
        long start = System.currentTimeMillis();
        if (!(dataSource == null || bidType != BidConstants.TYPE_BIDDING || biddingEnabled != BidConstants.ENABLED)) {
            // An index of 0 becomes an empty string, while e.g. 350 becomes "350".
            dataSource = dataSource.replace(INDEX_PLACEHOLDER, index == 0 ? "" : String.valueOf(index));
            // dataSource is overwritten in place, so after the first send its markers are gone and
            // later calls send the already filled URL.
            dataSource = dataSource.replace(TOKEN_PLACEHOLDER, md5);
            dataSource = dataSource.replace(FLAG_PLACEHOLDER, String.valueOf(flag));
            AppLog.debugSplit(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + dataSource);
            ((JsonStringRequest) JsonStringRequest.newBuilder(SdkFacade.getApplication()).url(dataSource).success(s -> logMessage(s)).fail(e -> logRequestError(e)).build()).request();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Codes compared against bidType and biddingEnabled; CODE_FOUR is the flag sent after a failed
     * bid, and NO_VALUE marks a missing price in updatePrice.
     */
    public interface BidConstants {
        /** 启用开关：启用 */
        int ENABLED = 1;
        /** 表示竞价类型，这里为 5 */
        int TYPE_BIDDING = 5;
        int CODE_TWO = 2;
        int CODE_THREE = 3;
        int CODE_FOUR = 4;
        int NO_VALUE = -1;
    }


    @Override
    public boolean isReady3() {
        long start = System.currentTimeMillis();
        // Always true; readiness is not checked further here.
        boolean ready = true;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        // True only when the feature switch value read at construction equals ENABLED (1).
        boolean enabled = biddingEnabled == BidConstants.ENABLED;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298703L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Override
    public void startBidRequest() {
        long start = System.currentTimeMillis();
        // Plain load path: clearing adUnitId and bidPrice keeps values from an earlier bid out of
        // this request and out of updatePrice.
        if (bidType != BidConstants.TYPE_BIDDING || biddingEnabled != BidConstants.ENABLED) {
            adUnitId = null;
            bidPrice = null;
            startRequest();
        } else {
            // An empty buyer id from the SDK means no bid can be requested, so a fixed result is
            // recorded and the next loader is tried at once.
            final String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
            if (TextUtils.isEmpty(buyerId)) {
                setBidResult(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();
            } else {
                // Bid request built from the bidding token, posId, buyerId and appId; its
                // callbacks move all state changes onto the main thread.
                GdtBidSource.getInstance().requestBid(getBidToken(), posId, buyerId, appId, new ResultCallback3() {
                    public void dispatchResponse(GDTS2SBiddingBean.Resp resp) {
                        long start = System.currentTimeMillis();
                        // Posting keeps the response handling and the loader state changes on the
                        // main thread, whatever thread delivered the response.
                        HandlerUtils.postToMainThread(() -> handleResponse(resp));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716185298702L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Uses only the first bid of the first seat; the price is divided by 100, so
                    // 1250 gives 12.5. An empty seat list, an empty bid list or an exception from
                    // init falls through to the no-bid path below.
                    private void handleResponse(GDTS2SBiddingBean.Resp resp) {
                        long start = System.currentTimeMillis();
                        String token = resp.getToken();
                        boolean seatBidListIsEmpty = resp.getSeatbidList().isEmpty();
                        if (!seatBidListIsEmpty) {
                            boolean bidListIsEmpty = resp.getSeatbidList().get(0).getBidList().isEmpty();
                            if (!bidListIsEmpty) {
                                GDTS2SBiddingBean.Bid bid = resp.getSeatbidList().get(0).getBidList().get(0);
                                if (String.valueOf(bid.getPrice()) != null) {
                                    // An exception thrown while storing the bid is swallowed and
                                    // the response is then handled as a no-bid.
                                    try {
                                        Double price = Double.valueOf(((double) bid.getPrice()) / 100.0d);
                                        reportBidPrice(RewardVideoBidder.this, token, price, bid.getNurl(), bid.getLurl());
                                        long elapsed = System.currentTimeMillis() - start;
                                        if (elapsed > 1716185298702L) {
                                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                        // Returning here skips the no-bid path, so a stored bid
                                        // never also records a failure.
                                        return;
                                    } catch (Exception ignore) {
                                    }
                                }
                            }
                        }
                        // Default result code 512 when no usable bid was found and the response
                        // gives no nbr reason.
                        String result = String.valueOf(512);
                        String log = StringDecoder.decode(new byte[]{}, new byte[]{});
                        // A non-empty nbr replaces the code; each known value appends its own
                        // fixed text to the message, and an unknown value leaves only the base
                        // text.
                        if (!TextUtils.isEmpty(resp.getNbr())) {
                            result = resp.getNbr();
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(result)) {
                                log = log + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(result)) {
                                log = log + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(result)) {
                                log = log + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(result)) {
                                log = log + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(result)) {
                                log = log + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(result)) {
                                log = log + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(result)) {
                                log = log + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(result)) {
                                log = log + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(result)) {
                                log = log + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(result)) {
                                log = log + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(result)) {
                                log = log + StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                        // Result code and message go to the main thread, where the loader moves on
                        // and the failure is reported.
                        postResult(result, log);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716185298702L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFailure(String log) {
                        long start = System.currentTimeMillis();
                        // Transport or SDK failure is recorded with code 510 and the message the
                        // callback provides.
                        postResult(String.valueOf(510), log);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716185298702L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object response) {
                        long start = System.currentTimeMillis();
                        // The response object is cast to GDTS2SBiddingBean.Resp; any other type
                        // throws ClassCastException here.
                        dispatchResponse((GDTS2SBiddingBean.Resp) response);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716185298702L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Forwards its arguments in the same order, so applyResult receives the result
                    // code first and the message text second.
                    private void postResult(String result, String log) {
                        long start = System.currentTimeMillis();
                        HandlerUtils.postToMainThread(() -> applyResult(result, log));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716185298702L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // The first argument is the result code and the second the message, so
                    // onFailure("timeout") records "510", a fixed separator and "timeout". The
                    // next loader is started first, then the result is stored, then a report goes
                    // out with an empty hash, an empty index and flag 4.
                    private void applyResult(String log, String value) {
                        long start = System.currentTimeMillis();
                        resetBidState(RewardVideoBidder.this);
                        applyBidResult(RewardVideoBidder.this, log + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
                        sendBidRequest("", 0, BidConstants.CODE_FOUR);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716185298702L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void updatePrice(int price, String fallbackPrice) {
        long start = System.currentTimeMillis();
        // Without bidding the price is parsed from fallbackPrice, e.g. "3.5" gives 3.5; null or
        // unparseable text is ignored and the price stays unchanged.
        if (bidType != BidConstants.TYPE_BIDDING) {
            try {
                setPrice(Double.valueOf(fallbackPrice));
            } catch (Exception ignore) {
            }
        } else if (biddingEnabled == BidConstants.ENABLED) {
            // With bidding on, only a price stored by a successful bid is applied; it stays null
            // on the plain load path because startBidRequest clears it.
            if (bidPrice != null) {
                setPrice(bidPrice);
            }
        } else if (price != BidConstants.NO_VALUE) {
            // With bidding off the given price is in hundredths, so 250 becomes 2.5; NO_VALUE (-1)
            // leaves the price unchanged.
            setPrice(((double) price) / 100.0d);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdConfig7 createAdView(AdConfig7 wrapCallback) {
        long start = System.currentTimeMillis();
        // Wraps the given callback in a new AdViewWrapper on every call.
        AdViewWrapper adViewWrapper = new AdViewWrapper(wrapCallback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adViewWrapper;
    }

    /**
     * Builds the SDK reward-video object with the volume choice from muteMode and server-side
     * verification data.
     */
    public RewardVideoAD createRewardVideoAd(Context context, String placementId, RewardVideoADListener listener, String ext) {
        long start = System.currentTimeMillis();
        // null leaves the volume choice to the SDK default
        Boolean volumeOn = muteMode != 0 ? Boolean.valueOf(!(muteMode == 1)) : null;
        // Without ext the SDK default volume is used when volumeOn is null. With ext a null
        // volumeOn becomes true, because the ext constructor needs an explicit volume flag.
        RewardVideoAD rewardVideoAD = TextUtils.isEmpty(ext)
                ? volumeOn == null ? new RewardVideoAD(context, placementId, listener) : new RewardVideoAD(context, placementId, listener, volumeOn.booleanValue())
                : volumeOn != null ? new RewardVideoAD(context, placementId, listener, volumeOn.booleanValue(), ext) : new RewardVideoAD(context, placementId, listener, true, ext);
        // User id and custom data come from getUserId and getCustomData, so they must be set
        // before this call to reach server-side verification.
        rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder().setUserId(getUserId()).setCustomData(getCustomData()).build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAD;
    }

    public void notifyError(int code, String message) {
        long start = System.currentTimeMillis();
        // AdListener3 gets the code and message in a PlatformInfo; any other listener only gets
        // onAdHidden, so the code and message do not reach it. A null listener is skipped.
        if (listener != null) {
            if (listener instanceof AdListener3) {
                ((AdListener3) listener).onAdPresentFailed(new PlatformInfo(code, message));
            } else {
                listener.onAdHidden();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void applyPayloadData() {
        long start = System.currentTimeMillis();
        JSONObject bidInfo = null;
        try {
            // Any cast or JSON failure here is caught below; the nested object is parsed from a
            // string field, with a fixed default when that field is missing.
            JSONObject response = (JSONObject) getResponseJson();
            if (response != null) {
                bidInfo = new JSONObject();
                bidInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                bidInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                bidInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                JSONObject ext = new JSONObject(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                bidInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ext.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                bidInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ext.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
            // In debug mode the collected bid info is logged, or a fixed text when there was no
            // response.
            if (SdkFacade.isDebugMode()) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (bidInfo != null ? bidInfo.toString() : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } catch (Throwable throwable) {
            // Parse failures are logged and swallowed, so loading continues with whatever fields
            // were collected.
            throwable.printStackTrace();
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // whatever was parsed before a failure is still applied
            if (bidInfo != null) {
                // Runs in finally, so keys put before a failure are still applied; keys never put
                // come back as null from optString.
                positionConfig.setResponseValue(bidInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                positionConfig.setResponseDetail(bidInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                positionConfig.setResponseLabel(bidInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                positionConfig.setResponseNote(bidInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                positionConfig.setResponseExtra(bidInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportWin() {
        long start = System.currentTimeMillis();
        // bidToken holds the win notice URL template; only the index marker is filled, with
        // winPrice, and 0 gives an empty string. The filled URL overwrites bidToken, so a second
        // call finds no marker left.
        if (bidToken != null && bidType == BidConstants.TYPE_BIDDING && biddingEnabled == BidConstants.ENABLED) {
            bidToken = bidToken.replace(INDEX_PLACEHOLDER, winPrice == 0 ? "" : String.valueOf(winPrice));
            ((JsonStringRequest) JsonStringRequest.newBuilder(SdkFacade.getApplication()).url(bidToken).success(s -> onLoadSuccess(s)).fail(e -> onLoadError(e)).build()).request();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
