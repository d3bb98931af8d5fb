package unnamed;

/** The host app's module: its run status (0 when it runs normally). */
public interface AppHost extends ApplicationProvider {
    int getStatus();
}
