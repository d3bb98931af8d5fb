package unnamed;

/** The clock member-expiry checks read: the device's wall clock. */
public class TimeSync {
    private static final TimeSync INSTANCE = new TimeSync();

    public static TimeSync getInstance() {
        return INSTANCE;
    }

    public long currentTimeMillis() {
        // Reads the device wall clock, so changing the system time shifts every expiry check that
        // uses it.
        return System.currentTimeMillis();
    }
}
