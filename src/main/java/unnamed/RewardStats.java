/*
 * Holds ad statistics that fastjson fills by matching each JSONField name to a public field. The
 * string fields keep monetary values as text, while the counts and the time are longs. toString
 * joins every field into one line for display or logging.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * RewardStats
 * 描述：广告相关统计实体
 */
public class RewardStats {
    // 实时总广告arpu
    @JSONField(name = "realtimeAllArpu")
    public String realtimeAllArpu;
    // 总播放视频广告次数
    @JSONField(name = "rewardVideoFinishCount")
    public long rewardVideoFinishCount;
    // 今日观看视频
    @JSONField(name = "todayRewardVideoFinishCount")
    public long todayRewardVideoFinishCount;
    // 开屏展示次数
    @JSONField(name = "splashShowCount")
    public long splashShowCount;
    // 时间
    @JSONField(name = "dataTime")
    public long dataTime;
    // 第一次的收益
    @JSONField(name = "firstRewardVideoEcpm")
    public String firstRewardVideoEcpm;
    // 最近的收益
    @JSONField(name = "lastRewardVideoEcpms")
    public String lastRewardVideoEcpms;

    /**
     * The three string fields are followed by a quote character and the whole text ends with a
     * brace, and any null string field prints as "null".
     */
    @Override
    public String toString() {

        return StringDecoder.decode(new byte[]{}, new byte[]{}) + dataTime +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + realtimeAllArpu + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVideoFinishCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + todayRewardVideoFinishCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + splashShowCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + firstRewardVideoEcpm + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastRewardVideoEcpms + '\'' +
                '}';
    }
}
