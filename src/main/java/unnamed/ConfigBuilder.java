package unnamed;

/** How log lines are written: on or off, the line mode, the lowest level, and the tag. */
public class ConfigBuilder {

    /**
     * Until set, logging is disabled, mode and level are 0, and the key is null.
     */
    private boolean enabled;
    private int mode;
    private int level;
    private String key;

    /**
     * Private, so instances come only from builder().
     */
    private ConfigBuilder() {
    }

    public static ConfigBuilder builder() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public ConfigBuilder setMode(int mode) {
        this.mode = mode;
        return this;
    }

    /** The lowest android.util.Log priority written. */
    public ConfigBuilder setLevel(int level) {
        this.level = level;
        return this;
    }

    public ConfigBuilder setKey(String key) {
        this.key = key;
        return this;
    }

    public ConfigBuilder build() {
        // Returns this same object, so later setter calls still change the built config.
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getMode() {
        return mode;
    }

    public int getLevel() {
        return level;
    }

    public String getKey() {
        return key;
    }
}
