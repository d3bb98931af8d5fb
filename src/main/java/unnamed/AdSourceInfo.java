package unnamed;

/**
 * What an ad source (one ad SDK) registers with AdSourceManager: its key, its SDK adapter, its loader factory and
 * config classes, its app ids and SDK version.
 */
public class AdSourceInfo {
    public String key;
    /**
     * Only adapterClass is bounded, to BaseAdLoader2 subtypes; configClass and loaderClass accept
     * any class.
     */
    public Class<? extends BaseAdLoader2> adapterClass;
    public Class<?> configClass;
    public Class<?> loaderClass;
    public String appId;
    public String appKey;
    public int sdkVersion;
    public int targetCode;
    public String targetName;
}
