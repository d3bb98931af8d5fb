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

public class BidPriceConfig {
    private java.math.BigDecimal priceBase;
    private java.math.BigDecimal priceRatio;
    private static BidPriceConfig sInstance;
    public static synchronized BidPriceConfig getInstance() {
        if (sInstance == null) {
            sInstance = new BidPriceConfig();
        }
        return sInstance;
    }
    public java.math.BigDecimal getPriceBase() {
        return priceBase;
    }
    public java.math.BigDecimal getPriceRatio() {
        return priceRatio;
    }
    public boolean shouldForceRefresh() {
        return false;
    }
}
