package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** ARouter's root table of the app module (what arouter-compiler generates from the @Route groups). */
public class ARouter$$Root$$app implements IRouteRoot {
    /**
     * Keys are group names. A group left out here makes every path in it unresolvable, even though
     * its group class exists.
     */
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("Drama", ARouter$$Group$$Drama.class);
        routes.put("main_business", ARouter$$Group$$main_business.class);
        routes.put("thridAd", ARouter$$Group$$thridAd.class);
        routes.put("account", ARouter$$Group$$account.class);
        routes.put("push", ARouter$$Group$$push.class);
        routes.put("syh", ARouter$$Group$$syh.class);
    }
}
