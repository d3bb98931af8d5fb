package unnamed;

import org.json.JSONObject;

public interface Interceptor2 {
    /**
     * Receives the request url together with its parsed JSON response, and answers with a boolean.
     */
    boolean intercept(String url, JSONObject response);
}
