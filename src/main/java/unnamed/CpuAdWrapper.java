/*
 * Wraps a Baidu CpuAdView content feed so it can be shown as an AdComponent. createView builds a
 * FrameLayout and calls loadAd, which creates the ad view from the config's source id, channel id
 * and request parameters, starts the request and adds the view to that container. The listener
 * given to the ad view updates the optional LoadingView, logs a trace, reports events through
 * JsonEventReporter, stores the content config on ActivityLifecycleTracker2 on clicks, and then
 * passes each callback on to the AdListener from config.getLayoutConfig(). Pause, resume, back-key
 * and destroy calls go to the current ad view, and do nothing if no view exists yet.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.CpuAdView;

import java.util.Map;

public final class CpuAdWrapper implements AdComponent {
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Source of the ids, the web request parameters, the content config attached to reports and
     * the downstream AdListener; it is read again on every callback.
     */
    private final CpuRequestBuilder config;
    /**
     * Null until createView runs; loadAd adds the ad view to it only when it is non-null.
     */
    private FrameLayout container;
    /**
     * Null until loadAd runs, which is why every lifecycle method checks it before forwarding.
     */
    private CpuAdView adView;
    // Set on each load so the first content impression reports one extra event
    private boolean impressionPending;
    /**
     * Optional. Callbacks read it when they fire rather than when the view is created, so
     * setLoading still has effect if called after createView, as long as it comes before the
     * callbacks.
     */
    private LoadingView loadingView;

    public CpuAdWrapper(CpuRequestBuilder config) {
        this.config = config;
    }

    /**
     * Static accessors such as this one let the anonymous listener below read and write the
     * wrapper's private state.
     */
    public static CpuRequestBuilder getConfig(CpuAdWrapper wrapper) {
long _pdg_start = System.currentTimeMillis();
        CpuRequestBuilder config = wrapper.config;
long _pdg_elapsed = System.currentTimeMillis() - _pdg_start;
if (_pdg_elapsed > 1716185306525L) { System.out.println(_pdg_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
return config;
    }

   private void loadAd(Context context) {
long _pdg_start = System.currentTimeMillis();

        // Set back to true on every load, so each loadAd yields exactly one extra report on its
        // first content impression.
        impressionPending = true;
        CpuAdView.CpuAdViewInternalStatusListener listener = new CpuAdView.CpuAdViewInternalStatusListener() {
            @Override
            public void onAdImpression(String impressionAdNums) {
long _pdg_start = System.currentTimeMillis();

                // Ad and content impressions both move a present loading view to the same state,
                // 4.
                if (CpuAdWrapper.getLoadingView(CpuAdWrapper.this) != null) {
                    CpuAdWrapper.getLoadingView(CpuAdWrapper.this).changeLoading(4);
                }
                
                ErrorLogger.logTrace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + impressionAdNums);
                
                // The config's AdListener may be null; in that case the callback ends after
                // logging.
                AdListener adListener = CpuAdWrapper.getConfig(CpuAdWrapper.this).getLayoutConfig();
                if (adListener != null) {
                    adListener.onAdImpression(impressionAdNums);
                }

long _pdg_elapsed = System.currentTimeMillis() - _pdg_start;
if (_pdg_elapsed > 1716185306525L) { System.out.println(_pdg_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }

            @Override
            public void onAdClick() {
long _pdg_start = System.currentTimeMillis();

                ErrorLogger.logTrace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                
                // The content config is recorded on the tracker before the click goes to the
                // listener, so it is already stored when the listener runs.
                ActivityLifecycleTracker2.setContentConfig(CpuAdWrapper.getConfig(CpuAdWrapper.this).getContentConfig());
                
                AdListener adListener = CpuAdWrapper.getConfig(CpuAdWrapper.this).getLayoutConfig();
                if (adListener != null) {
                    adListener.onAdClick();
                }

long _pdg_elapsed = System.currentTimeMillis() - _pdg_start;
if (_pdg_elapsed > 1716185306525L) { System.out.println(_pdg_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }

            @Override
            public void onExitLp() {
long _pdg_start = System.currentTimeMillis();

long _pdg_elapsed = System.currentTimeMillis() - _pdg_start;
if (_pdg_elapsed > 1716185306525L) { System.out.println(_pdg_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }

            @Override
            public void onContentImpression(String impressionContentNums) {
long _pdg_start = System.currentTimeMillis();

                if (CpuAdWrapper.getLoadingView(CpuAdWrapper.this) != null) {
                    CpuAdWrapper.getLoadingView(CpuAdWrapper.this).changeLoading(4);
                }
                
                ErrorLogger.logTrace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + impressionContentNums);
                
                // Defaults to one report when the SDK's count string cannot be parsed. For
                // example, "3" gives three reports, while "abc" or null gives one, since the
                // NumberFormatException is caught. A negative value such as "-2" makes the loop
                // below run zero times.
                int impressionCount = 1;
                try {
                    impressionCount = Integer.parseInt(impressionContentNums);
                } catch (Exception ignored) {
                }

                // Only the first content impression after a load adds one extra report and clears
                // the flag. A first callback with "2" therefore sends three reports, and a later
                // "2" sends two.
                if (CpuAdWrapper.isImpressionPending(CpuAdWrapper.this)) {
                    JsonEventReporter.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .withContent(CpuAdWrapper.getConfig(CpuAdWrapper.this).getContentConfig())
                            .report();
                    CpuAdWrapper.setImpressionPending(CpuAdWrapper.this, false);
                }

                // Sends one report per impressed content item, each carrying the same content
                // config.
                for (int i = 0; i < impressionCount; i++) {
                    JsonEventReporter.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .withContent(CpuAdWrapper.getConfig(CpuAdWrapper.this).getContentConfig())
                            .report();
                }

                AdListener adListener = CpuAdWrapper.getConfig(CpuAdWrapper.this).getLayoutConfig();
                if (adListener != null) {
                    adListener.onContentImpression(impressionContentNums);
                }

long _pdg_elapsed = System.currentTimeMillis() - _pdg_start;
if (_pdg_elapsed > 1716185306525L) { System.out.println(_pdg_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }

            @Override
            public void loadDataError(String message) {
long _pdg_start = System.currentTimeMillis();

                ErrorLogger.logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                
                if (CpuAdWrapper.getLoadingView(CpuAdWrapper.this) != null) {
                    // A load error moves a present loading view to its error state 0 before the
                    // listener hears of it.
                    CpuAdWrapper.getLoadingView(CpuAdWrapper.this).changeError(0);
                }
                
                AdListener adListener = CpuAdWrapper.getConfig(CpuAdWrapper.this).getLayoutConfig();
                if (adListener != null) {
                    adListener.loadDataError(message);
                }

long _pdg_elapsed = System.currentTimeMillis() - _pdg_start;
if (_pdg_elapsed > 1716185306525L) { System.out.println(_pdg_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }

            @Override
            public void onLpContentStatus(Map<String, Object> map) {
long _pdg_start = System.currentTimeMillis();

long _pdg_elapsed = System.currentTimeMillis() - _pdg_start;
if (_pdg_elapsed > 1716185306525L) { System.out.println(_pdg_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }

            @Override
            public void onContentClick() {
long _pdg_start = System.currentTimeMillis();

                ErrorLogger.logTrace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // A content click sends one report first, then records the content config, then
                // forwards the click. Ad clicks (onAdClick) send no report.
                JsonEventReporter.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .withContent(CpuAdWrapper.getConfig(CpuAdWrapper.this).getContentConfig())
                        .report();

                ActivityLifecycleTracker2.setContentConfig(CpuAdWrapper.getConfig(CpuAdWrapper.this).getContentConfig());

                AdListener adListener = CpuAdWrapper.getConfig(CpuAdWrapper.this).getLayoutConfig();
                if (adListener != null) {
                    adListener.onContentClick();
                }

long _pdg_elapsed = System.currentTimeMillis() - _pdg_start;
if (_pdg_elapsed > 1716185306525L) { System.out.println(_pdg_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }
        };

        // The listener is attached at construction, so callbacks caused by the requestData call
        // right after it reach the handlers above.
        adView = new CpuAdView(context, config.getSourceId(), config.getChannelId(),
                config.buildWebRequestParam(), listener);
        adView.requestData();

        // The view is attached after the request has started. When there is no container, the view
        // still loads but is not shown by this wrapper.
        if (container != null) {
            container.addView(adView);
        }

long _pdg_elapsed = System.currentTimeMillis() - _pdg_start;
if (_pdg_elapsed > 1716185306525L) { System.out.println(_pdg_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Returns the value just stored, not the previous one.
     */
    public static boolean setImpressionPending(CpuAdWrapper wrapper, boolean impressionPending) {
long _pdg_start = System.currentTimeMillis();
        wrapper.impressionPending = impressionPending;
long _pdg_elapsed = System.currentTimeMillis() - _pdg_start;
if (_pdg_elapsed > 1716185306525L) { System.out.println(_pdg_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
return impressionPending;
    }

    public static boolean isImpressionPending(CpuAdWrapper wrapper) {
long _pdg_start = System.currentTimeMillis();
        boolean impressionPending = wrapper.impressionPending;
long _pdg_elapsed = System.currentTimeMillis() - _pdg_start;
if (_pdg_elapsed > 1716185306525L) { System.out.println(_pdg_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
return impressionPending;
    }

    public static LoadingView getLoadingView(CpuAdWrapper wrapper) {
long _pdg_start = System.currentTimeMillis();
        LoadingView loadingView = wrapper.loadingView;
long _pdg_elapsed = System.currentTimeMillis() - _pdg_start;
if (_pdg_elapsed > 1716185306525L) { System.out.println(_pdg_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
return loadingView;
    }

    public void onPause() {
long _pdg_start = System.currentTimeMillis();
        if (adView != null) {
            adView.onPause();
        }

long _pdg_elapsed = System.currentTimeMillis() - _pdg_start;
if (_pdg_elapsed > 1716185306525L) { System.out.println(_pdg_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public void onResume() {
long _pdg_start = System.currentTimeMillis();
        if (adView != null) {
            adView.onResume();
        }

long _pdg_elapsed = System.currentTimeMillis() - _pdg_start;
if (_pdg_elapsed > 1716185306525L) { System.out.println(_pdg_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public CpuAdView getAdView() {
long _pdg_start = System.currentTimeMillis();
long _pdg_elapsed = System.currentTimeMillis() - _pdg_start;
if (_pdg_elapsed > 1716185306525L) { System.out.println(_pdg_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
return adView;
    }

    /**
     * Asks the existing view for data again without resetting impressionPending, so a reload
     * through here sends no extra first-impression report. Before createView it does nothing.
     */
    public void requestData2() {
long _pdg_start = System.currentTimeMillis();
        if (adView != null) {
            adView.requestData();
        }

long _pdg_elapsed = System.currentTimeMillis() - _pdg_start;
if (_pdg_elapsed > 1716185306525L) { System.out.println(_pdg_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public boolean onKeyBack(int keyCode, KeyEvent keyEvent) {
long _pdg_start = System.currentTimeMillis();
        // Short-circuits to false when no view exists; otherwise the SDK decides whether the back
        // key was consumed.
        boolean handled = adView != null && adView.onKeyBackDown(keyCode, keyEvent);
long _pdg_elapsed = System.currentTimeMillis() - _pdg_start;
if (_pdg_elapsed > 1716185306525L) { System.out.println(_pdg_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
return handled;
    }

    public void onDestroy() {
long _pdg_start = System.currentTimeMillis();
        if (adView != null) {
            adView.onDestroy();
        }

long _pdg_elapsed = System.currentTimeMillis() - _pdg_start;
if (_pdg_elapsed > 1716185306525L) { System.out.println(_pdg_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Each call creates a new container and a new ad view and overwrites both fields. After a
     * second call, lifecycle forwarding reaches only the newest view.
     */
    public View createView(Context context) {
long _pdg_start = System.currentTimeMillis();

        container = new FrameLayout(context);
        loadAd(context);

long _pdg_elapsed = System.currentTimeMillis() - _pdg_start;
if (_pdg_elapsed > 1716185306525L) { System.out.println(_pdg_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
return container;
    }

    @Override
    public void setLoading(LoadingView loadingView) {
long _pdg_start = System.currentTimeMillis();

        this.loadingView = loadingView;

long _pdg_elapsed = System.currentTimeMillis() - _pdg_start;
if (_pdg_elapsed > 1716185306525L) { System.out.println(_pdg_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }
}
