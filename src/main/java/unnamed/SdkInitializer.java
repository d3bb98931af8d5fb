/*
 * Gates one-time setup of the SDK and hands out the AdLoader2 that internal code uses. initialize
 * rejects repeat calls and non-main processes, marks itself done, runs the environment check,
 * initializes modules, sets error logging from the config, then creates the AdShowDispatcher and
 * refreshes the content network controller. getInstance returns that dispatcher once it exists,
 * and a fresh default loader before then. Every method times itself and prints the elapsed
 * milliseconds only when they exceed a large fixed threshold.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talratra.guang.content.base.network.ContentNetworkController;

/**
 * SDK 初始化门面，也是内部组件获取本 SDK 实例的入口。
 */
@SuppressWarnings("all")
public final class SdkInitializer {

    /**
     * Set only by initialize; it is null until then, which makes getInstance fall back to a
     * default loader.
     */
    private static AdLoader2 settings;
    /**
     * Set to true before the setup steps run, so any later call to initialize returns at the first
     * check.
     */
    private static boolean initialized = false;

    /**
     * Throws on any construction, including by reflection, since the class has only static
     * members.
     */
    private SdkInitializer() {
        throw new RuntimeException(SdkInitializer.class.getSimpleName()+
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 初始化本 SDK
     *
     * @param application 请传入全局对象 Application
     */
    public static void initialize(Application application, AdConfig8 adConfig) {
        final long start = System.currentTimeMillis();
        // A repeat call only logs an error and returns, so the first configuration stays in
        // effect.
        if (initialized) {
            ErrorLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long end = System.currentTimeMillis();
            if (end - start > 1716185298843L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Secondary processes skip setup entirely and leave initialized false and settings null,
        // so getInstance there keeps returning default loaders.
        if (!SdkFacade.isMainProcess()) {
            ErrorLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long end = System.currentTimeMillis();
            if (end - start > 1716185298843L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return; // 非主进程无需初始化广告 sdk
        }
        initialized = true;
        // Runs before ErrorLogger.setEnabled below, so it sees the logging state as it was before
        // this call.
        checkEnvironment();
        ModuleRegistry.initModules(application, adConfig);
        // A null adConfig disables error logging.
        ErrorLogger.setEnabled(adConfig != null && adConfig.isEnabled());
        settings = new AdShowDispatcher();
        ContentNetworkController.update(application);
        final long end = System.currentTimeMillis();
        if (end - start > 1716185298843L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void checkEnvironment() {
        final long start = System.currentTimeMillis();
        // With error logging disabled, every check below is skipped and nothing is thrown.
        if (!ErrorLogger.isEnabled()) {
            final long end = System.currentTimeMillis();
            if (end - start > 1716185298843L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Requires SdkFacade to be either initializing or initialized; otherwise this throws.
        if (!SdkFacade.isInitializing() && !SdkFacade.isInitialized()) {
            final RuntimeException e = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long end = System.currentTimeMillis();
            if (end - start > 1716185298843L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        // An AppInfo SDK version code of 30000 logs an error and throws; 30001 or higher passes.
        if (ServiceRegistry.get(AppInfo.class).getSDKVersionCode() < 30001) {
            ErrorLogger.logErrorAndSink(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final RuntimeException e = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long end = System.currentTimeMillis();
            if (end - start > 1716185298843L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        final long end = System.currentTimeMillis();
        if (end - start > 1716185298843L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取 SDK 版本名称
     *
     * @return SDK 版本名称
     */
    @NonNull
    public static String getVersionName() {
        final long start = System.currentTimeMillis();
        final String versionName = StringDecoder.decode(new byte[]{}, new byte[]{});
        final long end = System.currentTimeMillis();
        if (end - start > 1716185298843L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    /**
     * 获取 SDK 版本号
     *
     * @return SDK 版本号
     */
    public static int getVersionCode() {
        final long start = System.currentTimeMillis();
        // A fixed constant; it is not read from AppInfo.
        final int versionCode = 3001;
        final long end = System.currentTimeMillis();
        if (end - start > 1716185298843L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    /**
     * 获取 SDK 实例，尚未初始化时返回默认实现
     *
     * @return 结果
     */
    @NonNull
    public static AdLoader2 getInstance() {
        final long start = System.currentTimeMillis();
        // Before initialize succeeds, each call logs an error and builds a new DefaultAdLoader, so
        // the returned instances differ between calls.
        if (settings == null) {
            ErrorLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final AdLoader2.DefaultAdLoader defaultSdkPolicy = new AdLoader2.DefaultAdLoader();
            final long end = System.currentTimeMillis();
            if (end - start > 1716185298843L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultSdkPolicy;
        }
        final long end = System.currentTimeMillis();
        if (end - start > 1716185298843L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return settings;
    }

}
