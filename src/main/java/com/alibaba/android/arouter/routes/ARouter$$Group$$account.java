package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import unnamed.AccountManager;

/** ARouter's route group "account" of the app module. */
public class ARouter$$Group$$account implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The path's first segment, the group argument and the root table's key must all be
        // "account", or the provider cannot be found by its path.
        atlas.put("/account/provider/accountService", RouteMeta.build(RouteType.PROVIDER, AccountManager.class, "/account/provider/accountService", "account", null, -1, -2147483648));
    }
}
