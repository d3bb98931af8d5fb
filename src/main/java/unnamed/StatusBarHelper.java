/*
 * Draws tinted scrim views behind translucent status and navigation bars of an activity. The
 * constructor detects translucency from the theme and window flags and measures the bars through
 * SystemBarConfig. It then adds a hidden View to the decor view for each translucent bar. Every
 * setter acts only on bars that got a view. A static initializer reflectively reads a system
 * string, which hasNavigationBar uses to override whether the resources report a navigation bar.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

/**
 * 处理状态栏
 */
public class StatusBarHelper {
    /**
     * Alpha byte 0x99 is 153 of 255, about 60% opaque black.
     */
    public static final int SCRIM_COLOR = 0x99000000;

    /**
     * Stays null below API 19 or when the reflective lookup fails; read through getSystemUiValue
     * by hasNavigationBar.
     */
    private static String systemUiValue;

    static {
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            try {
                //通过反射调用静态方法读取一个字符串值
                Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Method method = c.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
                method.setAccessible(true);
                // invoke with a null receiver calls the looked-up method as a static method with
                // one String argument.
                systemUiValue = (String) method.invoke(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Throwable e) {
                systemUiValue = null;
            }
        }
    }

    private final SystemBarConfig config;
    /**
     * Both visibility flags record the last requested state even when no view exists for that bar.
     */
    private boolean navBarVisible;
    private boolean statusBarVisible;
    private boolean statusTranslucent;
    private boolean navTranslucent;
    /**
     * Non-null only when the matching translucency flag is true, which is why each setter checks
     * the flag before touching the view.
     */
    private View statusBarView;
    private View navBarView;

    @TargetApi(19)
    public StatusBarHelper(Activity activity) {
        Window window = activity.getWindow();
        ViewGroup contentView = (ViewGroup) window.getDecorView();
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            TypedArray tintArray = activity.obtainStyledAttributes(new int[]{
                    android.R.attr.windowTranslucentStatus,
                    android.R.attr.windowTranslucentNavigation});
            // The finally block recycles the TypedArray even if reading an attribute throws.
            try {
                this.statusTranslucent = tintArray.getBoolean(0, false);
                this.navTranslucent = tintArray.getBoolean(1, false);
            } finally {
                tintArray.recycle();
            }
            // Window flags can turn translucency on when the theme does not; they never turn it
            // off.
            int windowFlags = window.getAttributes().flags;
            if ((windowFlags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
                this.statusTranslucent = true;
            }
            if ((windowFlags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0) {
                this.navTranslucent = true;
            }
        }
        // The config receives the flags before navTranslucent may be cleared below, so its insets
        // use the value detected here.
        this.config = new SystemBarConfig(activity, this.statusTranslucent, this.navTranslucent);
        // Without a navigation bar no nav view is created, and nav setters become no-ops.
        if (!this.config.hasNavBar()) {
            this.navTranslucent = false;
        }
        if (this.statusTranslucent) {
            addStatusBarView(activity, contentView);
        }
        if (this.navTranslucent) {
            addNavBarView(activity, contentView);
        }
    }

    /**
     * The view spans the full width at status bar height. Example: a landscape phone with a 360 dp
     * smallest width is not a tablet, so with a translucent nav bar the right margin equals
     * navBarWidth and the scrim stops short of the side nav bar.
     */
    private void addStatusBarView(Context context, ViewGroup decorView) {
        this.statusBarView = new View(context);
        FrameLayout.LayoutParams statusBarLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.config.getStatusBarHeight());
        statusBarLayoutParams.gravity = Gravity.TOP;
        if (this.navTranslucent && !this.config.isTablet()) {
            statusBarLayoutParams.rightMargin = this.config.getNavBarWidth();
        }
        this.statusBarView.setLayoutParams(statusBarLayoutParams);
        this.statusBarView.setBackgroundColor(SCRIM_COLOR);
        // Hidden until setStatusBarVisible(true) is called.
        this.statusBarView.setVisibility(View.GONE);
        decorView.addView(this.statusBarView);
    }

    public static String getSystemUiValue() {
        return systemUiValue;
    }

