// Stand-in for the CSJ short-drama SDK's unlock ad mode (com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode).
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_SPECIFIC
}
