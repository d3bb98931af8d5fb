/*
 * Holds seven shared string constants, each computed once by StringDecoder when the interface is
 * first initialized, so code that references them reads the decoded values directly.
 */
package unnamed;

public interface ParamKeys {
    String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_QUATERNARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_QUINARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_SENARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_SEPTENARY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
