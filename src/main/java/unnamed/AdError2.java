package unnamed;

/** An ad SDK's error as the listeners get it: its code and message. */
public class AdError2 {
    public final int code;
    public final String message;

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * This gives code 0 with a non-null, empty message.
     */
    public AdError2() {
        this(0, "");
    }
}
