package unnamed

import com.syvetor.drama.web.DisableTouchAreaBean

/** What the drama H5 page tells its host view: back-key handling and the areas whose touches it takes. */
interface DramaWebViewListener {
    fun enableOnBackPressed(enableOnBackPressed: Boolean)

    /**
     * Each call passes the full list of areas as the page now reports it.
     */
    fun onDisableTouchAreasChanged(list: List<DisableTouchAreaBean>)
}
