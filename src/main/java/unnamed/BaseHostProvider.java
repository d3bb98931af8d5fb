/*
 * Gives ConfigLoader implementations a shared accessor for the AppInfo registered in
 * ServiceRegistry. Subclasses supply the ConfigLoader methods themselves.
 */
package unnamed;

public abstract class BaseHostProvider implements ConfigLoader {

    public AppInfo getAppHost() {
        long start = System.currentTimeMillis();
        AppInfo appInfo = ServiceRegistry.get(AppInfo.class);
        long end = System.currentTimeMillis();
        if (end - start > 1716185298875L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appInfo;
    }
}
