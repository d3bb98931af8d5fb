/*
 * Groups shared constants into nested interfaces: four integer mode codes, plus error, UI and log
 * strings that are each produced by a StringDecoder.decode call. Interface fields are implicitly
 * public static final, so each value is fixed once its nested interface is initialized and is
 * shared by every user.
 */
package unnamed;

public interface EncodedStrings {
    /**
     * The mode codes run from 1 to 4 in declaration order. As compile-time constants they are
     * inlined into callers, so changing one requires recompiling the classes that use it.
     */
    interface StatusCodes {
        int modeFirst = 1;
        int modeSecond = 2;
        int modeThird = 3;
        int modeFourth = 4;
    }

    interface ErrorMessages {
        /**
         * Each field here is computed by a decode call while ErrorMessages is initialized, so an
         * exception thrown by decode would surface as an initialization error on first access to
         * any field of this interface.
         */
        String errorPrimary = StringDecoder.decode(new byte[]{}, new byte[]{});
        String errorSecondary = StringDecoder.decode(new byte[]{}, new byte[]{});
        String errorTertiary = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface UiTexts {
        /**
         * Fifteen UI strings are decoded in declaration order when UiTexts is first used. Because
         * none of them is a compile-time constant, callers read them at run time rather than
         * inlining them.
         */
        String uiText01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String uiText02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String uiText03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String uiText04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String uiText05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String uiText06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String uiText07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String uiText08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String uiText09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String uiText10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String uiText11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String uiText12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String uiText13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String uiText14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String uiText15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface LogMessages {
        String logPrimary = StringDecoder.decode(new byte[]{}, new byte[]{});
        String logSecondary = StringDecoder.decode(new byte[]{}, new byte[]{});
        String logTertiary = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
