/*
 * Singleton that loads one ad for a position id and publishes its eCPM as a progress value.
 * startTracking builds an AdController and loads with a 20 second timeout. The load callbacks pass
 * updateProgress either the debug eCPM, the ad's eCPM, or 0.0 on failure. updateProgress and
 * setProgressListener share a lock. A listener registered after a value exists is called at once
 * with lastProgress, while one registered earlier is stored and called on each later update.
 */
package unnamed

import android.content.Context
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.UserUtil
import java.util.concurrent.atomic.AtomicBoolean

class ProgressReporter private constructor() {
    
    private var player: AdController? = null
    private var progressListener: ((Double) -> Unit)? = null
    private var lastProgress: Double = 0.0
    private var hasProgress = AtomicBoolean(false)
    private val lock = Any()
    
    companion object {
        @JvmField val instance: ProgressReporter = SingletonHolder.outerInstance
        fun getInstance(): ProgressReporter = instance
    }

    object SingletonHolder {
        val outerInstance: ProgressReporter = ProgressReporter()
    }
    
    /**
     * True when the result code matches any of the eight UserUtil checks; every other code gives
     * false.
     */
    fun canPlayEpisode(resultCode: Int): Boolean {
        val userUtil = UserUtil
        return userUtil.isResultCode4(resultCode) || 
               userUtil.isResultCode9(resultCode) || 
               userUtil.isResultCode13(resultCode) || 
               userUtil.isResultCode11(resultCode) || 
               userUtil.isResultCode12(resultCode) || 
               userUtil.isResultCode10(resultCode) || 
               userUtil.isResultCode14(resultCode) || 
               userUtil.isResultCode15(resultCode)
    }
    
    fun startTracking(context: Context, s: String) {
        val builder = AdRequestBuilder()
        builder.setContext(context)
        builder.setPositionId(s)
        
        player = AdController(builder)
        player!!.setListener(object : AdListener2() {
            override fun onAdLoaded() {
                super.onAdLoaded()

                // 调试模式下优先使用调试 eCPM 值
                if (DebugConfig.isDebugEnabled()) {
                    val debugEcpm = DramaDebug.getEcpm()
                    if (debugEcpm.length > 0) {
                        updateProgress(debugEcpm.toDouble())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + debugEcpm.toDouble()
                        return
                    }
                }

                // A missing controller or ad info yields 0.0, the same value a failed load
                // reports.
                val progress = player?.adInfo?.getEcpm() ?: 0.0
                updateProgress(progress)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastProgress
            }
            override fun onAdFailed(errorInfo: String?) {
                super.onAdFailed(errorInfo)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorInfo
                updateProgress(0.0)
            }
        })
        // 加载广告，超时为20秒
        player!!.loadAdWithTimeout(20000L)
    }

    
    fun setProgressListener(listener: (Double) -> Unit) {
        synchronized(lock) {
            // When a value already exists, the listener runs once and is not stored, so it
            // receives no later updates.
            if (hasProgress.get()) {
                // Execute immediately when a value is already available
                listener(lastProgress)
            } else {
                progressListener = listener
            }
        }
    }
    
    fun updateProgress(progress: Double) {
        synchronized(lock) {
            lastProgress = progress
            hasProgress.set(true)
            // Runs inside the lock, so the listener cannot run at the same moment as a
            // registration.
            progressListener?.invoke(lastProgress)
        }
    }
}
