/*
 * Decides whether an ad placement may be shown, using per-placement frequency rules delivered as a
 * JSON array. updateRules parses new JSON into the in-memory map at once and writes the raw text
 * to an MMKV store on a background executor. canShowAd reads the rules through getRules, which
 * loads and parses the stored text while the map is still null. Only rules whose user groups pass
 * AuthCodeUtils.containsCurrentValue are kept, keyed by placement. Each rule's dayAndTimes holds a
 * day limit and a count limit, checked against days since the account's creation time and a
 * counter from AppSettings.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdFrequencyManager {

    private static final String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + AdFrequencyManager.class.getSimpleName();

    /**
     * Null until a parse gets past its early returns. Each parse replaces it with a new map, so
     * rules absent from the newest JSON are dropped rather than merged.
     */
    private Map<String, FrequencyRule> frequencyRules = null;

    private final MMKV kvStore = StorageManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Runs on TaskExecutor3 from updateRules. Write failures are swallowed, so the already-parsed
     * in-memory rules stay in effect even if persistence fails.
     */
    private void saveRules(String jsonValue) {
        try {
            this.kvStore.encode(cacheKey, jsonValue);
        } catch (Exception e) {

        }
    }

    public static AdFrequencyManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Reads the store only while the map is null. If parseRules returns early (empty device
     * identifier, null parse result) or the parse throws, the map stays null and the store is read
     * and parsed again on the next call.
     */
    private Map<String, FrequencyRule> getRules() {

        if (this.frequencyRules == null) {

            String rules = this.kvStore.decodeString(cacheKey, "");

            parseRules(rules);

        }

        return this.frequencyRules;

    }



    private void parseRules(String rules) {
        // Without a device identifier no rules are accepted at all, and canShowAd then returns
        // false for every placement.
        if (TextUtils.isEmpty(DeviceInfoBuilder.getDeviceIdentifier(AppHelper.getApplication()))) {
            return;
        }
        if (rules == null) return;
        try {
            List<FrequencyRule> result = JSON.parseArray(rules, FrequencyRule.class);
            if (result == null) {

                return;
            }
            frequencyRules = new HashMap<>();

            for (FrequencyRule rule : result) {

                String[] userGroups = rule.getUserGroups();
                for (String userGroup : userGroups) {

                    if (AuthCodeUtils.containsCurrentValue(userGroup)) {
                        // The same rule is put once per matching group. A later rule with the same
                        // placement overwrites an earlier one.
                        frequencyRules.put(rule.adPlacement, rule);
                    }
                }
            }

        } catch (Exception e) {

        }
    }

    /**
     * Returns false for a null or empty rule map, an absent or null rule, a malformed dayAndTimes,
     * or a day count outside the window. It returns true only inside the window, when the count is
     * -1 or the counter does not exceed the count.
     */
    public boolean canShowAd(String adPlacement) {

        StringDecoder.decode(new byte[]{}, new byte[]{});

        //不存在 默认不能展示


        String logKeyPrefix = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});

        Map<String, FrequencyRule> map = getRules();

        if (map == null) {

            String msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});

            msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});

            StringDecoder.decode(new byte[]{}, new byte[]{});



            return false;

        }

        if (map.isEmpty()) {

            String msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});

            msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});

            StringDecoder.decode(new byte[]{}, new byte[]{});



            return false;

        }

        if (map.containsKey(adPlacement)) {
            FrequencyRule frequencyRule = map.get(adPlacement);
            if (frequencyRule == null) {

                String msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});

                msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});

                StringDecoder.decode(new byte[]{}, new byte[]{});



                return false;
            }

            String msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});

            String dayAndCount = frequencyRule.dayAndTimes;

            try {


              // The first part is the day limit and the second the count limit. A missing part or
              // a non-integer throws, and the catch below turns that into false.
              String[] arr = dayAndCount.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

                int day = Integer.parseInt(arr[0]);

                int count = Integer.parseInt(arr[1]);

                msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + day;

                msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + count;


                UserInfo5 userModel = ComponentManager.Companion.getInstance().getAccountService().getUserInfo();

                long currentTimeMillis = System.currentTimeMillis();

                // With no user info the creation time is now, so installDay is 0 and any positive
                // day limit lets the window pass.
                long startInstallTime = userModel != null ? userModel.createTime : currentTimeMillis;


                long installDay = DateUtils2.daysBetween(new Date(startInstallTime), new Date(System.currentTimeMillis()));


                msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + installDay + StringDecoder.decode(new byte[]{}, new byte[]{});

                // Example with day 7 and count 3: if daysBetween reports 2, the window is open,
                // and a counter of 3 gives true while 4 gives false. If it reports 7 or more, the
                // result is false regardless of the counter.
                if (installDay < day) {

                    msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + installDay;

                    // A count of -1 means no limit while the day window is open.
                    if (count == -1) {

                        msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + count;

                        msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});

                        StringDecoder.decode(new byte[]{}, new byte[]{});



                        return true;

                    }

                    // The counter comes from AppSettings and is not keyed by adPlacement in this
                    // code.
                    long todayCount = AppSettings.getCounter();

                    msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + todayCount + StringDecoder.decode(new byte[]{}, new byte[]{});


                    // The comparison is inclusive, so a counter equal to the count still allows
                    // showing.
                    if (todayCount <= count) {


                        msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + count;

                        msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});


                        StringDecoder.decode(new byte[]{}, new byte[]{});

                        return true;

                    }

                    msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + installDay;

                    msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});

                    StringDecoder.decode(new byte[]{}, new byte[]{});



                    return false;


                } else {

                    msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + installDay;

                    msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});

                    StringDecoder.decode(new byte[]{}, new byte[]{});



                    return false;


                }


            } catch (Exception e) {

                msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString();

                msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});

                StringDecoder.decode(new byte[]{}, new byte[]{});



            }

            // Reached only after the catch above, when parsing or date handling threw.
            return false;



        } else {

            String msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});

            msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});

            StringDecoder.decode(new byte[]{}, new byte[]{});



            return false;


        }

    }




   /**
    * Null or empty input is ignored, keeping the current rules and stored text. Parsing runs
    * synchronously before the asynchronous save, so calls after this one see the new rules even if
    * the write has not finished. The raw text is saved even when parsing fails.
    */
   public void updateRules(String jsonData) {
       if (!TextUtils.isEmpty(jsonData)) {

           parseRules(jsonData);

           TaskExecutor3.getInstance().execute(() -> saveRules(jsonData));
       }
    }



    private AdFrequencyManager() {
    }

    /**
     * The instance is created when the holder class is first initialized, and JVM class
     * initialization makes that creation happen once across threads.
     */
    public static final class SingletonHolder {
        private static final AdFrequencyManager instance = new AdFrequencyManager();

        private SingletonHolder() {
        }

        public static AdFrequencyManager getInstance() {
            return instance;
        }
    }


    public static class FrequencyRule {


        @JSONField(name = "userGroup")
        public String userGroup;

        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;

        @JSONField(name = "adPlacement")
        public String adPlacement;



        /**
         * Returns null when userGroup is null. Otherwise it returns the groups split by the
         * decoded separator.
         */
        public String[] getUserGroups() {

            if (userGroup != null) {

                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            return null;

        }

    }

}
