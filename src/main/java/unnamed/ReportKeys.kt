/*
 * Groups report key strings as static JVM fields: a top-level prefix, a nested Keys set of
 * thirty-one named keys and a nested Types set of two integer constants. Each string is decoded by
 * StringDecoder when its holder class initializes, so the values stay fixed for the process.
 * @JvmField makes them readable from Java as plain static fields.
 */
package unnamed

class ReportKeys {
    companion object{
        /**
         * Decoded when ReportKeys initializes, separately from the nested classes, which
         * initialize on their own first use.
         */
        @JvmField val KEY_PREFIX = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
     /**
      * Keys is a nested class, not an inner one, so its fields are reached without any ReportKeys
      * instance.
      */
     class Keys {
        companion object{
            @JvmField val keyId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val keyTime = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val keyType = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val keyValue = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val keyCode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val keyPage = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val keyTitle = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val keyCount = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val keyName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val keyLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val keyFlag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val keySize = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val keyOrder = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val keyLevel = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val keyPath = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val keyUrl = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val keyMode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val keyStart = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val keyEnd = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val keyState = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val keyCategory = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val keyRegion = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val keyVersion = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val keyToken = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val keyAction = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val keySource = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val keyExtra = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val keyDevice = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val keyChannel = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val keySession = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val keyRef = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
    /**
     * Const values are copied into each caller when it is built, so changing one means rebuilding
     * its callers.
     */
    class Types{
        companion object {
            /**
             * These match the type numbers EventReporter sends for launch (1) and resume (2),
             * although EventReporter passes literals rather than these constants.
             */
            const val TYPE_LAUNCH = 1
            const val TYPE_RESUME = 2
        }
    }
}
