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

public interface CityProvider extends ApplicationProvider {
    default String getCityCode() {
        return null;
    }
    default String getCurrentCity() {
        return null;
    }
    default int getMinVersion(Context p0) {
        return 0;
    }
    default int getPrimaryValue(Context p0) {
        return 0;
    }
    default int getPriority(Context p0) {
        return 0;
    }
    default int getSecondaryValue(Context p0) {
        return 0;
    }
    default void requestConsent(Context p0, ResultCallback3<Boolean> p1) {
    }
    default void setApplication(Application p0) {
    }
}
