package unnamed;

/** The position-mapping fetch's trace: its result and how long it took go to the stat events (PushManager). */
public class AdTrace {
    public static final String TAG = null;

    /**
     * The time is end minus start, sent as text. For example, start 1000 and end 1250 send "250".
     */
    public static void reportFetch(PositionFetchStat stat) {
        PushManager.getInstance(SdkFacade.getApplication()).reportIntEvent(stat.getResult(), TAG,
                String.valueOf(stat.getEndTime() - stat.getStartTime()), null);
    }
}
