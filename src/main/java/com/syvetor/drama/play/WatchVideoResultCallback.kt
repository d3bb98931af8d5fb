/*
 * Handles the ad-watch result. A null result shows loading for about a second. A non-null one
 * hides loading, passes the string to the supplied playback function and reports it as a floating
 * red-packet value. DramaEvent(0) is posted either way.
 */
package com.syvetor.drama.play

import android.os.Handler
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaTracker
import unnamed.StringDecoder

class WatchVideoResultCallback(
    private val activity: DramaPlayActivity,
    private val startWatchVideoFunction: (String) -> Unit
) : (String?) -> Unit {

    override fun invoke(it: String?) {
        if (it == null) {
            // 结果为空：显示加载动画，1秒后隐藏
            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Clearing the handler first drops any earlier pending hide, so after repeated null
            // results loading hides one second after the latest one.
            activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
            activity.loadingV2DialogNoADHandler.postDelayed({
                activity.hideLoading()
            }, 1000)
        } else {
            // 数据准备成功
            activity.hideLoading()
            // 执行外部传入的视频播放逻辑
            startWatchVideoFunction(it)
            // 上报红包浮窗追踪
            DramaTracker.trackFloatingRedpacket(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                it,
            )
        }
        // 发送事件
        EventBus.getDefault().post(DramaEvent(0))
    }
}
