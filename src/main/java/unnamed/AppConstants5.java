/*
 * Holds a version code and a config key decoded once at class initialization.
 */
package unnamed;

public class AppConstants5 {

    public static final int VERSION_CODE = 1008;

    public static final String CONFIG_KEY =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

}
