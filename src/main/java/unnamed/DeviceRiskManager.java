/*
 * Collects a device black-box string from the TDRisk SDK and hands it to callers that ask for it,
 * possibly before it exists. init starts the SDK inside a task given to HandlerUtils.execute,
 * where the asynchronous SDK callback and the synchronous getBlackBox call each store their value
 * in callbackResult or sdkResult and push it through deliverResult. requestBlackBox answers at
 * once from those values or from a stored token no older than a week, and otherwise queues the
 * callback in pendingCallbacks and schedules a delayed fallback whose delay is the counter saved
 * by updateTimestamp. The resultDelivered flag lets the first delivering path answer the queued
 * callbacks, and cachedBlackBox keeps what was delivered for getBlackBox.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.mobrisk.TDRisk;
import cn.tongdun.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DeviceRiskManager 类负责管理设备风控信息，包括初始化风控 SDK、获取设备黑盒数据、处理回调以及相关数据的缓存和更新等操作。
 */
public class DeviceRiskManager {

    /**
     * Value from the SDK's asynchronous callback, tagged SOURCE_CALLBACK; getCachedBox prefers it
     * over sdkResult, and it stays null until that callback fires.
     */
    public static Pair<String, Integer> callbackResult;
    /**
     * Last delivered black box, set only when callbacks are answered (deliverResult, the immediate
     * path of requestBlackBox, or its delayed fallback); null before the first delivery, and
     * getBlackBox returns it as is.
     */
    private static String cachedBlackBox;
    /**
     * Value from the synchronous TDRisk.getBlackBox() call, tagged SOURCE_SDK; getCachedBox uses
     * it only while callbackResult is null.
     */
    public static Pair<String, Integer> sdkResult;

    // 用于标记当前风控数据来源，NO_SOURCE 表示尚未获取数据
    public static final int NO_SOURCE = -1;

    // 用于标记回调获取的数据源
    public static final int SOURCE_CALLBACK = 0;

    // 用于标记 SDK 提供的数据源
    public static final int SOURCE_SDK = 1;

    public final static String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 用于存储结果并支持并发读写，线程安全地存储待执行的回调
     */
    private final static List<DeviceRiskManager.ResultCallback> pendingCallbacks = new CopyOnWriteArrayList<>();

    /**
     * 记录风控结果是否已处理，确保只处理一次
     */
    private final static AtomicBoolean resultDelivered = new AtomicBoolean(false);

    /**
     * 仅上报一次埋点
     */
    private final static AtomicBoolean reportSent = new AtomicBoolean(false);

    /**
     * 初始化开始时间，用于计算请求风控耗时
     */
    public static long startTime = SystemClock.elapsedRealtime();

    /**
     * 定义一个回调接口
     */
    public interface ResultCallback {
        /**
         * Receives the delivered black box, which may be empty when requestBlackBox finds nothing
         * with a zero counter or the delayed fallback finds no SDK value; deliverResult and the
         * fallback call it on the main thread, the immediate path on the caller's thread.
         */
        void onResult(String result);
    }

