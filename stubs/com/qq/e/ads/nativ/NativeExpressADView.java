// Stand-in for the GDT ad SDK's NativeExpressADView (com.qq.e.ads.nativ): a plain express view that renders at once
// and reports exposure when attached, and clicks. Bidding: no price (-1).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.StubAds;
import com.qq.e.comm.pi.AdData;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        addView(StubAds.plainView(context, "GDT express " + posId));
        setOnClickListener(v -> listener.onADClicked(this));
    }

    public void render() {
        StubAds.post(() -> listener.onRenderSuccess(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure(this);
    }

    public AdData getBoundData() {
        return new AdData() {
            @Override
            public int getECPM() {
                return NativeExpressADView.this.getECPM();
            }

            @Override
            public String getECPMLevel() {
                return NativeExpressADView.this.getECPMLevel();
            }
        };
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return "";
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    public void destroy() {
        removeAllViews();
        StubAds.remove(this);
    }
}
