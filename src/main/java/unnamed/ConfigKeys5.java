/*
 * Holds a key and a value string, both decoded at class initialization.
 */
package unnamed;

public class ConfigKeys5 {

    public final static String configKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public final static String configValue = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
