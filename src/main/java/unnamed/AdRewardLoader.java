/*
 * Coordinates one reward-ad load through a shared singleton. checkAndLoad first checks eligibility
 * and then, depending on the stored delay, waits for one, reports that there is none, or requests
 * the ad at once. onDelayReceived supplies that delay: it either resumes a waiting load or stores
 * the value for the next checkAndLoad. A loaded ad's info is posted to a report server, and a
 * successful report turns the settings switch on and stores the ecpm. Success, failure and timeout
 * paths all end in sendLoadSettingEvent, and the shared state is the ad instance, the stored
 * delay, the waiting flag and the 5-second timer.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 广告奖励处理类
 */
public class AdRewardLoader {

    /**
     * Sentinel meaning that data arrived without a usable value, so checkAndLoad and
     * onDelayReceived report failure instead of requesting an ad.
     */
    public static final long NO_VALUE = -1;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private volatile static AdRewardLoader instance;

    /**
     * Cached result of isEligible, null until the first check and then fixed for the life of the
     * singleton.
     */
    private Boolean canLoad;

    public AdInstance mAdInstance;

    /**
     * Stored delay from onDelayReceived: 0 means nothing has been received yet, NO_VALUE means it
     * was received without a value, and any other number is passed to requestAd as the time.
     */
    private final AtomicLong adDataValue = new AtomicLong(0);

    /**
     * True only while checkAndLoad is waiting for a delay, and cleared by whichever comes first,
     * onDelayReceived or the timeout.
     */
    private AtomicBoolean isWaitLoadAd = new AtomicBoolean(false);

    /**
     * Handle of the pending 5-second timer, kept so cancelOutOfTime can stop it once a delay
     * arrives.
     */
    private Disposable disposeWaitLoadAd;


    private AdRewardLoader() {
    }

    public static AdRewardLoader getInstance() {
        if (instance == null) {
            synchronized (AdRewardLoader.class) {
                if (instance == null) {
                    instance = new AdRewardLoader();
                }
            }
        }
        return instance;
    }

    /**
     * isLoadAd drives both the sticky status and the provider result, while isSucceed reaches only
     * the provider.
     */
    private void sendLoadSucceedEvent(boolean isSucceed, boolean isLoadAd) {
        sendLoadSettingEvent(isLoadAd);
        ComponentManager.Companion.getInstance().getAdProvider().onLoadResult(isSucceed, isLoadAd);
    }

