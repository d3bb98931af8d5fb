/*
 * Measures how much of a window's bottom is covered by the soft keyboard and reports changes to
 * it. getSoftInputHeight compares the decor view's bottom with the visible display frame and
 * subtracts a baseline kept in static fields. Both the visibility check and the layout listener
 * that registration attaches to the content view use it. Registration stores that listener as a
 * tag on the content view, and that tag is how the removal method finds it, so removal only acts
 * after registration on the same window. All callers share one static baseline, so each
 * measurement can change the result of the next.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

/**
 * <pre>
 *     desc  : 输入法工具类
 * </pre>
 *
 */
public final class KeyboardUtils {

    /**
     * Blocks instantiation, including by reflection; the class offers only static methods.
     */
    private KeyboardUtils() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 输入法显示的监听
     *
     * @param activity 活动
     * @param listener 监听器
     */
    public static void addOnSoftInputChangedListener(@NonNull final Activity activity,
                                                     @NonNull final OnSoftInputChangedListener listener) {
        final Window window = activity.getWindow();
        registerOnSoftInputChangedListener(window, listener);
    }

    /**
     * 注册软输入法改变监听器
     *
     * @param window   窗口
     * @param listener 监听器
     */
    public static void registerOnSoftInputChangedListener(@NonNull final Window window,
                                                          @NonNull final OnSoftInputChangedListener listener) {
        // FLAG_LAYOUT_NO_LIMITS is cleared before the first measurement, so the baseline and every
        // later height are taken with the window laid out within the screen.
        final int flags = window.getAttributes().flags;
        if ((flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        final FrameLayout contentView = window.findViewById(android.R.id.content);
        // A one-element array lets the anonymous listener update the last reported height. It
        // starts at the current height, so the first layout pass reports only if the height
        // changed since registration.
        final int[] decorViewInvisibleHeightHolder = new int[1];
        decorViewInvisibleHeightHolder[0] = getSoftInputHeight(window);
        final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = getSoftInputHeight(window);
                // Only changes are reported, including the drop back to 0 when the keyboard hides;
                // repeated layout passes at the same height stay silent.
                if (decorViewInvisibleHeightHolder[0] != height) {
                    listener.onSoftInputChanged(height);
                    decorViewInvisibleHeightHolder[0] = height;
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        // Keeps the listener on the view under LISTENER_TAG_KEY so
        // removeOnSoftInputChangedListener can find and detach this exact instance.
        contentView.setTag(LISTENER_TAG_KEY, onGlobalLayoutListener);
    }

    /**
     * 是否软输入显示
     *
     * @param activity 活动
     * @return {@code true}: 是<br>{@code false}: 否
     */
    public static boolean isSoftInputVisible(@NonNull final Activity activity) {
        // Measuring here also refreshes the shared baseline as a side effect.
        return getSoftInputHeight(activity.getWindow()) > 0;
    }

    /**
     * 获取软输入的高度
     *
     * @param window 窗口
     * @return 软输入高度
     */
    public static int getSoftInputHeight(@NonNull final Window window) {
        View decorView = window.getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // Taking the larger of the two keeps the difference from going negative when the visible
        // frame reaches below the decor view.
        maxWindowHeight = Math.max(decorView.getBottom(), rect.bottom);
        int diff = maxWindowHeight - rect.bottom;
        // 不超过两个尺寸资源之和时视为未显示输入法，记录该基准差值
        if (diff <= getOptionalDimensionSize() + getDimensionSize()) {
            keyboardHeight = diff;
            return 0;
        }
        // Example: decor bottom 2000 and visible bottom 1900 give 100; if the two sizes sum to
        // 150, 100 becomes the baseline and 0 is returned. With the keyboard up and visible bottom
        // 1100, the difference 900 exceeds 150 and 800 is returned.
        return diff - keyboardHeight;
    }

    /**
     * Tag key pairing registration with removal; a second registration replaces the stored tag, so
     * removal then detaches only the most recent listener.
     */
    private static final int   LISTENER_TAG_KEY = -8;              // 监听器标签键值

    /**
     * Recomputed on every measurement and read only within that same call.
     */
    private static int maxWindowHeight = 0;                        // 窗口最大高度
    /**
     * Baseline difference from the last measurement that counted as hidden, subtracted from later
     * differences; while it is 0, the full difference is reported.
     */
    private static int keyboardHeight = 0;

    /**
     * 获取尺寸资源的像素值，未找到资源时返回0
     *
     * @return 像素值
     */
    private static int getOptionalDimensionSize() {
        int size = 0;
        Resources resources = Utils.getApp().getResources();
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getIdentifier returns 0 when no resource matches, so a missing resource counts as 0
        // pixels instead of throwing.
        if (resourceId != 0) {
            size = resources.getDimensionPixelSize(resourceId);
        }
        return size;
    }

    /**
     * 获取尺寸资源的像素值
     *
     * @return 像素值
     */
    private static int getDimensionSize() {
        Resources resources = Utils.getApp().getResources();
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 软输入法改变监听器
     */
    public interface OnSoftInputChangedListener {
        /**
         * Receives the new height in pixels from getSoftInputHeight, 0 when the keyboard is
         * considered hidden.
         */
        void onSoftInputChanged(int height);
    }

    /**
     * 删除软输入法改变监听器
     *
     * @param window 窗口
     */
    public static void removeOnSoftInputChangedListener(@NonNull final Window window) {
        View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) return;
        Object tag = contentView.getTag(LISTENER_TAG_KEY);
        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            // removeOnGlobalLayoutListener exists only from API 16, so on older versions the
            // listener stays attached.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                ViewTreeObserver obs = contentView.getViewTreeObserver();
                obs.removeOnGlobalLayoutListener(((ViewTreeObserver.OnGlobalLayoutListener) tag));
            }
        }
    }

}
