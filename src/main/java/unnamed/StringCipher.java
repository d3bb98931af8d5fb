package unnamed;

/** Stand-in for a hidden-string decoder: decodes nothing, see {@link StringDecoder}. */
public final class StringCipher {
    private StringCipher() {
    }

    /**
     * Same result as decrypt: both pass data and key unchanged to StringDecoder.decode.
     */
    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
