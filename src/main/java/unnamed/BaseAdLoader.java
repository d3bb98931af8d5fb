/*
 * Base for ad loaders that turns bid data into request parameters, parses and labels a price, and
 * reports fields of a loaded ad object. parsePrice writes the shared price field, which
 * getPriceState later reads together with isLoaded, so a label is only meaningful after parsePrice
 * has run. reportAdInfo gets its object from createAdObject, which returns null here, so
 * subclasses supply the real object. Each method times itself and prints the elapsed time only
 * when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

public abstract class BaseAdLoader extends AdLoader {
    /**
     * Stored by parsePrice when the ecpm text is null or empty.
     */
    private static final double NO_PRICE = -1.0;
    /**
     * Initial value meaning parsePrice has not run yet. Double.MIN_VALUE is the smallest positive
     * double, so a parsed "0" gives 0.0 and does not match this flag.
     */
    private static final double MIN_PRICE_FLAG = Double.MIN_VALUE;
    /**
     * Stored by parsePrice when the ecpm text is not a valid number.
     */
    private static final double PARSE_FAILED = -2.0;
    private double price = MIN_PRICE_FLAG;

    public BaseAdLoader(Context context, BaseAdLoader2 baseLoader, PositionConfigBean.PositionConfigItem positionConfigItem,
                        AdListener3 listener, AdRequestState state,
                        String positionId) {
        super(context, baseLoader, positionConfigItem, listener, state, positionId);
    }

    /**
     * Builds the request from bid extras that BidRecordStore keeps for this position and load
     * state. If it returns null, the builder comes back with no custom extensions and nothing is
     * tracked.
     */
    public RequestParameters.Builder buildRequestParameters() {
        long j = System.currentTimeMillis();
        RequestParameters.Builder customExt = new RequestParameters.Builder();
        ArrayMap<String, String> extras = BidRecordStore.getInstance().buildExtras(adPosition, isLoaded());
        AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isLoaded()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (extras != null ? extras.toString() : ""));
        // Four values from the extras map are copied into the builder under their own keys. A key
        // missing from the map gives a null value for that extension.
        if (extras != null) {
            customExt.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    extras.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    extras.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    extras.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    extras.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // Sends the whole extras map, as text, to the event tracker once the builder is
            // filled.
            AdEventTracker.trackMap(extras.toString());
        }
        j = System.currentTimeMillis() - j;
        if (j > 1716185299840L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return customExt;
    }

    /**
     * Converts ecpm text to a price by dividing it by 100 and stores the result in the price field
     * before returning it. Example: "1250" gives 12.5, "" or null gives -1.0, and "abc" gives
     * -2.0.
     */
    public final double parsePrice(@Nullable String ecpm) {
        long j = System.currentTimeMillis();
        if (ecpm == null || ecpm.isEmpty()) {
            this.price = NO_PRICE;
        } else {
            try {
                this.price = Double.parseDouble(ecpm);
                // Divides only after a successful parse, so the sentinel values -1.0 and -2.0 are
                // never scaled.
                this.price /= 100;
            } catch (Exception e) {
                this.price = PARSE_FAILED;
            }
        }
        double d = this.price;
        long currentTimeMillis = System.currentTimeMillis() - j;
        if (currentTimeMillis > 1716185299840L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * Returns an empty map when adLoader is null. Otherwise the map holds the ecpm scaled by 100
     * and truncated to an int (getEcpm 12.5 gives 1250), plus a numeric code for the ad key.
     */
    public HashMap<String, Object> buildStatusMap(AdLoader adLoader) {
        long j = System.currentTimeMillis();
        HashMap<String, Object> statusMap = new HashMap<>();
        if (adLoader != null) {
            statusMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf((int) (100.0d * adLoader.getEcpm())));
            String adKey = adLoader.getAdSource().getAdKey();
            // The ad key is compared with six fixed keys in order, and the first match gives code
            // 1, 2, 3, 4, 5 or 9. Any other key, including null, falls through to code 10.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adKey)) {
                statusMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(1));
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adKey)) {
                statusMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(2));
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adKey)) {
                statusMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(3));
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adKey)) {
                statusMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(4));
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adKey)) {
                statusMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(5));
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adKey)) {
                statusMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(9));
            } else {
                statusMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(10));
            }
        }
        long currentTimeMillis = System.currentTimeMillis() - j;
        if (currentTimeMillis > 1716185299840L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusMap;
    }

    @Override
    public boolean isEnabled() {
        long j = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis() - j;
        if (currentTimeMillis > 1716185299840L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public final boolean isLoaded() {
        long j = System.currentTimeMillis();
        // True only when adType equals 5. Both buildRequestParameters and getPriceState branch on
        // this result.
        boolean loaded = adType == 5;
        long currentTimeMillis = System.currentTimeMillis() - j;
        if (currentTimeMillis > 1716185299840L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Does nothing when there is no listener. An AdListener3 receives a failure that carries the
     * code and message, and any other listener is only told the ad was hidden.
     */
    public void notifyFailure(int code, String message) {
        long j = System.currentTimeMillis();
        if (listener != null) {
            if (listener instanceof AdListener3) {
                listener.onAdPresentFailed(new PlatformInfo(code, message));
            } else {
                listener.onAdHidden();
            }
        }
        long currentTimeMillis = System.currentTimeMillis() - j;
        if (currentTimeMillis > 1716185299840L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the object that reportAdInfo inspects. Here it always returns null, so reportAdInfo
     * tracks only null values unless a subclass overrides this method.
     */
    public Object createAdObject() throws Throwable {
        long j = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis() - j;
        if (currentTimeMillis > 1716185299840L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void reportAdInfo() {
        long j = System.currentTimeMillis();
        String platform = null;
        String adKey = null;
        String sourceName = null;
        String priceText = null;
        String category = null;
        Object adObject = null;
        try {
            adObject = createAdObject();
        } catch (Throwable e) {
            if (DebugConfig.isDebug()) ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (adObject != null) {
            // Read the ad object's fields by name, keeping only the ones that are strings
            ReflectUtils reflect = ReflectUtils.reflect(adObject);
            Object platformValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object adKeyValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object sourceNameValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object priceValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object categoryValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            // This sixth field is read only for the debug toast and is never tracked.
            Object extraValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            if (platformValue instanceof String) {
                platform = (String) platformValue;
            }
            if (adKeyValue instanceof String) {
                adKey = (String) adKeyValue;
            }
            if (sourceNameValue instanceof String) {
                sourceName = (String) sourceNameValue;
            }
            if (priceValue instanceof String) {
                priceText = (String) priceValue;
            }
            if (categoryValue instanceof String) {
                category = (String) categoryValue;
            }
            if (DebugConfig.isDebug()) ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + platform
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceText
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + category
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraValue);
        }
        // Runs even when no ad object was produced, so the tracker always receives all five calls.
        AdEventTracker.trackSourceName(sourceName);
        AdEventTracker.trackCategory(category);
        AdEventTracker.trackPrice(priceText);
        AdEventTracker.trackAdKey(adKey);
        AdEventTracker.trackPlatform(platform);
        long currentTimeMillis = System.currentTimeMillis() - j;
        if (currentTimeMillis > 1716185299840L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks one of four labels: one when parsePrice saw empty input; two when parsePrice has not
     * run, split by isLoaded; and one for any parsed value, including the parse-failure value
     * -2.0.
     */
    public final String getPriceState() {
        long j = System.currentTimeMillis();
        String priceState = price == NO_PRICE ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) :
                price == MIN_PRICE_FLAG ?
                        isLoaded() ?
                                StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis = System.currentTimeMillis() - j;
        if (currentTimeMillis > 1716185299840L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priceState;
    }
}
