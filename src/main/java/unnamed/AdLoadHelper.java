/*
 * Turns a position's ad configuration into one runnable load structure: a bid channel plus a list
 * of waterfall nodes. loadAds first puts the bid configs into one shared channel, built as a
 * parallel queue or a sequential chain. It then walks the waterfall configs, using tryLoadAd to
 * filter and create each loader, and groups loaders into nodes by priority. createLoader and
 * createAdLoader resolve a platform adapter into a loader. createStrategy picks the loading
 * strategy for the bid channel. The waterfall nodes observe the bid channel, and the bid channel
 * is attached in front of the node list, so callers receive a single entry point.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * 加载实例创建、配置构建、策略分发
 * 根据广告位配置为每个广告配置创建 AdLoader，并构建竞价队列与瀑布流链
 */
public class AdLoadHelper {

    /**
     * 加载请求参数。聚合了构建广告所需的上下文信息。
     */
    public static final class AdRequestParams {
        /**
         * Copied onto every loader through setPositionKey and bindRequest, and onto every
         * Descriptor through setLabel.
         */
        public String positionKey;
        /**
         * Selects the whole layout: true builds a ConfigurableAdLoader queue and parallel node
         * types, false builds a SplashAd chain and sequential node types.
         */
        public boolean parallel;
        public Context context;
        /**
         * Source of the bid configs, the waterfall configs, the strategy flags and the ecpm limit
         * used for show-count capping.
         */
        public PositionConfigBean positionConfig;
        /**
         * Must be non-null; it supplies the position code, the listener and the session, and in
         * tryLoadAd also the cache flag and the price floor.
         */
        public AdLoadController requestConfig;
        public String requestId;
        /**
         * Passed to every loader via setPlacement and stored as the payload of the
         * Descriptor.State that all descriptors share.
         */
        public Placement listener;
        /**
         * Sets each loader's own timeout and the shared state's timestamp; this is separate from
         * the per-ad-type load time that the channels use.
         */
        public long timeoutMillis;
    }

    /**
     * 单个广告加载的结果。
     */
    public static final class AdLoadResult {
        /**
         * Non-null only when every check in tryLoadAd passed; every early return leaves it null.
         */
        public AdLoader loader;
        /**
         * Set to true only when the debug block checker rejects the config; loadAds ORs it into
         * bidFilled to decide whether to show a toast.
         */
        public boolean loaded;
        /**
         * Filled on most rejection paths; the debug-block branch also sets it, but the successful
         * path leaves it null.
         */
        public String message;
    }

