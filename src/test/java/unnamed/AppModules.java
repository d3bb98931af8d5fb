package unnamed;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.syvetor.main.MainApplication;
import com.tencent.mmkv.MMKV;

import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: what MainApplication does before its bootstrap (whose hidden preference keys stop it): the
 * application holder, MMKV, the image loader's cache, the class and route registries, the service modules,
 * ARouter with the app's tables.
 */
public final class AppModules {

    /**
     * ARouter.init comes last, after registerRouteTables has given it the app's tables. Each test
     * calls this again because Robolectric gives each test a fresh application.
     */
    public static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.setApplication(app);
        // utilcode keeps the first test's application otherwise (Robolectric gives each test a new one)
        Utils.init(app);
        MMKV.initialize(app);
        MediaCacheHelper.initCache(app);
        ClassMappingRegistry.registerAll();
        RouteRegistry.registerAll();
        ServiceRegistry.initModules(app);
        MainApplication.registerRouteTables(app);
        ARouter.init(app);
        return app;
    }

    private AppModules() {
    }
}
