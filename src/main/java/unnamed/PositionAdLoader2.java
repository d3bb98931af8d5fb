/*
 * Position-level ad controller that, on layer 1 with no observers and before it has run once,
 * tries to settle the load through the user strategy instead of the SDK loader. tryFetchAd either
 * uses the stored strategy at once or, when none is stored and StrategyManager has not loaded,
 * registers a listener and waits. Both paths reach onConfigLoaded, which enables the placement by
 * ad-group availability, applies zero weights for each configured platform and sets canceled so
 * the guard fails afterwards. Only the waiting path makes isSkipSdkLoader store a zero-valued
 * cachedResult, which reportElapsed later passes to the ad slot.
 */
package unnamed;

import android.app.Activity;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

public abstract class PositionAdLoader2 extends AbstractAdController {

    /**
     * This is set only when tryFetchAd returns true; otherwise it stays null, and reportElapsed
     * passes whatever it holds.
     */
    public AdPlacementManager.AdSlot2 cachedResult;
    /**
     * Field initializers run after the superclass constructor returns, so sceneKey here is
     * whatever that constructor left in it.
     */
    public final String adKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneKey;
    /**
     * buildPlatformWeights reads this to list the configured platforms; a null config yields an
     * empty weight map.
     */
    public final PositionConfigBean positionConfig;

    public PositionAdLoader2(Descriptor descriptor, PositionConfigBean config) {
        super(descriptor, config);
        // The chained assignment sets the inherited placementKey and also keeps a local copy for
        // the registration below.
        String key = placementKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        positionConfig = config;
        // Registration comes before the requester is built, and canLoadAds() is read once here; a
        // subclass override runs before that subclass's own fields are initialized.
        adManager.register(key);
        requester = new TimedWaterfall(this,
                config,
                descriptor,
                canLoadAds());
    }

