/*
 * Adapts a splash ad from the com.qq.e SDK to the bidding flow of RewardVideoBidder. startRequest
 * builds an SDK listener, creates the SplashAD and only fetches it; showAd later places it into
 * the request state's container. The SDK callbacks reach the adapter's fields through static
 * accessors and then forward load, show, click and close events to the shared AdListener3. A
 * failed fetch either reports an error or falls through to loadNext, depending on whether a load
 * had already succeeded. Every method times itself and prints a decoded message only when the
 * elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Extends RewardVideoBidder, so the context, listener, logTag, requestState, posId, adUnitId and
 * winPrice used below come from the superclass.
 */
public class SplashAdAdapter extends RewardVideoBidder {

    /**
     * Null until startRequest runs; onBidFailed and dispatchRequest check for null, but
     * showAdIfReady, getSplashResponse and the onADLoaded callback dereference it directly, so
     * they need startRequest to have run first.
     */
    private SplashAD splashAd;

    /**
     * Set to true only in onADLoaded, and read in onNoAD to choose between the notify-error path
     * and the bid-and-load-next path.
     */
    private boolean adLoaded;

    /**
     * Latches once the countdown log in onADTick has been written, so later ticks at or under the
     * threshold skip it; nothing in this class resets it.
     */
    private boolean tickHandled;

    /**
     * Passes every argument straight to the superclass; no SDK object is created until
     * startRequest.
     */
    public SplashAdAdapter(Context context, BaseAdLoader2 adLoader, PositionConfigBean.PositionConfigItem configItem, AdListener3 listener, AdRequestState adRequestState, String callbackName) {
        super(context, adLoader, configItem, listener, adRequestState, callbackName);
    }

