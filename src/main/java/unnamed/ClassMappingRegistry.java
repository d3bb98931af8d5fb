/*
 * Registers five class-to-class mappings in ServiceRegistry, keying each one by the canonical name
 * of the source class and storing the target Class object.
 */
package unnamed;

public class ClassMappingRegistry {
    private static void registerMapping(Class<?> from, Class<?> to) {
        long jStartTime = System.currentTimeMillis();   
  String fromName = from.getCanonicalName();
        to.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, so every source class
        // passed here needs a canonical name to produce a usable key.
        ServiceRegistry.register(fromName, to);
        long jUsedTime = System.currentTimeMillis() - jStartTime;   
        if (jUsedTime > 1716185299902L) {    
    System.out.println(jUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  }  }

    public static void registerAll() {
        long jStartTime = System.currentTimeMillis();   
  registerMapping(AuthModule.class, AlipayLoginManager.class);
        registerMapping(InnerBuyService.class, TimedInnerBuyService.class);
        registerMapping(KeyHolder.class, AppSdkInitializer.class);
        registerMapping(AdLifecycle.class, AdLauncher.class);
        registerMapping(ConfigKeyFive.class, WxLoginPayHandler.class);
        long jUsedTime = System.currentTimeMillis() - jStartTime;   
        if (jUsedTime > 1716185299902L) {    
    System.out.println(jUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  }
    }
}
