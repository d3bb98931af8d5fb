/*
 * Wraps a GDT UnifiedBannerView as a RewardVideoBidder ad source. startRequest builds the view
 * with a listener that forwards click, close, exposure and load events to the inherited listener
 * and, on the first no-ad error, sends a bid request, calls loadNext and records the failure.
 * showAd puts the loaded view into the request state's container and registers destroyAd for its
 * removal, and destroyAd frees the view. The static accessors let the anonymous listener reach the
 * view, listener, tag and failure flag. Bid results go back through dispatchRequest and
 * onBidFailed, and createAdObject pulls the ad's JSON out of the view by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtBannerAd extends RewardVideoBidder {
    /**
     * Built in startRequest and null until then; dispatchRequest, destroyAd, onBidFailed and
     * showAd check it for null, while fetchBannerJson and onADReceive use it directly.
     */
    private UnifiedBannerView bannerView;
    /**
     * Set true after the first onNoAD has been handled, so a second one neither reports nor calls
     * loadNext again; nothing in this class sets it back to false.
     */
    private boolean hasFailed;

    /**
     * Hands all arguments to RewardVideoBidder; no SDK view exists until startRequest runs.
     */
    public GdtBannerAd(Context context, BaseAdLoader2 baseAdLoader2, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdRequestState adRequestState, String positionId) {
        super(context, baseAdLoader2, positionConfigItem, adListener, adRequestState, positionId);
    }

    public static UnifiedBannerView getBannerView(GdtBannerAd gdtBannerAd) {
        // Each method here times its own body and prints the elapsed time with a decoded suffix
        // only when it exceeds a fixed large constant.
        long time = System.currentTimeMillis();
        // Returns the field as it is, so the result is null before startRequest has built the
        // view.
        UnifiedBannerView unifiedBannerView = gdtBannerAd.bannerView;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716185298707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unifiedBannerView;
    }

    /**
     * This and the other get...Listener accessors all return the same inherited listener field; a
     * callback calls one of them for the null check and another for the call, and both read the
     * same value.
     */
    public static AdListener3 getAdClosedListener(GdtBannerAd gdtBannerAd) {
        long time = System.currentTimeMillis();
        AdListener3 adListener = gdtBannerAd.listener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716185298707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Lets the no-ad callback in the anonymous listener call the inherited loadNext.
     */
    public static void runBaseLoad(GdtBannerAd gdtBannerAd) {
        long time = System.currentTimeMillis();
        gdtBannerAd.loadNext();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716185298707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getExposureListener(GdtBannerAd gdtBannerAd) {
        long time = System.currentTimeMillis();
        AdListener3 adListener = gdtBannerAd.listener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716185298707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the value it stores; the no-ad callback ignores the result.
     */
    public static boolean setFailed(GdtBannerAd gdtBannerAd, boolean failed) {
        long time = System.currentTimeMillis();
        gdtBannerAd.hasFailed = failed;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716185298707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return failed;
    }

    public static AdListener3 getClickCheckListener(GdtBannerAd gdtBannerAd) {
        long time = System.currentTimeMillis();
        AdListener3 adListener = gdtBannerAd.listener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716185298707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Read by onNoAD so that only the first no-ad error is acted on.
     */
    public static boolean isFailed(GdtBannerAd gdtBannerAd) {
        long time = System.currentTimeMillis();
        boolean failed = gdtBannerAd.hasFailed;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716185298707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return failed;
    }

    /**
     * Passes the no-ad text, built from the error code, a decoded string and the error message, to
     * the inherited recordLoadFailure.
     */
    public static void reportError(GdtBannerAd gdtBannerAd, String message) {
        long time = System.currentTimeMillis();
        gdtBannerAd.recordLoadFailure(message);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716185298707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getClickListener(GdtBannerAd gdtBannerAd) {
        long time = System.currentTimeMillis();
        AdListener3 adListener = gdtBannerAd.listener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716185298707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener3 getLoadedCheckListener(GdtBannerAd gdtBannerAd) {
        long time = System.currentTimeMillis();
        AdListener3 adListener = gdtBannerAd.listener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716185298707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Gives the anonymous listener the inherited logTag for its no-ad log line.
     */
    public static String getErrorTag(GdtBannerAd gdtBannerAd) {
        long time = System.currentTimeMillis();
        String tag = gdtBannerAd.logTag;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716185298707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getClosedCheckListener(GdtBannerAd gdtBannerAd) {
        long time = System.currentTimeMillis();
        AdListener3 adListener = gdtBannerAd.listener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716185298707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener3 getExposureCheckListener(GdtBannerAd gdtBannerAd) {
        long time = System.currentTimeMillis();
        AdListener3 adListener = gdtBannerAd.listener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716185298707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener3 getLoadedListener(GdtBannerAd gdtBannerAd) {
        long time = System.currentTimeMillis();
        AdListener3 adListener = gdtBannerAd.listener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716185298707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * The ad object is the JSON dug out of the SDK view; a null view, a null link in the chain or
     * a failing field read is thrown to the caller, as the method declares Throwable.
     */
    @Override
    public Object createAdObject() throws Throwable {
        long time = System.currentTimeMillis();
        JSONObject fetchBannerJson = fetchBannerJson();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716185298707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fetchBannerJson;
    }

    /**
     * Reports a bid loss to the SDK view, passing size, the fixed value 1 and flag in that order.
     */
    @Override
    public void dispatchRequest(String flag, int size) {
        long time = System.currentTimeMillis();
        // With no view, for example before startRequest or after its early return, nothing is
        // logged or sent.
        if (this.bannerView == null) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1716185298707L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Logs the source name, position id, flag and size between decoded labels before notifying
        // the view.
        AppLog.debugSplit(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + flag + StringDecoder.decode(new byte[]{}, new byte[]{}) + size);
        this.bannerView.sendLossNotification(size, 1, flag);
        long endTime = System.currentTimeMillis() - time;
        if (endTime > 1716185298707L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the base teardown first, then destroys the SDK view if one exists; the field keeps its
     * reference afterwards.
     */
    @Override
    public void destroyAd() {
        long time = System.currentTimeMillis();
        super.destroyAd();
        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        UnifiedBannerView unifiedBannerView = this.bannerView;
        if (unifiedBannerView != null) {
            unifiedBannerView.destroy();
        }
        long endTime = System.currentTimeMillis() - time;
        if (endTime > 1716185298707L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the inherited winPrice to the view's win notification, only when a view exists.
     */
    @Override
    public void onBidFailed() {
        long time = System.currentTimeMillis();
        UnifiedBannerView unifiedBannerView = this.bannerView;
        if (unifiedBannerView != null) {
            unifiedBannerView.sendWinNotification(winPrice);
        }
        long endTime = System.currentTimeMillis() - time;
        if (endTime > 1716185298707L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the view for placementId and starts one load whose results come back through the
     * listener; without an Activity it ends the request at once as a failure.
     */
    @Override
    public void startRequest() {
        long time = System.currentTimeMillis();
        // The UnifiedBannerView constructor takes an Activity, so without one the message is
        // logged, loadNext is called and the failure is recorded, in that order, and nothing is
        // built.
        if (getActivity() == null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.info(this.logTag, message);
            loadNext();
            recordLoadFailure(message);
            // In debug mode a toast shows the decoded prefix, the slot name and the message;
            // duration 0 is Toast.LENGTH_SHORT.
            if (SdkFacade.getConfig().isDebugMode()) {
                Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotName + " " + message, 0).show();
            }
            long endTime = System.currentTimeMillis() - time;
            if (endTime > 1716185298707L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each event callback checks the listener through one accessor and calls through another;
        // both return the same field, so the check guards the call.
        UnifiedBannerADListener unifiedBannerADListener = new UnifiedBannerADListener() {
            @Override // com.qq.e.ads.banner2.UnifiedBannerADListener
            public void onADClicked() {
                long time2 = System.currentTimeMillis();
                if (getClickCheckListener(GdtBannerAd.this) != null) {
                    getClickListener(GdtBannerAd.this).onAdClicked();
                }
                long endTime2 = System.currentTimeMillis() - time2;
                if (endTime2 > 1716185298706L) {
                    System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.banner2.UnifiedBannerADListener
            public void onADClosed() {
                long time2 = System.currentTimeMillis();
                if (getClosedCheckListener(GdtBannerAd.this) != null) {
                    getAdClosedListener(GdtBannerAd.this).onAdClosed();
                }
                long endTime2 = System.currentTimeMillis() - time2;
                if (endTime2 > 1716185298706L) {
                    System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.banner2.UnifiedBannerADListener
            public void onADExposure() {
                long time2 = System.currentTimeMillis();
                if (getExposureCheckListener(GdtBannerAd.this) != null) {
                    getExposureListener(GdtBannerAd.this).onAdShown();
                }
                long endTime2 = System.currentTimeMillis() - time2;
                if (endTime2 > 1716185298706L) {
                    System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the application triggers no action beyond the timing check.
            @Override // com.qq.e.ads.banner2.UnifiedBannerADListener
            public void onADLeftApplication() {
                long time2 = System.currentTimeMillis();
                long endTime2 = System.currentTimeMillis() - time2;
                if (endTime2 > 1716185298706L) {
                    System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.banner2.UnifiedBannerADListener
            public void onADReceive() {
                long time2 = System.currentTimeMillis();
                // Price and extra info are passed on before onAdLoaded, so updatePrice and
                // handleExtras have run by the time the listener hears of the load.
                updatePrice(getBannerView(GdtBannerAd.this).getECPM(), getBannerView(GdtBannerAd.this).getECPMLevel());
                handleExtras(getBannerView(GdtBannerAd.this).getExtraInfo());
                if (getLoadedCheckListener(GdtBannerAd.this) != null) {
                    getLoadedListener(GdtBannerAd.this).onAdLoaded();
                }
                long endTime2 = System.currentTimeMillis() - time2;
                if (endTime2 > 1716185298706L) {
                    System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.banner2.UnifiedBannerADListener
            public void onNoAD(AdError adError) {
                long time2 = System.currentTimeMillis();
                // Every no-ad error is logged with its code, even those that arrive after the
                // first.
                AppLog.info(getErrorTag(GdtBannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode());
                // Acts only on the first error: sendBidRequest with an empty flag, 0 and 3, then
                // loadNext, then a failure text such as the code, a decoded string and the
                // message, and last the flag is set so later calls skip this block.
                if (!isFailed(GdtBannerAd.this)) {
                    GdtBannerAd.this.sendBidRequest("", 0, 3);
                    runBaseLoad(GdtBannerAd.this);
                    reportError(GdtBannerAd.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                    setFailed(GdtBannerAd.this, true);
                }
                long endTime2 = System.currentTimeMillis() - time2;
                if (endTime2 > 1716185298706L) {
                    System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // getActivity is read again here for the constructor, after the null check above.
        Activity activity = getActivity();
        // TextUtils.isEmpty is true for null or an empty token, which picks the plain constructor;
        // a token picks the constructor that takes it as the last argument.
        if (TextUtils.isEmpty(this.bidToken)) {
            this.bannerView = new UnifiedBannerView(activity, this.placementId, unifiedBannerADListener);
        } else {
            this.bannerView = new UnifiedBannerView(activity, this.placementId, unifiedBannerADListener, null, this.bidToken);
        }
        // A refresh interval of 0 turns off the SDK's automatic rotation, so one loadAD gives one
        // ad.
        this.bannerView.setRefresh(0);
        // The field is assigned before loadAD, so callbacks that read it through getBannerView
        // find it set.
        this.bannerView.loadAD();
        long endTime2 = System.currentTimeMillis() - time;
        if (endTime2 > 1716185298707L) {
            System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true whatever the state, even before any view exists or after a no-ad error.
     */
    @Override
    public boolean isReady() {
        long time = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716185298707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long time = System.currentTimeMillis();
        // Attaches the view only if it, the request state and its container all exist and the view
        // has no parent yet, so a repeated call adds nothing; the activity argument is not used.
        if (!(this.bannerView == null || this.requestState == null || this.requestState.getContainer() == null || this.bannerView.getParent() != null)) {
            this.requestState.getContainer().addView(this.bannerView);
            // Registers destroyAd with RemoveViewHelper for this container and view.
            RemoveViewHelper.setOnViewRemovedListener(this.requestState.getContainer(), this.bannerView, this::destroyAd);
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716185298707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Follows a chain of the SDK's internal fields by reflection down to the ad's JSON data.
    public JSONObject fetchBannerJson() throws Throwable {
        // Reads ten fields in a row, each named by a decoded string; at four steps the class
        // passed to ReflectionUtils is a superclass, or a superclass two levels up, instead of the
        // object's own class, so a renamed field or a changed hierarchy inside the SDK breaks the
        // chain.
        long time = System.currentTimeMillis();
        UnifiedBannerView unifiedBannerView = this.bannerView;
        Object level1 = ReflectionUtils.getFieldValue(unifiedBannerView, unifiedBannerView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level2 = ReflectionUtils.getFieldValue(level1, level1.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level3 = ReflectionUtils.getFieldValue(level2, level2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level4 = ReflectionUtils.getFieldValue(level3, level3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level5 = ReflectionUtils.getFieldValue(level4, level4.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level6 = ReflectionUtils.getFieldValue(level5, level5.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level7 = ReflectionUtils.getFieldValue(level6, level6.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level8 = ReflectionUtils.getFieldValue(level7, level7.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level9 = ReflectionUtils.getFieldValue(level8, level8.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last value is cast to JSONObject, so any other type throws ClassCastException.
        JSONObject bannerJson = (JSONObject) ReflectionUtils.getFieldValue(level9, level9.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716185298707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerJson;
    }
}
