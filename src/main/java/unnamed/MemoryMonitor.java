/*
 * Reports the current process's memory use and clears a view reference that the InputMethodManager
 * keeps to an Activity. The constructor resolves a system service and a reflective method once and
 * stores them with this process's id. describeMemory then calls getMemoryInfo, which invokes that
 * method, and appends Java-heap and native-heap figures from Runtime and Debug.
 * clearInputMethodLeak is static and does not use that state.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryMonitor {
    /**
     * Stays null if the reflective lookup in the constructor failed. In that case getMemoryInfo
     * returns null and describeMemory returns null.
     */
    private Method memoryInfoMethod = null;
    private ActivityManager activityManager = null;
    /**
     * Holds exactly one pid, this process's, so the reflective call returns a one-element array.
     */
    private int[] pids = null;

    /**
     * Every failure, such as a missing class or method, is swallowed and leaves the fields not yet
     * assigned null. The object is still usable but then reports nothing.
     */
    public MemoryMonitor(Context context) {
        try {
            activityManager = (ActivityManager) context.getSystemService(StringUtils2.parseString(new byte[]{}, new byte[]{}));
            pids = new int[]{android.os.Process.myPid()};
            Class<?> ownerClass = Class.forName(StringUtils2.parseString(new byte[]{}, new byte[]{}));
            memoryInfoMethod = ownerClass.getDeclaredMethod(StringUtils2.parseString(new byte[]{}, new byte[]{}), int[].class);
        } catch (Exception e) {
        }
    }

    /**
     * Uses reflection to call an InputMethodManager method that takes an IBinder, passing the
     * Activity's decor-view window token, and then nulls a declared field of the manager. The loop
     * ends only once that field has been set. Any exception restarts the attempt from the service
     * lookup, and when the attempts run out the method returns silently.
     */
    public static void clearInputMethodLeak(Activity activity) {
        if (activity == null) {
            return;
        }
        int count = 0;

        // up to four attempts to release the input method manager's reference via reflection
        while (count++ != 4) {
            try {
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(StringUtils2.parseString(new byte[]{}, new byte[]{}));
                if (imm != null) {
                    Method method = InputMethodManager.class.getMethod(StringUtils2.parseString(new byte[]{}, new byte[]{}), new Class[]{IBinder.class});
                    if (method != null) {
                        method.invoke(imm, new Object[]{activity.getWindow().getDecorView().getWindowToken()});
                    }

                    Field viewField = InputMethodManager.class
                            .getDeclaredField(StringUtils2.parseString(new byte[]{}, new byte[]{}));
                    if (viewField != null) {
                        // setAccessible lets the write succeed even when the field is not public.
                        viewField.setAccessible(true);
                        viewField.set(imm, null);
                        break;
                    }
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * Returns the first entry because pids holds a single id. A missing method or any failure
     * during invocation gives null.
     */
    private android.os.Debug.MemoryInfo getMemoryInfo() {
        if (memoryInfoMethod != null) {
            try {
                android.os.Debug.MemoryInfo[] e = (android.os.Debug.MemoryInfo[]) memoryInfoMethod.invoke(activityManager, new Object[]{pids});
                return e[0];
            } catch (Exception e) {
            }
        }

        return null;
    }

    public String describeMemory() {
        Debug.MemoryInfo memoryInfo = getMemoryInfo();
        String memoryDesc = null;
        if (memoryInfo != null) {
            // The Dalvik, native and other figures come straight from Debug.MemoryInfo, which
            // reports them in kilobytes.
            memoryDesc = StringUtils2.parseString(new byte[]{}, new byte[]{}) + memoryInfo.dalvikPss + StringUtils2.parseString(new byte[]{}, new byte[]{}) + memoryInfo.dalvikSharedDirty + StringUtils2.parseString(new byte[]{}, new byte[]{}) + memoryInfo.dalvikPrivateDirty + StringUtils2.parseString(new byte[]{}, new byte[]{}) + memoryInfo.nativePss + StringUtils2.parseString(new byte[]{}, new byte[]{}) + memoryInfo.nativeSharedDirty + StringUtils2.parseString(new byte[]{}, new byte[]{}) + memoryInfo.nativePrivateDirty + StringUtils2.parseString(new byte[]{}, new byte[]{}) + memoryInfo.otherPss + StringUtils2.parseString(new byte[]{}, new byte[]{}) + memoryInfo.otherSharedDirty + StringUtils2.parseString(new byte[]{}, new byte[]{}) + memoryInfo.otherPrivateDirty + StringUtils2.parseString(new byte[]{}, new byte[]{});
            long totalMemory = Runtime.getRuntime().totalMemory();
            long freeMemory = Runtime.getRuntime().freeMemory();
            // Total and used Java heap are divided by 1024 twice, turning bytes into MiB (16777216
            // becomes 16.0). Free memory is divided only once, giving KiB.
            memoryDesc = memoryDesc + StringUtils2.parseString(new byte[]{}, new byte[]{}) + ((float) totalMemory / 1024.0F / 1024.0F) + StringUtils2.parseString(new byte[]{}, new byte[]{}) + StringUtils2.parseString(new byte[]{}, new byte[]{}) + ((float) (totalMemory - freeMemory) / 1024.0F / 1024.0F) + StringUtils2.parseString(new byte[]{}, new byte[]{}) + StringUtils2.parseString(new byte[]{}, new byte[]{}) + (float) freeMemory / 1024.0F + StringUtils2.parseString(new byte[]{}, new byte[]{});
            // Shifting right by 10 divides by 1024 and turns native-heap bytes into KiB, for
            // example 8388608 >> 10 = 8192.
            long heapSize = Debug.getNativeHeapSize() >> 10;
            long allocatedSize = Debug.getNativeHeapAllocatedSize() >> 10;
            long freeSize = Debug.getNativeHeapFreeSize() >> 10;
            memoryDesc = memoryDesc + StringUtils2.parseString(new byte[]{}, new byte[]{}) + heapSize + StringUtils2.parseString(new byte[]{}, new byte[]{}) + allocatedSize + StringUtils2.parseString(new byte[]{}, new byte[]{}) + freeSize + StringUtils2.parseString(new byte[]{}, new byte[]{});
        }

        // Null whenever the memory info could not be obtained.
        return memoryDesc;
    }
}
