package unnamed;

import android.app.Application;

/** The app's start-up steps. */
public final class AppSetup {

    private AppSetup() {
    }

    /** Hands the application to the holders that serve it to the modules. */
    public static final class Initializer2 {

        private Initializer2() {
        }

        /**
         * Only stores the application; nothing else is set up here.
         */
        public static void registerPlatform(Application application) {
            AppContextHolder2.getInstance().setApplication(application);
        }
    }
}
