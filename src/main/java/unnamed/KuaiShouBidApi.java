/*
 * Requests a server-to-server bid for one ad position and delivers a KuaiShouS2SBiddingBean.Resp
 * to a ResultCallback3. requestBid is the entry point and checks FeatureSwitch on every call: when
 * it is enabled, requestBidding posts a JSON body through the Volley small queue and copies the
 * JSON reply field by field into protobuf builders; otherwise requestBidViaProto sends a protobuf
 * Req through ProtoRequest and passes the parsed Resp through unchanged. Both paths are
 * asynchronous, so results arrive only through the callback. Every method and callback wraps its
 * body in the same elapsed-time check against THRESHOLD, and one shared instance is reached
 * through SingletonHolder.
 */
package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class KuaiShouBidApi extends BaseRequest {

    /**
     * The JVM initializes this holder class on its first use, so the shared instance is built
     * lazily and only once, without explicit locking.
     */
    public static class SingletonHolder {
        private static final KuaiShouBidApi instance = new KuaiShouBidApi();

        private SingletonHolder() {}

        public static KuaiShouBidApi getInstance() {
            long TIME_BODY = System.currentTimeMillis();
            KuaiShouBidApi holderInstance = instance;
            long currentTime = (System.currentTimeMillis() - TIME_BODY);
            if (currentTime > THRESHOLD) {
                System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return holderInstance;
        }
    }

    /**
     * Each method compares its own elapsed milliseconds with this value and prints the elapsed
     * time to standard output only when it is larger.
     */
    private static final long THRESHOLD = 1716185299873L;

    /**
     * Public, so code can still create instances besides the shared one; each one hands the
     * SdkFacade application to BaseRequest.
     */
    public KuaiShouBidApi() {
        super(SdkFacade.getApplication());
    }

    /**
     * The parameter order differs from requestBid: requestBid passes the FeatureSwitch config
     * message as configMessage and its own configMessage argument as adVersion.
     */
    private final void requestBidding(String sdkToken, String posId, String configMessage, String adVersion, ResultCallback3<KuaiShouS2SBiddingBean.Resp> resultCallback) {
        long TIME_CALC = System.currentTimeMillis();
        // The same tag is passed to BaseJsonRequest right after the HTTP method and is also logged
        // with the request, the reply and any error.
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            JSONObject sdkTokenOne = new JSONObject();
            sdkTokenOne.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configMessage);
            sdkTokenOne.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adVersion);
            sdkTokenOne.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkToken);

            // The array always holds exactly one entry, at index 0, carrying the position id and
            // the constant 1.
            JSONArray adinfos = new JSONArray();
            JSONObject adinfoOne = new JSONObject();
            //获取快手广告位id
            adinfoOne.put(StringDecoder.decode(new byte[]{}, new byte[]{}), posId);
            adinfoOne.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            adinfos.put(0, adinfoOne);

            sdkTokenOne.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adinfos);

            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkTokenOne.toString());
            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            // add only enqueues the request and returns at once. The listeners run later, so the
            // timing check at the end of this method covers only building and enqueueing.
            VolleyManager.getSmallQueue(SdkFacade.getApplication()).add(new BaseJsonRequest(Request.Method.POST, tag, sdkTokenOne, response -> {
                long TIME_BODY = System.currentTimeMillis();
                AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                try {
                    // A missing key gives a default rather than an exception: -1 for result and
                    // llsid, "" for the string fields.
                    long result = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    String errorMsg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    long llsid = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    KuaiShouS2SBiddingBean.KsOriginResponse.Builder builder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                            .setResult(result)
                            .setErrorMsg(errorMsg)
                            .setLlsid(llsid)
                            .setEgid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setCookie(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setImpAdInfo(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setExtra(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));

                    // Entries that are not JSON objects are skipped, e.g. an array holding one
                    // object and one number yields a single AdBids. Missing creative ids become
                    // -1, missing prices 0 and missing notice URLs "".
                    JSONArray optJSONArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (optJSONArray != null && optJSONArray.length() > 0) {
                        for (int i2 = 0; i2 < optJSONArray.length(); i2++) {
                            JSONObject optJSONObject = optJSONArray.optJSONObject(i2);
                            if (optJSONObject != null) {
                                builder.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                        .setCreativeId(optJSONObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1))
                                        .setEcpm(optJSONObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                                        .setBidEcpm(optJSONObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                                        .setWinNoticeUrl(optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                        .setLossNoticeUrl(optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                        .build());
                            }
                        }
                    }

                    // The request id is llsid written in decimal, e.g. 12345 becomes "12345", and
                    // "-1" when the reply has no llsid.
                    resultCallback.onSuccess(KuaiShouS2SBiddingBean.Resp.newBuilder()
                            .setRequestId("" + llsid)
                            .setKsOriginResponse(builder.build())
                            .build());
                } catch (Exception e) {
                    // This catch also covers an exception thrown by onSuccess itself, in which
                    // case onFailure runs after onSuccess has already been called.
                    resultCallback.onFailure(e.getMessage());
                }

                long currentTime = (System.currentTimeMillis() - TIME_BODY);
                if (currentTime > THRESHOLD) {
                    System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, volleyError -> {
                long TIME_BODY = System.currentTimeMillis();
                // This decoded default is reported only when Volley supplies no error object.
                String localizedMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (volleyError != null) {
                    localizedMessage = volleyError.getMessage();
                }
                AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + localizedMessage);
                AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                resultCallback.onFailure(localizedMessage);
                long currentTime = (System.currentTimeMillis() - TIME_BODY);
                if (currentTime > THRESHOLD) {
                    System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }));
        } catch (Exception e) {
            // An exception while building the body or enqueueing is reported through the callback,
            // and no request is sent.
            resultCallback.onFailure(e.getMessage());
        }
        long currentTime = (System.currentTimeMillis() - TIME_CALC);
        if (currentTime > THRESHOLD) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same shared instance that the holder builds on first use.
     */
    public static KuaiShouBidApi getInstance() {
        long TIME_BODY = System.currentTimeMillis();
        KuaiShouBidApi instance = SingletonHolder.getInstance();
        long currentTime = (System.currentTimeMillis() - TIME_BODY);
        if (currentTime > THRESHOLD) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Long.parseLong throws NumberFormatException for a null or non-numeric posId. Nothing here
     * catches it, so it reaches the caller of requestBid instead of the callback. The URL comes
     * from DeviceInfoHelper.buildSignedToken, fed with the device serial number and two decoded
     * strings.
     */
    private void requestBidViaProto(String sdkToken, String posId, ResultCallback3<KuaiShouS2SBiddingBean.Resp> resultCallback) {
        long TIME_CALC = System.currentTimeMillis();
        ((ProtoRequest) ProtoRequest.newBuilder(context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                        .setResponsePrototype(KuaiShouS2SBiddingBean.Req.newBuilder()
                        .setSdkToken(NullStrings.orEmpty(sdkToken))
                        .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder()
                                .setPosId(Long.parseLong(posId))
                                .build())
                        .build())
                .setUrl(DeviceInfoHelper.buildSignedToken(DeviceInfoHelper.getSerialNumber(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setMethod(Request.Method.POST)
                .setSuccessListener((Response2.SuccessListener<KuaiShouS2SBiddingBean.Resp>) resp -> {
                    long TIME_BODY = System.currentTimeMillis();
                    // printToString runs only when logging is enabled, so the JSON rendering of
                    // the response is not built otherwise.
                    if (AppLog.isEnabled()) {
                        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp));
                    }
                    resultCallback.onSuccess(resp);
                    long currentTime = (System.currentTimeMillis() - TIME_BODY);
                    if (currentTime > THRESHOLD) {
                        System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener((Response2.ErrorListener) err -> {
                    long TIME_BODY = System.currentTimeMillis();
                    // Only the error's message reaches the callback; the error object itself is
                    // dropped.
                    resultCallback.onFailure(err.getMessage());
                    long currentTime = (System.currentTimeMillis() - TIME_BODY);
                    if (currentTime > THRESHOLD) {
                        System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build())
                .execute();
        long currentTime = (System.currentTimeMillis() - TIME_CALC);
        if (currentTime > THRESHOLD) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a decoded constant, with no other input.
     */
    @Override
    public String getFunName() {
        long TIME_BODY = System.currentTimeMillis();
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTime = (System.currentTimeMillis() - TIME_BODY);
        if (currentTime > THRESHOLD) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decode;
    }

    /**
     * Returns the device serial number from DeviceInfoHelper, the same value that
     * requestBidViaProto passes first when it builds its URL.
     */
    @Override
    public String getHost() {
        long TIME_BODY = System.currentTimeMillis();
        String serialNumber = DeviceInfoHelper.getSerialNumber();
        long currentTime = (System.currentTimeMillis() - TIME_BODY);
        if (currentTime > THRESHOLD) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serialNumber;
    }

    /**
     * Because FeatureSwitch is read on each call, changing it affects the next bid without
     * rebuilding this object. The caller's configMessage travels as the ad version on the JSON
     * path and is not used on the protobuf path.
     */
    public final void requestBid(String sdkToken, String posId, String configMessage, ResultCallback3<KuaiShouS2SBiddingBean.Resp> resultCallback) {
        long TIME_BODY = System.currentTimeMillis();
        if (FeatureSwitch.getInstance().isEnabled()) {
            requestBidding(sdkToken, posId, FeatureSwitch.getInstance().getConfigMessage(), configMessage, resultCallback);
        } else {
            requestBidViaProto(sdkToken, posId, resultCallback);
        }
        long currentTime = (System.currentTimeMillis() - TIME_BODY);
        if (currentTime > THRESHOLD) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
