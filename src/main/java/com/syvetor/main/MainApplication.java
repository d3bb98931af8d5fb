package com.syvetor.main;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.alibaba.android.arouter.utils.PackageUtils;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.HashSet;

import unnamed.AppBootstrap;
import unnamed.AppContextHolder;
import unnamed.AppEventBusIndex;
import unnamed.ClassMappingRegistry;
import unnamed.GeneratedSubscriberIndex;
import unnamed.MediaCacheHelper;
import unnamed.PushConfig;
import unnamed.RouteRegistry;
import unnamed.ServiceRegistry;

/**
 * The app: runs the start-up the modules expect, in order — the application holders, MMKV, the image
 * loader's cache, the class and route registries, the modules, ARouter with its route tables, EventBus
 * with the generated subscriber indexes, then the bootstrap.
 */
public class MainApplication extends Application {

    /** ARouter's generated tables: its own, then the app module's. */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so the inits below can reach the application.
        AppContextHolder.setApplication(this);
        MMKV.initialize(this);
        MediaCacheHelper.initCache(this);
        ClassMappingRegistry.registerAll();
        RouteRegistry.registerAll();
        ServiceRegistry.initModules(this);
        // Must come before ARouter.init, which reads the list written here.
        registerRouteTables(this);
        ARouter.init(this);
        // Must run before anything calls EventBus.getDefault(). installDefaultEventBus throws if
        // the default already exists.
        EventBus.builder()
                .addIndex(new AppEventBusIndex())
                .addIndex(new GeneratedSubscriberIndex())
                .installDefaultEventBus();
        PushConfig pushConfig = new PushConfig();
        // Push opens MainActivity, for both the launch page and the main page.
        pushConfig.activityClass = MainActivity.class;
        pushConfig.splashActivity = MainActivity.class;
        AppBootstrap bootstrap = AppBootstrap.getInstance();
        // Order kept: initAll, then the push config, then start.
        bootstrap.initAll();
        bootstrap.initWithConfig(pushConfig);
        bootstrap.start();
    }

    /**
     * ARouter finds its tables by scanning the APK's dex files, or — what the arouter-register plugin
     * otherwise stands for — from the table list it keeps for the installed version: that list is
     * written here, so ARouter.init loads the tables named above. (The tests' set-up calls it too.)
     */
    public static void registerRouteTables(Context context) {
        SharedPreferences cache = context.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE);
        // commit writes synchronously, so the list is stored before ARouter.init reads it.
        cache.edit().putStringSet(Consts.AROUTER_SP_KEY_MAP, new HashSet<>(Arrays.asList(ROUTE_TABLES))).commit();
        // Run before updateVersion: it captures the version that updateVersion saves. ARouter.init
        // then sees no new version and uses the list above.
        PackageUtils.isNewVersion(context);
        PackageUtils.updateVersion(context);
    }
}
