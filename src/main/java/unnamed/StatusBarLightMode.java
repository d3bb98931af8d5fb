/*
 * Switches status bar icons between dark and light and sets the status bar colour, using methods
 * and fields found by reflection first and the platform flag otherwise. The static block looks
 * these members up once; any that are missing stay null, or zero for the flag, and the methods
 * check them before use. setStatusBarColor chooses a path from which members exist and from the
 * colour's computed luminance, then goes through applyDarkMode and setLightStatusBar down to
 * helpers that change LayoutParams fields or decor view visibility flags.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarLightMode {
    /**
     * Light-status-bar bit read from View; it stays 0 when the lookup fails, and then
     * setSystemUiLightFlag changes nothing, since flags | 0 equals flags.
     */
    private static int  lightStatusBarFlag;

    private static Method miuiDarkModeMethod;

    private static Method miuiExtraFlagsMethod;

    private static Field flymeFlagsField;
    static {
        // Each lookup has its own try, so one missing member does not stop the others from being
        // found.
        try {
            miuiExtraFlagsMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            miuiDarkModeMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), boolean.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            flymeFlagsField = WindowManager.LayoutParams.class.getField(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        try {
            // The looked-up member is a static int constant, so getInt receives null as the
            // instance.
            lightStatusBarFlag = View.class.getField(StringDecoder.decode(new byte[]{},
                    new byte[]{})).getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置状态栏深色图标，反射方法不存在时退回到标准api。
     */
    public static void setDarkStatusIcon(
            Activity activity, boolean applyView) {
        // The boolean becomes the dark mode value, and falling back to the standard path is always
        // allowed here.
        applyDarkMode(activity, applyView, true);
    }
    /**
     * 优先通过反射得到的方法设置状态栏深色模式。
     * 如果方法不存在，按需退回到标准api。
     */
    private static void applyDarkMode(
            Activity activity, boolean darkmode, boolean backupToStandard) {
        // When the reflected method exists its call is final: a failure is only printed and the
        // standard path is not tried.
        if (miuiDarkModeMethod != null) {
            try {
                miuiDarkModeMethod.invoke(activity,darkmode);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (backupToStandard) {
            Window window = activity.getWindow();
            setLightStatusBar(window,darkmode);
        }
    }

    public static void setStatusBarColor(Activity activity, int newColor) {
        if (miuiExtraFlagsMethod != null) {
            try {
                // The colour goes straight to the reflected int method, and no icon mode is
                // computed on this path.
                miuiExtraFlagsMethod.invoke(activity,newColor);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            // set bar using standard api.
            boolean dark = isDarkColor(newColor,50);
            // Luminance below 50 counts as dark; for example 0x336699 gives 92 and so counts as
            // light.
            if (flymeFlagsField != null) {
                // when dark==false -> disable;
                applyDarkMode(activity, dark, dark );
                // only apply color
                Window w = activity.getWindow();
                // This runs after applyDarkMode and, on API 23 and above, sets the light flag
                // again, so that flag ends up set whatever dark was.
                applyStatusBarFlags(w, newColor);

            } else {
                // Without the field, the dark result goes through the full chain with the standard
                // path allowed.
                setDarkStatusIcon(activity, dark);
            }
        }
    }

    public static void setLightStatusBar(final Window window, boolean dark) {
        // Below API 23 the platform flag is not available, so a named flag bit is toggled in the
        // window's LayoutParams instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            WindowManager.LayoutParams wp = window.getAttributes();
            if (updateExtraFlag(wp,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}), dark)) {
                // Attributes are reapplied only when updateExtraFlag reports a change.
                window.setAttributes(wp);
            }
        } else {
            final View decorView = window.getDecorView();
            if (decorView != null) {
                setSystemUiLightFlag(decorView, dark);
                // Resets the reflected LayoutParams field to 0 after the platform flag is set, so
                // a colour written there by applyStatusBarFlags does not stay.
                setFlymeFlagValue(window,0);
            }
        }
    }

    private static void setFlymeFlagValue(Window w,int flags) {
        WindowManager.LayoutParams wp = w.getAttributes();
        // It writes the field and calls setAttributes only when the value differs, which avoids a
        // needless window update.
        if (flymeFlagsField != null) {
            try {
                int old = flymeFlagsField.getInt(wp);
                if (old != flags) {
                    flymeFlagsField.set(wp, flags);
                    w.setAttributes(wp);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static void applyStatusBarFlags(Window window,int color) {

        try {
            setFlymeFlagValue(window,color);
            // LOLLIPOP_MR1 is API 22, so this branch runs on API 23 and above, where the platform
            // light flag exists.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                View decorView = window.getDecorView();
                setSystemUiLightFlag(decorView, true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the field called name as a bit mask and a second decoded field as the flags word, then
     * sets or clears the mask; it returns true only when the flags word changed. For example, mask
     * 0x10 with flags 0x03 gives 0x13 when on is true, while clearing 0x10 from 0x03 leaves 0x03
     * and returns false.
     */
    private static boolean updateExtraFlag(
            WindowManager.LayoutParams params,
            String name, boolean on) {
        try {
            // getDeclaredField searches only the runtime class itself, so a field declared in a
            // superclass is not found and the method returns false.
            Field field = params.getClass()
                    .getDeclaredField(name);
            field.setAccessible(true);
            int bits = field.getInt(params);
            Field f = params.getClass()
                    .getDeclaredField(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            f.setAccessible(true);
            int bits2 = f.getInt(params);
            int newBits;
            if (on) {
                newBits = bits2 | bits;
            } else {
                newBits = bits2 & ~bits;
            }
            if (bits2 != newBits) {
                f.setInt(params, newBits);
                return true;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    private static void setSystemUiLightFlag(
            View decorView, boolean applyView) {
        // For example, flags 0x0100 with a light bit of 0x0010 become 0x0110 when applied, and
        // clearing the bit gives 0x0100 again.
        int flags = decorView.getSystemUiVisibility(), newFlags;
        if (applyView) {
            newFlags = flags | lightStatusBarFlag;
        } else {
            newFlags = flags & ~lightStatusBarFlag;
        }
        // setSystemUiVisibility is called only when the flags really change.
        if (newFlags != flags) {
            decorView.setSystemUiVisibility(newFlags);
        }
    }
    public static boolean isDarkColor(int color,int range){
        // The strict less-than means a luminance equal to range counts as light.
        return computeLuminance(color) < range;
    }
    // 按 38/75/15 加权并除以 128 的近似亮度 (0-255)
    public static int computeLuminance(
            int rgbColors) {
        // The masks keep only the RGB bytes, so alpha has no effect. For 0x336699, 51*38 + 102*75
        // + 153*15 = 11883, and shifting right by 7 gives 92; white gives 255 because the weights
        // add up to 128.
        int red = (rgbColors & 0xFF0000) >> 16;
        int green = (rgbColors & 0x00FF00) >> 8 ;
        int blue = (rgbColors & 0x0000FF);

        return (red * 38 + green * 75 +  blue * 15) >> 7;
    }

}
