/*
 * Opens a named MMKV store by delegating to MmkvProvider.getMMKV, timing the call and returning
 * the store unchanged.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvOpener {
    public static MMKV openStore(String name) {
        long startTime = System.currentTimeMillis();
        MMKV mmkv = MmkvProvider.getMMKV(name);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299427L)
            System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{}))); return mmkv;
    }
}
