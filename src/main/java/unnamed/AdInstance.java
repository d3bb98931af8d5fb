package unnamed;

import android.app.Activity;
import android.app.Application;

/**
 * One ad of one position, made by the ad provider from a request (AdSlotController is the implementation).
 * The other methods are the forms the callers use for the same steps.
 */
public abstract class AdInstance {
    /**
     * The request is fixed at construction. Every getter alias below returns this same object, and
     * the listener setters write into it.
     */
    protected final AdRequestBuilder request;

    public AdInstance(AdRequestBuilder request) {
        this.request = request;
    }

    public abstract void load(Activity activity, AdRequestBuilder loadRequest);

    public abstract void show(Activity activity);

    public abstract boolean isReady();

    public abstract void pause();

    public abstract void resume();

    public abstract void release();

    public abstract void destroy();

    public abstract void attachActivity(Activity activity);

    public abstract AdInfo2 getAdInfo();

    public abstract void preloadAd();

    public abstract void reloadAd();

    public AdRequestBuilder getRequest() {
        return request;
    }

    public AdRequestBuilder getRequestBuilder() {
        return request;
    }

    public AdRequestBuilder getBuilder() {
        return request;
    }

    public AdRequestBuilder getOptions() {
        return request;
    }

    public void setListener(AdListener2 listener) {
        request.setListener(listener);
    }

    public void setAdListener(AdListener2 listener) {
        request.setListener(listener);
    }

    public void attachListener(AdListener2 listener) {
        request.setListener(listener);
    }

    /**
     * Without an Activity argument, the request's context is used only if it is an Activity;
     * otherwise null is passed, so subclasses must accept a null activity.
     */
    public void load() {
        Activity activity = request.getContext() instanceof Activity ? (Activity) request.getContext() : null;
        load(activity, request);
    }

    public void prepare() {
        load();
    }

    public void prepare(Activity activity) {
        load(activity, request);
    }

    public void start() {
        load();
    }

    /**
     * refresh and reset both reload rather than load.
     */
    public void refresh() {
        reloadAd();
    }

    public void display(Activity activity) {
        show(activity);
    }

    public void bindActivity(Activity activity) {
        attachActivity(activity);
    }

    public boolean isLoaded() {
        return isReady();
    }

    public AdInfo2 getInfo() {
        return getAdInfo();
    }

    public AdInfo2 getBidInfo() {
        return getAdInfo();
    }

    /**
     * This throws NullPointerException if getAdInfo returns null.
     */
    public String getAdSource() {
        return getAdInfo().getSourceName();
    }

    public void onPause() {
        pause();
    }

    public void onResume() {
        resume();
    }

    /**
     * close, hide and onExpire all release; none of them calls destroy.
     */
    public void close() {
        release();
    }

    public void hide() {
        release();
    }

    public void onExpire() {
        release();
    }

    public void reset() {
        reloadAd();
    }

    /**
     * Same context rule as load(): an Activity context or null.
     */
    public void expose() {
        show(request.getContext() instanceof Activity ? (Activity) request.getContext() : null);
    }

    public void prepareView() {
        attachActivity(request.getContext() instanceof Activity ? (Activity) request.getContext() : null);
    }
}
