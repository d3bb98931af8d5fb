package unnamed;

import java.util.Map;

/** A content page's lifecycle and events, each with its data. */
public interface Callback3 {
    /**
     * Every callback carries a map from string keys to values of any type.
     */
    void onInit(Map<String, Object> data);

    void onLoad(Map<String, Object> data);

    /**
     * The only callback that has an event code and a message besides the map.
     */
    void onEvent(int event, String message, Map<String, Object> data);

    void onPause(Map<String, Object> data);

    void onResume(Map<String, Object> data);

    void onClose(Map<String, Object> data);

    void onError(Map<String, Object> data);

    void onFinish(Map<String, Object> data);

    void onStart(Map<String, Object> data);

    void onStop(Map<String, Object> data);
}
