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

public interface AdLoadCallback {
    /**
     * The Runnable factories default to null, so callers must check before running them.
     */
    default Runnable createLoadRunnable() {
        return null;
    }
    default Runnable createLoadTask() {
        return null;
    }
    default void forceLoad() {
    }
    default void loadAds() {
    }
    default void onAdClosed() {
    }
    default void onAdLoaded() {
    }
    default void onAdShown() {
    }
    default void onLoadFailed() {
    }
    default void refreshAdState() {
    }
    default void resetLoadState() {
    }
    /**
     * shouldLoad and tryRetry default to false, so a bare implementer never loads or retries.
     */
    default boolean shouldLoad() {
        return false;
    }
    default boolean tryRetry() {
        return false;
    }
}
