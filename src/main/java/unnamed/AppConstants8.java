/*
 * Holds shared values as interface fields: integer level, state and flag numbers grouped in nested
 * interfaces, a platform path separator, and strings produced by calling StringDecoder.decode with
 * two byte arrays. The int fields have literal initializers, so they are compile-time constants
 * that javac copies into every class that reads them; after changing one, those classes must be
 * recompiled, and reading one never triggers initialization of any interface here. Each string
 * field is computed once, when its own declaring interface is first initialized. Initializing the
 * outer interface does not initialize the nested ones. Many nested interfaces repeat the same
 * names with the same values, so callers qualify a name by its interface.
 */
package unnamed;

import java.io.File;

// Shared constants; the string values are decoded by StringDecoder when the interfaces are initialized.
public interface AppConstants8 {
    /**
     * DEFAULT_IV and then DEFAULT_KEY are computed in textual order when AppConstants8 itself is
     * initialized, which the first read of either of them or of PATH_SEPARATOR causes. If decode
     * throws, that first read fails with ExceptionInInitializerError and every later read fails
     * with NoClassDefFoundError.
     */
    String DEFAULT_IV = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String DEFAULT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * File.separator depends on the running platform ("\" on Windows, "/" on Unix-like systems),
     * so unlike the int fields this value is read at initialization rather than inlined at compile
     * time.
     */
    String PATH_SEPARATOR = File.separator;

    /**
     * Reading titleText or summaryText initializes only this nested interface and runs both of its
     * decode calls; the outer interface's strings are not computed by this.
     */
    interface EncodedStringsB {
        String titleText = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String summaryText = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    interface EncodedStringsA {
        String labelText = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String hintText = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * LEVEL_* names recur across the nested interfaces below with matching values. A class that
     * implements two of these interfaces cannot use a shared name such as LEVEL_ONE unqualified,
     * since javac rejects the simple name as ambiguous.
     */
    interface LevelsUpToTwo {
        int LEVEL_TWO = 2;
        int LEVEL_ONE = 1;
    }

    interface LevelsUpToThree {
        int LEVEL_TWO = 2;
        int LEVEL_THREE = 3;
        int LEVEL_ONE = 1;
    }

    interface SingleLevel {
        int LEVEL_ONE = 1;
    }

    interface SecondLevelsUpToThree {
        int LEVEL_TWO = 2;
        int LEVEL_THREE = 3;
        int LEVEL_ONE = 1;
    }

    /**
     * The values are not contiguous: 1 to 6, then 9. A check such as value >= LEVEL_ONE && value
     * <= LEVEL_NINE would also admit 7 and 8, which this group does not name.
     */
    interface LevelsUpToSixAndNine {
        int LEVEL_FIVE = 5;
        int LEVEL_TWO = 2;
        int LEVEL_SIX = 6;
        int LEVEL_FOUR = 4;
        int LEVEL_THREE = 3;
        int LEVEL_ONE = 1;
        int LEVEL_NINE = 9;
    }

    /**
     * Values here are 1, 2, 3, 4, 8 and 12; the group has no 5, 6, 7, 9, 10 or 11.
     */
    interface LevelsUpToFourEightTwelve {
        int LEVEL_EIGHT = 8;
        int LEVEL_TWO = 2;
        int LEVEL_TWELVE = 12;
        int LEVEL_FOUR = 4;
        int LEVEL_THREE = 3;
        int LEVEL_ONE = 1;
    }

    interface LevelsUpToSixAndTwelve {
        int LEVEL_FIVE = 5;
        int LEVEL_TWO = 2;
        int LEVEL_SIX = 6;
        int LEVEL_FOUR = 4;
        int LEVEL_THREE = 3;
        int LEVEL_ONE = 1;
        int LEVEL_TWELVE = 12;
    }

    /**
     * Values run 1 to 4 and then 8 to 10, skipping 5, 6 and 7.
     */
    interface LevelsUpToFourEightToTen {
        int LEVEL_NINE = 9;
        int LEVEL_TWO = 2;
        int LEVEL_TEN = 10;
        int LEVEL_FOUR = 4;
        int LEVEL_THREE = 3;
        int LEVEL_ONE = 1;
        int LEVEL_EIGHT = 8;
    }

    interface LevelsOneTwoFour {
        int LEVEL_TWO = 2;
        int LEVEL_FOUR = 4;
        int LEVEL_ONE = 1;
    }

    /**
     * Holds 1, 2, 4, 8, 9 and 12. LevelsOneTwoFourFiveEightNineTwelve further down differs from it
     * only by adding LEVEL_FIVE.
     */
    interface LevelsOneTwoFourEightNineTwelve {
        int LEVEL_NINE = 9;
        int LEVEL_TWO = 2;
        int LEVEL_TWELVE = 12;
        int LEVEL_EIGHT = 8;
        int LEVEL_FOUR = 4;
        int LEVEL_ONE = 1;
    }

    /**
     * State values are -1, 1, 2 and 5. None of them is 0, and 3 and 4 are not named.
     */
    interface States {
        /**
         * Referencing STATE_NEGATIVE compiles with a deprecation warning. Because the value is
         * inlined, code already compiled against it keeps -1 until it is recompiled.
         */
        @Deprecated
        int STATE_NEGATIVE = -1;
        int STATE_TWO = 2;
        int STATE_FIVE = 5;
        int STATE_ONE = 1;
    }

    interface LevelsOneTwoFourFiveEightNineTwelve {
        int LEVEL_EIGHT = 8;
        int LEVEL_TWO = 2;
        int LEVEL_NINE = 9;
        int LEVEL_FIVE = 5;
        int LEVEL_FOUR = 4;
        int LEVEL_ONE = 1;
        int LEVEL_TWELVE = 12;
    }

    interface LevelsOneSixEight {
        int LEVEL_SIX = 6;
        int LEVEL_EIGHT = 8;
        int LEVEL_ONE = 1;
    }

    interface SecondLevelsOneTwoFour {
        int LEVEL_TWO = 2;
        int LEVEL_FOUR = 4;
        int LEVEL_ONE = 1;
    }

    interface LevelsUpToSeven {
        int LEVEL_FIVE = 5;
        int LEVEL_TWO = 2;
        int LEVEL_SIX = 6;
        int LEVEL_FOUR = 4;
        int LEVEL_THREE = 3;
        int LEVEL_ONE = 1;
        int LEVEL_SEVEN = 7;
    }

    /**
     * Reading any one of these fields initializes the interface, which runs all of its decode
     * calls in declaration order.
     */
    interface EncodedStringsC {
        String keyText = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String ivText = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String saltText = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String nonceText = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * tokenText is initialized after urlText and pathText, in the same initialization of this
     * interface.
     */
    interface EncodedStringsD {
        String urlText = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String pathText = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String tokenText = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface LevelsUpToFour {
        int LEVEL_TWO = 2;
        int LEVEL_FOUR = 4;
        int LEVEL_THREE = 3;
        int LEVEL_ONE = 1;
    }

    /**
     * FLAG_OFF is 0 and FLAG_ON is 1, so an int flag compared against them behaves like the usual
     * 0-for-false, 1-for-true encoding.
     */
    interface Toggle {
        int FLAG_ON = 1;
        int FLAG_OFF = 0;
    }

    /**
     * Like SingleLevel and ThirdSingleLevel, this holds only LEVEL_ONE = 1.
     */
    interface SecondSingleLevel {
        int LEVEL_ONE = 1;
    }

    interface ThirdSingleLevel {
        int LEVEL_ONE = 1;
    }

    interface SecondLevelsUpToFour {
        int LEVEL_TWO = 2;
        int LEVEL_FOUR = 4;
        int LEVEL_THREE = 3;
        int LEVEL_ONE = 1;
    }

    interface LevelsUpToFive {
        int LEVEL_FIVE = 5;
        int LEVEL_TWO = 2;
        int LEVEL_FOUR = 4;
        int LEVEL_THREE = 3;
        int LEVEL_ONE = 1;
    }

    interface ThirdLevelsUpToFour {
        int LEVEL_TWO = 2;
        int LEVEL_FOUR = 4;
        int LEVEL_THREE = 3;
        int LEVEL_ONE = 1;
    }

    interface LevelsUpToSix {
        int LEVEL_FIVE = 5;
        int LEVEL_TWO = 2;
        int LEVEL_SIX = 6;
        int LEVEL_FOUR = 4;
        int LEVEL_THREE = 3;
        int LEVEL_ONE = 1;
    }

    interface FourthLevelsUpToFour {
        int LEVEL_TWO = 2;
        int LEVEL_FOUR = 4;
        int LEVEL_THREE = 3;
        int LEVEL_ONE = 1;
    }

    /**
     * Covers 1 through 11 except 8.
     */
    interface LevelsUpToElevenWithoutEight {
        int LEVEL_ELEVEN = 11;
        int LEVEL_FIVE = 5;
        int LEVEL_TWO = 2;
        int LEVEL_SIX = 6;
        int LEVEL_FOUR = 4;
        int LEVEL_TEN = 10;
        int LEVEL_THREE = 3;
        int LEVEL_NINE = 9;
        int LEVEL_ONE = 1;
        int LEVEL_SEVEN = 7;
    }

    interface ThirdLevelsUpToThree {
        int LEVEL_TWO = 2;
        int LEVEL_THREE = 3;
        int LEVEL_ONE = 1;
    }

    interface SecondLevelsUpToSeven {
        int LEVEL_FIVE = 5;
        int LEVEL_TWO = 2;
        int LEVEL_SEVEN = 7;
        int LEVEL_FOUR = 4;
        int LEVEL_THREE = 3;
        int LEVEL_ONE = 1;
        int LEVEL_SIX = 6;
    }

    interface SecondLevelsUpToSix {
        int LEVEL_FIVE = 5;
        int LEVEL_TWO = 2;
        int LEVEL_SIX = 6;
        int LEVEL_FOUR = 4;
        int LEVEL_THREE = 3;
        int LEVEL_ONE = 1;
    }

    interface ThirdLevelsUpToSix {
        int LEVEL_FIVE = 5;
        int LEVEL_TWO = 2;
        int LEVEL_SIX = 6;
        int LEVEL_FOUR = 4;
        int LEVEL_THREE = 3;
        int LEVEL_ONE = 1;
    }

    interface FourthLevelsUpToSix {
        int LEVEL_FIVE = 5;
        int LEVEL_TWO = 2;
        int LEVEL_SIX = 6;
        int LEVEL_FOUR = 4;
        int LEVEL_THREE = 3;
        int LEVEL_ONE = 1;
    }

    interface FourthLevelsUpToThree {
        int LEVEL_TWO = 2;
        int LEVEL_THREE = 3;
        int LEVEL_ONE = 1;
    }

    interface SecondLevelsUpToTwo {
        int LEVEL_TWO = 2;
        int LEVEL_ONE = 1;
    }

    interface SecondLevelsUpToFive {
        int LEVEL_FIVE = 5;
        int LEVEL_TWO = 2;
        int LEVEL_FOUR = 4;
        int LEVEL_THREE = 3;
        int LEVEL_ONE = 1;
    }

    /**
     * Covers every value from 1 through 11. LEGACY_LEVEL_FIVE and LEVEL_FIVE are both 5, so a
     * switch that uses both as case labels fails to compile with a duplicate label.
     */
    interface LevelsUpToEleven {
        int LEVEL_NINE = 9;
        int LEVEL_TEN = 10;
        @Deprecated
        int LEGACY_LEVEL_FIVE = 5;
        int LEVEL_TWO = 2;
        int LEVEL_FIVE = 5;
        int LEVEL_FOUR = 4;
        int LEVEL_ELEVEN = 11;
        int LEVEL_EIGHT = 8;
        /**
         * LEVEL_THREE and LEVEL_SEVEN are deprecated while the rest of this group is not, so only
         * references to these two draw warnings.
         */
        @Deprecated
        int LEVEL_THREE = 3;
        @Deprecated
        int LEVEL_SEVEN = 7;
        int LEVEL_ONE = 1;
        int LEVEL_SIX = 6;
    }

    /**
     * Runs from 2 to 15 with no LEVEL_ONE. LEVEL_NINE and LEVEL_SEVEN are deprecated.
     */
    interface LevelsTwoToFifteen {
        int LEVEL_FIFTEEN = 15;
        int LEVEL_ELEVEN = 11;
        int LEVEL_TWELVE = 12;
        int LEVEL_FIVE = 5;
        int LEVEL_THREE = 3;
        int LEVEL_SIX = 6;
        int LEVEL_FOURTEEN = 14;
        int LEVEL_FOUR = 4;
        int LEVEL_THIRTEEN = 13;
        int LEVEL_TEN = 10;
        @Deprecated
        int LEVEL_NINE = 9;
        int LEVEL_EIGHT = 8;
        int LEVEL_TWO = 2;
        @Deprecated
        int LEVEL_SEVEN = 7;
    }

    /**
     * Present values are 1, 2, 4 to 8, 12, 15 to 17, 20 to 23 and 25 to 27. The values 3, 9 to 11,
     * 13, 14, 18, 19 and 24 have no name here.
     */
    interface LevelsUpToTwentySeven {
        int LEVEL_TWENTY_ONE = 21;
        int LEVEL_FIFTEEN = 15;
        int LEVEL_TWENTY_FIVE = 25;
        int LEVEL_SIXTEEN = 16;
        int LEVEL_SIX = 6;
        int LEVEL_TWENTY_THREE = 23;
        int LEVEL_TWO = 2;
        int LEVEL_SEVEN = 7;
        int LEVEL_TWENTY = 20;
        int LEVEL_FIVE = 5;
        int LEVEL_SEVENTEEN = 17;
        int LEVEL_TWELVE = 12;
        int LEVEL_TWENTY_SIX = 26;
        int LEVEL_FOUR = 4;
        int LEVEL_EIGHT = 8;
        int LEVEL_ONE = 1;
        int LEVEL_TWENTY_SEVEN = 27;
        int LEVEL_TWENTY_TWO = 22;
    }

    /**
     * Holds 3, 5 to 13, 22 and 23. There is no 4 and nothing from 14 to 21.
     */
    interface LevelsThreeToTwentyThree {
        int LEVEL_TWELVE = 12;
        int LEVEL_THIRTEEN = 13;
        int LEVEL_EIGHT = 8;
        int LEVEL_FIVE = 5;
        int LEVEL_TWENTY_TWO = 22;
        int LEVEL_SEVEN = 7;
        int LEVEL_TWENTY_THREE = 23;
        int LEVEL_ELEVEN = 11;
        int LEVEL_SIX = 6;
        int LEVEL_TEN = 10;
        int LEVEL_THREE = 3;
        int LEVEL_NINE = 9;
    }

    /**
     * The first read of any field here runs every decode call from textA to textX in order. An
     * exception in any one of them leaves the whole interface unusable, including fields that
     * decoded without error.
     */
    interface EncodedStringsE {
        String textA = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String textB = StringDecoder.decode(new byte[]{},
                new byte[]{});
        /**
         * textC is deprecated but is still decoded during initialization along with the others.
         */
        @Deprecated
        String textC = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String textD = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textE = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String textF = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String textG = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String textH = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String textI = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String textJ = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String textK = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String textL = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String textM = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String textN = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String textO = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String textP = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String textQ = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String textR = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String textS = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String textT = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String textU = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String textV = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String textW = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String textX = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * EncodedStringsG and EncodedStringsF both declare valueA and valueB. A class implementing
     * both must qualify these names.
     */
    interface EncodedStringsG {
        String valueA = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueB = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    interface EncodedStringsF {
        String valueA = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String valueB = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Reuses the names textA to textR from EncodedStringsE, so the same qualification applies to
     * an implementer of both. The fields are still initialized independently of EncodedStringsE.
     */
    interface EncodedStringsH {
        String textA = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String textB = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textC = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textD = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String textE = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String textF = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textG = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textI = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textJ = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String textK = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String textL = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textM = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String textN = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String textO = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textP = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textQ = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String textR = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
