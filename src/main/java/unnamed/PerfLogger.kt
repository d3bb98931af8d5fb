/*
 * Measures wall-clock time between successive logElapsed calls using shared object state.
 */
package unnamed

object PerfLogger {
    private var lastTimestamp: Long = 0
    private var logCount = 1
    @JvmField
    val logPrefix: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // Builds a message with the time elapsed since the previous call
    fun logElapsed(label: String) {
        val now = System.currentTimeMillis()
        // Zero marks the first call, which only records the time. Later calls count up from 2 and
        // report now minus the previous call, e.g. 1250 - 1000 = 250 ms.
        if (lastTimestamp == 0L) {
            lastTimestamp = now
            val message = "$label" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            logCount++
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + logCount + "," + label + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (now - lastTimestamp)
        }
        lastTimestamp = now
    }
}
