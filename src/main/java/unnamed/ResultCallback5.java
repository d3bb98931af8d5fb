package unnamed;

public interface ResultCallback5 {
    void onResult(boolean result);

    /**
     * Signals a cancelled step, while onResult carries the boolean outcome.
     */
    void onCancel();
}
