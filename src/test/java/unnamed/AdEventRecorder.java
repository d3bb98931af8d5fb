package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: one ad request as AdSlotController builds it (AdController2 -> AdLoadController, with
 * AdSlotController.AdEventListener handing the events to the request's listener), recording what that listener gets.
 * A platform loader is made by the platform's factory with the listener AdLoadController hands its loaders: the ad
 * sources register under hidden keys, so AdLoadController can't make one out of a position config itself.
 */
final class AdEventRecorder {
    /**
     * Events are kept in the order they arrived, one word per event. The tests compare against
     * these words.
     */
    final List<String> events = new ArrayList<>();
    final Activity activity;
    final FrameLayout container;
    final AdListener3 chain;

    /**
     * The app's start of the ad core (AppBootstrap.initWithConfig -> the Sensors channel AdSdkServiceImpl.register ->
     * SdkFacade.init with the config AdSdkInitializer builds), then the activity the ads show over. The ad SDKs' app
     * ids in that config are hidden strings (""), so each test sets up its platform's SDK stand-in with one.
     */
    static Activity startAdCore() {
        AppModules.start();
        // The ad core starts with a default PushConfig, following the app's path to
        // SdkFacade.init.
        AppBootstrap.getInstance().initWithConfig(new PushConfig());
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    AdEventRecorder(Activity activity) {
        this.activity = activity;
        container = new FrameLayout(activity);
        // The container is set as the activity's content, so ads shown into it are attached to a
        // window.
        activity.setContentView(container);
        AdRequestBuilder request = new AdRequestBuilder();
        request.setContext(activity);
        request.setPositionId("position-1");
        request.setListener(new AdListener2() {
            @Override
            public void onLoaded() {
                events.add("loaded");
            }

            @Override
            public void onEvent(String message) {
                // onEvent is recorded as "failed", and the tests expect that word.
                events.add("failed");
            }

            @Override
            public void onError(ApiResult2 result) {
                events.add("error");
            }

            @Override
            public void onPresented() {
                events.add("shown");
            }

            @Override
            public void onRewardEarned() {
                events.add("reward");
            }

            @Override
            public void onClosed() {
                events.add("closed");
            }
        });
        try {
            // The fields are found by the names adManager and loader. Renaming either one makes
            // this constructor throw AssertionError.
            Field adManager = AdSlotController.class.getDeclaredField("adManager");
            adManager.setAccessible(true);
            Field loader = AdController2.class.getDeclaredField("loader");
            loader.setAccessible(true);
            AdInstance slot = ComponentManager.getInstance().getAdProvider().createAdInstance(request);
            // This is the listener AdLoadController hands its loaders. A loader made with it
            // passes its events up to the request's listener above.
            chain = ((AdLoadController) loader.get(adManager.get(slot))).getListener();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Loads the slot id's ad of the given type from the platform's factory. */
    AdLoader load(AdLoaderFactory3 factory, BaseAdLoader2 source, int type, String slotId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(slotId);
        item.setAdType(type);
        AdRequestState state = new AdRequestState();
        state.setContainer(container);
        // The position id has to match the "position-1" the request was built with.
        AdLoader loader = factory.createLoader(activity, source, item, chain, state, "position-1");
        loader.startLoad();
        // Load callbacks are posted to the main looper, so it is idled for them to be recorded
        // before returning.
        shadowOf(Looper.getMainLooper()).idle();
        return loader;
    }

    void show(AdLoader loader) {
        loader.showAd(activity);
        // One second of looper time lets delayed show events (shown, reward, closed) run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Override
    public String toString() {
        // This gives the recorded events, for use in assertion messages.
        return events.toString();
    }
}
