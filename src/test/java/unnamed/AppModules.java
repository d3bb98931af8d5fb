package unnamed;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.alibaba.android.arouter.utils.PackageUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Test helper: what MainApplication does before its bootstrap (whose hidden preference keys stop it): the
 * application holder, MMKV, the image loader's cache, the class and route registries, the service modules, ARouter with the app's tables.
 */
public final class AppModules {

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
        app.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
                .putStringSet(Consts.AROUTER_SP_KEY_MAP, new HashSet<>(Arrays.asList(
                        "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
                        "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
                        "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
                        "com.alibaba.android.arouter.routes.ARouter$$Providers$$app"))).commit();
        PackageUtils.isNewVersion(app);
        PackageUtils.updateVersion(app);
        ARouter.init(app);
        return app;
    }

    private AppModules() {
    }
}
