/*
 * Groups string values, each built at initialization by passing two byte arrays to
 * StringDecoder.decode, into a top-level set and four nested interfaces, plus an integer limit and
 * the decimal text of Integer.MAX_VALUE.
 */
package unnamed;

public interface StringConstants5 {
    /**
     * Not a compile-time constant, so decode runs once when this interface initializes and readers
     * get the decoded value, not an inlined literal.
     */
    String PARAM_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_PRIMARY = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    String KEY_SECONDARY = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    String KEY_TERTIARY = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    /**
     * Each nested interface initializes separately, so its decode calls run on first use of one of
     * its own fields, not when the outer interface loads.
     */
    interface ServerKeys {
        String KEY_A = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String KEY_B = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
    }

    interface StorageKeys {
        String KEY_A = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String KEY_B = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
    }

    interface ProtocolKeys {
        String KEY_A = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String KEY_B = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String KEY_C = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String KEY_D = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
    }

    interface ClientKeys {
        String KEY_A = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String KEY_B = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String KEY_C = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
    }

    /**
     * A compile-time constant, so callers inline it and must be recompiled after it changes.
     */
    int CODE_LIMIT = 1_090;

    /**
     * The largest value that a signed 32-bit integer can hold (2^31 - 1).
     */
    String MAX_INT_TEXT = String.valueOf(Integer.MAX_VALUE);
}
