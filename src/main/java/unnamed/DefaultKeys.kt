/*
 * Exposes one key string, decoded by StringDecoder when DefaultKeys initializes.
 */
package unnamed

class DefaultKeys {
    companion object {
        @JvmField
        val KEY_DEFAULT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
