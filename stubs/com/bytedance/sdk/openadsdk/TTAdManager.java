// Stand-in for the CSJ/Pangle ad SDK's TTAdManager (com.bytedance.sdk.openadsdk): makes TTAdNative and bidding tokens.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** A token only for a slot the SDK can serve; "" otherwise. */
    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        if (StubAds.checkSlot(slot) != null) {
            return "";
        }
        return slot.getCodeID() + ":" + adType + ":" + (express ? 1 : 0);
    }
}
