package unnamed;

/**
 * Declares no methods; implementing it adds nothing but the type.
 */
public interface Handler2 {
}
