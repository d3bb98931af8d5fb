/*
 * Keeps one shared string value both in memory and in a persistent key-value store under prefsFile
 * and prefsKey, and opens an ARouter route for userId. The cachedValue getter restores the value
 * from the store while the in-memory copy is empty. saveValue writes both copies. addListener
 * falls back to the main service's extra text before calling back. The single instance is created
 * through Holder and reached with getInstance.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class PrefsStore private constructor() {
    val listeners: CopyOnWriteArrayList<(String) -> Unit> = CopyOnWriteArrayList()
    val loaded: AtomicBoolean = AtomicBoolean(false)

    var userId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    var cachedValue: String = ""
        get() {
            // Lazily restored from the persistent store when not yet known
            if (field.isEmpty())
                // While the field stays empty, the store is read again on every access, and a null
                // result becomes an empty string.
                field = StorageManager.getInstance().getStore(prefsFile).decodeString(prefsKey, "") ?: ""
            return field
        }
        private set

    private fun readComponentValue(): String {
        return ComponentManager.getInstance().getMainService().getExtraText() ?: ""
    }

    /**
     * Empty input is ignored, so this method can replace the value but never clear it.
     */
    fun saveValue(value: String) {
        if (value.isNotEmpty()) {
            cachedValue = value
            StorageManager.getInstance().getStore(prefsFile).encode(prefsKey, value)
        }
    }

    // Makes sure a value is available, then hands it to the callback
    fun addListener(listener: (String) -> Unit) {
        // Example: with nothing stored and a null extra text, saveValue receives an empty string
        // and does nothing, so the listener is called synchronously with an empty string.
        if (cachedValue.isEmpty())
            saveValue(ComponentManager.getInstance().getMainService().getExtraText() ?: "")
        listener(cachedValue)
    }

    fun removeListener(listener: (String) -> Unit) {
        listeners.remove(listener)
    }

    fun openRoute() {
        // Nothing happens while userId is empty. Otherwise four boolean flags and two strings, the
        // last being userId, are attached before navigation() starts the route.
        if (userId.isNotEmpty()) {
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withBoolean(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    true
                )
                .withBoolean(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    true
                )
                .withString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    " "
                )
                .withBoolean(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    false
                )
                .withBoolean(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    true
                )
                .withString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    userId
                )
                .navigation()
        }
    }

    companion object {
        @JvmField
        val prefsFile: String =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val prefsKey: String =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Read from Holder when the companion is initialised, so getInstance and Holder.instance
         * give the same object.
         */
        private val sharedInstance: PrefsStore = PrefsStore.Holder.instance

        @JvmStatic
        fun getInstance(): PrefsStore {
            return sharedInstance
        }
    }

    object Holder {
        val instance: PrefsStore = PrefsStore()
    }
}
