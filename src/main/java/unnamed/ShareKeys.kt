/*
 * Keeps one decoded string private and hands it out through getKey.
 */
package unnamed

class ShareKeys {
    companion object {
        private val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        fun getKey(): String {
            return key
        }
    }
}
