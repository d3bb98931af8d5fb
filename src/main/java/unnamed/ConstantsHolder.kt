/*
 * Holds one string constant, decoded once when the object is first accessed.
 */
package unnamed

object ConstantsHolder {
    @JvmField
    val stringValue: String = StringDecoder.decode(
        byteArrayOf(), 
        byteArrayOf()
    )
}
