package unnamed

import android.view.View

/**
 * 短剧详情组件的创建参数（见 CSJDramaPlayPresenter.createDramaDetail、DramaLoader.createDramaWidget）
 */
class ContentQuery {
    /**
     * Every number here has a default: 0 for unlockState and -1 for the others.
     */
    var unlockState: Int = 0

    /** 底部偏移 */
    var dp10: Int = -1

    var scriptTipsTopMargin: Int = -1

    var currentDuration: Int = -1

    var backClickListener: View.OnClickListener? = null

    var extra: Map<String, Any?>? = null

    var listener: GZDPDramaListener? = null
}
