package unnamed

import com.syvetor.drama.web.DisableTouchAreaBean

/** A web container that takes the touch areas the page declares (DramaWebInterface.videoDisableTouchArea). */
interface TouchAreaReceiver {
    /**
     * Handed the page's declared areas together as one list.
     */
    fun onDisableTouchArea(list: List<DisableTouchAreaBean>)
}
