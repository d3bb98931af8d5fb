package unnamed;

import android.content.Context;
import android.content.Intent;

public class AdLauncher extends ApplicationHolder implements AdLifecycle {
    private void launchActivity(Context context, Class<?> cls, Intent intent) {
        long currentTimeMillis = System.currentTimeMillis();
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, cls);
        // FLAG_ACTIVITY_NEW_TASK
        intent.setFlags(268435456);
        AppUtils2.startActivitySafely(context, intent);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299902L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    
    @Override 
    public void preloadAd(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        ReportUtils.reportAliasOrSessionInfo(context);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299902L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    
    @Override
    public void showAd(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        ReportUtils.reportAliasOrDeviceInfo(context);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299902L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
