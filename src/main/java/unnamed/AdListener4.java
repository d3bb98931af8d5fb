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

public interface AdListener4 {
    default void addLoader(PositionConfigBean p0) {
    }
    default void applyLoader() {
    }
    default Runnable getStartTask() {
        return null;
    }
    default void load() {
    }
    default void logEvent(int p0, String p1) {
    }
    default void onError(int p0, String p1) {
    }
    default void onPositionConfig(PositionConfigBean p0) {
    }
    default void onResponse(PositionConfigBean p0) {
    }
    default void onSuccess(PositionConfigBean p0) {
    }
    default boolean shouldProceed() {
        return false;
    }
    default void start() {
    }
    default void tryFinish() {
    }
}
