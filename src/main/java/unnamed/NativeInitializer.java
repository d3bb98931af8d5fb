/*
 * Base class for SDK setup. It stores the Application and AdConfig8 passed to init and runs a
 * one-time global initialization through checkInit. checkInit calls nativeInit with the stored
 * values and keeps only a true result, so a failed attempt is tried again on the next call. The
 * default nativeInit returns false, so checkInit stays false unless a subclass overrides it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class NativeInitializer implements SdkInfo{
    //application
    public Application mApplication;
    //广告配置参数
    public AdConfig8 mContentParams;

    /**
     * Written only by checkInit, from nativeInit's result; once it is true, nativeInit is not
     * called again.
     */
    public boolean mInit;

    /**
     * @return true 全局初始化成功
     */
    public boolean checkInit() {
        final long startMs = System.currentTimeMillis();

        if (mInit) {
            final long endMs = System.currentTimeMillis();
            long delta = endMs - startMs;
            if(delta > 1716185306482L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Passes whatever init stored; if init has not run, both arguments are null.
        mInit = nativeInit(mApplication, mContentParams);

        final long endMs = System.currentTimeMillis();
        long delta = endMs - startMs;
        if(delta > 1716185306482L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return mInit;
    }

    /**
     * 全局初始化，默认返回 false
     */
    public boolean nativeInit(Application application, AdConfig8 params) {
        final long startMs = System.currentTimeMillis();
        final long endMs = System.currentTimeMillis();
        long delta = endMs - startMs;
        if(delta > 1716185306482L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public Context getApplicationContent() {
        final long startMs = System.currentTimeMillis();

        Context result =  mApplication;

        final long endMs = System.currentTimeMillis();
        long delta = endMs - startMs;
        if(delta > 1716185306482L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @CallSuper
    @Override
    public void init(Application application, AdConfig8 params) {
        final long startMs = System.currentTimeMillis();

        mApplication = application;
        mContentParams = params;

        final long endMs = System.currentTimeMillis();
        long delta = endMs - startMs;
        if(delta > 1716185306482L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
