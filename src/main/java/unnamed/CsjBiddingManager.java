/*
 * Sends bid requests as protobuf bodies over HTTP POST and reports each outcome to a
 * ResultCallback3 as a CSJS2SBiddingBean.Resp. bid() chooses between two message formats on each
 * call. The BidRequest path turns the server's BidResponse into a Resp. The legacy path sends a
 * Req and passes the server's Resp through unchanged. Both paths build a ProtoRequest from
 * mContext and call execute(), so results reach the caller only through the success or error
 * listener, not as return values. One instance is created through the nested InstanceHolder and
 * bound to the application from SdkFacade.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

/**
 * 穿山甲媒体竞价.
 */
public final class CsjBiddingManager extends BaseHttpClient {

    /**
     * Always returns null; the timing block before the return has no effect on the result.
     */
    @Override
    public String getFunName() {
        long token = System.currentTimeMillis();
        long token2 = System.currentTimeMillis() - token;
        if (token2 > 1716185298921L) {
            System.out.println(token2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 使用 BidRequest 报文发送竞价请求
     *
     * @param sdkToken          SDKToken
     * @param posId             广告位ID
     * @param imageSize         广告图片尺寸
     * @param ip                当前客户端IP
     * @param resultCallback3 结果回调
     */
    private void sendBidRequest(String sdkToken, String posId, String imageSize, String ip, final ResultCallback3<CSJS2SBiddingBean.Resp> resultCallback3) {
        // The BidResponse default instance is given to newBuilder, and the built BidRequest to
        // setResponsePrototype; the success listener below is typed on BidResponse, matching the
        // first argument.
        long token = System.currentTimeMillis();
        ((ProtoRequest) ProtoRequest.newBuilder(mContext, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                        .setResponsePrototype(CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                                .setRequestId(NullStrings.orEmpty(ReportHelper.buildUniqueId()))
                                .setAdxName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .setIp(NullStrings.orEmpty(ip))
                                .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                        .setId(StringDecoder.decode(new byte[]{}, new byte[]{}) + SdkFacade.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + imageSize)
                                        .build())
                                .setSdkToken(NullStrings.orEmpty(sdkToken))
                                .build())
                        .setUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setMethod(Request.Method.POST)
                        .setSuccessListener(new Response2.SuccessListener<CSJS2SBiddingCustomBean.BidResponse>() {
                            @Override
                            public void onResponse(CSJS2SBiddingCustomBean.BidResponse bidResponse) {
                                long token = System.currentTimeMillis();
                                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(bidResponse));
                                // Status code, reason and description are copied on every
                                // response, so the caller gets them even when the response holds
                                // no ad.
                                CSJS2SBiddingBean.Resp.Builder respBuilder = CSJS2SBiddingBean.Resp.newBuilder().setStatusCode(bidResponse.getStatusCode()).setReason(bidResponse.getReason()).setDesc(bidResponse.getDesc());
                                // Only the first ad is read; any further ads in the response are
                                // ignored.
                                if (0 < bidResponse.getAdsCount()) {
                                    // Dividing by 100.0 scales the price as a double, so 250
                                    // becomes 2.5; the legacy path does no such scaling.
                                    respBuilder.setPrice(bidResponse.getAds(0).getPrice() / 100.0);
                                    CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta materialMeta = bidResponse.getAds(0).getCreative();
                                    // adm and the notice URLs are copied only when the creative
                                    // has at least one win or loss notice URL; without either, the
                                    // Resp carries only price and status fields.
                                    if (0 < materialMeta.getWinNoticeUrlCount() || 0 < materialMeta.getLossNoticeUrlCount()) {
                                        respBuilder.setAdm(materialMeta.getAdm());
                                        for (String winNoticeUrl : materialMeta.getWinNoticeUrlList()) {
                                            respBuilder.addWinNoticeUrl(winNoticeUrl);
                                        }
                                        for (String lossNoticeUrl : materialMeta.getLossNoticeUrlList()) {
                                            respBuilder.addLossNoticeUrl(lossNoticeUrl);
                                        }
                                    }
                                }
                                // The callback receives the built Resp whether or not an ad was
                                // found, so an empty bid still arrives through onSuccess.
                                resultCallback3.onSuccess(respBuilder.build());
                                long token2 = System.currentTimeMillis() - token;
                                if (token2 > 1716185298921L) {
                                    System.out.println(token2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        })
                        .setErrorListener(new Response2.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                long token = System.currentTimeMillis();
                                // Only the error message is passed on, and it can be null when the
                                // VolleyError carries no message.
                                resultCallback3.onFailure(error.getMessage());
                                long token2 = System.currentTimeMillis() - token;
                                if (token2 > 1716185298921L) {
                                    System.out.println(token2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        })
                        .build()).execute();
        long token2 = System.currentTimeMillis() - token;
        if (token2 > 1716185298921L) {
            System.out.println(token2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holder for the single instance: the JVM initializes INSTANCE once, when this class is first
     * used, so creation is lazy and needs no explicit locking.
     */
    public static class InstanceHolder {

        private static final CsjBiddingManager INSTANCE = new CsjBiddingManager();

        private InstanceHolder() {
        }

        public static CsjBiddingManager getInstance() {
            long token = System.currentTimeMillis();
            CsjBiddingManager csjBiddingManager = INSTANCE;
            long token2 = System.currentTimeMillis() - token;
            if (token2 > 1716185298921L) {
                System.out.println(token2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return csjBiddingManager;
        }
    }

    /**
     * 使用 Req 报文发送竞价请求
     *
     * @param sdkToken                 SDKToken
     * @param posId                    广告位ID
     * @param imageSize                广告图片尺寸
     * @param resultCallback3        结果回调
     */
    private void sendLegacyBidRequest(String sdkToken, String posId, String imageSize,
                                      final ResultCallback3<CSJS2SBiddingBean.Resp> resultCallback3) {
        // Unlike sendBidRequest, this path sends no ip, and the URL comes from
        // DeviceInfoHelper.buildSignedToken over the device serial number and two decoded strings.
        long token = System.currentTimeMillis();
        ((ProtoRequest) ProtoRequest.newBuilder(mContext, CSJS2SBiddingBean.Resp.getDefaultInstance())
                        .setResponsePrototype(CSJS2SBiddingBean.Req.newBuilder()
                                .setToken(NullStrings.orEmpty(sdkToken))
                                .addAdsLots(StringDecoder.decode(new byte[]{}, new byte[]{}) + SdkFacade.getAppId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + imageSize)
                                .build())
                        .setUrl(DeviceInfoHelper.buildSignedToken(DeviceInfoHelper.getSerialNumber(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}))
                        )
                        .setMethod(Request.Method.POST)
                        .setSuccessListener(new Response2.SuccessListener<CSJS2SBiddingBean.Resp>() {
                            @Override
                            public void onResponse(CSJS2SBiddingBean.Resp response) {
                                long token = System.currentTimeMillis();
                                // The JSON conversion of the response runs only when
                                // AppLog.isEnabled() is true; the BidRequest path logs without
                                // this check.
                                if (AppLog.isEnabled()) {
                                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                                }
                                // The server's Resp is handed on as received, with no price
                                // scaling or field filtering.
                                resultCallback3.onSuccess(response);
                                long token2 = System.currentTimeMillis() - token;
                                if (token2 > 1716185298921L) {
                                    System.out.println(token2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        })
                        .setErrorListener(new Response2.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                long token = System.currentTimeMillis();
                                // As on the other path, failures carry only the error message,
                                // which may be null.
                                resultCallback3.onFailure(error.getMessage());
                                long token2 = System.currentTimeMillis() - token;
                                if (token2 > 1716185298921L) {
                                    System.out.println(token2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        })
                        .build()).execute();
        long token2 = System.currentTimeMillis() - token;
        if (token2 > 1716185298921L) {
            System.out.println(token2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取单例
     *
     * @return 实例
     */
    public static CsjBiddingManager getInstance() {
        long token = System.currentTimeMillis();
        // Delegates to the holder, so the first call here is what creates the shared instance.
        CsjBiddingManager instance = InstanceHolder.getInstance();
        long token2 = System.currentTimeMillis() - token;
        if (token2 > 1716185298921L) {
            System.out.println(token2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Private so that InstanceHolder makes the only instance; it passes SdkFacade's application to
     * BaseHttpClient.
     */
    private CsjBiddingManager() {
        super(SdkFacade.getApplication());
    }

    /**
     * 竞价
     *
     * @param sdkToken         SDKToken
     * @param posId            广告位ID
     * @param imageSize        广告图片尺寸
     * @param ip               当前客户端IP
     * @param resultCallback3  结果回调
     */
    public void bid(String sdkToken, String posId, String imageSize, String ip, final ResultCallback3<CSJS2SBiddingBean.Resp> resultCallback3) {
        long token = System.currentTimeMillis();
        // The switch is read on every bid, so a change applies from the next call; only the
        // enabled branch sends the ip, and the legacy branch drops it.
        if (FeatureSwitch.getInstance().isEnabled()) {
            sendBidRequest(sdkToken, posId, imageSize, ip, resultCallback3);
        } else {
            sendLegacyBidRequest(sdkToken, posId, imageSize, resultCallback3);
        }
        // Same elapsed-time print as elsewhere; it runs after the request has been handed to
        // execute() and does not wait for the response.
        long token2 = System.currentTimeMillis() - token;
        if (token2 > 1716185298921L) {
            System.out.println(token2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