    @Override
    public void startRequest() {
        long l = System.currentTimeMillis();
        SplashADListener splashADListener = new SplashADListener() {

            @Override
            public void onADDismissed() {
                long l=System.currentTimeMillis();
                AppLog.info(getDismissLogTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getDismissCheckListener and getDismissListener both read the same listener
                // field, so this is a plain null check before calling onAdClosed.
                if (getDismissCheckListener(SplashAdAdapter.this) != null) {
                    getDismissListener(SplashAdAdapter.this).onAdClosed();
                }
                // The elapsed time is compared with a fixed constant, and the decoded text is
                // printed only above it; the same block ends every method in this class.
                long delay=System.currentTimeMillis()-l;
                if(delay>1716185298727L){
                    String str=StringDecoder.decode(new byte[]{},new byte[]{});
                    System.out.println(delay+str);
                }
            }

            @Override
            public void onADPresent() {
                long l = System.currentTimeMillis();
                AppLog.info(getPresentLogTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Same pattern as dismiss: both accessors return adapter.listener, and onAdShown
                // is sent only when it is non-null.
                if (getPresentCheckListener(SplashAdAdapter.this) != null) {
                    getPresentListener(SplashAdAdapter.this).onAdShown();
                }
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1716185298728L) {
                    String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(l2 + str);
                }
            }

            @Override
            public void onADClicked() {
                long l = System.currentTimeMillis();
                AppLog.info(getClickLogTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Forwards the click to onAdClicked only when a listener is set; the log line is
                // written either way.
                if (getClickCheckListener(SplashAdAdapter.this) != null) {
                    getClickListener(SplashAdAdapter.this).onAdClicked();
                }
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1716185298728L) {
                    String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(l2 + str);
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                long l = System.currentTimeMillis();
                // Notify the listener once, when 900 ms or less remain
                if (millisUntilFinished <= 900L && getTickCheckListener(SplashAdAdapter.this) != null && !getTickHandled(SplashAdAdapter.this)) {
                    AppLog.info(getTickLogTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + millisUntilFinished);
                    setTickHandled(SplashAdAdapter.this, true);
                }
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1716185298728L) {
                    String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(l2 + str2);
                }
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                long l = System.currentTimeMillis();
                // The eCPM and its level are read from the fetched SplashAD and passed to
                // updatePrice before the loaded flag, the extras and the listener notification, so
                // the bidding price is handed over before onAdLoaded fires.
                updatePrice(getSplashAd(SplashAdAdapter.this).getECPM(), getSplashAd(SplashAdAdapter.this).getECPMLevel());
                // Recording the load here is what later sends onNoAD down its first branch instead
                // of the bid-and-load-next branch.
                setAdLoaded(SplashAdAdapter.this, true);
                handleExtras(getSplashAd(SplashAdAdapter.this).getExtraInfo());
                // Both accessors read the same listener field; onAdLoaded goes only to a non-null
                // listener.
                if (getLoadedCheckListener(SplashAdAdapter.this) != null) {
                    getLoadedListener(SplashAdAdapter.this).onAdLoaded();
                }
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1716185298728L) {
                    String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(l2 + str);
                }
            }

            @Override
            public void onADExposure() {
                // Exposure is only logged; no listener method is called for it.
                long l = System.currentTimeMillis();
                AppLog.info(getExposureLogTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1716185298728L) {
                    String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(l2 + str);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long l = System.currentTimeMillis();
                // Defaults of 500 and an empty message are used when the SDK passes a null
                // AdError; otherwise its code and message replace them.
                int errorCode = 500;
                String errorMsg = "";
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }
                AppLog.error(getErrorLogTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // Clears the superclass's adRequested flag on either path.
                setAdRequested(SplashAdAdapter.this, false);
                // If onADLoaded already ran, the failure is reported through notifyError and
                // recordLoadFailure only, and no further load is started.
                if (isAdLoaded(SplashAdAdapter.this)) {
                    SplashAdAdapter.this.notifyError(errorCode, errorMsg);
                    notifyFailure(SplashAdAdapter.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                } else {
                    // With no successful load, sendBidRequest is called with an empty string, 0
                    // and 3, the failure is recorded, and cleanupAfterFailure calls loadNext so
                    // the loader can move on.
                    SplashAdAdapter.this.sendBidRequest("", 0, 3);
                    reportError(SplashAdAdapter.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                    cleanupAfterFailure(SplashAdAdapter.this);
                }
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1716185298727L) {
                    String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(l2 + str);
                }
            }
        };
        // A blank or null adUnitId selects the constructor without it; both variants pass the same
        // listener and the same 5000 argument.
        if (TextUtils.isEmpty(this.adUnitId)) {
            this.splashAd = new SplashAD(this.context, this.posId, splashADListener, 5000);
        } else {
            this.splashAd = new SplashAD(this.context, this.posId, splashADListener, 5000, this.adUnitId);
        }
        // Fetches without displaying; display happens only when showAd hands the SDK a container.
        this.splashAd.fetchAdOnly();
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1716185298728L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l3 + str);
        }
    }

