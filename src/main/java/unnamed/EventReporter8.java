/*
 * Forwards chosen events to SdkFacade.recordEvent. Events not in reportedActions are dropped. A
 * decoded integer property of 2 is added to the event's properties only when a reflectively
 * looked-up field exists on StringConstants9.CodeConstants.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class EventReporter8 implements ConfigLoader {


    /**
     * Only event names in this list are passed on to recordEvent in trackEvent.
     */
    private static final List<String> reportedActions = Arrays.asList(
            
    );
    /**
     * Null until the first hasMarkerField call, then caches the reflection result so
     * getDeclaredField runs only once.
     */
    private Boolean markerChecked = null;

    private boolean hasMarkerField() {
        if (markerChecked != null) {
            return markerChecked;
        } else {
            try {
                StringConstants9.CodeConstants.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                markerChecked = Boolean.TRUE;
            } catch (Throwable th) {
                markerChecked = Boolean.FALSE;
            }
            return markerChecked;
        }
    }

    @Override
    public void trackEvent(Context context, String event, JSONObject properties) {
        if (reportedActions.contains(event)) {
            // A failure while adding the property is swallowed, so the event is still recorded
            // with whatever properties it already had.
            try {
                if (hasMarkerField() && properties != null) {
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                }
            } catch (Throwable th) {
            }
            SdkFacade.recordEvent(event, properties);
        }
    }
}
