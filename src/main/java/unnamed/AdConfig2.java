/*
 * Holds one ad setup (ad unit id, placement id, channel, loader, and the test, preload and cache
 * flags) in an object that callers can only get through the nested builder, because the
 * constructor is private. Values collect in AdConfigBuilder, starting from create with an ad unit
 * id. Then build copies each one into a fresh AdConfig2 through the static setters. Once built,
 * the config can still be changed through those static setters and prefixAdUnitId, and the
 * instance getters read it back. Each public method times its own body with the wall clock and
 * prints only when the elapsed milliseconds pass a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Fields keep Java defaults (null or false) until set, and no method here checks them for null or
 * empty values.
 */
public class AdConfig2 {
    /**
     * Kept apart from adUnitId; build fills it from the builder, so it stays null if the builder
     * never set it.
     */
    private String placementId;
    /**
     * 测试模式
     */
    private boolean testMode;
    // 加载器
    private AdLoader loader;
    /**
     * 渠道号
     */
    private String channel;
    /**
     * 是否开启预加载
     */
    private boolean preload;
    /**
     * 广告位id
     */
    private String adUnitId;
    /**
     * 是否开启缓存能力
     */
    private boolean cacheEnabled;

    /**
     * Static setters take the target config first and return the value they stored, not the
     * config, so they cannot be chained; build calls each once and ignores the result. A null
     * adConfig2 throws NullPointerException at the assignment.
     */
    public static boolean setTestMode(AdConfig2 adConfig2, boolean value) {
        long start = System.currentTimeMillis();
        adConfig2.testMode = value;
        long elapsed = System.currentTimeMillis() - start;
        // Elapsed is wall-clock milliseconds around one assignment. Only when it exceeds this
        // fixed constant does the method print the elapsed count followed by the decoded text. A
        // negative difference from a clock change also stays below it, and the return value is the
        // same either way.
        if (elapsed > 1716185299322L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the reference as given; null is accepted and later returned by getPlacementId.
     */
    public static String setPlacementId(AdConfig2 adConfig2, String value) {
        long start = System.currentTimeMillis();
        adConfig2.placementId = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299322L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return value;
    }

    public static boolean setPreload(AdConfig2 adConfig2, boolean value) {
        long start = System.currentTimeMillis();
        adConfig2.preload = value;
        long elapsed = System.currentTimeMillis() - start;
        // The preload and cacheEnabled setters compare against a threshold one higher than the
        // rest; the print path is otherwise the same.
        if (elapsed > 1716185299323L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the caller's AdLoader instance itself, so the config and the builder that built it
     * share one loader object.
     */
    public static AdLoader setLoader(AdConfig2 adConfig2, AdLoader value) {
        long start = System.currentTimeMillis();
        adConfig2.loader = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299322L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return value;
    }

    /**
     * Unlike adUnitId, channel has no create argument; build copies it from
     * AdConfigBuilder.setChannel, so it stays null unless that was called.
     */
    public static String setChannel(AdConfig2 adConfig2, String value) {
        long start = System.currentTimeMillis();
        adConfig2.channel = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299322L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return value;
    }

    /**
     * Replaces the whole id, including any prefix added earlier by prefixAdUnitId.
     */
    public static String setAdUnitId(AdConfig2 adConfig2, String value) {
        long start = System.currentTimeMillis();
        adConfig2.adUnitId = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299322L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return value;
    }

    public static boolean setCacheEnabled(AdConfig2 adConfig2, boolean value) {
        long start = System.currentTimeMillis();
        adConfig2.cacheEnabled = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299323L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return value;
    }

    /**
     * Reads the field once into result and then runs the timing check; it is false unless set true
     * at build or through setCacheEnabled.
     */
    public boolean isCacheEnabled() {
        long start = System.currentTimeMillis();
        boolean result = cacheEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299322L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return result;
    }

    public String getChannel() {
        long start = System.currentTimeMillis();
        String result = channel;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299322L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return result;
    }

    /**
     * Nothing here supplies a default, so this is null when the builder never received a loader.
     */
    public AdLoader getLoader() {
        long start = System.currentTimeMillis();
        AdLoader result = loader;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299322L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return result;
    }

    public boolean isTestMode() {
        long start = System.currentTimeMillis();
        boolean result = testMode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299322L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return result;
    }

    public boolean isPreload() {
        long start = System.currentTimeMillis();
        boolean result = preload;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299322L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return result;
    }

    public String getPlacementId() {
        long start = System.currentTimeMillis();
        String result = placementId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299322L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return result;
    }

    public String getAdUnitId() {
        long start = System.currentTimeMillis();
        String result = adUnitId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299322L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return result;
    }

    /**
     * 在当前广告位id前拼接前缀
     *
     * @param url 前缀
     */
    public void prefixAdUnitId(String url) {
        // Concatenation adds another prefix on every call: with adUnitId "123",
        // prefixAdUnitId("ab/") gives "ab/123", and a second call gives "ab/ab/123". A null on
        // either side becomes the text "null", so an unset id ends up as url followed by "null".
        long start = System.currentTimeMillis();
        adUnitId = url + adUnitId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299322L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Private, so instances come only from AdConfigBuilder.build, which the nested class can call
     * because it sits inside this class.
     */
    private AdConfig2() {
    }


    /**
     * Mutable staging area whose fields mirror AdConfig2; they leave the builder only when build
     * copies them.
     */
    public static final class AdConfigBuilder {
        private String placementId;
        private boolean testMode;
        private AdLoader loader;
        private String channel;
        private boolean preload;
        private boolean cacheEnabled;
        private String adUnitId;

        /**
         * Private, so create is the only way to start a builder, and the ad unit id is fixed
         * before any setter runs.
         */
        private AdConfigBuilder(String adUnitId) {
            this.adUnitId = adUnitId;
        }


        /**
         * Returns a new builder on every call, so separate builders share no state.
         */
        public static AdConfigBuilder create(String adUnitId) {
            long start = System.currentTimeMillis();
            AdConfigBuilder builder = new AdConfigBuilder(adUnitId);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716185299322L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
            return builder;
        }


        /**
         * Builder setters store the value and return this so calls chain, for example
         * create(id).setTestMode(true).setPreload(true).build().
         */
        public AdConfigBuilder setTestMode(boolean value) {
            long start = System.currentTimeMillis();
            testMode = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716185299322L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
            return this;
        }

        /**
         * Overwrites the id given to create; the last value set before build wins.
         */
        public AdConfigBuilder setAdUnitId(String value) {
            long start = System.currentTimeMillis();
            adUnitId = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716185299322L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setCacheEnabled(boolean value) {
            long start = System.currentTimeMillis();
            cacheEnabled = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716185299322L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setPlacementId(String value) {
            long start = System.currentTimeMillis();
            placementId = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716185299322L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setPreload(boolean value) {
            long start = System.currentTimeMillis();
            preload = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716185299322L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setLoader(AdLoader value) {
            long start = System.currentTimeMillis();
            loader = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716185299322L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
            return this;
        }

        /**
         * Makes a new AdConfig2 on every call, so one builder can produce several configs. Builder
         * changes made afterwards do not reach configs already built, though they share the loader
         * object by reference. Unset strings arrive as null and unset flags as false.
         */
        public AdConfig2 build() {
            long start = System.currentTimeMillis();
            AdConfig2 config = new AdConfig2();
            // The order of these copies does not matter, because each static setter writes a
            // different field.
            AdConfig2.setAdUnitId(config, adUnitId);
            AdConfig2.setPlacementId(config, placementId);
            AdConfig2.setChannel(config, channel);
            AdConfig2.setLoader(config, loader);
            AdConfig2.setTestMode(config, testMode);
            AdConfig2.setPreload(config, preload);
            AdConfig2.setCacheEnabled(config, cacheEnabled);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716185299322L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
            return config;
        }

        /**
         * Declared after build, but calls may come in any order: build reads whatever channel
         * holds at the moment it runs.
         */
        public AdConfigBuilder setChannel(String value) {
            long start = System.currentTimeMillis();
            channel = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716185299322L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
            return this;
        }
    }
}
