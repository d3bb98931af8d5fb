// Stand-in for the GDT ad SDK's SplashAD (com.qq.e.ads.splash): fetched offline, shown as a plain view in the
// container; it presents, is exposed, ticks down and is dismissed.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.managers.StubAds;
import com.qq.e.comm.util.AdError;

public class SplashAD extends LiteAbstractAD {
    private static final long VALID_MILLIS = 30 * 60 * 1000L;

    private final Context context;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        StubAds.post(() -> {
            AdError error = StubAds.check(posId);
            if (error != null) {
                listener.onNoAD(error);
            } else {
                listener.onADLoaded(SystemClock.elapsedRealtime() + VALID_MILLIS);
            }
        });
    }

    public void showAd(ViewGroup container) {
        final View view = StubAds.plainView(context, "GDT splash " + posId);
        view.setOnClickListener(v -> listener.onADClicked());
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        StubAds.post(() -> {
            listener.onADPresent();
            listener.onADExposure();
            listener.onADTick(0);
            StubAds.remove(view);
            listener.onADDismissed();
        });
    }
}
