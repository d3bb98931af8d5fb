package unnamed;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.componentprovider.push.IPushService;

/**
 * The push service (IPushService) ComponentManager hands out as its tracking channel: no push SDK is part of
 * the app, so it keeps its switch and config and starts the event tracker on registration.
 */
@Route(path = "/push/provider/pushService")
public class PushServiceImpl implements IPushService {
    private boolean enabled;
    private PushConfig config;

    @Override
    public void init(Context context) {
    }

    @Override
    public void setEnabled(Context context, boolean enabled) {
        this.enabled = enabled;
    }

    /** The first registration also hooks the event tracker's interceptor (PushManager.reportDeviceStatus). */
    @Override
    public void register(Application application, PushConfig config) {
        // Registers only while enabled and only once. A second call keeps the first config and
        // does not report again, so setEnabled must come first.
        if (enabled && this.config == null) {
            this.config = config;
            PushManager.getInstance(application).reportDeviceStatus();
        }
    }

    @Override
    public void unregister(Application application, PushConfig config) {
        // Compares by identity: only the exact config that registered clears it. Clearing it lets
        // a later register run again.
        if (this.config == config) {
            this.config = null;
        }
    }
}
