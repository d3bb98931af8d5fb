package com.syvetor.drama.view

import com.syvetor.drama.util.UserUtil

/**
 * NewUserTipView 内部 Lambda 类——checkNeedAd 回调：看剧前要看广告的用户组
 * （showDramaA / NewUserTipViewShowDramaCallback 为之配广告位的组）。
 */
class NeedAdCallback(
    private val function: (Boolean) -> Unit
) : (Int) -> Unit {
    /**
     * True for any of these groups. Any other group, unknown ones included, gives false.
     */
    override fun invoke(group: Int) {
        function.invoke(
            UserUtil.isResultCode1002(group) || UserUtil.isResultCode1004(group)
                || UserUtil.isResultCode1101(group) || UserUtil.isResultCode1102(group)
                || UserUtil.isResultCode1103(group) || UserUtil.isResultCode1104(group)
                || UserUtil.isResultCode1105(group) || UserUtil.isResultCode1106(group)
                || UserUtil.isResultCode1107(group)
        )
    }
}
