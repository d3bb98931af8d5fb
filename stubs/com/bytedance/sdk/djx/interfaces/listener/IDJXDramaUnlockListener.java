// Stand-in for the CSJ short-drama SDK's unlock listener (com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener).
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;

import java.util.Map;

public interface IDJXDramaUnlockListener {
    enum UnlockErrorStatus {
        SUCCESS,
        CANCEL,
        FAILED
    }

    interface CustomAdCallback {
        void onShow(String adId);

        void onRewardVerify(DJXRewardAdResult result);
    }

    interface UnlockCallback {
        void onConfirm(DJXDramaUnlockInfo info);
    }

    void showCustomAd(DJXDrama drama, CustomAdCallback callback);

    void unlockFlowStart(DJXDrama drama, UnlockCallback callback, Map<String, Object> map);

    void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus errCode, Map<String, Object> map);
}
