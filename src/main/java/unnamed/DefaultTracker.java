/*
 * Supplies a JsonReportBase subclass whose flush and reportJson only pass through to the base
 * class, and whose getUrl2 builds its address from a decoded host name through getHostXmsensors.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class DefaultTracker extends JsonReportBase {
    private static final String HOST_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public DefaultTracker(Context context) {
        super(context);
    }

    @Override
    public void flush() {

        super.flush();
    }

    @Override
    public String getUrl2() {

        return getHostXmsensors(HOST_NAME);
    }

    @Override
    public void reportJson(JSONObject payload) {

        super.reportJson(payload);
    }
}
