package unnamed;

public interface EventTarget {
    /**
     * The batch size is passed through to the implementation.
     */
    void schedule(int batchSize);
}
