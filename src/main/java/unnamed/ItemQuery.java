package unnamed;

/**
 * Has no fields or methods; an instance carries no state.
 */
public class ItemQuery {
}
