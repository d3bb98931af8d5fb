/*
 * Detects a cycle in a chain of AdLoader objects linked through getNext, with a slow pointer
 * moving one node and a fast pointer moving two per round. It returns two nodes where the first's
 * getNext() is the second and the second lies on the cycle, or null when the chain ends.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoaderCycleDetector {
    /**
     * A null head or a single node gives null at once. Example A→B→C→B: slow becomes B, fast is C,
     * and C.getNext() is B, so {C, B} is returned, the link that closes the loop.
     */
    public static AdLoader[] findLoaderCycle(AdLoader head) {
        long startTime = System.currentTimeMillis();
        if (head != null && head.getNext() != null) {
            // slow pointer advances one step, fast pointer two steps per round
            AdLoader slow = head;
            AdLoader nextSlow = head.getNext();
            AdLoader fast = head.getNext().getNext();

            while (true) {
                AdLoader previous = slow;
                slow = nextSlow;
                // Reaching a null end proves there is no cycle.
                if (fast == null || fast.getNext() == null) {
                    break;
                }
                if (fast.getNext() != slow && fast != slow) {
                    nextSlow = slow.getNext();
                    fast = fast.getNext().getNext();
                } else {
                    if (fast.getNext() == slow) {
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
                    // The pointers met; previous is the node before slow on the slow path, so
                    // previous.getNext() == slow.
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
