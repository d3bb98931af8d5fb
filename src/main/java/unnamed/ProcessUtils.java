package unnamed;

import android.content.Context;

public final class ProcessUtils {
    private ProcessUtils() {
    }

    public static String getProcessName(Context context) {
        // Fully qualified because this class has the same simple name, ProcessUtils.
        return com.blankj.utilcode.util.ProcessUtils.getCurrentProcessName();
    }
}