    /**
     * 加载广告
     */
    public static AdChannel loadAds(AdRequestParams params) {
        // Only elapsed-time measurement; the start time is compared against the constant threshold
        // before each return.
        long longStartTime = System.currentTimeMillis();
        String positionKey = params.positionKey;
        boolean parallel = params.parallel;
        Context context = params.context;
        PositionConfigBean positionConfig = params.positionConfig;
        AdLoadController requestConfig = params.requestConfig;
        String positionCode = requestConfig.getPositionCode();
        String requestId = params.requestId;
        AdListener3 listener = requestConfig.getListener();
        AdRequestState callback = requestConfig.getSession();
        Placement adListener = params.listener;
        long timeoutMillis = params.timeoutMillis;

        // These three flags decide the channel strategy (createStrategy) and the waterfall node
        // class further down.
        int strategyType = positionConfig.getAutoStrategyType();
        boolean useAutoStrategy = positionConfig.isAutoStrategy();
        boolean useBidStrategy = positionConfig.isBidStrategy();

        // Bidding is used only when bid strategy is on, bid configs exist and the config was not
        // loaded from cache; for example, a cached config with two bid items gives hasBid false.
        boolean hasBid = useBidStrategy && positionConfig.getBidConfigs() != null && positionConfig.getBidConfigs().size() > 0 && !positionConfig.isConfigFromCache();

        // Warns only when logging is enabled and bidding was requested but switched off, with
        // separate messages for the cached case and the empty-list case.
        if (AppLog.isEnabled() && useBidStrategy && !hasBid) {
            if (positionConfig.isConfigFromCache()) {
                AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionCode + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionCode + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        String strategyId = positionConfig.getAutoStrategyId();

        //共享
        AdLoaderSharer shareHelper = new AdLoaderSharer(positionCode);
        int positionType = positionConfig.getAdPositionType();
        // The position type's ad-type entry gives the ad type set on each loader and the load time
        // applied to the channels and nodes; the item is used without a null check.
        AdStrategy.PositionAdTypeBean item = FeatureSwitch.getInstance().getPositionAdType(positionType);

        int positionAdType = item.adType;
        int reqTimeoutMillis = item.loadTimeMillis;

        // Null lists become empty so that both loops below simply do nothing.
        ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = positionConfig.getBidConfigs();
        if (bidConfigs == null) {
            bidConfigs = new ArrayList<>();
        }
        ArrayList<PositionConfigBean.PositionConfigItem> waterfallConfigs = positionConfig.getAdConfig();
        if (waterfallConfigs == null) {
            waterfallConfigs = new ArrayList<>();
        }
        // Replacing the list with one empty item makes the waterfall loop run exactly once, which
        // creates a single auction node and no waterfall loader, because queueNeeded is true.
        if (hasBid) {
            //有竞价时，瀑布流只使用一个空的占位配置
            waterfallConfigs = new ArrayList<>();
            waterfallConfigs.add(new PositionConfigBean.PositionConfigItem());
        }

        // debug模式下屏蔽广告
        AdBlockChecker blockChecker;
        // Null outside debug mode, so every isBlocked check below is skipped and no config is
        // rejected that way.
        if (SdkFacade.isDebugMode()) {
            blockChecker = new DefaultAdBlockChecker();
        } else {
            blockChecker = null;
        }

        // One State instance is shared by every Descriptor built in this call, the bid ones and
        // the waterfall ones alike.
        Descriptor.State state = new Descriptor.State();
        state.setPayload(adListener);
        state.setTimestamp(timeoutMillis);

        //竞价配置共用同一个队列或链
        SplashAd chain = null;
        ConfigurableAdLoader queue = null;
        boolean bidFilled = false;
        // All bid items that pass the checks go into one channel: queue when parallel, chain
        // otherwise, created lazily on the first accepted loader.
        for (PositionConfigBean.PositionConfigItem config : bidConfigs) {
            // A debug-blocked item is skipped but marks bidFilled, which triggers the toast at the
            // end.
            if (blockChecker != null && blockChecker.isBlocked(config)) {
                bidFilled = true;
                continue;
            }
            // Null means the platform has no adapter, or resolved only to the fallback
            // PositionAdLoader; the item is logged and skipped.
            AdLoader loader = createLoader(positionKey, context, config, listener, callback, adListener, timeoutMillis, positionCode, requestConfig, positionAdType);
            if (loader == null) {
                String platform = config.getAdPlatform();
                AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                AppLog.error(null, platform + StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            // The whole position config is attached before filtering so that the reported events
            // carry the loader's ad info.
            loader.setPositionConfig(positionConfig);
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAdId());

            // Each check reports its own code (1 platform, 2 position, 3 ad id) before skipping
            // the item.
            AdItemFilter adItemFilter = new AdItemFilter();
            if (adItemFilter.isPlatformBlocked(config)) {
                EventReporter5.report(loader.getAdInfo(), 1);
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            if (adItemFilter.isPositionBlocked(config)) {
                EventReporter5.report(loader.getAdInfo(), 2);
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            if (adItemFilter.isAdIdBlocked(config)) {
                EventReporter5.report(loader.getAdInfo(), 3);
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Items for which shouldLoad returns false pass every check but never join a channel.
            boolean needCreate = loader.shouldLoad();
            if (needCreate) {
                // Bid descriptors use priority 0, while waterfall descriptors carry the config's
                // priority or 1.
                Descriptor wrapper = new Descriptor();
                wrapper.setOwner(requestConfig);
                wrapper.setPriority(0);
                wrapper.setTag(positionCode);
                wrapper.setDescription(requestId);
                wrapper.setHandler(listener);
                wrapper.setContext(context);
                wrapper.setTarget(callback);
                wrapper.setSummary(positionConfig.getStgId());
                wrapper.setLevel(positionType);
                wrapper.setLabel(positionKey);
                wrapper.setCount(positionConfig.getFillAdTargetNum());
                wrapper.setState(state);
                wrapper.setActive(useAutoStrategy);
                wrapper.setMode(strategyType);
                wrapper.setName(strategyId);
                wrapper.setEnabled(useBidStrategy);

                // The first accepted loader's descriptor becomes the channel's descriptor; later
                // loaders only call addLoader.
                if (parallel) {
                    //支持并行加载的，放入同一个队列
                    if (loader.isParallelSupported()) {
                        // Strategy choice follows createStrategy: auto beats bid, which beats the
                        // plain default.
                        if (queue == null) {
                            queue = new ConfigurableAdLoader(wrapper);
                            queue.setLoadTimeMillis(reqTimeoutMillis);
                            AdLoadCallback strategy = createStrategy(queue, useAutoStrategy, hasBid);
                            queue.setLoadStrategy(strategy);
                        }
                        queue.addLoader(loader);
                        //loader关联到队列
                        loader.getAdInfo().setLoadTimeMillis(queue.getChainTag());
                    } else {
                        // In parallel mode a loader without parallel support is marked unloadable,
                        // reported with code 508 and kept out of the queue.
                        loader.setLoadable(false);
                        EventReporter5.reportEvent(loader.getAdInfo(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPlatform());
                    }
                } else {
                    // In sequential mode there is no parallel-support check; every accepted loader
                    // is appended to the chain.
                    if (chain == null) {
                        //包装成链
                        chain = new SplashAd(wrapper);
                        chain.setLoadTimeMillis(reqTimeoutMillis);
                        AdLoadCallback strategy = createStrategy(chain, useAutoStrategy, hasBid);
                        chain.setLoadStrategy(strategy);
                    }
                    chain.addLoader(loader);
                    //loader关联到链
                    loader.getAdInfo().setLoadTimeMillis(chain.getChainTag());
                }
            }
        }
        // Starts at -1 so the first waterfall config that reaches the node step always opens a new
        // node.
        int tmpPriority = -1;

        AdChannel secondChain = null;
        AdChannel chainHead = null;
        // Nodes are split only when priority differs from the previous node. Priorities 1,1,2 give
        // two nodes, with the first two loaders sharing one. Priorities 1,2,1 give three nodes,
        // because only the last priority is compared.
        for (PositionConfigBean.PositionConfigItem config : waterfallConfigs) {
            AdLoader firstAdLoader = null;
            // Under auto or bid strategy no waterfall loader is created here; a single node is
            // built to run the auction.
            boolean queueNeeded = (useAutoStrategy || hasBid);
            // Rejected configs return a null loader and are skipped before any node is created, so
            // tmpPriority is unchanged.
            if (!queueNeeded) {
                AdLoadResult result = tryLoadAd(params, config, item, blockChecker);
                bidFilled |= result.loaded;

                firstAdLoader = result.loader;
                if (firstAdLoader == null) {
                    continue;
                }
                shareHelper.shareToLoader(firstAdLoader);
            }
            // Forcing priority 1 under queueNeeded means all configs map to one node.
            int priority = config.getPriorityS();
            if (queueNeeded) {
                priority = 1;
            }

            AdChannel chainInHead;
            // The descriptor mirrors the bid one, apart from the priority.
            if (tmpPriority != priority) {
                //等级不一样，使用新节点
                Descriptor wrapper = new Descriptor();
                wrapper.setOwner(requestConfig);
                wrapper.setPriority(priority);
                wrapper.setTag(positionCode);
                wrapper.setDescription(requestId);
                wrapper.setHandler(listener);
                wrapper.setContext(context);
                wrapper.setTarget(callback);
                wrapper.setSummary(positionConfig.getStgId());
                wrapper.setLabel(positionKey);
                wrapper.setState(state);
                wrapper.setLevel(positionType);
                wrapper.setCount(positionConfig.getFillAdTargetNum());
                wrapper.setState(state);
                wrapper.setActive(useAutoStrategy);
                wrapper.setMode(strategyType);
                wrapper.setName(strategyId);
                wrapper.setEnabled(useBidStrategy);

                // Six node classes cover the two-by-three matrix: auto, bid-only or plain, each in
                // a parallel or sequential form.
                if (useAutoStrategy) {
                    //自渲染拍卖
                    if (parallel) {
                        chainInHead = new PositionLoader(wrapper, positionConfig);
                    } else {
                        chainInHead = new AdChainTask(wrapper, positionConfig);
                    }
                } else if (hasBid) {
                    //无自渲染拍卖的竞价
                    if (parallel) {
                        chainInHead = new KsAdLoaderImpl(wrapper, positionConfig);
                    } else {
                        chainInHead = new FallbackAdController(wrapper, positionConfig);
                    }
                } else {
                    //无拍卖
                    if (parallel) {
                        chainInHead = new AdLoaderStrategy(wrapper);
                    } else {
                        chainInHead = new WaterfallAdController(wrapper);
                    }
                }
                // The node observes the bid channel that matches the mode, and only if one was
                // built.
                if (parallel) {
                    if (queue != null) {
                        chainInHead.addObserver(queue);
                    }
                } else {
                    if (chain != null) {
                        chainInHead.addObserver(chain);
                    }
                }
                // The same per-ad-type load time is used for the bid channel and for every node.
                chainInHead.setLoadTimeMillis(reqTimeoutMillis);
                // Each new node is linked from the previous one through setParent, so the list
                // runs from chainHead in order of creation.
                if (chainHead == null) {
                    chainHead = chainInHead;
                } else {
                    secondChain.setParent(chainInHead);
                }
                tmpPriority = priority;
            } else {
                // Same priority as the last node, so the loader is added to that node.
                chainInHead = secondChain;
            }

            // Auction nodes get no waterfall loaders; only configs from the non-queue path are
            // added.
            if (!queueNeeded && firstAdLoader != null) {
                chainInHead.addLoader(firstAdLoader);
            }
            // Tracks the most recent node, both for linking the next node and for reuse on an
            // equal priority.
            secondChain = chainInHead;
        }

        // Shown when at least one config, bid or waterfall, was rejected by the debug block
        // checker.
        if (bidFilled) {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Only the structure matching the mode is used; the other one was never built in this
        // call.
        AdLoadController3 channel = parallel ? queue : chain;

        // Sharing is skipped under auto strategy, and the channel passed here may be null when no
        // bid loader was accepted.
        if (!useAutoStrategy) {
            shareHelper.propagateToChain(channel, positionCode);
        }

        // With a bid channel, it is returned and the waterfall list hangs off it through
        // setParent2; otherwise the first waterfall node is returned.
        if (channel != null) {
            if (chainHead != null) {
                channel.setParent2(chainHead);
            }

            long longEndTime = System.currentTimeMillis() - longStartTime;
            if (longEndTime > 1716185299292L) {
                System.out.println(longEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return channel;
        }

        long longTime = System.currentTimeMillis() - longStartTime;
        if (longTime > 1716185299292L) {
            System.out.println(longTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null when no bid loader was accepted and no waterfall node was created, for example when
        // both config lists are empty.
        return chainHead;
    }

    /**
     * 创建并配置单个广告配置的加载器
     */
    private static AdLoader createLoader(String positionKey, Context context, PositionConfigBean.PositionConfigItem config, AdListener3 listener, AdRequestState callback, Placement adListener, long timeoutMillis, String positionCode, AdLoadController requestConfig, int positionType) {
        long longStartTime = System.currentTimeMillis();
        String platform = config.getAdPlatform();
        // The adapter is looked up by the config's platform string.
        BaseAdLoader2 adapter = AdSourceManager.requireInstance().getAdapter(platform);
        // Without an adapter, a PositionAdLoader is built over a PoolAdapter only so that event
        // 501 can carry its ad info; the caller still receives null.
        if (adapter == null) {
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
            adapter = new PoolAdapter(platform);
            PositionAdLoader cmp = new PositionAdLoader(context, adapter, config, listener, callback, positionCode);
            EventReporter5.reportEvent(cmp.getAdInfo(), 501, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long longEndTime = System.currentTimeMillis() - longStartTime;
            if (longEndTime > 1716185299292L) {
                System.out.println(longEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The placement, timeouts, request binding and keys are set before the type check, so even
        // a discarded fallback loader is fully configured.
        AdLoader loader = createAdLoader(context, adapter, config, listener, callback, positionCode);
        loader.setPlacement(adListener);
        loader.setTimeoutMillis(timeoutMillis);
        loader.bindRequest(requestConfig, positionKey);
        loader.setPositionKey(positionKey);
        loader.setAdType(positionType);
        loader.getAdInfo().setPositionKey(positionKey);

        // createAdLoader returns PositionAdLoader when no concrete loader exists; that case is
        // reported as 502 and treated as no loader.
        if (loader instanceof PositionAdLoader) {
            EventReporter5.reportEvent(loader.getAdInfo(), 502, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long longEndTime = System.currentTimeMillis() - longStartTime;
            if (longEndTime > 1716185299292L) {
                System.out.println(longEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long longEndTime = System.currentTimeMillis() - longStartTime;
        if (longEndTime > 1716185299292L) {
            System.out.println(longEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 为瀑布流配置创建加载器，并进行屏蔽、价格与防刷量检查
     */
    public static AdLoadResult tryLoadAd(AdRequestParams params, PositionConfigBean.PositionConfigItem config, AdStrategy.PositionAdTypeBean positionConfigBean, @Nullable AdBlockChecker blockChecker) {
        // Checks run in order: debug block, cached price floor, loader creation, parallel support,
        // the three filters, then the show-count cap; the first one that fails returns with no
        // loader.
        long longStartTime = System.currentTimeMillis();
        AdLoadResult result = new AdLoadResult();

        String positionKey = params.positionKey;
        boolean parallel = params.parallel;
        Context context = params.context;
        PositionConfigBean positionConfig = params.positionConfig;
        AdLoadController requestConfig = params.requestConfig;
        String positionCode = requestConfig.getPositionCode();
        AdListener3 listener = requestConfig.getListener();
        AdRequestState callback = requestConfig.getSession();
        Placement adListener = params.listener;
        long timeoutMillis = params.timeoutMillis;

        int positionType = positionConfigBean.adType;
        int reqTimeoutMillis = positionConfigBean.loadTimeMillis;

        // 如果当前广告已经被屏蔽
        if (blockChecker != null && blockChecker.isBlocked(config)) {
            // The only path that sets loaded, so loadAds shows its toast for this case alone.
            result.loaded = true;
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long longEndTime = System.currentTimeMillis() - longStartTime;
            if (longEndTime > 1716185299292L) {
                System.out.println(longEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // May be null; both the price-floor check and the show-count cap are skipped when it is
        // null.
        Double ecpm = config.getThirdEcpm();
        // With caching enabled and a request price of 12.0, an item with ecpm 10.0 is rejected
        // here, while one with ecpm 15.0 continues.
        if (requestConfig.isCacheEnabled2() && requestConfig.getPrice() != null && ecpm != null) {
            if (requestConfig.getPrice() >= ecpm) {
                result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestConfig.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{});
                long longEndTime = System.currentTimeMillis() - longStartTime;
                if (longEndTime > 1716185299292L) {
                    System.out.println(longEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        // Same creation as in the bid path; null means the platform is unsupported, and the
        // message is set inside the log call.
        AdLoader loader = createLoader(positionKey, context, config, listener, callback, adListener, timeoutMillis, positionCode, requestConfig, positionType);
        if (loader == null) {
            AppLog.error(null, result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPlatform());
            long longEndTime = System.currentTimeMillis() - longStartTime;
            if (longEndTime > 1716185299292L) {
                System.out.println(longEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        loader.setPositionConfig(positionConfig);
        // Unlike the bid path, this check runs before filtering, and the loader is discarded
        // instead of being added.
        if (parallel && !loader.isParallelSupported()) {
            loader.setLoadable(false);
            EventReporter5.reportEvent(loader.getAdInfo(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.error(null, result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPlatform());
            long longEndTime = System.currentTimeMillis() - longStartTime;
            if (longEndTime > 1716185299292L) {
                System.out.println(longEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAdId());

        // Each filter check reports its own code (1, 2, 3) and sets a message before returning
        // without a loader.
        AdItemFilter adItemFilter = new AdItemFilter();

        if (adItemFilter.isPlatformBlocked(config)) {
            EventReporter5.report(loader.getAdInfo(), 1);
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long longEndTime = System.currentTimeMillis() - longStartTime;
            if (longEndTime > 1716185299292L) {
                System.out.println(longEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (adItemFilter.isPositionBlocked(config)) {
            EventReporter5.report(loader.getAdInfo(), 2);
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long longEndTime = System.currentTimeMillis() - longStartTime;
            if (longEndTime > 1716185299292L) {
                System.out.println(longEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (adItemFilter.isAdIdBlocked(config)) {
            EventReporter5.report(loader.getAdInfo(), 3);
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long longEndTime = System.currentTimeMillis() - longStartTime;
            if (longEndTime > 1716185299292L) {
                System.out.println(longEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Reset first, so the flag is true only when the cap path below is actually taken.
        loader.setShowCountLimited(false);

        // 获取记录防刷量的key
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The show-count cap applies only when this key exists, the ecpm limit is not
        // Integer.MAX_VALUE and ecpm is non-null and at least the limit.
        String recordShowCountKey = config.getRecordShowCountKey();
        // 如果不存在
        if (recordShowCountKey == null) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + recordShowCountKey);
            int ecpmLimit = positionConfig.getEcpmLimit();
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLimit);
            // Integer.MAX_VALUE is how the code expresses that there is no ecpm limit.
            if (ecpmLimit == Integer.MAX_VALUE) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
                if (ecpm != null) {
                    // With a limit of 50, ecpm 60 enters the cap check, while ecpm 40 is logged
                    // and passes without a cap.
                    if (ecpm >= ecpmLimit) {
                        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int maxShowCount = config.getMaxShowCount();
                        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxShowCount);
                        // 取出这个广告已展示的次数
                        int num = AdStatCache.getInstance().peekCount(recordShowCountKey);

                        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + num);

                        // Set before comparing, so a loader that passes the cap is still marked as
                        // show-count limited.
                        loader.setShowCountLimited(true);
                        // With maxShowCount 3, a peeked count of 3 reports code 4 and rejects the
                        // item, while a count of 2 lets the loader through.
                        if (num >= maxShowCount) {
                            //已达到展示上限，不再加载
                            EventReporter5.report(loader.getAdInfo(), 4);
                            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});

                            long longEndTime = System.currentTimeMillis() - longStartTime;
                            if (longEndTime > 1716185299292L) {
                                System.out.println(longEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        }
                    } else {
                        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Here the ad info receives the per-ad-type load time, while bid loaders receive the
        // channel's chain tag through the same setter.
        loader.getAdInfo().setLoadTimeMillis(reqTimeoutMillis);

        // Reached only after every check passed; loaded stays false.
        result.loader = loader;
        long longEndTime = System.currentTimeMillis() - longStartTime;
        if (longEndTime > 1716185299292L) {
            System.out.println(longEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 创建广告加载器
     *
     * @return 广告加载器，找不到对应实现时返回 PositionAdLoader
     */
    public static AdLoader createAdLoader(Context context, BaseAdLoader2 adapter, PositionConfigBean.PositionConfigItem mAdItem, AdListener3 adListener, AdRequestState adCallback, String buildingFlyChain) {
        long longStartTime = System.currentTimeMillis();
        // 创建对应的广告加载器
        AdLoader loader = AdLoaderManager.loadAd(context, adapter, mAdItem, adListener, adCallback, buildingFlyChain);
        if (loader != null) {
            long longEndTime = System.currentTimeMillis() - longStartTime;
            if (longEndTime > 1716185299291L) {
                System.out.println(longEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        loader = AdLoaderManager.loadAd(context, adapter, mAdItem, adListener, adCallback, buildingFlyChain);
        if (loader != null) {
            long longEndTime = System.currentTimeMillis() - longStartTime;
            if (longEndTime > 1716185299291L) {
                System.out.println(longEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        // Fallback when the manager returns null; createLoader treats this type as not found and
        // drops it.
        loader = new PositionAdLoader(context, adapter, mAdItem, adListener, adCallback, buildingFlyChain);
        long longEndTime = System.currentTimeMillis() - longStartTime;
        if (longEndTime > 1716185299291L) {
            System.out.println(longEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Called once per bid channel; the order gives auto strategy precedence over bidding.
     */
    private static AdLoadCallback createStrategy(AdLoadController3 chain, boolean useAutoStrategy, boolean useBidStrategy) {
        long longStartTime = System.currentTimeMillis();
        AdLoadCallback strategy;
        // loadAds passes hasBid here, so a bid strategy on a cached config still gets the default
        // AdLoadTask.
        if (useAutoStrategy) {
            strategy = new AdLoadHandler(chain);
        } else if (useBidStrategy) {
            strategy = new BidLoadController(chain);
        } else {
            strategy = new AdLoadTask(chain);
        }
        long longEndTime = System.currentTimeMillis() - longStartTime;
        if (longEndTime > 1716185299292L) {
            System.out.println(longEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * 广告加载项过滤
     */
    public static final class AdItemFilter {

        /**
         * Only the enclosing class creates instances, once per filtered config.
         */
        private AdItemFilter() {
        }

        /**
         * 检查广告平台（当前不会跳过任何配置）
         */
        public boolean isPlatformBlocked(PositionConfigBean.PositionConfigItem adCfg) {
            // Both branches return false; the comparison decides only which log line is written.
            long longStartTime = System.currentTimeMillis();
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adCfg.getAdPlatform().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long longEndTime = System.currentTimeMillis() - longStartTime;
                if (longEndTime > 1716185299291L) {
                    System.out.println(longEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long longEndTime = System.currentTimeMillis() - longStartTime;
            if (longEndTime > 1716185299291L) {
                System.out.println(longEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * 检查广告位（当前不会跳过任何配置）
         */
        public boolean isPositionBlocked(PositionConfigBean.PositionConfigItem adCfg) {
            long longStartTime = System.currentTimeMillis();
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The position type is read but not used; as in isPlatformBlocked, the platform
            // comparison only changes logging.
            String adPlatform = adCfg.getAdPlatform();
            adCfg.getAdPositionType();
            if (adPlatform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long longEndTime = System.currentTimeMillis() - longStartTime;
                if (longEndTime > 1716185299291L) {
                    System.out.println(longEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long longEndTime = System.currentTimeMillis() - longStartTime;
            if (longEndTime > 1716185299291L) {
                System.out.println(longEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * 检查广告ID（当前不会跳过任何配置）
         *
         * @return 是否跳过
         */
        public boolean isAdIdBlocked(PositionConfigBean.PositionConfigItem adCfg) {
            // Logs and returns false without inspecting the config.
            long longStartTime = System.currentTimeMillis();
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long longEndTime = System.currentTimeMillis() - longStartTime;
            if (longEndTime > 1716185299291L) {
                System.out.println(longEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }


}
