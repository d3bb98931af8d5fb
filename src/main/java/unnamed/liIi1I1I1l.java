package unnamed;

/** Stand-in for a hidden-string decoder: decodes nothing, see {@link StringDecoder}. */
public final class liIi1I1I1l {
    private liIi1I1I1l() {
    }

    /**
     * Passes data and key unchanged to StringDecoder.decode, giving the same result for the same
     * arguments.
     */
    public static String li1llI1ll(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
