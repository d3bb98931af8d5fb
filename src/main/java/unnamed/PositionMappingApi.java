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

public class PositionMappingApi {
    private static PositionMappingApi sInstance;
    public static synchronized PositionMappingApi getInstance(Application p0) {
        if (sInstance == null) {
            sInstance = new PositionMappingApi();
        }
        return sInstance;
    }
    public void requestPositions(RequestCallback p0) {
    }
}
