package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import java.util.*;
import com.talratra.guang.content.base.ContentAdType;
import org.json.JSONObject;
import com.talratra.guang.adcore.ad.data.*;
import com.talratra.guang.adcore.ad.loader.*;
import com.talratra.guang.adcore.ad.loader.config.*;
import com.talratra.guang.adcore.global.*;

/**
 * Every method has an empty default, so implementers override only the events they need. getAdId
 * returns null unless overridden, so callers must allow for a null id.
 */
public interface AdEventListener {
    default String getAdId() {
        return null;
    }
    default void onAdClicked() {
    }
    default void onAdEvent(ContentAdType contentAdType, String event) {
    }
    default void onAdFailed(ContentAdType contentAdType) {
    }
    default void onAdLoaded(ContentAdType contentAdType) {
    }
    default void onAdShown(ContentAdType contentAdType) {
    }
    default void onLoaded() {
    }
    default void onLoadedError(String msg) {
    }
}