    // reportServer
    private void sendReportServerEvent(AdInfo2 adInfo2) {
        // Builds JSON from the ad id, ecpm, position id and source name. A response goes to
        // reportSucceed and a Volley error to sendReportServerErrorEvent, and if building the JSON
        // throws, the load ends as finished with no ad.
        try {
            JSONObject adInfoJson = new JSONObject();
            adInfoJson.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adInfo2.getAdId());
            adInfoJson.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adInfo2.getEcpm());
            adInfoJson.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adInfo2.getAdPositionId());
            adInfoJson.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adInfo2.getSourceName());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adInfoJson.toString();
            AdReportController.getInstance().reportAdInfo(adInfoJson, response -> {
                reportSucceed(adInfo2, response);
            }, error -> {
                sendReportServerErrorEvent(error);
            });
        } catch (Exception e) {
            e.printStackTrace();
            sendLoadSucceedEvent(true, false);
        }
    }

    /**
     * Turns the switch on and stores the ecpm as text before announcing a loaded ad; for example,
     * an ecpm of 12.5 is stored as "12.5".
     */
    private void reportSucceed(AdInfo2 adInfo2, JSONObject jsonObject) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        AppSettings.getInstance().setSwitch(true);
        AppSettings.getInstance().setStringOnly(String.valueOf(adInfo2.getEcpm()));
        sendLoadSucceedEvent(true, true);
    }

    /**
     * Notifies the state provider first, then posts a sticky event so subscribers that register
     * later still receive the last status.
     */
    private void sendLoadSettingEvent(boolean isLoad) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + isLoad;
        ComponentManager.Companion.getInstance().getStateProvider().notifyStateChanged();
        EventBus.getDefault().postSticky(new StickyStatusEvent(isLoad));
    }

    /**
     * Runs on the io timer thread and reports not loaded, using the provider's onLoadTimeout
     * instead of onLoadResult.
     */
    private void onTimeOut() {
        sendLoadSettingEvent(false);
        ComponentManager.Companion.getInstance().getAdProvider().onLoadTimeout();
    }

    private void sendReportServerErrorEvent(VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        sendLoadSucceedEvent(true, false);
    }

    /**
     * Debug-only path: when the debug editor's price is non-empty and differs from a fixed string,
     * it builds a reward-video AdInfo2 with that price as its ecpm and reports it in place of a
     * real ad. It returns true only when that report was sent, so an unparseable price such as
     * "abc" returns false and the real load goes ahead.
     */
    private boolean sendRequestAdKeyInfoEvent() {
        if (DebugConfig.isDebug()) {
            String price = InformationEdit.getPrice();
            if (!TextUtils.isEmpty(price)) {
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(price)) {
                    AdInfo2 adKeyCustomInfo = new AdInfo2();
                    adKeyCustomInfo.setAdId(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    adKeyCustomInfo.setAdPositionId(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    adKeyCustomInfo.setSourceType(AInfoAdSourceType.REWARD_VIDEO);
                    adKeyCustomInfo.setSourceName(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    try {
                        double priceDouble = Double.parseDouble(price);
                        adKeyCustomInfo.setEcpm(priceDouble);
                    } catch (NumberFormatException e) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        return false;
                    }

                    sendReportServerEvent(adKeyCustomInfo);
                    return true;
                }
            }
        }

        return false;
    }

    private void checkOutOfTime() {
        // Fires once after 5000 ms on the io scheduler, and clears the waiting flag before
        // onTimeOut so that a late onDelayReceived only stores its value.
        disposeWaitLoadAd = Observable.timer(5000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(aLong -> {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            isWaitLoadAd.set(false);
            onTimeOut();
        });
    }


    /**
     * Does nothing if no timer has ever been started.
     */
    public void cancelOutOfTime() {
        if (disposeWaitLoadAd != null) {
            disposeWaitLoadAd.dispose();
        }
    }

    private void requestAd(long time) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        // A true result means the debug path has already reported an ad, so no real ad is
        // requested.
        boolean isRequestError = sendRequestAdKeyInfoEvent();
        if (isRequestError) {
            return;
        }

        // Destroys any earlier instance so that only the newest ad's listener drives the result.
        cancelAdBack();

        AdRequestBuilder builder = new AdRequestBuilder();
        builder.setApplicationId(AppHelper.getApplication());
        builder.setTime(String.valueOf(time));
        // The delay is passed on as text, so 3000 becomes "3000".
        mAdInstance = ComponentManager.Companion.getInstance().getAdProvider().createAdInstance(builder);
        mAdInstance.setAdListener(new AdListener2() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                // Reads the field into a local because cancelAdBack can set it to null between
                // calls.
                AdInstance adInstance = mAdInstance;
                if (adInstance == null) {
                    sendLoadSucceedEvent(true, false);
                    return;
                }

                AdInfo2 adKey = adInstance.getAdInfo();
                if (adKey == null) {
                    sendLoadSucceedEvent(true, false);
                    return;
                }

                sendReportServerEvent(adKey);
            }

            @Override
            public void onAdFailed(String error) {
                super.onAdFailed(error);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // A failed load reports isSucceed true and isLoadAd false, the same as a missing
                // ad info.
                sendLoadSucceedEvent(true, false);
            }
        });
        mAdInstance.load();
    }

    private void cancelAdBack() {
        if (mAdInstance != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            mAdInstance.destroy();
            mAdInstance = null;
        }
    }

    /**
     * The checks run in order: server refusal wins over a debuggable device, and a debuggable
     * device skips the channel and review checks. Whatever is decided is cached in canLoad, so it
     * is computed only on the first call.
     */
    public boolean isEligible() {
        if (canLoad == null) {
            // 检测服务器是否允许
            if (!AppSettings.getInstance().isServerAllowed()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                canLoad = false;
                return false;
            }

            // 检测设备是否可以被调试
            if (AppSettings.getInstance().isDebuggable()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                canLoad = true;
                return true;
            }

            // 检测是不是审核准备上架的
            String channel = ComponentManager.Companion.getInstance().getAccountService().getUserChannel();
            // Any non-empty user channel, or review mode, blocks loading.
            if (!TextUtils.isEmpty(channel) || AppSettings.getInstance().isReviewMode()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                canLoad = false;
                return false;
            }


            canLoad = true;
        }

        return canLoad;
    }

    /**
     * If checkAndLoad is waiting, the delay is used at once: the timer is stopped, then an ad is
     * requested or NO_VALUE reports failure. Otherwise the value is stored, and a stored 0 still
     * reads as not yet received.
     */
    public void onDelayReceived(long time) {
        if (isWaitLoadAd.get()) {
            isWaitLoadAd.set(false);
            cancelOutOfTime();

            if (time != NO_VALUE) {
                requestAd(time);
            } else {
                sendLoadSucceedEvent(false, false);
            }
        } else {
            adDataValue.set(time);
        }
    }


    public void checkAndLoad() {
        // 判断是否满足加载条件
        if (isEligible()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adDataValue.get();

            long valueAdData = adDataValue.get();
            // Before any onDelayReceived, the load waits up to 5 seconds for a delay or the
            // timeout.
            if (valueAdData == 0L) {
                // 如果还没有获取到数据，开始超时倒计时
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                isWaitLoadAd.set(true);
                checkOutOfTime();
            } else if (valueAdData == NO_VALUE) {
                // 获取到数据，但是没有返回具体的值
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                isWaitLoadAd.set(false);
                sendLoadSucceedEvent(false, false);
            } else {
                // 获取到了具体的值
                isWaitLoadAd.set(false);
                // The stored delay is not reset, so later calls reuse the same value.
                requestAd(valueAdData);
            }
        } else {
            isWaitLoadAd.set(false);
            sendLoadSucceedEvent(false, false);
        }
    }
}
