package unnamed;

/** The time the logs stamp: the server's time. */
public final class Clock {
    private static final Clock INSTANCE = new Clock();

    private Clock() {
    }

    public static Clock getInstance() {
        return INSTANCE;
    }

    public long currentTimeMillis() {
        // Server time, not the device clock, so log stamps line up with the server.
        return ServerTimeHelper.getServerTime();
    }
}
