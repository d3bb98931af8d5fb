/*
 * Static helpers that make an activity's status bar transparent or coloured, switch its icons
 * between dark and light, and size or offset views by the status bar height. Each method branches
 * on the running API level: Lollipop and later use Window flags and setStatusBarColor, KitKat sets
 * the translucent-status flag and uses StatusBarHelper, and older versions are left unchanged. The
 * height is looked up once into a static cache through getStatusBarHeight and
 * cacheStatusBarHeight, and every layout helper then reuses it. Most methods return quietly on a
 * null activity.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class StatusBarCompat {
    
    /**
     * Shared by every height-based helper; 0 or less means not yet known, so the lookup is retried
     * on the next call. Because it is static, the value lasts for the whole process, across
     * activities.
     */
    private static int statusBarHeightCache = 0;
    
    /**
     * Replaces only the top padding with the status bar height and keeps the other three sides, so
     * repeated calls do not stack. A null view throws inside the try, and the exception is only
     * printed.
     */
    public static void applyStatusBarPadding(Activity activity, View view) {
        if (activity == null) return;
        
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            view.setPadding(
                view.getPaddingLeft(),
                statusBarHeight,
                view.getPaddingRight(),
                view.getPaddingBottom()
            );
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    // ===================== 状态栏设置 =====================
    
    /**
     * 设置状态栏颜色和样式
     * @param activity 目标Activity
     * @param isLightStatusBar 是否为浅色状态栏(图标为深色)
     * @param statusBarColor 状态栏颜色
     * @param fallbackColor 备用颜色(用于旧版本Android)
     */
    public static void setStatusBarColorCompat(Activity activity, 
                                               boolean isLightStatusBar,
                                               int statusBarColor,
                                               int fallbackColor) {
        if (activity == null) return;
        
        Window window = activity.getWindow();
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw under the bar, and
        // DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and FLAG_TRANSLUCENT_STATUS cleared for
        // setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Android 5.0+ 使用原生API
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | 
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            
            // statusBarColor is used only from API 23, where dark icons can be requested; API
            // 21–22 get fallbackColor instead. The earlier setSystemUiVisibility call replaced all
            // bits and removed any previous light-icon flag, so passing false leaves white icons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Android 6.0+
                window.setStatusBarColor(statusBarColor);
                if (isLightStatusBar) {
                    setLightStatusBarIcons(activity);
                }
            } else {
                // Android 5.x 使用备用颜色
                window.setStatusBarColor(fallbackColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Android 4.4 使用兼容辅助类
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Any StatusBarHelper failure is swallowed, so on KitKat the translucent flag stays
            // set even if no colour was applied.
            try {
                StatusBarHelper helper = new StatusBarHelper(activity);
                helper.setStatusBarVisible(true);
                helper.setStatusBarColor(fallbackColor);
            } catch (Exception e) {
                // 忽略异常
            }
        }
    }
    
    /**
     * 仅设置状态栏颜色(不改变图标样式)
     * @param activity 目标Activity
     * @param color 状态栏颜色
     */
    public static void setStatusBarColorOnly(Activity activity, int color) {
        if (activity == null) return;
        
        // Unlike setStatusBarColorCompat, this touches neither the layout flags nor the icon flag,
        // so on Lollipop and later the colour shows only if the window already draws bar
        // backgrounds. Below KitKat nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.getWindow().setStatusBarColor(color);
            } else {
                try {
                    StatusBarHelper helper = new StatusBarHelper(activity);
                    helper.setStatusBarVisible(true);
                    helper.setColor(color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    // ===================== 状态栏高度适配 =====================
    
    /**
     * 获取状态栏高度(缓存版本)
     * @param activity Activity
     * @return 状态栏高度(像素)
     */
    public static int getStatusBarHeight(Activity activity) {
        // Looks the height up only while the cache is not positive; once it is set, later
        // activities get the same value with no new lookup. A null activity skips the lookup and
        // returns the current cache, which may be 0.
        if (statusBarHeightCache <= 0) {
            cacheStatusBarHeight(activity);
        }
        return statusBarHeightCache;
    }
    
    /**
     * 缓存状态栏高度信息
     * @param activity Activity
     */
    public static void cacheStatusBarHeight(Activity activity) {
        if (activity == null) return;
        
        if (statusBarHeightCache <= 0) {
            // The top of the window's visible display frame is taken as the height; if it reads 0,
            // the resource lookup below is used instead.
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            statusBarHeightCache = rect.top;
            
            if (statusBarHeightCache <= 0) {
                Resources resources = activity.getResources();
                // Name, type and package for getIdentifier come from IIi1Ill.li1llI1ll. An id of 0
                // (no match) is passed on unchecked, and getDimensionPixelSize then throws
                // Resources.NotFoundException to the caller.
                int resourceId = resources.getIdentifier(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                statusBarHeightCache = resources.getDimensionPixelSize(resourceId);
            }
        }
    }
    
    /**
     * 将View的高度设置为状态栏高度
     * @param activity Activity
     * @param targetView 目标View
     */
    public static void setViewHeightWithStatusBar(Activity activity, View targetView) {
        setViewHeightWithStatusBarOffset(activity, targetView, 0);
    }
    
    /**
     * 将View的高度设置为状态栏高度+额外偏移
     * @param activity Activity
     * @param targetView 目标View
     * @param offset 额外偏移(像素)
     */
    public static void setViewHeightWithStatusBarOffset(Activity activity, View targetView, int offset) {
        // Overwrites the layout height with height plus offset; for example, a 72 px bar with
        // offset 24 gives 96 px. A view without LayoutParams throws NullPointerException, which
        // the catch prints and ignores.
        if (activity == null) return;
        
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            ViewGroup.LayoutParams params = targetView.getLayoutParams();
            params.height = statusBarHeight + offset;
            targetView.setLayoutParams(params);
            targetView.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 将View的顶部边距设置为状态栏高度(适用于LinearLayout、RelativeLayout等)
     * 注意: FrameLayout.LayoutParams 是 MarginLayoutParams 的子类
     * @param activity Activity
     * @param targetView 目标View
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewGroup.MarginLayoutParams> void setMarginTopWithStatusBar(
        Activity activity, View targetView) {
        if (activity == null) return;
        
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            // Erasure turns the unchecked cast into a cast to MarginLayoutParams, so plain
            // LayoutParams fail with ClassCastException inside the try. topMargin is changed in
            // place, and nothing here calls setLayoutParams or requestLayout.
            T marginParams = (T) targetView.getLayoutParams();
            marginParams.topMargin = statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 移除内容顶部的状态栏边距
     * @param activity Activity
     */
    public static void removeContentTopMargin(Activity activity) {
        if (activity == null) return;
        
        int statusBarHeight = getStatusBarHeight(activity);
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            View child = ((ViewGroup) contentView).getChildAt(0);
            if (child != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
                // Subtracts the height only when the margin is at least that large, so the margin
                // never goes negative. For example, with a 72 px height, a topMargin of 80 becomes
                // 8 and a topMargin of 40 is left alone. The cast assumes the content frame's
                // first child has FrameLayout params.
                if (params != null && params.topMargin >= statusBarHeight) {
                    params.topMargin -= statusBarHeight;
                    child.setLayoutParams(params);
                }
            }
        }
    }
    
    /**
     * 设置内容顶部边距(使用topMargin方式)
     * @param activity Activity
     */
    public static void setContentTopMargin(Activity activity) {
        if (activity == null) return;
        
        int statusBarHeight = getStatusBarHeight(activity);
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            View child = ((ViewGroup) contentView).getChildAt(0);
            if (child != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
                // Sets rather than adds, so repeated calls keep a single status-bar margin, which
                // removeContentTopMargin can take away; null params throw NullPointerException
                // here.
                params.topMargin = statusBarHeight;
                child.setLayoutParams(params);
            }
        }
    }
    
    // ===================== 透明状态栏 =====================
    
    /**
     * 设置透明状态栏(适用于沉浸式效果)
     * @param activity Activity
     */
    public static void setTransparentStatusBar(Activity activity) {
        if (activity == null) return;
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Same flag sequence as setStatusBarColorCompat, but with a fully transparent
                // colour. Replacing the visibility bits drops any light-icon flag, so
                // setLightStatusBarIcons has to be called afterwards if dark icons are wanted.
                Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | 
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                );
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                try {
                    StatusBarHelper helper = new StatusBarHelper(activity);
                    // On KitKat only the helper's visibility is set, to false; no colour is
                    // applied.
                    helper.setStatusBarVisible(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    // ===================== 状态栏图标设置 =====================
    
    /**
     * 设置浅色状态栏图标(深色图标)
     * @param activity Activity
     */
    public static void setLightStatusBarIcons(Activity activity) {
        if (activity == null) return;
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // ORs the flag into the current bits so the layout flags set by the colour methods
            // survive; it must run after those methods, since they replace all bits.
            decorView.setSystemUiVisibility(
                decorView.getSystemUiVisibility() | 
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
        }
    }
    
    /**
     * 设置深色状态栏图标(白色图标)
     * @param activity Activity
     */
    public static void clearLightStatusBar(Activity activity) {
        if (activity == null) return;
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // AND NOT clears only the light-icon bit and leaves every other visibility flag as it
            // was.
            decorView.setSystemUiVisibility(
                decorView.getSystemUiVisibility() & 
                ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
        }
    }
    
    /**
     * 检查是否为浅色状态栏模式
     * @param activity Activity
     * @return true表示浅色模式
     */
    public static boolean isLightStatusBar(Activity activity) {
        if (activity == null) return false;
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int systemUi = activity.getWindow().getDecorView().getSystemUiVisibility();
            // Below API 23 the method reports false whatever the bar looks like.
            return (systemUi & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == 
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        
        return false;
    }
}
