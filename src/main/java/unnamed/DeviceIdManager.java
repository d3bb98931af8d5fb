/*
 * Obtains a device identifier, keeps it in memory and in a preference store, and reports how a
 * non-preload request went. Callers use getInstance and then requestDeviceId. A cached id is
 * handed over at once and a background refresh starts, a stored retry flag skips straight to that
 * refresh, and otherwise a timed fetch runs. fetchDeviceId picks MiitHelper or IdLoader depending
 * on the fetched config, and their callbacks either only store the id (preload) or report and
 * finish (request). recordResult sends at most one report, remembered across launches, and may
 * switch on the retry flag.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备ID管理类
 * 描述: 负责获取和管理设备的唯一标识符（DeviceId）。
 */
public class DeviceIdManager {

    /**
     * 请求开始计时
     */
    public static long requestStartTime = -1;
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed object.
     */
    private static volatile DeviceIdManager instance;
    private PreferenceStore store; // 持久化存储
    private String cachedId; // 已缓存的DeviceId
    /**
     * Held only in memory, so the background refresh in loadOnce runs at most once per instance,
     * not once per launch stored on disk.
     */
    private boolean loadStarted = false; // 标记加载流程是否已经启动
    /**
     * Read from the store in the constructor, so once a report has been sent in any earlier run,
     * recordResult sends no more; nothing here clears it.
     */
    private boolean resultReported = false; // 标记结果是否已上报
    /**
     * Turned on only by recordResult after a 500 result while the network is connected, and
     * persisted so later launches take the retry path in requestDeviceId.
     */
    private boolean retryAllowed = false; // 是否允许重试

