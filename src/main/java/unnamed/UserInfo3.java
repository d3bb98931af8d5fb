/*
 * Holds the user-state response as plain public fields that fastjson fills by the key in each
 * @JSONField annotation, with nested static classes for member data, balance and withdrawal
 * settings, ad timing, drama configuration and per-drama viewing records. Each object is created
 * through its no-argument constructor and then populated, so a field with an initializer keeps
 * that value whenever the JSON leaves its key out. Only a few classes carry logic: TopDramaConfig
 * converts itself to a ScriptInfo or copies itself, MemberGoods checks and picks payment types
 * from its payTypes list, and BalanceRatioConfig builds a text form of its fields. No state is
 * shared between instances except the static fields, of which the pay-type codes in MemberGoods
 * are the only mutable ones.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class UserInfo3 {

    /**
     * The five DECODED_ constants are computed by StringDecoder.decode once, during class
     * initialization, so a failure inside decode surfaces as an ExceptionInInitializerError the
     * first time UserInfo3 is touched, not where a constant is read.
     */
    public static final String DECODED_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DECODED_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DECODED_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Nested objects such as memberInfo, balanceInfo and configInfo have no initializer, so they
     * stay null when the response omits them and must be checked before dereferencing.
     */
    @JSONField (name = "memberInfo")
    public MemberData memberInfo;

    @JSONField (name = "balanceInfo")
    public BalanceInfo balanceInfo;

    @JSONField (name = "configInfo")
    public ConfigInfo configInfo;

    @JSONField(name = "userMode")
    public String userMode;

    @JSONField(name = "realUserMode")
    public String realUserMode;

    /**
     * currMovieTicket and totalMovieTicket are independent ints; nothing in this class keeps the
     * current count at or below the total.
     */
    @JSONField(name = "currMovieTicket")
    public int currMovieTicket;

    @JSONField(name = "totalMovieTicket")
    public int totalMovieTicket;

    /**
     * userExp is a long, the same type as startExp and endExp in ConfigInfo.LevelConfig, so it can
     * be compared with the lvConfigs ranges without narrowing.
     */
    @JSONField(name = "userExp")
    public long userExp;

    @JSONField(name = "userLevel")
    public int userLevel;

    @JSONField (name = "activityChannel")
    public int activityChannel;

    @JSONField (name = "fastAdConfig")
    public FastAdConfig fastAdConfig;

    @JSONField (name = "firstUnlockAwardStatus")
    public int firstUnlockAwardStatus;

    @JSONField (name = "firstUnlockAwardEpisodeNo")
    public int firstUnlockAwardEpisodeNo;

    @JSONField(name = "userStatisticalData")
    public UserStatistics userStatisticalData;

    @JSONField(name = "userGroupPlus")
    public int userGroupPlus;

    /**
     * withdrawInfos has no initializer, unlike viewDramaDetails, so it is null rather than empty
     * when the key is missing.
     */
    @JSONField (name = "withdrawInfos")
    public List<WithdrawItem> withdrawInfos;

    /**
     * A primitive cannot be null, so the -1 default is what remains after parsing when viewOrder
     * is absent, which tells an absent key from a sent 0 as long as the JSON never sends -1
     * itself.
     */
    @JSONField (name = "viewOrder")
    public int viewOrder = -1;

    @JSONField (name = "withdrawGuide")
    public int withdrawGuide;

    @JSONField (name = "guideInfo")
    public GuideInfo guideInfo;

    /** The withdraw guide's stage (DramaPlayActivity: unlock dialog track order, test-8 guide at stage 1). */
    public static class GuideInfo {
        @JSONField(name = "stage")
        public int stage;
    }

    @JSONField (name = "lotteryAndLevelWithdrawVersion")
    public int lotteryAndLevelWithdrawVersion;

    @JSONField (name = "highEcpmComparePre")
    public ProfileStats highEcpmComparePre;

    @JSONField (name = "newUser")
    public boolean newUser;

    /**
     * Defaults to 1 when the key is absent, while the dramaSourceType fields of DramaViewRecord
     * and TopDramaConfig default to 0, so the three can disagree for missing data.
     */
    @JSONField (name = "dramaSourceType")
    public int dramaSourceType = 1;

    /**
     * Starts as an empty list so iteration needs no null check when the key is absent; a new
     * ArrayList is made per instance, so the list is never shared between UserInfo3 objects.
     */
    @JSONField (name = "viewDramaDetails")
    public List<DramaViewRecord> viewDramaDetails = new ArrayList<DramaViewRecord>();

    @JSONField (name = "everydayTasks")
    public List<IntPair> everydayTasks;

    @JSONField (name = "highEcpmJudgeList")
    public List<AdVideoInfo> highEcpmJudgeList;

    /**
     * currTime and userCtime are raw longs; no unit conversion is applied to them here.
     */
    @JSONField (name = "currTime")
    public long currTime;

    @JSONField (name = "userCtime")
    public long userCtime;

    /**
     * Boxed Integer, so null means the key was absent, while retryCount below is a primitive that
     * reads 0 in that case.
     */
    @JSONField (name = "redPocketCount")
    public Integer redPocketCount;

    @JSONField (name = "retryCount")
    public int retryCount;

    @JSONField (name = "storeConfig")
    public String storeConfig;

    /**
     * Has no annotations, so fastjson maps it by its public field names and renaming either field
     * changes the JSON keys it expects.
     */
    public static class IntPair {
        public int first;

        public int second;
    }

    /**
     * Counters come in today and total pairs; nothing here resets the today values or checks that
     * each stays at or below its total.
     */
    public static class UserStatistics {
        @JSONField (name = "totalAddTicketTimes")
        public int totalAddTicketTimes;

        @JSONField (name = "todayAddTicketTimes")
        public int todayAddTicketTimes;

        @JSONField (name = "totalViewEpisode")
        public int totalViewEpisode;

        @JSONField (name = "todayViewEpisode")
        public int todayViewEpisode;

        @JSONField (name = "todayFinishViewEpisode")
        public int todayFinishViewEpisode;

        @JSONField (name = "totalFinishViewEpisode")
        public int totalFinishViewEpisode;

        @JSONField (name = "dataTime")
        public long dataTime;

        @JSONField (name = "sourceType")
        public int sourceType;

        @JSONField (name = "watchCount")
        public int watchCount;

        @JSONField (name = "watchDuration")
        public long watchDuration;
        @JSONField (name = "statisticalValue")
        public int statisticalValue;
    }

    /**
     * maxBalanceAward and minEcpm arrive as strings while the other amounts are doubles, so those
     * two need parsing before any arithmetic.
     */
    public static class ConfigInfo {
        @JSONField(name = "maxBalanceAward")
        public String maxBalanceAward;

        @JSONField(name = "minEcpm")
        public String minEcpm;

        @JSONField(name = "globalAdAwardTicket")
        public int globalAdAwardTicket;

        @JSONField(name = "viewFinishEpisodeRatio")
        public double viewFinishEpisodeRatio;

        @JSONField(name = "episodeBalanceAward")
        public double episodeBalanceAward;

        @JSONField(name = "unlockEpisodeConfigInfo")
        public UnlockEpisodeConfig unlockEpisodeConfigInfo;

        /**
         * dramaTypeConfigs and recommendDramaConfigs start as empty lists but topDramaConfigs and
         * lvConfigs start null, so only the first two can be iterated without a null check when
         * absent.
         */
        @JSONField(name = "dramaTypeConfigs")
        public List<DramaTypeConfig> dramaTypeConfigs = new ArrayList<>();

        @JSONField(name = "topDramaConfigs")
        public List<TopDramaConfig> topDramaConfigs;

        @JSONField(name = "recommendDramaConfigs")
        public List<RecommendDrama> recommendDramaConfigs = new ArrayList<>();
        @JSONField(name = "lvConfigs")
        public List<LevelConfig> lvConfigs;

        /**
         * Pairs one globalUnlockEpisode number with a list of SpecialUnlockConfig entries, each
         * identified by id, heatType and idx; the list starts empty per instance.
         */
        public static class UnlockEpisodeConfig {
            @JSONField(name = "globalUnlockEpisode")
            public int globalUnlockEpisode;

            @JSONField(name = "specialUnlockConfigs")
            public List<SpecialUnlockConfig> specialUnlockConfigs = new ArrayList<SpecialUnlockConfig>();

            public static class SpecialUnlockConfig {
                @JSONField(name = "heatType")
                public int heatType;

                @JSONField(name = "id")
                public String id;

                @JSONField(name = "idx")
                public int idx;
            }
        }

        public static class TopDramaConfig {
            @JSONField(name = "dramaId")
            public String dramaId;

            @JSONField(name = "dramaName")
            public String dramaName;

            @JSONField(name = "desc")
            public String desc;

            @JSONField(name = "heatNum")
            public long heatNum;

            @JSONField(name = "type")
            public int type;

            @JSONField(name = "typeName")
            public String typeName;

            @JSONField(name = "coverUrl")
            public String coverUrl;

            @JSONField(name = "playUrl")
            public String playUrl;

            @JSONField(name = "maxEpisodeNo")
            public int maxEpisodeNo;

            @JSONField(name = "current")
            public int current;

            @JSONField(name = "dramaSourceType")
            public int dramaSourceType;

            /**
             * Builds a new ScriptInfo from six fields: dramaId, dramaName, typeName, coverUrl,
             * maxEpisodeNo and current. The String typeName goes into type, not the int type
             * field, and desc, heatNum, playUrl and dramaSourceType are not carried over, so they
             * cannot be recovered from the result.
             */
            public ScriptInfo toDramaItem() {
                ScriptInfo dramaItem = new ScriptInfo();
                dramaItem.id = dramaId;
                dramaItem.title = dramaName;
                dramaItem.type = typeName;
                dramaItem.coverImage = coverUrl;
                dramaItem.total = maxEpisodeNo;
                dramaItem.current = current;
                return dramaItem;
            }

            /**
             * Copies all eleven fields one by one into a fresh instance; String references are
             * shared, and since Strings are immutable a later change to one object's field never
             * shows in the other. A null source throws NullPointerException at the first read, and
             * a field added to this class keeps its default in copies unless a line is added here.
             */
            public static TopDramaConfig copy(TopDramaConfig source) {
                TopDramaConfig target = new TopDramaConfig();
                target.dramaSourceType = source.dramaSourceType;
                target.heatNum = source.heatNum;
                target.coverUrl = source.coverUrl;
                target.typeName = source.typeName;
                target.desc = source.desc;
                target.type = source.type;
                target.playUrl = source.playUrl;
                target.dramaId = source.dramaId;
                target.dramaName = source.dramaName;
                target.maxEpisodeNo = source.maxEpisodeNo;
                target.current = source.current;
                return target;
            }
        }

        /**
         * excludeIds and specialIdxConfigs start as empty lists per instance, while ord and type
         * read 0 when absent.
         */
        public static class DramaTypeConfig {
            @JSONField(name = "excludeIds")
            public List<String> excludeIds = new ArrayList<String>();

            @JSONField(name = "specialIdxConfigs")
            public List<SpecialIdxConfig> specialIdxConfigs = new ArrayList<SpecialIdxConfig>();

            @JSONField(name = "ord")
            public int ord;

            @JSONField(name = "type")
            public int type;

            @JSONField(name = "typeName")
            public String typeName;

            public static class SpecialIdxConfig {

                @JSONField(name = "heatNum")
                public long heatNum;

                @JSONField(name = "heatType")
                public int heatType;

                @JSONField(name = "id")
                public String id;

                @JSONField(name = "idx")
                public int idx;
            }
        }

        /**
         * RecommendDrama is also the element type of MemberData.carouselDramas, so changing its
         * fields changes how both the config recommendations and the member carousel are parsed.
         */
        public static class RecommendDrama {
            @JSONField(name = "center")
            public int center;

            @JSONField(name = "coverUrl")
            public String coverUrl;

            @JSONField(name = "dramaName")
            public String dramaName;

            @JSONField(name = "heatNum")
            public long heatNum;

            @JSONField(name = "id")
            public String id;

            @JSONField(name = "recommendation")
            public String recommendation;
        }

        /**
         * One level band made of lv with its startExp and endExp bounds; this class does not
         * decide whether endExp is inclusive or check that startExp is not above endExp.
         */
        public static class LevelConfig {
            @JSONField(name = "endExp")
            public long endExp;

            @JSONField(name = "lv")
            public int lv;

            @JSONField(name = "startExp")
            public long startExp;
        }
    }

    /**
     * forceViewAdIntervalTimes and selectDramaAdCloseSec are boxed Integers that read null when
     * absent, while the other numbers read 0 or 0.0; the timing values are doubles, so fractional
     * seconds are kept.
     */
    public static class FastAdConfig {

        @JSONField (name = "forceViewAdStartRedPacketIndex")
        public int forceViewAdStartRedPacketIndex;

        @JSONField (name = "secondAdToast")
        public String secondAdToast;

        @JSONField (name = "firstAdMinEcpm")
        public double firstAdMinEcpm;

        @JSONField (name = "firstAdTimeoutSec")
        public double firstAdTimeoutSec;

        @JSONField (name = "autoPlayDramaSec")
        public double autoPlayDramaSec;

        @JSONField (name = "interactionAdType")
        public int interactionAdType;

        @JSONField (name = "interactionAdIntervalSec")
        public double interactionAdIntervalSec;

        @JSONField (name = "interactionAdTimeoutSec")
        public double interactionAdTimeoutSec;

        @JSONField (name = "forceViewAdIntervalTimes")
        public Integer forceViewAdIntervalTimes;

        @JSONField (name = "rewardVideoEcpmDiscount")
        public String rewardVideoEcpmDiscount;

        @JSONField (name = "selectDramaAdCloseSec")
        public Integer selectDramaAdCloseSec;

        @JSONField (name = "selectDramaAdCloseType")
        public int selectDramaAdCloseType;

        @JSONField (name = "redPacketAutoOpenSec")
        public double redPacketAutoOpenSec;
    }

    /**
     * balance and totalBalance are doubles but showBalance is a string; nothing here keeps
     * showBalance in step with balance.
     */
    public static class BalanceInfo {

        @JSONField (name = "balance")
        public double balance;

        @JSONField (name = "totalBalance")
        public double totalBalance;

        @JSONField (name = "showBalance")
        public String showBalance;

        @JSONField (name = "balanceVersion")
        public int balanceVersion;

        @JSONField (name = "userWithdrawInfo")
        public UserWithdrawInfo userWithdrawInfo;

        @JSONField (name = "cashbackRate")
        public double cashbackRate;

        @JSONField (name = "withdrawBalanceRatioConfigs")
        public List<BalanceRatioConfig> withdrawBalanceRatioConfigs;

        @JSONField (name = "balanceStairConfig")
        public BalanceStairConfig balanceStairConfig;

        @JSONField (name = "adTimes")
        public int adTimes;

        @JSONField (name = "addTimes")
        public int addTimes;

        /**
         * Each RedpackRateConfig row pairs a long adTimes with a string rate; rows keep the JSON
         * order and are not sorted here.
         */
        @JSONField (name = "adTimesRedpackRateReverses")
        public List<RedpackRateConfig> adTimesRedpackRateReverses;

        /**
         * effectTime and expireTime are raw longs with no check that expireTime comes after
         * effectTime.
         */
        @JSONField (name = "effectTime")
        public long effectTime;

        @JSONField (name = "expireTime")
        public long expireTime;

        @JSONField (name = "withdrawMinMoney")
        public double withdrawMinMoney;

        /**
         * Money amounts here (configMinAllWithdrawMoney, todayWithdrawMoney,
         * todayWithdrawMoneyLimit, withdrawMoney) are strings, so comparing money spent against a
         * limit requires parsing both first.
         */
        public static class UserWithdrawInfo {
            @JSONField (name = "configMinAllWithdrawMoney")
            public String configMinAllWithdrawMoney;

            @JSONField (name = "withdrawRatio")
            public double withdrawRatio;
            @JSONField (name = "withdrawVersion")
            public int withdrawVersion;

            @JSONField (name = "reachMinWithdrawTimes")
            public int reachMinWithdrawTimes;

            @JSONField (name = "configId")
            public int configId;

            @JSONField (name = "withdrawTimes")
            public int withdrawTimes;

            @JSONField (name = "todayWithdrawTimes")
            public int todayWithdrawTimes;

            @JSONField (name = "configAllWithdrawTimes")
            public int configAllWithdrawTimes;

            @JSONField (name = "todayWithdrawMoney")
            public String todayWithdrawMoney;

            @JSONField (name = "todayWithdrawMoneyLimit")
            public String todayWithdrawMoneyLimit;

            @JSONField (name = "reachConfigAllWithdrawTimes")
            public int reachConfigAllWithdrawTimes;

            @JSONField (name = "withdrawMoney")
            public String withdrawMoney;

            /**
             * Double.MIN_VALUE is the smallest positive double, about 4.9e-324, not a negative
             * number; it remains when the key is absent, so an exact comparison against it tells a
             * missing cashbackRatio from a sent 0.0. BalanceRatioConfig.cashbackRatio has no such
             * default and reads 0.0.
             */
            @JSONField (name = "cashbackRatio")
            public double cashbackRatio = Double.MIN_VALUE;

            @JSONField (name = "configVersion")
            public int configVersion;

            /**
             * Keeping this explicit no-argument constructor matters if other constructors are ever
             * added, because Java then no longer supplies a default one for the parser to use.
             */
            public UserWithdrawInfo() {
            }
        }

        public static class RedpackRateConfig {
            @JSONField (name = "adTimes")
            public long adTimes;

            @JSONField (name = "redpackRate")
            public String redpackRate;
        }

        /**
         * Stair entries hold their ranges (addBalanceMin, addBalanceMax, currBalanceMin,
         * currBalanceMax) and noAdDivide as strings, so no numeric check such as min not above max
         * is made here.
         */
        public static class BalanceStairConfig {
            @JSONField(name = "stairConfigs")
            public List<StairConfigEntry> stairConfigs;

            @JSONField(name = "noAdDivide")
            public String noAdDivide;

            public static class StairConfigEntry {
                @JSONField (name = "id")
                public String id;

                @JSONField(name = "addBalanceMin")
                public String addBalanceMin;

                @JSONField(name = "addBalanceMax")
                public String addBalanceMax;

                @JSONField (name = "currBalanceMin")
                public String currBalanceMin;

                @JSONField (name = "currBalanceMax")
                public String currBalanceMax;
            }
        }

        /**
         * startLv and endLv are longs while LevelConfig.lv is an int, so comparing the two widens
         * lv.
         */
        public static class BalanceRatioConfig {
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;

            @JSONField(name = "noWithdrawAllUpgrade")
            public int noWithdrawAllUpgrade;

            @JSONField(name = "startLv")
            public long startLv;

            @JSONField(name = "endLv")
            public long endLv;

            @JSONField(name = "configId")
            public int configId;

            @JSONField(name = "cashbackRatio")
            public double cashbackRatio;

            /**
             * Concatenates six field values in the order startLv, endLv, withdrawRatio,
             * noWithdrawAllUpgrade, cashbackRatio, configId, each after a label from
             * StringDecoder.decode, and closes with a brace. The labels are decoded again on every
             * call rather than taken from the DECODED_ constants.
             */
            @Override
            public String toString() {
                return StringDecoder.decode(new byte[]{},
                        new byte[]{}) + startLv +
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + endLv +
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + withdrawRatio +
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + noWithdrawAllUpgrade +
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + cashbackRatio +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + configId + "}";
            }
        }
    }

    /**
     * amount is a string while type, ord and withdrawStatus are ints; withdrawConditions has no
     * initializer and is null when absent.
     */
    public static class WithdrawItem {
        @JSONField (name = "withdrawId")
        public String withdrawId;

        @JSONField (name = "amount")
        public String amount;

        @JSONField (name = "type")
        public int type;

        @JSONField (name = "ord")
        public int ord;

        @JSONField (name = "withdrawStatus")
        public int withdrawStatus;

        @JSONField (name = "withdrawConditions")
        public List<WithdrawCondition> withdrawConditions;

        /**
         * Each condition holds a conditionType with its targetNum and a lastShow int; this class
         * does not track progress toward targetNum.
         */
        public static class WithdrawCondition {
            @JSONField (name = "lastShow")
            public int lastShow;

            @JSONField (name = "conditionType")
            public int conditionType;

            @JSONField (name = "targetNum")
            public int targetNum;
        }
    }

    public static class MemberData {

        @JSONField(name = "userMemberInfo")
        public UserMemberInfo userMemberInfo;

        @JSONField(name = "memberGoodsConfigs")
        public List<MemberGoods> memberGoodsConfigs;

        @JSONField (name = "carouselDramas")
        public List<UserInfo3.ConfigInfo.RecommendDrama> carouselDramas;

        /**
         * startTime and expireTime are longs and memberDay an int; nothing here derives expireTime
         * from startTime and memberDay or checks that they agree.
         */
        public static class UserMemberInfo {
            @JSONField(name = "memberType")
            public int memberType;

            @JSONField(name = "expireTime")
            public long expireTime;

            @JSONField(name = "memberDay")
            public int memberDay;

            @JSONField(name = "startTime")
            public long startTime;

            @JSONField(name = "preOrderId")
            public String preOrderId;

            @JSONField(name = "payTimes")
            public int payTimes;
        }

        /**
         * price is a double while unitPrice, originalPrice and firstPrice are strings, so
         * comparing prices needs parsing.
         */
        public static class MemberGoods {
            @JSONField(name = "price")
            public double price;

            @JSONField(name = "unitPrice")
            public String unitPrice;

            @JSONField(name = "memberDay")
            public int memberDay;

            @JSONField(name = "originalPrice")
            public String originalPrice;

            @JSONField(name = "firstPrice")
            public String firstPrice;

            @JSONField(name = "firstPeriodType")
            public int firstPeriodType;

            @JSONField(name = "timeliness")
            public String timeliness;

            @JSONField(name = "remark")
            public String remark;

            @JSONField(name = "status")
            public String status;

            @JSONField(name = "expireTime")
            public long expireTime;

            /**
             * Null when absent; hasPayTypeOne, hasPayTypeTwo and resolvePayType each check for
             * null before reading it.
             */
            @JSONField(name = "payTypes")
            public List<Integer> payTypes;

            @JSONField(name = "icon")
            public String icon;

            @JSONField(name = "shelveStatus")
            public String shelveStatus;

            @JSONField(name = "prdId")
            public String prdId;

            @JSONField(name = "showCommodityName")
            public String showCommodityName;

            @JSONField(name = "commodityProperty")
            public String commodityProperty;

            @JSONField(name = "prdName")
            public String prdName;

            @JSONField(name = "commodityName")
            public String commodityName;

            @JSONField(name = "firstPeriod")
            public int firstPeriod;

            @JSONField(name = "memberType")
            public int memberType;

            @JSONField(name = "commodityId")
            public String commodityId;

            @JSONField(name = "tips")
            public String tips;

            @JSONField(name = "subDesc")
            public String subDesc;

            @JSONField(name = "firstDeductionType")
            public int firstDeductionType;

            @JSONField(name = "firstDeductionTime")
            public int firstDeductionTime;

            @JSONField(name = "sdkVersionShow")
            public String sdkVersionShow;

            @JSONField(name = "merchantSubjectName")
            public String merchantSubjectName;

            @JSONField(name = "mchid")
            public String mchid;

            @JSONField(name = "defaultPayType")
            public int defaultPayType;

            @JSONField(name = "payType")
            public int payType;

            // Pay type codes looked for in payTypes
            public static int payTypeOneAlt = 1;
            /**
             * payTypeOneAlt, payTypeTwo, payTypeFour and payTypeEight are non-final statics shared
             * by every MemberGoods, so assigning one changes the result of the checks below for
             * all objects; payTypeOne, payTypeTwenty and payTypeTen are compile-time constants.
             * payTypeOneAlt and payTypeOne both hold 1, but only payTypeOneAlt is read by
             * hasPayTypeOne.
             */
            public static int payTypeTwo = 2;
            public static int payTypeFour = 4;
            public static final int payTypeOne = 1;
            public static int payTypeEight = 8;
            public static final int payTypeTwenty = 20;
            public static final int payTypeTen = 10;

            /**
             * Scans payTypes in order, skipping null elements before the == so unboxing cannot
             * throw; for [null, 2, 1] it skips null, rejects 2 and returns true at 1. A null or
             * empty list returns false.
             */
            public boolean hasPayTypeOne() {
                if (payTypes == null || payTypes.isEmpty()) return false;
                for (Integer payType : payTypes) {
                    if (payType != null && payType == payTypeOneAlt) return true;
                }

                return false;
            }

            /**
             * Returns the default pay type if it is offered, else the first offered one, else 0.
             */
            public int resolvePayType() {
                // Example with payTypes [2, 4]: defaultPayType 4 is contained and returned;
                // defaultPayType 1 is not contained, so the first entry 2 is returned;
                // defaultPayType 0 skips the contains check. contains autoboxes defaultPayType and
                // Integer.equals compares by value.
                if (defaultPayType > 0 && payTypes != null) {
                    if (payTypes.contains(defaultPayType)) return defaultPayType;
                }
                // The fallback is index 0, so the JSON order of payTypes decides which type is
                // chosen when the default is not offered.
                if (payTypes != null && !payTypes.isEmpty()) return payTypes.get(0);
                // 0 is the result for a null or empty list, so it can only mean that nothing is
                // offered if no real pay type uses 0.
                return 0;
            }

            /**
             * Same scan as hasPayTypeOne, compared against payTypeTwo; because payTypeTwo is not
             * final, its value at call time is used.
             */
            public boolean hasPayTypeTwo() {
                if (payTypes == null || payTypes.isEmpty()) return false;
                for (Integer payType : payTypes) {
                    if (payType != null && payType == payTypeTwo) return true;
                }
                return false;
            }
        }
    }

    /**
     * unLockEpisodes and finishEpisodes hold strings while lastViewNo and receiveFinishAwardNo are
     * ints, so comparing them requires conversion; both lists start empty per instance.
     */
    public static class DramaViewRecord {
        @JSONField (name = "id")
        public String id;

        @JSONField (name = "unLockEpisodes")
        public List<String> unLockEpisodes = new ArrayList<>();

        /**
         * Like viewOrder below, defaults to -1, so after parsing -1 marks a key the JSON left out,
         * as opposed to a sent 0.
         */
        @JSONField (name = "receiveFinishAwardNo")
        public int receiveFinishAwardNo = -1;

        @JSONField (name = "finishEpisodes")
        public List<String> finishEpisodes = new ArrayList<String>();

        @JSONField (name = "viewOrder")
        public int viewOrder = -1;

        @JSONField (name = "lastViewNo")
        public int lastViewNo;

        @JSONField(name = "dramaSourceType")
        public int dramaSourceType;

        /**
         * lastViewTime is a string, unlike the long times elsewhere in this file, so it cannot be
         * compared directly with currTime.
         */
        @JSONField (name = "lastViewTime")
        public String lastViewTime;
    }

    /** The reward settings of the index answer. */
    public static class RewardConfig {
    }

    /** The user's profile of the index answer. */
    public static class ProfileInfo {
    }
}
