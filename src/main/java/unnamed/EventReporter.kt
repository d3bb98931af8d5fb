/*
 * Sends analytics events to AnalyticsTracker2.trackEvent, each a JSON object holding an action
 * string, a type number and AnalyticsReporter.isEnabled(). Types are 1 launch, 2 resume, 3 stop, 4
 * switch, 5 progress and 6 state. Launch, resume and stop go out at most once per process through
 * AtomicBoolean guards, while the others are sent on every call.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject

object EventReporter {
    /**
     * Each guard goes from false to true once through compareAndSet, so only the first caller on
     * any thread reports, and nothing resets the guards.
     */
    private val launchReported = AtomicBoolean(false)
    private val resumeReported = AtomicBoolean(false)
    private val stopReported = AtomicBoolean(false)
    private val exitReported = AtomicBoolean(false)

    // 构建基础事件
    private fun buildEvent(action: String, type: Int): JSONObject {
        val event = JSONObject()
        // A JSONException is printed and the event is still returned, holding the keys already
        // put.
        try {
            event.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), action)
            event.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
            event.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AnalyticsReporter.isEnabled())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return event
    }

    fun reportResume(source: String) {
        if (!resumeReported.compareAndSet(false, true)) {
            return
        }
        val event = buildEvent(source, 2)
        AnalyticsTracker2.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
    }

    // 上报应用停止事件
    fun reportStop(source: String) {
        if (!stopReported.compareAndSet(false, true)) {
            return
        }
        val event = buildEvent(source, 3)
        AnalyticsTracker2.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
    }



    // 上报应用启动事件
    fun reportLaunch() {
        if (!launchReported.compareAndSet(false, true)) {
            return
        }
        // Unlike resume and stop, launch uses a fixed decoded action rather than a caller-given
        // source.
        val event = buildEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
        AnalyticsTracker2.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
    }



    // 上报进度事件
    fun reportProgress(progress: Int) {
        // The action is a decoded string followed by the number, so progress 40 gives an action
        // ending in 40.
        val action = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$progress"
        val event = buildEvent(action, 5)
        AnalyticsTracker2.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
    }

    // 上报开关状态事件
    fun reportSwitch(switchId: Int, enabled: Boolean) {
        val action = "$switchId${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${if (enabled) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        val event = buildEvent(action, 4)
        AnalyticsTracker2.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
    }

    // 上报状态变化事件
    fun reportState(
        stateCode: Int,
        lastEnabled: Boolean,
        currentEnabled: Boolean,
        isInitial: Boolean
    ) {
        // Example: stateCode 7 with true, false, false gives 7, then a decoded string, then
        // true_false_false.
        val action = "$stateCode${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${lastEnabled}_${currentEnabled}_$isInitial"
        val event = buildEvent(action, 6)
        AnalyticsTracker2.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
    }
}
