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

public interface AdCounter3 {
    default int getPlatformId() {
        return 0;
    }
    default int getPriority() {
        return 0;
    }
    default int getSourceType() {
        return 0;
    }
    default int getThreshold() {
        return 0;
    }
    default int getType() {
        return 0;
    }
    default void increment(AdCounter3.AdTaskListener p0) {
    }
    default void loadAd(AdLoader p0) {
    }
    default void onResult(String p0) {
    }
    default void onStart(AdTaskListener p0) {
    }
    default void preloadAll() {
    }
    default void prepare(AdLoader p0, AdCounter3.AdTaskListener p1) {
    }
    default void recordLoad(AdLoader p0, AdCounter3.AdTaskListener p1) {
    }
    default void recordLoaderEcpm(AdLoader p0, AdCounter3.AdTaskListener p1) {
    }
    default void refresh(AdTaskListener p0) {
    }
    default void registerListener(AdCounter3.AdTaskListener p0) {
    }
    default void reportEcpm(AdLoader p0, AdTaskListener p1) {
    }
    default void requestPrice(AdLoader p0, final AdTaskListener p1) {
    }
    default void setCallback(AdCounter3.AdTaskListener p0) {
    }
    public static class AdTaskListener {
        public void loadAd(AdLoader p0) {
        }
        public void onArpuChanged(String p0) {
        }
        public void onCount(String p0) {
        }
        public void onCountChanged(String p0) {
        }
        public void onCrashStart(String p0) {
        }
        public void onResult(String p0) {
        }
        public void preloadAll() {
        }
    }
}
