package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.IAccountService;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.drama.datacenter.UserCenter;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

/**
 * The account, called as the app calls it (the account service ComponentManager hands out is AccountManager).
 * Where it stops (hidden strings): each account request is built with the device info, which looks the window service
 * up under a hidden name (getSystemService("") gives null), so no request leaves and its caller is told it failed;
 * the WeChat and Alipay apps' package names are hidden, so neither app is ever found installed.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

    private Activity activity;
    private IAccountService account;

    @Before
    public void setUp() {
        // Modules start before each test so that ComponentManager can hand out the account
        // service.
        AppModules.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        account = ComponentManager.getInstance().getAccountService();
    }

    @Test
    public void aDeviceSessionAnswerSignsTheDeviceInAndLaterCallersGetItWithoutARequest() throws Exception {
        // the notification screen waits for a sign-in this way
        AtomicReference<Boolean> signedIn = new AtomicReference<>();
        // The listener is registered before the answer is dispatched, so it is told of this
        // sign-in.
        account.addLoginListener(signedIn::set);
        // the step after the request: the session callback AccountManager hands its request, given the answer
        // as Volley hands it on (the answer's keys are hidden: "")
        Method sessionCallback = AccountManager.class.getDeclaredMethod("dispatchResponse", JSONObject.class);
        sessionCallback.setAccessible(true);
        // The user arrives as a JSON string stored under the answer's key, not as a nested object.
        sessionCallback.invoke(AccountManager.getInstance(), new JSONObject().put("", "{\"userId\":\"u-42\"}"));
        // Listeners are told on the main looper, so it is idled before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(signedIn.get());
        assertTrue(account.isLoggedIn());
        assertEquals("u-42", account.getCurrentUserId());
        // Any request fails at the device info and ends in onFailure. So a value here can only
        // come from the user already stored by the sign-in.
        AtomicReference<UserInfo5> later = new AtomicReference<>();
        account.fetchUserInfo(new SessionCallback() {
            @Override
            public void onSuccess(UserInfo5 data) {
                later.set(data);
            }

            @Override
            public void onFailure(String message) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // If onFailure was called instead, later.get() is null and this line throws.
        assertEquals("u-42", later.get().userId);
    }

    @Test
    public void withoutTheWeChatAppALoginIsTurnedDownWithAToast() {
        AtomicReference<String> answered = new AtomicReference<>();
        // the balance view's sign-in entry
        UserCenter.Companion.getInstance().requestLogin(user -> {
            answered.set("answered");
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();

        // A toast must be shown, and the login callback must never run.
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(answered.get());
    }

    @Test
    public void withoutTheAlipayAppAnAuthIsRefusedToItsCaller() {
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
        // No looper idle happens before this assert, so the refusal has to reach onError during
        // the call itself.
        assertEquals("error", alipay.get());
    }

    @Test
    public void confirmedCancellationClosesTheApp() {
        PrivacyPolicyManager.getInstance().showRevokeDialog(activity);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The positive button confirms the cancellation. The activity only finishes once the
        // looper is idled.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * An account the server marks cancelled: the session answer (handed on by ResultTask; its request stops at the
     * device info) reaches the notice manager, and the privacy-policy flow, asking it before its dialog, is told the
     * app is not usable while the logout tip page opens.
     */
    @Test
    public void anAccountTheServerMarksCancelledGetsTheLogoutTip() {
        ConfigResponse answer = new ConfigResponse();
        // A 200 answer with restricted set is the server marking the account cancelled.
        answer.statusCode = 200;
        answer.restricted = true;
        // The manager is passed in as the first argument. The false is just what this test hands
        // in.
        SettingsManager.handleSessionOf(SettingsManager.getInstance(), answer, false);
        shadowOf(Looper.getMainLooper()).idle();

        List<Boolean> unusable = new ArrayList<>();
        // The register call comes after the answer has been handled. The result must reach this
        // late listener with no idle in between, which is why the list is checked straight away.
        NoticeManager.getInstance().register(new ResultCallback5() {
            @Override
            public void onResult(boolean result) {
                unusable.add(result);
            }

            @Override
            public void onCancel() {
            }
        });
        // Exactly one result is expected, and it must be true.
        assertEquals(List.of(true), unusable);
        // The tip page is started on the application, not on the activity.
        Intent tip = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(LogoutTipActivity.class.getName(), tip.getComponent().getClassName());
    }
}
