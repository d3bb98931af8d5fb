package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A position's load through AdLoadController: the server strategy reaches the controller's
 * AdPositionCallback, which keys the position's ad caches and either builds the loaders or tells the requester;
 * the user strategies (auto strategy tables) are kept in the store AdCacheStore hands out.
 * Stop met before a loader loads: the platform keys are hidden strings, so no adapter is found for a config item;
 * the waterfall test builds the chain AdLoadHelper would, with loaders from the platform's factory.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoadControllerTest {

    @Test
    public void aStrategyWithNothingToLoadOrAFailedConfigRequestReachesTheRequester() {
        AppModules.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean strategy = new PositionConfigBean();
        strategy.setAdPositionType(5);
        strategy.setStgId("stg-7");
        strategy.setAdConfig(new ArrayList<>());
        strategy.setBidConfigs(new ArrayList<>());

        List<String> failures = new ArrayList<>();
        AdLoadController controller = new AdLoadController(activity, new Placement("p1"), new AdRequestState(), failureRecorder(failures, "p1"));
        new AdLoadController.AdPositionCallback(controller, "req-1").onPositionConfig(strategy);
        AdLoadController other = new AdLoadController(activity, new Placement("p2"), new AdRequestState(), failureRecorder(failures, "p2"));
        new AdLoadController.AdPositionCallback(other, "req-2").logEvent(-1, "no config");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(failures.toString(), failures.contains("p1") && failures.contains("p2"));
        // the preload store, the strategy pool and the shared set are keyed by the position's type, the source cache by its slot
        assertEquals("5", controller.getRequestCountText());
        assertEquals("5", controller.getCountText());
        assertEquals("5", controller.getStatusCode());
        assertEquals("p1", controller.getSlotId());
    }

    @Test
    public void aStrategyWithoutBidConfigsStillReachesTheRequester() {
        PositionConfigBean strategy = new PositionConfigBean();
        strategy.setAdPositionType(5);
        strategy.setAdConfig(new ArrayList<>(Collections.singletonList(item("887001", 1))));

        assertEquals(Collections.singletonList("p1"), failuresAfter(strategy));
    }

    @Test
    public void aCachedBidStrategyWithoutAWaterfallStillReachesTheRequester() {
        PositionConfigBean strategy = new PositionConfigBean();
        strategy.setAdPositionType(5);
        strategy.setBidStrategyType(1);
        strategy.setConfigFromCache(true);
        strategy.setBidConfigs(new ArrayList<>(Collections.singletonList(item("887001", 1))));

        assertEquals(Collections.singletonList("p1"), failuresAfter(strategy));
    }

    @Test
    public void aPositionsWaterfallGoesPastAFailingLoaderAndTheLoadedAdIsServed() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GDTAdSdk.init(activity, "1110001");
        SdkFacade.init(AppModules.start(), AdConfig3.newBuilder().setGdtAppId("1110001").build());
        AdSourceManager.getInstance(SdkFacade.getConfig()); // the ad sources, as SettingsManager starts them
        List<String> events = new ArrayList<>();
        AdLoadController controller = new AdLoadController(activity, new Placement("p1"), new AdRequestState(), recorder(events));
        controller.startLoading();
        // no server here, so the strategy request fails; the strategy handed in as PositionConfigManager hands it
        // gets no loaders: the items' platform is a hidden key, under which no source could register
        for (int i = 0; i < 200 && events.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        new AdLoadController.AdPositionCallback(controller, "req-1").onPositionConfig(strategy(item("", 1), item("887001", 2)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("failed", "failed"), events);
        assertNull(controller.getBidInfo());
        events.clear();

        // the waterfall AdLoadHelper builds for it (a level a priority) with the loaders the GDT factory makes for the
        // items, started as AdPositionCallback starts it: the first fails on the stand-in (no slot id), the next loads
        AdLoader failing = loader(activity, controller, item("", 1));
        AdLoader next = loader(activity, controller, item("887001", 2));
        AdChannel first = level(controller, 1, failing);
        first.setParent(level(controller, 2, next));
        first.onChainUpdated();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(failing.isLoadFailed());
        assertSame(next, first.getParent().getFirstLoader());
        assertEquals(Collections.singletonList("loaded"), events);

        // handed to a waiting request of the position (as AdPreloadManager2 does), the loaded ad is served by its chain
        AdCacheStore.savePositionConfig("p1", strategy(item("887001", 1)));
        List<String> waiting = new ArrayList<>();
        AdLoadController other = new AdLoadController(activity, new Placement("p1"), new AdRequestState(), recorder(waiting));
        other.setLoader(next);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("loaded"), waiting);
        assertSame(next, other.getBidInfo().getFirstLoader());

        // the request's report names the layer of the chain that holds the ad
        SdkFacade.getConfig().setSecureMode(true);
        AdLoaderManager2 report = AdLoadController.getCacheManager(other);
        report.startLoading("req-1");
        report.loadFromCache(other, null);
        assertEquals(other.getBidInfo().getLayer(), report.getAdData().getMode());
    }

    @Test
    public void aLevelThatGetsItsOneAdLeavesTheNextLevelUnstarted() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        AdLoadController controller = gdtController(activity, events, item("887001", 1), item("887002", 2));

        // two levels with the fill target of one ad that AdLoadHelper gives them; the first loads
        AdLoader second = loader(activity, controller, item("887002", 2));
        AdChannel first = level(controller, 1, loader(activity, controller, item("887001", 1)));
        first.setParent(level(controller, 2, second));
        first.maxLoaders = first.getParent().maxLoaders = 1;
        first.onChainUpdated();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("loaded"), events);
        assertFalse(second.started);
    }

    @Test
    public void aLevelShowsItsLoadedWaterfallAdInsteadOfSkippingItAsUnderTheBidFloor() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        AdLoadController controller = gdtController(activity, events, item("887001", 1));

        // a level watched by the position's bid chain, as AdLoadHelper builds it when the position also bids (the bid
        // chain takes the level's results); its ad is priced (the level's choice reads the price) and not bidding, so
        // no bid floor applies and the level shows it
        AdLoader ad = loader(activity, controller, item("887001", 1));
        AdChannel level = level(controller, 1, ad);
        level.addObserver((bidChain, result) -> { });
        level.onChainUpdated();
        shadowOf(Looper.getMainLooper()).idle();
        ad.setEcpm(2.0);
        level.showAd(activity, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.toString(), events.contains("shown"));
    }

    @Test
    public void aCopiedLevelDescriptorKeepsItsStrategyTypeAndEqualsTheOriginal() {
        Descriptor descriptor = new Descriptor();
        descriptor.setPriority(1);
        descriptor.setMode(2); // the strategy type AdLoadHelper gives a level
        Descriptor copy = descriptor.copy();
        assertEquals(2, copy.getMode());
        assertEquals(descriptor, copy);
    }

    /** Position p1's controller on the GDT source, once the server hands it a strategy of these items (events cleared). */
    private static AdLoadController gdtController(Activity activity, List<String> events, PositionConfigBean.PositionConfigItem... items) throws InterruptedException {
        GDTAdSdk.init(activity, "1110001");
        SdkFacade.init(AppModules.start(), AdConfig3.newBuilder().setGdtAppId("1110001").build());
        AdSourceManager.getInstance(SdkFacade.getConfig());
        AdLoadController controller = new AdLoadController(activity, new Placement("p1"), new AdRequestState(), recorder(events));
        controller.startLoading();
        for (int i = 0; i < 200 && events.isEmpty(); i++) { // the strategy request fails: no server here
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        new AdLoadController.AdPositionCallback(controller, "req-1").onPositionConfig(strategy(items));
        shadowOf(Looper.getMainLooper()).idle();
        events.clear();
        return controller;
    }

    /** The failures position p1's requester hears once the ad core is up and the server hands it this strategy. */
    private static List<String> failuresAfter(PositionConfigBean strategy) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkFacade.init(AppModules.start(), AdConfig3.newBuilder().build());
        AdSourceManager.getInstance(SdkFacade.getConfig());
        List<String> failures = new ArrayList<>();
        AdLoadController controller = new AdLoadController(activity, new Placement("p1"), new AdRequestState(), failureRecorder(failures, "p1"));
        new AdLoadController.AdPositionCallback(controller, "req-1").onPositionConfig(strategy);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return failures;
    }

    private static AdLoader loader(Activity activity, AdLoadController controller, PositionConfigBean.PositionConfigItem item) {
        AdLoader loader = new DefaultAdLoaderFactory().createLoader(activity, new GdtSdkInitializer(), item, controller.getListener(), controller.getSession(), "p1");
        loader.setPositionKey("req-1");
        return loader;
    }

    private static AdChannel level(AdLoadController controller, int priority, AdLoader loader) {
        Descriptor descriptor = new Descriptor();
        descriptor.setOwner(controller);
        descriptor.setPriority(priority);
        descriptor.setTag(controller.getPositionCode());
        descriptor.setLabel("req-1");
        descriptor.setHandler(controller.getListener());
        descriptor.setContext(loader.context);
        descriptor.setTarget(controller.getSession());
        descriptor.setState(new Descriptor.State());
        AdChannel level = new WaterfallAdController(descriptor);
        level.setLoadTimeMillis(5000);
        level.addLoader(loader);
        return level;
    }

    private static PositionConfigBean strategy(PositionConfigBean.PositionConfigItem... items) {
        PositionConfigBean strategy = new PositionConfigBean();
        strategy.setAdPositionType(6);
        strategy.setStgId("stg-9");
        strategy.setEnableCache(true);
        strategy.setAdConfig(new ArrayList<>(Arrays.asList(items)));
        strategy.setBidConfigs(new ArrayList<>());
        return strategy;
    }

    private static PositionConfigBean.PositionConfigItem item(String slotId, int priority) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(slotId);
        item.setAdType(6);
        item.setPriorityS(priority);
        item.setAdPlatform("");
        return item;
    }

    private static AdListener3 recorder(List<String> events) {
        return new AdListener3() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdShown() {
                events.add("shown");
            }

            @Override
            public void onAdFailed(String message) {
                events.add("failed");
            }
        };
    }

    @Test
    public void aFetchedUserStrategyReplacesTheStoredOneOfItsName() {
        AppModules.start();
        EntryPair server = new EntryPair();
        ArrayList<EntryPair.Entry> items = new ArrayList<>();
        items.add(entry("auto-1", "https://a/1"));
        items.add(entry("auto-2", "https://a/2"));
        server.setPrimaryItems(items);
        AdCacheStore.syncUserStrategy(server);
        AdCacheStore.applyUserStrategy(entry("auto-1", "https://b/1"));

        assertTrue(AdCacheStore.isConfigReady());
        ArrayList<EntryPair.Entry> stored = AdCacheStore.loadUserStrategy().getPrimaryItems();
        assertEquals(2, stored.size());
        for (EntryPair.Entry e : stored) {
            assertEquals(e.getName().equals("auto-1") ? "https://b/1" : "https://a/2", e.getKeyword());
        }
    }

    private static AdListener3 failureRecorder(List<String> failures, String name) {
        return new AdListener3() {
            @Override
            public void onAdFailed(String message) {
                failures.add(name);
            }
        };
    }

    private static EntryPair.Entry entry(String name, String url) {
        EntryPair.Entry e = new EntryPair.Entry();
        e.setTitle(name);
        e.setKeyword(url);
        return e;
    }
}
