package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import java.util.*;
import org.json.JSONObject;
import com.talratra.guang.adcore.ad.data.*;
import com.talratra.guang.adcore.ad.loader.*;
import com.talratra.guang.adcore.ad.loader.config.*;
import com.talratra.guang.adcore.global.*;

public class AdSwitch {
    private Double priceCeiling;
    private Double priceFloor;
    private boolean clearAllMode;
    private boolean conditionalClearMode;
    private boolean enabled;
    private boolean hybridMode;
    private boolean priceMode;
    public static Double getPriceCeiling() {
        return null;
    }
    public static Double getPriceFloor() {
        return null;
    }
    public static boolean isClearAllMode() {
        return false;
    }
    public static boolean isConditionalClearMode() {
        return false;
    }
    public static boolean isEnabled() {
        return false;
    }
    public static boolean isHybridMode() {
        return false;
    }
    public static boolean isPriceMode() {
        return false;
    }
}
