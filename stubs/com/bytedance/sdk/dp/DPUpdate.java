// Stand-in for the CSJ content SDK's runtime switches (com.bytedance.sdk.dp.DPUpdate): keeps the personal
// recommendation switch as set.
package com.bytedance.sdk.dp;

public final class DPUpdate {
    private static boolean personalRec = true;

    private DPUpdate() {
    }

    public static boolean getPersonRec() {
        return personalRec;
    }

    public static void setPersonalRec(boolean personalRec) {
        DPUpdate.personalRec = personalRec;
    }
}
