/*
 * Manages feed ad slots, each keyed by a request id read from the JSON arguments. loadAd creates
 * an AdInstance for a new id, or reuses the existing one, and attaches a listener that reports
 * status codes to the JsonCallback as JSON. When the ad is exposed, its FrameLayout is attached to
 * the FeedAdContainerView and its measured size is reported. updateAdPosition, pauseAd, resumeAd
 * and refreshAd look up the same instance by id. Position updates only take effect after exposure
 * has marked that id as shown. destroy sets a flag that several callbacks check, then empties the
 * container view and the instance map.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * feed 流广告管理类
 */
public class FeedAdController {
    /**
     * Receives each ad's FrameLayout and positions it. destroy sets this field to null.
     */
    private FeedAdContainerView adContainer;
    /**
     * 销毁标志，销毁后不再处理广告回调
     */
    private boolean destroyed;

    /**
     * 承载广告位的 Activity
     */
    private Activity activity;

    /**
     * Holds one AdInstance per request id. loadAd reuses the entry when the id is already present.
     */
    private HashMap<String, AdInstance> adHolders = new HashMap<>();

    /**
     * Becomes true only in onAdExposed. loadAd resets it to false on every call, so position
     * updates are ignored from a reload until the next exposure.
     */
    private HashMap<String, Boolean> shownFlags = new HashMap<>();
    /**
     * Holds the last overlay flag sent by updateAdPosition for each id. Container resets read it,
     * falling back to false when no update has arrived.
     */
    private HashMap<String, Boolean> overlayFlags = new HashMap<>();
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Captured once in the constructor and never refreshed, so a later move of adContainer is not
     * reflected in positions.
     */
    private final int[] windowLocation;

    public FeedAdController(FeedAdContainerView adContainer, Activity activity) {
        this.adContainer = adContainer;
        this.activity = activity;

        //获取坐标位置
        windowLocation = new int[]{0, 0};
        adContainer.getLocationInWindow(windowLocation);
    }

    /**
     * 更新广告位
     *
     * @param jsons
     */
    public void updateAdPosition(final JSONObject jsons) {
        if (jsons == null) {
            return;
        }
        // Left and top arrive in dp and are converted to px before the window offset is added.
        int left = DensityUtil.dpToPx((float) jsons.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        int top = DensityUtil.dpToPx((float) jsons.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));

        String requestId = jsons.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean overlay = jsons.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean fullScreen = jsons.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The overlay flag is stored even when the ad is not yet shown, so the next
        // resetAdContainer in onAdLoaded or refreshAd uses it.
        overlayFlags.put(requestId, overlay);

        AdInstance adInstance = adHolders.get(requestId);

        // Boolean.TRUE.equals treats an id with no entry (null) as not shown.
        if (adInstance != null && Boolean.TRUE.equals(shownFlags.get(requestId))) {
            if (destroyed) {
                return;
            }
            AdRequestBuilder builder = adInstance.getBuilder();
            if (builder != null) {
                ViewGroup container = builder.getContainer();
                if (container != null) {
                    // Worked example: left 20 px and top 30 px with a window offset of {0, 150}
                    // place the container at (20, 180).
                    adContainer.setAdPosition(container, left + windowLocation[0], top + windowLocation[1], overlay, fullScreen);
                }
            }
        }
    }

