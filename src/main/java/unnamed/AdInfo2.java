package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/**
 * What is known about a loaded ad: its source, position, price and kind.
 */
public class AdInfo2 {
    /**
     * The public fields and the getters share storage, so writing adId directly is what getAdId
     * and getId return.
     */
    public String adKey;
    public int priority;
    public boolean fromCache;
    public String slotId;
    public String adId;
    public String loaderKey;
    public boolean rewardVideo;
    public Object content;
    public AInfoAdSourceType type;
    private double ecpm;
    private String adPositionId;
    private String sourceName;
    private String eventName;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    public void setAdPositionId(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public double getEcpm() {
        return ecpm;
    }

    /**
     * getPrice is another name for the eCPM. Both read the same field, so setEcpm changes both.
     */
    public double getPrice() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public AInfoAdSourceType getSourceType() {
        return type;
    }

    public void setSourceType(AInfoAdSourceType type) {
        this.type = type;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /**
     * getId, getName, getAdData, getAd and getAdSourceType return the same fields as getAdId,
     * getSourceName, content and getSourceType.
     */
    public String getId() {
        return adId;
    }

    public String getName() {
        return sourceName;
    }

    public Object getAdData() {
        return content;
    }

    public Object getAd() {
        return content;
    }

    public AInfoAdSourceType getAdSourceType() {
        return type;
    }
}
