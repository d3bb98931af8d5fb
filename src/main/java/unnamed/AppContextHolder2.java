package unnamed;

import android.app.Application;

/**
 * Holds the running application and the app's build configuration (the values ConfigConstants2 reads).
 * The configuration's values are set by the build; none are set here, so texts read "" and numbers 0.
 */
public final class AppContextHolder2 {

    /**
     * Created when the class loads, so getInstance needs no locking and always returns the same
     * holder.
     */
    private static final AppContextHolder2 INSTANCE = new AppContextHolder2();

    /**
     * An empty anonymous subclass that uses ApplicationHolder's behaviour unchanged.
     */
    private final ApplicationHolder applicationHolder = new ApplicationHolder() {
    };
    /**
     * Built once per holder, and getConfig returns this same object every time.
     */
    private final Config config = new Config();

    private AppContextHolder2() {
    }

    public static AppContextHolder2 getInstance() {
        return INSTANCE;
    }

    /**
     * AppSetup.Initializer2.registerPlatform calls this at start-up.
     */
    public void setApplication(Application application) {
        applicationHolder.setApplication(application);
    }

    public ApplicationHolder getApplicationHolder() {
        return applicationHolder;
    }

    public Config getConfig() {
        return config;
    }

    /** The app's build configuration. */
    public static final class Config {
        /**
         * There are no setters and nothing in this class assigns these fields after construction,
         * so each getter always returns its initial value. The text getters never return null.
         */
        private int numberOne;
        private String textOne = "";
        private String textTwo = "";
        private String textThree = "";
        private String textFour = "";
        private String textFive = "";
        private String textSix = "";
        private String textSeven = "";
        private String textEight = "";
        private String textNine = "";
        private String textTen = "";
        private String textEleven = "";
        private String textTwelve = "";
        private String textThirteen = "";
        private String textFourteen = "";
        private String textFifteen = "";
        private String textSixteen = "";
        private String textSeventeen = "";
        private String textEighteen = "";
        private String textNineteen = "";
        private String textTwenty = "";
        private String textTwentyOne = "";
        private String textTwentyTwo = "";
        private String textTwentyThree = "";
        private String textTwentyFour = "";
        private String textTwentyFive = "";
        private String textTwentySix = "";
        private long longNumber;
        private String textTwentySeven = "";
        private String textTwentyEight = "";
        private String textTwentyNine = "";
        private String textThirty = "";
        private String textThirtyOne = "";
        private String textThirtyTwo = "";
        private String textThirtyThree = "";
        private int numberTwo;
        private String textThirtyFour = "";
        private String textThirtyFive = "";
        private String textThirtySix = "";
        private String textThirtySeven = "";
        private String textThirtyEight = "";
        private String textThirtyNine = "";
        private String textForty = "";
        private String textFortyOne = "";
        private String textFortyTwo = "";
        private String textFortyThree = "";
        private String textFortyFour = "";
        private String textFortyFive = "";
        private String textFortySix = "";
        private String textFortySeven = "";
        private String textFortyEight = "";
        private String textFortyNine = "";
        private String textFifty = "";
        private String textFiftyOne = "";
        private String textFiftyTwo = "";
        private String textFiftyThree = "";
        private String textFiftyFour = "";
        private String textFiftyFive = "";
        private String textFiftySix = "";
        private int numberThree;
        private String textFiftySeven = "";
        private String textFiftyEight = "";
        /**
         * These defaults follow the same rule: never reassigned here.
         */
        private String defaultName = "";
        private int defaultCount;

        public int getNumberOne() {
            return numberOne;
        }

        public String getTextOne() {
            return textOne;
        }

        public String getTextTwo() {
            return textTwo;
        }

        public String getTextThree() {
            return textThree;
        }

        public String getTextFour() {
            return textFour;
        }

        public String getTextFive() {
            return textFive;
        }

        public String getTextSix() {
            return textSix;
        }

        public String getTextSeven() {
            return textSeven;
        }

        public String getTextEight() {
            return textEight;
        }

        public String getTextNine() {
            return textNine;
        }

        public String getTextTen() {
            return textTen;
        }

        public String getTextEleven() {
            return textEleven;
        }

        public String getTextTwelve() {
            return textTwelve;
        }

        public String getTextThirteen() {
            return textThirteen;
        }

        public String getTextFourteen() {
            return textFourteen;
        }

        public String getTextFifteen() {
            return textFifteen;
        }

        public String getTextSixteen() {
            return textSixteen;
        }

        public String getTextSeventeen() {
            return textSeventeen;
        }

        public String getTextEighteen() {
            return textEighteen;
        }

        public String getTextNineteen() {
            return textNineteen;
        }

        public String getTextTwenty() {
            return textTwenty;
        }

        public String getTextTwentyOne() {
            return textTwentyOne;
        }

        public String getTextTwentyTwo() {
            return textTwentyTwo;
        }

        public String getTextTwentyThree() {
            return textTwentyThree;
        }

        public String getTextTwentyFour() {
            return textTwentyFour;
        }

        public String getTextTwentyFive() {
            return textTwentyFive;
        }

        public String getTextTwentySix() {
            return textTwentySix;
        }

        public long getLongNumber() {
            return longNumber;
        }

        public String getTextTwentySeven() {
            return textTwentySeven;
        }

        public String getTextTwentyEight() {
            return textTwentyEight;
        }

        public String getTextTwentyNine() {
            return textTwentyNine;
        }

        public String getTextThirty() {
            return textThirty;
        }

        public String getTextThirtyOne() {
            return textThirtyOne;
        }

        public String getTextThirtyTwo() {
            return textThirtyTwo;
        }

        public String getTextThirtyThree() {
            return textThirtyThree;
        }

        public int getNumberTwo() {
            return numberTwo;
        }

        public String getTextThirtyFour() {
            return textThirtyFour;
        }

        public String getTextThirtyFive() {
            return textThirtyFive;
        }

        public String getTextThirtySix() {
            return textThirtySix;
        }

        public String getTextThirtySeven() {
            return textThirtySeven;
        }

        public String getTextThirtyEight() {
            return textThirtyEight;
        }

        public String getTextThirtyNine() {
            return textThirtyNine;
        }

        public String getTextForty() {
            return textForty;
        }

        public String getTextFortyOne() {
            return textFortyOne;
        }

        public String getTextFortyTwo() {
            return textFortyTwo;
        }

        public String getTextFortyThree() {
            return textFortyThree;
        }

        public String getTextFortyFour() {
            return textFortyFour;
        }

        public String getTextFortyFive() {
            return textFortyFive;
        }

        public String getTextFortySix() {
            return textFortySix;
        }

        public String getTextFortySeven() {
            return textFortySeven;
        }

        public String getTextFortyEight() {
            return textFortyEight;
        }

        public String getTextFortyNine() {
            return textFortyNine;
        }

        public String getTextFifty() {
            return textFifty;
        }

        public String getTextFiftyOne() {
            return textFiftyOne;
        }

        public String getTextFiftyTwo() {
            return textFiftyTwo;
        }

        public String getTextFiftyThree() {
            return textFiftyThree;
        }

        public String getTextFiftyFour() {
            return textFiftyFour;
        }

        public String getTextFiftyFive() {
            return textFiftyFive;
        }

        public String getTextFiftySix() {
            return textFiftySix;
        }

        public int getNumberThree() {
            return numberThree;
        }

        public String getTextFiftySeven() {
            return textFiftySeven;
        }

        public String getTextFiftyEight() {
            return textFiftyEight;
        }

        public String getDefaultName() {
            return defaultName;
        }

        public int getDefaultCount() {
            return defaultCount;
        }
    }
}
