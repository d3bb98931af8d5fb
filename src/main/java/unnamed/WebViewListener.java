package unnamed;

/** Hears a web view's page events. */
public interface WebViewListener {
}
