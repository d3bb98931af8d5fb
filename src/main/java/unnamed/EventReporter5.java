package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad core's stat reports (a loader's stages and results, a chain's state, the cache and preload errors): each
 * sends what its caller hands it as an event of the app's report request (JsonEventReporter). A record's own
 * fields go in by their names; the codes and texts go under the event's keys, which are hidden strings.
 */
public class EventReporter5 {
    public static String logTag;

    /** Only a record's plain values: its objects (loaders, listeners, views) stay out. */
    private static final PropertyFilter PLAIN_VALUES = (object, name, value) -> value == null
            || value instanceof CharSequence || value instanceof Number || value instanceof Boolean;

    private static void send(Object... values) {
        // The event name and every plain value's key come from StringDecoder with these arguments.
        JsonEventReporter.EventBuilder event = JsonEventReporter.create(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (Object value : values) {
            // Numbers, texts, booleans and null are put in directly. Any other value is spread out
            // into its own fields.
            if (value == null || value instanceof CharSequence || value instanceof Number || value instanceof Boolean) {
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            } else {
                try {
                    // IgnoreErrorGetter skips a getter that throws instead of failing the whole
                    // record. Null fields are left out by default.
                    JSONObject fields = new JSONObject(JSON.toJSONString(value, PLAIN_VALUES, SerializerFeature.IgnoreErrorGetter));
                    Iterator<String> keys = fields.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        event.put(key, fields.opt(key));
                    }
                } catch (JSONException e) {
                    // The broken value is skipped; the other values are still sent.
                    ErrorLogger.logThrowable(e);
                }
            }
        }
        // One report per call, sent after every value has gone in.
        event.report();
    }

    /** The bean's bid eCPM limit onto the load record the reports carry. */
    public static void applyLimitConfig(AdPositionConfig record, PositionConfigBean bean) {
        // Copies the bean's bid eCPM limit into the record's minEcpm, overwriting what was there.
        record.setMinEcpm(bean.getBidEcpmLimit());
    }

    public static void report(Object adInfo, int code) {
        send(adInfo, code);
    }

    public static void reportComplete(AdPositionConfig record) {
        send(record);
    }

    public static void reportDetails(AdState adData) {
        send(adData);
    }

    public static void reportDeviceInfo(AdPositionConfig report) {
        send(report);
    }

    public static void reportEvent(Object adInfo, int code, String message) {
        send(adInfo, code, message);
    }

    public static void reportEvent(AdPositionConfig adPositionConfig, String key, int code, String requestId) {
        send(adPositionConfig, key, code, requestId);
    }

    public static void reportExtended(EventData data) {
        send(data);
    }

    public static void reportRequest(AdState adData) {
        send(adData);
    }

    public static void reportResult(Object adData, boolean win, int price) {
        send(adData, win, price);
    }

    public static void reportSnapshot(AdState adData) {
        send(adData);
    }

    public static void reportDiscard(AdStatBean statBean, int reason) {
        send(statBean, reason);
    }

    public static void reportStatus(AdStatBean statBean, String adUnitId, int status, String sourceId) {
        send(statBean, adUnitId, status, sourceId);
    }

    public static void reportStringPair(String positionId, String placementId) {
        send(positionId, placementId);
    }

    public static void sendBasicReport(AdPositionConfig request) {
        send(request);
    }

    public static void sendFullReport(AdPositionConfig config, long recordId, long uptime, long remaining) {
        send(config, recordId, uptime, remaining);
    }

    public static void sendReport(AdPositionConfig config, AdState adState, int code, String message) {
        send(config, adState, code, message);
    }

    public static void uploadReportBean(ErrorReport report) {
        send(report);
    }

    public static void uploadReportBean(ErrorInfo errorInfo) {
        send(errorInfo);
    }
}
