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

/**
 * The result of one loader. ecpm is a Double, so it may be null, and compareEcpm-style readers
 * must treat that as 0.
 */
public class AdResult2 {
    public final int loaderId;
    public final Double ecpm;
    public final Object adData;

    public AdResult2(int loaderId, Double ecpm, Object adData) {
        this.loaderId = loaderId;
        this.ecpm = ecpm;
        this.adData = adData;
    }
}
