package unnamed;

/**
 * Holds no state and no behaviour; an instance carries only its identity.
 */
public class AdChainNode {
}
