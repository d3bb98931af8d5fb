/*
 * Keeps two static maps. register records a class under a name. initModules creates an instance of
 * each recorded class, initializes it with the Application and caches it. get finds a cached
 * instance by a class's canonical name. register must run before initModules, because once the
 * cache holds anything, later initModules calls return without reading classes added after that.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ServiceRegistry {
    /**
     * Keyed by the name passed to register; get looks instances up by canonical name, so that name
     * must equal the class's canonical name for get to find the module.
     */
    private static final Map<String, Class<?>> classes = new HashMap();
    private static final Map<String, ApplicationProvider> instances = new HashMap();

    public static void initModules(Application application) {
        long startTime = System.currentTimeMillis();
        // Any cached instance turns later calls into no-ops. If every instantiation failed, the
        // cache stays empty and a later call retries every class.
        if (!instances.isEmpty()) {
            long takeTime = System.currentTimeMillis() - startTime;
            if (takeTime > 1716185300046L) {
                System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (Map.Entry<String, Class<?>> entry : classes.entrySet()) {
            String fullClassName = entry.getKey();
            Class<?> clazz = entry.getValue();
            ApplicationProvider module = null;
            try {
                // Class.newInstance needs an accessible no-argument constructor; on failure a
                // warning is logged and that class is skipped.
                module = (ApplicationProvider) clazz.newInstance();//类实例化
            } catch (Exception e) {
                AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clazz + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (module != null) {
                // initialize runs before caching, so an exception from it leaves that module
                // uncached and stops the loop for the remaining classes.
                module.initialize(application);//模块初始化
                instances.put(fullClassName, module);//把实例缓存
            }
        }
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1716185300046L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void register(String fullClassName, Class<?> clazz) {
        long startTime = System.currentTimeMillis();
        classes.put(fullClassName, clazz);
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1716185300046L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public static <T extends ApplicationProvider> T get(Class<T> clazz) {
        long startTime = System.currentTimeMillis();
        // Yields null when nothing is cached under the canonical name, including every call made
        // before initModules.
        ApplicationProvider module = (ApplicationProvider) instances.get(clazz.getCanonicalName());
        if (module != null) {
        } else {
            module = null;
        }
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1716185300046L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) module;
    }
}
