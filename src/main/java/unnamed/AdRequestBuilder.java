package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * What an ad request asks for: the ad position, the context or activity, an optional container and slot layout,
 * whether to show as soon as loaded, and the listener the ad core reports to.
 */
public class AdRequestBuilder {
    /**
     * setContext, setActivity, setApplication and setApplicationId all write this one field, and
     * the last call wins.
     */
    private Context context;
    /**
     * setPositionId, setPosition, setAdPosition and setPlacementId all write this field, which
     * getPositionId and getPlacementName both return.
     */
    private String positionId;
    /**
     * Also set by setLayout. Calling setContainer or setBannerContainer afterwards changes the
     * container but leaves layout, so the two can then differ.
     */
    private ViewGroup container;
    private FrameLayout layout;
    private SlotConfig slotConfig;
    private boolean showImmediately;
    private boolean timeoutEnabled;
    private boolean allowSkip;
    private AdListener2 listener;
    private String adId;
    private String slotId;
    private String tag;
    private String time;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setActivity(Activity activity) {
        this.context = activity;
    }

    public void setApplication(Application application) {
        this.context = application;
    }

    public void setApplicationId(Application application) {
        this.context = application;
    }

    public String getPositionId() {
        return positionId;
    }

    /** The ad position the request loads (its name in the position config). */
    public String getPlacementName() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setPosition(String positionId) {
        this.positionId = positionId;
    }

    public void setAdPosition(String positionId) {
        this.positionId = positionId;
    }

    public void setPlacementId(String positionId) {
        this.positionId = positionId;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void setBannerContainer(ViewGroup container) {
        this.container = container;
    }

    public FrameLayout getLayout() {
        return layout;
    }

    public void setLayout(FrameLayout layout) {
        this.layout = layout;
        // The layout doubles as the container, so getContainer returns it with no separate call.
        this.container = layout;
    }

    public SlotConfig getSlotConfig() {
        return slotConfig;
    }

    public void setSlotConfig(SlotConfig slotConfig) {
        this.slotConfig = slotConfig;
    }

    public boolean isShowImmediately() {
        return showImmediately;
    }

    /**
     * Writes showImmediately, which isShowImmediately reads; the setter's name differs from the
     * field's.
     */
    public void setShowOnLoad(boolean showImmediately) {
        this.showImmediately = showImmediately;
    }

    public boolean isTimeoutEnabled() {
        return timeoutEnabled;
    }

    public void setTimeoutEnabled(boolean timeoutEnabled) {
        this.timeoutEnabled = timeoutEnabled;
    }

    public boolean isAllowSkip() {
        return allowSkip;
    }

    public void setAllowSkip(boolean allowSkip) {
        this.allowSkip = allowSkip;
    }

    public AdListener2 getListener() {
        return listener;
    }

    public void setListener(AdListener2 listener) {
        this.listener = listener;
    }

    /**
     * Same field as setListener; the last call wins.
     */
    public void setAdListener(AdListener2 listener) {
        this.listener = listener;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Unset fields stay null or false.
     */
    private String sourceUrl;
    private boolean rewardAd;
    private boolean backDismissing;

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public boolean isRewardAd() {
        return rewardAd;
    }

    public void setRewardAd(boolean rewardAd) {
        this.rewardAd = rewardAd;
    }

    public boolean isBackDismissing() {
        return backDismissing;
    }

    public void setBackDismissing(boolean backDismissing) {
        this.backDismissing = backDismissing;
    }
}
