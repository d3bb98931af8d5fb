/*
 * Holds six tag strings from StringDecoder. Each is computed once, when the object is first used,
 * and Java reads it as a static field.
 */
package unnamed

object StringConstants3 {
    @JvmField
    val tagDraw = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val tagLog = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val tagPage = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val tagSdk = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val tagCache = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val tagImage = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
