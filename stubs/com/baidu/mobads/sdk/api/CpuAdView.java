// Stand-in for the Baidu content union SDK's H5 feed view (com.baidu.mobads.sdk.api.CpuAdView): a plain empty view;
// requesting data fails through the listener (an empty app sid, or no content server reachable).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import java.util.Map;

public class CpuAdView extends FrameLayout {
    public interface CpuAdViewInternalStatusListener {
        void loadDataError(String message);

        void onAdClick();

        void onAdImpression(String impressionAdNums);

        void onContentClick();

        void onContentImpression(String impressionContentNums);

        void onExitLp();

        void onLpContentStatus(Map<String, Object> data);
    }

    private final String appSid;
    private final int channelId;
    private final CPUWebAdRequestParam param;
    private final CpuAdViewInternalStatusListener listener;
    private boolean destroyed;

    public CpuAdView(Context context, String appSid, int channelId, CPUWebAdRequestParam param,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        this.appSid = appSid;
        this.channelId = channelId;
        this.param = param;
        this.listener = listener;
    }

    public void requestData() {
        if (listener == null || destroyed) {
            return;
        }
        listener.loadDataError(TextUtils.isEmpty(appSid) ? "empty app sid" : "no network");
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        destroyed = true;
        removeAllViews();
    }

    public boolean onKeyBackDown(int keyCode, KeyEvent event) {
        return false;
    }
}
