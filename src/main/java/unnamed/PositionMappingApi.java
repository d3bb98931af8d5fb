package unnamed;

import android.app.Application;

import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;

import java.util.List;

/** Fetches the product-to-position id mapping (PositionConfigManager.loadAdProdIds) for FeatureSwitch's callback. */
public class PositionMappingApi {
    /**
     * One instance per process. The application passed on the first call is kept, and later
     * arguments are ignored.
     */
    private static PositionMappingApi sInstance;
    private final Application application;

    private PositionMappingApi(Application application) {
        this.application = application;
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized PositionMappingApi getInstance(Application application) {
        if (sInstance == null) {
            sInstance = new PositionMappingApi(application);
        }
        return sInstance;
    }

    public void requestPositions(RequestCallback callback) {
        PositionConfigManager.getInstance(application).loadAdProdIds(new ResultCallback3<List<AdProdID2PosAdIDBean>>() {
            @Override
            public void onSuccess(Object positions) {
                callback.onSuccess(positions);
            }

            @Override
            public void onError(String message) {
                // The error message is passed on unchanged as the failure reason.
                callback.onFailure(message);
            }
        });
    }
}
