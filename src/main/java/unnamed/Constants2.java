/*
 * Groups three string keys under a nested interface; each key is decoded once, when the interface
 * is first initialized.
 */
package unnamed;

public interface Constants2 {

    interface Keys {

        String KEY_FIRST =
                StringDecoder.decode(new byte[]{},
                        new byte[]{});

        String KEY_SECOND =
                StringDecoder.decode(new byte[]{},
                        new byte[]{});

        String KEY_THIRD =
                StringDecoder.decode(new byte[]{},
                        new byte[]{});

    }
}
