package unnamed;

import android.app.Activity;
import android.app.Application;

/** Alipay: pay an order, or hand a payment link to the Alipay app. */
public interface AuthModule extends ServiceModule {
    /**
     * The outcome goes to the callback, not a return value.
     */
    void pay(Activity activity, String orderInfo, String orderId, PayCallback2 callback);

    void launch(Application application, String uri);
}
