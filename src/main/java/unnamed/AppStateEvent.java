package unnamed;

/** Posted on EventBus when the app comes to the foreground (1) or goes to the background (2). */
public class AppStateEvent {
    /**
     * final, so an event always reports the state it was created with.
     */
    public final int state;

    public AppStateEvent(int state) {
        this.state = state;
    }
}
