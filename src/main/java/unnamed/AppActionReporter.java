/*
 * Shows the ad SDK's open-or-install app dialog and reports each outcome as an event through the
 * push manager. showOpenOrInstallDialog stores the dialog call's return code in a shared static
 * and reports it at once. It then routes the later button click to either a confirm path or a
 * cancel path. Both paths read that same static to choose install (code 1) or open (any other
 * value), notify the callback and dispatch an event. They therefore depend on the dialog having
 * been shown first; before that the static holds -100 and they take the open branch.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

public class AppActionReporter {

    // result of the last open/install dialog request, -100 until one was made
    private static int lastDialogResult = -100;

    /**
     * Cancel path: a stored code of 1 means install and anything else means open, which includes
     * the initial -100. The second reported value is 1 here, against 0 on the confirm path and
     * -100 for the dialog's own result.
     */
    private static void sendInstallOrOpen(final ApkDialogCallback action) {
        final long enterTime = System.currentTimeMillis();
        if (1 == lastDialogResult) {
            action.onCancel(GdtApkType.Type.INSTALL);
            reportAction(1, 1);
        } else {
            action.onCancel(GdtApkType.Type.OPEN);
            reportAction(2, 1);
        }
        long spendTime = System.currentTimeMillis() - enterTime;
        if (spendTime > 1716185298733L) {
            System.out.println(spendTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportInstallOrOpen(final ApkDialogCallback action) {
        final long enterTime = System.currentTimeMillis();
        sendInstallOrOpen(action);
        long spendTime = System.currentTimeMillis() - enterTime;
        if (spendTime > 1716185298733L) {
            System.out.println(spendTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static void showOpenOrInstallDialog(final ApkDialogCallback action) {
        final long enterTime = System.currentTimeMillis();
        // The SDK's return code becomes the shared state that both click paths read to tell
        // install from open.
        lastDialogResult =
                GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
                    @Override
                    public void onButtonClick(int which) {
                        long dialogTime = System.currentTimeMillis();
                        // Button value 1 goes to the confirm path; any other value goes to the
                        // cancel path.
                        if (1 == which) {
                            reportInstallOrOpenDirect(action);
                        } else {
                            reportInstallOrOpen(action);
                        }
                        long dspendTime = System.currentTimeMillis() - dialogTime;
                        if (dspendTime > 1716185298732L) {
                            System.out.println(dspendTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        // Reports the immediate result with -100 as the second value. Only code 0 also notifies
        // the callback, as a NO_APP cancel. Codes other than 0, 1 and 2 are neither reported nor
        // passed to the callback.
        switch (lastDialogResult) {
            case 0: {
                action.onCancel(GdtApkType.Type.NO_APP);
                reportAction(0, -100);
                break;
            }
            case 1: {
                reportAction(1, -100);
                break;
            }
            case 2: {
                reportAction(2, -100);
                break;
            }
        }
        long spendTime = System.currentTimeMillis() - enterTime;
        if (spendTime > 1716185298733L) {
            System.out.println(spendTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a two-field JSON object with type first and ddl second, then dispatches it as one
     * event. If put throws a JSONException, it is printed and no event is sent.
     */
    private static void reportAction(int type, int ddl) {
        long enterTime = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), type);
            jsonObject.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), ddl);
            PushManager.getInstance(SdkFacade.getApplication())
                    .dispatchEvent(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long spendTime = System.currentTimeMillis() - enterTime;
        if (spendTime > 1716185298733L) {
            System.out.println(spendTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Confirm path: mirrors the cancel path but calls onConfirm and reports 0 as the second value,
     * so the event for install is (1, 0) and for open is (2, 0).
     */
    private static void sendInstallOrOpenDirect(final ApkDialogCallback action) {
        final long enterTime = System.currentTimeMillis();
        if (1 == lastDialogResult) {
            action.onConfirm(GdtApkType.Type.INSTALL);
            reportAction(1, 0);
        } else {
            action.onConfirm(GdtApkType.Type.OPEN);
            reportAction(2, 0);
        }
        long spendTime = System.currentTimeMillis() - enterTime;
        if (spendTime > 1716185298733L) {
            System.out.println(spendTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportInstallOrOpenDirect(final ApkDialogCallback action) {
        final long enterTime = System.currentTimeMillis();
        sendInstallOrOpenDirect(action);
        long spendTime = System.currentTimeMillis() - enterTime;
        if (spendTime > 1716185298733L) {
            System.out.println(spendTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
