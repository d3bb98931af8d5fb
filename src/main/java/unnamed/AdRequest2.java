package unnamed;

/**
 * Pairs a key with an {@link AdChannel} and a score.
 */
public class AdRequest2 {

    public static final String KEY_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_STATUS = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_EXTRA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public final String key;
    public AdChannel spec;
    public double score;

    public AdRequest2(String key) {
        this.key = key;
    }

    // Members the callers use that no piece of this class held (defaults; see C-ad-core-notes.md).
    public Object value;

    public Object source;
}
