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

public class AdSourceRegistry {
    private static AdSourceRegistry sInstance;
    public static synchronized AdSourceRegistry getInstance() {
        if (sInstance == null) {
            sInstance = new AdSourceRegistry();
        }
        return sInstance;
    }
    public AdSourceIDConfig getSourceConfig(String p0) {
        return null;
    }
    public static void reload() {
    }
    public static void sync() {
    }
}
