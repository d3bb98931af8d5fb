/*
 * Tracks whether a particular strategy event has been seen for each scene key on the current
 * calendar day, and uses that to tell checkStrategy callers to act on a sampled share of later
 * requests. configure must run first: until it receives a non-empty allowed-id list, reportEvent
 * and checkStrategy both return without doing anything. reportEvent adds or removes scene keys in
 * shownKeys and checkStrategy reads them. Both call resetIfNewDay first, so the set is emptied
 * when the day changes, and both require an id argument to match a fixed constant before touching
 * any state.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class FrequencyLimiter implements StrategyReporter {

    private final int strategyType = 20001;
    private final String strategyTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * -1 means no day has been seen yet; the first resetIfNewDay call records the current day
     * without clearing anything.
     */
    private int dayOfMonth = -1;

    /**
     * Sampling threshold compared against a random value from 0 to 99: 0 or below never samples,
     * and 100 or above always does.
     */
    private int percent;
    private List<String> allowedIds;
    /**
     * Scene keys marked by reportEvent since the last day change; only a key present here lets
     * checkStrategy return 5.
     */
    private Set<String> shownKeys = new HashSet<>();
    private boolean enabled = false;

    /** 返回缓存 key（即 sceneKey 本身）。 */
    private String keyOf(String sceneKey) {
        long m = System.currentTimeMillis();
        long l = System.currentTimeMillis() - m;
        if (l > 1716185299251L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Keys are the scene keys unchanged, so shownKeys entries equal the sceneKey values passed
        // in; a null sceneKey is stored as null, which HashSet accepts.
        return sceneKey;
    }

    /** 跨天清空缓存。 */
    private void resetIfNewDay() {
        long m = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        // Only the day-of-month number is compared, not month or year, and Calendar.getInstance
        // uses the default time zone and locale.
        int today = calendar.get(Calendar.DAY_OF_MONTH);
        if (dayOfMonth == -1) {
            dayOfMonth = today;
        } else if (dayOfMonth != today) {
            shownKeys.clear();
            dayOfMonth = today;
        }
        long l = System.currentTimeMillis() - m;
        if (l > 1716185299251L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks or unmarks sceneKey in shownKeys. It does nothing when the limiter is disabled or when
     * strId differs from the fixed constant.
     */
    @Override
    public void reportEvent(String bidderId, String sceneKey, String strId, int bizType, String logTag) {
        long m = System.currentTimeMillis();
        if (!enabled) {
            long l = System.currentTimeMillis() - m;
            if (l > 1716185299251L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(strId)) {
            long l = System.currentTimeMillis() - m;
            if (l > 1716185299251L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        resetIfNewDay();
        String k = keyOf(sceneKey);
        // Only bizType 20001 together with a logTag equal to strategyTag marks the key; any other
        // combination clears it. Because add and remove report whether the set changed, each log
        // fires once per change of state: two matching reports on the same day log only once.
        if (bizType == 20001 && strategyTag.equals(logTag)) {
            if (shownKeys.add(k)) {
                AdDispatcher.getInstance().logEvent(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneKey + "   " + bidderId
                );
            }
        } else {
            if (shownKeys.remove(k)) {
                AdDispatcher.getInstance().logEvent(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneKey + "   " + bidderId
                        + bizType + "  " + logTag
                );
            }
        }
        long l = System.currentTimeMillis() - m;
        if (l > 1716185299251L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The list is kept by reference, not copied, so later changes by the caller affect which
     * bidders checkStrategy accepts. Calling again replaces both values but leaves shownKeys as it
     * was.
     */
    public void configure(int percent, List<String> allowedIds) {
        long m = System.currentTimeMillis();
        this.percent = percent;
        this.allowedIds = allowedIds;
        enabled = allowedIds != null && allowedIds.size() > 0;
        String ids;
        // A null list is logged with a fixed text instead of its toString form.
        if (allowedIds != null) {
            ids = allowedIds.toString();
        } else {
            ids = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        String flag;
        if (enabled) {
            flag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            flag = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        AdDispatcher.getInstance().logEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + percent
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + ids
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + flag
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long l = System.currentTimeMillis() - m;
        if (l > 1716185299251L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void recordLog(String sceneKey, String bidderId, String posId) {
        long m = System.currentTimeMillis();
        long l = System.currentTimeMillis() - m;
        if (l > 1716185299251L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** @return 5 当日已记录且按比例抽中；其余情况返回 0。 */
    @Override
    public int checkStrategy(String sceneKey,
                             String vendorId,
                             String bidderId,
                             boolean passSample,
                             boolean passPaid) {
        // The guards run in this order and each returns 0 at once: limiter disabled, vendorId not
        // equal to the fixed constant, passSample or passPaid true, empty or null bidderId, and
        // bidderId not in allowedIds.
        long m = System.currentTimeMillis();
        if (!enabled) {
            long l = System.currentTimeMillis() - m;
            if (l > 1716185299251L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(vendorId)) {
            long l = System.currentTimeMillis() - m;
            if (l > 1716185299251L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (passSample || passPaid) {
            long l = System.currentTimeMillis() - m;
            if (l > 1716185299251L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (TextUtils.isEmpty(bidderId)) {
            long l = System.currentTimeMillis() - m;
            if (l > 1716185299251L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (allowedIds == null || !allowedIds.contains(bidderId)) {
            long l = System.currentTimeMillis() - m;
            if (l > 1716185299251L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // The day check runs before the lookup, so a key marked on an earlier day no longer counts
        // once the day number changes.
        resetIfNewDay();
        String k = keyOf(sceneKey);
        if (shownKeys.contains(k)) {
            // A new Random is made on each call; nextInt(100) yields 0 to 99, so with percent 30
            // the values 0 through 29 hit and about 30% of calls return 5. Both branches log, each
            // with its own constant prefix.
            if (new Random().nextInt(100) < percent) {
                AdDispatcher.getInstance().logEvent(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + sceneKey
                );
                long l = System.currentTimeMillis() - m;
                if (l > 1716185299251L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 5;
            } else {
                AdDispatcher.getInstance().logEvent(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + sceneKey
                );
            }
        }
        long l = System.currentTimeMillis() - m;
        if (l > 1716185299251L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Scene keys not marked today also end here with 0, and no log is written for them.
        return 0;
    }

}
