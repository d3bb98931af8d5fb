/*
 * Fans ad-strategy calls out to a fixed, ordered list of two handlers, a request limiter followed
 * by a frequency limiter. getInstance lazily creates one shared dispatcher, and the configure,
 * event, record and check calls then loop over the same list. tryHandle stops at the first handler
 * that returns a positive code, so handler order decides which code wins. Each method times its
 * own body in a finally block that prints only when the elapsed time exceeds a fixed threshold.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 说明: 策略分发器
 * </p>
 *
 */
public class AdDispatcher {

    /**
     * The list order set in the constructor is the order in which every dispatch method visits
     * handlers.
     */
    private ArrayList<StrategyReporter> handlers = new ArrayList<>();

    /**
     * volatile makes the instance written inside the lock visible to threads that read it without
     * locking.
     */
    private static volatile AdDispatcher instance;

    /**
     * Public, so callers can also create separate dispatchers that bypass the shared instance.
     */
    public AdDispatcher() {
        handlers.add(new AdRequestLimiter());
        handlers.add(new FrequencyLimiter());
    }

    public static AdDispatcher getInstance(){
        long startTime = System.currentTimeMillis();
        AdDispatcher current = instance;
        try {
            // Double-checked locking: the unlocked check avoids synchronizing once the instance
            // exists, and the second check inside the lock stops two threads from each creating
            // one.
            if(current==null) {
                synchronized(AdDispatcher.class) {
                    if(instance==null) {
                        instance = new AdDispatcher();
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed>1716185299250L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    public void dispatchRequest(int maxRequest, int introvalSeconds, int attributeWeight, List<String> attributeWhitelist) {
        long startTime = System.currentTimeMillis();
        try {
            for (StrategyReporter h : handlers) {
                // Each handler receives only the settings for its type, chosen with instanceof; a
                // handler of any other type would be skipped.
                if(h instanceof AdRequestLimiter) {
                    ((AdRequestLimiter)h).configure(maxRequest, introvalSeconds);
                } else if(h instanceof FrequencyLimiter) {
                    ((FrequencyLimiter)h).configure(attributeWeight, attributeWhitelist);
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed>1716185299250L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void dispatchEvent(String strategyId, String eventId, String param) {
        long startTime = System.currentTimeMillis();
        try {
            for (StrategyReporter h : handlers) {
                // An exception from one handler propagates and stops the remaining handlers; the
                // finally block still runs.
                h.recordLog(strategyId, eventId, param);
            }
        } finally {
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed>1716185299250L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    public void logEvent(String tag, String log) {
        long startTime = System.currentTimeMillis();
        try {
            // The tag is appended to a fixed decoded prefix before logging at info level.
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{})+tag, log);
        } finally {
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed>1716185299250L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 控制策略逻辑
     */
    public int tryHandle(String adUnitId, String adPlacementId, String appId, boolean isCacheRequest, boolean debug) {
        long startTime = System.currentTimeMillis();
        try {
            for (StrategyReporter h : handlers) {
                int handle = h.checkStrategy(adUnitId, adPlacementId, appId, isCacheRequest, debug);
                // Only positive codes stop the loop; zero or negative results let the next handler
                // decide. Example: if the request limiter returns 0 and the frequency limiter
                // returns 2, the result is 2.
                if(handle>0) {
                    return handle;
                }
            }
            // Reached when no handler returned a positive code.
            return 0;
        } finally {
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed>1716185299250L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void dispatchRecord(String op, String adUnitId, String adPlacementId, int opCode, String opMsg) {
        long startTime = System.currentTimeMillis();
        try {
            for (StrategyReporter h : handlers) {
                // Every handler gets the same operation details, in list order.
                h.reportEvent(op, adUnitId, adPlacementId, opCode, opMsg);
            }
        } finally {
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed>1716185299250L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


}
