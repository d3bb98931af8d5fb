/*
 * Manages ads keyed by an id read from JSON parameters, connecting a caller that passes JSON in
 * and receives JSON strings back to the ad provider from ComponentManager. loadAd creates and
 * caches one AdInstance per id, together with a listener that turns each ad event into a numeric
 * status sent to the caller, and records in loadedStates when loading finishes. showAdIfLoaded
 * shows an ad only after that flag is set. runWhenLoaded queues a Runnable that the listener runs
 * when the provider reports its success code. Show and queue steps are posted to
 * MainThreadExecutor and skipped once destroy() has been called, while static fields shared by all
 * managers track whether an ad counts as showing and when one last closed.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRequestManager {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Shared by every manager. It is written only when onClose finds adShowing set, and is read
     * through getLastCloseTime.
     */
    private static long lastCloseTime = 0L;

    /**
     * Static showing flag shared by all managers. The listener sets it true in onDestroy, and sets
     * it false in onClose or on a non-success result.
     */
    private static boolean adShowing;

    /**
     * Set by destroy() and never cleared. It is checked inside the posted tasks, so work queued
     * before destroy is dropped when it runs.
     */
    private boolean destroyed;

    /**
     * Holds one cached AdInstance per id, filled by loadAd. closeAd, hideAd and destroy do not
     * remove entries, so a later loadAd for the same id reuses the instance and its first
     * listener.
     */
    private HashMap<String, AdInstance> adMap = new HashMap<>();

    // Whether the ad for an id has finished loading
    private HashMap<String, Boolean> loadedStates = new HashMap<>();

    // Callbacks waiting for a successful result of their ad
    private HashMap<String, Runnable> pendingCallbacks = new HashMap<>();

    /**
     * Host activity used to build ads, and used to show them when ActivityUtils has no top
     * activity.
     */
    private Activity activity;

    public AdRequestManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing for null params or for an id with no cached instance, so loadAd must have been
     * called for the id first. Otherwise the Runnable is queued on the main thread and runs later
     * only if the listener's onResult sees the provider's success code.
     */
    public void runWhenLoaded(JSONObject params, final Runnable runnable) {
        if (params == null) {
            return;
        }
        if (this.adMap == null) {
            return;
        }
        final String adId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final AdInstance adInstance = this.adMap.get(adId);
        if (adInstance == null) {
            return;
        }
        MainThreadExecutor.post(new Runnable() {
            @Override
            public void run() {
                AdRequestManager.this.queueCallback(adId, runnable, adInstance);
            }
        }, false);
    }

    /**
     * Putting by id replaces any Runnable still waiting for that id, so only the latest one is
     * run. prepare is called after the put, so a result for this id finds the callback already
     * stored.
     */
    private void queueCallback(String adId, Runnable runnable, AdInstance adInstance) {
        if (this.destroyed) {
            return;
        }
        this.pendingCallbacks.put(adId, runnable);
        adInstance.prepare(this.activity);
    }

    /**
     * Shows only when loadedStates holds TRUE for the id. A missing entry, or the false that
     * loadAd sets before each load, is ignored and no callback is sent.
     */
    public void showAdIfLoaded(JSONObject params) throws JSONException {
        if (this.adMap == null) {
            return;
        }
        String adId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final int showType = params.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final AdInstance adInstance = this.adMap.get(adId);
        if (adInstance == null) {
            return;
        }
        final JSONObject showParams = params;
        if (Boolean.TRUE.equals(this.loadedStates.get(adId))) {
            MainThreadExecutor.post(new Runnable() {
                @Override
                public void run() {
                    AdRequestManager.this.showAd(showType, showParams, adInstance);
                }
            }, false);
        }
    }

    /**
     * Prefers the current top activity so the ad appears over the screen in front, and falls back
     * to the manager's own activity.
     */
    private void showAd(int showType, JSONObject params, AdInstance adInstance) {
        if (this.destroyed) {
            return;
        }
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            topActivity = this.activity;
        }
        // Type 1 passes the whole params object to the provider's displayAd. Any other value,
        // including 0 when the key is absent, sets allowSkip and then uses the instance's own
        // show.
        if (showType == 1) {
            ComponentManager.Companion.getInstance().getAdProvider().displayAd(topActivity, params, adInstance);
            return;
        }
        // allowSkip defaults to false when the flag is absent.
        adInstance.getOptions().setAllowSkip(params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
        adInstance.show(topActivity);
    }

    /**
     * Returns null for null params, and otherwise the cached or new instance for the id.
     * loadedStates is reset to false before loading, so showAdIfLoaded waits for the next
     * onLoaded. A listener is built only when the id has no cached instance, so events keep
     * reaching the jsonCallback given on the first call for that id.
     */
    public AdInstance loadAd(JSONObject params, final JsonCallback jsonCallback) throws JSONException {
        if (params == null || this.adMap == null) {
            return null;
        }
        final String adId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // One JSONObject is shared by all events of this ad. Each event overwrites the status key,
        // but a message added on a failed result stays in later payloads.
        final JSONObject result = new JSONObject();
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
        AdInstance adInstance = this.adMap.get(adId);
        this.loadedStates.put(adId, false);
        if (adInstance == null) {
            AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
            adRequestBuilder.setActivity(this.activity);
            adRequestBuilder.setAdId(adId);
            // Every event is reported to the callback as a numeric status
            AdListener2 listener = new AdListener2() {
                @Override
                public void onLoaded() {
                    // Marks the id as loaded before notifying, so a showAdIfLoaded made from
                    // inside the callback already sees TRUE.
                    AdRequestManager.getLoadedStates(AdRequestManager.this).put(adId, Boolean.TRUE);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        jsonCallback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onExtraEvent() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                        jsonCallback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onClick() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                        jsonCallback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onClose() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                        jsonCallback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Only a close that finds the showing flag set records a time, so a repeated
                    // onClose leaves lastCloseTime unchanged.
                    if (AdRequestManager.isAdShowing()) {
                        AdRequestManager.setAdShowing(false);
                        AdRequestManager.setLastCloseTime(System.currentTimeMillis());
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                        jsonCallback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDismiss() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                        jsonCallback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onComplete() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        jsonCallback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDestroy() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Drops any Runnable still waiting for this id, so a success result reported
                    // later will not run it.
                    if ((Runnable) AdRequestManager.getPendingCallbacks(AdRequestManager.this).get(adId) != null) {
                        AdRequestManager.getPendingCallbacks(AdRequestManager.this).remove(adId);
                    }
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                        jsonCallback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Sets the shared showing flag to true. A later onClose turns it back to false
                    // and records the close time.
                    AdRequestManager.setAdShowing(true);
                    // The tracking calls run only for channels whose name starts with a prefix
                    // from StringDecoder. Each call looks the instance up in adMap again by id.
                    if (AppConfig.channel.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        SensorsMustangAD.SensorsMustangADCompanion companion = SensorsMustangAD.SensorsMustangADCompanion;
                        companion.getInstance().trackClose((AdInstance) AdRequestManager.getAdMap(AdRequestManager.this).get(adId));
                        companion.getInstance().trackDestroy((AdInstance) AdRequestManager.getAdMap(AdRequestManager.this).get(adId));
                        companion.getInstance()
                                .trackAdDismiss((AdInstance) AdRequestManager.getAdMap(AdRequestManager.this).get(adId), adId);
                    }
                }

                @Override
                public void onStart() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                        jsonCallback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onResult(ApiResult2 apiResult) {
                    super.onResult(apiResult);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Compares against the success code supplied by the result provider. On
                    // success the pending Runnable runs once and is then removed, and no status is
                    // sent to jsonCallback.
                    if (apiResult.getCode() == ComponentManager.Companion.getInstance().getResultProvider().getSuccessCode()) {
                        Runnable runnable = (Runnable) AdRequestManager.getPendingCallbacks(AdRequestManager.this).get(adId);
                        if (runnable != null) {
                            runnable.run();
                            AdRequestManager.getPendingCallbacks(AdRequestManager.this).remove(adId);
                        }
                    } else {
                        // Any other code sends status 5 with the provider's message and clears the
                        // showing flag.
                        try {
                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), apiResult.getMessage());
                            jsonCallback.call(result.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        AdRequestManager.setAdShowing(false);
                    }
                }
            };
            // showType defaults to -1 here, so only an explicit 1 with both ratios takes the
            // layout path.
            int showType = params.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            if (showType == 1) {
                double widthRatio = params.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1.0d);
                double heightRatio = params.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1.0d);
                // -1.0 marks a missing ratio. If either ratio is absent, the createAd path below
                // is used.
                if (!(widthRatio == -1.0d || heightRatio == -1.0d)) {
                    FrameLayout frameLayout = new FrameLayout(this.activity);
                    frameLayout.setLeft(0);
                    // The ratios scale the screen size. On a 1080-pixel-wide screen with
                    // widthRatio 0.5, right becomes 540, and the cast truncates any fraction
                    // toward zero.
                    frameLayout.setRight((int) (((double) ScreenUtils.getScreenWidth()) * widthRatio));
                    frameLayout.setTop(0);
                    frameLayout.setBottom((int) (((double) ScreenUtils.getScreenHeight()) * heightRatio));
                    adRequestBuilder.setLayout(frameLayout);
                    // This path creates the instance from params and the listener, caches it and
                    // returns it without calling load().
                    adInstance = ComponentManager.Companion.getInstance().getAdProvider().createAdWithLayout(this.activity, params, listener);
                    String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
                    this.adMap.put(adId, adInstance);
                    return adInstance;
                }
            }
            // On this path the builder carries the activity and id, and the instance is cached
            // before load() below.
            adInstance = ComponentManager.Companion.getInstance().getAdProvider().createAd(adRequestBuilder, listener);
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
            this.adMap.put(adId, adInstance);
        }
        adInstance.load();
        return adInstance;
    }

    /**
     * Returns true only when the id is non-empty and has a cached instance. The instance stays in
     * adMap after close.
     */
    public boolean closeAd(JSONObject params) {
        if (params == null) {
            return false;
        }
        String adId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(adId)) {
            return false;
        }
        AdInstance adInstance = this.adMap.get(adId);
        if (adInstance != null) {
            adInstance.close();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
        return false;
    }

    /**
     * Follows the same lookup and return rules as closeAd, but calls hide() instead.
     */
    public boolean hideAd(JSONObject params) {
        if (params == null) {
            return false;
        }
        String adId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(adId)) {
            return false;
        }
        AdInstance adInstance = this.adMap.get(adId);
        if (adInstance != null) {
            adInstance.hide();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
        return false;
    }

    /**
     * Only sets the flag. Cached instances, pending callbacks and listeners stay in place, and
     * tasks already posted return early when they run.
     */
    public void destroy() {
        this.destroyed = true;
    }

    /**
     * These static accessors give the anonymous listener access to the private maps. They hand
     * back the live maps themselves.
     */
    public static HashMap getAdMap(AdRequestManager manager) {
        return manager.adMap;
    }

    public static HashMap getPendingCallbacks(AdRequestManager manager) {
        return manager.pendingCallbacks;
    }

    public static HashMap getLoadedStates(AdRequestManager manager) {
        return manager.loadedStates;
    }

    /**
     * Each of these setters returns the value it stored.
     */
    public static long setLastCloseTime(long lastCloseTime) {
        AdRequestManager.lastCloseTime = lastCloseTime;
        return lastCloseTime;
    }

    public static boolean setAdShowing(boolean adShowing) {
        AdRequestManager.adShowing = adShowing;
        return adShowing;
    }

    public static long getLastCloseTime() {
        return lastCloseTime;
    }

    public static boolean isAdShowing() {
        return adShowing;
    }
}
