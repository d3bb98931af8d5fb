package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Job 7, the service side: InnerPay pays through the inner-buy service ComponentManager hands out
 * (InnerBuyServiceImpl). The order request goes to the hidden ("") server address and fails, so the purchase
 * answers unpaid: the pay callback hears the failure and the order callback is never told of a paid order.
 */
@RunWith(RobolectricTestRunner.class)
public class InnerBuyServiceImplTest {

    @Test
    public void purchaseAnswersUnpaid() throws Exception {
        AppModules.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ISyhInnerBuyService service = ComponentManager.getInstance().getSyhInnerBuyService();
        ISyhInnerBuyService.OrderParams params = new ISyhInnerBuyService.OrderParams();
        params.setProductId("vip-month");
        AtomicBoolean paid = new AtomicBoolean();
        AtomicBoolean failed = new AtomicBoolean();

        service.pay(activity, params, 1, order -> paid.set(true), failure -> failed.set(true));

        long end = System.currentTimeMillis() + 15000;
        while (!failed.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(failed.get());
        assertFalse(paid.get());
    }
}
