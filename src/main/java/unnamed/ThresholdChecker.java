/*
 * Decides whether an ad's eCPM string meets a threshold taken from the RewardStats config in
 * ConfigStore2. First, the first AdVideoInfo whose inclusive range holds the current
 * finished-video count supplies a fixed eCPM bar. If that fails, ecpm is compared with the average
 * of the most recent stored eCPMs, scaled by the profile's beyondPercent and a decoded factor.
 * Parse or arithmetic errors in either rule are swallowed and count as not passing that rule.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

public class ThresholdChecker {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 广告ecpm是否达到阈值
     *
     * @return true 达到阈值
     */
    public static boolean isAboveThreshold(List<AdVideoInfo> adVideoInfos, ProfileStats thisRewardProfile, String ecpm) {
        if (DebugConfig.isDebug()) {
            String paramsText = StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoInfos + thisRewardProfile;
        }
        // 后台配置信息
        RewardStats rewardStats = ConfigStore2.getConfig();
        // Without config no threshold can be met, so the answer is false.
        if (rewardStats == null) {
            if (DebugConfig.isDebug()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            return false;
        }

        String statsText = StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardStats.toString();

        // 优先按完成次数所在区间的ecpm判断
        if (adVideoInfos != null && adVideoInfos.size() > 0) {
            long currentFinishedTimes = rewardStats.rewardVideoFinishCount;
            for (AdVideoInfo adVideoInfo : adVideoInfos) {

                // Both range ends are inclusive; for example, a count of 3 matches start 1 and end
                // 5, and a count of 5 also matches.
                if (adVideoInfo.startVideoTimes <= currentFinishedTimes && currentFinishedTimes <= adVideoInfo.endVideoTimes) {
                    if (DebugConfig.isDebug()) {
                        String matchText = StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoInfo.toString();
                    }
                    try {
                        BigDecimal bd = new BigDecimal(ecpm);
                        if (bd.compareTo(new BigDecimal(adVideoInfo.ecpm)) >= 0) {
                            if (DebugConfig.isDebug()) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            return true;
                        }
                    } catch (Exception e) {
                    }

                    // Only the first matching range is used. A failed or unparsable comparison
                    // breaks out to the average rule instead of trying later ranges.
                    break;
                }
            }
        }


        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (thisRewardProfile != null) {
            // 获取历史ecpm
            String[] oldEcpmArray = null;
            if (rewardStats.lastRewardVideoEcpms != null) {
                // The history string is split on a decoded separator; a null history leaves the
                // list null and skips the average rule.
                oldEcpmArray = rewardStats.lastRewardVideoEcpms.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            List<String> oldEcpmList = null;
            if (oldEcpmArray != null) {
                oldEcpmList = Arrays.asList(oldEcpmArray);
            }
            int recentVideoTimes = thisRewardProfile.recentTimes;
            if (DebugConfig.isDebug() && oldEcpmList != null) {
                String sizeText = StringDecoder.decode(new byte[]{}, new byte[]{}) + oldEcpmList.size();
            }
            // The average rule needs at least recentTimes history entries; with fewer, the method
            // returns false.
            if (oldEcpmList != null && oldEcpmList.size() >= recentVideoTimes) {
                if (DebugConfig.isDebug()) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                int startIndex = 0;
                int oldEcpmSize = oldEcpmList.size();
                // Keeps only the last recentTimes entries: with 7 stored and recentTimes 3,
                // startIndex is 4 and entries 4 to 6 are averaged.
                if (oldEcpmSize > recentVideoTimes) {
                    startIndex = oldEcpmSize - recentVideoTimes;
                    oldEcpmList = oldEcpmList.subList(startIndex, oldEcpmList.size());
                }
                try {
                    BigDecimal total = new BigDecimal(0);
                    for (String s : oldEcpmList) {
                        BigDecimal bd = new BigDecimal(s);
                        total = total.add(bd);
                    }

                    // 获取平均值
                    total = total.divide(new BigDecimal(oldEcpmList.size()), RoundingMode.HALF_UP);
                    // The divide keeps the sum's scale and rounds HALF_UP: 4.0, 3.0 and 3.0 sum to
                    // 10.0, which gives 3.3. If recentTimes is 0 the list is empty, the divide
                    // throws, and the catch turns that into false.
                    BigDecimal beyond = new BigDecimal(thisRewardProfile.beyondPercent);
                    BigDecimal flow = new BigDecimal(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The threshold is average × beyondPercent × factor; for example, an average
                    // of 3.3 with beyondPercent 1.2 gives 3.96 × factor.
                    total = total.multiply(beyond.multiply(flow));
                    if (DebugConfig.isDebug()) {
                        String totalText = StringDecoder.decode(new byte[]{}, new byte[]{}) + total.toString();
                    }
                    // An ecpm equal to the computed bar passes, as in the range rule.
                    if (new BigDecimal(ecpm).compareTo(total) >= 0) {
                        if (DebugConfig.isDebug()) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        return true;
                    }
                } catch (Exception e) {
                }
            }
        }
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return false;
    }
}
