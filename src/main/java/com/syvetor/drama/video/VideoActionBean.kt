/*
 * Holds one video's source, id, linked question source and id, order and an optional ad flag, with
 * a toString that joins these values between decoded labels and ends with a parenthesis.
 */
package com.syvetor.drama.video

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
data class VideoActionBean(
    var videoSource:String,
    var videoId:String,
    var questionSource:String,
    var questionId:String,
    var videoOrder:Long,
    var hasAd:Boolean?
) {
    // Field labels are stored encoded and decoded at runtime
    override fun toString(): String
        =
        StringDecoder.decode(byteArrayOf(),byteArrayOf())+videoSource + StringDecoder.decode(byteArrayOf(),byteArrayOf())+videoId + StringDecoder.decode(byteArrayOf(),byteArrayOf())+questionSource+
                StringDecoder.decode(byteArrayOf(),byteArrayOf())+questionId+ StringDecoder.decode(byteArrayOf(),byteArrayOf())+videoOrder+ StringDecoder.decode(byteArrayOf(),byteArrayOf())+hasAd+")"


}
