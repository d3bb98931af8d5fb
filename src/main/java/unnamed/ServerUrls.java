/*
 * Holds a constant off switch and two strings, each decoded once at class initialization.
 */
package unnamed;

public final class ServerUrls {

    public final static boolean enabled = false;

    public final static String urlA = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public final static String urlB = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
