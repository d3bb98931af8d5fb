/*
 * Holds three keys as static fields, each decoded by StringDecoder when StringKeys4 initializes.
 */
package unnamed

class StringKeys4 {
    companion object {
        @JvmField val KEY_APP: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField val KEY_VERSION: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField val KEY_CHANNEL: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
