/*
 * Groups the SDK's shared constants into nested interfaces. The token, report and config keys are
 * strings produced at class initialization by StringDecoder.decode from two byte arrays, while
 * AdStyle holds plain int codes. Interface fields are implicitly public static final, so each key
 * is computed once per nested interface, the first time one of its decoded fields is read, and
 * then reused. The decoded keys are not compile-time constants, so callers read them at run time
 * instead of having them copied into their own class files.
 */
package unnamed;

public interface AdConstants3 {

    /**
     * Keys for token values, all built with the same two-array decode call. An exception thrown
     * inside StringDecoder.decode here would surface as an initialization error the first time
     * TokenKeys is touched.
     */
    interface TokenKeys {
        String TokenKey01 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        String TokenKey02 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        String TokenKey03 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    }

    /**
     * Integer style codes from 1 to 4, where only the values matter and not the declaration order.
     * These are compile-time constants, so reading them does not start initialization of the
     * decoded-string interfaces.
     */
    interface AdStyle {
        int STYLE_TWO = 2;
        int STYLE_FOUR = 4;
        int STYLE_THREE = 3;
        int STYLE_ONE = 1;
    }

    /**
     * Ten report keys, decoded in declaration order when ReportKeys is first initialized. Adding a
     * key only needs another decode call with its own pair of arrays.
     */
    interface ReportKeys {
        String ReportKey01 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        String ReportKey02 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        String ReportKey03 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        String ReportKey04 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        String ReportKey05 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        String ReportKey06 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        String ReportKey07 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        String ReportKey08 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        String ReportKey09 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        String ReportKey10 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    }

    /**
     * Twenty-five configuration keys. As in the other key groups, each value is fixed for the life
     * of the class once decoded, so changing a key means changing its byte arrays, not assigning
     * it at run time.
     */
    interface ConfigKeys {
        String ConfigKey01 = StringDecoder.decode(
            new byte[]{}, 
            new byte[]{});
        String ConfigKey02 = StringDecoder.decode(
            new byte[]{}, 
            new byte[]{});
        String ConfigKey03 = StringDecoder.decode(
            new byte[]{}, 
            new byte[]{});
        String ConfigKey04 = StringDecoder.decode(
            new byte[]{}, 
            new byte[]{});
        String ConfigKey05 = StringDecoder.decode(
            new byte[]{}, 
            new byte[]{});
        String ConfigKey06 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        String ConfigKey07 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        String ConfigKey08 = StringDecoder.decode(
            new byte[]{}, 
            new byte[]{});
        String ConfigKey09 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        String ConfigKey10 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        String ConfigKey11 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        String ConfigKey12 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        String ConfigKey13 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        String ConfigKey14 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        String ConfigKey15 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        String ConfigKey16 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        String ConfigKey17 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        String ConfigKey18 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        String ConfigKey19 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        String ConfigKey20 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        String ConfigKey21 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        String ConfigKey22 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        String ConfigKey23 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        String ConfigKey24 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        String ConfigKey25 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    }
}
