package unnamed;

public interface PrivacyPolicyCallback {
    void onComplete();

    /**
     * onComplete carries no value, and any state is reported as an int through this method.
     */
    void onStateChanged(int state);
}
