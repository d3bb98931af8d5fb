/*
 * Shows text in one shared Toast on the main thread and also builds standalone toasts. Both show
 * methods post a task through HandlerUtils.runOnMainThread. The task creates the shared Toast on
 * first use from the application context, then sets the message and shows it, so each later
 * message replaces the text of that same Toast. On API level 25 (N_MR1) every Toast created here
 * is passed to CompatToast.injectHandler. makeToast and makeToastFromRes return new toasts without
 * touching the shared one.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtils2 {

    /**
     * Shared toast reused by both show methods; they never replace it once it is set, so its
     * duration is fixed at first creation.
     */
    private static Toast currentToast;

    public static void showToast(final Context context,final String message) {
        long startTime=System.currentTimeMillis();
        HandlerUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long runStartTime=System.currentTimeMillis();
                // The null check is repeated under the class lock so that two tasks cannot each
                // create a toast.
                if(getCurrentToast() == null) {
                    synchronized(ToastUtils2.class) {
                        if(getCurrentToast() == null) {
                            // The application context is used so that the static field does not
                            // keep the caller's Context, such as an Activity, alive. LENGTH_LONG
                            // applies only when this call is the one that creates the toast.
                            setCurrentToast(Toast.makeText(context.getApplicationContext(),"",Toast.LENGTH_LONG));
                            // The CompatToast handler step applies only to exactly API 25, not to
                            // later versions.
                            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                CompatToast.injectHandler(getCurrentToast());
                            }
                        }
                    }
                }
                getCurrentToast().setText(message);
                getCurrentToast().show();
                long runElapsed=System.currentTimeMillis()-runStartTime;
                if(runElapsed>1716185300059L)System.out.println(runElapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        },false);
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716185300059L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Returns its argument so it can be used inline; setting null makes the next show call create
     * a fresh toast.
     */
    public static Toast setCurrentToast(Toast toast) {
        long startTime=System.currentTimeMillis();
        currentToast = toast;
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716185300059L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return toast;
    }

    public static void showToastWithDuration(final Context context,final String message,final boolean longDuration) {
        long startTime=System.currentTimeMillis();
        HandlerUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long runStartTime=System.currentTimeMillis();
                if(getCurrentToast() == null) {
                    synchronized(ToastUtils2.class) {
                        if(getCurrentToast() == null) {
                            // longDuration matters only for the call that creates the shared
                            // toast: if showToast made it first, a later
                            // showToastWithDuration(..., false) still shows it with LENGTH_LONG.
                            setCurrentToast(Toast.makeText(context.getApplicationContext(),"",longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
                            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                CompatToast.injectHandler(getCurrentToast());
                            }
                        }
                    }
                }
                getCurrentToast().setText(message);
                getCurrentToast().show();
                long runElapsed=System.currentTimeMillis()-runStartTime;
                if(runElapsed>1716185300059L)System.out.println(runElapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        },false);
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716185300059L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Creates a new toast on each call, separate from the shared one; nothing is shown until the
     * caller calls show().
     */
    public static Toast makeToast(Context context,CharSequence text,int duration) {
        long startTime=System.currentTimeMillis();
        Toast toast=Toast.makeText(context,text,duration);
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            CompatToast.injectHandler(toast);
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716185300059L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return toast;
    }

    public static Toast makeToastFromRes(Context context,@StringRes int resId,int duration) {
        long startTime=System.currentTimeMillis();
        // Resolves the resource as a CharSequence, which keeps any styling, then goes through
        // makeToast so the API 25 handling also applies.
        Toast toast=makeToast(context,context.getResources().getText(resId),duration);
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716185300059L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return toast;
    }

    public static Toast getCurrentToast() {
        long startTime=System.currentTimeMillis();
        Toast toast=currentToast;
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716185300059L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return toast;
    }

}
