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
    void prepare(AdLoader p0, AdCounter3.AdTaskListener p1);
    void refresh(AdTaskListener p0);
    public static class AdTaskListener {
        public void onArpuChanged(String p0) {
            onResult(p0);
        }
        public void onCount(String p0) {
            onResult(p0);
        }
        public void onCountChanged(String p0) {
            onResult(p0);
        }
        public void onCrashStart(String p0) {
            onResult(p0);
        }
        public void onResult(String p0) {
        }
    }
}
