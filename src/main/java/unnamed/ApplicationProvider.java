package unnamed;

import android.app.Application;
import android.content.Context;

/** A module that holds the application; ServiceRegistry initialises each registered module with it. */
public interface ApplicationProvider {

    Application getApplication();

    Context getApplicationContext();

    void setApplication(Application application);

    /** Called once at the app's start. */
    default void initialize(Application application) {
        // An override that skips setApplication leaves getApplication without the application.
        setApplication(application);
    }
}
