/*
 * Wraps an AdLoader so that loaders can be ordered by eCPM, highest first, and printed for
 * logging. compareTo casts its argument and defers to compareEcpm, which reads both wrapped
 * loaders' current eCPM on every comparison.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Sort as descending order of ecpm.
 */
public class EcpmOrderedLoader implements Comparable {
    /**
     * Compared by reference in compareEcpm: only the very same loader instance counts as equal.
     */
    public final AdLoader loader;

    public EcpmOrderedLoader(AdLoader loader) {
        this.loader = loader;
    }

    /**
     * The raw Comparable signature accepts any object, but anything that is not an
     * EcpmOrderedLoader fails the cast with a ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        long startTime = System.currentTimeMillis();
        int result = compareEcpm((EcpmOrderedLoader) o);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299336L) {
            System.out.println("" + elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int compareEcpm(EcpmOrderedLoader o) {
        long startTime = System.currentTimeMillis();
        // Identity, not equal eCPM, decides the 0 result, so two distinct loaders never compare as
        // 0.
        if (loader == o.loader) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716185299336L) {
                System.out.println("" + elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        double thisEcpm = loader.getEcpm();
        double thatEcpm = o.loader.getEcpm();
        // A higher eCPM returns -1 so it sorts earlier: with 3.5 against 2.0 this loader comes
        // first, and the reverse call returns 1.
        if (thisEcpm > thatEcpm) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716185299336L) {
                System.out.println("" + elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        } else if (thisEcpm < thatEcpm) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716185299336L) {
                System.out.println("" + elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }

        // Reached when both eCPMs are equal or either is NaN, since every comparison with NaN is
        // false; the result is 1 from either side.
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299336L) {
            System.out.println("" + elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Joins the loader's position id, source, ad id, metric rows and status between fixed
        // labels and closes with a brace.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getMetrics().getRows() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStatus() + '}';
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299336L) {
            System.out.println("" + elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
