/*
 * Holds two decoded string constants in the companion, exposed to Java as static fields on the
 * class.
 */
package unnamed

class StringConstants7 {

    companion object {

        @JvmField
        val keyName =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val keyValue =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
