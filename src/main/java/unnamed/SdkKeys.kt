/*
 * Holds two strings from StringDecoder, exposed to Java as static fields.
 */
package unnamed

class SdkKeys {
    companion object {
        @JvmField
        val sdkTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val sdkPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
