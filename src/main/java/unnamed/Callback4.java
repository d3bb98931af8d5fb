package unnamed;

/**
 * Declares no methods of its own.
 */
public interface Callback4 {
}
