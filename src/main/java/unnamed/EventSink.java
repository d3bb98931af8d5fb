package unnamed;

import org.json.JSONObject;

public interface EventSink {
    /**
     * Records an event; flush sends whatever is still held.
     */
    void track(String event, JSONObject data);

    void flush();
}
