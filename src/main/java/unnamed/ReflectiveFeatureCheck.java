/*
 * Reports whether an optional feature is available by reflection. It locates a class by name, gets
 * its instance through a static no-argument getter, and calls a no-argument check method on that
 * instance. An API level below 21, any thrown error or a non-Boolean result gives false.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public class ReflectiveFeatureCheck {

    public static boolean isSupported() {
        try {
            if (Build.VERSION.SDK_INT < 21) {
                return false;
            }

            final Class<?> targetClass = Class.forName(StringUtils2.parseString(new byte[]{}, new byte[]{}));
            final Method instanceGetter = targetClass
                    .getDeclaredMethod(StringUtils2.parseString(new byte[]{}, new byte[]{}));
            if (instanceGetter == null) {
                return false;
            }

            // static method: invoked without a receiver to obtain the instance
            final Object instance = instanceGetter.invoke(null);
            if (instance == null) {
                return false;
            }

            final Method checkMethod = targetClass
                    .getDeclaredMethod(StringUtils2.parseString(new byte[]{}, new byte[]{}));
            if (checkMethod == null) {
                return false;
            }

            Object result = checkMethod.invoke(instance);
            // A null or non-Boolean result fails this test and falls through to return false.
            if (result instanceof Boolean) {
                return (Boolean) result;
            }
        } catch (Throwable e) {
            // The stack trace is printed only when DebugConfig reports that debugging is enabled;
            // otherwise failures are silent.
            if (DebugConfig.isEnabled()) {
                e.printStackTrace();
            }
        }
        return false;
    }

}
