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

public class AdLoadController2 {
    private boolean started;
    private List loaders;
    /** The position controller whose loaders this manager runs (set by AdLoadManager2). */
    protected AbstractAdController controller;
    public String describeLoader(AdLoader p0) {
        return null;
    }
    public void destroy() {
    }
    public void enqueue(AdLoader p0, boolean p1) {
    }
    public boolean isHigherPriority(AdLoader p0, AdLoader p1) {
        return false;
    }
    public boolean isStarted() {
        return started;
    }
    public void loadNext() {
    }
    public void onLoadFinished(AdLoader p0, int p1) {
    }
    public boolean loadNextAvailable(AdLoader p0) {
        return false;
    }
    public void markStarted() {
    }
    public void onLoadComplete(AdLoader p0, boolean p1) {
    }
    public void register(String p0) {
    }
    public void reset() {
    }
    public void setLoaders(List p0) {
        this.loaders = p0;
    }
    public void setup(String p0, String p1, String p2) {
    }
}
