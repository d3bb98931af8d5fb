package unnamed;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

/** Keeps the app's display density the system's, also after a configuration change. */
public final class DensityConverter {

    private DensityConverter() {
    }

    /**
     * Applies the densities now and again on every configuration change, so the app's metrics keep
     * following the system's.
     */
    public static void adaptDensity(Application application) {
        apply(application);
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(@NonNull Configuration newConfig) {
                apply(application);
            }

            @Override
            public void onLowMemory() {
            }
        });
    }

    private static void apply(Application application) {
        // The system resources' metrics ignore the app's own overrides.
        DisplayMetrics system = android.content.res.Resources.getSystem().getDisplayMetrics();
        DisplayMetrics app = application.getResources().getDisplayMetrics();
        // The app's DisplayMetrics object is written in place.
        app.density = system.density;
        app.densityDpi = system.densityDpi;
        // scaledDensity carries the user's font scale.
        app.scaledDensity = system.scaledDensity;
    }
}
