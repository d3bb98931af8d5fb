/*
 * One shared label, decoded once on interface initialization.
 */
package unnamed;

public interface Constants {
    String LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
}
