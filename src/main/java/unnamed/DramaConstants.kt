/*
 * Holds one text constant, decoded once and exposed to Java as a field.
 */
package unnamed

class DramaConstants {

    companion object {

        @JvmField
        val DEFAULT_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
