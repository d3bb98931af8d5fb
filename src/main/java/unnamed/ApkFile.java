package unnamed;

import java.util.Map;

/** The channel data an APK carries in its signing block: the channel, and all its entries. */
public class ApkFile {

    private final String value;
    private final Map<String, String> extras;

    /**
     * extras holds every entry, including the channel. value is null when the payload has no
     * channel key.
     */
    public ApkFile(String value, Map<String, String> extras) {
        this.value = value;
        this.extras = extras;
    }

    /** The channel. */
    public String getValue() {
        return value;
    }

    public Map<String, String> getExtras() {
        return extras;
    }
}
