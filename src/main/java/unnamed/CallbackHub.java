package unnamed;

public interface CallbackHub {
    /**
     * The outcome comes back as a boolean through the callback.
     */
    void request(CacheConfig config, BoolCallback callback);

    interface BoolCallback {
        void onResult(boolean result);
    }
}
