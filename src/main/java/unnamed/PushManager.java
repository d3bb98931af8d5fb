/*
 * Collects app analytics and ad events and routes them either to local storage or to other
 * reporters. Most report methods turn their arguments into a JSONObject under decoded keys and
 * pass it to dispatchEvent. dispatchEvent either queues the event in pendingEvents while the
 * AppInfo service reports deferral, or saves it asynchronously through the JsonStore cache.
 * flushEvents later replays and clears that queue. Most ad methods hand their arguments straight
 * to AdReporter, and a static one-shot extra set by setPendingExtra is attached to the next
 * reportEventWithExtra call. Nearly every method measures its own run time and prints it only
 * above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushManager {
    /**
     * Shared instance, created lazily by getInstance and reused for the life of the process.
     */
    private static PushManager instance;
    /**
     * Application-wide context taken from whichever caller created the singleton, used for
     * JsonStore, EventSender2, AppTracker and AdReporter.
     */
    private Context context;
    /**
     * Store that dispatchEvent saves events to when they are not deferred, and that trackClickUrl
     * sends its built URL through.
     */
    private JsonStore cache;
    /**
     * Events held back while dispatch is deferred; stays null until addPendingEvent first needs
     * it, and is emptied by flushEvents.
     */
    private List<PendingEvent> pendingEvents;
    /**
     * One-shot value written by setPendingExtra from any thread and read by reportEventWithExtra;
     * volatile so the reader sees the latest write.
     */
    private static volatile String pendingExtra;

    /**
     * Pairs an event name with its parameters so a deferred dispatchEvent call can be replayed
     * unchanged later; params may be null.
     */
    public class PendingEvent {
        public String eventName;
        public JSONObject params;
        public PendingEvent(String eventName, JSONObject params) {
            this.eventName = eventName;
            this.params = params;
        }


    }

    private PushManager(Context context) {
        // Keeps the application context, not the caller's, because the singleton can outlive the
        // component that created it.
        this.context = context.getApplicationContext();
        this.cache = new JsonStore(this.context);
    }

    /**
     * Creates the instance under the class lock on first use, re-checking inside the lock so two
     * racing callers build only one. The context argument matters only on that first call; later
     * calls return the existing instance and ignore it.
     */
    public static PushManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager(context);
                }
            }
        }
        // Elapsed time is printed only when it exceeds the fixed threshold; the same pattern
        // recurs before each return in this class.
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298853L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return instance;
    }

    /**
     * Wraps a single string under one decoded key and dispatches it as a fixed event; a
     * JSONException is printed and the event is dropped.
     */
    public void reportStringEvent(String data) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data);
            dispatchEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298853L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Adds eventName to params under a decoded key and dispatches the result under a fixed event
     * name. A null params becomes a fresh object, while a non-null one is changed in place, so the
     * caller sees the added key.
     */
    public void reportJsonEvent(String eventName, JSONObject params) {
        long startTime = System.currentTimeMillis();
        try {
            if (params == null) params = new JSONObject();
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), eventName);
            dispatchEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298853L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The event name is passed through unchanged. A null map dispatches a null payload, otherwise
     * the map is converted with new JSONObject(map). Any exception from the conversion or dispatch
     * is printed and swallowed.
     */
    public void reportMapEvent(String event, Map<?, ?> map) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject params = map == null ? null : new JSONObject(map);
            dispatchEvent(event, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298853L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Does no reporting; only the timing check runs.
     */
    public void reportEmptyEvent() {
        long startTime = System.currentTimeMillis();
    long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298854L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Unlike its siblings, dispatch sits outside the try. If a put throws, the event still goes
     * out with whatever keys were added before the failure.
     */
    public void reportKeyValue(String key, String value) {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), key);
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dispatchEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), params);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298854L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Sends one string under a decoded key as a fixed event.
     */
    public void reportSimpleEvent(String key) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), key);
            dispatchEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298853L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Same shape as reportJsonEvent: a null params is replaced with a new object, and a non-null
     * one receives the key in place before dispatch.
     */
    public void reportJsonWithKey(String key, JSONObject params) {
        long startTime = System.currentTimeMillis();
        try {
            if (params == null) params = new JSONObject();
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), key);
            dispatchEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298853L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * An empty or null eventValue ends the call with nothing sent. extraInfo and eventType are
     * each added only when non-empty. For example, ("", "v", null) dispatches an object holding
     * only the value key.
     */
    public void reportNamedEvent(String eventType, String eventValue, String extraInfo) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(eventValue)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1716185298853L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), eventValue);
            if (!TextUtils.isEmpty(extraInfo)) {
                params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), extraInfo);
            }
            if (!TextUtils.isEmpty(eventType)) {
                params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), eventType);
            }
            dispatchEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298853L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * value is added only when non-empty. The same params object is then both dispatched locally
     * and sent through EventSender2 with the stored context, so both paths receive identical
     * content.
     */
    public void reportOptionalValueEvent(String key, String value) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), key);
            if (!TextUtils.isEmpty(value)) {
                params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
            }
            dispatchEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), params);
            EventSender2.getInstance().send(context, StringDecoder.decode(new byte[] {}, new byte[] {}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298853L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Both keys and values come from decoded constants. The event goes directly to the AppInfo
     * service's reportEvent, bypassing dispatchEvent, so it is never queued by deferral.
     */
    public void reportAppStart() {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServiceRegistry.get(AppInfo.class).reportEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), params);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298853L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * value, name and description are always put. method is added only when non-empty.
     * JSONObject.put drops a key whose value is null, so a null name or description leaves that
     * key out.
     */
    public void reportIntEvent(int value, String name, String description, String method) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name);
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), description);
            if (!TextUtils.isEmpty(method)) {
                params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), method);
            }
            dispatchEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298853L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Dispatches a fixed event with a null payload, which dispatchEvent either queues or saves
     * as-is.
     */
    public void reportDefaultEvent() {
        long startTime = System.currentTimeMillis();
        dispatchEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), null);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298854L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Puts the name and the long value under two decoded keys and dispatches them as one fixed
     * event.
     */
    public void reportLongEvent(String name, long value) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name);
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
            dispatchEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298853L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Reads pendingExtra once and clears it right after attaching it, so one setPendingExtra value
     * rides on at most one event. For example, after setPendingExtra("x") two calls send x with
     * the first event only. The params go both to dispatchEvent and to EventSender2.
     */
    public void reportEventWithExtra(String key) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), key);
            if (!TextUtils.isEmpty(pendingExtra)) {
                params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), pendingExtra);
                pendingExtra = null;
            }
            dispatchEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), params);
            EventSender2.getInstance().send(context, StringDecoder.decode(new byte[] {}, new byte[] {}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298853L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Static so the extra can be set before any instance exists. A later call overwrites an extra
     * that has not yet been consumed.
     */
    public static void setPendingExtra(String extra) {
        long startTime = System.currentTimeMillis();
        pendingExtra = extra;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298854L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Runs only when sendKeyValue is false; true makes the call do nothing but the timing check.
     * Queued events are replayed in insertion order through dispatchEvent, the queue is cleared,
     * and then AppTracker is flushed, even when nothing was queued.
     */
    public void flushEvents(boolean sendKeyValue) {
        long startTime = System.currentTimeMillis();
        if (!sendKeyValue) {
            if (pendingEvents != null) {
                for (PendingEvent event : pendingEvents) {
                    dispatchEvent(event.eventName, event.params);
                }
                pendingEvents.clear();
            }
            AppTracker.getInstance(context).flush();
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298854L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Creates the queue on first use and appends in arrival order, which flushEvents relies on
     * when replaying.
     */
    private void addPendingEvent(String key, JSONObject params) {
        long startTime = System.currentTimeMillis();
        if (pendingEvents == null) pendingEvents = new ArrayList<>();
        pendingEvents.add(new PendingEvent(key, params));
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298854L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The deferral flag is read from the AppInfo service on every call, so events can switch
     * between queuing and saving as that flag changes. A null params is passed to either path
     * unchanged.
     */
    public void dispatchEvent(String key, JSONObject params) {
        long startTime = System.currentTimeMillis();
        // Events are queued while deferred and sent on the next flush.
        if (ServiceRegistry.get(AppInfo.class).isEventDeferred()) {
            addPendingEvent(key, params);
        } else {
            cache.saveJsonAsync(key, params);
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298853L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Passes every argument straight to AdReporter's reportWithExtras without building any JSON
     * here.
     */
    public void reportAdEvent(Placement placement, String eventType, String eventName, int itemType, @Nullable Map<String, Object> params, Map<String, Object> extraParams) {
        long startTime = System.currentTimeMillis();
        AdReporter.getInstance(context).reportWithExtras(placement, eventType, eventName, itemType, params, extraParams);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298853L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Builds the payload locally instead of delegating to AdReporter. itemType must be non-null,
     * because its name is read directly and only JSONException is caught. The city key is dropped
     * when there is no user info, since put with null removes it. duration is added only when
     * positive. extraParams entries go in last, so a same-named key overwrites the values set
     * above.
     */
    public void reportAdDetail(int placement, Placement itemType, String id, String placementStr, long duration, Map<String, Object> extraParams) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), placement);
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), itemType.getName());
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id);
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), placementStr);
            UserInfo userInfo = ServiceRegistry.get(UserService.class).getUserInfo();
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), userInfo != null ? userInfo.getCurrentCity() : null);
            if (duration > 0) {
                params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), duration);
            }
            if (extraParams != null) {
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
            dispatchEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298853L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Delegates to AdReporter's reportMode0WithExtras, the variant of reportAdStatus that also
     * carries extraParams.
     */
    public void reportAdLoad(Placement placement, String eventType, String pos, int adType, @Nullable Map<String, Object> params, Map<String, Object> extraParams) {
        long startTime = System.currentTimeMillis();
        AdReporter.getInstance(context).reportMode0WithExtras(placement, eventType, pos, adType, params, extraParams);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298853L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Delegates to AdReporter's reportMode1 with the same argument order it receives.
     */
    public void reportAdDisplay(Placement placement, String eventType, String pos, int adType, @Nullable Map<String, Object> params) {
        long startTime = System.currentTimeMillis();
        AdReporter.getInstance(context).reportMode1(placement, eventType, pos, adType, params);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298853L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Delegates to AdReporter's reportInfo and needs no Placement.
     */
    public void reportAdImpression(String eventType, String adAction, String param, int adType, @Nullable Map<String, Object> params) {
        long startTime = System.currentTimeMillis();
        AdReporter.getInstance(context).reportInfo(eventType, adAction, param, adType, params);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298853L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Delegates to AdReporter's reportEvent, passing the caller's timestamp string through
     * untouched.
     */
    public void reportAdTrack(int type, String eventType, String adAction, String param, String currentTimestamp) {
        long startTime = System.currentTimeMillis();
        AdReporter.getInstance(context).reportEvent(type, eventType, adAction, param, currentTimestamp);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298853L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Delegates to AdReporter's reportMode0, which takes no extra map.
     */
    public void reportAdStatus(Placement placement, String type, String position, int subtype, @Nullable Map<String, Object> params) {
        long startTime = System.currentTimeMillis();
        AdReporter.getInstance(context).reportMode0(placement, type, position, subtype, params);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298853L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Builds fresh session info on each call and registers it with AppTracker's lifecycle
     * handling.
     */
    public void reportDeviceStatus() {
        long startTime = System.currentTimeMillis();
        AppTracker.getInstance(context).registerLifecycle(new SessionInfoFactory().createSessionInfo());
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298853L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Rejects an empty URL or a non-positive timestamp with a warning. It then rejects a timestamp
     * that isSameDay does not accept. Only after both checks does it build and send the request.
     */
    public void trackClickUrl(String urlString, long timestamp) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(urlString) || timestamp <= 0) {
            AppLog.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1716185298854L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        if (!isSameDay(timestamp)) {
            AppLog.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1716185298854L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        // Existing query parameters are kept, and the two new ones are appended after them.
        Uri.Builder builder = Uri.parse(urlString).buildUpon();
        builder.appendQueryParameter(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The appended time is the current clock, not the timestamp argument, which is used only
        // for the checks above.
        builder.appendQueryParameter(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(System.currentTimeMillis()));

        String url = builder.build().toString();
        AppLog.info(null, StringDecoder.decode(new byte[] {}, new byte[] {}) + url);
        // The request goes through the JsonStore cache rather than through dispatchEvent, so
        // deferral does not apply to it.
        cache.sendRequest(url);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298854L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Compares the day-of-year field of the timestamp with that of the current time, both in the
     * default time zone. For example, a timestamp from earlier today yields the same day number
     * and returns true, while one from yesterday returns false.
     */
    private boolean isSameDay(long timestamp) {
        long startTime = System.currentTimeMillis();
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(timestamp);
        Calendar calendar2 = Calendar.getInstance();
        boolean result = calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298854L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Parses jsonString, finds or creates a nested object under a decoded key, and writes key and
     * value into it under two more decoded keys. If that key holds a non-object value,
     * optJSONObject returns null and the value is replaced by a new object. Input that cannot be
     * parsed, such as "abc", is printed and returned unchanged.
     */
    public static String appendExtraToJson(String jsonString, String key, String value) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject jsonObj = new JSONObject(jsonString);
            JSONObject extraObj = jsonObj.optJSONObject(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (extraObj == null) {
                extraObj = new JSONObject();
                jsonObj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), extraObj);
            }
            extraObj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), key);
            extraObj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1716185298854L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return jsonObj.toString();
        } catch (Exception e) {
            e.printStackTrace();
    long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298854L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
            return jsonString;
        }
    }

    /**
     * Compares networkName against three decoded names in order and returns the first match,
     * falling back to ADN.other. A null networkName matches none and also yields other, because
     * equals is called on the decoded string.
     */
    private UROIAdEnum.ADN getAdNetwork(String networkName) {
        long startTime = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(networkName)) {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.bytedance_pangle;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1716185298854L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
        if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(networkName)) {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.gdt;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1716185298854L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
        if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(networkName)) {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.baidu;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1716185298854L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
        UROIAdEnum.ADN result = UROIAdEnum.ADN.other;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716185298854L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
}
