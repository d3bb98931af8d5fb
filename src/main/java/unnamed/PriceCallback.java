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

public interface PriceCallback extends AdCounter3 {
    void fetchPrice(AdLoader adLoader, AdCounter3.AdTaskListener priceCallback);
    int getSourceType();
    void reportElapsed(AdCounter3.AdTaskListener adTaskListener);
    /**
     * These defaults route prepare to fetchPrice, refresh to reportElapsed and getType to
     * getSourceType, so overriding the three declared methods is enough for them.
     */
    default void prepare(AdLoader adLoader, AdCounter3.AdTaskListener adTaskListener) {
        fetchPrice(adLoader, adTaskListener);
    }
    default void refresh(AdCounter3.AdTaskListener adTaskListener) {
        reportElapsed(adTaskListener);
    }
    default int getType() {
        return getSourceType();
    }
}
