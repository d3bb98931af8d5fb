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

public interface AdManager {
    default PositionConfigHolder checkAd(String p0, boolean p1) {
        return null;
    }
    default PositionConfigHolder fetchAd(String p0, int p1) {
        return null;
    }
    default void init(Context p0) {
    }
    default boolean isAdAllowed(String p0) {
        return false;
    }
    default void recordShown(String p0, int p1) {
    }
}
