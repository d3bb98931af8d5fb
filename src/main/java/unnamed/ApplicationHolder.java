/*
 * Holds one Application that callers set through setApplication and read back either as the
 * Application itself or as a plain Context. Both getters return the same field, so each gives null
 * until setApplication has run. Each method also times its own body and prints the delta only when
 * it exceeds a fixed constant.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

/**
 * application宿主类
 */
public abstract class ApplicationHolder implements ApplicationProvider {
    public Application application;

    @Override
    public final Application getApplication() {
        final long startMs = System.currentTimeMillis();

        Application result =  this.application;

        final long endMs = System.currentTimeMillis();
        long delta = endMs - startMs;
        if(delta > 1716185300046L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public final Context getApplicationContext() {
        final long startMs = System.currentTimeMillis();

        // The stored Application is itself returned as the Context, rather than the result of its
        // own getApplicationContext call.
        Context result =  application;

        final long endMs = System.currentTimeMillis();
        long delta = endMs - startMs;
        if(delta > 1716185300046L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    @CallSuper
    public void setApplication(Application application) {
        final long startMs = System.currentTimeMillis();

        this.application = application;

        final long endMs = System.currentTimeMillis();
        long delta = endMs - startMs;
        if(delta > 1716185300046L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
