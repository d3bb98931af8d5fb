/*
 * Builds and sends this app's JSON requests to the server through one shared instance. Every
 * public request method follows the same path: a token from DeviceInfoBuilder.buildTokenRaw
 * becomes the target URL, the device info object from getDeviceInfoWrapped gets the method's own
 * fields, wrapPayload turns it into the final JSON, and dispatchRequest picks the sending call on
 * ServerApi. Four methods (postEvent, submitRecord, fetchSimple, requestWithDuration) first put
 * their fields in a separate body and send it as a signPayload result plus the timestamp used for
 * it. Two methods take no callbacks and send their results to private handlers in this class.
 */
package com.syvetor.drama.model

import android.text.TextUtils

import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager

import org.json.JSONArray
import org.json.JSONObject

import unnamed.AesCipher
import unnamed.AppHelper
import unnamed.AppSettings
import unnamed.BaseRequest
import unnamed.Callbacks
import unnamed.DebugConfig
import unnamed.DeviceInfoBuilder
import unnamed.RequestParams
import unnamed.ServerApi
import unnamed.StringDecoder

class DramaNetModel : BaseRequest(AppHelper.getApplication()) {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the first read of instance from any thread
         * creates the one DramaNetModel and later reads return that same object.
         */
        private val lazyModel = lazy { DramaNetModel() }
        val instance: DramaNetModel by lazyModel
    }

    /**
     * Supplies the base URL that BaseRequest asks subclasses for, taken from StringDecoder rather
     * than a literal.
     */
    override fun getBaseUrl(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    // Encrypts the payload with the user's key and the timestamp; empty when there is no key or encryption fails.
    private fun signPayload(payload: String?, timestamp: Long): String {
        // Also catches a null payload, since TextUtils.isEmpty treats null as empty. In the
        // callers here the payload is a JSONObject's toString and is never empty.
        if (TextUtils.isEmpty(payload)) return ""
        // The key is read again on each call, so a change of account or key takes effect on the
        // next signed request.
        val userService = ComponentManager.getInstance().getAccountService()
        val userInfo = userService.getUserInfo()
        val key = userInfo.cipherKey
        // Returning before the cipher call keeps a missing key from reaching AesCipher; the
        // request is still sent, carrying an empty signed field.
        if (TextUtils.isEmpty(key)) return ""
        return try {
            // The timestamp becomes its decimal string, for example 123L gives "123". Callers put
            // this same timestamp value in the request next to the result.
            AesCipher.encrypt(payload, key, timestamp.toString())
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Uses the URL only to choose how to send; the JSON and both callbacks go through unchanged.
     */
    private fun dispatchRequest(
        url: String,
        json: JSONObject,
        listener: Callbacks.SuccessCallback<JSONObject>,
        errorListener: Callbacks.ErrorCallback
    ) {
        val firstPattern = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val secondPattern = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Patterns are checked in order and case-sensitively. A URL that contains either pattern
        // goes to enqueuePost with false, and any other URL goes to postEncrypted.
        when {
            url.contains(firstPattern, ignoreCase = false) -> {
                ServerApi.enqueuePost(false, url, json, listener, errorListener)
            }
            url.contains(secondPattern, ignoreCase = false) -> {
                ServerApi.enqueuePost(false, url, json, listener, errorListener)
            }
            else -> {
                ServerApi.postEncrypted(url, json, listener, errorListener)
            }
        }
    }


    /**
     * Sends the caller's array under one decoded key inside the device info. Nothing here is
     * signed or timestamped.
     */
    fun postJsonArray(array: JSONArray, listener: Callbacks.SuccessCallback<JSONObject>, errorListener: Callbacks.ErrorCallback) {
        val token = DeviceInfoBuilder.buildTokenRaw(DeviceInfoBuilder.resolveIdentifier(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), DebugConfig.isDebug())
        val deviceInfo = DeviceInfoBuilder.getDeviceInfoWrapped(context)
        deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
        val payload = DeviceInfoBuilder.wrapPayload(deviceInfo, DebugConfig.isDebug())
        dispatchRequest(token, payload, listener, errorListener)
    }

    /**
     * The six arguments go into a separate body, which is sent only in signed form, so none of
     * them appear in plain text in the device info.
     */
    fun postEvent(eventName: String, eventType: Int, baseAmount: Int, activityName: String, image: String, enables: Int, listener: Callbacks.SuccessCallback<JSONObject>, errorListener: Callbacks.ErrorCallback) {
        val token = DeviceInfoBuilder.buildTokenRaw(DeviceInfoBuilder.resolveIdentifier(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), getServicePath(), DebugConfig.isDebug())
        val body = JSONObject()
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventName)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventType)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), baseAmount)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityName)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), image)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), enables)
        val deviceInfo = DeviceInfoBuilder.getDeviceInfoWrapped(context)
        // The timestamp is read once and used both for signing and as its own field, so the two
        // always match; reading the clock twice could give different values.
        val timestamp = System.currentTimeMillis()
        deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signPayload(body.toString(), timestamp))
        deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)
        val payload = DeviceInfoBuilder.wrapPayload(deviceInfo, DebugConfig.isDebug())
        dispatchRequest(token, payload, listener, errorListener)
    }

    /**
     * Takes no callbacks: the response and any error go only to onRequestSuccess and
     * onRequestError, so a caller cannot see the outcome.
     */
    fun sendTypeRequest(info: Int) {
        val token = DeviceInfoBuilder.buildTokenRaw(DeviceInfoBuilder.resolveIdentifier(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), DebugConfig.isDebug())
        val deviceInfo = DeviceInfoBuilder.getDeviceInfoWrapped(context)
        deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), info)
        val payload = DeviceInfoBuilder.wrapPayload(deviceInfo, DebugConfig.isDebug())
        dispatchRequest(token, payload, { response: JSONObject? ->
            onRequestSuccess(response)
        }, { error: VolleyError? ->
            onRequestError(error)
        })
    }

    private fun onRequestSuccess(response: JSONObject?) {
    }

    private fun onRequestError(error: VolleyError?) {
    }

    /**
     * Sends the device info with no extra fields. Unlike fetchDefault, it passes a decoded string
     * rather than getServicePath() to buildTokenRaw.
     */
    fun fetchConfig(listener: Callbacks.SuccessCallback<JSONObject>, errorListener: Callbacks.ErrorCallback) {
        val token = DeviceInfoBuilder.buildTokenRaw(DeviceInfoBuilder.resolveIdentifier(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), DebugConfig.isDebug())
        val deviceInfo = DeviceInfoBuilder.getDeviceInfoWrapped(context)
        val payload = DeviceInfoBuilder.wrapPayload(deviceInfo, DebugConfig.isDebug())
        dispatchRequest(token, payload, listener, errorListener)
    }

    fun requestLotteryConfig(listener: Callbacks.SuccessCallback<JSONObject>, errorListener: Callbacks.ErrorCallback) {
        val token = DeviceInfoBuilder.buildTokenRaw(DeviceInfoBuilder.resolveIdentifier(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), DebugConfig.isDebug())
        val deviceInfo = DeviceInfoBuilder.getDeviceInfoWrapped(context)
        // The integer 7 is fixed here; the request's only variable part is the device info.
        deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 7)
        val payload = DeviceInfoBuilder.wrapPayload(deviceInfo, DebugConfig.isDebug())
        dispatchRequest(token, payload, listener, errorListener)
    }

    /**
     * Builds the body from the record in a fixed order, with two optional parts, then signs it as
     * postEvent does.
     */
    fun submitRecord(record: RequestParams, listener: Callbacks.SuccessCallback<JSONObject>, errorListener: Callbacks.ErrorCallback) {
        val token = DeviceInfoBuilder.buildTokenRaw(DeviceInfoBuilder.resolveIdentifier(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), getServicePath(), DebugConfig.isDebug())
        val body = JSONObject()
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), record.category)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), record.content)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), record.count)
        // The extra pair is sent only when both parts are present: an empty name or a null value
        // leaves out both keys. The null check here is what makes the !! below hold.
        if (!TextUtils.isEmpty(record.extraName) && record.extraValue != null) {
            body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), record.extraName)
            body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), record.extraValue!!.toInt())
        }
        // A null or empty remark leaves its key out rather than sending an empty string.
        if (!TextUtils.isEmpty(record.remark)) {
            body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), record.remark)
        }
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), record.status)
        val deviceInfo = DeviceInfoBuilder.getDeviceInfoWrapped(context)
        val timestamp = System.currentTimeMillis()
        deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signPayload(body.toString(), timestamp))
        deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)
        val payload = DeviceInfoBuilder.wrapPayload(deviceInfo, DebugConfig.isDebug())
        dispatchRequest(token, payload, listener, errorListener)
    }

    /**
     * Sends the caller's code together with the fixed integer 2. Results go only to onPollSuccess
     * and onPollError, not back to the caller.
     */
    fun requestWithCode(code: Int) {
        val token = DeviceInfoBuilder.buildTokenRaw(DeviceInfoBuilder.resolveIdentifier(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), DebugConfig.isDebug())
        val deviceInfo = DeviceInfoBuilder.getDeviceInfoWrapped(context)
        deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), code)
        deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
        val payload = DeviceInfoBuilder.wrapPayload(deviceInfo, DebugConfig.isDebug())
        dispatchRequest(token, payload, { it: JSONObject? ->
            onPollSuccess(it)
        }, { it: VolleyError? ->
            onPollError(it)
        })
    }
    private fun onPollSuccess(it: JSONObject?) {
    }

    private fun onPollError(it: VolleyError?) {
    }

    fun fetchSimple(listener: Callbacks.SuccessCallback<JSONObject>, errorListener: Callbacks.ErrorCallback) {
        val token = DeviceInfoBuilder.buildTokenRaw(DeviceInfoBuilder.resolveIdentifier(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), getServicePath(), DebugConfig.isDebug())
        val body = JSONObject()
        // The body holds only the fixed 2, so the signed field is the only varying part, through
        // the timestamp.
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
        val deviceInfo = DeviceInfoBuilder.getDeviceInfoWrapped(context)
        val timestamp = System.currentTimeMillis()

        deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signPayload(body.toString(), timestamp))
        deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)
        val payload = DeviceInfoBuilder.wrapPayload(deviceInfo, DebugConfig.isDebug())
        dispatchRequest(token, payload, listener, errorListener)
    }

    /**
     * Sends the play data as plain device-info fields without signing. The current time is added
     * as a field of its own.
     */
    fun reportPlay(dramaId: Int, episodeId: Int, drop: Int, adRewarded: String?, listener: Callbacks.SuccessCallback<JSONObject>, errorListener: Callbacks.ErrorCallback) {
        val token = DeviceInfoBuilder.buildTokenRaw(DeviceInfoBuilder.resolveIdentifier(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), DebugConfig.isDebug())
        val deviceInfo = DeviceInfoBuilder.getDeviceInfoWrapped(context)
        deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
        deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), episodeId)
        deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), drop)
        deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
        // A null or empty adRewarded leaves its key out entirely.
        if (!TextUtils.isEmpty(adRewarded)) {
            deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adRewarded)
        }
        val payload = DeviceInfoBuilder.wrapPayload(deviceInfo, DebugConfig.isDebug())
        dispatchRequest(token, payload, listener, errorListener)
    }

    /**
     * Sends the device info alone, with getServicePath() as the token's third argument.
     */
    fun fetchDefault(listener: Callbacks.SuccessCallback<JSONObject>, errorListener: Callbacks.ErrorCallback) {
        val token = DeviceInfoBuilder.buildTokenRaw(DeviceInfoBuilder.resolveIdentifier(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), getServicePath(), DebugConfig.isDebug())
        val deviceInfo = DeviceInfoBuilder.getDeviceInfoWrapped(context)
        val payload = DeviceInfoBuilder.wrapPayload(deviceInfo, DebugConfig.isDebug())
        dispatchRequest(token, payload, listener, errorListener)
    }

    fun fetchByIds(drama_ids: List<String>, listener: Callbacks.SuccessCallback<JSONObject>, errorListener: Callbacks.ErrorCallback) {
        val token = DeviceInfoBuilder.buildTokenRaw(DeviceInfoBuilder.resolveIdentifier(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), getServicePath(), DebugConfig.isDebug())
        val deviceInfo = DeviceInfoBuilder.getDeviceInfoWrapped(context)
        // JSONArray copies the list's strings in order; an empty list is sent as an empty array
        // rather than being left out.
        val ids = JSONArray(drama_ids)
        deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ids)
        val payload = DeviceInfoBuilder.wrapPayload(deviceInfo, DebugConfig.isDebug())
        dispatchRequest(token, payload, listener, errorListener)
    }



    /**
     * Because duration comes before the two callbacks, a caller who omits it must pass the
     * callbacks by name.
     */
    fun requestWithDuration(duration: Double? = null, successCallback: Callbacks.SuccessCallback<JSONObject>, errorCallback: Callbacks.ErrorCallback) {
        val token = DeviceInfoBuilder.buildTokenRaw(
            DeviceInfoBuilder.resolveIdentifier(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getServicePath(),
            DebugConfig.isDebug()
        )
        var body = JSONObject()
        // The body always holds the fixed 1. Duration is added only when it is non-null: 12.5
        // gives a two-entry body, null gives one.
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
        if (duration != null) {
            body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), duration)
        }

        var deviceInfo = DeviceInfoBuilder.getDeviceInfoWrapped(context)
        var timestamp = System.currentTimeMillis()
        deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signPayload(body.toString(), timestamp))
        deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)
        var payload = DeviceInfoBuilder.wrapPayload(deviceInfo, DebugConfig.isDebug())
        dispatchRequest(token, payload, successCallback, errorCallback)
    }

    fun reportWithFlag(flag: Boolean, successCallback: Callbacks.SuccessCallback<JSONObject>, errorCallback: Callbacks.ErrorCallback) {
        val token = DeviceInfoBuilder.buildTokenRaw(
            DeviceInfoBuilder.resolveIdentifier(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getServicePath(),
            DebugConfig.isDebug()
        )
        var deviceInfo = DeviceInfoBuilder.getDeviceInfoWrapped(context)
        // Starts at 0.0 so that a failed read leaves the field out through the check below, not a
        // bad value.
        var duration = 0.0
        try {
            // Any exception while reading or converting the setting is swallowed and the request
            // still goes out.
            duration = AppSettings.getInstance().getDurationValue().toDouble()
        } catch (_: Exception) {}
        // Only a positive value is sent: 30 is added as 30.0, while 0, a negative value or a
        // failed read leaves the key out.
        if (duration > 0) {
            deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), duration)
        }
        // The flag is sent as an integer, 1 for true and 0 for false.
        deviceInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (flag) 1 else 0)
        var payload = DeviceInfoBuilder.wrapPayload(deviceInfo, DebugConfig.isDebug())
        // the decoded value is not used
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dispatchRequest(token, payload, successCallback, errorCallback)
    }




}
