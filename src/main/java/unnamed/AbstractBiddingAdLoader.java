/*
 * Runs a server-side bid for an ad slot before loading it, then builds the TTAdSdk AdSlot from the
 * result. startBidRequest either asks CsjBiddingManager for a bid (when getOffset() is true and a
 * bid token exists) or falls back to startRequest. A winning response hands the markup, price and
 * the win/loss notice URL lists to init. A failure is posted to the main thread, where the next
 * loader is tried and loss notices go out. Afterwards buildAdSlot attaches the markup through
 * withBid, and reportWin, reportLoss and reportPayloadUrls fire the stored notice URLs as
 * fire-and-forget Volley requests.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Subclasses supply the bid token, and may also supply an ad extra object for error reporting.
 */
public abstract class AbstractBiddingAdLoader extends BiddingAdLoader2 {
    /**
     * Holds the bid markup from the response (resp.getAdm()); startBidding writes the price into
     * it, and buildAdSlot passes it to withBid when it is non-empty.
     */
    public String adMarkup;
    /**
     * When true, buildAdSlot calls supportRenderControl on the slot builder.
     */
    public boolean renderControlEnabled;

    public AbstractBiddingAdLoader(
            Context context,
            BaseAdLoader2 baseAdLoader,
            PositionConfigBean.PositionConfigItem configItem,
            AdListener3 adListener,
            AdRequestState requestState,
            String winnerSlotId) {
        super(context, baseAdLoader, configItem, adListener, requestState, winnerSlotId);
    }

    /**
     * startBidRequest calls this twice, once for the emptiness check and once for the request, so
     * it should return the same value both times; an empty or null token fails the bid with code
     * 504 and sends no request.
     */
    public abstract String getBidToken();

