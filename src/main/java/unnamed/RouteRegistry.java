/*
 * Registers service implementations with ServiceRegistry, keyed by the canonical name of the
 * interface each one serves; registerAll adds four such pairs.
 */
package unnamed;

public class RouteRegistry {

    /**
     * getCanonicalName returns null for local or anonymous classes, so interfaceClass should be a
     * named top-level or member type.
     */
    private static void register(Class<?> interfaceClass, Class<?> classImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        String canonicalName = interfaceClass.getCanonicalName();
        classImpl.getCanonicalName();
        ServiceRegistry.register(canonicalName, classImpl);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299510L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call registers the same four pairs again; what a repeated registration does is decided
     * by ServiceRegistry.
     */
    public static void registerAll() {
        long currentTimeMillis = System.currentTimeMillis();
        register(AppInfo.class, ConfigBridge.class);
        register(CityProvider.class, CityAwareAdModule.class);
        register(AdService.class, AdServiceDelegate.class);
        register(UserService.class, UserServiceImpl.class);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299510L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
