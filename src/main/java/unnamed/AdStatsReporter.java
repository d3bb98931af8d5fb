package unnamed;

/** The counts the ad lists keep (TimedWaterfall's candidate count), sent as stat events (PushManager). */
public class AdStatsReporter {
    public static final int KEY_CANDIDATE_COUNT = 0;
    private static AdStatsReporter sInstance;

    public static synchronized AdStatsReporter getInstance() {
        if (sInstance == null) {
            sInstance = new AdStatsReporter();
        }
        return sInstance;
    }

    public void recordCount(int key, int count) {
        // The key goes out as its decimal string, so KEY_CANDIDATE_COUNT is sent as event "0".
        // SdkFacade must already hold the application.
        PushManager.getInstance(SdkFacade.getApplication()).reportLongEvent(String.valueOf(key), count);
    }
}
