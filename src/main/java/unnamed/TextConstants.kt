package unnamed

class TextConstants {

    companion object {

        @JvmField
        val DEFAULT_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val ALT_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
