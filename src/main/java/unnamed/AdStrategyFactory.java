/*
 * Picks one of four load strategies for an ad loader and, when a strategy runs, files the loader
 * under a key in one of four loader stores reached through AdLoaderCache. createStrategy reads the
 * loader's isFirst, isSecond and isThird flags to choose a strategy that keeps the caller's
 * AdLoadController and request id. Each strategy's execute follows the same sequence: read its key
 * from the controller, log the loader, copy the store's entries for that key into the position
 * config, report event 3, add the loader, and copy the entries again. The strategies differ only
 * in which controller getter supplies the key and which store receives the loader.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdStrategyFactory {

    /**
     * Only constructs the strategy; nothing is logged, reported or stored until execute is called
     * on it.
     */
    public static LoadStrategy createStrategy(@NonNull AdLoader loader, AdLoadController config, String requestId) {
        long startTime = System.currentTimeMillis();
        LoadStrategy loadStrategy;
        // The flags are tested in order, so a loader reporting more than one flag gets the first
        // matching strategy, and one reporting none falls through to DefaultLoadStrategy.
        if (loader.isFirst()) {
            loadStrategy = new FirstLoadStrategy(config, requestId);
        } else if (loader.isSecond()) {
            loadStrategy = new SecondLoadStrategy(config, requestId);
        } else if (loader.isThird()) {
            loadStrategy = new ThirdLoadStrategy(config, requestId);
        } else {
            loadStrategy = new DefaultLoadStrategy(config, requestId);
        }

        long elapsed = (long) (System.currentTimeMillis() - startTime);
        if (elapsed > 1716185299348L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return loadStrategy;
    }

    /**
     * Keys by the controller's count text and stores loaders in the registry returned by
     * obtainLoaderPolicy.
     */
    public static final class SecondLoadStrategy implements LoadStrategy {
        private final AdLoadController config;
        private final String requestId;

        public SecondLoadStrategy(AdLoadController config, String requestId) {
            this.config = config;
            this.requestId = requestId;
        }

        @Override
        public void execute(AdPositionConfig adPositionConfig, AdLoader loader) {
            long startTime = System.currentTimeMillis();
            // describeEntries and putAdLoader both use this key, so loaders whose controllers
            // report the same count text are filed under the same key.
            String key = this.config.getCountText();
            AppLog.info(this.requestId, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + loader.getLoaderName() + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + loader.getRequestId() + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + key);
            AdLoaderRegistry registry = AdLoaderCache.obtainLoaderPolicy();
            // Taken before the loader is added, so the config handed to reportEvent below carries
            // the store's entries as they stood before this loader.
            adPositionConfig.setEmail(registry.describeEntries(key));
            // The literal 3 is passed by all four strategies; the loader's own request id is sent
            // here, while the strategy's requestId field is used only in the log line above.
            EventReporter5.reportEvent(adPositionConfig, key, 3, loader.getRequestId());
            registry.putAdLoader(key, loader);
            // Overwrites the earlier copy, so after execute the config describes the store with
            // this loader included.
            adPositionConfig.setEmail(registry.describeEntries(key));
            long elapsed = (long) (System.currentTimeMillis() - startTime);
            if (elapsed > 1716185299348L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * Same sequence as SecondLoadStrategy, but keyed by the controller's status code and stored
     * through setLoader on the set from obtainLoaderSet.
     */
    public static final class ThirdLoadStrategy implements LoadStrategy {
        private final String requestId;
        private final AdLoadController config;

        public ThirdLoadStrategy(AdLoadController config, String requestId) {
            this.requestId = requestId;
            this.config = config;
        }

        @Override
        public void execute(AdPositionConfig adPositionConfig, AdLoader loader) {
            long startTime = System.currentTimeMillis();
            String key = this.config.getStatusCode();
            AppLog.info(this.requestId, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + loader.getLoaderName() + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + loader.getRequestId() + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + key);
            AdLoaderManager3 loaderSet = AdLoaderCache.obtainLoaderSet();
            adPositionConfig.setEmail(loaderSet.describeEntries(key));
            EventReporter5.reportEvent(adPositionConfig, key, 3, loader.getRequestId());
            loaderSet.setLoader(key, loader);
            adPositionConfig.setEmail(loaderSet.describeEntries(key));
            long elapsed = (long) (System.currentTimeMillis() - startTime);
            if (elapsed > 1716185299346L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * Chosen when none of the three flags is set; keyed by ad position name and recorded in the
     * source returned by obtainSource.
     */
    public static final class DefaultLoadStrategy implements LoadStrategy {
        private final AdLoadController config;
        private final String requestId;

        public DefaultLoadStrategy(AdLoadController config, String requestId) {
            this.config = config;
            this.requestId = requestId;
        }

        @Override
        public void execute(AdPositionConfig adPositionConfig, AdLoader loader) {
            long startTime = System.currentTimeMillis();
            String key = this.config.getAdPosName();
            AppLog.info(this.requestId, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + loader.getLoaderName() + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + loader.getRequestId() + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + key);
            AdCacheApi cacheApi = AdLoaderCache.obtainSource();
            adPositionConfig.setEmail(cacheApi.describeEntries(key));
            EventReporter5.reportEvent(adPositionConfig, key, 3, loader.getRequestId());
            cacheApi.recordLoader(key, loader);
            adPositionConfig.setEmail(cacheApi.describeEntries(key));
            long elapsed = (long) (System.currentTimeMillis() - startTime);
            if (elapsed > 1716185299347L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * Chosen whenever isFirst is true; keyed by the request count text and added to the store
     * returned by obtainLoaderStore.
     */
    public static final class FirstLoadStrategy implements LoadStrategy {
        private final String requestId;
        private final AdLoadController config;

        public FirstLoadStrategy(AdLoadController config, String requestId) {
            this.requestId = requestId;
            this.config = config;
        }

        @Override
        public void execute(AdPositionConfig adPositionConfig, AdLoader loader) {
            long startTime = System.currentTimeMillis();
            String key = this.config.getRequestCountText();
            AppLog.info(this.requestId, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + loader.getLoaderName() + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + loader.getRequestId() + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + key);
            AdLoaderStore loaderStore = AdLoaderCache.obtainLoaderStore();
            adPositionConfig.setEmail(loaderStore.describeEntries(key));
            EventReporter5.reportEvent(adPositionConfig, key, 3, loader.getRequestId());
            loaderStore.addLoader(key, loader);
            adPositionConfig.setEmail(loaderStore.describeEntries(key));
            long elapsed = (long) (System.currentTimeMillis() - startTime);
            if (elapsed > 1716185299347L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }
}