    /**
     * 构造函数，初始化PreferenceStore和缓存的DeviceId
     *
     * @param context 上下文
     */
    public DeviceIdManager(Context context) {
        // 初始化持久化存储
        store = new PreferenceStore(
                context,
                StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                )
        );
        // 从持久化存储中加载缓存的DeviceId
        cachedId = store.getString(
                StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                )
        );
        // 加载结果上报标记
        resultReported = store.getBooleanOrDefault(
                StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ), false
        );
        // 加载是否允许重试标记
        retryAllowed = store.getBooleanOrDefault(
                StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ), false
        );
    }

    /**
     * 获取单例实例
     *
     * @param context 上下文
     * @return DeviceIdManager实例
     */
    public static DeviceIdManager getInstance(Context context) {

        // First check skips the lock once the instance exists; the second, inside the lock, stops
        // two threads from both constructing. Only the context of the first call is used.
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 只调用一次load方法。
     */
    private void loadOnce(Context context) {


        // 如果加载流程已启动，则直接返回
        if (loadStarted) {

            // A second call returns here, so a refresh already started is not repeated.
            return;
        }
        // 标记加载流程已启动
        loadStarted = true;

        // 进行加载
        fetchDeviceId(context, true, null);

    }

    /**
     * 辅助方法，上报结果。
     *
     * @param context 上下文
     */
    private void recordResult(Context context, int resultCode, String id) {


        // 计算请求耗时
        long costTime = SystemClock.elapsedRealtime() - requestStartTime;
        // 打印日志，记录结果码和耗时
        AppLog.warn(
                StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ),
                StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ) + costTime + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                )
                        + resultCode + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ) + id
        );
        // 重置请求开始时间
        requestStartTime = -1;

        // 如果结果已上报，则直接返回
        if (resultReported) {

            // The log line and the reset of requestStartTime happen before this check, so even
            // unreported results clear the in-flight marker that requestDeviceId tests.
            return;
        }
        // 创建JSON对象存储上报数据
        JSONObject jsonObject = new JSONObject();

        // The success field is resultCode == 200, e.g. 500 gives false plus an error label, while
        // 200 gives true plus the id itself.
        try {
            // 添加耗时数据
            jsonObject.put(
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ), costTime
            );

            // 添加是否成功
            jsonObject.put(
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ), resultCode == 200
            );
            // Each listed code maps to its own decoded label; any other failing code, such as one
            // passed through from an onError callback, keeps the default label set just below.
            if (resultCode != 200) {

                // 根据结果码上报不同类型的错误信息
                String id1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                switch (resultCode) {
                    case 1008611:
                        id1 = StringDecoder.decode(
                                new byte[]{}, new byte[]{}
                        );
                        break;
                    case 1008612:
                        id1 = StringDecoder.decode(
                                new byte[]{}, new byte[]{}
                        );
                        break;
                    case 1008613:
                        id1 = StringDecoder.decode(
                                new byte[]{}, new byte[]{}
                        );
                        break;
                    case 1008615:
                        id1 = StringDecoder.decode(
                                new byte[]{}, new byte[]{}
                        );
                        break;
                    case 500:
                        id1 = StringDecoder.decode(
                                new byte[]{}, new byte[]{}
                        );
                        break;
                }
                // The label chosen by the switch, or the default, is what gets reported for a
                // failure.
                jsonObject.put(
                        StringDecoder.decode(
                                new byte[]{}, new byte[]{}
                        ), id1
                );
            } else {

                // On success the id is reported instead of an error label.
                jsonObject.put(
                        StringDecoder.decode(
                                new byte[]{}, new byte[]{}
                        ),
                        id
                );
            }
        } catch (JSONException e) {
            // 打印异常
            e.printStackTrace();

        }
        // 上报事件
        ReportSender.getInstance()
                .reportEventWithData(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ), jsonObject
                );
        // 标记结果已上报
        store.putBoolean(
                StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ), true
        );

        // Set both in the store and in memory, so neither this run nor later launches report
        // again.
        resultReported = true;
        // 如果结果码为500且当前网络可用，允许重试
        if (resultCode == 500 && DeviceInfo.isNetworkConnected(context)) {
            // Requires both conditions: a 500 while offline leaves retry off, and any other
            // failing code never sets it.
            retryAllowed = true;
            // 标记允许重试
            store.putBoolean(
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ), true
            );

        }

    }

    /**
     * 获取DeviceId的核心方法
     *
     * @param context        上下文
     * @param isPreload      是否为预加载
     * @param loadCompletion 加载完成后的回调
     */
    private void fetchDeviceId(Context context, boolean isPreload, Runnable loadCompletion) {

        // 获取广告配置
        AdConfig3 countryConfig = SdkFacade.getConfig();

        // 如果需要跳过、配置为空或展示标题为空，通过MiitHelper获取

        if (shouldSkipFetch() || countryConfig == null || TextUtils.isEmpty(countryConfig.getDeviceId())) {
            // 获取设备厂商信息
            String text = Build.MANUFACTURER;
            // A null manufacturer is replaced by a decoded fallback; otherwise it is trimmed so
            // the case-insensitive comparison below is not thrown off by whitespace.
            String manufacturer = (text == null) ? StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ) : text.trim();

            // 判断是否为特定厂商设备
            if (StringDecoder.decode(new byte[]{},
                    new byte[]{}).equalsIgnoreCase(manufacturer) || StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ).equalsIgnoreCase(manufacturer)) {
                // 上报错误信息
                if (!isPreload) {
                    // For a matching manufacturer no fetch starts at all: a request reports code
                    // 1008611 and dispatches lifecycle 4, while a preload returns silently.
                    recordResult(context, 1008611, "");

                    SettingsManager.getInstance().dispatchLifecycle(4);
                }

                return;
            }
            // Reached when the config is missing or has an empty id value, since shouldSkipFetch
            // returns false.
            new MiitHelper(new MiitHelper.IdCallback() {

                @Override
                public void onSuccess(@NonNull String id) {

                    // 判断是否为预加载
                    if (isPreload) {
                        // 预加载时存储DeviceId
                        SdkFacade.storeKeyValueAlt(id);

                        // The preload path stores the id and updates the cache but does not call
                        // finishLoad, so no completion callback runs and lifecycle 3 is not
                        // dispatched; the id reaches callers on a later requestDeviceId.
                        setCachedId(id);

                        store.putString(
                                StringDecoder.decode(
                                        new byte[]{}, new byte[]{}
                                ), id
                        );


                    } else {
                        // 非预加载时上报结果并完成加载
                        recordResult(context, 200, id);
                        // Completes with the loadCompletion that requestDeviceId passed in, after
                        // the result has been reported.
                        finishLoad(id, loadCompletion);

                    }
                }

                @Override
                public void onError(int resultCode) {


                    // 非预加载时上报错误信息
                    if (!isPreload) {

                        // On failure loadCompletion is never run; callers get lifecycle 4 instead
                        // of 3.
                        recordResult(context, resultCode, "");

                        SettingsManager.getInstance().dispatchLifecycle(4);
                    }
                }
            }).loadDeviceId(context);
        } else {
            // 配置了展示标题时，通过IdLoader获取DeviceId

            new IdLoader(new IdLoader.IdCallback() {

                // Mirrors the MiitHelper callback: preload only caches and stores, a request
                // reports and finishes.
                @Override
                public void onSuccess(@NonNull String deviceId) {


                    // 判断是否为预加载
                    if (isPreload) {
                        // 预加载时存储DeviceId
                        SdkFacade.storeKeyValueAlt(deviceId);
                        setCachedId(deviceId);
                        store.putString(
                                StringDecoder.decode(
                                        new byte[]{}, new byte[]{}
                                ), deviceId
                        );

                    } else {

                        // 非预加载时上报结果并完成加载
                        recordResult(context, 200, deviceId);
                        finishLoad(deviceId, loadCompletion);
                    }

                }

                // Same failure handling as the MiitHelper path, with the IdLoader code passed
                // through to recordResult.
                @Override
                public void onError(int errorCode) {

                    // 非预加载时上报错误信息
                    if (!isPreload) {
                        recordResult(context, errorCode, "");
                        SettingsManager.getInstance().dispatchLifecycle(4);
                    }

                }
            }).initialize(context, countryConfig.getDeviceId());

        }

    }

    /**
     * 检查是否需要跳过自研方案的DeviceId获取
     *
     * @return 始终返回false
     */
    private boolean shouldSkipFetch() {
        // Because this returns false, the choice in fetchDeviceId rests only on the config.
        return false;
    }

    // 设置缓存的DeviceId
    private void setCachedId(String id) {
        cachedId = id;
    }

    /**
     * 完成DeviceId加载
     *
     * @param id             DeviceId
     * @param loadCompletion 加载完成后的回调
     */
    private void finishLoad(String id, Runnable loadCompletion) {

        // 存储DeviceId
        SdkFacade.storeKeyValueAlt(id);
        // 如果回调不为空，则执行回调
        if (loadCompletion != null) {
            // The callback runs before the id is written to the store and before lifecycle 3 is
            // dispatched.
            loadCompletion.run();
        }
        // 将DeviceId存入持久化存储
        store.putString(
                StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ), id
        );
        // 分发生命周期事件
        SettingsManager.getInstance().dispatchLifecycle(3);

    }

    /**
     * 获取DeviceId的方法
     * 如果已缓存DeviceId，则直接使用
     * 如果正在获取DeviceId，则直接返回
     *
     * @param context        上下文
     * @param loadCompletion 加载完成后的回调
     */

    public void requestDeviceId(Context context, Runnable loadCompletion) {

        // 如果已缓存DeviceId，则直接使用并执行加载流程
        if (!TextUtils.isEmpty(cachedId)) {
            // The cached path neither touches requestStartTime nor reports a result.
            AppLog.warn(
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ),
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ) + cachedId
            );

            // The cached id is delivered immediately; loadOnce then refreshes it in the
            // background, and a newer id updates the cache and store for the next call.
            finishLoad(cachedId, loadCompletion);
            // 尝试预加载DeviceId
            loadOnce(context);

            return;
        }
        // 如果允许重试，则分发事件并尝试预加载
        if (retryAllowed) {
            AppLog.warn(
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ),
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    )
            );

            // The retry path never runs loadCompletion; it dispatches 4 and starts a preload that
            // may fill the cache for a later call.
            SettingsManager.getInstance().dispatchLifecycle(4);
            // 尝试预加载DeviceId
            loadOnce(context);

            return;
        }
        // 如果正在获取DeviceId，则直接返回
        if (requestStartTime != -1) {

            // A value other than -1 means a timed fetch is still in flight; recordResult sets it
            // back to -1. The field is static, so the marker is shared across instances.
            return;
        }
        // 记录请求开始时间
        requestStartTime = SystemClock.elapsedRealtime();
        // 开始获取DeviceId
        fetchDeviceId(context, false, loadCompletion);

    }

}
