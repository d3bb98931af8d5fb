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

public class RuntimeFlags {
    private boolean alternateMode;
    private boolean primaryMode;
    private boolean secondaryMode;
    private boolean tertiaryMode;
    public static boolean isAlternateMode() {
        return false;
    }
    public static boolean isPrimaryMode() {
        return false;
    }
    public static boolean isSecondaryMode() {
        return false;
    }
    public static boolean isTertiaryMode() {
        return false;
    }
}
