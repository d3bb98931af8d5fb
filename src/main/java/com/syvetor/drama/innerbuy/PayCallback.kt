/*
 * Adapts a JSON callback into a string failure callback: every result, present or null, ends in
 * failCallback, with one field of the JSON or a fixed message.
 */
package com.syvetor.drama.innerbuy

import org.json.JSONObject

import unnamed.Callback2
import unnamed.StringDecoder

class PayCallback(private val failCallback: Callback2<String>) : Callback2<JSONObject> {
    override fun onResult(info: JSONObject?) {
        if (info != null) {
            failCallback.onResult(info.optString(StringDecoder.decode(byteArrayOf(91,62,106,89,73,105,99), byteArrayOf(53,104))))
        } else {
            failCallback.onResult(StringDecoder.decode(byteArrayOf(90,51,75,114,28,63,89,82,32,11,19,0), byteArrayOf(15,80)))
        }
    }
}
