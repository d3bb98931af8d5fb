package unnamed;

/**
 * The server's ad request frequency (AdStrategy.ReqFreqBean) put on the request limiter (AdDispatcher): at most
 * reqCount requests each reqInterval while the switch is on, no limit while it is off.
 */
public class RequestFrequency {
    public static void apply(long reqInterval, int reqCount, long reqPeriod, boolean reqSwitch) {
        // reqPeriod is not passed on, and the interval is narrowed to int. A count of 0 lifts the
        // limit.
        AdDispatcher.getInstance().dispatchRequest(reqSwitch ? reqCount : 0, (int) reqInterval, 0, null);
    }
}
