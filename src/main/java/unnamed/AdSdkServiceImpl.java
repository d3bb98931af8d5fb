package unnamed;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.componentprovider.push.IPushService;

/**
 * The ad SDK's service ComponentManager hands out as its Sensors channel: registered with the app's push config,
 * it starts the ad core (SdkFacade) once with the config AdSdkInitializer builds from it; it takes the debug
 * user id and tells the ad SDK's version.
 */
@Route(path = "/push/provider/adSdkService")
public class AdSdkServiceImpl implements IPushService {
    private boolean enabled;

    @Override
    public void init(Context context) {
    }

    @Override
    public void setEnabled(Context context, boolean enabled) {
        // enabled starts false, so register does nothing until setEnabled(true) has been called.
        this.enabled = enabled;
    }

    @Override
    public void register(Application application, PushConfig config) {
        // The isInitialized check makes every register after the first start a no-op.
        if (enabled && !SdkFacade.isInitialized()) {
            SdkFacade.init(application, AdSdkInitializer.getInstance().buildSdkConfig(config));
        }
    }

    /** The ad core stays up for the app's life: nothing to undo. */
    @Override
    public void unregister(Application application, PushConfig config) {
    }

    public void setUserId(String userId) {
        SdkFacade.storeKeyValueSecond(userId);
    }

    public int getSDKVersionCode() {
        // AppInfo is looked up in ServiceRegistry on each call.
        return ServiceRegistry.get(AppInfo.class).getSDKVersionCode();
    }

    public String getSDKVersionName() {
        return ServiceRegistry.get(AppInfo.class).getSdkVersionName();
    }
}
