/*
 * Builds ad-event records and hands them to an analytics tracker, or sends a raw event through a
 * JSON request sender. The public report methods each fix a mode number and pass placement details
 * down to buildAndSend, which assembles a JSONObject from fixed fields, the caller's params, a
 * nested extras object holding the user's current city, and optional values from CityProvider.
 * dispatch then maps the mode to an event name, lifts the nested extras into the top level and
 * passes the result to the tracker. reportEvent skips this path and goes straight to the request
 * sender. One shared instance, built from the application context, serves every caller.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdReporter {
    /**
     * Holds the application context rather than the caller's, so the long-lived singleton does not
     * keep an activity alive.
     */
    private Context context;
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private volatile static AdReporter instance;
    /**
     * Built once in the constructor and used only by reportEvent.
     */
    private JsonRequestSender requestSender;

    /**
     * Forwards to buildAndSend with no extra map, so buildAndSend creates a fresh one to carry the
     * city.
     */
    private void report(String placementId, String eventType, String position, int adType, int mode, Placement placement, Map<String, Object> params) {
        long startTime = System.currentTimeMillis();
        buildAndSend(placementId, eventType, position, adType, mode, placement, params, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298870L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the first caller's context is used to build the instance; the context passed on later
     * calls is ignored.
     */
    public static AdReporter getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        // This first check skips the lock once the instance exists. The second check, under the
        // lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (AdReporter.class) {
                try {
                    if (instance == null) {
                        instance = new AdReporter(context);
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716185298869L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // The failure is rethrown and instance stays null, so the next call tries to
                    // construct it again.
                    throw e;
                }
            }
        }
        AdReporter adReporter = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adReporter;
    }

    private AdReporter(Context context) {
        this.context = context.getApplicationContext();
        this.requestSender = new JsonRequestSender(context.getApplicationContext());
    }

    /**
     * The placement argument is not read here. The mode is passed unchanged to dispatch, which
     * uses it to choose the event name.
     */
    private void buildAndSend(String placementId, String eventType, String position, int adType, int mode, Placement placement, Map<String, Object> params, Map<String, Object> extraParams) {
        long startTime = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        int parseInt = -1;
        try {
            // Integer.parseInt throws for null, empty or non-numeric text such as a placement
            // name, which leaves the id at -1. For example, "42" is sent as 42 and "banner" is
            // sent as -1.
            parseInt = Integer.parseInt(placementId);
        } catch (Exception unused) {
            // a non-numeric id is sent as -1
        }
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), parseInt);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mode);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position);
            // A positive adType is sent as text and anything else as an empty string. For example,
            // 3 becomes "3" and 0 becomes "".
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adType > 0 ? String.valueOf(adType) : "");
            // The value of this field is one of two fixed strings, chosen by whether eventType
            // equals one fixed event name.
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.equals(eventType, StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Params are copied after the fixed fields, so a param with the same key replaces that
            // field's value.
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    jSONObject.put(entry.getKey(), entry.getValue());
                }
            }
            Map<String, Object> extras;
            // When the caller supplies extraParams, the city is written into the caller's own map,
            // so that map is changed after the call.
            if (extraParams == null) {
                extras = new HashMap<>();
            } else {
                extras = extraParams;
            }
            UserInfo userInfo = ServiceRegistry.get(UserService.class).getUserInfo();
            // If no user info is available, the city is null.
            String currentCity = userInfo != null ? userInfo.getCurrentCity() : null;
            extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity);
            JSONObject extrasJson = new JSONObject(extras);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extrasJson);
            CityProvider cityProvider = ServiceRegistry.get(CityProvider.class);
            int primaryValue = cityProvider.getPriority(this.context);
            // Only a positive value is added, so zero or less leaves the key out. getMinVersion
            // below follows the same rule.
            if (primaryValue > 0) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), primaryValue);
            }
            int secondaryValue = cityProvider.getMinVersion(this.context);
            if (secondaryValue > 0) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondaryValue);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dispatch(jSONObject, mode);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298870L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Picks the event name for the mode, flattens the nested extras object into the top level and sends it
    private void dispatch(@NonNull JSONObject jSONObject, int mode) {
        String eventName;
        long startTime = System.currentTimeMillis();
        // Modes 0, 1, 3, 4, 5 and 6 each get a fixed event name. Any other mode, such as 2, leaves
        // the name empty.
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 3) {
                    if (mode != 4) {
                        if (mode != 5) {
                            if (mode != 6) {
                                eventName = "";
                            } else {
                                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        } else {
                            eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                    } else {
                        eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                } else {
                    eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // With an empty name, nothing is flattened and nothing is tracked.
        if (!TextUtils.isEmpty(eventName)) {
            JSONObject optJSONObject = jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (optJSONObject != null) {
                // The nested entry is removed before its keys are copied up. A copied key
                // overwrites any top-level key with the same name, so a city entry, for example,
                // replaces a param of that name.
                jSONObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    Iterator<String> keys = optJSONObject.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        jSONObject.put(next, optJSONObject.opt(next));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The tracker receives the same object that buildAndSend built, now flattened.
            ConfigInstanceHolder.getInstance().trackEvent(this.context, eventName, jSONObject);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185298870L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298870L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports with mode 3 and no placement. placementId must be numeric text to be sent as a
     * number.
     */
    public void reportInfo(String placementId, String eventType, String position, int adType, Map<String, Object> params) {
        long startTime = System.currentTimeMillis();
        report(placementId, eventType, position, adType, 3, null, params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298870L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bypasses buildAndSend and dispatch entirely: the arguments go as they are to the request
     * sender.
     */
    public void reportEvent(int type, String eventType, String adAction, String param, String timestamp) {
        long startTime = System.currentTimeMillis();
        // Both callbacks only log when the request completes. The success callback ignores the
        // response body, and the error callback logs the Volley message.
        this.requestSender.sendEvent(type, eventType, adAction, param, timestamp, jSONObject -> {
            long callbackStartTime = System.currentTimeMillis();
            AppLog.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
            if (callbackElapsed > 1716185298870L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, (VolleyError volleyError) -> {
            long callbackStartTime = System.currentTimeMillis();
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
            long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
            if (callbackElapsed > 1716185298870L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298870L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * placement must be non-null, since its name is read as the id. A non-numeric name is sent as
     * -1. This method uses mode 1 and passes the caller's extras, which receive the city.
     */
    public void reportWithExtras(Placement placement, String eventType, String position, int adType, Map<String, Object> params, Map<String, Object> extraParams) {
        long startTime = System.currentTimeMillis();
        buildAndSend(placement.getName(), eventType, position, adType, 1, placement, params, extraParams);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports with mode 2 and no placement, which dispatch maps to an empty event name.
     */
    public void reportMode2(String placementId, String eventType, String position, int adType, Map<String, Object> params) {
        long startTime = System.currentTimeMillis();
        report(placementId, eventType, position, adType, 2, null, params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports with mode 4 and no placement.
     */
    public void reportMode4(String placementId, String eventType, String position, int adType, Map<String, Object> params) {
        long startTime = System.currentTimeMillis();
        report(placementId, eventType, position, adType, 4, null, params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298870L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as reportWithExtras but with mode 0. placement must be non-null, and extraParams is
     * changed in place when it is given.
     */
    public void reportMode0WithExtras(Placement placement, String eventType, String position, int adType, Map<String, Object> params, Map<String, Object> extraParams) {
        long startTime = System.currentTimeMillis();
        buildAndSend(placement.getName(), eventType, position, adType, 0, placement, params, extraParams);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as reportWithExtras but with mode 6. placement must be non-null, and extraParams is
     * changed in place when it is given.
     */
    public void reportMode6WithExtras(Placement placement, String eventType, String position, int adType, Map<String, Object> params, Map<String, Object> extraParams) {
        long startTime = System.currentTimeMillis();
        buildAndSend(placement.getName(), eventType, position, adType, 6, placement, params, extraParams);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports with mode 0 using the placement's name as the id. placement must be non-null.
     */
    public void reportMode0(Placement placement, String eventType, String position, int adType, Map<String, Object> params) {
        long startTime = System.currentTimeMillis();
        report(placement.getName(), eventType, position, adType, 0, placement, params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports with mode 1 using the placement's name as the id. placement must be non-null.
     */
    public void reportMode1(Placement placement, String eventType, String position, int adType, Map<String, Object> params) {
        long startTime = System.currentTimeMillis();
        report(placement.getName(), eventType, position, adType, 1, placement, params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes no eventType: a fixed event type is supplied, and mode 5 is used with no placement.
     */
    public void reportMode5(String placementId, String position, int adType, Map<String, Object> params) {
        long startTime = System.currentTimeMillis();
        report(placementId, StringDecoder.decode(new byte[]{}, new byte[]{}), position, adType, 5, null, params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298870L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
