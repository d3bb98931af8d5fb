package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import unnamed.InnerBuyServiceImpl;
import unnamed.SyhServiceImpl;

/** ARouter's route group "syh" of the app module. */
public class ARouter$$Group$$syh implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The provider table registers it under ISyhInnerBuyService with this path. The two must
        // stay in step.
        atlas.put("/syh/provider/innerBuyService", RouteMeta.build(RouteType.PROVIDER, InnerBuyServiceImpl.class, "/syh/provider/innerBuyService", "syh", null, -1, -2147483648));
        // The provider table registers it under ISyhService with this path.
        atlas.put("/syh/provider/syhService", RouteMeta.build(RouteType.PROVIDER, SyhServiceImpl.class, "/syh/provider/syhService", "syh", null, -1, -2147483648));
    }
}
