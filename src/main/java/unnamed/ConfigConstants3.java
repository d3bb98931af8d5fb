/*
 * Holds the same fixed settings as AppConstants7: port 30002, debugging off, and three strings
 * decoded by StringDecoder at class initialization.
 */
package unnamed;

/**
 * 常量类
 */
public final class ConfigConstants3 {

    public final static int PORT_NUMBER=30002;

    public final static boolean DEBUG_ENABLED =false;

    public static final String KEY_NAME = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String VALUE_NAME = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String TITLE_TEXT = StringDecoder.decode(new byte[]{},new byte[]{});
}
