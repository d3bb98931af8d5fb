/*
 * Exposes fourteen string constants, each produced by StringDecoder.decode rather than written as
 * a literal. Because they are computed, they are not compile-time constants. The first read of any
 * one of them initializes the interface, which runs all fourteen decodes together, once per class
 * loader.
 */
package unnamed;

public interface EncodedStrings2 {
    String ENCODED_TEXT_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCODED_TEXT_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCODED_TEXT_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCODED_TEXT_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCODED_TEXT_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCODED_TEXT_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCODED_TEXT_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCODED_TEXT_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCODED_TEXT_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCODED_TEXT_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCODED_TEXT_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCODED_TEXT_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCODED_TEXT_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCODED_TEXT_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
