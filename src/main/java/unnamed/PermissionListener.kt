package unnamed

/** Follows the app's permission check: a request started, then granted or denied. */
interface PermissionListener {
    fun onRequestStart()

    /**
     * onGranted and onDenied report the outcome of the request that onRequestStart announced.
     */
    fun onGranted()

    fun onDenied()
}
