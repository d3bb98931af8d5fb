/*
 * Holds a single constant, configKey, produced by StringDecoder.decode when the interface
 * initializes.
 */
package unnamed;

public interface ConfigKeyHolder {
    String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
