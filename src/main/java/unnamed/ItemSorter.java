/*
 * Orders ad configs by their ecpm values. The raw Comparator entry point casts both arguments to
 * AdConfig9 and delegates to compareItems, which hands the two doubles to the inherited compare2.
 * The direction of the ordering and the handling of equal values are decided by compare2, not
 * here.
 */
package unnamed;

import java.util.Comparator;

public class ItemSorter extends DoubleComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
    long traceTiming = System.currentTimeMillis();
        // The casts are unchecked: an element that is not an AdConfig9 throws ClassCastException.
        int result = this.compareItems((AdConfig9) first, (AdConfig9) second);

        final long traceElapsed = System.currentTimeMillis() - traceTiming;
        if (traceElapsed > 1716185299019L) {
        System.out.println(traceElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public int compareItems(AdConfig9 first, AdConfig9 second) {
    long traceTiming = System.currentTimeMillis();
        double firstEcpm = first.ecpm;
        double secondEcpm = second.ecpm;
        // Identical references return 0 without consulting compare2. Both ecpm fields are read
        // before this check, so a null argument throws NullPointerException, even when both
        // arguments are null.
        if (first == second) {
                    final long traceElapsed1 = System.currentTimeMillis() - traceTiming;
                    if (traceElapsed1 > 1716185299019L) {
                    System.out.println(traceElapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
            return 0;
        } else {
                    int result = compare2(firstEcpm, secondEcpm);

                    final long traceElapsed2 = System.currentTimeMillis() - traceTiming;
                    if (traceElapsed2 > 1716185299019L) {
                    System.out.println(traceElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return result;
        }
    }
}
