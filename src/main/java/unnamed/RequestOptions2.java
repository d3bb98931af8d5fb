package unnamed;

/**
 * Adds nothing to ContentErrorListener; it is that listener under another name.
 */
public interface RequestOptions2 extends ContentErrorListener {
}
