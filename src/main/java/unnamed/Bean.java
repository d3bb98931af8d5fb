package unnamed;

/**
 * Has no fields or methods of its own.
 */
public class Bean {
}
