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

/**
 * Debug-mode tracker of one request's ad configs (AdLoadHelper and AdListLoader create one per request):
 * a config whose ad id already came up in the request is blocked, so no second loader is made for it and the
 * tester sees it.
 */
public class AdBlockChecker {
    private final Set<String> requestedAdIds = new HashSet<>();

    public boolean isBlocked(PositionConfigBean.PositionConfigItem config) {
        if (config == null || config.getAdId() == null || config.getAdId().isEmpty()) {
            return false;
        }
        return !requestedAdIds.add(config.getAdId());
    }
}
