package unnamed

/** A page's presenter: follows its page's resume, pause and destroy. */
interface BasePresenter {
    /**
     * Each method follows the page callback of the same name.
     */
    fun resume()
    fun pause()
    fun destroy()
}
