package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

/**
 * The {@link AuthModule}: Alipay payment. Payments go through the billing stand-in of this build,
 * which answers unpaid; a payment link is handed to whatever app opens it.
 */
public class AlipayLoginManager extends ApplicationHolder implements AuthModule {
    /** The result code of an unpaid order. */
    public static final int CODE_UNPAID = -2;

    @Override
    public void pay(Activity activity, String orderInfo, String orderId, PayCallback2 callback) {
        // Fails at once on the caller's thread with CODE_UNPAID. orderInfo and orderId are never
        // read.
        callback.onFail(CODE_UNPAID, "unpaid: no billing service in this build");
    }

    @Override
    public void launch(Application application, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // NEW_TASK is required to start an activity from an application context, which has no task
        // of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }
}
