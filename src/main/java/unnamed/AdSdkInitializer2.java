/*
 * Initializes the ad SDK once and funnels overlapping load requests into that single start-up. The
 * first loadAd call wins the initStarted flag, resolves an app id from the AdConfig3, then calls
 * TTAdSdk.init and TTAdSdk.start. Later calls made while the flag is set are either answered at
 * once, when isPaused() reports true, or queued in pendingCallbacks. When start reports back,
 * dispatchToListeners clears the flag and informs the direct callback first, then every queued
 * one. Separately, onActivityReady can request missing runtime permissions, logStatus pushes a
 * JSON switch into the running SDK, and AdCustomController supplies device identifiers to the SDK.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告 SDK 初始化器
 * 
 * 主要功能：
 * 1. 初始化穿山甲广告 SDK
 * 2. Android 6.0+ 运行时权限管理
 * 3. 多回调分发机制
 * 4. 异步初始化流程处理
 */
public class AdSdkInitializer2 extends BaseAdLoader2 {
    /**
     * 待分发的回调集合
     * 用于存储在初始化过程中注册的回调
     */
    private final Set<LoadCallback> pendingCallbacks = new HashSet<>();
    
    /**
     * 初始化锁标志
     * 使用 AtomicBoolean 确保线程安全
     */
    private final AtomicBoolean initStarted = new AtomicBoolean(false);

