/*
 * Exposes one string from StringDecoder as a static Java field.
 */
package unnamed

class ConfigKeys2 {
    companion object {
        @JvmField
        val configKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
