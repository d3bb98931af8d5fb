package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.account.IAccountService;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService;
import com.syvetor.basis.componentprovider.syh.ISyhService;
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService;
import com.syvetor.drama.datacenter.DataCenter;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdProvider;
import unnamed.AdSdkServiceImpl;
import unnamed.AppHelper;
import unnamed.AppSettings;
import unnamed.ChannelUtil;
import unnamed.SharedPrefs;
import unnamed.UserInfo3;

/**
 * The app's component registry: hands out the services the modules provide (found through ARouter's
 * provider tables by their interface) and keeps the ids the modules register.
 */
public class ComponentManager {

    private static final ComponentManager INSTANCE = new ComponentManager();

    /** Java callers reach the instance as {@code ComponentManager.Companion.getInstance()}. */
    public static final Companion Companion = new Companion();

    private static final Registry REGISTRY = new Registry();

    private final AdProvider adProvider = new AdProvider();

    private final ConfigProvider configProvider = new ConfigProvider();

    private final LevelProvider levelProvider = new LevelProvider();

    private final DataProvider dataProvider = new DataProvider();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private ComponentManager() {
    }

    public static ComponentManager getInstance() {
        return INSTANCE;
    }

    public static Registry registry() {
        return REGISTRY;
    }

    /**
     * ARouter looks the class's name up in the provider table. A class registered under no key
     * gives null.
     */
    private static <T> T provider(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }

    /** The main business module's service (its provider is registered under SensorMainBusinessService). */
    public IMainBusinessService getMainService() {
        // Asks for SensorMainBusinessService because that is the key the provider table uses.
        return provider(SensorMainBusinessService.class);
    }

    public IThirdGGSdkService getThirdGGSdkService() {
        return provider(IThirdGGSdkService.class);
    }

    public IThirdGGSdkService.DramaService getDramaService() {
        // All four casts target the same provider. One that lacks the sub-interface fails with
        // ClassCastException.
        return (IThirdGGSdkService.DramaService) getThirdGGSdkService();
    }

    public IThirdGGSdkService.DramaKSService getKsService() {
        return (IThirdGGSdkService.DramaKSService) getThirdGGSdkService();
    }

    public IThirdGGSdkService.NewsService getNewsService() {
        return (IThirdGGSdkService.NewsService) getThirdGGSdkService();
    }

    public IThirdGGSdkService.DrawService getDrawService() {
        return (IThirdGGSdkService.DrawService) getThirdGGSdkService();
    }

    public IAccountService getAccountService() {
        return provider(IAccountService.class);
    }

    public ISyhService getSyhService() {
        return provider(ISyhService.class);
    }

    public ISyhInnerBuyService getSyhInnerBuyService() {
        return provider(ISyhInnerBuyService.class);
    }

    public IPushService getPushService() {
        return provider(IPushService.class);
    }

    /** The Sensors push channel: the ad SDK's service, which starts the ad core. */
    public AdSdkServiceImpl getSensors() {
        // AdSdkServiceImpl is registered under its own name, so the implementation class is
        // requested.
        return provider(AdSdkServiceImpl.class);
    }

    /** The tracking push channel. */
    public IPushService getTracking() {
        return getPushService();
    }

    public AdProvider getAdProvider() {
        return adProvider;
    }

    public DataCenter getDataCenter() {
        return DataCenter.Companion.getInstance();
    }

    public ConfigProvider getConfigProvider() {
        return configProvider;
    }

    public LevelProvider getLevelProvider() {
        return levelProvider;
    }

    public DataProvider getDataProvider() {
        return dataProvider;
    }

    /** The user's level from the index data (0 before it arrives); one level for every config value. */
    public static final class LevelProvider {
        public int getLevel(String key) {
            UserInfo3 info = DataCenter.Companion.getInstance().getUserInfo();
            // The key is ignored: every config value gets the same level. It is 0 until the user
            // info arrives.
            return info == null ? 0 : info.userLevel;
        }
    }

    /** The install channel, and whether the index data is still to come. */
    public static final class DataProvider {
        public boolean isLoading() {
            // True until the user info has arrived.
            return DataCenter.Companion.getInstance().getUserInfo() == null;
        }

        public String getChannelName() {
            return ChannelUtil.getChannel(AppHelper.getApplication());
        }
    }

    /** The switches of the remote config, kept in the user store as AppSettings keeps its own switch. */
    public static final class ConfigProvider {
        public boolean isSwitchOn(String key) {
            // A key never stored reads as off.
            return SharedPrefs.getUserStore(AppHelper.getApplication()).getBoolean(key, false);
        }

        public boolean isEnabled() {
            return AppSettings.getInstance().isRemoteSwitchEnabled();
        }
    }

    /** The instance's holder for Java callers. */
    public static final class Companion {
        private Companion() {
        }

        public ComponentManager getInstance() {
            return INSTANCE;
        }
    }

    /** The ids the modules register under their keys. */
    public static final class Registry {
        private final Map<String, Integer> ids = new HashMap<>();

        public String key() {
            // The key is this class's full name.
            return Registry.class.getName();
        }

        public void register(String key, int id) {
            // Registering a key again replaces its earlier id.
            ids.put(key, id);
        }

        public Integer get(String key) {
            // Null for a key never registered.
            return ids.get(key);
        }
    }
}
