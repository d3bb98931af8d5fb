/*
 * Groups eight string keys, each produced once by StringDecoder when the interface is initialized.
 * They are not compile-time constants, so reading any one of them triggers that initialization and
 * runs all eight decode calls.
 */
package unnamed;

public interface ConfigKeys {

    public static final String interfaceText01 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String interfaceText02 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String interfaceText03 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String interfaceText04 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String interfaceText05 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String interfaceText06 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String interfaceText07 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String interfaceText08 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
