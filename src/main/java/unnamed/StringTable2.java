/*
 * Holds fourteen string constants, each produced by StringDecoder once when the interface is first
 * initialized and shared by every class that reads or implements it.
 */
package unnamed;

public interface StringTable2 {
    /**
     * Interface fields are implicitly public static final; since each value comes from a method
     * call, it is computed at initialization rather than inlined as a compile-time constant.
     */
    String constant1 = StringDecoder.decode(
        new byte[]{}, new byte[]{});
    String constant2 = StringDecoder.decode(
        new byte[]{}, new byte[]{});
    String constant3 = StringDecoder.decode(
        new byte[]{}, new byte[]{});
    String constant4 = StringDecoder.decode(
        new byte[]{}, new byte[]{});
    String constant5 = StringDecoder.decode(
        new byte[]{}, new byte[]{});
    String constant6 = StringDecoder.decode(
        new byte[]{}, new byte[]{});
    String constant7 = StringDecoder.decode(
        new byte[]{}, new byte[]{});
    String constant8 = StringDecoder.decode(
        new byte[]{}, new byte[]{});
    String constant9 = StringDecoder.decode(
        new byte[]{}, new byte[]{});
    String constant10 = StringDecoder.decode(
        new byte[]{}, new byte[]{});
    String constant11 = StringDecoder.decode(
        new byte[]{}, new byte[]{});
    String constant12 = StringDecoder.decode(
        new byte[]{}, new byte[]{});
    String constant13 = StringDecoder.decode(
        new byte[]{}, new byte[]{});
    String constant14 = StringDecoder.decode(
        new byte[]{}, new byte[]{});
}
