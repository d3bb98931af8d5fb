/*
 * Builds a server-to-server bid request for one ad position and hands the parsed bid response to a
 * ResultCallback3. requestBid is the only public entry point. It picks one of two paths by the
 * FeatureSwitch: a JSON path that fills a BidRequest object, posts it through a Volley queue and
 * rebuilds a GDTS2SBiddingBean.Resp field by field, or a protobuf path that builds
 * GDTS2SBiddingBean messages and sends them through ProtoRequest. Both paths collect the same app,
 * screen, network and device identifiers. They report only through the callback once the network
 * answers. Every method wraps its body in a finally block that measures elapsed milliseconds and
 * prints only past a fixed threshold.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One shared instance, reached through getInstance, serves every bid; the class keeps no
 * per-request fields, so concurrent requests share nothing but the inherited context.
 */
public final class GdtBidSource extends BaseRequest {

    /**
     * Delegates to SingletonHolder, so the instance is created when the holder class is first
     * initialized rather than when this class loads.
     */
    public static GdtBidSource getInstance() {
        long j;
        long nanoTimes = System.currentTimeMillis();
        try {
            return SingletonHolder.getInstance();
        } finally {
            // Elapsed time comes from System.currentTimeMillis despite the variable name; the
            // println runs only when it exceeds the constant, and the return value is unaffected
            // either way.
            if ((j = System.currentTimeMillis() - nanoTimes) > 1716185298693L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Private so only SingletonHolder creates it; the application object from SdkFacade becomes
     * the context that requestBidProto later passes to ProtoRequest.
     */
    private GdtBidSource() {
        super(SdkFacade.getApplication());
    }

    /**
     * Always returns null; the finally block only does the timing check.
     */
    @Override
    public String getFunName() {
        long j;
        long nanoTimes = System.currentTimeMillis();
        try {
            return null;
        } finally {
            if ((j = System.currentTimeMillis() - nanoTimes) > 1716185298694L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Exceptions thrown while building a request on either path, before any network call, reach
     * the caller instead of the callback; afterwards, results arrive only through
     * callback.onSuccess or callback.onFailure.
     */
    public void requestBid(String appId, String posId, String buyerId, String ip, ResultCallback3<GDTS2SBiddingBean.Resp> callback) {
        long nanoTimes = System.currentTimeMillis();
        try {
            // When enabled, the JSON path is used and ip is sent; otherwise the protobuf path runs
            // and ip is ignored.
            if (FeatureSwitch.getInstance().isEnabled()) {
                sendBidRequest(appId, posId, buyerId, ip, callback);
            } else {
                requestBidProto(appId, posId, buyerId, callback);
            }
        } finally {
            long nanoTimes1 = System.currentTimeMillis() - nanoTimes;
            if (nanoTimes1 > 1716185298694L) {
                System.out.println(nanoTimes1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Fills a BidRequest with a single impression, then app, device and buyer sections, serializes
     * it with fastjson and posts it; the response lambda turns the JSON answer into the same
     * protobuf Resp type the other path yields.
     */
    private void sendBidRequest(String appId, String posId, String buyerId, String ip, ResultCallback3<GDTS2SBiddingBean.Resp> callback) {
        long nanoTimes = System.currentTimeMillis();
        try {
            BidRequest bidRequest = new BidRequest();
            // The request and its impression each get their own buildUniqueId value, so two ids
            // are generated per call.
            bidRequest.requestId = ReportHelper.buildUniqueId();
            {
                BidRequest.Impression imp = new BidRequest.Impression();
                imp.impressionId = ReportHelper.buildUniqueId();
                imp.bidFloorCurrency = StringDecoder.decode(new byte[]{}, new byte[]{});
                {
                    BidRequest.Impression.Video video = new BidRequest.Impression.Video();
                    // The video size is the app window size, which can differ from the full screen
                    // height used for the device below.
                    video.height = ScreenUtils.getAppScreenHeight();
                    video.width = ScreenUtils.getAppScreenWidth();
                    imp.video = video;
                }
                imp.tagId = posId;
                List<BidRequest.Impression> impressions = new ArrayList<>();
                impressions.add(imp);
                bidRequest.impressions = impressions;
            }
            {
                BidRequest.App appInfo = new BidRequest.App();
                appInfo.appId = appId;
                appInfo.bundle = AppUtils.getAppPackageName();
                appInfo.appName = AppUtils.getAppName();
                bidRequest.app = appInfo;
            }
            {
                BidRequest.Device device = new BidRequest.Device();
                device.userAgent = DeviceInfo.getUserAgent();
                device.height = ScreenUtils.getScreenHeight();
                device.width = ScreenUtils.getAppScreenWidth();
                // Network type maps to a number: ethernet 1, wifi 2, 2G 4, 3G 5, 4G 6; any other
                // type, e.g. 5G or no connection, falls to 0.
                NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
                if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
                    device.connectionType = 1;
                } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
                    device.connectionType = 2;
                } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
                    device.connectionType = 4;
                } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
                    device.connectionType = 5;
                } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
                    device.connectionType = 6;
                } else {
                    device.connectionType = 0;
                }
                // The IMEI lookup fills advertisingId, and its MD5 hex digest is stored beside it
                // as didMd5.
                device.advertisingId = DeviceInfo.getImei(SdkFacade.getApplication());
                device.didMd5 = Md5Utils.md5Hex(device.advertisingId);
                device.ip = ip;
                {
                    BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
                    geo.country = StringDecoder.decode(new byte[]{}, new byte[]{});
                    device.geo = geo;
                }
                device.make = Build.MANUFACTURER;
                device.model = Build.MODEL;
                device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
                device.osVersion = Build.VERSION.RELEASE;
                device.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
                device.language = StringDecoder.decode(new byte[]{}, new byte[]{});
                {
                    BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
                    deviceExt.oaid = SdkFacade.getStore().getOaid();
                    // The Android id comes from getDeviceIdOrDefault, and the OAID from the SDK
                    // store; both go into the device extension object.
                    deviceExt.androidId = DeviceInfoHelper.getDeviceIdOrDefault(SdkFacade.getApplication());
                    device.deviceExt = deviceExt;
                }
                bidRequest.device = device;
            }
            {
                BidRequest.BidExt source = new BidRequest.BidExt();
                source.buyerId = buyerId;
                bidRequest.bidExt = source;
            }
            // The endpoint is decoded once and captured by both lambdas, so the logs for the
            // response and the error print the same url.
            String url = StringDecoder.decode(new byte[]{}, new byte[]{});
            try {
                // fastjson serializes the BidRequest fields to a string that org.json then
                // reparses; a parse failure here skips the queue and goes straight to
                // callback.onFailure below.
                JSONObject json = new JSONObject(JSON.toJSONString(bidRequest));
                AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json.toString());
                AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Adding to the Volley queue returns at once; the callback fires later from the
                // success lambda or the error lambda, never from this method.
                VolleyManager.getSmallQueue(SdkFacade.getApplication())
                    .add(new BaseJsonRequest(Request.Method.POST, url, json, response -> {
                        long nanoTimes1 = System.currentTimeMillis();
                        try {
                            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Top-level string fields default to an empty string when absent, so
                            // the builder never receives null from optString.
                            GDTS2SBiddingBean.Resp.Builder resp = GDTS2SBiddingBean.Resp.newBuilder()
                                .setId(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                .setBidid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                .setCur(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                .setToken(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                .setNbr(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                            // A missing or empty seat array leaves Resp with no seatbids, and it
                            // is still delivered through onSuccess.
                            JSONArray seatbiding = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (seatbiding != null && seatbiding.length() > 0) {
                                for (int i = 0; i < seatbiding.length(); i++) {
                                    JSONObject sbo = seatbiding.optJSONObject(i);
                                    // Non-object entries make optJSONObject return null and are
                                    // skipped, so indexes in the built Resp can be fewer than in
                                    // the JSON array.
                                    if (null == sbo) {
                                        continue;
                                    }
                                    GDTS2SBiddingBean.SeatBid.Builder builder = GDTS2SBiddingBean.SeatBid.newBuilder()
                                        .setSeat(sbo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                    JSONArray bids = sbo.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if (bids != null && bids.length() > 0) {
                                        for (int j = 0; j < bids.length(); j++) {
                                            JSONObject bid = bids.optJSONObject(j);
                                            if (null == bid) {
                                                continue;
                                            }
                                            // The price is read as a string and parsed with
                                            // Double.parseDouble; a non-numeric value, say "abc",
                                            // throws NumberFormatException, which aborts the whole
                                            // response into onFailure. Missing h or w fall back to
                                            // the request's device height and width, e.g. a
                                            // 2340-pixel screen height when the bid carries no h.
                                            GDTS2SBiddingBean.Bid.Builder bidBuilder = GDTS2SBiddingBean.Bid.newBuilder()
                                                .setPrice(Double.parseDouble(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))))
                                                .setLurl(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                .setNurl(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                .setId(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                .setImpid(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                .setCid(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                .setCrid(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                .setBundle(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                .setH(bid.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRequest.device.height))
                                                .setW(bid.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRequest.device.width));
                                            // Each bid is built and appended in JSON order, so
                                            // Resp keeps the server's bid order within a seat.
                                            builder.addBid(bidBuilder.build());
                                        }
                                    }
                                    resp.addSeatbid(builder.build());
                                }
                            }
                            // onSuccess runs inside the try, so an exception thrown by the
                            // callback itself is caught below and also reported through onFailure.
                            callback.onSuccess(resp.build());
                        } catch (Exception exp) {
                            // Any parsing error ends here with only its message; no partially
                            // built Resp is passed on.
                            callback.onFailure(exp.getMessage());
                        } finally {
                            long nanoTimes2 = System.currentTimeMillis() - nanoTimes1;
                            if (nanoTimes2 > 1716185298694L) {
                                System.out.println(nanoTimes2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }, error -> {
                        long nanoTimes1 = System.currentTimeMillis();
                        try {
                            // The decoded default message is kept only if Volley passes a null
                            // error; otherwise getMessage is used, and that may itself be null.
                            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                            if (null != error) {
                                msg = error.getMessage();
                            }
                            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                            AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // This is the only path by which a network or HTTP failure on the JSON
                            // route reaches the callback.
                            callback.onFailure(msg);
                        } finally {
                            long nanoTimes2 = System.currentTimeMillis() - nanoTimes1;
                            if (nanoTimes2 > 1716185298694L) {
                                System.out.println(nanoTimes2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }));
            } catch (Exception exp) {
                // Catches failures from the JSON conversion or from adding to the queue, reporting
                // them synchronously on the calling thread.
                callback.onFailure(exp.getMessage());
            }
        } finally {
            long j = System.currentTimeMillis() - nanoTimes;
            if (j > 1716185298694L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds the same request as protobuf messages, using the same connection-type mapping, and
     * sends it with ProtoRequest, which yields a typed Resp directly without manual JSON parsing.
     */
    private void requestBidProto(String appId, String posId, String buyerId, ResultCallback3<GDTS2SBiddingBean.Resp> callback) {
        long nanoTimes = System.currentTimeMillis();
        try {
            NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
            // Starts at 0 so that any network type not matched below keeps 0, as in the JSON path.
            int connectionType = 0;
            if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
                connectionType = 1;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
                connectionType = 2;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
                connectionType = 4;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
                connectionType = 5;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
                connectionType = 6;
            }

            // init ext
            GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(NullStrings.orEmpty(buyerId)).build();
            // init app
            GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(NullStrings.orEmpty(appId))
                .setBundle(NullStrings.orEmpty(AppUtils.getAppPackageName()))
                .setName(NullStrings.orEmpty(AppUtils.getAppName())).build();
            // init imp
            GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setTagid(NullStrings.orEmpty(posId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                    .setH(ScreenUtils.getAppScreenHeight())
                    .setW(ScreenUtils.getAppScreenWidth()).build()).build();
            // init device
            GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(NullStrings.orEmpty(DeviceInfo.getUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectionType)
                .setIfa(NullStrings.orEmpty(DeviceInfo.getImei(SdkFacade.getApplication())))
                .setMake(NullStrings.orEmpty(Build.MANUFACTURER))
                .setModel(NullStrings.orEmpty(Build.MODEL))
                .setOsv(NullStrings.orEmpty(Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{})).setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder().setCountry(StringDecoder.decode(new byte[]{}, new byte[]{})).build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                    .setOaid(NullStrings.orEmpty(SdkFacade.getStore().getOaid()))
                    .setAndroidId(NullStrings.orEmpty(DeviceInfoHelper.getDeviceIdOrDefault(SdkFacade.getApplication())))
                    .build()).build();
            // The serial number and two decoded strings are combined into a signed token, which is
            // then passed to setUrl. The built Req goes to setResponsePrototype, the Resp default
            // instance goes to newBuilder, and the retry count is set to 1.
            String signedToken = DeviceInfoHelper.buildSignedToken(DeviceInfoHelper.getSerialNumber(),
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // init proto request
            ProtoRequest request = (ProtoRequest) ProtoRequest.newBuilder(context, GDTS2SBiddingBean.Resp.getDefaultInstance())
                        .setResponsePrototype(GDTS2SBiddingBean.Req.newBuilder().setExt(ext).setApp(app).addImp(imp).setDevice(device).build())
                .setUrl(signedToken)
                .setRetryCount(1)
                .setSuccessListener((Response2.SuccessListener<GDTS2SBiddingBean.Resp>) resp -> {
                    long nanoTimes1 = System.currentTimeMillis();
                    try {
                        // Converting the whole Resp to JSON text happens only when logging is
                        // enabled, avoiding that work otherwise.
                        if (AppLog.isEnabled())
                            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp));
                        // The Resp from ProtoRequest is passed on unchanged; unlike the JSON path,
                        // no try-catch here turns a callback exception into onFailure.
                        callback.onSuccess(resp);
                    } finally {
                        long nanoTimes2 = System.currentTimeMillis() - nanoTimes1;
                        if (nanoTimes2 > 1716185298694L) {
                            System.out.println(nanoTimes2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).setErrorListener((Response2.ErrorListener) e -> {
                    long nanoTimes1 = System.currentTimeMillis();
                    try {
                        // Only the exception message is forwarded, so the callback cannot tell a
                        // network error from a decoding error.
                        callback.onFailure(e.getMessage());
                    } finally {
                        long nanoTimes2 = System.currentTimeMillis() - nanoTimes1;
                        if (nanoTimes2 > 1716185298694L) {
                            System.out.println(nanoTimes2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build();
            // Nothing is sent until execute is called; the listeners set above are the only way
            // results come back.
            request.execute();
        } finally {
            long j = System.currentTimeMillis() - nanoTimes;
            if (j > 1716185298694L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The nested holder defers construction until getInstance first touches it; JVM class
     * initialization makes that creation happen once even across threads.
     */
    public static class SingletonHolder {
        private static final GdtBidSource sInstance = new GdtBidSource();

        private SingletonHolder() {}

        /**
         * Returns the same sInstance on every call, with the usual timing check in the finally
         * block.
         */
        public static GdtBidSource getInstance() {
            long j;
            long nanoTimes = System.currentTimeMillis();
            try {
                return sInstance;
            } finally {
                if ((j = System.currentTimeMillis() - nanoTimes) > 1716185298693L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}
