/*
 * Loads pages of Baidu CPU feed content for one channel and hands them to a ContentLoadListener as
 * ContentItem lists. The constructor checks the builder, configures a NativeCPUManager and wires
 * its callbacks; loadAd then requests the next page and schedules retryLoad on the main thread.
 * Any callback, success or error, cancels the pending retry. pageIndex is shared between loadAd,
 * retryLoad and onAdError, so a failed page is requested again by the next loadAd.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * 百度加载信息流内容
 */
public final class FeedAdLoader {

    /**
     * Main-looper handler used only to post and cancel retryLoad; it stays null when the
     * constructor returns early.
     */
    private Handler mainHandler;

    /**
     * Filled from the builder's getItemCount(); the retry delay is this value plus 1000 ms.
     */
    private int timeoutMillis;

    /**
     * Channel id passed to every loadAd call and returned to the listener as its key.
     */
    private int placeId;
    /**
     * Page last requested; starts at 0, so the first loadAd asks for page 1.
     */
    private int pageIndex = 0;
    /**
     * Null when the builder is null or the source id is empty; loadAd then only logs.
     */
    private NativeCPUManager cpuManager;

    /**
     * Gates the one-time event report after the first successful load.
     */
    private boolean firstLoad;

    public FeedAdLoader(Context context, CpuRequestBuilder requestBuilder, ContentLoadListener listener) {
        // With no builder, every field keeps its default (placeId is still 0 in this log), and
        // loadAd later only logs and returns.
        if (requestBuilder == null) {
            ErrorLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId);
            return;
        }
        mainHandler = new Handler(Looper.getMainLooper());
        placeId = requestBuilder.getChannelId();
        String sourceId = requestBuilder.getSourceId();
        timeoutMillis = requestBuilder.getItemCount();
        // An empty source id is reported to the listener right away, and no manager is created.
        if (TextUtils.isEmpty(sourceId)) {
            if (listener != null) {
                listener.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            ErrorLogger.logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        firstLoad = true;
        NativeCpuAdListener adListener = new NativeCpuAdListener() {
            @Override
            public void onAdError(String error, int code) {
                // Cancels the pending retryLoad so a late timeout cannot request the page again.
                mainHandler.removeCallbacksAndMessages(null);
                ErrorLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId);
                ErrorLogger.logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                if (listener != null) {
                    // When the error text contains a given decoded substring, the listener gets a
                    // fixed message instead of the raw error.
                    if (!TextUtils.isEmpty(error) && error.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        listener.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        listener.onLoadedContentError(error);
                    }
                }
                // Undoes loadAd's increment: a failed page 2 leaves pageIndex at 1, so the next
                // loadAd requests page 2 again.
                pageIndex--;
            }

            @Override
            public void onAdLoaded(List<IBasicCPUData> list) {
                mainHandler.removeCallbacksAndMessages(null);
                ErrorLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId);
                // A null or empty result counts as an error, but unlike onAdError it keeps
                // pageIndex, so the next loadAd moves on to the following page.
                if (list == null || list.isEmpty()) {
                    if (listener != null) {
                        listener.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Each result is wrapped in a BaiduInfoAdapter that shares the builder's content
                // config.
                List<ContentItem> contentItems = new ArrayList<>();
                for (IBasicCPUData item : list) {
                    BaiduInfoAdapter bai = new BaiduInfoAdapter(item);
                    bai.setContentConfig(requestBuilder.getContentConfig());
                    contentItems.add(bai);
                }
                // The event is reported only for the first non-empty page of this loader.
                if (isFirstLoad()) {
                    JsonEventReporter.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .withContent(requestBuilder.getContentConfig())
                            .report();
                    setFirstLoad(false);
                }
                if (listener != null) {
                    listener.onLoadedContent(String.valueOf(getPlaceId()), contentItems);
                }
            }

            @Override
            public void onExitLp() {

            }

            @Override
            public void onLpCustomEventCallBack(HashMap<String, Object> dataPresent, NativeCPUManager.DataPostBackListener dataPostBackListener) {

            }
        };
        cpuManager = new NativeCPUManager(context, sourceId, adListener);
        // The builder's page type sets the page size, and its item count sets the request timeout,
        // the same value used for timeoutMillis.
        cpuManager.setPageSize(requestBuilder.getPageType());
        cpuManager.setRequestTimeoutMillis(requestBuilder.getItemCount());
        cpuManager.setRequestParameter(requestBuilder.buildAdRequest());
        setFirstLoad(true);
    }

    public void loadAd() {
        if (cpuManager == null) {
            ErrorLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId);
            return;
        }
        pageIndex++;
        cpuManager.loadAd(pageIndex, placeId, true);
        // Schedules one retry per call: with a timeoutMillis of 5000, retryLoad runs after 6000 ms
        // unless a callback arrives first. retryLoad does not schedule another.
        mainHandler.postDelayed(this::retryLoad, timeoutMillis + 1000);
    }

    /**
     * 超时仍未回调时，重新请求当前页
     */
    private void retryLoad() {
        ErrorLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId);
        pageIndex--;
        // The decrement and the pre-increment cancel out, so the same page is requested again:
        // page 3 goes to 2, then back to 3.
        cpuManager.loadAd(++pageIndex, placeId, true);
    }

    private boolean setFirstLoad(boolean first) {
        // The assignment expression yields the new value, which is returned.
        return firstLoad = first;
    }

    private boolean isFirstLoad() {
        return firstLoad;
    }

    private int getPlaceId() {
        return placeId;
    }
}
