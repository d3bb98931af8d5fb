/*
 * Connects the drama play screen to the data layer. requestDramaDetail fetches a drama through
 * DataCenter and passes it to the callback. createDramaDetail waits for two asynchronous
 * DataCenter lookups in turn, lottery and level first and then unlock configuration, before asking
 * the drama service to build the detail widget from a ContentQuery. The callback is nullable and
 * is read only when each result arrives, so results are dropped once it is null.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import com.blankj.utilcode.util.SizeUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.ContentQuery
import unnamed.DimenUtil
import unnamed.DownloadLogWriter
import unnamed.DramaItem
import unnamed.DramaPlayListener
import unnamed.StringDecoder

class CSJDramaPlayPresenter(var callback: DramaPlayListener?) : BasePresenter {

    /**
     * Pixel dimension resources are converted to dp once, when the presenter is built, and reused
     * for every query.
     */
    private val dp10 = SizeUtils.px2dp(DimenUtil.getDimension(R.dimen.gz_dp_10).toFloat())
    private val dp20 = SizeUtils.px2dp(DimenUtil.getDimension(R.dimen.gz_dp_20).toFloat())
    private val dp62 = SizeUtils.px2dp(DimenUtil.getDimension(R.dimen.gz_dp_62).toFloat())

    override fun pause() {

    }

    override fun resume() {

    }

    override fun destroy() {

    }

    /**
     * 请求短剧详情
     */
    fun requestDramaDetail(dramaId:String){
        DataCenter.getInstance().requestDramaDetail(dramaId){drama->
            DownloadLogWriter.log(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            // Logs a decoded label together with whether the callback is null, appended as true or
            // false.
            DownloadLogWriter.log(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )+ (callback == null)
            )
            callback?.requestDramaDetailResult(drama)
        }
    }


    /**
     * 短剧详情
     */
    fun createDramaDetail(context: Context, dramaInfo: DramaItem) {

        DataCenter.getInstance().checkLotteryAndLevelWithdrawVersion { showTopLotteryTimes: Boolean, userLevel: Int ->
            var scriptTipsTopMargin = dp20
            // The taller margin applies only when both conditions hold; for example, lottery shown
            // with level 3 still gives dp20.
            if (showTopLotteryTimes && userLevel == 2) {
                scriptTipsTopMargin = dp62
            }

            DataCenter.getInstance().unlockEpisodeConfigInfo { isUnlockAll: Int ->
                ComponentManager.getInstance().getDramaService().loadItemDetail(context, dramaInfo.dpDrama,
                    ContentQuery().apply {
                        unlockState = isUnlockAll
                        // The qualified this is needed because inside apply the bare name refers
                        // to the query's own dp10.
                        this.dp10 = this@CSJDramaPlayPresenter.dp10
                        this.scriptTipsTopMargin = scriptTipsTopMargin
                        extra = null
                        listener = callback?.requestDramaDetailOnIGZDPDramaListener(dramaInfo)
                    }) {
                    callback?.requestDramaDetailResultDpWidget(it)
                }
            }
        }
    }

}
