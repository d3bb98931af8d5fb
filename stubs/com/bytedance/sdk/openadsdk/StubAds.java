// Stand-in helper for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), not part of the vendor's API:
// the stand-in's offline ad runtime. Callbacks run on the main thread, as the SDK's do; a full-screen ad is a
// plain view laid over the activity's content and taken down when it closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

final class StubAds {
    static final int ERROR_NOT_INIT = 40000;
    static final int ERROR_SLOT = 40006;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StubAds() {
    }

    static void post(Runnable r) {
        MAIN.post(r);
    }

    /** Error message for a load of this slot, or null when the slot can be served. */
    static String checkSlot(AdSlot slot) {
        if (!TTAdSdk.isInitSuccess()) {
            return "sdk not started";
        }
        if (slot == null || TextUtils.isEmpty(slot.getCodeID())) {
            return "unknown code id";
        }
        return null;
    }

    static View plainView(android.content.Context context, String label, int color) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        return view;
    }

    /** Lays a plain full-screen view over the activity; returns it so the caller can take it down. */
    static View showOver(Activity activity, String label, int color) {
        View view = plainView(activity, label, color);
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
