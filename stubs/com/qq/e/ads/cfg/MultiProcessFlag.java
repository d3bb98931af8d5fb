// Stand-in for the GDT ad SDK's MultiProcessFlag (com.qq.e.ads.cfg): the stand-in runs in the app's process
// only, so the flag changes nothing.
package com.qq.e.ads.cfg;

public final class MultiProcessFlag {

    private MultiProcessFlag() {
    }

    public static void setMultiProcess(boolean value) {
    }
}
