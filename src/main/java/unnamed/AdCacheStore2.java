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

public interface AdCacheStore2 {
    String describeEntries(String key);
    default Set<CacheEntry> collectAdSet(String p0) {
        return getAds(p0);
    }
    default Set<CacheEntry> entriesFor(String p0) {
        return getAds(p0);
    }
    default Set<CacheEntry> getAds(String p0) {
        return null;
    }
    AdLoader getLoader(String key, String sourceName, int index);
    default Set<CacheEntry> getStoredEntries(String p0) {
        return getAds(p0);
    }
    default void recordLoader(String p0, AdLoader p1) {
    }
}
