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

/** Debug mode's check of a request's ad configs (AdLoadHelper, AdListLoader): a config is blocked when its ad platform's stored switch is off (PlatformBlockFilter). */
public class AdBlockChecker {
    /**
     * One filter instance serves every check.
     */
    private final PlatformFilter platformFilter = new PlatformBlockFilter();

    /**
     * True when PlatformBlockFilter reports the config's platform as switched off; no other filter
     * is consulted.
     */
    public boolean isBlocked(PositionConfigBean.PositionConfigItem config) {
        return platformFilter.shouldBlock(config);
    }
}
