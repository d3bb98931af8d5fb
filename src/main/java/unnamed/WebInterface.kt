package unnamed

import wendu.dsbridge.DWebView

/** A JS bridge object a web page's container attaches to its DSBridge web view, and detaches on close. */
interface WebInterface {
    /**
     * injectJSContainer may be null, so implementations must handle its absence.
     */
    fun onCreate(dWebView: DWebView, injectJSContainer: InjectJSContainer?)

    fun onDestroy(dWebView: DWebView)
}
