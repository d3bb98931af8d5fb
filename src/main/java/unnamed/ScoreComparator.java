/*
 * Sorts cache entries from highest to lowest loader score. It is a raw Comparator that casts both
 * arguments to CacheEntry.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders cache entries by descending loader score.
 */
public class ScoreComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        long startTime = System.currentTimeMillis();
        // Any argument that is not a CacheEntry fails the cast with ClassCastException.
        int result = compareByScore((CacheEntry) o1, (CacheEntry) o2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299029L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int compareByScore(CacheEntry first, CacheEntry second) {
        long startTime = System.currentTimeMillis();
        double firstScore = first.loader.getScore();

        // Arguments are swapped for descending order: with scores 2.0 and 5.0, Double.compare(5.0,
        // 2.0) gives 1, so the 2.0 entry sorts after the 5.0 entry; NaN compares above every
        // number and so sorts first.
        int result = Double.compare(second.loader.getScore(), firstScore);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299029L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
