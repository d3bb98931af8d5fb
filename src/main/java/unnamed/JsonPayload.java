package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A JSON object with the put forms the payload builders use. */
public class JsonPayload extends JSONObject {

    /**
     * The checked JSONException is rethrown as IllegalArgumentException so calls can be chained
     * without try blocks; putPayload does the same.
     */
    public JsonPayload putInt(String name, int value) {
        try {
            put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public JsonPayload putPayload(String name, JsonPayload value) {
        try {
            put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }
}
