/*
 * Builds a prioritized list of ad loaders for one ad position. loadAds hands the work to
 * buildAndDeliver, which wraps each configured item in an AdCandidate, sorts them by eCPM from
 * high to low, and gives them ranks. It then asks AdLoadHelper for a loader for each candidate and
 * keeps only the candidates that get one. Each kept loader takes its candidate's rank as its
 * priority and is registered with loadConfig and an AdLoaderSharer. The unmodifiable result is
 * posted to the callback on the main thread. setPositionConfig and setLogTagAndPrefix change state
 * that the build reads, so they take effect only for builds started after them.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdListLoader implements AdListController {

    /**
     * Null until setLogTagAndPrefix is called; Java string concatenation then writes "null" into
     * every log line.
     */
    public String logPrefix;
    public String logTag;

    /**
     * Copied into AdRequestParams.parallel for every request built by createRequestParams.
     */
    public boolean headerBidding;
    public PositionConfigBean positionConfig;

    /**
     * Supplies the placement, context, slot and source settings for requests, and also collects
     * every loader that is created.
     */
    public AdChannel loadConfig;
    public Descriptor statsReporter;


    public AdListLoader(AdChannel loadConfig, PositionConfigBean positionConfig, Descriptor statsReporter, boolean headerBidding) {
        this.headerBidding = headerBidding;
        this.positionConfig = positionConfig;
        this.loadConfig = loadConfig;
        this.statsReporter = statsReporter;
    }

    @Override
    public List<AdCandidate> createCandidates() {
        List<AdCandidate> adList = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();
        // A null or empty config gives a fresh empty list, so sorting, ranking and filtering all
        // run over zero candidates.
        if (adConfig == null || adConfig.size() <= 0) {
            return adList;
        }
        for (PositionConfigBean.PositionConfigItem item : adConfig) {
            AdCandidate candidate = new AdCandidate();
            candidate.item = item;
            adList.add(candidate);
        }
        return adList;
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    @Override
    public void loadAds(@MainThread ResultCallback4<List<AdCandidate>> callback) {

             // The result leaves only through the callback, which buildAndDeliver posts to the
             // main thread.
             HandlerUtils.execute(() -> {
                 buildAndDeliver(callback);
            });



    }

    private void buildAndDeliver(ResultCallback4<List<AdCandidate>> callback) {
        AppLog.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<AdCandidate> candidates = createCandidates();
        //按照ecpm排序
        candidates = sortAds(candidates, new EcpmComparator());
        // Ranking must follow sorting, because assignRanks compares each price only with the price
        // just before it.
        candidates = assignRanks(candidates);
        AppLog.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidates.size());
        //执行Loader构建
        candidates = filterLoadedAds(candidates);
        // The lambda needs an effectively final reference, and candidates is reassigned above.
        List<AdCandidate> finalCandidates = candidates;
        HandlerUtils.postToMainThread(() -> {
            callback.onResult(finalCandidates);
        });
    }

    @Override
    public void setLogTagAndPrefix(String logTag, String logPrefix) {
        this.logPrefix = logPrefix;
        this.logTag = logTag;
    }

    @Override
    public List<AdCandidate> filterLoadedAds(List<AdCandidate> candidates) {
        AppLog.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<AdCandidate> filterCandidates = new ArrayList<>();
        //通过配置系统 获取广告类型
        AdStrategy.PositionAdTypeBean adTypeItem = FeatureSwitch.getInstance().getPositionAdType(loadConfig.getAdFormat());
        // 仅在调试模式下创建
        DefaultAdBlockChecker resultHolder = (SdkFacade.isDebugMode() ? new DefaultAdBlockChecker() : null);
        AdLoaderSharer adLoaderSharer = new AdLoaderSharer(loadConfig.getSceneKey());

        // One params object is built per pass and shared by every request in the loop.
        AdLoadHelper.AdRequestParams params = createRequestParams();
        boolean updateBidding = false;
        for (AdCandidate candidate : candidates) {
            AdLoadHelper.AdLoadResult result = requestAd(candidate.item, adTypeItem, params, resultHolder);
            // This is set if any result reports loaded, so at most one toast is shown after the
            // loop, not one per candidate.
            updateBidding = updateBidding || result.loaded;
            // A candidate that gets no loader is dropped but the other ranks stay as they are, so
            // the output can have gaps, e.g. ranks 1 and 3.
            if (result.loader == null) continue;

            //广告Loader 绑定优先级
            bindLoader(candidate, result.loader);

            filterCandidates.add(candidate);
            adLoaderSharer.shareToLoader(result.loader);

            // 储存广告加载器
            loadConfig.addLoader(result.loader);
        }
        if (updateBidding) {
            ToastUtils2.showToast(SdkFacade.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // candidate.loader is never null here, because bindLoader set it for every kept candidate.
        if (AppLog.isEnabled() && filterCandidates.size() > 0) {
            for (AdCandidate candidate : filterCandidates) {
                AdLoader loader = candidate.loader;
                String loaderInfo = loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.priority + StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo);
            }
        }

        //将广告列表整理成不可修改
        List<AdCandidate> result = Collections.unmodifiableList(filterCandidates);
        //打印
        logAdList(result);
        return result;
    }

    /**
     * 绑定Loader
     */
    public void bindLoader(AdCandidate candidate, AdLoader loader) {
        //广告Loader 绑定优先级
        loader.priority = candidate.rank;
        //让Candidate持有对应的Loader
        candidate.loader = loader;
    }

    /**
     * @return 广告请求参数
     */
    public AdLoadHelper.AdRequestParams createRequestParams() {
        AdLoadHelper.AdRequestParams params = new AdLoadHelper.AdRequestParams();
        params.positionKey = loadConfig.placementId;
        params.parallel = headerBidding;
        params.context = loadConfig.context;
        params.positionConfig = positionConfig;
        params.requestConfig = loadConfig.adSlot;
        params.listener = loadConfig.sourceConfig.getPayload();
        params.timeoutMillis = loadConfig.sourceConfig.getTimestamp();
        return params;
    }

    public AdLoadHelper.AdLoadResult requestAd(
            PositionConfigBean.PositionConfigItem config,
            AdStrategy.PositionAdTypeBean typeItem,
            AdLoadHelper.AdRequestParams params, @Nullable AdBlockChecker resultHolder) {
        AdLoadHelper.AdLoadResult result = AdLoadHelper.tryLoadAd(params, config, typeItem, resultHolder);
        if (result.loader == null) {
            // The failure message is logged only when no loader came back and the message is
            // non-empty.
            if (!TextUtils.isEmpty(result.message)) {
                AppLog.debugSplit(logTag, logPrefix + result.message);
            }
            return result;
        }

        return result;
    }

    @Override
    public List<AdCandidate> sortAds(List<AdCandidate> candidates, Comparator<AdCandidate> comparator) {
        // The list is sorted in place, and the same list instance is returned.
        Collections.sort(candidates, new EcpmComparator());
        return candidates;
    }

    /**
     * 优先级 排序规则
     */
    public static final class EcpmComparator implements Comparator<AdCandidate> {

        public EcpmComparator() {
        }

        @Override
        public int compare(AdCandidate o1, AdCandidate o2) {
            // Higher eCPM returns -1 and sorts first, which gives descending price order.
            double ecpm1 = o1.item.getEcpmPrice();
            double ecpm2 = o2.item.getEcpmPrice();
            if (o1 == o2) {
                return 0;
            }

            return ecpm1 > ecpm2 ? -1 : 1;
        }
    }

    /**
     * 设置广告优先级rank
     */
    @Override
    public List<AdCandidate> assignRanks(List<AdCandidate> adList) {
        //Rank 广告优先级
        int adRank = 0;
        // The sentinel makes the first candidate rank 1 unless its price is exactly -999. Example:
        // prices 5.0, 5.0, 3.0, 1.0 give ranks 1, 1, 2, 3, so equal neighbouring prices share a
        // rank.
        double lastPrice = -999;
        for (AdCandidate ad : adList) {
            double price = ad.item.getEcpmPrice();
            if (lastPrice != price) {
                adRank++;
            }
            ad.rank = adRank;

            if (AppLog.isEnabled()) {
                AppLog.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + adRank);
            }
            // Only the previous price is kept, so equal prices get one rank only when they sit
            // next to each other, which the sort before this call ensures.
            lastPrice = price;
        }
        return adList;
    }

    /**
     * 加载器构建完成后打印日志
     */
    public void logAdList(List<AdCandidate> candidates) {
        AppLog.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
