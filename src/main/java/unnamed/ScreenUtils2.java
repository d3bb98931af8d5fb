/*
 * Static helpers that read display sizes and density, convert between dp and px, resize or detach
 * views, put an activity's window into a full-screen system UI mode and decide whether the screen
 * has a notch. hasNotch chains several probes: the platform cutout from window insets, a
 * system-property integer, two reflectively invoked boolean methods and a package-manager feature.
 * getContentHeightDp ties these together by setting the full-screen flags, reading the real screen
 * height and subtracting the status bar height only when a notch is reported. No fields hold state
 * between calls. Every method records a start time and prints the elapsed time with a decoded
 * suffix only when it exceeds a fixed large threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.InvocationTargetException;

public class ScreenUtils2 {

    /**
     * Passed as the entire system UI visibility value by setFullScreenFlags on API levels 12 to
     * 18.
     */
    public static final int LEGACY_UI_FLAG = 8;
    /**
     * The single int argument handed to the reflectively looked-up method in isNotchByReflection.
     */
    public static final int FLAG_32 = 32;

    // Checks for a notch through a reflectively loaded class taking an int flag.
    public static boolean isNotchByReflection(Context context) {
        // Loads the decoded class through the context's class loader, finds a method taking one
        // int, and invokes it with the Class object as receiver, so it only succeeds if that
        // method is static. The returned object is cast to Boolean and unboxed.
        long currentTimeMillis = System.currentTimeMillis();
        boolean notch;
        try {
            Class<?> loadClass = context.getClassLoader()
                    .loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            notch = (Boolean) loadClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class)
                    .invoke(loadClass, FLAG_32);
        } catch (ClassNotFoundException e) {
            // Every failure maps to false, so an unknown device counts as having no notch for this
            // probe. That covers a missing class or method, a null result that fails unboxing, a
            // non-Boolean result, and any other Throwable.
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            // The elapsed-time print runs only when the measured duration exceeds this constant
            // threshold; the same closing pattern ends every method in the class.
            if (elapsed > 1716185298887L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (NoSuchMethodException e) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716185298887L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716185298887L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716185298887L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185298887L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return notch;
    }

    public static int getDisplayWidth(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the width from the application context's resource metrics, unlike getScreenSize,
        // which asks the default Display for real metrics on API 17 and later.
        int widthPixels = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185298887L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return widthPixels;
    }

    public static void setViewLayoutSize(View view, int width, int height) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only FrameLayout, RelativeLayout and LinearLayout parents are handled; with any other
        // parent, or no parent, nothing changes. Each branch casts the view's current params to
        // the parent's params class, so the view must already carry params of that class.
        if (view.getParent() instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            // Re-assigning the same mutated object tells the view its params changed, and
            // requestLayout schedules a new layout pass so the size takes effect.
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        } else if (view.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams2.width = width;
            layoutParams2.height = height;
            view.setLayoutParams(layoutParams2);
            view.requestLayout();
        } else if (view.getParent() instanceof LinearLayout) {
            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams3.width = width;
            layoutParams3.height = height;
            view.setLayoutParams(layoutParams3);
            view.requestLayout();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185298887L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean hasDisplayCutout(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        int sdkInt = Build.VERSION.SDK_INT;
        boolean hasCutout = false;
        // Cutout insets exist only from API 28, so earlier versions always report false here.
        if (sdkInt >= 28) {
            DisplayCutout displayCutout = null;
            try {
                WindowInsets rootWindowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                // getRootWindowInsets is null while the decor view is not attached to a window, so
                // calling this before attachment yields false even on a notched screen.
                if ((rootWindowInsets != null ? rootWindowInsets.getDisplayCutout() : displayCutout) != null) {
                    hasCutout = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185298887L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasCutout;
    }

    public static float getStatusBarHeight(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Looks up a resource identifier from a decoded name, type and package; getIdentifier
        // returns 0 when no such resource exists, which makes the result 0.0f.
        int identifier = context.getApplicationContext().getResources()
                .getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getDimensionPixelSize gives a whole pixel count, which is then widened to float.
        float f = identifier > 0 ? context.getApplicationContext().getResources().getDimensionPixelSize(identifier)
                : 0.0f;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185298887L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return f;
    }

    public static int getScreenHeight(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // The service name comes from a decoded string, and the result is cast to WindowManager to
        // reach the default display.
        Display defaultDisplay = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics, available from API 17, reports the full display size without subtracting
        // system decoration areas; older versions fall back to getMetrics.
        if (Build.VERSION.SDK_INT >= 17) {
            defaultDisplay.getRealMetrics(displayMetrics);
        } else {
            defaultDisplay.getMetrics(displayMetrics);
        }
        int heightPixels = displayMetrics.heightPixels;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185298887L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return heightPixels;
    }

    public static boolean hasNotch(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The cutout check always runs; the rest of the condition short-circuits, so each later
        // probe runs only while every earlier one is negative.
        boolean cutout = hasDisplayCutout(activity);
        boolean notch = true;
        // Probe order is the cutout, then a system-property integer equal to 1, then the
        // no-argument reflective method, the system feature and the int-argument reflective
        // method. Any single positive makes the result true.
        if (!cutout && getSystemPropertyInt(StringDecoder.decode(new byte[]{}, new byte[]{}), activity) != 1
                && !isNotchByClass(activity) && !hasFeature(activity) && !isNotchByReflection(activity)) {
            notch = false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185298887L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return notch;
    }

    public static float getContentHeightDp(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Setting the flags changes the activity's window, and the change persists after this
        // method returns.
        setFullScreenFlags(activity);
        int screenHeight = getScreenHeight(activity);
        // Example: a 2340 px screen at density 3.0 with an 80 px status bar gives (2340 - 80) / 3
        // + 0.5 = 753.83, truncated to 753 dp when a notch is found, versus 780 dp without one.
        // pxToDp returns an int, which is widened to float here.
        float heightDp = hasNotch(activity) ? pxToDp(activity, screenHeight - getStatusBarHeight(activity))
                : pxToDp(activity, screenHeight);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185298887L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return heightDp;
    }

    public static int getFullHeight(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Adds the float status bar height to the resource-metrics height and truncates the sum,
        // so 2200 + 80.0f gives 2280.
        int fullHeight = (int) (getDisplayHeight(context) + getStatusBarHeight(context));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185298887L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullHeight;
    }

    public static boolean hasFeature(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // The feature name is whatever normalizeString returns for the decoded input, which is the
        // empty string when neither of its patterns is present.
        String feature = normalizeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean hasSystemFeature = context.getPackageManager().hasSystemFeature(feature);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185298887L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasSystemFeature;
    }

    public static String normalizeString(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Null or empty input returns the empty string straight away.
        boolean empty = TextUtils.isEmpty(str);
        String result = "";
        if (empty) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716185298887L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String firstReplacement = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secondReplacement = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Two decoded patterns are checked in order, and every occurrence of the first one found
        // is replaced with its paired replacement. Once the first matches, the second pattern is
        // never considered. A string containing neither leaves result as the empty string rather
        // than the input.
        if (str.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            result = str.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), firstReplacement);
        } else if (str.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            result = str.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), secondReplacement);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185298887L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Checks for a notch through a reflectively loaded class with a no-argument method.
    public static boolean isNotchByClass(Context context) {
        // Follows the same probe shape as isNotchByReflection, but the decoded method takes no
        // arguments. It is invoked with the Class object as receiver, so it must be static, and
        // any failure, including a null result that fails unboxing, returns false.
        long currentTimeMillis = System.currentTimeMillis();
        boolean notch;
        try {
            Class<?> loadClass = context.getClassLoader()
                    .loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            notch = (Boolean) loadClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(loadClass);
        } catch (ClassNotFoundException e) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716185298887L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (NoSuchMethodException e) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716185298887L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716185298887L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716185298887L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185298887L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return notch;
    }

    public static void removeFromParent(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null view, or a parent that is not a ViewGroup, as with a window's root view, is left
        // untouched.
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185298887L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static float getScreenWidthDp(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        float density = context.getResources().getDisplayMetrics().density;
        // Zero or negative density is replaced by 1 to avoid dividing by it. The +0.5f stays in
        // the float, so 1080 px at density 2.75 gives 392.73 + 0.5 = 393.23 rather than a whole
        // number.
        float f = context.getResources().getDisplayMetrics().widthPixels / (density <= 0.0f ? 1.0f : density) + 0.5f;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185298887L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return f;
    }

    public static void setFullScreenFlags(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null activity returns at once without touching any window.
        if (activity == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716185298887L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            int i = Build.VERSION.SDK_INT;
            // API levels 12 to 18 get LEGACY_UI_FLAG alone. From 19 on, a combined visibility
            // value and an extra window flag are set. API 11 and below are left unchanged.
            if (i > 11 && i < 19) {
                activity.getWindow().getDecorView().setSystemUiVisibility(LEGACY_UI_FLAG);
            } else if (i >= 19) {
                activity.getWindow().getDecorView().setSystemUiVisibility(3842);
                activity.getWindow().addFlags(134217728);
            }
        } catch (Exception e) {
            // Any exception from the window calls, such as a null window, is printed and
            // swallowed, so callers like getContentHeightDp carry on.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185298887L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getSystemPropertyInt(String key, Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The reflective lookup is attempted only when isClassAvailable finds its class; otherwise
        // the result stays 0.
        boolean classAvailable = isClassAvailable();
        int value = 0;
        if (classAvailable) {
            try {
                Class<?> loadClass = activity.getClassLoader()
                        .loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The decoded method is looked up by the signature (String, int) and invoked with
                // the Class object as receiver, passing the key and a default of 0. The returned
                // Integer is unboxed into value.
                Class[] paramTypes = {String.class, int.class};
                value = (Integer) loadClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), paramTypes)
                        .invoke(loadClass, new String(key), new Integer(0));
            } catch (ClassNotFoundException e) {
                // Each listed reflection failure is printed and leaves value at 0, which hasNotch
                // reads as no notch.
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185298887L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static int[] getScreenSize(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Holds width at index 0 and height at index 1, in pixels; a null context returns {0, 0}.
        int[] size = {0, 0};
        if (context == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716185298887L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return size;
        }
        Display defaultDisplay = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Uses the same real-versus-plain metrics choice as getScreenHeight, so on API 17 and
        // later the values include system decoration areas.
        if (Build.VERSION.SDK_INT >= 17) {
            defaultDisplay.getRealMetrics(displayMetrics);
        } else {
            defaultDisplay.getMetrics(displayMetrics);
        }
        size[0] = displayMetrics.widthPixels;
        size[1] = displayMetrics.heightPixels;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185298887L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    public static int dpToPx(Context context, float dp) {
        long currentTimeMillis = System.currentTimeMillis();
        // Adds 0.5 before truncating to round to the nearest pixel: 16 dp at density 2.75 is 44.0
        // + 0.5, giving 44, and 10 dp at 2.625 is 26.25 + 0.5, giving 26. Unlike pxToDp, there is
        // no guard on density here.
        int i = (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185298887L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public static boolean isClassAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Class.forName loads and initialises the decoded class; any Exception it throws makes
            // the method return false.
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716185298887L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185298887L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public static int getDisplayHeight(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the height from the application context's resource metrics, which can differ from
        // the real display height that getScreenHeight reports.
        int heightPixels = context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185298887L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return heightPixels;
    }

    public static int pxToDp(Context context, float px) {
        long currentTimeMillis = System.currentTimeMillis();
        float density = context.getResources().getDisplayMetrics().density;
        // Density is guarded the same way as in getScreenWidthDp, and adding 0.5 before the int
        // cast rounds to the nearest dp: 1000 px at density 3.0 gives 333.33 + 0.5, truncated to
        // 333.
        int i = (int) (px / (density <= 0.0f ? 1.0f : density) + 0.5f);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185298887L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }
}