    /**
     * 初始化时的权限预检查
     * 
     * 仅在 Android 6.0+ (API 23+) 执行
     * 对尚未授予的权限发起请求 (请求码 1025)
     * 
     * @param activity 当前 Activity
     */
    @TargetApi(23)
    private void requestMissingPermissions(Activity activity) {
        // Each public method in this class wraps its work in the same start-time and elapsed-time
        // measurement, printing only when the elapsed value exceeds the fixed threshold.
        long startTime = System.currentTimeMillis();
        
        // Every permission still missing is collected here so that a single requestPermissions
        // call covers all of them.
        List<String> missingPermissions = new ArrayList<>();
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) for a granted permission, so any
        // other result marks that permission as missing.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            missingPermissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            missingPermissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            missingPermissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            missingPermissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        // When all four permissions are already granted, the list stays empty and no request is
        // made.
        if (!missingPermissions.isEmpty()) {
            // Copying into an array of exactly the list size lets toArray fill it directly; for
            // example, two missing permissions give a two-element array.
            String[] permissionArray = new String[missingPermissions.size()];
            missingPermissions.toArray(permissionArray);
            activity.requestPermissions(permissionArray, 1025);
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 分发初始化结果到所有回调
     * 
     * 包括: 当前回调、待分发回调列表
     */
    public static void dispatchResult(AdSdkInitializer2 initializer,
                                       boolean success,
                                       String message,
                                       LoadCallback callback) {
        long startTime = System.currentTimeMillis();
        // The work goes through the instance, which lets the anonymous TTAdSdk.Callback in loadAd
        // reach the private dispatch logic through this static entry point.
        initializer.dispatchToListeners(success, message, callback);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建 SDK 配置 JSON
     * 
     * @param enabled 开关状态
     * @return 配置 JSON 字符串
     */
    private String buildConfigJson(boolean enabled) {
        long startTime = System.currentTimeMillis();
        
        // The payload is a JSON array holding a single object with two keys, and the second key's
        // value is chosen by the enabled flag.
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            jsonArray.put(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String result = jsonArray.toString();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 分发结果到所有监听器
     * 
     * @param success 是否成功
     * @param message 消息内容
     * @param callback 主回调
     */
    private void dispatchToListeners(boolean success, String message, LoadCallback callback) {
        long startTime = System.currentTimeMillis();
        
        // Clearing the flag first means that, after either success or failure, the next loadAd
        // call can win compareAndSet and run init and start again.
        initStarted.set(false);
        // The direct callback is informed before the queued ones. A null callback, as passed by
        // doLoad, is simply skipped.
        if (callback != null) {
            callback.onResult(success, message);
        }
        
        // This lock is the same one loadAd holds when it queues a callback, so no callback can be
        // added while the set is being iterated and cleared.
        synchronized (pendingCallbacks) {
            try {
                // Because pendingCallbacks is a HashSet, a callback registered twice is called
                // only once, and the call order is not defined.
                if (pendingCallbacks.size() > 0) {
                    for (LoadCallback callback2 : pendingCallbacks) {
                        callback2.onResult(success, message);
                    }
                    pendingCallbacks.clear();
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185298890L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新 SDK 配置中的开关状态并记录日志
     * 
     * @param enabled 开关状态
     */
    @Override
    public void logStatus(boolean enabled) {
        long startTime = System.currentTimeMillis();
        
        // Only the data field is set on this TTAdConfig, and updateAdConfig applies it to the SDK
        // that is already running.
        String configJson = buildConfigJson(enabled);
        TTAdConfig config = new TTAdConfig.Builder().data(configJson).build();
        TTAdSdk.updateAdConfig(config);
        // The log line joins the ad key, a fixed text and the boolean value.
        AppLog.info(null, getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Activity 就绪回调
     * 
     * 重写父类方法，处理权限请求
     * 
     * @param activity 当前 Activity
     */
    @Override
    public void onActivityReady(Activity activity) {
        long startTime = System.currentTimeMillis();
        
        // The parent's handling runs before the permission check.
        super.onActivityReady(activity);
        
        // Both conditions are needed because requestMissingPermissions calls checkSelfPermission
        // and requestPermissions, which exist only from API 23.
        if (permissionCheckPending && Build.VERSION.SDK_INT >= 23) {
            requestMissingPermissions(activity);
        }
        
        // The flag is cleared even when the check was skipped on an older SDK. A check therefore
        // runs at most once each time a caller sets permissionCheckPending to true.
        permissionCheckPending = false;
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 执行加载操作
     * 
     * 重写父类方法
     * 
     * @param context 应用上下文
     * @param config 广告配置
     */
    @Override
    public void doLoad(Context context, AdConfig3 config) {
        long startTime = System.currentTimeMillis();
        
        AppLog.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The null callback means the result of this load reaches only the callbacks already
        // queued in pendingCallbacks.
        loadAd(context, config, null);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查广告类型是否支持
     * 
     * 支持类型 2 和 5
     * 
     * @param adType 广告类型
     * @return 是否支持
     */
    @Override
    public boolean isSupported(int adType) {
        long startTime = System.currentTimeMillis();
        
        // Only types 2 and 5 return true. Every other value, including 0 and negative numbers,
        // returns false.
        boolean result = (adType == 2 || adType == 5);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查广告是否准备就绪
     * 
     * @return true
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true unconditionally, without checking whether the SDK has finished starting.
        return true;
    }

    /**
     * 获取广告 Key
     * 
     * @return 标识字符串
     */
    @Override
    public String getAdKey() {
        long startTime = System.currentTimeMillis();
        
        // The same key also prefixes the status line that logStatus writes.
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * 检查广告类型是否激活
     * 
     * 支持类型 2、4、6、8、12
     * 
     * @param adType 广告类型
     * @return 是否激活
     */
    @Override
    public boolean isActive(int adType) {
        long startTime = System.currentTimeMillis();
        
        // This set (2, 4, 6, 8, 12) overlaps isSupported only at type 2. For example, type 5 is
        // supported but not active, and type 4 is active but not supported.
        boolean result = (adType == 2 || adType == 4 || adType == 6 || adType == 8 || adType == 12);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 加载广告
     * 
     * 广告 SDK 初始化流程:
     * 1. 读取配置中的应用 ID
     * 2. SDK 初始化 (init)
     * 3. SDK 启动 (start)
     * 
     * 初始化进行中时，已初始化则直接回调，否则回调加入待分发集合
     * 
     * @param context 应用上下文
     * @param config 广告配置
     * @param callback 加载结果回调
     */
    @Override
    public void loadAd(Context context, AdConfig3 config, LoadCallback callback) {
        long startTime = System.currentTimeMillis();
        
        // Only one caller can switch the flag from false to true. Every other caller that arrives
        // before dispatchToListeners resets it takes this early-return branch.
        if (!initStarted.compareAndSet(false, true)) {
            if (callback != null) {
                // The success path calls pause() before dispatching. A caller that sees isPaused()
                // return true here is answered with success and a null message, without being
                // queued.
                if (isPaused()) {
                    callback.onResult(true, null);
                    AppLog.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Queued callbacks wait here until dispatchToListeners delivers the outcome of
                    // the start call already in progress.
                    synchronized (pendingCallbacks) {
                        pendingCallbacks.add(callback);
                    }
                    AppLog.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185298890L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        AppLog.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        String appId = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The app id passed to the SDK comes from getSdkVersion first, and the first entry of the
        // source list stored under the decoded key is used only as a fallback. For example, an
        // empty version with the list ["x", "y"] gives "x".
        String channel = config.getSdkVersion();
        
        if (TextUtils.isEmpty(channel)) {
            List<String> sdkOnpostList = config.getSourceListByKey(appId);
            if (sdkOnpostList != null && sdkOnpostList.size() > 0) {
                channel = sdkOnpostList.get(0);
            }
        }
        
        // When neither source provides an id, the failure is dispatched at once, which also resets
        // initStarted so a later call can try again.
        if (TextUtils.isEmpty(channel)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            dispatchToListeners(false, StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
            
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185298890L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        TTAdConfig.Builder ab = new TTAdConfig.Builder()
                .appId(channel)
                .useTextureView(true)
                .appName(config.getChannel())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(config.isEnabled())
                .directDownloadNetworkType(4, 3, 5, 2)
                .supportMultiProcess(true);
        // The controller is created from the caller's context, and its constructor keeps only the
        // application context.
        ab.customController(new AdCustomController(context));
        
        // init must run before start. loadAd returns as soon as start is called, and the result
        // arrives later through the Callback below.
        TTAdSdk.init(context, ab.build());
        
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void fail(int code, String msg) {
                long callbackStartTime = System.currentTimeMillis();
                
                // The fixed locale keeps the number formatting of the code the same on any device.
                // The format receives the SDK's error code and its original message, and the
                // result replaces msg.
                msg = String.format(Locale.CHINA, 
                        StringDecoder.decode(new byte[]{}, new byte[]{}), code, msg);
                AppLog.error(null, msg);
                // The callback captured from loadAd's argument is passed through, so the direct
                // caller and all queued callbacks receive the same failure message.
                dispatchResult(AdSdkInitializer2.this, false, msg, callback);
                
                long elapsed = System.currentTimeMillis() - callbackStartTime;
                if (elapsed > 1716185298889L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void success() {
                long callbackStartTime = System.currentTimeMillis();
                
                // pause() is called before dispatching, so the state isPaused() checks is already
                // set when the callbacks run.
                pause();
                AppLog.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                dispatchResult(AdSdkInitializer2.this, true, null, callback);
                
                long elapsed = System.currentTimeMillis() - callbackStartTime;
                if (elapsed > 1716185298889L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 穿山甲 SDK 自定义控制器
     * 
     * 用于提供设备信息给广告 SDK
     */
    public static final class AdCustomController extends TTCustomController {
        
        /** 应用上下文 */
        private Context appContext;

        /**
         * 构造函数
         * 
         * @param context 应用上下文
         */
        private AdCustomController(Context context) {
            // Keeping the application context rather than the passed context means the controller
            // holds no reference to an Activity. The constructor is private but still reachable
            // from the enclosing class.
            this.appContext = context.getApplicationContext();
        }

        /**
         * 是否允许 SDK 获取应用安装列表
         * 
         * @return false (不允许)
         */
        @Override
        public boolean alist() {
            long startTime = System.currentTimeMillis();
            
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185298890L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returns false on every call.
            return false;
        }

        /**
         * 获取设备 IMEI
         * 
         * @return IMEI 号码
         */
        @Override
        public String getDevImei() {
            long startTime = System.currentTimeMillis();
            
            // Looked up on every call, with no caching in this class.
            String imei = DeviceInfo.getImei(this.appContext);
            
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185298890L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imei;
        }

        /**
         * 获取设备 OAID
         * 
         * @return OAID 标识
         */
        @Override
        public String getDevOaid() {
            long startTime = System.currentTimeMillis();
            
            // Read from the store on every call, with no caching in this class.
            String oaid = SdkFacade.getStore().getOaid();
            
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185298890L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return oaid;
        }

        /**
         * 是否可以使用电话状态
         * 
         * @return false (不使用)
         */
        @Override
        public boolean isCanUsePhoneState() {
            long startTime = System.currentTimeMillis();
            
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185298890L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returns false on every call, independent of any permission granted through
            // requestMissingPermissions.
            return false;
        }
    }

    // Members the callers use that no piece of this class held (defaults; see C-ad-core-notes.md).
    public boolean permissionCheckPending;
}
