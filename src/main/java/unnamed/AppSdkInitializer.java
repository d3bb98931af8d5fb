/*
 * Takes the Application through setApplication and passes cache clearing and status checks on to a
 * CommerceStatusChecker that it creates there. setApplication must run before clearCache or
 * checkStatus, because manager stays null until then and either call would throw
 * NullPointerException.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppSdkInitializer extends ApplicationHolder implements KeyHolder {

    private CommerceStatusChecker manager;

    @Override
    public void setApplication(Application application) {
        long startTime;
        startTime = System.currentTimeMillis();
        // The superclass is called first, so the checker is created only after the base setup has
        // run.
        super.setApplication(application);
        // Every call replaces any earlier checker with a new one.
        manager = new CommerceStatusChecker();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299902L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void clearCache(Context context) {
        long startTime;
        startTime = System.currentTimeMillis();
        manager.clearCache(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299902L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void checkStatus(Callback5<Boolean> callback) {
        long startTime;
        startTime = System.currentTimeMillis();
        // The result reaches the caller only through callback, which goes to the checker
        // unchanged.
        manager.checkStatus(callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299902L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

}
