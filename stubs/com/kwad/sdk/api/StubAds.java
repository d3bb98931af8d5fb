// Stand-in helper for the Kuaishou ad SDK (com.kwad.sdk), not part of the vendor's API: the stand-in's offline ad
// runtime. Callbacks run on the main thread; a full-screen ad is a plain view laid over the activity.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

final class StubAds {
    static final int ERROR_NO_AD = 40003;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StubAds() {
    }

    static void post(Runnable r) {
        MAIN.post(r);
    }

    /** The served ad's template: one ad whose product is named after the placement. */
    static AdTemplate template(long posId) {
        AdTemplate template = new AdTemplate();
        AdInfo info = new AdInfo();
        info.adBaseInfo.productName = "KS " + posId;
        info.adBaseInfo.adDescription = "";
        template.adInfoList.add(info);
        return template;
    }

    static TextView plainView(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(250, 120, 20));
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
