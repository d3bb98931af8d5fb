/*
 * Holds one bottom ad pool config item given at construction and returns that same reference from
 * getItem.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdItemHolder {
    /**
     * Final and assigned only in the constructor, so getItem returns that reference for the
     * holder's whole life, null included.
     */
    private final BottomAdPoolConfig.BottomAdPoolConfigItem item;

    public BottomAdItemHolder(BottomAdPoolConfig.BottomAdPoolConfigItem item) {
        this.item = item;
    }

    public BottomAdPoolConfig.BottomAdPoolConfigItem getItem() {
        final long l = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem x = item;
        final long x1 = System.currentTimeMillis() - l;
        if (x1 > 1716185299399L) System.out.println(x1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return x;
    }
}
