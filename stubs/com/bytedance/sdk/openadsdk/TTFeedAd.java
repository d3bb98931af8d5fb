// Stand-in for the CSJ/Pangle ad SDK's TTFeedAd (com.bytedance.sdk.openadsdk): a feed ad is a native ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTFeedAd extends TTNativeAd {
    TTFeedAd(Context context, AdSlot slot) {
        super(context, slot);
    }
}
