package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import unnamed.AdSdkServiceImpl;
import unnamed.PushServiceImpl;

/** ARouter's route group "push" of the app module. */
public class ARouter$$Group$$push implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The provider table keys this route by the class's own name, not by an interface. Lookups
        // must ask for AdSdkServiceImpl itself.
        atlas.put("/push/provider/adSdkService", RouteMeta.build(RouteType.PROVIDER, AdSdkServiceImpl.class, "/push/provider/adSdkService", "push", null, -1, -2147483648));
        // The provider table registers it under IPushService with this same path and group. Keep
        // the two in step.
        atlas.put("/push/provider/pushService", RouteMeta.build(RouteType.PROVIDER, PushServiceImpl.class, "/push/provider/pushService", "push", null, -1, -2147483648));
    }
}
