/*
 * Keeps the process-wide Application in a static field so code without a Context can reach one.
 * setApplication must run before getContext, which otherwise throws IllegalStateException, while
 * getApplication simply returns null.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppContextHolder {

    private static Application application;

    /**
     * Returns the application-level Context, not the Application itself. The null check comes
     * first so the failure is an IllegalStateException rather than a NullPointerException.
     */
    public static Context getContext() {
        long startTime = System.currentTimeMillis();
        if (application == null) {
            IllegalStateException arg = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1716185300016L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw arg;
        }
        Context context = application.getApplicationContext();
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1716185300016L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static Application getApplication() {
        return application;
    }

    public static void setApplication(Application app) {
        long startTime = System.currentTimeMillis();
        // Stored before the registration call, so getContext and getApplication see app from this
        // point on.
        application = app;
        // called through a typed null reference
        ((AppSetup.Initializer2) null).registerPlatform(app);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1716185300016L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
