package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoaderCycleDetector {
    public static AdLoader[] findLoaderCycle(AdLoader head) {
        long startTime = System.currentTimeMillis();
        if (head != null && head.Iil1l() != null) {
            // slow pointer advances one step, fast pointer two steps per round
            AdLoader slow = head;
            AdLoader nextSlow = head.Iil1l();
            AdLoader fast = head.Iil1l().Iil1l();

            while (true) {
                AdLoader previous = slow;
                slow = nextSlow;
                if (fast == null || fast.Iil1l() == null) {
                    break;
                }
                if (fast.Iil1l() != slow && fast != slow) {
                    nextSlow = slow.Iil1l();
                    fast = fast.Iil1l().Iil1l();
                } else {
                    if (fast.Iil1l() == slow) {
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1716185299579L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return new AdLoader[]{fast, slow};
                    }

                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1716185299579L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return new AdLoader[]{previous, slow};
                }
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716185299579L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716185299579L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
}
