/*
 * Turns the SDK's tube load results into a plain list callback for paged listing, mapping each
 * entry through DramaKSLoader.toDramaInfo. An error or a missing tube list produces an empty list,
 * so requestAllDramas treats a failure as the last page and returns what it has gathered.
 */
package com.hh.pangle.loader

import com.kwad.sdk.api.tube.request.KSTubeLoadListener
import com.kwad.sdk.api.tube.request.KSTubeResult

import unnamed.ContentInfo
import unnamed.StringDecoder

class DramaListCallback(
    val callback: ((List<ContentInfo>) -> Unit)?
) : KSTubeLoadListener {
    override fun onError(errorCode: Int, msg: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorCode +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
        callback?.invoke(mutableListOf())
    }

    override fun onSuccess(tubeResult: KSTubeResult) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tubeResult

        val tubeList = tubeResult.tubeList
        if (tubeList != null) {
            // mapNotNull drops null channel entries, so a page can hold fewer items than were
            // returned.
            callback?.invoke(tubeList.mapNotNull { DramaKSLoader.toDramaInfo(it) })
        } else {
            callback?.invoke(mutableListOf())
        }
    }
}
