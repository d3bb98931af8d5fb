package unnamed;

/** The operation count the config requests send (GlobalConfigRequest, AdRequestService). */
public class CounterStore {
    private int counter;

    public int getCounter() {
        return counter;
    }

    private static CounterStore sInstance;

    /**
     * Synchronized so that two first callers can't create two instances.
     */
    public static synchronized CounterStore getSharedInstance() {
        if (sInstance == null) {
            sInstance = new CounterStore();
        }
        return sInstance;
    }
}
