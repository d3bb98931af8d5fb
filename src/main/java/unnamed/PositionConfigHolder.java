/*
 * Holds one ad position config. Each non-null read marks that config to use the preset cache, so
 * anything obtained through the getter carries that flag.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置信息，预设有广告配置
 */
public class PositionConfigHolder {


    /**
     * 广告位配置
     */
    private PositionConfigBean positionConfig;

    public boolean presetCacheEnabled;


    /**
     * This getter has a side effect: a stored bean gets setUsePresetCache(true) on every call, and
     * the same object is returned; with nothing stored it returns null.
     */
    @Nullable
    public PositionConfigBean getPositionConfig() {
        long startTime = System.currentTimeMillis();

        if (positionConfig != null) {
            positionConfig.setUsePresetCache(true);
        }
        PositionConfigBean result = positionConfig;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299050L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the reference without setting the flag; the flag is applied on the next
     * getPositionConfig call.
     */
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        this.positionConfig = positionConfig;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299050L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
