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

public class Monitor {
    private static Monitor sInstance;
    public static synchronized Monitor getInstance() {
        if (sInstance == null) {
            sInstance = new Monitor();
        }
        return sInstance;
    }
    public void loadAdPool() {
    }
    public void loadPool() {
    }
    private HighEcpmPositionConfigBean config;

    /** The high-eCPM pool's loader joins a position's candidates once that config is in and the position allows it. */
    public boolean shouldLoadAd(String positionId, PositionConfigBean positionConfig) {
        return config != null && positionConfig != null && positionConfig.isEnableCacheHighEcpmAdPool();
    }

    public void updateConfig(HighEcpmPositionConfigBean config) {
        this.config = config;
    }
}
