/*
 * Converts server config responses into the SDK's own beans. toAppConfig turns a global config
 * response into an AdStrategy and hands nested lists and sub-objects to private converters.
 * toPositionConfig turns a per-position response into a PositionConfigBean and uses
 * convertAdRuleConfig for both its rule list and its bid list. Each converter returns null for
 * null input, builds fresh objects and copies fields one at a time, so calls share no state. In
 * many places, empty strings and zero numbers are skipped so that the bean keeps its own defaults.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能说明: 全局配置文件转换类
 */
public class GlobalConfigConverter {

    /**
     * 转换对象
     *
     * @return 转换后的对象
     */
    public static AdStrategy toAppConfig(GlobalConfigBeanPb.Resp respPb) {
        // elapsed-time trace; the threshold is never reached in practice
        long startTime = System.currentTimeMillis();
        // A null response gives a null strategy rather than an empty one, so callers must check
        // the result before reading any field.
        if (respPb == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299039L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Scalar fields are copied straight across. Nested messages and repeated messages are sent
        // to the converters below, each of which builds its own bean type.
        AdStrategy appConfig = new AdStrategy();
        appConfig.appSourceConfig = respPb.getAppSourceConfig();
        appConfig.userMustang = respPb.getUserMustang();
        appConfig.projectId = respPb.getProjectId();
        // The price values are stored as text through String.valueOf, so consumers of StrategyRule
        // and faPrice must parse them back to numbers.
        appConfig.StrategyRule = String.valueOf(respPb.getWiPrice());
        appConfig.faPrice = String.valueOf(respPb.getFaPrice());

        appConfig.uploadRate = respPb.getUploadRate();
        appConfig.uploadMissPositionList = respPb.getUploadMissPositionList();
        appConfig.closePositionList = respPb.getClosePositionListList();
        appConfig.filterEventList = respPb.getFilterEventListList();

        appConfig.bidCacheTime = respPb.getBidCacheTime();
        // The order of the converter calls does not matter, because each one reads only its own
        // part of respPb and writes one field of appConfig.
        appConfig.positionAdTypeConfigs = convertAdTypeConfigs(respPb.getPositionAdTypeConfigsList());
        appConfig.impressionLimits = convertImpressionLimits(respPb.getImpressionLimitsList());
        // convertFreqConfig may return null, so adReqFreq is null when the request-frequency part
        // is absent, and code reading it must allow for that.
        appConfig.adReqFreq = convertFreqConfig(respPb.getAdReqFreqConfigDto());
        appConfig.basePoolConfigs = convertPoolConfigs(respPb.getBasePoolConfigListList());
        appConfig.highPoolConfigs = convertPoolConfigs(respPb.getHighPoolConfigListList());
        appConfig.ip = respPb.getIp();
        appConfig.ksMediaId = respPb.getKsMediaId();
        // Only the risk eCPM value is carried over; it is wrapped in a PriceFloor bean.
        appConfig.riskShowEcpm = convertRiskShow(respPb.getRiskShowEcpm());
        appConfig.waterfallDropNum = respPb.getWaterfallDropNum();
        // convertWaterfallParallel yields one parallel count per named platform plus one for all
        // other platforms.
        appConfig.waterfallParallel = convertWaterfallParallel(respPb.getWaterfallParallelNum());
        appConfig.bidCacheLimit = respPb.getBidCacheLimit();
        appConfig.presetStrategyTimeout = respPb.getPresetStrategyTimeout();
        appConfig.waterfallDropNum = respPb.getWaterfallDropNum();
        appConfig.waterfallParallel = convertWaterfallParallel(respPb.getWaterfallParallelNum());
        // In debug mode, the finished strategy is serialized to JSON with fastjson and logged on a
        // background task. The lambda captures appConfig itself, so the log shows the object as it
        // is when the task runs, which may be after the caller has already received it.
        if (SdkFacade.isDebugMode()) {
            TaskExecutor2.execute(()->{
                long logStart = System.currentTimeMillis();
                AppLog.debugSplit(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + JSON.toJSONString(appConfig));
                long logElapsed = System.currentTimeMillis() - logStart;
                if (logElapsed > 1716185299040L) {
                    System.out.println(logElapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            });
        }
        // Each method ends the same way: it compares its own elapsed milliseconds with a fixed
        // threshold and prints only when that threshold is exceeded.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299039L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return appConfig;
    }

    /**
     * Used for both the base pools and the high pools. Each PoolConfig becomes one PoolConfigBean
     * carrying its ad type, pool id and position id list, and the input order is kept.
     */
    private static List<AdStrategy.PoolConfigBean> convertPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> poolConfigListList) {
        long startTime = System.currentTimeMillis();
        if (poolConfigListList == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299039L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A fresh list is built on every call, so an empty input gives an empty list, not null.
        List<AdStrategy.PoolConfigBean> poolConfigBeanList = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig item : poolConfigListList) {
            AdStrategy.PoolConfigBean adConfigBean = new AdStrategy.PoolConfigBean();
            adConfigBean.adType = item.getAdType();
            adConfigBean.poolId = item.getPoolId();
            adConfigBean.positionIdList = item.getPositionIdList();
            poolConfigBeanList.add(adConfigBean);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299039L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return poolConfigBeanList;

    }

    /**
     * Each ImpressionLimitVO keeps its position type and turns its nested platform limits into
     * beans, giving a two-level list: position type, then per-platform limits.
     */
    private static List<AdStrategy.ImpressionLimitBean> convertImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> impressionLimitsList) {
        long startTime = System.currentTimeMillis();
        if (impressionLimitsList == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299039L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdStrategy.ImpressionLimitBean> impressionLimitBeanList = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO item : impressionLimitsList) {
            AdStrategy.ImpressionLimitBean impressionLimitBean = new AdStrategy.ImpressionLimitBean();
            impressionLimitBean.adPositionType = item.getAdPositionType();
            // The nested list goes through the same null rule, so a position entry can carry a
            // null platformLimits list.
            impressionLimitBean.platformLimits = convertPlatformLimits(item.getPlatformLimitsList());
            impressionLimitBeanList.add(impressionLimitBean);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299039L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return impressionLimitBeanList;
    }

    /**
     * Copies, for each platform, whether bidding is limited, which platform is limited and the
     * limit time. Input order is kept.
     */
    private static List<AdStrategy.PlatformLimitBean> convertPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> platformLimitsList) {
        long startTime = System.currentTimeMillis();
        if (platformLimitsList == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299039L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdStrategy.PlatformLimitBean> platformLimitBeanList = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO vo : platformLimitsList) {
            AdStrategy.PlatformLimitBean platformLimitBean = new AdStrategy.PlatformLimitBean();
            platformLimitBean.limitedBidding = vo.getLimitedBidding();
            platformLimitBean.limitedPlatform = vo.getLimitedPlatform();
            platformLimitBean.limitedTime = vo.getLimitedTime();
            platformLimitBeanList.add(platformLimitBean);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299039L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return platformLimitBeanList;
    }


    /**
     * Builds position ad-type beans. It parses the string adType into an int and overwrites the
     * expire and over times only when they are positive.
     */
    private static List<AdStrategy.PositionAdTypeBean> convertAdTypeConfigs(List<GlobalConfigBeanPb.PositionAdTypeConfig> positionAdTypeConfigsList) {
        long startTime = System.currentTimeMillis();
        if (positionAdTypeConfigsList == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299039L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdStrategy.PositionAdTypeBean> beanList = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig pb : positionAdTypeConfigsList) {
            AdStrategy.PositionAdTypeBean bean = ((AdStrategy.PositionAdTypeBean) null).create();
            try {
                // adType arrives as text and must be a decimal integer: "5" becomes 5. A value
                // such as "abc" is rethrown as an unchecked RuntimeException, which stops the
                // whole toAppConfig call instead of skipping that one entry.
                bean.adType = Integer.parseInt(pb.getAdType());
            } catch (NumberFormatException e) {
                RuntimeException throwable = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299039L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                throw throwable;
            }
            // A value of zero or below counts as unset, so the bean keeps whatever expireTime it
            // was created with. For example, 0 leaves the default in place and 30 replaces it.
            if (pb.getExpireTime() > 0) {
                bean.expireTime = pb.getExpireTime();
            }
            // overTime follows the same rule: only a positive value replaces the bean's default.
            if (pb.getOverTime() > 0) {
                bean.overTime = pb.getOverTime();
            }
            beanList.add(bean);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299039L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return beanList;
    }
    /**
     * Maps the request-frequency settings, which cover fill skipping, frequency caps, sharing and
     * merging flags, the recycle rules for unshown high-price ads and the client bid flag, onto
     * one AdReqFreqBean.
     */
    private static AdStrategy.AdReqFreqBean convertFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto pb) {
        long startTime = System.currentTimeMillis();
        if (pb == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299039L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdStrategy.AdReqFreqBean adReqFreqBean = new AdStrategy.AdReqFreqBean();
        adReqFreqBean.fillSkipRate = pb.getFillSkipRate();
        // The audience list is copied into a new ArrayList, so the bean holds a mutable list of
        // its own.
        adReqFreqBean.fillAudienceList = new ArrayList<>(pb.getFillAudienceList());
        adReqFreqBean.freqTime = pb.getFreqTime();
        adReqFreqBean.freqAdIdCeil = pb.getFreqAdIdCeil();
        adReqFreqBean.shareEcpm = pb.getShareEcpm();
        adReqFreqBean.shareStatus = pb.getShareStatus();
        adReqFreqBean.mergeStatus = pb.getMergeStatus();
        adReqFreqBean.firstUnshowRecycleStatus = pb.getFirstUnshowRecycleStatus();
        // The high-price recycle rules become a list of eCPM and position-type pairs; see
        // convertHighPriceRecycleFields.
        adReqFreqBean.highPriceRecycleFields = convertHighPriceRecycleFields(pb.getHighPriceUnShowRecycleFieldsList());
        adReqFreqBean.highPriceCacheTime = pb.getHighPriceCacheTime();
        adReqFreqBean.highPriceBackendNotify = pb.getHighPriceBackendNotify();
        adReqFreqBean.highPriceUnshowRecycleStatus = pb.getHighPriceUnshowRecycleStatus();
        adReqFreqBean.bidCacheStatus = pb.getBidCacheStatus();
        // The unused share-pool position list is replaced only when the response has at least one
        // entry. With a count of 0, the bean's default for that field is kept.
        if (pb.getUnusedSharePoolPositionListCount() > 0) {
            adReqFreqBean.unusedSharePoolPositionList = new ArrayList<>(pb.getUnusedSharePoolPositionListList());
        }
        adReqFreqBean.clientBid = pb.getClientBid();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299039L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adReqFreqBean;
    }
    /**
     * Each recycle field keeps its eCPM threshold and position type. The returned list follows
     * input order and is empty, not null, for an empty input.
     */
    private static List<AdStrategy.HighPriceRecycleBean> convertHighPriceRecycleFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> highPriceUnShowRecycleFieldsList) {
        long startTime = System.currentTimeMillis();
        if (highPriceUnShowRecycleFieldsList == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299039L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdStrategy.HighPriceRecycleBean> list = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField item : highPriceUnShowRecycleFieldsList) {
            AdStrategy.HighPriceRecycleBean highPriceRecycleBean = new AdStrategy.HighPriceRecycleBean();
            highPriceRecycleBean.ecpm = item.getEcpm();
            highPriceRecycleBean.positionType = item.getPositionType();
            list.add(highPriceRecycleBean);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299039L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return list;
    }
    /**
     * Copies the parallel request count for each platform, plus elsePlatformParallelNum for any
     * platform without a field of its own.
     */
    private static AdStrategy.WaterfallParallelBean convertWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel waterfallParallel) {
        long startTime = System.currentTimeMillis();
        if (waterfallParallel == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299039L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdStrategy.WaterfallParallelBean bean = new AdStrategy.WaterfallParallelBean();
        bean.csjParallelNum = waterfallParallel.getCsjParallelNum();
        bean.gdtParallelNum = waterfallParallel.getGdtParallelNum();
        bean.baiduParallelNum = waterfallParallel.getBaiduParallelNum();
        bean.ksParallelNum = waterfallParallel.getKsParallelNum();
        bean.elsePlatformParallelNum = waterfallParallel.getElsePlatformParallelNum();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299039L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return bean;
    }
    /**
     * Carries over only riskEcpm. The returned PriceFloor is what AdStrategy.riskShowEcpm holds.
     */
    private static AdStrategy.PriceFloor convertRiskShow(GlobalConfigBeanPb.RiskShowVo riskShowEcpm) {
        long startTime = System.currentTimeMillis();
        if (riskShowEcpm == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299039L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdStrategy.PriceFloor priceFloor = new AdStrategy.PriceFloor();
        priceFloor.riskEcpm = riskShowEcpm.getRiskEcpm();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299040L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return priceFloor;
    }


    /**
     * Builds the config for a single ad position. Lists and strings are set only when they are
     * non-empty, while flags and numbers are mostly copied as they are, with the exceptions noted
     * below.
     */
    public static PositionConfigBean toPositionConfig(AdConfigProto.AdConfigResp resp) {
        long startTime = System.currentTimeMillis();
        if (resp == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299039L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean bean = new PositionConfigBean();

        // setAdConfig is called only when there is at least one rule, so an empty rule list leaves
        // the bean's default in place rather than storing an empty list.
        if (resp.getConfigsList() != null && resp.getConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> positionConfigItems = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig : resp.getConfigsList()) {
                positionConfigItems.add(convertAdRuleConfig(adRuleConfig));
            }
            bean.setAdConfig(positionConfigItems);
        }

        // The position type is set without any check, so a zero value is stored as is.
        bean.setAdPositionType(resp.getAdPositionType());

        if (!TextUtils.isEmpty(resp.getAdPositionTypeName())) {
            bean.setAdPositionTypeName(resp.getAdPositionTypeName());
        }

        if (!TextUtils.isEmpty(resp.getAdPosName())) {
            bean.setAdPosName(resp.getAdPosName());
        }

        // The crowd id fills audienceId here and, further down, crowdId as well, so both bean
        // fields hold the same value.
        if (!TextUtils.isEmpty(resp.getCrowdId())) {
            bean.setAudienceId(resp.getCrowdId());
        }

        // Bid configs go through the same convertAdRuleConfig as the normal configs above but are
        // kept in a separate list, setBidConfigs.
        if (resp.getBidConfigsList() != null && resp.getBidConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> positionConfigItems = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig : resp.getBidConfigsList()) {
                positionConfigItems.add(convertAdRuleConfig(adRuleConfig));
            }
            bean.setBidConfigs(positionConfigItems);
        }

        // The response flag names differ from the bean names: cacheAfterShow drives the
        // empty-cache auto push, and priceRatioStatus drives bidding when the cache is not empty.
        bean.setCacheEmptyAutoPush(resp.getCacheAfterShow());
        bean.setCacheNotEmptyAutoBidding(resp.getPriceRatioStatus());

        if (!TextUtils.isEmpty(resp.getCpAdPosId())) {
            bean.setCpAdPosId(resp.getCpAdPosId());
        }

        if (!TextUtils.isEmpty(resp.getCrowdId())) {
            bean.setCrowdId(resp.getCrowdId());
        }

        bean.setEnableCache(resp.getSupportCacheStatus());
        bean.setEnableCacheHighEcpmAdPool(resp.getHighStatus());
        // The interval time is cast to int, so any value outside the int range would not keep its
        // value.
        bean.setIntervalTime((int) resp.getIntervalTime());

        // Both limit lists are copied into new ArrayLists, and only when they are non-empty.
        if (resp.getLimitAdIdList() != null && resp.getLimitAdIdList().size() > 0) {
            bean.setLimitAdId(new ArrayList<>(resp.getLimitAdIdList()));
        }

        if (resp.getLimitPlatformList() != null && resp.getLimitPlatformList().size() > 0) {
            bean.setLimitPlatform(new ArrayList<>(resp.getLimitPlatformList()));
        }

        if (!TextUtils.isEmpty(resp.getLimitStg())) {
            bean.setLimitStg(resp.getLimitStg());
        }

        // A module id of 0 is treated as absent. Any other number is stored as its decimal text;
        // for example, 42 becomes "42".
        if (resp.getModuleId() != 0) {
            bean.setModuleId(String.valueOf(resp.getModuleId()));
        }

        if (!TextUtils.isEmpty(resp.getModuleName())) {
            bean.setModuleName(resp.getModuleName());
        }

        bean.setMuted(resp.getMuted());

        if (!TextUtils.isEmpty(resp.getStgId())) {
            bean.setStgId(resp.getStgId());
        }

        if (!TextUtils.isEmpty(resp.getStgName())) {
            bean.setStgName(resp.getStgName());
        }

        bean.setUsePreStg(resp.getUsePreStg());

        if (!TextUtils.isEmpty(resp.getVrAdPosId())) {
            bean.setVAdPosId(resp.getVrAdPosId());
        }

        if (!TextUtils.isEmpty(resp.getVrAdPosName())) {
            bean.setVadPosName(resp.getVrAdPosName());
        }

        bean.setAlgStrategy(resp.getAlgStrategy());

        // The predicted eCPM map is copied into a new HashMap only when it has entries.
        if (resp.getPredictEcpmMapMap() != null && resp.getPredictEcpmMapCount() > 0) {
            bean.setPredictEcpmMap(new HashMap<>(resp.getPredictEcpmMapMap()));
        }

        bean.setPredictId(resp.getPredictId());
        // The fill target is at least 1: a response value of 0 (or a negative one) becomes 1, and
        // 3 stays 3.
        bean.setFillAdTargetNum(Math.max(1, resp.getFillAdTargetNum()));
        bean.setBidEcpmLimit(resp.getBidShowTargetEcpm());

        // The field names change again here: strategyAudienceType fills autoStrategyType, and
        // realTimeBidType fills bidStrategyType.
        bean.setAutoStrategyType(resp.getStrategyAudienceType());
        bean.setAutoStrategyId(resp.getAutoStrategyId());
        bean.setIp(resp.getIp());
        bean.setBidStrategyType(resp.getRealTimeBidType());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299039L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return bean;
    }

    /**
     * Turns one ad rule into a PositionConfigItem, skipping empty strings and a zero adStyle so
     * that the item keeps its defaults for those fields.
     */
    private static PositionConfigBean.PositionConfigItem convertAdRuleConfig(AdConfigProto.AdConfigResp.AdRuleConfig adConfig) {
        long startTime = System.currentTimeMillis();
        if (adConfig == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299039L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();

        if (!TextUtils.isEmpty(adConfig.getAdId())) {
            item.setAdId(adConfig.getAdId());
        }

        if (!TextUtils.isEmpty(adConfig.getAdName())) {
            item.setAdName(adConfig.getAdName());
        }

        if (!TextUtils.isEmpty(adConfig.getAdPlatform())) {
            item.setAdPlatform(adConfig.getAdPlatform());
        }

        // An adStyle of 0 counts as unset. All other values, including negative ones, are copied.
        if (adConfig.getAdStyle() != 0) {
            item.setAdStyle(adConfig.getAdStyle());
        }

        item.setAdType(adConfig.getAdType());

        if (!TextUtils.isEmpty(adConfig.getAdTypeName())) {
            item.setAdTypeName(adConfig.getAdTypeName());
        }

        // Several fields are renamed on the way: outSort becomes priorityS, inSort becomes
        // weightL, and ecpm becomes thirdEcpm. These are copied without checks, so zero values
        // overwrite the item's defaults.
        item.setOpenShare(adConfig.getOpenShare());
        item.setPriorityS(adConfig.getOutSort());
        item.setProperty(adConfig.getProperty());
        item.setRevealEcpm(adConfig.getRevealEcpm());
        item.setShakeStatus(adConfig.getShakeStatus());
        item.setThirdEcpm(adConfig.getEcpm());
        item.setUseIcon(adConfig.getUseIcon());
        item.setWeightL(adConfig.getInSort());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299039L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return item;
    }

}
