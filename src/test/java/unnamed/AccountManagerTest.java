package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.IAccountService;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Job 15, the account: the device session, WeChat login, Alipay auth and account cancellation, called as the
 * app calls them (the account service ComponentManager hands out is AccountManager). The backend's address is a
 * hidden "" and the sign-in stand-ins refuse, so each ends on its failure path.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

    private Activity activity;
    private IAccountService account;

    @Before
    public void setUp() {
        AppModules.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        account = ComponentManager.getInstance().getAccountService();
    }

    @Test
    public void deviceSessionRequestFailsAndNoUserIsSignedIn() throws Exception {
        AtomicReference<String> failure = new AtomicReference<>();
        account.fetchUserInfo(new SessionCallback() {
            @Override
            public void onSuccess(UserInfo5 data) {
                failure.set("unexpected session");
            }

            @Override
            public void onFailure(String message) {
                failure.set(String.valueOf(message));
            }
        });
        await(() -> failure.get() != null);
        assertNotNull(failure.get());
        assertFalse(account.isLoggedIn());
        assertNull(account.getCurrentUserId());
    }

    @Test
    public void weChatLoginAndAlipayAuthAreRefused() throws Exception {
        AtomicReference<String> weChat = new AtomicReference<>();
        account.login(activity, new LoginCallback3() {
            @Override
            public void onSuccess(AuthResult result) {
                weChat.set("signed in");
            }

            @Override
            public void onCancel() {
                weChat.set("cancelled");
            }

            @Override
            public void onError(String message) {
                weChat.set("error");
            }
        });
        AtomicReference<String> alipay = new AtomicReference<>();
        ((AccountManager) account).authWithAlipay(activity, new AlipayAuthCallback() {
            @Override
            public void onSuccess(AlipayAuthBean bean) {
                alipay.set("signed in");
            }

            @Override
            public void onCancel() {
                alipay.set("cancelled");
            }

            @Override
            public void onError(String message) {
                alipay.set("error");
            }
        });
        await(() -> weChat.get() != null && alipay.get() != null);
        assertTrue("WeChat: " + weChat.get(), "error".equals(weChat.get()));
        assertTrue("Alipay: " + alipay.get(), "error".equals(alipay.get()));
    }

    @Test
    public void confirmedCancellationClosesTheApp() {
        PrivacyPolicyManager.getInstance().showRevokeDialog(activity);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
