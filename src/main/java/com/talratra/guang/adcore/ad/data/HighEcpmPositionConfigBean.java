package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * The server's high-eCPM pool config: the positions whose ads are preloaded into the high-price pool (and the
 * bottom pool), each with its preload pacing. Entries the server could not resolve come in the error lists.
 */
public class HighEcpmPositionConfigBean {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    /**
     * The bottom lists use BottomAdPoolConfig's item types, not this class's.
     */
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /** A pool position: its position config and how its preloads are paced (seconds) and kept. */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public int minDuration;
        public int maxDuration;
        public int stepCount;
        public int minCacheCount;
        public int minCacheAdCount;
        /**
         * Boxed so that a missing limit stays null and can be told apart from 0.
         */
        public Double bidLimitEcpm;
        public String errorMsg;

        /**
         * Success is decided by subclass alone, not by whether errorMsg is set.
         */
        public boolean isSuccess() {
            return true;
        }
    }

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
        @Override
        public boolean isSuccess() {
            return false;
        }
    }
}
