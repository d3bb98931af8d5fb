package unnamed;

import android.app.Activity;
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
    private BigDecimal priceBase;
    private BigDecimal priceRatio;
    private static BidPriceConfig sInstance;
    public static synchronized BidPriceConfig getInstance() {
        if (sInstance == null) {
            sInstance = new BidPriceConfig();
        }
        return sInstance;
    }
    public BigDecimal getPriceBase() {
        return priceBase;
    }
    public BigDecimal getPriceRatio() {
        return priceRatio;
    }
    public boolean shouldForceRefresh() {
        return false;
    }
    public static class BigDecimal {

    }
}
