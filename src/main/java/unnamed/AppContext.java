package unnamed;

/** The server environment the app runs against. */
public final class AppContext {
    private AppContext() {
    }

    /** The app's SDK config (SdkFacade's). */
    public static AdConfig3 getConfig() {
        return SdkFacade.getConfig();
    }

    /**
     * This is DeviceInfoBuilder's environment code under another name.
     */
    public static int getStatusCode() {
        return DeviceInfoBuilder.getEnvironmentCode();
    }
}