    /**
     * 通知结果<br/>
     *
     * @param resultCallback 结果回调
     * @param result          结果数据
     */
    private void notifyResult(ResultCallback2<Boolean> resultCallback, Boolean result) {
        long startTime = System.currentTimeMillis();
        // The callback runs before onChainUpdated, so the chain update sees the enabled state and
        // the canceled flag that onConfigLoaded already set.
        resultCallback.onResult(result);
        onChainUpdated();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299268L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 更新加载状态<br/>
     *
     * @param hasGroups 是否有广告组
     */
    private void applyLoadState(boolean hasGroups) {
        long startTime = System.currentTimeMillis();
        // Without an ad slot the placement's enabled state is left unchanged.
        if (getAdSlot() != null) {
            getAdSlot().setPositionEnabled(placementId, hasGroups);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299268L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 广子预加载结果<br/>
     *
     * @param hasStrategy 是否有缓存策略
     */
    private void onConfigLoaded(Boolean hasStrategy) {
        long startTime = System.currentTimeMillis();
        // The hasStrategy argument is not read; whether the placement is enabled depends only on
        // whether an ad group exists for this platform, unit and format.
        applyLoadState(AdPlacementManager.hasAdGroup(platformId, adUnitId, this.getAdFormat()));
        applyBidResults(buildPlatformWeights(), this);
        // Set last, so later tryFetchAd calls fail the !canceled guard and take the plain false
        // path.
        canceled = true;
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299268L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 构建各平台的初始权重（均为 0）<br/>
     */
    private Map<String, Double> buildPlatformWeights() {
        long startTime = System.currentTimeMillis();
        // Duplicate platforms collapse: two config items for one platform and one item for another
        // give a map of two entries, each 0.0.
        Map<String, Double> platformWeights = new HashMap<>();
        if (positionConfig != null && positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem item : positionConfig.getAdConfig()) {
                platformWeights.put(item.getAdPlatform(), 0d);
            }
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299268L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return platformWeights;
    }

    @Override
    public void reportElapsed() {
        long startTime = System.currentTimeMillis();

        if (getAdSlot() != null) {
            // cachedResult is null here unless the strategy-waiting path ran first.
            getAdSlot().applySlotConfig(placementId, cachedResult);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299268L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isSkipSdkLoader() {
        long startTime = System.currentTimeMillis();
        // 优先获取缓存广告
        if (tryFetchAd()) {
            cachedResult = AdPlacementManager.AdSlot2.create(adUnitId, 0.0, 0.0, StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299268L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        
        // Otherwise, including when the strategy was handled at once, the superclass makes the
        // decision.
        boolean remove = super.isSkipSdkLoader();
        long remove1 = System.currentTimeMillis() - startTime;
        if (remove1 > 1716185299268L) System.out.println(remove1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return remove;
    }


    @Override
    public void onChainUpdated() {
        long startTime = System.currentTimeMillis();
        super.onChainUpdated();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299268L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getLogTag() {
        long startTime = System.currentTimeMillis();
        // The tag is the adKey, which is fixed when the object is constructed.
        String logTag = adKey;
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299268L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return logTag;
    }

    /**
     * 根据条件判断是否获取缓存<br/>
     *
     * @return false 不获取缓存 true 获取缓存
     */
    public boolean tryFetchAd() {
        long startTime = System.currentTimeMillis();
        if (!hasObservers() && layer == 1 && !canceled) {
            
            AppLog.debugSplit(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 定义回调
            ResultCallback2<Boolean> onConfigLoaded = this::onConfigLoaded;
            // With a stored strategy the result is handled at once with true; with none stored but
            // the manager already loaded, it is handled at once with false; only when both are
            // absent does the method wait.
            EntryPair localStrategy = AdCacheStore.loadUserStrategy();
            if (localStrategy == null && !StrategyManager.getInstance().isLoaded()) {  
                // Only the waiting path goes through notifyResult, so only it calls onChainUpdated
                // after onConfigLoaded.
                ResultCallback2<Boolean> resultCallback = result -> notifyResult(onConfigLoaded, result);
                SingleShotCallback<Boolean> callbackWrapper = new SingleShotCallback<>(resultCallback);
                DelayedResultCallback<Boolean> delayedResultCallback = new DelayedResultCallback<>(callbackWrapper, 60, Boolean.FALSE);

                // The completion hook unregisters this same listener from StrategyManager.
                delayedResultCallback.setCompletion(() -> {
                    long lambdaStart = System.currentTimeMillis();
                    StrategyManager.getInstance().removeListener(delayedResultCallback);
                    long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                    if (lambdaElapsed > 1716185299268L) System.out.println(lambdaElapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                });

                // The listener is added only after its completion hook is set, so the hook is
                // already in place if a result arrives.
                StrategyManager.getInstance().addListener(delayedResultCallback);
                
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299268L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;                                   
            } else {
                // Handled at once; the method then falls through and returns false, so
                // isSkipSdkLoader defers to the superclass.
                onConfigLoaded.onResult(localStrategy != null);
            }
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299268L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public boolean getLoaderName() {
        long startTime = System.currentTimeMillis();
        // A null or empty result map counts as empty, and no warning is logged.
        if (this.resultMap == null || this.resultMap.size() == 0) {
            
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299268L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));

            return true;
        }
        boolean isEmpty = true;

        // For example, values {null, slot} give false, while {null, null} give true and log a
        // warning.
        for (AdPlacementManager.AdSlot2 slot : this.resultMap.values()) {
            if (slot != null) {
                // 只要存在非空结果，就判定不为空
                isEmpty = false;
                break;
            }
        }

        if (isEmpty) {
            AppLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299268L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));

        return isEmpty;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299268L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The constructor passes this to TimedWaterfall; the default is false.
     */
    public boolean canLoadAds() {
        return false;
    }

    public boolean isReady() {
        return false;
    }

    public boolean isBlocked() {
        return false;
    }

    // Members the callers use that no piece of this class held (defaults; see C-ad-core-notes.md).
    public boolean hasObservers() {
        // Returning false lets the observer part of tryFetchAd's guard pass.
        return false;
    }

    // Members the callers use that no piece of this class held (defaults; see C-ad-core-notes.md).
    public boolean canceled;

    /** Shows through the waterfall show, as AdChainTask and FallbackAdController do. */
    @Override
    public void showAd(android.app.Activity activity, int index) {
        // Showing is delegated with this controller, the activity and the index passed unchanged.
        WaterfallAdController.loadAndShow(this, activity, index);
    }
}
