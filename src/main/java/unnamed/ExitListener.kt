package unnamed

/** Called once the app's exit flow has finished. */
fun interface ExitListener {
    /**
     * A fun interface, so Kotlin callers can pass a lambda.
     */
    fun onExit()
}
