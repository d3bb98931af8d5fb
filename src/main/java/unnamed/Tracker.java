package unnamed;

import org.json.JSONObject;

/**
 * Event sink: track takes a uri and its JSON data, and flush pushes out what has been taken.
 */
public interface Tracker {
    void flush();

    void track(String uri, JSONObject data);
}
