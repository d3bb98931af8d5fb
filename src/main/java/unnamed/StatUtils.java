/*
 * Builds and reads JSON for stat records and creates Handlers bound to new background threads.
 * createStat fills a new Stat with a generated session id, the event name, the serialized content
 * and the current server time, with both upload flags false. buildStatsJson later turns a list of
 * such records into one object holding an array, adding the same batch id and last-stat time to
 * every record's content. parseStringList reads one string field from each object in an array.
 * Every public method measures its own elapsed time against a fixed threshold and prints a line
 * when that threshold is exceeded.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatUtils {

    // The message is not used; only the elapsed-time check runs.
    public static void logError(String msg) {
        // Elapsed milliseconds are compared with this threshold; each method repeats the pattern
        // with this value or one less.
        long timeoutMillis = 1716185298857L;
        long startTime = System.currentTimeMillis();
        long mills = System.currentTimeMillis() - startTime;
        if (mills > timeoutMillis) {
            // Output goes to standard output, as the elapsed count followed by a decoded suffix.
            System.out.println(mills + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns null only when the outer array was never stored, that is, when a JSONException
     * aborted the batch; an empty list still yields an object with an empty array, and a null list
     * throws NullPointerException, which this catch does not handle.
     */
    @Nullable
    public static JSONObject buildStatsJson(List<Stat> statInfoList, long lastStatTime) {
        long timeoutMillis = 1716185298856L;
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            // Both values are read once, so every record in the batch shares the same server time
            // and generated id.
            long serverTime = ServerTimeHelper.getServerTime();
            String now = IdGenerator.generateUniqueId();
            for (Stat statInfo : statInfoList) {
                JSONObject statJson = new JSONObject();
                statJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), statInfo.eventName);
                statJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), statInfo.sessionId);
                // TextUtils.isEmpty also treats null as empty; invalid content throws
                // JSONException and drops the whole batch, and the puts below replace any existing
                // keys of the same names.
                JSONObject contentJson = TextUtils.isEmpty(statInfo.content) ? new JSONObject() : new JSONObject(statInfo.content);
                contentJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), now);
                contentJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), lastStatTime);
                contentJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), statInfo.sessionId);
                statJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), contentJson);
                // Server time minus cache time; both come from ServerTimeHelper, so a record
                // cached at 9400 and sent at 10000 gets 600.
                statJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), serverTime - statInfo.statCacheTime);
                jsonArray.put(statJson);
            }
            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), jsonArray);
        } catch (JSONException ex) {
            logError(StringDecoder.decode(new byte[] {}, new byte[] {}) + ex);
        }
        // The array is stored as the last step of the try, so its presence marks a batch that
        // finished without error.
        if (jsonObject.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            long mills = System.currentTimeMillis() - startTime;
            if (mills > timeoutMillis) {
                System.out.println(mills + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return jsonObject;
        }
        long mills = System.currentTimeMillis() - startTime;
        if (mills > timeoutMillis) {
            System.out.println(mills + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * Null content is stored as an empty string, which buildStatsJson turns into an empty object;
     * each call generates a new session id.
     */
    @NonNull
    public static Stat createStat(String event, JSONObject content) {
        long timeoutMillis = 1716185298857L;
        long startTime = System.currentTimeMillis();
        Stat statInfo = new Stat();
        statInfo.sessionId = IdGenerator.generateUniqueId();
        statInfo.eventName = event;
        statInfo.content = content == null ? "" : content.toString();
        statInfo.statCacheTime = ServerTimeHelper.getServerTime();
        statInfo.uploadEnable = false;
        statInfo.uploadSuccess = false;
        long mills = System.currentTimeMillis() - startTime;
        if (mills > timeoutMillis) {
            System.out.println(mills + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return statInfo;
    }

    /**
     * Passes a null callback, so posted Runnables run on the new thread and other messages reach
     * the base handleMessage.
     */
    @NonNull
    public static Handler createDefaultHandler(@NonNull String threadName) {
        long timeoutMillis = 1716185298856L;
        long startTime = System.currentTimeMillis();
        Handler handler = createHandler(threadName, null);
        long mills = System.currentTimeMillis() - startTime;
        if (mills > timeoutMillis) {
            System.out.println(mills + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return handler;
    }

    /**
     * Each call starts a separate HandlerThread; nothing here quits it, so the caller must end it
     * through the returned handler's looper.
     */
    @NonNull
    public static Handler createHandler(@NonNull String threadName, @Nullable Handler.Callback callback) {
        long timeoutMillis = 1716185298857L;
        long startTime = System.currentTimeMillis();
        HandlerThread thread = new HandlerThread(threadName);
        // The thread must be started first: getLooper returns null for a thread that is not alive,
        // and otherwise waits until the looper is ready.
        thread.start();
        Handler handler = new Handler(thread.getLooper(), callback);
        long mills = System.currentTimeMillis() - startTime;
        if (mills > timeoutMillis) {
            System.out.println(mills + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return handler;
    }

    /**
     * Returns null for a null input or a missing, non-array or empty array; each element must be a
     * JSON object, because optJSONObject returns null otherwise and the chained call throws. A
     * missing field becomes an empty string.
     */
    @Nullable
    public static List<String> parseStringList(JSONObject jsonObject) {
        long timeoutMillis = 1716185298856L;
        long startTime = System.currentTimeMillis();
        if (jsonObject == null) {
            long mills = System.currentTimeMillis() - startTime;
            if (mills > timeoutMillis) {
                System.out.println(mills + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (jsonArray == null || jsonArray.length() == 0) {
            long mills = System.currentTimeMillis() - startTime;
            if (mills > timeoutMillis) {
                System.out.println(mills + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        List<String> info = new ArrayList<>(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            info.add(jsonArray.optJSONObject(i).optString(StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        long mills = System.currentTimeMillis() - startTime;
        if (mills > timeoutMillis) {
            System.out.println(mills + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return info;
    }
}
