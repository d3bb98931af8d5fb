/*
 * Orders ad loaders by price behind a raw Comparator. compare casts both arguments to AdLoader and
 * hands them to compareLoaders, which turns a null loader into price -1.0 and passes the two
 * prices to the inherited compare2.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

public class AdLoaderComparator extends DoubleComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        long start = System.currentTimeMillis();
        // Both arguments must be AdLoader or null. Any other type throws ClassCastException here.
        int result = compareLoaders((AdLoader) o1, (AdLoader) o2);
        long end = System.currentTimeMillis();
        if (end - start > 1716185299019L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int compareLoaders(AdLoader loader, AdLoader other) {
        long start = System.currentTimeMillis();
        // A null loader is compared as price -1.0, which puts it below any loader with a
        // non-negative price.
        double price = loader == null ? -1.0d : loader.getPrice();
        double otherPrice = other == null ? -1.0d : other.getPrice();
        // The same reference, including two nulls, returns 0 before compare2 is consulted.
        if (loader == other) {
            long end = System.currentTimeMillis();
            if (end - start > 1716185299019L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int result = compare2(price, otherPrice);
        long end = System.currentTimeMillis();
        if (end - start > 1716185299019L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
