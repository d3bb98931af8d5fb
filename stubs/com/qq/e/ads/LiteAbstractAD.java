// Stand-in for the GDT ad SDK's LiteAbstractAD (com.qq.e.ads): the bidding side shared by GDT's ad objects.
// The stand-in sets no price: getECPM() is -1 (no price), as the SDK answers for a non-bidding ad.
package com.qq.e.ads;

import java.util.HashMap;
import java.util.Map;

public abstract class LiteAbstractAD {
    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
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
}
