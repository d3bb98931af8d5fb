// Stand-in helper for the Baidu ad SDK (com.baidu.mobads.sdk.api), not part of the vendor's API: the stand-in's
// offline ad runtime. Callbacks run on the main thread; a full-screen ad is a plain view over the resumed activity.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

final class StubAds {
    static final int ERROR_NO_AD = 3040;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static WeakReference<Activity> resumed = new WeakReference<>(null);

    private StubAds() {
    }

    static void post(Runnable r) {
        MAIN.post(r);
    }

    /** The error message for a load of this ad place, or null when it can be served. */
    static String check(String adPlaceId) {
        if (TextUtils.isEmpty(BDAdConfig.appsid)) {
            return "sdk not initialized";
        }
        if (TextUtils.isEmpty(adPlaceId)) {
            return "unknown ad place id";
        }
        return null;
    }

    /** Follows the resumed activity, where ads shown without one open, as the SDK's own page would. */
    static void track(Context context) {
        if (!(context.getApplicationContext() instanceof Application)) {
            return;
        }
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumed = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    static Activity resumedActivity(Context context) {
        return context instanceof Activity ? (Activity) context : resumed.get();
    }

    static TextView plainView(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(40, 160, 90));
        return view;
    }

    static View showOver(Activity activity, String label) {
        View view = plainView(activity, label);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null) {
            content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return view;
    }

    static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
