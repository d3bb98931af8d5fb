package com.syvetor.basis.utils;

import android.app.Activity;
import android.content.Intent;

/** Restarts the app: starts its launcher activity in a new task, then ends this process. */
public final class ProcessPhoenix {

    private ProcessPhoenix() {
    }

    public static void restartApp(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            // CLEAR_TASK only works together with NEW_TASK; together they empty the old task so
            // the launcher starts fresh.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        activity.finish();
        // Runs even when there is no launch intent, so the process always ends here.
        Runtime.getRuntime().exit(0);
    }
}
