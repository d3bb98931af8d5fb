package unnamed;

import java.util.List;

/** The server's session/config answer. */
public class ConfigResponse extends CacheConfig {
    /**
     * Primitive fields fall back to false or 0 when unset. Only queueTime and the object fields
     * can be null.
     */
    public boolean channelReady;
    public String title;
    public String subtitle;
    public String content;
    public String linkUrl;
    public boolean showClose;
    public boolean skipAllowed;
    public long deadline;
    public boolean forceLogin;
    public String tip;
    public String extra;
    public List<String> blockList;
    public String remark;
    public String footer;
    public boolean disabled;
    public boolean restricted;
    public boolean queueEnabled;
    /**
     * A boxed Long, so a missing queue time stays null rather than 0.
     */
    public Long queueTime;
    public String sessionId;
    public boolean hasToken;
    public int ttl;
    public boolean valid;
    public boolean checkPassed;
    public List<String> tagList;
    public CacheInfo adCache;
    public boolean applied;
    public int code;
    public String message;
    public String requestId;
    public String configId;
}
