/*
 * Keeps a process-wide set of log tags that decides which log messages pass. A single instance,
 * held in the nested Holder class, starts with a fixed default set of LogConfigE tags. excludeTags
 * rebuilds the active set from those defaults minus the given tags. isLoggable accepts a tag
 * string when it contains the value of any active tag.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

/**
 * 日志过滤器，自己添加更过过滤条件
 */
public class LogFilter {

    /**
     * Fixed baseline of enabled tags, filled once in the static block and only read afterwards, so
     * every rebuild of activeTags starts from the same set.
     */
    private static final Set<LogConfigE> DEFAULT_TAGS = new HashSet<>();
    static{
        DEFAULT_TAGS.add(LogConfigE.USER_TAG);
        DEFAULT_TAGS.add(LogConfigE.AD_LOAD);
        DEFAULT_TAGS.add(LogConfigE.AUTO_AD_LOAD);
        DEFAULT_TAGS.add(LogConfigE.HIGH_ECPM);
        DEFAULT_TAGS.add(LogConfigE.AD_SOURCE);
        DEFAULT_TAGS.add(LogConfigE.AD_STATIST_LOG);
        DEFAULT_TAGS.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        DEFAULT_TAGS.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        DEFAULT_TAGS.add(LogConfigE.NET_REQUEST);
        DEFAULT_TAGS.add(LogConfigE.INNER_SENSORS_DATA);
        DEFAULT_TAGS.add(LogConfigE.WIND_CONTROL);
        DEFAULT_TAGS.add(LogConfigE.BEHAVIOR);
        DEFAULT_TAGS.add(LogConfigE.PUSH);
        DEFAULT_TAGS.add(LogConfigE.AD_LOADER_INTERCEPT);
        DEFAULT_TAGS.add(LogConfigE.AD_CACHE_NOTIFY);
        DEFAULT_TAGS.add(LogConfigE.AD_CACHE_POOL);
    }

    /**
     * Delegates to Holder, so the instance is created the first time Holder is used.
     */
    public static LogFilter getInstance() {
        long startTime=System.currentTimeMillis();
        LogFilter instance=Holder.getInstance();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716185300030L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return instance;
    }

    /**
     * Tags currently allowed through; it begins as a copy of DEFAULT_TAGS.
     */
    private final Set<LogConfigE> activeTags = new HashSet<>();

    private LogFilter() {
        activeTags.addAll(DEFAULT_TAGS);
    }

    /**
     * 排除哪些日志
     * @param logConfigs
     */
    public void excludeTags(LogConfigE[] logConfigs) {
        long startTime=System.currentTimeMillis();
        // Clearing and refilling from the defaults makes each call replace earlier exclusions
        // rather than add to them: excluding PUSH and then calling with only BEHAVIOR leaves PUSH
        // active again. A null array restores all defaults.
        activeTags.clear();
        activeTags.addAll(DEFAULT_TAGS);
        if(logConfigs != null) {
            for(LogConfigE config : logConfigs) {
                activeTags.remove(config);
            }
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716185300030L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Matching is by substring, not equality: if an active tag's value were "ad", the tag
     * "my_ad_load" would pass. A null tag is rejected, and with an empty active set every tag is
     * rejected.
     */
    public boolean isLoggable(String tag) {
        long startTime=System.currentTimeMillis();
        if(tag == null) {
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1716185300030L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            return false;
        }
        for(LogConfigE config:activeTags) {
            if(tag.contains(config.getValue())) {
                long elapsed=System.currentTimeMillis()-startTime;
                if(elapsed>1716185300030L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                return true;
            }
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716185300030L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return false;
    }

    public static class Holder {

        /**
         * Built during Holder's class initialization, which the JVM runs once, giving one shared
         * instance without explicit locking.
         */
        private static final LogFilter INSTANCE = new LogFilter();

        private Holder() {}

        public static LogFilter getInstance() {
            long startTime=System.currentTimeMillis();
            LogFilter instance=INSTANCE;
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1716185300030L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            return instance;
        }
    }
}
