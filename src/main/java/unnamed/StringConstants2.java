/*
 * Holds fifteen string constants. Each is computed by a StringDecoder.decode call when the
 * interface is first initialized, then shared by everything that references it.
 */
package unnamed;

public interface StringConstants2 {

    /**
     * Interface fields are implicitly public static final. Because each value comes from a method
     * call, none of them is a compile-time constant, so they cannot serve as switch case labels
     * and are not inlined by the compiler.
     */
    String textConstant1  = StringDecoder.decode(new byte[]{}, new byte[]{});
    String textConstant2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String textConstant3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String textConstant4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String textConstant5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String textConstant6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String textConstant7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String textConstant8  = StringDecoder.decode(new byte[]{}, new byte[]{});
    String textConstant9  = StringDecoder.decode(new byte[]{}, new byte[]{});
    String textConstant10  = StringDecoder.decode(new byte[]{}, new byte[]{});
    String textConstant11  = StringDecoder.decode(new byte[]{}, new byte[]{});
    String textConstant12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String textConstant13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String textConstant14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String textConstant15 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
