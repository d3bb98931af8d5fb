/*
 * Shared constants: three strings decoded through StringCodec at class load, a request code and a
 * debug switch.
 */
package unnamed;

public final class AppConstants2 {

    public static final String ENCODED_PRIMARY = StringCodec.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_SECONDARY = StringCodec.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_TERTIARY = StringCodec.decode(new byte[]{}, new byte[]{});
   public static final int REQUEST_CODE = 3001;
   public static final boolean DEBUG_MODE = false;
}
