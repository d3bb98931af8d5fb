package unnamed;

/** Checks a config the server sent before it is applied. */
public interface ConfigVerifier {
    void verify(CacheConfig config, CallbackHub.BoolCallback callback);

    interface Callback extends CallbackHub.BoolCallback {
    }
}
