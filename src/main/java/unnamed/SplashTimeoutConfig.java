/*
 * Singleton holding the channel lists and the splash-timeout configuration. Each setter ignores
 * empty input, stores the value in a field and writes it to default MMKV under a decoded key.
 * Lookups split a delimited list and return the first entry whose key matches the current user's
 * check value from AuthCodeUtils. getTimeout parses a JSON array of FirstSplashTimeoutBean once
 * and caches the result. Of the persisted values, only the timeout JSON is read back from MMKV;
 * the channel and match fields start as null.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Iterator;
import java.util.List;

public class SplashTimeoutConfig {
    public static final String DELIMITER = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Reading Holder here initializes Holder, which runs the private constructor during this
     * class's static initialization.
     */
    private static final SplashTimeoutConfig INSTANCE = Holder.getInstance();
    public String fallbackValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final MMKV kv;
    /**
     * -2 is the value getTimeout stores and hasTimeout tests for when no entry matches.
     */
    private final int NO_TIMEOUT = -2;
    private String primaryChannel;
    private String secondaryChannel;
    private String matchList;
    private String timeoutJson;
    /**
     * -1 means not computed yet; any other value is final for the life of the singleton.
     */
    private int cachedTimeout = -1;

    public static SplashTimeoutConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Compares the current check value, as a decimal string, exactly against each split id.
     * Example: ids of "3" and "7" with current value 7 gives true. Empty input or any exception
     * during splitting gives false.
     */
    private boolean containsCurrentId(String ids) {
        if (TextUtils.isEmpty(ids)) {
            return false;
        }
        String currentId = String.valueOf(AuthCodeUtils.currentCheckValue());
        try {
            for (String id : ids.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (currentId.equals(id)) {
                    return true;
                }
            }
            return false;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Empty input is ignored, so the earlier channel stays in effect.
     */
    public void setPrimaryChannel(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        this.primaryChannel = value;
        this.kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public void setSecondaryChannel(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        this.secondaryChannel = value;
        this.kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * Entries with fewer than two parts are skipped, and the first entry whose key AuthCodeUtils
     * accepts wins. A null list or no match returns null.
     */
    public String findMatchedValue() {
        String list = this.matchList;
        if (list != null) {
            for (String entry : list.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String[] parts = entry.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (parts.length > 1) {
                    String key = parts[0];
                    String value = parts[1];
                    if (AuthCodeUtils.containsCurrentValue(key)) {
                        return value;
                    }
                }
            }
            return null;
        }
        return null;
    }

    // Returns the value of the first entry whose key matches; an optional third part is a level limit
    public String resolveValue(String config) {
        // With a third part, the value is returned only if the level provider reports a level
        // below that limit. Example: limit 3 and level 2 returns the value, while level 3 returns
        // null at once without trying later entries. A non-numeric limit throws
        // NumberFormatException to the caller.
        if (config != null) {
            for (String entry : config.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String[] parts = entry.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (parts.length > 1) {
                    String key = parts[0];
                    String value = parts[1];
                    if (AuthCodeUtils.containsCurrentValue(key)) {
                        if (parts.length > 2) {
                            int limit = Integer.parseInt(parts[2]);
                            StringBuilder limitText = new StringBuilder();
                            limitText.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            limitText.append(value);
                            limitText.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            limitText.append(limit);
                            int level = ComponentManager.Companion.getInstance().getLevelProvider().getLevel(value);
                            StringBuilder levelText = new StringBuilder();
                            levelText.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            levelText.append(value);
                            levelText.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            levelText.append(level);
                            if (level < limit) {
                                return value;
                            }
                            StringBuilder rejectText = new StringBuilder();
                            rejectText.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            rejectText.append(value);
                            rejectText.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return null;
                        }
                        StringBuilder matchText = new StringBuilder();
                        matchText.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        matchText.append(value);
                        matchText.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return value;
                    }
                }
            }
            return null;
        }
        return null;
    }

    public String getChannel() {
        // While the data provider is still loading, no channel is reported at all.
        if (ComponentManager.Companion.getInstance().getDataProvider().isLoading()) {
            return null;
        }
        String channelName = ComponentManager.Companion.getInstance().getDataProvider().getChannelName();
        // A non-empty channel name from the data provider wins over the primaryChannel
        // configuration.
        if (channelName == null || channelName.isEmpty()) {
            return resolveValue(this.primaryChannel);
        }
        return channelName;
    }

    public void setMatchList(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        this.matchList = value;
        this.kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public void setTimeoutJson(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        this.timeoutJson = value;
        this.kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public String getSecondaryValue() {
        // Uses the same first-match and level-limit rules as getChannel's fallback.
        return resolveValue(this.secondaryChannel);
    }

    public boolean hasTimeout() {
        // A matched entry with no timeout counts as having a timeout, because getTimeout yields 5
        // for it.
        return getTimeout() != -2;
    }

    // Timeout of the first entry for the current user group; 5 when the entry has none, -2 when nothing matches
    public int getTimeout() {
        // The cache is computed only once. Values passed to setTimeoutJson after the first call
        // are stored, but this method never reads them.
        if (this.cachedTimeout == -1) {
            if (TextUtils.isEmpty(this.timeoutJson)) {
                this.timeoutJson = this.kv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (!TextUtils.isEmpty(this.timeoutJson)) {
                List<FirstSplashTimeoutBean> list = null;
                try {
                    // Malformed JSON leaves list null, which ends in -2.
                    list = JSON.parseArray(this.timeoutJson, FirstSplashTimeoutBean.class);
                } catch (Exception ignored) {
                }
                if (list != null) {
                    int currentCheckValue = AuthCodeUtils.currentCheckValue();
                    Iterator<FirstSplashTimeoutBean> iterator = list.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        FirstSplashTimeoutBean bean = iterator.next();
                        // Entries with a null userGroup are skipped. Example: for [{userGroup:4,
                        // timeout:null}] with current value 4, the result is 5.
                        if (bean.userGroup != null && bean.userGroup.intValue() == currentCheckValue) {
                            Integer timeout = bean.timeout;
                            this.cachedTimeout = timeout == null ? 5 : timeout.intValue();
                            break;
                        }
                    }
                }
            }
        }
        // -2 is also the result when no timeout JSON exists in the field or in MMKV.
        if (this.cachedTimeout == -1) {
            this.cachedTimeout = -2;
        }
        return this.cachedTimeout;
    }

    /**
     * Creates the sole instance when Holder is first initialized, which happens from
     * SplashTimeoutConfig's own static initializer.
     */
    public static class Holder {
        private static final SplashTimeoutConfig instance = new SplashTimeoutConfig();

        private Holder() {
        }

        public static SplashTimeoutConfig getInstance() {
            return instance;
        }
    }

    private SplashTimeoutConfig() {
        // MMKV has to be initialized before this class is first touched, because defaultMMKV
        // depends on it.
        this.kv = MMKV.defaultMMKV();
    }

}