    /**
     * When isTablet is true, which includes any portrait orientation, the scrim is a bottom strip
     * of navBarHeight. Otherwise it is a right strip of navBarWidth.
     */
    private void addNavBarView(Context context, ViewGroup contentView) {
        this.navBarView = new View(context);
        FrameLayout.LayoutParams navParams;
        if (this.config.isTablet()) {
            navParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.config.getNavBarHeight());
            navParams.gravity = Gravity.BOTTOM;
        } else {
            navParams = new FrameLayout.LayoutParams(this.config.getNavBarWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
            navParams.gravity = Gravity.RIGHT;
        }
        this.navBarView.setLayoutParams(navParams);
        this.navBarView.setBackgroundColor(SCRIM_COLOR);
        this.navBarView.setVisibility(View.GONE);
        contentView.addView(this.navBarView);
    }

    public void setStatusBarResource(int resourceId) {
        if (this.statusTranslucent) {
            this.statusBarView.setBackgroundResource(resourceId);
        }
    }

    /**
     * Below API 11 the call does nothing, since View.setAlpha is unavailable there.
     */
    @TargetApi(11)
    public void setStatusBarAlpha(float alpha) {
        if (this.statusTranslucent) {
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                this.statusBarView.setAlpha(alpha);
            }
        }
    }

    public void setBackgroundDrawable(Drawable drawable) {
        setStatusBarDrawable(drawable);
        setNavBarDrawable(drawable);
    }

    public void setStatusBarColor(int color) {
        if (this.statusTranslucent) {
            this.statusBarView.setBackgroundColor(color);
        }
    }

    @TargetApi(11)
    public void setNavBarAlpha(float alpha) {
        if (this.navTranslucent) {
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                this.navBarView.setAlpha(alpha);
            }
        }
    }

    public void setAlpha(float alpha) {
        setStatusBarAlpha(alpha);
        setNavBarAlpha(alpha);
    }

    public SystemBarConfig getConfig() {
        return this.config;
    }

    public void setNavBarColor(int color) {
        if (this.navTranslucent) {
            this.navBarView.setBackgroundColor(color);
        }
    }

    /**
     * The flag is stored even when there is no status view to show or hide.
     */
    public void setStatusBarVisible(boolean visible) {
        this.statusBarVisible = visible;
        if (this.statusTranslucent) {
            this.statusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isStatusBarVisible() {
        return this.statusBarVisible;
    }

    public void setStatusBarDrawable(Drawable drawable) {
        if (this.statusTranslucent) {
            this.statusBarView.setBackgroundDrawable(drawable);
        }
    }

    public void setNavBarResource(int resourceId) {
        if (this.navTranslucent) {
            this.navBarView.setBackgroundResource(resourceId);
        }
    }

    public void setColor(int color) {
        setStatusBarColor(color);
        setNavBarColor(color);
    }

    public boolean isNavBarVisible() {
        return this.navBarVisible;
    }

    /**
     * The flag is stored even when there is no nav view to show or hide.
     */
    public void setNavBarVisible(boolean visible) {
        this.navBarVisible = visible;
        if (this.navTranslucent) {
            this.navBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setResource(int resourceId) {
        setStatusBarResource(resourceId);
        setNavBarResource(resourceId);
    }

    public void setNavBarDrawable(Drawable drawable) {
        if (this.navTranslucent) {
            this.navBarView.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Snapshot of bar sizes taken once when the helper is built; it does not update if the
     * orientation changes later. The private constructor means only StatusBarHelper creates it.
     */
    public static class SystemBarConfig {
        private static final String statusBarHeightRes = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String navBarHeightPortraitRes = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String navBarHeightLandRes = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String navBarWidthRes = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String hasNavBarRes = StringDecoder.decode(new byte[]{}, new byte[]{});
        private final int statusBarHeight;
        private final int actionBarHeight;
        private final boolean statusTranslucent;
        private final boolean navTranslucent;
        private final boolean portrait;
        private final float smallestWidthDp;
        private final int navBarHeight;
        private final boolean navBarPresent;
        private final int navBarWidth;

        private SystemBarConfig(Activity activity, boolean statusTranslucent, boolean navTranslucent) {
            Resources res = activity.getResources();
            // Orientation decides both which nav bar height resource is read and the result of
            // isTablet.
            this.portrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            this.smallestWidthDp = getSmallestWidthDp(activity);
            this.statusBarHeight = getDimensionByName(res, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.actionBarHeight = getActionBarHeight(activity);
            this.navBarHeight = getNavBarHeightRes(activity);
            this.navBarWidth = getNavBarWidthRes(activity);
            // A nav bar whose height resolves to 0 counts as absent.
            this.navBarPresent = this.navBarHeight > 0;
            this.statusTranslucent = statusTranslucent;
            this.navTranslucent = navTranslucent;
        }

        @SuppressLint("NewApi")
        private float getSmallestWidthDp(Activity activity) {
            float widthDp;
            float heightDp;
            if (android.os.Build.VERSION.SDK_INT >= 16) {
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                widthDp = metrics.widthPixels / metrics.density;
                heightDp = metrics.heightPixels / metrics.density;
            } else {
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                widthDp = metrics.widthPixels / metrics.density;
                heightDp = metrics.heightPixels / metrics.density;
            }
            return Math.min(widthDp, heightDp);
        }

        @TargetApi(14)
        private int getNavBarHeightRes(Context context) {
            Resources resources = context.getResources();
            int result = 0;
            if (android.os.Build.VERSION.SDK_INT >= 14) {
                if (hasNavigationBar(context)) {
                    int key;
                    if (this.portrait) {
                        key = getDimensionByName(resources, navBarHeightPortraitRes);
                    } else {
                        key = getDimensionByName(resources, navBarHeightLandRes);
                    }
                    if (0 != key) {
                        result = key;
                    }
                }
            }
            return result;
        }

        @TargetApi(14)
        private int getActionBarHeight(Context context) {
            int shmm = 0;
            if (android.os.Build.VERSION.SDK_INT >= 14) {
                TypedValue tv = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                shmm = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
            }
            return shmm;
        }

        @TargetApi(14)
        private boolean hasNavigationBar(Context context) {
            Resources resources = context.getResources();
            int id = resources.getIdentifier(hasNavBarRes, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (id != 0) {
                boolean hasNav = resources.getBoolean(id);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(getSystemUiValue())) {
                    hasNav = false;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(getSystemUiValue())) {
                    hasNav = true;
                }
                return hasNav;
            } else {
                return !ViewConfiguration.get(context).hasPermanentMenuKey();
            }
        }

        /**
         * getIdentifier returns 0 for an unknown name, so a missing resource yields a size of 0
         * rather than an exception.
         */
        private int getDimensionByName(Resources resources, String name) {
            int resourceId = resources.getIdentifier(name, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (resourceId > 0) {
                return resources.getDimensionPixelSize(resourceId);
            } else {
                return 0;
            }
        }

        @TargetApi(14)
        private int getNavBarWidthRes(Context context) {
            Resources resources = context.getResources();
            int result = 0;
            if (android.os.Build.VERSION.SDK_INT >= 14) {
                if (hasNavigationBar(context)) {
                    int key;
                    key = getDimensionByName(resources, navBarWidthRes);
                    if (0 != key) {
                        result = key;
                    }
                }
            }
            return result;
        }

        public boolean hasNavBar() {
            return this.navBarPresent;
        }

        /**
         * Example: withActionBar true, an action bar of 168 px and a translucent 72 px status bar
         * give 240. With neither, the result is 0.
         */
        public int getTopInset(boolean withActionBar) {
            int height = 0;
            if (withActionBar) {
                height += this.actionBarHeight;
            }
            if (this.statusTranslucent) {
                height += this.statusBarHeight;
            }
            return height;
        }

        public boolean isTablet() {
            // True for a smallest width of at least 600 dp or for any portrait orientation, so the
            // side-bar layout applies only to small screens in landscape.
            return this.smallestWidthDp >= 600.0F || this.portrait;
        }

        public int getNavBarWidth() {
            return this.navBarWidth;
        }

        public int getNavBarHeight() {
            return this.navBarHeight;
        }

        public int getStatusBarHeight() {
            return this.statusBarHeight;
        }

        /**
         * Non-zero only when the nav bar is translucent and placed on the right, mirroring where
         * addNavBarView puts the strip.
         */
        public int getRightInset() {
            if (this.navTranslucent && !isTablet()) {
                return this.navBarWidth;
            }
            return 0;
        }

        /**
         * Non-zero only when the nav bar is translucent and placed at the bottom.
         */
        public int getBottomInset() {
            if (this.navTranslucent && isTablet()) {
                return this.navBarHeight;
            }
            return 0;
        }

        public int getActionBarHeightValue() {
            return this.actionBarHeight;
        }
    }
}