    @Override
    public void showAd(Activity activity) {
        long l = System.currentTimeMillis();
        showAdIfReady(activity);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298729L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str);
        }
    }

    private void showAdIfReady(Activity activity) {
        long l = System.currentTimeMillis();
        // Checking requestState and its container for null first lets the isAttachedToWindow call
        // on the next line short-circuit instead of throwing.
        boolean hasContainer = requestState != null && requestState.getContainer() != null;
        boolean activityAlive = activity != null && !activity.isFinishing();
        // All three conditions must hold: a container exists, it is attached to a window, and the
        // activity is non-null and not finishing. For example, a finishing activity gives canShow
        // false even with an attached container.
        boolean canShow = hasContainer && this.requestState.getContainer().isAttachedToWindow() && activityAlive;
        AppLog.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + canShow);
        if (canShow) {
            this.splashAd.showAd(this.requestState.getContainer());
        } else {
            // On the failure path the error goes to notifyError with code -500 and is also
            // recorded through recordLoadFailure; splashAd.showAd is not called.
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            recordLoadFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298728L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str);
        }
    }

    @Override
    public Object createAdObject() throws Throwable {
        long l = System.currentTimeMillis();
        JSONObject splashResponse = getSplashResponse();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298729L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str);
        }
        return splashResponse;
    }

    // Walks the SDK's internal fields by reflection to reach the raw response JSON
    public JSONObject getSplashResponse() throws Throwable {
        // Each step reads one field by reflection: the first on SplashAD's grandparent class, the
        // next four on the runtime class of the previous value, and the last on the fifth value's
        // superclass. This ties the result to the SDK's internal class layout.
        long l = System.currentTimeMillis();
        SplashAD splashAd = this.splashAd;
        Object fieldValue = ReflectionUtils.getFieldValue(splashAd, splashAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null at any step makes the following getClass call throw, so the whole chain fails
        // rather than returning null part way.
        Object fieldValue2 = ReflectionUtils.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue3 = ReflectionUtils.getFieldValue(fieldValue2, fieldValue2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue4 = ReflectionUtils.getFieldValue(fieldValue3, fieldValue3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue5 = ReflectionUtils.getFieldValue(fieldValue4, fieldValue4.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cast assumes the last field holds a JSONObject; any other type throws a
        // ClassCastException.
        JSONObject response = (JSONObject) ReflectionUtils.getFieldValue(fieldValue5, fieldValue5.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298729L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str);
        }
        return response;
    }

    @Override
    public void onBidFailed() {
        long l = System.currentTimeMillis();
        LiteAbstractAD ad = this.splashAd;
        if (ad != null) {
            ad.sendWinNotification(this.winPrice);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298728L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str);
        }
    }

    @Override
    public void dispatchRequest(String key, int price) {
        long l = System.currentTimeMillis();
        SplashAD splashAD = this.splashAd;
        if (splashAD != null) {
            AppLog.debugSplit(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestState().getCallback() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getBidInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            this.splashAd.sendLossNotification(price, 1, key);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298728L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str2);
        }
    }

    @Override
    public boolean isReady() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298728L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str);
        }
        return true;
    }

    @Override
    public boolean hasActivity() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298728L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str);
        }
        return true;
    }

    /**
     * Static accessors like this one give the anonymous SDK listener access to the adapter's
     * state. The six log-tag getters all return the same logTag field.
     */
    public static String getDismissLogTag(SplashAdAdapter adapter) {
        long l = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298729L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str2);
        }
        return logTag;
    }

    public static String getPresentLogTag(SplashAdAdapter adapter) {
        long l = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298729L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str2);
        }
        return logTag;
    }

    public static String getClickLogTag(SplashAdAdapter adapter) {
        long l = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298729L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str2);
        }
        return logTag;
    }

    public static String getTickLogTag(SplashAdAdapter adapter) {
        long l = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298729L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str2);
        }
        return logTag;
    }

    public static String getExposureLogTag(SplashAdAdapter adapter) {
        long l = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298729L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str2);
        }
        return logTag;
    }

    public static String getErrorLogTag(SplashAdAdapter adapter) {
        long l = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298729L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str2);
        }
        return logTag;
    }

    /**
     * Writes the superclass's adRequested flag and returns the value passed in rather than reading
     * the field back.
     */
    public static boolean setAdRequested(SplashAdAdapter adapter, boolean requested) {
        long l = System.currentTimeMillis();
        adapter.adRequested = requested;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298729L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str);
        }
        return requested;
    }

    /**
     * Reads the flag set by onADLoaded; onNoAD uses it to pick its branch.
     */
    public static boolean isAdLoaded(SplashAdAdapter adapter) {
        long l = System.currentTimeMillis();
        boolean loaded = adapter.adLoaded;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298729L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str);
        }
        return loaded;
    }

    /**
     * Paired with setTickHandled to make the countdown log in onADTick happen once.
     */
    public static boolean getTickHandled(SplashAdAdapter adapter) {
        long l = System.currentTimeMillis();
        boolean handled = adapter.tickHandled;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298729L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str);
        }
        return handled;
    }

    /**
     * The listener getters in this class all return the same adapter.listener field, so a
     * check-listener call followed by a listener call reads one value twice.
     */
    public static AdListener3 getPresentListener(SplashAdAdapter adapter) {
        long l = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298729L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str);
        }
        return listener;
    }

    public static AdListener3 getClickListener(SplashAdAdapter adapter) {
        long l = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298729L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str);
        }
        return listener;
    }

    /**
     * Returns the argument rather than the stored field; onADTick ignores the return value.
     */
    public static boolean setTickHandled(SplashAdAdapter adapter, boolean handled) {
        long l = System.currentTimeMillis();
        adapter.tickHandled = handled;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298729L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str);
        }
        return handled;
    }

    /**
     * Returns whatever startRequest assigned, or null if it has not run, in which case onADLoaded
     * would throw on getECPM.
     */
    public static SplashAD getSplashAd(SplashAdAdapter adapter) {
        long l = System.currentTimeMillis();
        SplashAD splashAD = adapter.splashAd;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298729L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str);
        }
        return splashAD;
    }

    public static AdListener3 getLoadedCheckListener(SplashAdAdapter adapter) {
        long l = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298729L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str);
        }
        return listener;
    }

    public static AdListener3 getLoadedListener(SplashAdAdapter adapter) {
        long l = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298729L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str);
        }
        return listener;
    }

    /**
     * Only onADLoaded calls this, always with true.
     */
    public static boolean setAdLoaded(SplashAdAdapter adapter, boolean loaded) {
        long l = System.currentTimeMillis();
        adapter.adLoaded = loaded;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298729L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str);
        }
        return loaded;
    }

    /**
     * Used on the already-loaded branch of onNoAD; it only forwards the reason to
     * recordLoadFailure.
     */
    public static void notifyFailure(SplashAdAdapter adapter, String reason) {
        long l = System.currentTimeMillis();
        adapter.recordLoadFailure(reason);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298729L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str2);
        }
    }

    public static AdListener3 getPresentCheckListener(SplashAdAdapter adapter) {
        long l = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298729L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str);
        }
        return listener;
    }

    public static AdListener3 getClickCheckListener(SplashAdAdapter adapter) {
        long l = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298729L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str);
        }
        return listener;
    }

    public static AdListener3 getDismissCheckListener(SplashAdAdapter adapter) {
        long l = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298729L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str);
        }
        return listener;
    }

    public static AdListener3 getTickCheckListener(SplashAdAdapter adapter) {
        long l = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298729L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str);
        }
        return listener;
    }

    /**
     * Used on the not-loaded branch of onNoAD and, like notifyFailure, only forwards the reason to
     * recordLoadFailure.
     */
    public static void reportError(SplashAdAdapter adapter, String reason) {
        long l = System.currentTimeMillis();
        adapter.recordLoadFailure(reason);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298729L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str2);
        }
    }

    public static AdListener3 getDismissListener(SplashAdAdapter adapter) {
        long l = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298729L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str);
        }
        return listener;
    }

    /**
     * Returns the same listener field as the other getters; onADTick uses getTickCheckListener
     * instead.
     */
    public static AdListener3 getTickListener(SplashAdAdapter adapter) {
        long l = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298729L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str);
        }
        return listener;
    }

    /**
     * Calls loadNext on the adapter so the loader can go on to its next source after a fetch that
     * never loaded; onNoAD calls it after the failure is recorded.
     */
    public static void cleanupAfterFailure(SplashAdAdapter adapter) {
        long l = System.currentTimeMillis();
        adapter.loadNext();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716185298729L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str);
        }
    }
}
