package unnamed;

import androidx.annotation.Nullable;

/** Decides which lines LogWriter writes, under its config's tag. */
public abstract class LogAdapter {

    private final ConfigBuilder config;

    public LogAdapter(ConfigBuilder config) {
        this.config = config;
    }

    public ConfigBuilder getConfig() {
        return config;
    }

    /**
     * tag is the caller's tag or, when that is empty, the config key, so it can still be null.
     */
    public abstract boolean shouldLog(int priority, @Nullable String tag);
}
