package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.hh.pangle.provider.ThirdGGSdkService;

import java.util.Map;

/** ARouter's route group "thridAd" of the app module. */
public class ARouter$$Group$$thridAd implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // "thridAd" is spelt the same in the root table, the provider table and this path. All of
        // them must change together.
        atlas.put("/thridAd/provider/thridAdSdk", RouteMeta.build(RouteType.PROVIDER, ThirdGGSdkService.class, "/thridAd/provider/thridAdSdk", "thridAd", null, -1, -2147483648));
    }
}