    /**
     * 暂停广告
     */
    public boolean pauseAd(JSONObject arg) {
        if (arg == null) {
            return false;
        }
        String requestId = arg.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns true only when the id is non-empty and an instance exists for it.
        if (!TextUtils.isEmpty(requestId)) {
            AdInstance adInstance = adHolders.get(requestId);
            if (adInstance != null) {
                adInstance.onPause();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * 恢复广告
     */
    public boolean resumeAd(JSONObject arg) {
        if (arg == null) {
            return false;
        }
        String requestId = arg.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Follows the same rule as pauseAd: true only when a stored instance was resumed.
        if (!TextUtils.isEmpty(requestId)) {
            AdInstance adInstance = adHolders.get(requestId);
            if (adInstance != null) {
                adInstance.onResume();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * 请求广告
     *
     * @param opts
     * @param callback
     */
    public AdInstance loadAd(final JSONObject opts, final JsonCallback callback) throws JSONException {
        // Returns null without loading anything, so callers must handle a null result.
        if (opts == null || activity == null) {
            return null;
        }

        final String requestId = opts.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final int width = DensityUtil.dpToPx((float) opts.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // A single object is shared by every callback of this load and is never cleared. Keys
        // written by an earlier event therefore still appear in later messages.
        final JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestId);

        AdInstance adInstance = adHolders.get(requestId);
        // Runs for reloads of an existing id too, so the slot counts as not shown until the next
        // exposure.
        shownFlags.put(requestId, false);
        if (null == adInstance) {
            FrameLayout frameLayout = new FrameLayout(activity);

            //广告位宽度可以自定义
            if (width > 0) {
                // For a new slot, setLeft and setRight set the frame's bounds directly. The
                // layout-params width is applied later, in onAdExposed.
                frameLayout.setLeft(0);
                frameLayout.setRight(width);
            }

            AdRequestBuilder builder = new AdRequestBuilder();
            builder.setActivity(activity);
            builder.setAdId(requestId);
            builder.setContainer(frameLayout);

            ComponentManager componentManager = ComponentManager.Companion.getInstance();
            adInstance = componentManager.getAdProvider().createAd(builder);

            adHolders.put(requestId, adInstance);
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId;
        }

        // A new listener is attached on every call and captures this call's requestId, width, json
        // and callback.
        adInstance.setListener(new AdListener2() {

            @Override
            public void onAdFailed(String reason) {
                if (destroyed) {
                    return;
                }

                try {
                    // The failure path writes status 2. The other handlers write 6 for loaded, 1
                    // for exposed, 9 for size, 4 for clicked and 3 for closed.
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (callback != null) {
                    callback.call(json.toString());
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + reason;
            }

            @Override
            public void onAdLoaded() {
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                } catch (JSONException e) {
                }
                if (callback != null) {
                    callback.call(json.toString());
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                // The instance is looked up from the map rather than captured, so nothing happens
                // here once destroy has cleared the map.
                AdInstance instance = adHolders.get(requestId);
                if (instance != null) {
                    ViewGroup container = instance.getBuilder().getContainer();
                    Boolean overlay = overlayFlags.get(requestId);
                    if (overlay == null) {
                        overlay = false;
                    }
                    adContainer.resetAdContainer(container, overlay);
                }
            }

            @Override
            public void onAdExposed() {
                // 如果广告位被销毁了，则不再理会
                if (destroyed) {
                    return;
                }

                // Marking the id as shown is what lets updateAdPosition start moving the
                // container.
                shownFlags.put(requestId, Boolean.TRUE);

                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                if (callback != null) {
                    callback.call(json.toString());
                }

                AdInstance instance = adHolders.get(requestId);
                if (instance != null) {
                    AdRequestBuilder builder = instance.getBuilder();
                    if (adContainer == null) {
                        return;
                    }
                    if (builder != null) {
                        final ViewGroup container = builder.getContainer();
                        if (container != null) {
                            adContainer.attachAdContainer(width, container);
                            // Old children are cleared after attaching and before bindActivity, so
                            // views from a previous exposure don't remain.
                            container.removeAllViews();

                            ViewGroup.LayoutParams params = container.getLayoutParams();
                            // A width of zero or less falls back to MATCH_PARENT; for example, 300
                            // px is kept as 300 and 0 becomes MATCH_PARENT.
                            params.width = width <= 0 ? FrameLayout.LayoutParams.MATCH_PARENT : width;
                            container.setLayoutParams(params);
                            instance.bindActivity(activity);

                            // Posting defers the height read until the container has been through
                            // a layout pass after being attached.
                            container.post(() -> {
                                try {
                                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DensityUtil.pxToDp(width));
                                    int height = container.getHeight();
                                    // A height of zero means layout has not produced a size yet. A
                                    // global-layout listener then reports the height once, on its
                                    // first callback, and removes itself.
                                    if (height <= 0) {
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        // 监听高度变化通知
                                        ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
                                            int innerHeight = container.getHeight();
                                            try {
                                                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DensityUtil.pxToDp(innerHeight));
                                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId
                                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + width
                                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + innerHeight;
                                                if (callback != null) {
                                                    callback.call(json.toString());
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            // The lambda cannot refer to itself, so it finds
                                            // itself through the container's tag to unregister.
                                            Object tag = container.getTag();
                                            if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                                container.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                                container.setTag(null);
                                            }
                                        };
                                        // Any listener still pending from an earlier exposure is
                                        // removed first, so each container has at most one.
                                        Object tag = container.getTag();
                                        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                            container.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                        }
                                        container.setTag(listener);
                                        container.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                                    } else {
                                        // When the height is already known, it is sent immediately
                                        // with status 9, and the width is converted back to dp.
                                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DensityUtil.pxToDp(height));
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId
                                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + width
                                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
                                        if (callback != null) {
                                            callback.call(json.toString());
                                        }
                                    }
                                } catch (JSONException e) {
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onAdClicked() {
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (callback != null) {
                    callback.call(json.toString());
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdClosed() {
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (callback != null) {
                    callback.call(json.toString());
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        // The listener is set before load, so events raised by loading reach this call's callback.
        adInstance.load();

        return adInstance;
    }


    /**
     * 刷新广告
     *
     * @param args
     */
    public void refreshAd(JSONObject args) {
        if (destroyed || adHolders == null) {
            return;
        }
        String requestId = args.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdInstance instance = adHolders.get(requestId);
        if (instance != null) {
            ViewGroup container = instance.getBuilder().getContainer();

            Boolean overlay = overlayFlags.get(requestId);
            if (overlay == null) {
                overlay = false;
            }

            // The container is reset with the stored overlay flag, false by default, before the
            // instance refreshes.
            adContainer.resetAdContainer(container, overlay);
            instance.refresh();
        }
    }


    public void destroy() {
        // The flag is set first so that callbacks which check it stop reporting. shownFlags and
        // overlayFlags keep their entries.
        destroyed = true;
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        adContainer = null;

        if (adHolders != null) {
            // Once the map is cleared, later pause, resume, refresh and position calls, and the
            // map lookups in the load callbacks, find no instance.
            adHolders.clear();
        }
    }
}
