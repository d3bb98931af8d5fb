/*
 * Holds strings that StringDecoder.decode produces, each from its own pair of byte arrays, when
 * the class is first initialized. Fields are set in declaration order: the final constants first,
 * then the reassignable variables. The nested interface holds two more keys, which are set only
 * when that interface is itself initialized. Readers get plain String fields and never call the
 * decoder themselves.
 */
package unnamed;

//Constants holder
public class StringConstants {
    /**
     * Each constant is decoded once. Because its value comes from a method call rather than a
     * literal, it is not a compile-time constant, so callers read it from this class at run time.
     * If decode throws for any field, initialization of the whole class fails.
     */
    public static final String constantString01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString22 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString23 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString24 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The numbers in these names only order them. Every entry calls the decoder in the same form,
     * so a new constant is one more line with its own byte arrays.
     */
    public static final String constantString26 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString28 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString29 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString30 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString31 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString32 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString33 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString34 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString35 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString36 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString37 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString38 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString39 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString40 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString41 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString42 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString43 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString44 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString45 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString46 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString47 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString48 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString49 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String constantString50 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Last of the final constants; every field from here down to the interface can be reassigned.
     */
    public static final String constantString51 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * These start from decoded values but are public and not final, so any code can overwrite
     * them. A write replaces the value for every reader in the process, since the field is shared
     * static state with no synchronization or volatile around it.
     */
    public static String variableString01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String variableString02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String variableString03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String variableString04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String variableString05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String variableString06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String variableString07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String variableString08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String variableString09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String variableString10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Last variable. It is decoded after all the constants above it, because static initializers
     * run in textual order.
     */
    public static String variableString11 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Fields of an interface are implicitly public, static and final, so these two keys cannot be
     * reassigned. They are decoded when ConstantKeys is first initialized, which is separate from
     * the initialization of StringConstants.
     */
    public interface ConstantKeys {
        String constantKey1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constantKey2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
