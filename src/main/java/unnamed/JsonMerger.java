/*
 * Copies into dest each key of source that dest lacks, leaving existing dest values untouched.
 * Date values are written as strings formatted with the Chinese locale, except under one decoded
 * key name. An exception is logged and stops the copy, and keys already copied stay in place.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SALog;
import com.sensorsdata.analytics.android.sdk.util.TimeUtils;

import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

public class JsonMerger {

    public static void copyMissingKeys(final JSONObject source, JSONObject dest) {
        try {
            Iterator<String> it = source.keys();
            while (it.hasNext()) {
                String key = it.next();
                if (dest.has(key)) {
                    continue;
                }
                Object value = source.get(key);
                if (value instanceof Date && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
                    dest.put(key, TimeUtils.formatDate((Date) value, Locale.CHINA));
                } else {
                    dest.put(key, value);
                }
            }
        } catch (Exception e) {
            SALog.printStackTrace(e);
        }
    }
}
