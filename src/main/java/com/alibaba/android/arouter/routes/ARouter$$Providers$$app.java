package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.hh.pangle.provider.ThirdGGSdkService;
import com.syvetor.drama.router.DramaMainBusinessService;

import unnamed.AccountManager;
import unnamed.AdSdkServiceImpl;
import unnamed.InnerBuyServiceImpl;
import unnamed.PushServiceImpl;
import unnamed.SyhServiceImpl;

import java.util.Map;

/** ARouter's provider table of the app module: each provider under the IProvider supertype it declares. */
public class ARouter$$Providers$$app implements IProviderGroup {
    /**
     * A lookup by class uses the class's full name as the key. Each key must be the exact type
     * that ComponentManager passes to navigation.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        // Keyed by SensorMainBusinessService, not IMainBusinessService, so getMainService asks for
        // that class.
        providers.put("com.syvetor.basis.componentprovider.main.SensorMainBusinessService", RouteMeta.build(RouteType.PROVIDER, DramaMainBusinessService.class, "/main_business/service/main", "main_business", null, -1, -2147483648));
        providers.put("com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService", RouteMeta.build(RouteType.PROVIDER, ThirdGGSdkService.class, "/thridAd/provider/thridAdSdk", "thridAd", null, -1, -2147483648));
        providers.put("com.syvetor.basis.componentprovider.account.IAccountService", RouteMeta.build(RouteType.PROVIDER, AccountManager.class, "/account/provider/accountService", "account", null, -1, -2147483648));
        providers.put("com.syvetor.basis.componentprovider.push.IPushService", RouteMeta.build(RouteType.PROVIDER, PushServiceImpl.class, "/push/provider/pushService", "push", null, -1, -2147483648));
        // Keyed by the implementation's own name, so it is found only by asking for
        // AdSdkServiceImpl.
        providers.put("unnamed.AdSdkServiceImpl", RouteMeta.build(RouteType.PROVIDER, AdSdkServiceImpl.class, "/push/provider/adSdkService", "push", null, -1, -2147483648));
        providers.put("com.syvetor.basis.componentprovider.syh.ISyhService", RouteMeta.build(RouteType.PROVIDER, SyhServiceImpl.class, "/syh/provider/syhService", "syh", null, -1, -2147483648));
        providers.put("com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService", RouteMeta.build(RouteType.PROVIDER, InnerBuyServiceImpl.class, "/syh/provider/innerBuyService", "syh", null, -1, -2147483648));
    }
}
