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

public class RemoteFileCache {
    public RemoteFileCache(StrategyCache p0) {
    }
    public void requestFile(String p0, String p1) {
    }
    public void requestFileWithCallback(String p0, String p1, ResultCallback3<String> p2) {
    }
}
