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

public class JsonRequestSender {
    public JsonRequestSender(Context p0) {
    }
    public void sendEvent(int p0, String p1, String p2, String p3, String p4, Object p5) {
    }
}
