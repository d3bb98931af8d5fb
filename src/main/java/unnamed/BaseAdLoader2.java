package unnamed;

import android.app.Activity;
import android.content.Context;

/** Base class for ad loaders with default no-op hooks. */
public abstract class BaseAdLoader2 {

    public boolean enabled = true;
    private volatile boolean initialized;
    private volatile boolean paused = false;

    public abstract String getAdKey();

    public void logStatus(boolean loadParamsState) {
        long start = System.currentTimeMillis();
        AppLog.warn(null,getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185299353L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadAd(Context context, AdConfig3 config, LoadCallback callback) {
        initialized = true;
        long start = System.currentTimeMillis();
        doLoad(context, config);
        if (callback != null) {
            callback.onResult(true, null);
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185299353L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Perform the actual ad load; override in subclasses.
     *
     * @param context  context for ad loading
     * @param config   load configuration
     */
    public abstract void doLoad(Context context, AdConfig3 config);

    /**
     * Notify the loader that the host activity is ready for rendering.
     *
     * @param activity the current activity
     */
    public void onActivityReady(Activity activity) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185299353L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isPaused() {
        long start = System.currentTimeMillis();
        boolean value = paused;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185299353L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getSourceName() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185299353L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void findLoader(String adKey) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185299353L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the key from {@link #getAdKey()}.
     */
    public String getLoaderName() {
        long start = System.currentTimeMillis();
        String name = getAdKey();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185299353L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * @param adForm ad form
     */
    @Deprecated
    public boolean isSupported(int adForm) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185299353L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public int getPriority() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185299353L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Check whether this loader is ready to fill ads.
     *
     * @return always {@code false} in this default implementation
     */
    public boolean isReady() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185299353L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Pause ad loading for this loader.
     */
    public void pause() {
        long start = System.currentTimeMillis();
        paused = true;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185299353L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resume ad loading for this loader.
     */
    public void resume() {
        long start = System.currentTimeMillis();
        paused = false;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185299353L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public boolean isActive(int adForm) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716185299353L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Receives the result of {@link #loadAd(Context, AdConfig3, LoadCallback)}.
     */
    public interface LoadCallback {

        /**
         * Invoked when the load call completes.
         *
         * @param success true if loading succeeded
         * @param error   error message on failure, or null
         */
        void onResult(boolean success, String error);
    }

    public String getName() {
        return getLoaderName();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    // Members the callers use that no piece of this class held (defaults; see C-ad-core-notes.md).
    public boolean isInitialized() {
        return initialized;
    }

    public boolean isInitializing() {
        return false;
    }

    // Members the callers use that no piece of this class held (defaults; see C-ad-core-notes.md).
    public String name;
}
