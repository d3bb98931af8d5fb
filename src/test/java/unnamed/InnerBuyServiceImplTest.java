package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.push.IPushService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Membership purchase: the page's presenter pays through InnerPay and the inner-buy service ComponentManager
 * hands out (InnerBuyServiceImpl.pay -> launchPurchase), which first places the order with the server. That
 * request goes to a hidden ("") address and can't answer; its answer goes to the callback launchPurchase gives
 * it (PurchaseResponseHandler), which is handed an order here the way the request would. The order is then paid
 * by the pay mode: Alipay (2) through the billing stand-in, which answers unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class InnerBuyServiceImplTest {

    @Test
    public void anOrderPaidByAlipayAnswersUnpaid() {
        Application app = AppModules.start();
        // the start's config step (AppBootstrap.setupPushAndComponents): the ad core, whose app secret signs the
        // order, and the event tracking the pay result is reported to
        PushConfig config = new PushConfig();
        // Each channel is enabled before it is registered, in the start's order.
        for (IPushService channel : List.of(ComponentManager.getInstance().getSensors(),
                ComponentManager.getInstance().getTracking())) {
            channel.setEnabled(app, true);
            channel.register(app, config);
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The cast expects ComponentManager to hand out this implementation, because the handler
        // takes the service itself.
        InnerBuyServiceImpl service = (InnerBuyServiceImpl) ComponentManager.getInstance().getSyhInnerBuyService();
        List<ErrorResult> failures = new ArrayList<>();
        List<Object> paid = new ArrayList<>();

        // The empty JSONObject is the order answer, and 2 selects Alipay. The assertions follow at
        // once, so both callbacks are expected within onResponse.
        new PurchaseResponseHandler(service, failures::add, 2, paid::add, activity).onResponse(new JSONObject());

        assertTrue(paid.isEmpty());
        // Exactly one failure is expected, carrying the unpaid code.
        assertEquals(1, failures.size());
        assertEquals(AlipayLoginManager.CODE_UNPAID, failures.get(0).getErrorCode2());
    }
}
