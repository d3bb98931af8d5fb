/*
 * Holds one string constant, decoded when the interface is initialized.
 */
package unnamed;

public interface ConfigConstants {

    String KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
