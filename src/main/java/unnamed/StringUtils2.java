package unnamed;

/** Stand-in for a hidden-string decoder: decodes nothing, see {@link StringDecoder}. */
public final class StringUtils2 {
    private StringUtils2() {
    }

    /**
     * Passes data and key unchanged to StringDecoder.decode, giving the same result for the same
     * arguments.
     */
    public static String parseString(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
