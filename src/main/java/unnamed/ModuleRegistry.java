/*
 * Registry built once, in the static initializer, which creates one SdkInfo instance per listed
 * type by reflection and stores it under that type's canonical name. getModule looks an instance
 * up by class, and initModules calls init on every stored instance. A type whose implementation
 * cannot be loaded is simply absent, and getModule then returns null for it. Registration finishes
 * before any public method can run.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.content.base.module.IJuXiangWanSceneModule;
import com.talratra.guang.content.base.module.IXiaomanSceneModule;

import java.util.Hashtable;
import java.util.Map;

public final class ModuleRegistry {

    /**
     * Keyed by canonical name; only non-null modules are ever put.
     */
    private static final Map<String, SdkInfo> modules = new Hashtable<>();

    static {
    	// Each call tries a decoded implementation name first and falls back without raising, so a
    	// missing module does not stop class loading.
    	registerModule(
                ContentSdk.class.getCanonicalName(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        registerModule(
                ContentEntry.class.getCanonicalName(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
		registerModule(
				IXiaomanSceneModule.class.getCanonicalName(),
				StringDecoder.decode(new byte[]{}, new byte[]{})
		);

        registerModule(
                ContentLoaderFactory.class.getCanonicalName(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        registerModule(
                ContentModule.class.getCanonicalName(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        registerModule(
                ContentFeature.class.getCanonicalName(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        registerModule(
                ContentFeed.class.getCanonicalName(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        registerModule(
                IJuXiangWanSceneModule.class.getCanonicalName(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    public static <T extends SdkInfo> T getModule(Class<T> clazz) {
    	final long start = System.currentTimeMillis();

        // Null when the type was never registered. The unchecked cast is erased, so a wrong stored
        // type fails with ClassCastException at the caller's assignment, not here.
        final SdkInfo module = modules.get(clazz.getCanonicalName());
		final long end = System.currentTimeMillis();
		if (end - start > 1716185306486L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return (T) module;
    }

    public static void initModules(Application context, AdConfig8 config8) {
    	final long start = System.currentTimeMillis();
        // Hashtable iteration order is unspecified, so no module can rely on being initialised
        // before another. An exception from one init stops the rest.
        for(Map.Entry<String, SdkInfo> entry : modules.entrySet()) {
            final SdkInfo entity = entry.getValue();
            if(entity != null) {
                entity.init(context, config8);
            }
        }
		final long end = System.currentTimeMillis();
		if (end - start > 1716185306486L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }

    /**
     * 先加载指定实现类，失败时再按接口名加后缀加载
     */
    private static void registerModule(String inter, String impl) {
    	final long start = System.currentTimeMillis();
        SdkInfo module;
        try {
            // Needs an accessible no-arg constructor. Any Exception, including a
            // ClassCastException from a class that is not an SdkInfo, triggers the fallback, but
            // Errors such as ExceptionInInitializerError are not caught and propagate.
            module = (SdkInfo) Class.forName(impl).newInstance();
        } catch (Exception e) {
            try {
                // Fallback class name is the key's canonical name followed by a decoded suffix.
                module = (SdkInfo) Class.forName(inter + StringDecoder.decode(new byte[]{}, new byte[]{})).newInstance();
            } catch (Exception ee) {
                module = null;
            }
        }

        if (module != null) {
            // A repeated key overwrites the earlier instance.
            modules.put(inter, module);
        }
		final long end = System.currentTimeMillis();
		if (end - start > 1716185306486L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }
}
