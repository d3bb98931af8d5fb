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

/** A pool of cached loaders by key (the four pools, and the request's own pool that AdLoadController fills). */
public interface AdCacheStore2 {
    /**
     * A text listing of the key's entries; the interface fixes no format for it.
     */
    String describeEntries(String key);
    /** The key's cached entries. */
    Set<CacheEntry> getAds(String key);
    /**
     * Finds one loader in the key's pool by its source name and index.
     */
    AdLoader getLoader(String key, String sourceName, int index);
    /** Caches a loader under the key. */
    void recordLoader(String key, AdLoader loader);
}
