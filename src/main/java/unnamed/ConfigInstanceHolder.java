/*
 * Lazily creates one shared ConfigLoader and hands the same object to every caller, using
 * double-checked locking. getInstance reads the volatile field without a lock, then checks it
 * again under the ConfigLoader class lock, so initInstance runs at most once while it succeeds. If
 * initInstance throws before assigning, the field stays null and a later call tries again.
 * initInstance picks the loader class from the registered AppInfo and uses ReportingHook when the
 * app is disabled, no class is set, or the class cannot be created.
 */
package unnamed;

public class ConfigInstanceHolder {
    /**
     * Volatile so that a thread skipping the lock sees a fully built loader published by another
     * thread.
     */
    private static volatile ConfigLoader instance;

    public static ConfigLoader getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ConfigLoader.class) {
                try {
                    if (instance == null) {
                        initInstance();
                    }
                } catch (Throwable e) {
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1716185298875L) {
                        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    throw e;
                }
            }
        }
        // Read the field once into a local, so the value returned is the one that was just checked
        // or assigned.
        ConfigLoader configLoader = instance;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185298875L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return configLoader;
    }

    private static void initInstance() {
        long startTime = System.currentTimeMillis();
        AppInfo appInfo = ServiceRegistry.get(AppInfo.class);
        if (appInfo.isDisabled() || appInfo.getConfigClass() == null) {
            instance = new ReportingHook();
        } else {
            Class<? extends ConfigLoader> loaderClass = appInfo.getConfigClass();
            try {
                // newInstance needs an accessible no-argument constructor; any failure it raises
                // is caught below.
                instance = loaderClass.newInstance();
            } catch (Exception e) {
                // Fall back to the default loader when the configured class cannot be instantiated
                instance = new ReportingHook();
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185298875L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
