/*
 * Runs a bidding ad load for KsAdSDK, either as a server bid or by handing off to startRequest()
 * when isServerBidding() is false. For a server bid, startBidRequest builds a KsScene, asks the
 * SDK load manager for a bid token, and sends it through KuaiShouBidApi. The protobuf reply is
 * turned into a JSON bidResponse, an eCPM, a win URL and a loss URL, which are handed to init;
 * later scenes read bidResponse back through buildScene. Every failure path goes through
 * postFailure to the main thread, where reportFailure moves on to the next loader, records the
 * failure and sends the loss report. reportWin and reportLoss fill placeholders in stored URL
 * templates and send them as a JsonStringRequest whose callbacks only log.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KuaishouBiddingAd extends BiddingAdLoader2 {

    /**
     * JSON form of the rewritten bid reply, set in the bid callback. buildScene passes it on only
     * when it is non-empty, so until a bid succeeds the scenes carry no bid response.
     */
    public String bidResponse;

    /**
     * Source codes substituted into the loss URL. TYPE_ONE is used when the losing loader's ad key
     * matches the first key compared in reportLoss. Every other key gets TYPE_TWO, including the
     * empty key used when there is no losing loader.
     */
    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;

    public KuaishouBiddingAd(
            Context context,
            BaseAdLoader2 request,
            PositionConfigBean.PositionConfigItem positionConfig,
            AdListener3 listener,
            AdRequestState requestState, String sdkType) {
        super(context, request, positionConfig, listener, requestState, sdkType);
    }

    /**
     * Runs r only when the SDK load manager exists. Otherwise the chain moves on to the next
     * loader, a failure is recorded, and r is never run, so callers must not rely on r for later
     * steps.
     */
    public void runWhenReady(Runnable r) {
        long startTime = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            loadNext();
            recordLoadFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            r.run();
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716185299860L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Readiness here is just the server-bidding flag; it does not check whether a bid has arrived.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean result = isServerBidding();
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716185299860L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * slotId is parsed as a long, so a non-numeric slot id throws NumberFormatException out of
     * this method and out of getBidToken. The reward callback map gets two entries, taken from
     * getRewardExtraValue and getRewardExtraParam.
     */
    public KsScene.Builder buildScene() {
        long startTime = System.currentTimeMillis();
        KsScene.Builder scene = new KsScene.Builder(Long.parseLong(slotId));
        final Map<String, String> extraInfoForCallback = new HashMap<>();
        extraInfoForCallback.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getRewardExtraValue());
        extraInfoForCallback.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getRewardExtraParam());
        scene.rewardCallbackExtraData(extraInfoForCallback);
        // Skipped when empty, so a scene built before any successful bid carries no bid response.
        if (!TextUtils.isEmpty(bidResponse)) {
            scene.setBidResponse(bidResponse);
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716185299860L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return scene;
    }

    /**
     * Reports the loader as enabled in every case, whatever the position config says.
     */
    @Override
    public boolean isEnabled3() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716185299860L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return true;
    }

    /**
     * With server bidding, an empty or null token fails at once with code 504, posted to the main
     * thread. Otherwise the token, slotId and positionId go to KuaiShouBidApi, and the result
     * arrives asynchronously in the callback below. Without server bidding the method defers to
     * startRequest().
     */
    @Override
    public void startBidRequest() {
        long startTime = System.currentTimeMillis();
        if (isServerBidding()) {
            String token = getBidToken();
            if (TextUtils.isEmpty(token)) {
                postFailure(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716185299860L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return;
            }
            // The callback refers to this loader as KuaishouBiddingAd.this when it reports either
            // the bid or the failure.
            KuaiShouBidApi.getInstance().requestBid(token, slotId, positionId, new ResultCallback3() {
                @Override
                public void onSuccess(Object response) {
                    long startTime = System.currentTimeMillis();
                    // The response must be a KuaiShouS2SBiddingBean.Resp, because the cast is not
                    // checked first.
                    onResponse((KuaiShouS2SBiddingBean.Resp) response);
                    long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716185299860L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                }

                // Only the first bid is used. Success needs result code 1 and a non-empty bid
                // list; anything else falls through to notifyFailure with the reply's own result
                // code and message.
                public void onResponse(KuaiShouS2SBiddingBean.Resp response) {
                    long startTime = System.currentTimeMillis();
                    KuaiShouS2SBiddingBean.KsOriginResponse originResponse = response.getKsOriginResponse();
                    String errorCode = String.valueOf(originResponse.getResult());
                    String errorMsg = originResponse.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> adBidsList = originResponse.getAdBidsList();

                    // 请求成功
                    if (originResponse.getResult() == 1 && !adBidsList.isEmpty()) {
                        KuaiShouS2SBiddingBean.AdBids adBids = adBidsList.get(0);
                        // 有出价
                        if (!TextUtils.isEmpty(String.valueOf(adBids.getBidEcpm()))) {
                            String winNoticeUrl = adBids.getWinNoticeUrl();
                            // The value from getEcpm is written back as the bid eCPM and also
                            // replaces the placeholder in the win URL. For example, an eCPM of
                            // 1234 puts "1234" into the URL.
                            long bidEcpm = adBids.getEcpm();
                            if (!TextUtils.isEmpty(winNoticeUrl)) {
                                winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(bidEcpm));
                            }
                            try {
                                // Protobuf messages are immutable, so this builds a copy in which
                                // bid 0 carries the eCPM and the filled-in win URL. The JSON of
                                // this copy, not the raw reply, becomes bidResponse.
                                KuaiShouS2SBiddingBean.KsOriginResponse newResponse = originResponse.toBuilder().setAdBids(0,
                                        originResponse.getAdBids(0).toBuilder().setBidEcpm(bidEcpm).setWinNoticeUrl(winNoticeUrl).build())
                                        .build();

                                bidResponse = JsonFormat.printToString(newResponse);
                                // The price handed on is getEcpm divided by 100. For example, 2500
                                // becomes 25.0 and 1234 becomes 12.34.
                                Double ecpm = adBids.getEcpm() / 100.0;
                                notifyBidResult(KuaishouBiddingAd.this, bidResponse, ecpm, winNoticeUrl, adBids.getLossNoticeUrl());
                                long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716185299860L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                                return;
                            } catch (Exception e) {
                                errorCode = String.valueOf(512);
                                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                    }

                    // These defaults make sure notifyFailure always receives a non-empty code and
                    // message, even when the reply left them blank.
                    if (TextUtils.isEmpty(errorCode)) {
                        errorCode = String.valueOf(512);
                    }

                    if (TextUtils.isEmpty(errorMsg)) {
                        errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    notifyFailure(KuaishouBiddingAd.this, errorCode, errorMsg);
                    long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716185299860L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                }

                @Override
                public void onError(String message) {
                    long startTime = System.currentTimeMillis();
                    notifyFailure(KuaishouBiddingAd.this, String.valueOf(510), message);
                    long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716185299860L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                }
            });
        } else {
            startRequest();
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716185299860L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Reads the ad object as an AdInfo and forwards its base info to AdEventTracker. If
     * createAdObject throws or the cast fails, the error is logged and nothing is tracked. App
     * name, corporation and package are tracked only when appName is non-empty; otherwise
     * productName is tracked as the app name. The description is tracked in both cases.
     */
    @Override
    public void applyPayloadData() {
        long startTime = System.currentTimeMillis();
        AdInfo adInfo = null;
        try {
            adInfo = (AdInfo) createAdObject();
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (adInfo != null) {
            AdInfo.AdBaseInfo info = adInfo.adBaseInfo;
            if (info != null) {
                if (!TextUtils.isEmpty(info.appName)) {
                    AdEventTracker.trackAppName(adInfo.adBaseInfo.appName);
                    AdEventTracker.trackCorporation(adInfo.adBaseInfo.corporationName);
                    AdEventTracker.trackPackageName(adInfo.adBaseInfo.appPackageName);
                } else {
                    AdEventTracker.trackAppName(adInfo.adBaseInfo.productName);
                }
                AdEventTracker.trackDescription(adInfo.adBaseInfo.adDescription);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716185299860L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * A null map or a missing key tracks nothing. Otherwise the value's toString() is tracked.
     */
    public void handleExtras(Map<String, Object> extras) {
        long startTime = System.currentTimeMillis();
        if (extras != null) {
            Object extra = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (extra != null) {
                AdEventTracker.trackExtra(extra.toString());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716185299860L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Does nothing unless dataSource is set. It fills three placeholders in dataSource:
     * lowerPrice, the source code, and a reason chosen from the losing loader's ad key. It then
     * sends the URL; the response is only logged.
     */
    @Override
    public void reportLoss() {
        long startTime = System.currentTimeMillis();
        if (dataSource != null) {
            // With no losing loader the key is empty, and it then goes through the same
            // comparisons as any other key.
            String losingData = losingLoader != null ? losingLoader.getAdSource().getAdKey() : "";
            int losingDataSource = TYPE_TWO;
            if (losingData.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                losingDataSource = TYPE_ONE;
            }
            // The default reason stays for TYPE_ONE. For TYPE_TWO it is replaced by one of three
            // keyed reasons or by a fallback.
            String losingReason = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (losingDataSource == TYPE_TWO) {
                if (losingData.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    losingReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (losingData.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    losingReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (losingData.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    losingReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    losingReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }

            // String.replace swaps every occurrence of each placeholder. A placeholder missing
            // from the template is simply left out, with no error.
            String uri = dataSource
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(lowerPrice))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(losingDataSource))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), losingReason);
            AppLog.debugSplit(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + dataSource);
            AppLog.debugSplit(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + uri);
            // The report is sent once: onBidResponse and onBidError only log, so a failed report
            // is not retried.
            JsonStringRequest request = (JsonStringRequest) JsonStringRequest.newBuilder(SdkFacade.getApplication())
                    .url(uri)
                    .successListener(this::onBidResponse)
                    .errorListener(this::onBidError).build();
            request.send();
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716185299860L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Sends the win notice only when bidToken is non-null. getBidPrice() and winPrice fill its two
     * placeholders, and the response is only logged through the callbacks below.
     */
    @Override
    public void reportWin() {
        long startTime = System.currentTimeMillis();
        if (bidToken != null) {
            AppLog.debugSplit(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getBidPrice());
            String uri = bidToken
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(getBidPrice()))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(winPrice));
            AppLog.debugSplit(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + uri);
            JsonStringRequest request = (JsonStringRequest) JsonStringRequest.newBuilder(SdkFacade.getApplication())
                    .url(uri)
                    .successListener(this::onNotifyResponse)
                    .errorListener(this::onNotifyError).build();
            request.send();
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716185299860L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Callbacks for the loss report. They write debug logs and change no state.
     */
    private void onBidResponse(String response) {
        long startTime = System.currentTimeMillis();
        AppLog.debugSplit(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716185299860L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    private void onBidError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        AppLog.debugSplit(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716185299860L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Callbacks for the win notice. Like the loss callbacks, they only log.
     */
    private void onNotifyResponse(String response) {
        long startTime = System.currentTimeMillis();
        AppLog.debugSplit(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716185299860L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    private void onNotifyError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        AppLog.debugSplit(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716185299860L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 获取Token
     *
     * @return bidtoken
     */
    private String getBidToken() {
        // Returns null when the load manager is missing, which startBidRequest treats the same as
        // an empty token (code 504). The token comes from the scene buildScene returns, so
        // bidResponse is included if a bid has already come back.
        long startTime = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716185299860L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return null;
        }
        String result = KsAdSDK.getLoadManager().getBidRequestToken(buildScene().build());
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716185299860L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * Defers reporting so that reportFailure runs on the main thread, whichever thread reported
     * the failure.
     */
    private void postFailure(String errorCode, String errorMsg) {
        long startTime = System.currentTimeMillis();
        HandlerUtils.postToMainThread(() -> reportFailure(errorCode, errorMsg));
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716185299860L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Ignored once isFinished is set, so a late failure after the load ended does not advance the
     * chain again. Otherwise it moves on to the next loader, records the code and message in one
     * string, and sends the loss report.
     */
    private void reportFailure(String errorCode, String errorMsg) {
        long startTime = System.currentTimeMillis();
        if (isFinished) {
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716185299860L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        loadNext();
        recordLoadFailure(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
        reportLoss();
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716185299860L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Static entry point used by the anonymous bid callback. It only posts the failure to the main
     * thread.
     */
    public static void notifyFailure(KuaishouBiddingAd ad, String errorCode, String errorMsg) {
        long startTime = System.currentTimeMillis();
        ad.postFailure(errorCode, errorMsg);
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716185299860L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Hands the JSON bid reply, the price and the two notice URLs to init. The JSON travels in the
     * parameter named bidToken.
     */
    public static void notifyBidResult(
            KuaishouBiddingAd ad, String bidToken, Double ecpm, String winUrl, String loseUrl) {
        long startTime = System.currentTimeMillis();
        ad.init(bidToken, ecpm, winUrl, loseUrl);
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716185299860L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }
}