    /**
     * 在这里处理结果并确保只执行一次
     * @param result 风控数据结果
     * @param source 数据来源（回调或者SDK）
     * @param startTime 初始化开始时间
     */
    private static void deliverResult(final String result, final int source, final long startTime) {
        // All the work runs in a task posted to the main thread, so the caller returns at once and
        // the checks below happen when the task runs, not when deliverResult is called. init
        // reaches here twice, once from the SDK callback via publishResult and once from the
        // synchronous SDK call, and only the first non-empty value that finds waiting callbacks is
        // delivered.
        long startTime1 = System.currentTimeMillis();
        HandlerUtils.postToMainThread(() -> {
            long startTime2 = System.currentTimeMillis();

            /**
             * 该判断用于确保 result 有效、pendingCallbacks 中有待处理的回调，且结果尚未处理过。
             * 如果条件满足，则将结果分发给所有待处理的回调。
             */
            if (!TextUtils.isEmpty(result) && pendingCallbacks.size() > 0 && !resultDelivered.get()) {
                // Set before invoking callbacks so a second posted task, such as the other SDK
                // path, sees the flag and skips delivery.
                resultDelivered.set(true);
                cachedBlackBox = result;

                for (DeviceRiskManager.ResultCallback callback : pendingCallbacks) {
                    callback.onResult(result);
                }

                // Emptied after delivery so a later delivery never calls these callbacks a second
                // time.
                pendingCallbacks.clear();

                AdTrackReporter.logAdState(!TextUtils.isEmpty(result), NO_SOURCE, SystemClock.elapsedRealtime() - startTime);

                AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + source);
            }

            /**
             * 如果之前未上报过，则上报一次。
             */
            if (reportSent.get() == false) {
                // The exposure report goes out at most once per process, even when result is empty
                // or no callbacks were waiting, because nothing in this class resets this flag.
                reportSent.set(true);
                AdTrackReporter.reportExposure(false, SystemClock.elapsedRealtime() - startTime, source);
            }

            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime2 > 1716185299569L) {
                System.out.println(endTime2 - startTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long endTime1 = System.currentTimeMillis();

        if (endTime1 - startTime1 > 1716185299569L) {
            System.out.println(endTime1 - startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 初始化风控
     * @param context 上下文
     */
    public static void init(Context context) {
        long startTime1 = System.currentTimeMillis();
        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Resets the shared start time so the durations logged by every path are measured from
        // this call.
        startTime = SystemClock.elapsedRealtime();

        // SDK options: China region, with collection of the installed package list and of sensors
        // turned off.
        TDRisk.Builder builder = new TDRisk.Builder()
                .partnerCode(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .country(TDRisk.COUNTRY_CN)
                .disableInstallPackageList()
                .disableSensor();

        // SDK setup and both black-box requests run inside the task given to HandlerUtils.execute,
        // so init itself does not wait for them.
        HandlerUtils.execute(() -> {
            long startTime2 = System.currentTimeMillis();
            try {
                TDRisk.initWithOptions(context, builder);
            } catch (Exception e) {
                // An init failure is logged, with a toast in debug mode, but not rethrown, and the
                // black-box requests below still run.
                if (SdkFacade.isDebugMode()) {
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                e.printStackTrace();
            }
            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(String blackBox) {
                    long startTime3 = System.currentTimeMillis();
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + blackBox);
                    // Stored before publishing so getCachedBox, used by requestBlackBox and its
                    // delayed fallback, can return this value even when deliverResult skips it.
                    callbackResult = new Pair<>(blackBox, SOURCE_CALLBACK);
                    DeviceRiskManager.publishResult(blackBox, SOURCE_CALLBACK, startTime);
                    // Only a non-empty value is persisted; requestBlackBox later reads a token
                    // back through StorageHelper.getToken when the stored timestamp is fresh
                    // enough.
                    if (!TextUtils.isEmpty(blackBox)) {
                        // 保存黑盒
                        StorageHelper.saveToken(blackBox);
                    }
                    AdRequest adRequest = new AdRequest(context);
                    // The ad request is sent with the black box whether or not it is empty.
                    adRequest.postWithData(blackBox, null, null);
                    long endTime3 = System.currentTimeMillis();
                    if (endTime3 - startTime3 > 1716185299568L) {
                        System.out.println(endTime3 - startTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            try {
                // Synchronous read; if it throws, the exception is printed and neither sdkResult
                // nor a delivery happens for this path.
                String blackBox = TDRisk.getBlackBox();
                AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
                sdkResult = new Pair<>(blackBox, SOURCE_SDK);
                // 尝试在 sdkResult 返回结果时直接执行回调，前提是 resultDelivered 未被设置（防止重复执行）
                deliverResult(blackBox, SOURCE_SDK, startTime);
            } catch (Exception e) {
                e.printStackTrace();
            }

            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime2 > 1716185299569L) {
                System.out.println(endTime2 - startTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endTime1 = System.currentTimeMillis();

        if (endTime1 - startTime1 > 1716185299569L)
            System.out.println(endTime1 - startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 向外提供设备黑盒数据。
     * @return 黑盒数据
     */
    public static String getBlackBox() {
        long startTime1 = System.currentTimeMillis();

        // Returns the last delivered value rather than asking the SDK, so it is null until some
        // delivery has happened.
        String result = cachedBlackBox;

        long endTime1 = System.currentTimeMillis();
        if (endTime1 - startTime1 > 1716185299569L) {
            System.out.println(endTime1 - startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 判断结果是否准备好了
     * @return 是否准备好了
     */
    public static boolean isResultReady() {
        long startTime1 = System.currentTimeMillis();

        // Tells only whether a delivery has happened since the last requestBlackBox reset, not
        // whether a non-empty value exists.
        boolean result = resultDelivered.get();

        long endTime1 = System.currentTimeMillis();
        if (endTime1 - startTime1 > 1716185299569L) {
            System.out.println(endTime1 - startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 请求黑盒数据
     * @param resultCallback 风控回调
     */
    public static void requestBlackBox(ResultCallback resultCallback) {
        long startTime1 = System.currentTimeMillis();

        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCallback);

        // Each request clears the flag so the current request can again be answered by whichever
        // path gets there first.
        resultDelivered.set(false);

        // A null callback marks the result as delivered and returns, which also makes pending
        // deliverResult tasks and delayed fallbacks skip their deliveries.
        if (resultCallback == null) {
            resultDelivered.set(true);
            long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1716185299569L) {
                System.out.println(endTime1 - startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 处理结果回调
        String result = getCachedBox(); // 获取结果

        // 尝试从本地存储中获取黑盒数据和时间戳
        if (TextUtils.isEmpty(result)) {
            // This local shadows the static startTime only inside this block; it holds the stored
            // token's timestamp, and the logging further down uses the static field again.
            long startTime = StorageHelper.getTimestamp();

            // 计算时间差
            long currentTimeMillis = System.currentTimeMillis();
            long timeDiff = currentTimeMillis - startTime;

            // One week is 604,800,000 ms. Example: a timestamp saved three days ago gives a
            // difference of 259,200,000, under the limit, so the stored token is used; at eight
            // days it is ignored and result stays empty.
            if (timeDiff < 7 * 24 * 60 * 60 * 1000) { // 时间差小于一周时，使用token
                result = StorageHelper.getToken();
                AppLog.info(TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + result);
            } else {
                AppLog.info(TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        // Value saved by updateTimestamp, used below as the fallback delay; zero means answer at
        // once even without data.
        long counter = StorageHelper.getCounter();
        // 如果没有有效的黑盒数据且 counter 不为 0，则延时重试
        AppLog.info(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}) + counter);

        // Answers immediately on the caller's thread when any value was found or no wait is
        // configured. Example: an empty result with counter 0 delivers an empty value; an empty
        // result with counter 3000 queues the callback and schedules the fallback with a delay of
        // 3000.
        if (!TextUtils.isEmpty(result) || counter == 0L) {
            resultDelivered.set(true);
            cachedBlackBox = result;
            resultCallback.onResult(result);
            AdTrackReporter.logAdState(!TextUtils.isEmpty(result), NO_SOURCE, SystemClock.elapsedRealtime() - startTime);
            AppLog.info(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + result);
        } else {
            // 如果没有成功，则进行延时重试
            pendingCallbacks.add(resultCallback);
            // Runs after the counter delay; if deliverResult has already answered, the flag is set
            // and this does nothing.
            HandlerUtils.postBackgroundDelayed(() -> {
                long startTime2 = System.currentTimeMillis();
                // 仅在结果未处理且有待处理回调时执行
                if (!resultDelivered.get() && pendingCallbacks.size() >= 1) {

                    // Delivery hops to the main thread like deliverResult, sets the flag and
                    // answers every queued callback with whatever getCachedBox holds then, which
                    // can be an empty string.
                    HandlerUtils.postToMainThread(() -> {
                        long startTime3 = System.currentTimeMillis();
                        resultDelivered.set(true);
                        String result1 = getCachedBox();

                        cachedBlackBox = result1;

                        for (DeviceRiskManager.ResultCallback callback : pendingCallbacks) {
                            callback.onResult(result1);
                        }
                        AppLog.info(TAG, StringDecoder.decode(new byte[]{},
                                new byte[]{}) + result1 + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + pendingCallbacks.size());

                        pendingCallbacks.clear();
                        AdTrackReporter.logAdState(!TextUtils.isEmpty(result1), NO_SOURCE, SystemClock.elapsedRealtime() - startTime);

                        long endTime3 = System.currentTimeMillis();
                        if (endTime3 - startTime3 > 1716185299569L) {
                            System.out.println(endTime3 - startTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                    long endTime2 = System.currentTimeMillis();
                    if (endTime2 - startTime2 > 1716185299569L) {
                        System.out.println(endTime2 - startTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    long endTime2 = System.currentTimeMillis();
                    if (endTime2 - startTime2 > 1716185299569L) {
                        System.out.println(endTime2 - startTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, counter);
        }

        long endTime1 = System.currentTimeMillis();
        if (endTime1 - startTime1 > 1716185299569L) {
            System.out.println(endTime1 - startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 存储时间戳
     * @param timestamp 时间戳
     */
    public static void updateTimestamp(long timestamp) {
        long startTime1 = System.currentTimeMillis();

        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp);
        // Stored as the counter that requestBlackBox uses both as its retry delay and, when zero,
        // as its signal to answer at once.
        StorageHelper.setCounter(timestamp);

        long endTime1 = System.currentTimeMillis();
        if (endTime1 - startTime1 > 1716185299569L) {
            System.out.println(endTime1 - startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取黑盒数据
     * @return 黑盒数据
     */
    private static String getCachedBox() {
        long startTime1 = System.currentTimeMillis();

        // Prefers the callback value to the synchronous one and logs a successful state with its
        // source on every call; returns an empty string, not null, when neither has arrived,
        // though a stored pair's value may itself be empty.
        if (callbackResult != null) {
            AdTrackReporter.logAdState(true, callbackResult.second, SystemClock.elapsedRealtime() - startTime);
            long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1716185299569L) {
                System.out.println(endTime1 - startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return callbackResult.first;
        } else if (sdkResult != null) {
            AdTrackReporter.logAdState(true, sdkResult.second, SystemClock.elapsedRealtime() - startTime);
            long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1716185299569L) {
                System.out.println(endTime1 - startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sdkResult.first;
        }
        long endTime1 = System.currentTimeMillis();
        if (endTime1 - startTime1 > 1716185299569L) {
            System.out.println(endTime1 - startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * 发布风控黑盒
     * @param blackBox 黑盒
     * @param source 风控黑盒来源
     * @param startTime 初始化开始时间
     */
    public static void publishResult(String blackBox, int source, long startTime) {
        long startTime1 = System.currentTimeMillis();

        // Entry used by the SDK callback; it only forwards to deliverResult, so the same
        // main-thread and first-delivery rules apply.
        deliverResult(blackBox, source, startTime);

        long endTime1 = System.currentTimeMillis();
        if (endTime1 - startTime1 > 1716185299569L) {
            System.out.println(endTime1 - startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
