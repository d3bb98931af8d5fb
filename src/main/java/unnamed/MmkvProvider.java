/*
 * Opens MMKV instances whose IDs carry a per-process prefix, so one logical ID maps to different
 * storage in processes whose names pass a marker test. The prefix is computed once from the
 * current process name and cached in a static field for every later call.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class MmkvProvider {

    /**
     * null means not computed yet; an empty string means the process name lacks the marker, so IDs
     * pass through unchanged.
     */
    private static String processSuffix;

    public static MMKV getMMKV(String mmapID) {
        long startTime = System.currentTimeMillis();
        initProcessSuffix();
        // MMKV must already be initialized in this process before mmkvWithID is called.
        MMKV mmkvWithID = MMKV.mmkvWithID(processSuffix + mmapID);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300051L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mmkvWithID;
    }

    private static void initProcessSuffix() {
        long startTime = System.currentTimeMillis();
        if (processSuffix != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185300051L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        String currentProcessName = ProcessUtils.getCurrentProcessName();
        if (!currentProcessName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            processSuffix = "";
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185300051L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // replaceAll reads its first argument as a regular expression; the rewritten name plus a
        // fixed tail becomes the prefix for every ID opened in this process.
        processSuffix = currentProcessName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300051L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
