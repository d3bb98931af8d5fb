/*
 * Holds shared static constants: three string keys produced by StringDecoder.decode when the class
 * initializes, a fixed integer result code, and a debug flag set to false.
 */
package unnamed;

/**
 * 通用常量配置
 */
public final class AppConstants12 {
    
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String KEY_TERTIARY = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{},new byte[]{});
    
    public static final int RESULT_CODE = 3001;
    
    public static final boolean DEBUG_ENABLED = false;
}
