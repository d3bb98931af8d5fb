package unnamed;

/** Stand-in for a hidden-string decoder: decodes nothing, see {@link StringDecoder}. */
public final class zero {
    private zero() {
    }

    public static String decode(byte[] data, byte[] key) {
        // Passes data and key unchanged to StringDecoder.decode, giving the same result for the
        // same arguments.
        return StringDecoder.decode(data, key);
    }
}
