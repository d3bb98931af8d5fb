package unnamed;

public interface RemoteCallback {
    /**
     * Receives the value as a string once it is ready.
     */
    void getRemoteConfig(String value);
}
