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
    int getType();
    void prepare(AdLoader adLoader, AdCounter3.AdTaskListener adTaskListener);
    void refresh(AdTaskListener adTaskListener);
    /**
     * Every event callback passes its string to onResult. A subclass that overrides only onResult
     * sees all four events, but overriding one event cuts that event off from onResult.
     */
    public abstract static class AdTaskListener {
        public void onArpuChanged(String newArpu) {
            onResult(newArpu);
        }
        public void onCount(String count) {
            onResult(count);
        }
        public void onCountChanged(String count) {
            onResult(count);
        }
        public void onCrashStart(String decimal) {
            onResult(decimal);
        }
        public abstract void onResult(String from);
    }
}
