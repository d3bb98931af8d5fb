/*
 * Splits a JSON order result in two: non-null JSON sends one of its fields to successCallback,
 * while a null result sends a fixed message to failCallback.
 */
package com.syvetor.drama.innerbuy

import org.json.JSONObject

import unnamed.Callback2
import unnamed.StringDecoder

class PayOrderCallback(private val failCallback: Callback2<String>, private val successCallback: Callback2<String>) : Callback2<JSONObject> {
    override fun onResult(info: JSONObject?) {
        if (info != null) {
            successCallback.onResult(info.optString(StringDecoder.decode(byteArrayOf(89,11,103,69,89,29,101,85), byteArrayOf(53,104)))) // 成功，回调
        } else {
            failCallback.onResult(StringDecoder.decode(byteArrayOf(94,12,117,65,25,104,125,78,3,35,82,73), byteArrayOf(110,99)))
        }
    }
}
