/*
 * Static helpers for Android screen geometry, unit conversion, window full-screen flags, locale,
 * network, storage, package and system-setting checks. Height queries start either from the
 * resources' DisplayMetrics (getRealScreenHeight, getDisplayWidth) or from getRealScreenSize via
 * getScreenSize. They then add or subtract navigation or focus bar heights depending on
 * orientation, API level, RomDetector results and integer flags read from Settings.Secure or
 * Settings.Global. Setting keys, resource names, service names and reflectively called member
 * names all come from StringDecoder.decode. The only mutable state is cachedSystemFeature, filled
 * on the first hasSystemFeatureCached call and reused by every later call.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

public class ScreenUtils3 {

    private static final String unusedKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String secureSettingKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String secureSettingOffKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String globalSettingOffKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String globalSettingOnKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Read once at class load from the system resources, so dpToPx and pxToDp ignore any
     * per-context density; dpToPxByDensity and pxToDpByDensity read the given context instead.
     */
    public static final float screenDensity = Resources.getSystem().getDisplayMetrics().density;

    public static int getRealScreenHeight(Context context){
        DisplayMetrics dm = getDisplayMetrics2(context);
        int height = dm.heightPixels;
        // The navigation bar resource height is added only when both the manufacturer check and
        // the global setting flag hold; otherwise the plain metrics height is returned.
        if(RomDetector.isManufacturerMatch() && isGlobalSettingOn(context)){
            return height + getNavigationBarResourceHeight(context);
        }
        return height;
    }

    public static boolean isSecureSettingOff(Context context){
        boolean off = false;
        // A key that is absent reads as the default 0, so a missing setting counts as off here.
        int falg = Settings.Secure.getInt(context.getContentResolver(),
                secureSettingOffKey, 0);
        if (0 == falg) {
            off = true;
        }
        return off;
    }

    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static boolean isNotFullScreen(Context context) {
        // Any context that is not an Activity yields true because there is no window whose flags
        // can be read.
        boolean result = true;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            int flag = activity.getWindow().getAttributes().flags;
            int exFlag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
            if ((flag & exFlag) == exFlag) {
                result = false;
            }
        }
        return result;
    }

    public static boolean isLocaleCountry(Context context) {
        boolean is = false;
        Configuration conf = context.getResources().getConfiguration();
        Locale locale = conf.locale;

        // From Android N the first entry of the locale list replaces the single deprecated locale
        // field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = conf.getLocales().get(0);
        }

        String ex = locale.getCountry();
        if (ex.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            is = true;
        }

        return is;
    }

    public static int getAvailableHeight(Context context,
                                         boolean hasBackButtonEvent) {
        // Index 1 of the getRealScreenSize result is the height in pixels.
        int[] size = getScreenSize(context);
        int height = size[1];
        int orientation = context.getResources().getConfiguration().orientation;
        boolean isPortrait = orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (hasBackButtonEvent) {
            // One navigation bar height is subtracted only when the orientation test, the brand
            // pair B match and a secure setting that is not off all hold.
            if (isPortrait && RomDetector.brandMatchesPairB()
                    && !isSecureSettingOff(context)) {
                int horizontalBarHeight = DisplayHelper
                        .getNavigationBarSize(context)[1];
                return height - horizontalBarHeight;
            } else {
                return height;
            }
        } else {
            // Twice the focus bar height is removed, e.g. height 1920 with a 48 px focus bar gives
            // 1920 - 96 = 1824; this applies only before Android O.
            if (isPortrait && RomDetector.brandHasMarker()
                    && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                int focusBarHeight = NavigationBarHelper.getFocusBarHeight(context);
                return height - 2 * focusBarHeight;
            } else {
                return height;
            }
        }
    }

    public static boolean isLollipopOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        boolean connected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        NetworkInfo activeNetWorkInfo = connectivityManager
                .getActiveNetworkInfo();

        // The result depends only on whether an active NetworkInfo exists.
        if (activeNetWorkInfo != null) {
            connected = true;
        }
        return connected;
    }

    public static int getActivityHeight(Activity activity) {
        boolean hasBackButton = DisplayHelper.hasBackButton(activity);
        // Unlike getActivityAvailableHeight, this path can only apply the focus bar subtraction in
        // computeActivityHeight, never the navigation bar one.
        return computeActivityHeight(activity, hasBackButton);
    }

    public static int spToPx(Context context, int sp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 14 sp at
        // scaledDensity 2.625 is 36.75 + 0.5 = 37.25, truncated to 37.
        return (int) (sp * getScaledDensity(context) + 0.5);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isGlobalSettingOff(Context context){
        boolean off = false;
        int falg = Settings.Global.getInt(context.getContentResolver(),
                globalSettingOffKey, 0);
        if (0 == falg) {
            off = true;
        }
        return off;
    }

    public static int pxToDp(final float pxValue) {
        // Example: 100 px at density 3 gives 33.33 + 0.5 = 33.83, truncated to 33 dp.
        return (int) (pxValue / screenDensity + 0.5f);
    }

    public static int getNavigationBarHeight(Context context){
        // Devices reporting a permanent menu key or a hardware back key are treated as having no
        // soft bar, so 0 is returned.
        boolean hasAppCheck = ScreenUtils3.hasSoftNavigationBar(context);
        if(!hasAppCheck){
            return 0;
        }
        int navHeight = getNavigationBarResourceHeight(context);
        // A found resource of 0 is accepted; only the -1 sentinel falls through to the size
        // difference.
        if(navHeight >= 0){
            return navHeight;
        }
        int[] size = getScreenSize(context);
        // Fallback is the real screen height minus the metrics-based height, e.g. 2340 - 2208 =
        // 132 px.
        return size[1] - getRealScreenHeight(context);
    }

    public static int dpToPx(int dpValue) {
        // Example: 16 dp at density 2.75 gives 44 + 0.5 = 44.5, truncated to 44 px.
        return (int) (dpValue * screenDensity + 0.5f);
    }

    public static int pxToSp(Context context, int pxValue) {
        return (int) (pxValue / getScaledDensity(context) + 0.5);
    }

    public static boolean isSecureSettingOn(Context context){
        boolean on = false;
        int falg = Settings.Secure.getInt(context.getContentResolver(),
                secureSettingKey, 0);
        // Any nonzero value counts as on; an absent key reads 0 and gives false.
        if (0 != falg) {
            on = true;
        }
        return on;
    }

    public static boolean isFullScreen(Activity activity) {
        boolean is = false;
        int value = activity.getWindow().getAttributes().flags;
        int fullValue = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        if ((value & fullValue) == fullValue) {
            is = true;
        }
        return is;
    }

    public static boolean isImmersiveSupported(Context context){
        // A failed or throwing reflective check always yields false, whatever the brand.
        if(!isReflectiveCheckPassed()){
            return false;
        }
        // Only brand pair A devices also need the secure setting on; other brands pass once the
        // reflective check succeeds.
        if(RomDetector.brandMatchesPairA()){
            if (!isSecureSettingOn(context)) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermanentMenu(Context context) {
        int sdkVersionInt = Build.VERSION.SDK_INT;
        // Below API 11 a menu key is assumed; APIs 11 to 13 report false; from 14 the
        // ViewConfiguration answer is used.
        if (sdkVersionInt < 11) {
            return true;
        }
        if (sdkVersionInt >= 14) {
            return ViewConfiguration.get(context).hasPermanentMenuKey();
        }
        return false;
    }

    /**
     * Null means not yet computed; once set it is never reset, so later calls with other contexts
     * get the first result.
     */
    private static Boolean cachedSystemFeature = null;
    public static final boolean hasSystemFeatureCached(Context context) {
        if (cachedSystemFeature == null) {
            PackageManager packageManager = context.getPackageManager();
            boolean flag1 = packageManager.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean flag2 = packageManager.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // True if the package manager reports either of the two decoded features.
            cachedSystemFeature = flag1 || flag2;
        }
        return cachedSystemFeature;
    }

    public static boolean isExternalStorageMounted(){
        boolean mounted = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
        return mounted;
    }

    public static boolean isGlobalSettingOn(Context context){
        boolean on = false;
        int flag = Settings.Global.getInt(context.getContentResolver(),
                globalSettingOnKey, 0);
        if (0 != flag) {
            on = true;
        }
        return on;
    }

    public static int getDisplayWidth(Context context) {
        DisplayMetrics dm = getDisplayMetrics2(context);
        return dm.widthPixels;
    }

    private static boolean isReflectiveCheckPassed() {
        boolean passed = false;
        try {
            String targetClass = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Loads a class by decoded name, calls a static no-argument declared method on it with
            // a null receiver to get an instance, then calls a no-argument declared method of that
            // instance's runtime class and unboxes the result as boolean.
            Class<?> clazz = Class.forName(targetClass);
            String method1Name = StringDecoder.decode(new byte[]{}, new byte[]{});
            Method method1 = clazz.getDeclaredMethod(method1Name);
            method1.setAccessible(true);
            Object instance = method1.invoke(null);
            String method2Name = StringDecoder.decode(new byte[]{}, new byte[]{});
            // getDeclaredMethod finds only methods declared by that exact runtime class, not
            // inherited ones.
            Method isCheck = instance.getClass().getDeclaredMethod(method2Name);
            isCheck.setAccessible(true);
            passed = (boolean) isCheck.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return passed;
    }

    public static int getActionBarHeight(Context context){
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        int dimensionPixelSize = 0;
        // resolveAttribute with resolveRefs true follows theme references; if the attribute cannot
        // be resolved the height stays 0.
        if(theme.resolveAttribute(
                android.R.attr.actionBarSize, typedValue, true)){
            // Converts the complex dimension value into whole pixels using the context's display
            // metrics.
            dimensionPixelSize =
                    TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());

        }
        return dimensionPixelSize;
    }

    /**
     * @return the looked-up dimension in pixels, or -1 if the resource is missing
     */
    private static int getNavigationBarResourceHeight(Context context) {
        // -1 separates a missing resource from a real 0 height, which getNavigationBarHeight
        // accepts as valid.
        int navBarHeight = -1;
        Resources res = context.getResources();
        int resourceId = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getIdentifier returns 0 when no resource matches, so only positive ids are looked up.
        if (resourceId > 0) {
            navBarHeight = res.getDimensionPixelSize(resourceId);
        }
        return navBarHeight;
    }

    public static int dpToPxByDensity(Context context, int dpValue) {
        float density = getDensity(context);
        return (int) (dpValue * density + 0.5);
    }

    public static boolean hasSoftNavigationBar(Context context){
        boolean hasPermanentMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean backBtn = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // A soft bar is inferred only when neither a permanent menu key nor a hardware back key
        // exists.
        return !hasPermanentMenuKey && !backBtn;
    }

    public static boolean isPackageInstalled(Context ctx, String packageName){
        try {
            if (ctx.getPackageManager().getPackageInfo(packageName, 0) != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {

        }
        return false;
    }

    public static int getViewAvailableHeight(View view) {
        Context context = view.getContext();
        boolean hasBackButton = DisplayHelper.viewHasBackButton(view);
        // Same as getActivityAvailableHeight, but the back-button flag is taken from the view.
        return getAvailableHeight(context, hasBackButton);
    }

    public static int[] getScreenSize(Context context) {
        // Returns a two-element array: width at index 0, height at index 1.
        return getRealScreenSize(context);
    }

    public static int getActivityAvailableHeight(Activity activity){
        boolean hasBackButton = DisplayHelper.hasBackButton(activity);
        return getAvailableHeight(activity, hasBackButton);
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getStatusBarHeight(Context context) {
        int state_height = 0;
        // Matching manufacturers use a resource lookup that yields 0 when the identifier is not
        // found.
        if (RomDetector.isManufacturerMatch()) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (resourceId > 0) {
                state_height = res.getDimensionPixelSize(resourceId);
            }
            return state_height;
        } else {
            Class<?> c = null;
            Object instance = null;
            Field field = null;
            int x = 0, sbar = 0;
            try {
                // Otherwise a class named by a decoded string is instantiated through its
                // no-argument constructor, and one of its public fields is parsed as an int
                // resource id.
                c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                instance = c.newInstance();
                field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                x = Integer.parseInt(field.get(instance).toString());
                if (x > 0) {
                    sbar = context.getResources().getDimensionPixelSize(x);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return sbar;
        }
    }

    /**
     * get the real screen size of a device
     * @param context
     * @return
     */
    private static int[] getRealScreenSize(Context context) {
        // Three sources are tried in turn, each overwriting the previous one only on success: the
        // default display metrics, two reflective no-argument Display getters, and from API 17 the
        // real size.
        int screenWidth;
        int screenHeight;

        WindowManager windowManager = (WindowManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        try {
            Method mGetRawW = Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // If the width getter succeeds but the height getter throws, the new width is kept
            // with the metrics height.
            screenWidth = (Integer) mGetRawW.invoke(display);
            Method mGetRawH = Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            screenHeight = (Integer) mGetRawH.invoke(display);
        } catch (Exception e) {
        }

        if (Build.VERSION.SDK_INT >= 17) {
            try {

                Point realSize = new Point();
                // The reflective call below writes into the same Point; if its lookup throws, the
                // getRealSize values are not copied, because the assignments come after it.
                display.getRealSize(realSize);
                Method mGetRawSize = Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Point.class);
                mGetRawSize.invoke(display, realSize);
                screenWidth = realSize.x;
                screenHeight = realSize.y;
            } catch (Exception e) {
            }
        }
        // Failures in either try block are silent, so the result is always the last source that
        // succeeded.
        int[] size = new int[2];
        size[0] = screenWidth;
        size[1] = screenHeight;
        return size;
    }

    /**invoke this method to enter the fullscreen mode programmatically**/
    public static void enableFullScreen(Activity activity){
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations, and
        // FLAG_FULLSCREEN hides the status bar; isFullScreen checks only the latter.
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * invoke this method to leave the fullscreen mode programmatically
     * @param activity
     */
    public static void disableFullScreen(Activity activity){
        // Clears the same two flags that enableFullScreen adds, in reverse order.
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    private static int computeActivityHeight(Context context, boolean hasBackButton) {
        int[] size = getScreenSize(context);
        int height = size[1];
        // The portrait test here uses ORIENTATION_PORTRAIT, so the subtraction happens only in
        // portrait.
        boolean isPortrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        // Twice the focus bar height is subtracted only with no back button, portrait, a brand
        // marker and an API level below O.
        if(!hasBackButton && isPortrait && RomDetector.brandHasMarker()
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            int navigationBarHeight = NavigationBarHelper.getFocusBarHeight(context);
            int focusbarHeight = navigationBarHeight;
            height -= (2*focusbarHeight);
        }

        return height;
    }

    public static int pxToDpByDensity(Context context, int pxValue) {
        return (int) (pxValue / getDensity(context) + 0.5);
    }

    public static String getLocaleString(Context context) {
        String localeStr;
        Configuration conf = context.getResources().getConfiguration();
        Locale gloc = conf.locale;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            gloc = conf.getLocales().get(0);
        }
        // Language and country are joined by a decoded separator; a locale without a country gives
        // a string ending in that separator.
        localeStr = gloc.getLanguage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + gloc.getCountry();
        return localeStr;
    }

    public static int getViewHeight(View view){
        Context context = view.getContext();
        boolean hasBackButton = DisplayHelper.viewHasBackButton(view);
        // View counterpart of getActivityHeight; the back-button flag comes from the view.
        return computeActivityHeight(context, hasBackButton);
    }
}
