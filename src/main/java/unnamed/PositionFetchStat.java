package unnamed;

/** One position-mapping fetch (FeatureSwitch): when it started and ended and its result (0 ok, -1 failed). */
public class PositionFetchStat {
    /**
     * The times are whatever the caller sets. Every field defaults to 0, so a stat whose result
     * was never set reads as ok.
     */
    private long endTime;
    private int result;
    private long startTime;

    public long getEndTime() {
        return endTime;
    }

    public int getResult() {
        return result;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
