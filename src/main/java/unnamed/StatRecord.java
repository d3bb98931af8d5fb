package unnamed;

/** A usage counter: today's count, the total and when it was last counted. */
public class StatRecord {
    /**
     * These are plain counters; nothing here resets dayCount when the day changes.
     */
    public int dayCount;
    public int totalCount;
    public long lastTime;
}