    @Override
    public void startBidding() {
        // Divides winPrice by 100000 in total, so a winPrice of 250000 gives 2.5, which is then
        // inserted into the markup and logs as text.
        double priceYuan = winPrice
                / 1000.
                / 100.;

        // Only when isForceUpdate() is false is the price placeholder replaced, which requires
        // adMarkup to be non-null at this point; otherwise only a log line is written.
        if (!FeatureSwitch.getInstance().isForceUpdate()) {
            // put the price into the ad markup placeholder
            adMarkup = adMarkup.replace(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    String.valueOf(priceYuan)
            );

            AppLog.debugSplit(MODE_DEFAULT,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getTags() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            getSize2() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + priceYuan +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.debugSplit(MODE_DEFAULT,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getTags() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            getSize2() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The parent's bidding step runs after the markup has been updated, so it sees the priced
        // markup.
        super.startBidding();
    }

    @Override
    public void reportLoss() {
        // Loss notices go out only on the bidding path (getOffset() true) and only when loss URLs
        // were stored in payload.
        if (payload != null && getOffset()) {
            String s = "";

            // Maps the losing loader's ad key to one of five decoded codes; with no losing loader
            // or an unmatched key, s stays the empty string and is substituted as such.
            if (this.losingLoader != null) {
                // 输的广告源的标识
                String sourceCode = this.losingLoader.getAdSource().getAdKey();

                if (sourceCode.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    s = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceCode.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    s = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceCode.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    s = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceCode.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    s = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceCode.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    s = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }

            // payload is read as a JSON array of URL strings; a null parse result skips all
            // notices.
            List<String> urls = JSON.parseArray(payload, String.class);
            if (urls != null) {
                for (String url : urls) {
                    // Each URL gets three placeholder substitutions: a fixed replacement, the
                    // lower price lowerPrice, and the loser code s.
                    url = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(lowerPrice))
                            .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), s);

                    AppLog.debugSplit(MODE_DEFAULT +
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(lowerPrice) + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);

                    // Every notice is sent independently; a failing request is only logged and
                    // does not stop the remaining URLs.
                    JsonStringRequest.newBuilder(SdkFacade.getApplication())
                            .url(url)
                            .success(tjson -> {
                                logLoadResult(tjson);
                            })
                            .error(err -> {
                                logBidError(err);
                            })
                            .build().execute();
                }
            }
        }
    }

    @Override
    public void applyPayloadData() {
        // This local config shadows the field this.config; the finally block copies from the local
        // into the field.
        JSONObject config = null;
        try {
            // The cast fails with ClassCastException if getLanguage() returns anything but a
            // JSONObject, which lands in the catch below.
            JSONObject extras = (JSONObject) getLanguage();

            if (extras != null && extras.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // The nested value is itself a JSON string, parsed into a fresh object; two more
                // fields from the outer object are then copied into it, or JSONObject.NULL-free
                // nulls when absent.
                config = new JSONObject(extras.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));

                config.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extras.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                config.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extras.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }

            // Returning here still runs the finally block, which does nothing because config is
            // null.
            if (config == null) {
                return;
            }
        } catch (Throwable err) {
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getAdExtra() != null) {
                this.config.setAdClassName(getAdExtra().getClass().getName());
            }
        } finally {
            // Runs even after an exception thrown once config was parsed, so fields already
            // present in the parsed object are still applied.
            if (config != null) {
                this.config.setSourceUrl(config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.config.setName2(config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.config.setUrl(config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.config.setName(config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.config.setOwner2(config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
    }

    private void dispatchLoad(String errorCode, String reason) {
        // Bid failures can arrive on the callback's thread, so handling is posted to the main
        // thread.
        HandlerUtils.postToMainThread(() -> loadAdUnit(errorCode, reason));
    }

    private void loadAdUnit(String errorCode, String reason) {
        // When ratio is set, the failure is dropped and neither the next loader nor loss notices
        // are triggered.
        if (ratio) {
            return;
        }

        // The next loader starts first; the key is then set to the error code and reason joined by
        // a decoded separator, and loss notices are sent last.
        loadNext();
        setKey(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
        reportLoss();
    }

    /**
     * Callback loggers for the notice requests; each writes a fixed message under a tag built from
     * MODE_DEFAULT.
     */
    private void logBidError(VolleyError error) {
        AppLog.debugSplit(MODE_DEFAULT + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void logRequestError(VolleyError error) {
        AppLog.debugSplit(MODE_DEFAULT + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void logSourceLoaded(String s) {
        AppLog.debugSplit(MODE_DEFAULT + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void logLoadResult(String tjson) {
        AppLog.debugSplit(MODE_DEFAULT + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void logTrackUrl(String s) {
        AppLog.debugSplit(MODE_DEFAULT, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void logErrorOnly(VolleyError error) {
        AppLog.debugSplit(MODE_DEFAULT, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void startBidRequest() {
        // getOffset() selects the server-bid path; otherwise the plain request path runs without
        // bidding.
        if (getOffset()) {
            if (TextUtils.isEmpty(getBidToken())) {
                dispatchLoad(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // The bid is made with the token, appId, MODE_NONE as the slot id and
                // biddingExtra; results come back through the callback below.
                CsjBiddingManager.getInstance().bid(getBidToken(), appId, MODE_NONE, biddingExtra, new ResultCallback3() {
                    @Override
                    public void onSuccess(Object o) {
                        onResponse((CSJS2SBiddingBean.Resp) o);
                    }

                    public void onResponse(CSJS2SBiddingBean.Resp resp) {
                        // Response handling moves to the main thread before any state such as
                        // adMarkup is touched.
                        HandlerUtils.postToMainThread(() -> handleResponse(resp));
                    }

                    private void handleResponse(CSJS2SBiddingBean.Resp resp) {
                        String statusCode;

                        statusCode = String.valueOf(resp.getStatusCode());
                        if (TextUtils.isEmpty(statusCode)) {
                            statusCode = String.valueOf(512);
                        }
                        // adMarkup is overwritten with whatever the response carries, including
                        // null, before the success check.
                        adMarkup = resp.getAdm();

                        // Success needs both the decoded success status and non-empty markup; for
                        // example a matching status with empty adm falls through to the failure
                        // call with that status.
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(statusCode) && !TextUtils.isEmpty(adMarkup)) {
                            try {
                                // The price goes through String.valueOf so any numeric or text
                                // form parses; a non-numeric value such as "abc" throws, turns the
                                // status into 512 and falls through to failure.
                                Double bidPrice = Double.parseDouble(String.valueOf(resp.getPrice()));
                                // The win and loss notice lists are serialized to JSON array
                                // strings; reportWin and reportLoss parse bidToken and payload
                                // back as arrays of the same shape.
                                notifyBidWin(AbstractBiddingAdLoader.this, adMarkup, bidPrice, JSON.toJSONString(resp.getWinNoticeUrlList()), JSON.toJSONString(resp.getLossNoticeUrlList()));
                                return;
                            } catch (Exception error) {
                                statusCode = String.valueOf(512);
                            }
                        }

                        String reason = resp.getDesc();
                        // A missing description is replaced by a decoded default reason.
                        notifyBidFailure(AbstractBiddingAdLoader.this, statusCode, TextUtils.isEmpty(reason) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : reason);
                    }

                    @Override
                    public void onError(String reason) {
                        String safeReason = TextUtils.isEmpty(reason)
                                ? StringDecoder.decode(new byte[]{}, new byte[]{}) : reason;

                        // Transport-level errors are reported with code 510 and go through the
                        // same main-thread failure path.
                        notifyBidFailure(AbstractBiddingAdLoader.this, String.valueOf(510), safeReason);
                    }
                });
            }
        } else {
            startRequest();
        }
    }

    /**
     * Static entry points so the anonymous callback can reach init and the private dispatchLoad on
     * the given loader.
     */
    public static void notifyBidWin(AbstractBiddingAdLoader wrapper, String adMarkup, Double bidPrice, String winUrls, String lossUrls) {
        wrapper.init(adMarkup, bidPrice, winUrls, lossUrls);
    }

    public static void notifyBidFailure(AbstractBiddingAdLoader wrapper, String errorCode, String reason) {
        wrapper.dispatchLoad(errorCode, reason);
    }

    @Override
    public void reportPayloadUrls() {
        super.reportPayloadUrls();
        // After the parent's reporting, each payload URL gets one fixed substitution and is sent
        // as a fire-and-forget request.
        List<String> urls = JSON.parseArray(payload, String.class);
        if (urls != null) {
            for (String url : urls) {
                url = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                AppLog.debugSplit(MODE_DEFAULT + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + url);

                JsonStringRequest.newBuilder(SdkFacade.getApplication())
                        .url(url)
                        .success(tjson -> {
                            logSourceLoaded(tjson);
                        })
                        .error(err -> {
                            logRequestError(err);
                        })
                        .build().execute();
            }
        }
    }

    @Override
    public void reportWin() {
        // Win notices are sent only on the bidding path, using the URLs in bidToken exactly as
        // stored, with no placeholder substitution.
        if (bidToken != null && getOffset()) {
            List<String> winhost = JSON.parseArray(bidToken, String.class);
            if (winhost != null) {
                for (String url : winhost) {
                    JsonStringRequest.newBuilder(SdkFacade.getApplication())
                            .url(url)
                            .success(tjson -> {
                                logTrackUrl(tjson);
                            })
                            .error(err -> {
                                logErrorOnly(err);
                            })
                            .build().execute();
                }
            }
        }
    }

    /**
     * Returns null by default; applyPayloadData records the class name only when a subclass
     * returns a non-null object.
     */
    public Object getAdExtra() {
        return null;
    }

    public void configureSlotBuilder(AdSlot.Builder builder) {
        // With preload on, the slot is tagged with key as the prime slot id and contentType as the
        // load sequence; otherwise only a log line is written.
        if (FeatureSwitch.getInstance().isPreload()) {
            AppLog.info(MODE_DEFAULT, StringDecoder.decode(new byte[]{}, new byte[]{}) + MODE_NONE + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + contentType);
            builder.setPrimeRit(key).setAdloadSeq(contentType);
        } else {
            AppLog.info(MODE_DEFAULT, StringDecoder.decode(new byte[]{}, new byte[]{}) + MODE_NONE + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyExtrasMap(Map<String, Object> extras) {
        if (extras != null) {
            // Two values are read from the map; each is logged whatever its type, but copied into
            // config only when it is a String.
            Object alias = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object scene = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

            AppLog.debugSplit(MODE_DEFAULT +
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + alias);

            AppLog.debugSplit(MODE_DEFAULT +
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + scene);

            if (alias instanceof String) {
                config.setAlias((String) alias);
            }

            if (scene instanceof String) {
                config.setNote3((String) scene);
            }
        }
    }

    @Override
    public boolean isReady() {
        // Always reports ready, and isPending below always reports pending, with no state check.
        return true;
    }

    @Override
    public boolean isPending() {
        return true;
    }

    public TTAdNative getAdNative() {
        // The ad native is created from imageUrl, which is passed to createAdNative as its context
        // argument.
        return TTAdSdk.getAdManager().createAdNative(imageUrl);
    }

    public AdSlot buildAdSlot() {
        // Screen sizes are in pixels; the image size uses them directly while the express size is
        // converted to dp, e.g. 1080 px at density 3 gives 360 dp.
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();

        AdSlot.Builder builder = new AdSlot.Builder()
                // 广告位ID
                .setCodeId(MODE_NONE)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight))
                .setUserID(getUserId());

        // Media extra and user id come from the parent and ride along with the request.
        builder.setMediaExtra(getMediaExtra());

        // Orientation 1 is set before configureSlotBuilder runs, so the preload settings are
        // applied on top of it.
        configureSlotBuilder(builder.setOrientation(1));

        // 渲染层可控
        if (renderControlEnabled) {
            builder.supportRenderControl();
        }

        // Without markup the slot is a plain request; with markup it loads the ad that won the
        // bid.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }

        // splash ads take the container's size when it is laid out, else the screen's
        if (getOrigin() == AdSourceType.SPLASH && token != null) {
            ViewGroup container = token.getContainer();
            // If the splash token has no container, the screen sizes set above stay in place.
            if (container != null) {
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();

                // A container that has not been laid out yet reports 0 width or height, which
                // sends it to the screen-size branch.
                if (containerWidth > 0 && containerHeight > 0) {
                    builder.setImageAcceptedSize(containerWidth, containerHeight);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp(containerWidth), SizeUtils.px2dp(containerHeight));
                } else {
                    builder.setImageAcceptedSize(screenWidth, screenHeight);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight));
                }
            }
        }

        return builder.build();
    }

}
