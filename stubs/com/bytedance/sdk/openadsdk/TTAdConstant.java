// Stand-in for the CSJ/Pangle ad SDK's TTAdConstant (com.bytedance.sdk.openadsdk): the constants the app uses.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;

    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
