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
    void fetchPrice(AdLoader p0, AdCounter3.AdTaskListener p1);
    int getSourceType();
    void reportElapsed(AdCounter3.AdTaskListener p0);
    default void prepare(AdLoader p0, AdCounter3.AdTaskListener p1) {
        fetchPrice(p0, p1);
    }
    default void refresh(AdCounter3.AdTaskListener p0) {
        reportElapsed(p0);
    }
    default int getType() {
        return getSourceType();
    }
}
