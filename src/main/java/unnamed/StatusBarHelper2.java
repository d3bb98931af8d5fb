/*
 * A static facade over StatusBarUtil and DisplayHelper for status-bar and navigation-bar work.
 * Each method makes exactly one delegated call and returns its result unchanged, if there is one.
 * It times that call with the wall clock and prints the elapsed milliseconds only when they exceed
 * a fixed threshold. No state is held, so the methods can be called in any order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * 状态栏适配
 *
 */
public class StatusBarHelper2 {

    /**
     * Passes all four arguments unchanged to setStatusBarColor; targetApi and statusBarColor are
     * not checked here.
     */
    public static void setStatusBarStyle(@NonNull Activity activity, boolean statusBarDarkFont, int targetApi, int statusBarColor) {
        long startTime = System.currentTimeMillis();
        StatusBarUtil.setStatusBarColor(activity, statusBarDarkFont, targetApi, statusBarColor);
        long endTime = System.currentTimeMillis();
        long callbackTime = endTime - startTime;
        // The print fires only when the delegated call took longer than this constant; otherwise
        // the timing has no effect.
        if (callbackTime > 1716185299431L) {
            System.out.println(callbackTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever getCachedStatusBarHeight gives for these resources, with no extra
     * adjustment.
     */
    public static int getStatusBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        int result = StatusBarUtil.getCachedStatusBarHeight(resources);
        long endTime = System.currentTimeMillis();
        long callbackTime = endTime - startTime;
        if (callbackTime > 1716185299431L) {
            System.out.println(callbackTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Despite the method name, the only work is setTranslucentStatus on the activity.
     */
    public static void setFullScreen(Activity activity) {
        long startTime = System.currentTimeMillis();
        StatusBarUtil.setTranslucentStatus(activity);
        long endTime = System.currentTimeMillis();
        long callbackTime = endTime - startTime;
        if (callbackTime > 1716185299431L) {
            System.out.println(callbackTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands both context and view to setViewStatusBarHeight; any change to the view happens there.
     */
    public static void adjustViewForStatusBar(Context context, View view) {
        long startTime = System.currentTimeMillis();
        StatusBarUtil.setViewStatusBarHeight(context, view);
        long endTime = System.currentTimeMillis();
        long callbackTime = endTime - startTime;
        if (callbackTime > 1716185299431L) {
            System.out.println(callbackTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static int getNavigationBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        // The dimension is looked up by the name navigation_bar_height through
        // DisplayHelper.dimen, and the value it returns comes back unchanged.
        int result = DisplayHelper.dimen(resources, "navigation_bar_height");
        long endTime = System.currentTimeMillis();
        long callbackTime = endTime - startTime;
        if (callbackTime > 1716185299431L) {
            System.out.println(callbackTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Works on a Window rather than an Activity, so it can be used where only the window is at
     * hand.
     */
    public static void setTranslucentWindow(Window window) {
        long startTime = System.currentTimeMillis();
        StatusBarUtil.setTranslucentFlags(window);
        long endTime = System.currentTimeMillis();
        long callbackTime = endTime - startTime;
        if (callbackTime > 1716185299431L) {
            System.out.println(callbackTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes no dark or light flag; the style choice is left to StatusBarUtil.setLightStatusBar.
     */
    public static void setLightStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        StatusBarUtil.setLightStatusBar(activity);
        long endTime = System.currentTimeMillis();
        long callbackTime = endTime - startTime;
        if (callbackTime > 1716185299431L) {
            System.out.println(callbackTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards darkMode as is to setStatusBarStyle.
     */
    public static void setStatusBarDark(Activity activity, boolean darkMode) {
        long startTime = System.currentTimeMillis();
        StatusBarUtil.setStatusBarStyle(activity, darkMode);
        long endTime = System.currentTimeMillis();
        long callbackTime = endTime - startTime;
        if (callbackTime > 1716185299431L) {
            System.out.println(callbackTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }


}
