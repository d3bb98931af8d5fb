/*
 * Group callback for NewUserTipView, mapping the group code passed to invoke onto the view's video
 * icon, countdown suffix and title text.
 */
package com.syvetor.drama.view

import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

/**
 * NewUserTipView 内部 Lambda 类——group 回调
 */
class NewUserTipViewGroupCallback(
    private val view: NewUserTipView
) : (Int) -> Unit {
    override fun invoke(group: Int) {
        // Codes 1101 to 1104 switch the icon to drama_video_icon2 and set a decoded countdown
        // suffix; any other code leaves both as they were.
        if (UserUtil.isResultCode1101(group)
            || UserUtil.isResultCode1102(group)
            || UserUtil.isResultCode1103(group)
            || UserUtil.isResultCode1104(group)) {
            view.videoIconIv?.setImageResource(R.drawable.drama_video_icon2)
            view.countdownSuffix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // Code 1004 joins 1101 to 1104 for the first title text, and every other code gets the
        // else text; a null titleTv makes either branch a no-op.
        if (UserUtil.isResultCode1004(group)
            || UserUtil.isResultCode1101(group)
            || UserUtil.isResultCode1102(group)
            || UserUtil.isResultCode1103(group)
            || UserUtil.isResultCode1104(group)) {
            view.titleTv?.let { it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
        } else {
            view.titleTv?.let { it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
        }
    }
}
