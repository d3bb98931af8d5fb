package unnamed;

public interface SettingsCallbackHolder {
    /**
     * success gives the outcome and message carries its text.
     */
    void onResult(boolean success, String message);
}
