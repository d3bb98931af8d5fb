// Stand-in for the Baidu content union SDK's native feed loader (com.baidu.mobads.sdk.api.NativeCPUManager): a load
// fails through the listener (an empty app sid, or no content server reachable), so the request settings change nothing.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

public class NativeCPUManager {
    public interface DataPostBackListener {
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String message, int errorCode);

        void onDisLikeAdClick(int position, String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onExitLp();

        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener listener);
    }

    static final int ERROR_EMPTY_APP_SID = 1001;
    static final int ERROR_NO_NETWORK = 1002;

    private final String appSid;
    private final CPUAdListener listener;

    public NativeCPUManager(Context context, String appSid, CPUAdListener listener) {
        this.appSid = appSid;
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
    }

    public void setPageSize(int pageSize) {
    }

    public void setRequestTimeoutMillis(int timeoutMillis) {
    }

    public void loadAd(int pageIndex, int channelId, boolean isShowAd) {
        if (listener == null) {
            return;
        }
        if (TextUtils.isEmpty(appSid)) {
            listener.onAdError("empty app sid", ERROR_EMPTY_APP_SID);
        } else {
            listener.onAdError("no network", ERROR_NO_NETWORK);
        }
    }
}
