/*
 * Decides, per ad source, whether an ad request may use a preset configuration, based on a
 * PresetAdConfig that init loads in the background through PresetStrategyLoader. Lookups map an ad
 * source to a position type, using AdCacheStore first and otherwise the adSources lists of the
 * config's positions. With network, checkAd opens the preset only for position type 5, only when
 * the config contains that position, and only while a persisted MMKV flag is unset. recordShown
 * sets that flag when a type-5 ad is shown. fetchAd and isAdAllowed only check that the position
 * is in the config.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Iterator;
import java.util.List;

public class AdManagerImpl implements AdManager {
    public static final boolean enabled = true;
    // 日志标识
    public static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 位置类型 5 展示后写入的标记键
    private static final String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 实例保持唯一
    private static AdManager instance;

    /**
     * 最新配置
     */
    private volatile PresetAdConfig config;

    /**
     * 预制策略加载器
     */
    private final PresetStrategyLoader loader = new PresetStrategyLoader();

    @Override
    public void init(Context context) {
        long t = System.currentTimeMillis();
        // startTime is taken before the task is scheduled, so the duration that loadConfig logs
        // includes both the wait for HandlerUtils to run the task and the load itself.
        final long startTime = System.currentTimeMillis();
        // Assigned at once so that checks arriving before the background load finishes read a
        // freshly built PresetAdConfig instead of null.
        this.config = new PresetAdConfig();
        // HandlerUtils.execute runs the load, so init returns without waiting and the loaded
        // config replaces this one later.
        HandlerUtils.execute(() -> {
            loadConfig(context, startTime);
        });
        t = System.currentTimeMillis() - t;
        if (t > 1716185299049L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadConfig(Context context, long startTime) {
        long t = System.currentTimeMillis();
        // Replaces the whole config reference in one write; because the field is volatile, later
        // calls to checkAd or fetchAd on other threads see the new object.
        this.config = loader.load(context);
        AppLog.debugSplit(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - startTime));
        t = System.currentTimeMillis() - t;
        if (t > 1716185299049L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 配置中是否包含当前位置
     */
    private boolean containsPosition(int position) {
        long t = System.currentTimeMillis();
        // A missing or disabled config answers false for every position.
        if (null == this.config || !this.config.enabled) {
            t = System.currentTimeMillis() - t;
            if (t > 1716185299049L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Linear scan: with items of types 3 and 5, position 5 gives true and position 4 gives
        // false.
        for (PresetAdConfig.AdPositionItem item : config.positions) {
            if (position == item.positionType) {
                t = System.currentTimeMillis() - t;
                if (t > 1716185299049L) {
                    System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        t = System.currentTimeMillis() - t;
        if (t > 1716185299049L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static AdManager getInstance() {
        long t = System.currentTimeMillis();
        // Creates the shared instance on the first call; later calls return that same object.
        if (instance == null) {
            instance = new AdManagerImpl();
        }
        t = System.currentTimeMillis() - t;
        if (t > 1716185299049L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 读记录
     *
     * @param adSource 广告源名
     */
    private boolean readFlag(String adSource) {
        long t = System.currentTimeMillis();
        // The flag sits in a named MMKV store and reads as false until recordShown stores true for
        // position type 5.
        boolean flag = MmkvProvider.getMMKV(StringDecoder.decode(new byte[]{}, new byte[]{})).getBoolean(flagKey, false);
        // True only while TimestampStore.initialized holds and the flag is still unset; once a
        // type-5 show is recorded this returns false, so checkAd stops opening the preset for that
        // position.
        if (TimestampStore.initialized && !flag) {
            t = System.currentTimeMillis() - t;
            if (t > 1716185299049L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        t = System.currentTimeMillis() - t;
        if (t > 1716185299049L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 存在配置，并且策略包含当前位置则表示允许请求广告
     */
    private boolean isPositionAllowed(int position) {
        long t = System.currentTimeMillis();
        // The config checks here repeat those inside containsPosition, so the result always equals
        // containsPosition(position).
        boolean b = this.config != null && this.config.enabled && containsPosition(position);
        t = System.currentTimeMillis() - t;
        if (t > 1716185299049L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * 从本地配置中匹配位置
     */
    private PresetAdConfig.AdPositionItem getPosition(int position) {
        long t = System.currentTimeMillis();
        PresetAdConfig.AdPositionItem match = null;
        // With no config or a disabled one, the search is skipped and the fallback below is used.
        if (null != this.config && this.config.enabled) {
            for (PresetAdConfig.AdPositionItem e : config.positions) {
                if (position == e.positionType) {
                    match = e;
                    break;
                }
            }
        }
        // Never returns null: an unmatched position gets a new empty AdPositionItem. In this class
        // it is only called after the position was found in the config.
        if (match == null) {
            //返回空配置
            match = new PresetAdConfig.AdPositionItem();
        }
        t = System.currentTimeMillis() - t;
        if (t > 1716185299049L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return match;
    }

    /**
     * 返回缓存配置中的位置
     *
     * @param adSource 广告源名
     */
    private int getPositionType(String adSource) {
        long t = System.currentTimeMillis();
        // 已存在的广告代码位
        PositionConfigBean lo = AdCacheStore.loadPositionConfig(adSource);
        // A cached PositionConfigBean wins over the local config, even if the config lists the
        // same ad source under another position.
        if (null != lo) {
            int pt = lo.getAdPositionType();
            t = System.currentTimeMillis() - t;
            if (t > 1716185299049L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return pt;
        } else if (null != this.config && this.config.enabled) {
            // 本地查找
            for (PresetAdConfig.AdPositionItem m : this.config.positions) {
                // Items without an ad source list are skipped; the first item, in config order,
                // that lists adSource supplies the type.
                if (null != m.adSources) {
                    for (String s : m.adSources) {
                        if (s.equals(adSource)) {
                            t = System.currentTimeMillis() - t;
                            if (t > 1716185299049L) {
                                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return m.positionType;
                        }
                    }
                }
            }
        }
        t = System.currentTimeMillis() - t;
        if (t > 1716185299049L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 0 is returned when the ad source is found neither in the cache nor in an enabled config.
        return 0;
    }

    /**
     * 位置类型为 5、标记允许且策略包含该位置时，返回开启预制的配置，否则返回关闭预制的配置
     *
     * @param adSource 代码位名
     */
    @Override
    @NonNull
    public PositionConfigHolder checkAd(String adSource, boolean network) {
        long t = System.currentTimeMillis();
        // The holder starts with presetCacheEnabled false, which is the answer on every path that
        // does not open the preset.
        PositionConfigHolder holder = new PositionConfigHolder();
        //默认关闭预制
        holder.presetCacheEnabled = false;
        // Without network the method returns before it resolves the position or reads the flag.
        if (!network) {
            //无网络不走预制
            AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource + StringDecoder.decode(new byte[]{}, new byte[]{}));
            t = System.currentTimeMillis() - t;
            if (t > 1716185299049L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return holder;
        }
        int position = getPositionType(adSource);
        boolean pos = position == 5;
        // All three conditions are computed up front rather than short-circuited, so the debug log
        // below can print each of them.
        boolean flag = readFlag(adSource);
        boolean allowed = isPositionAllowed(position);
        // Example: an ad source cached under type 5, an unset flag with TimestampStore
        // initialized, and type 5 present in an enabled config give open true. Any false part
        // keeps the disabled holder.
        boolean open = pos && flag && allowed;
        if (open) {
            // The holder built by toRequest(true) replaces the default one.
            holder = getPosition(position).toRequest(true);
        }
        AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + pos
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + flag
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
        AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), (open ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        t = System.currentTimeMillis() - t;
        if (t > 1716185299049L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }

    @Override
    public boolean isAdAllowed(String adSource) {
        long t = System.currentTimeMillis();
        // Unlike checkAd, this ignores network state, the type-5 rule and the flag; it only checks
        // that the resolved position is in the config.
        int position = getPositionType(adSource);
        boolean b = isPositionAllowed(position);
        t = System.currentTimeMillis() - t;
        if (t > 1716185299049L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    @Override
    @NonNull
    public PositionConfigHolder fetchAd(String adSource, final int positionType) {
        long t = System.currentTimeMillis();
        // A positionType of 0 asks for a lookup from adSource; any other value is used as given,
        // so fetchAd(s, 3) checks type 3 even if s maps to another position.
        int position = positionType == 0 ? getPositionType(adSource) : positionType;
        // Positions absent from the config get a new holder with presetCacheEnabled false.
        if (!containsPosition(position)) {
            PositionConfigHolder holder = new PositionConfigHolder();
            //默认关闭预制
            holder.presetCacheEnabled = false;
            t = System.currentTimeMillis() - t;
            if (t > 1716185299049L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return holder;
        }
        PositionConfigHolder holder = getPosition(position).toRequest(true);
        t = System.currentTimeMillis() - t;
        if (t > 1716185299049L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }

    @Override
    public void recordShown(String adSource, int positionType) {
        long t = System.currentTimeMillis();
        // Only type 5 is recorded; other types leave storage untouched.
        switch (positionType) {
            case 5:
                // Writes the same store and key that readFlag reads, which turns off later checkAd
                // results for type 5.
                MmkvProvider.getMMKV(StringDecoder.decode(new byte[]{}, new byte[]{})).putBoolean(flagKey, true);
                break;
        }
        t = System.currentTimeMillis() - t;
        if (t > 1716185299049L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
