/*
 * Holds fixed configuration constants: a debug switch set to false, an integer version number, and
 * three string constants named as preference keys, each built by StringDecoder.decode from a pair
 * of byte arrays.
 */
package unnamed;

/**
 * 配置类
 */
public final class AdConfig {

    public static final boolean DEBUG = false;

    public static final int CONFIG_VERSION = 30042;

    public static final String PREF_KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String PREF_KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String PREF_KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
