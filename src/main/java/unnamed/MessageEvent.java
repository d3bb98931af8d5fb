package unnamed;

/** A message for the web pages: its kind and its text. */
public class MessageEvent {
    /**
     * Both fields are fixed at construction.
     */
    public final int what;
    public final String message;

    public MessageEvent(int what, String message) {
        this.what = what;
        this.message = message;
    }
}
