/*
 * Holds four string constants that are decoded once, on first access to the object, and exposed to
 * Java as static fields.
 */
package unnamed

object ResourceKeys {

    @JvmField
    val labelKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val valueKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val labelValue = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val valueName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
