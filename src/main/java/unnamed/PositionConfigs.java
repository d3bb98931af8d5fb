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

public class PositionConfigs {
    private AdStrategy cachedConfig;
    private Map<String, String> cachedPositions;
    private long configTime;
    private boolean configReady;
    public static AdStrategy getCachedConfig() {
        return null;
    }
    public static Map<String, String> getCachedPositions() {
        return null;
    }
    public static long getConfigTime() {
        return 0;
    }
    public static boolean isConfigReady() {
        return false;
    }
    public static Object loadAdConfig() {
        return null;
    }
    public static void saveConfig(AdStrategy p0) {
    }
    public static void savePositions(Map<String,String> p0) {
    }
    public static void saveSourceConfig(String p0) {
    }
    public static void syncUserStrategy(EntryPair p0) {
    }
}
