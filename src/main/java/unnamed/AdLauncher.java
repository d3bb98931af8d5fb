/*
 * Acts as the ad lifecycle callback. preloadAd and showAd each pass the context to one ReportUtils
 * call, and a private helper starts a given activity class as a new task. Each method times itself
 * with System.currentTimeMillis() and prints the elapsed milliseconds only when they exceed a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class AdLauncher extends ApplicationHolder implements AdLifecycle {
    /**
     * A caller's intent is reused, so its extras survive, while a null intent is replaced by a
     * fresh one. setFlags replaces any flags already on the intent rather than adding to them. The
     * start itself goes through AppUtils2.
     */
    private void launchActivity(Context context, Class<?> cls, Intent intent) {
        long startTime = System.currentTimeMillis();
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, cls);
        // FLAG_ACTIVITY_NEW_TASK
        intent.setFlags(268435456);
        AppUtils2.startActivitySafely(context, intent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299902L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    
    @Override 
    public void preloadAd(Context context) {
        long startTime = System.currentTimeMillis();
        ReportUtils.reportAliasOrSessionInfo(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299902L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    
    @Override
    public void showAd(Context context) {
        long startTime = System.currentTimeMillis();
        ReportUtils.reportAliasOrDeviceInfo(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299902L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
