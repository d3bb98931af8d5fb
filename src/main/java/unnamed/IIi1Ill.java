package unnamed;

/** Stand-in for a hidden-string decoder: decodes nothing, see {@link StringDecoder}. */
public final class IIi1Ill {
    /**
     * The private constructor keeps the class from being instantiated.
     */
    private IIi1Ill() {
    }

    public static String li1llI1ll(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
