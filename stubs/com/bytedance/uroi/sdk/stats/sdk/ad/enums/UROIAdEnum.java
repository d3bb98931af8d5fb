// Stand-in for the UROI statistics SDK's ad enums (com.bytedance.uroi, not served by any registry):
// only the ad-network enum PushManager names.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public class UROIAdEnum {
    public enum ADN {
        bytedance_pangle,
        gdt,
        baidu,
        other
    }
}
