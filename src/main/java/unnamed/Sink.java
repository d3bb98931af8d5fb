package unnamed;

/**
 * Adds nothing to ContentErrorListener; it is the same listener under another name.
 */
public interface Sink extends ContentErrorListener {
}
