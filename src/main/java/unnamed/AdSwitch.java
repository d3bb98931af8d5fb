package unnamed;

/**
 * The ad chains' price switch, read from the server's global config (AdStrategy.adSwitch): its type picks the mode
 * in the order the chains test them (1 clear all, 2 price, 3 conditional clear, 4 hybrid; 0 none), and the price
 * bound is the config's price floor (FeatureSwitch.getSwitchConfig).
 */
public class AdSwitch {

    private static int type() {
        // Read anew on every check, so a newly cached config applies at the next call.
        AdStrategy config = AdCacheStore.loadAdConfig();
        // With no config or no switch the type is 0: isEnabled is false and every mode check
        // fails.
        return config != null && config.adSwitch != null ? config.adSwitch.type : 0;
    }

    public static Double getPriceCeiling() {
        // The ceiling and the floor are the same value.
        return getPriceFloor();
    }

    public static Double getPriceFloor() {
        AdStrategy.PriceFloor priceFloor = FeatureSwitch.getInstance().getSwitchConfig();
        // Null when no price config is set, so callers must handle a null Double before unboxing.
        return priceFloor != null ? priceFloor.riskEcpm : null;
    }

    public static boolean isClearAllMode() {
        return type() == 1;
    }

    public static boolean isConditionalClearMode() {
        return type() == 3;
    }

    public static boolean isEnabled() {
        return type() != 0;
    }

    public static boolean isHybridMode() {
        return type() == 4;
    }

    public static boolean isPriceMode() {
        return type() == 2;
    }
}
