/*
 * Abstract ad slot on top of AbstractAdController. Its constructor sets a decoded placement key,
 * registers it with adManager and creates an AdListLoader bound to this slot, its position config
 * and client. setPositionConfig updates both the local field and that loader so the two stay
 * aligned. getLoaderName reports whether the config is missing or empty. showAd hands display to
 * WaterfallAdController.loadAndShow. The three capability flags return false here and are meant
 * for subclasses to override.
 */
package unnamed;

import android.app.Activity;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告槽位基类
 */
public abstract class BaseAdSlot extends AbstractAdController {
    public String positionId;
    // 日志标签：固定前缀 + positionId
    public final String slotKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId;
    public Descriptor adContext;
    public PositionConfigBean positionConfig;

    public BaseAdSlot(Descriptor client, PositionConfigBean posCfg) {
        super(client, posCfg);
        // placementKey must be set before the register call below, which uses it.
        this.placementKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.adContext = client;
        adManager.register(this.placementKey);
        // canLoadAds is evaluated here, inside the constructor, so the loader receives its value
        // as it stands at construction time.
        this.requester = new AdListLoader(this, posCfg, client, this.canLoadAds());
    }

    @Override
    public void onChainUpdated() {
        long t = System.currentTimeMillis();
        super.onChainUpdated();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716185299269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getLogTag() {
        long t = System.currentTimeMillis();
        String tag = this.slotKey;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716185299269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public void setRefreshInterval(long intervalMs) {
        long t = System.currentTimeMillis();
        // Only forwards to setLoadTimeMillis; the value is passed on in milliseconds unchanged.
        setLoadTimeMillis(intervalMs);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716185299269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPositionConfig(PositionConfigBean cfg) {
        long t = System.currentTimeMillis();
        this.positionConfig = cfg;
        // Keeps the requester's copy in step with positionConfig, so both see the same config.
        this.requester.setPositionConfig(cfg);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716185299269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean getLoaderName() {
        long t = System.currentTimeMillis();
        PositionConfigBean config = this.positionConfig;
        // True when no config has been set or it is empty, so a null config counts as empty
        // instead of throwing.
        boolean empty = config == null || config.isEmpty();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716185299269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }

    public boolean isPreloadable() {
        return false;
    }

    public boolean isSkippable() {
        return false;
    }

    /**
     * Read once by the constructor for AdListLoader; overriding it later in a subclass affects
     * only new slots.
     */
    public boolean canLoadAds() {
        return false;
    }

    // Members the callers use that no piece of this class held (defaults; see C-ad-core-notes.md).


    public String logPrefix;

    public String slotName;

    public String slotId;

    public boolean logToFile;

    public StringBuilder logBuilder = new StringBuilder();

    /** Shows through the waterfall show, as AdChainTask and FallbackAdController do. */
    @Override
    public void showAd(android.app.Activity activity, int index) {
        // Passes this slot with the activity and index to the shared waterfall routine.
        WaterfallAdController.loadAndShow(this, activity, index);
    }
}
