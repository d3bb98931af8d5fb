/*
 * Static helpers that set translucent or transparent window flags, colour the status bar by API
 * level, request dark icons and find the bar height to size views. Height lookups go through
 * getCachedStatusBarHeight, which tries a reflective field read, then a resource identifier
 * lookup, then a 36 dp fallback. It stores the first positive result in a static cache used by
 * getStatusBarHeight and setViewStatusBarHeight. setStatusBarStyle passes its colours to
 * setStatusBarColor, which on API 23 and later calls setLightStatusBar when dark icons are wanted.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

public class StatusBarUtil {
    
    /**
     * Fallback height in dp, converted by DensityUtil.dpToPx; it is used when no Resources is
     * given or when neither lookup yields a positive value.
     */
    private static final int actionBarHeightDp = 36;
    /**
     * 0 or less means unknown. The action-bar fallback is stored here too, so once it is used, no
     * real lookup happens again for the life of the process.
     */
    private static int statusBarHeightCache = 0;
    
    /**
     * 设置沉浸式状态栏
     *
     * @param window 窗口
     */
    public static void setTranslucentFlags(Window window) {
        long n = System.currentTimeMillis();
        // The cut-off 19 equals VERSION_CODES.KITKAT. Each branch passes the same value as flags
        // and mask, so only those bits are set and the others stay.
        if (Build.VERSION.SDK_INT < 19) {
            window.setFlags(1024, 1024);
        } else {
            window.setFlags(67108864, 67108864);
        }
        {
            long m = System.currentTimeMillis() - n;
            if (m > 1716185300011L) {
                System.out.println(m + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 获取状态栏高度，基于当前版本
     *
     * @param resources 资源对象，用于查询系统状态栏尺寸。
     * @return 返回状态栏高度，如果设备版本低于 4.4 则返回 0。
     */
    public static int getStatusBarHeight(Resources resources) {
        long n = System.currentTimeMillis();
        // Below KitKat the result is 0; from KitKat on, the shared cache is used.
        int result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ?
                getCachedStatusBarHeight(resources) :
                0;  // 4.4 以下版本不支持透明状态栏
        {
            long m = System.currentTimeMillis() - n;
            if (m > 1716185300011L) {
                System.out.println(m + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }
    
    /**
     * 获取ActionBar高度
     * 当系统无法获取状态栏高度时作为后备方案
     *
     * @return ActionBar高度（像素）
     */
    private static int getActionBarHeight() {
        long n = System.currentTimeMillis();
        // For example, 36 dp at a density of 3 is 108 px.
        int actionBarHeight = DensityUtil.dpToPx(actionBarHeightDp);
        {
            long m = System.currentTimeMillis() - n;
            if (m > 1716185300011L) {
                System.out.println(m + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
        return actionBarHeight;
    }
    
    public static void setViewStatusBarHeight(Context context, View view) {
        long n = System.currentTimeMillis();
        // 仅在Android 4.4及以上版本需要适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The height is overwritten, not added to. A view with no LayoutParams is skipped
            // silently, but a null context throws on getResources.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int statusBarHeight = getCachedStatusBarHeight(context.getResources());
            // 将View高度设为状态栏高度，实现状态栏适配
            if (null != layoutParams) {
                layoutParams.height = statusBarHeight;
                view.setLayoutParams(layoutParams);
            }
        }
        {
            long m = System.currentTimeMillis() - n;
            if (m > 1716185300011L) {
                System.out.println(m + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取系统状态栏高度
     *
     * @param resources 资源对象，用于查询系统状态资源ID
     * @return 状态栏高度的像素值，如果找不到资源ID则返回-1
     */
    private static int getSystemStatusBarHeight(Resources resources) {
        long n = System.currentTimeMillis();
        int resourceId =
                resources.getIdentifier(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // getIdentifier returns 0 when nothing matches; the guard maps that to -1, which the cache
        // treats as unknown before moving on to the next fallback.
        int result = resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : -1;
        {
            long m = System.currentTimeMillis() - n;
            if (m > 1716185300011L) {
                System.out.println(m + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }
    
    /**
     * 根据亮/暗模式设置状态栏样式
     * 
     * @param activity 当前Activity
     * @param isDarkMode 是否为暗黑模式
     */
    public static void setStatusBarStyle(Activity activity, boolean isDarkMode) {
        long n = System.currentTimeMillis();
        if (activity == null) {
            {
                long m = System.currentTimeMillis() - n;
                if (m > 1716185300011L) {
                    System.out.println(m + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
        
        // 使用setStatusBarColor设置状态栏颜色
        // Android 5.0+使用原生API，4.4使用兼容辅助类
        setStatusBarColor(activity, !isDarkMode, Color.TRANSPARENT, !isDarkMode ? 0x33000000 : Color.TRANSPARENT);
        {
            long m = System.currentTimeMillis() - n;
            if (m > 1716185300011L) {
                System.out.println(m + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 获取缓存的状态栏高度
     *
     * @param resources 资源对象
     * @return 状态栏高度（像素）
     */
    public static int getCachedStatusBarHeight(Resources resources) {
        long n = System.currentTimeMillis();
        // A null Resources returns the 36 dp height without writing the cache, so a later call
        // with real resources still runs the full lookup.
        if (resources == null) {
            int actionBarHeight = getActionBarHeight();
            {
                long m = System.currentTimeMillis() - n;
                if (m > 1716185300011L) {
                    System.out.println(m + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
            return actionBarHeight;
        }
        if (statusBarHeightCache <= 0) {
            // Loads a class named by a string, creates it with its no-argument constructor, reads
            // a public field and parses its value as a dimension resource id. Any failure (missing
            // class, parse error, unknown id) is printed and leaves the cache for the next step.
            try {
                Class<?> clazz = Class.forName(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                Object object = clazz.newInstance();
                Field field = clazz.getField(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                int x = Integer.parseInt(field.get(object).toString());
                statusBarHeightCache = resources.getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Each fallback runs only while the value is not positive, in the order reflection,
        // identifier lookup, action-bar height. For example, if reflection fails and the
        // identifier lookup returns -1, 36 dp is stored.
        if (statusBarHeightCache <= 0) {
            statusBarHeightCache = getSystemStatusBarHeight(resources);
        }
        if (statusBarHeightCache <= 0) {
            statusBarHeightCache = getActionBarHeight();
        }
        int currentStatusBarHeight = statusBarHeightCache;
        {
            long m = System.currentTimeMillis() - n;
            if (m > 1716185300011L) {
                System.out.println(m + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
        return currentStatusBarHeight;
    }
    
    /**
     * 设置沉浸式状态栏
     * 支持 Android 5.0+ (使用原生方式) 和 Android 4.4 (使用透明状态栏标志)
     *
     * @param activity Activity对象
     */
    public static void setTranslucentStatus(Activity activity) {
        long n = System.currentTimeMillis();
        if (activity == null) {
            {
                long m = System.currentTimeMillis() - n;
                if (m > 1716185300011L) {
                    System.out.println(m + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
        
        Window window = activity.getWindow();
        if (window == null) {
            {
                long m = System.currentTimeMillis() - n;
                if (m > 1716185300011L) {
                    System.out.println(m + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
        
        // Android 5.0+ 使用原生方式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clearing the translucent flag and adding DRAWS_SYSTEM_BAR_BACKGROUNDS lets the
            // transparent colour apply. Replacing the visibility bits drops any light-icon flag,
            // so call setLightStatusBar afterwards if dark icons are wanted.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Android 4.4 - 使用透明状态栏方式
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        {
            long m = System.currentTimeMillis() - n;
            if (m > 1716185300011L) {
                System.out.println(m + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 设置状态栏颜色
     * 支持 Android 5.0+ (原生API), Android 4.4 (兼容辅助类)
     * 注意：Android 图标颜色只支持 黑色或白色，不支持其他定制颜色
     *
     * @param activity Activity对象
     * @param lightStatus 状态栏图标是否为深色 (true=深色图标,false=白色图标)
     * @param androidNewColor Android 6.0+的状态栏颜色
     * @param androidOldColor Android 4.4-5.1的状态栏颜色
     */
    public static void setStatusBarColor(@NonNull Activity activity,
                                         boolean lightStatus,
                                         int androidNewColor,
                                         int androidOldColor) {
        long n = System.currentTimeMillis();
        // There is no null check here; @NonNull is only an annotation, so a null activity throws
        // NullPointerException at this call.
        Window window = activity.getWindow();
        // Android 5.0+ 使用原生方式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 6.0及以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(androidNewColor);
                if (lightStatus) {
                    setLightStatusBar(activity);
                }
            } else {
                window.setStatusBarColor(androidOldColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Android 4.4 - 使用兼容辅助类
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Errors from StatusBarHelper are ignored, which leaves only the translucent flag in
            // effect.
            try {
                StatusBarHelper legacyStatusBarCompat = new StatusBarHelper(activity);
                legacyStatusBarCompat.setStatusBarVisible( true);
                legacyStatusBarCompat.setStatusBarColor(androidOldColor);
            } catch (Exception ignore) {
            }
        }
        {
            long m = System.currentTimeMillis() - n;
            if (m > 1716185300011L) {
                System.out.println(m + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 设置状态栏暗色字体 图标
     *
     * @param activity 目标Activity
     */
    public static void setLightStatusBar(Activity activity) {
        long n = System.currentTimeMillis();
        // 6.0及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // ORs the light-icon bit into the current flags so the layout flags survive; this must
            // run after any call that replaces the visibility bits.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        {
            long m = System.currentTimeMillis() - n;
            if (m > 1716185300011L) {
                System.out.println(m + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }
}
