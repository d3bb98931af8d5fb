/*
 * Three string constants, each decoded by StringDecoder when the interface is initialized.
 */
package unnamed;

public interface StringConstants6 {

    String ID_PREFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String NAME_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    String DEFAULT_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

}
