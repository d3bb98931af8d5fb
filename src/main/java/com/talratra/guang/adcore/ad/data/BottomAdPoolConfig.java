package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * The bottom ad pool: positions whose ads are kept as a last resort, from the high-eCPM config's bottom lists.
 */
public class BottomAdPoolConfig {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    /**
     * Leaves both lists null.
     */
    public BottomAdPoolConfig() {
    }

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    /**
     * Success and error items are told apart by isSuccess, so one list of this base type can hold
     * both.
     */
    public static class BottomAdPoolConfigItem extends PositionConfigBean {
        public int minCacheAdCount;
        public String errorMsg;

        public boolean isSuccess() {
            return true;
        }
    }

    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
        @Override
        public boolean isSuccess() {
            return false;
        }
    }
}
