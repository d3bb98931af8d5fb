/*
 * Takes the scene id returned by a splash ad and asks the activity's presenter to unlock the
 * chosen episode by ad. UnlockKpResultCallback receives the outcome.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import unnamed.DramaItem
import unnamed.StringDecoder

class KpUnlockAdCallback(
    private val activity: DramaPlayActivity,
    private val dramaItem: DramaItem,
    private val unLockEpisode: DramaItem.Episode
) : Function1<String, Unit> {

    override fun invoke(sceneId: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val sceneText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sceneId
        // The drama's current number and the target episode's index, narrowed to Int, go along
        // with the scene id. The source type is always SPLASH.
        activity.presenter
            .unlockEpisodeByAd(
                dramaItem,
                dramaItem.currentNo,
                unLockEpisode.episodeIndex.toInt(),
                sceneId,
                AInfoAdSourceType.SPLASH.type,
                UnlockKpResultCallback(activity)
            )
    }

}
