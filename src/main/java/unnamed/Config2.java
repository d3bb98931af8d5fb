package unnamed;

import org.json.JSONObject;

public interface Config2 {
    /**
     * Receives a whole JSON object at once.
     */
    void reportJson(JSONObject json);
}
