package unnamed;

import android.content.Context;

/** The user's city and the two values the ad reports carry (CityAwareAdModule, from the user info). */
public interface CityProvider extends ApplicationProvider {
    String getCurrentCity();

    int getMinVersion(Context context);

    int getPriority(Context context);

    /**
     * The user's answer arrives through the callback, not as a return value.
     */
    void requestConsent(Context context, ResultCallback3<Boolean> callback);
}
