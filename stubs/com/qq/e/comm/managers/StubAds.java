// Stand-in helper for the GDT (Tencent Youlianghui) ad SDK (com.qq.e), not part of the vendor's API: the stand-in's
// offline ad runtime. Callbacks run on the main thread; a full-screen ad is a plain view over the activity.
package com.qq.e.comm.managers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public final class StubAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static java.lang.ref.WeakReference<Activity> resumed = new java.lang.ref.WeakReference<>(null);

    private StubAds() {
    }

    /** Follows the resumed activity, where an ad shown without one (RewardVideoAD.showAD()) opens, as the SDK's own page would. */
    static void track(Context context) {
        if (context.getApplicationContext() instanceof android.app.Application) {
            ((android.app.Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, android.os.Bundle state) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    resumed = new java.lang.ref.WeakReference<>(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, android.os.Bundle state) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
    }

    public static Activity resumedActivity(Context context) {
        return context instanceof Activity ? (Activity) context : resumed.get();
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /** The error for a load of this placement, or null when it can be served. */
    public static AdError check(String posId) {
        if (TextUtils.isEmpty(GDTAdSdk.appId)) {
            return new AdError(2003, "sdk not initialized");
        }
        if (TextUtils.isEmpty(posId)) {
            return new AdError(4014, "unknown placement id");
        }
        return null;
    }

    public static TextView plainView(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(40, 90, 200));
        return view;
    }

    public static View showOver(Activity activity, String label) {
        View view = plainView(activity, label);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null) {
            content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return view;
    }

    public static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
