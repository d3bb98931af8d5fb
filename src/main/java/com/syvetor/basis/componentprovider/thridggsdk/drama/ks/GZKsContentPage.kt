package com.syvetor.basis.componentprovider.thridggsdk.drama.ks

import android.app.Activity
import androidx.fragment.app.Fragment
import unnamed.ContentInfo
import unnamed.ContentItem2

/**
 * The Kuaishou drama page as the app sees it: the page (its fragment) and the listeners it reports to.
 */
interface GZKsContentPage {

    /** Holds a loaded page's fragment. */
    interface PageHolder {
        /**
         * Nullable: check the fragment before adding it to a layout.
         */
        fun getFragment(): Fragment?
    }

    interface PageWrapper : PageHolder

    /**
     * Page extends PageWrapper, which extends PageHolder, so every page exposes getFragment().
     */
    interface Page : PageWrapper

    /** The page's enter/leave events. */
    interface PageListener {
        fun onPageEnter(item: ContentItem2?)
        fun onPageResume(item: ContentItem2?)
        fun onPagePause(item: ContentItem2?)
        fun onPageLeave(item: ContentItem2?)
    }

    /** The video's playback events. */
    interface VideoListener {
        fun onVideoPlayStart(item: ContentItem2?)
        fun onVideoPlayPaused(item: ContentItem2?)
        fun onVideoPlayResume(item: ContentItem2?)
        fun onVideoPlayCompleted(item: ContentItem2?)
        fun onVideoPlayError(item: ContentItem2?, what: Int, extra: Int)
    }

    /** Asks the app whether an episode is locked and has it unlock one. */
    interface InteractListener {
        fun isEpisodeLocked(ks: ContentItem2?): Boolean
        /**
         * The answer goes through callback: onRewardArrived on success, or onRewardFail with a
         * code.
         */
        fun showAdIfNeeded(fragment: Activity?, ks: ContentItem2?, callback: RewardCallback?)

        /** The unlock's result. */
        interface RewardCallback {
            fun onRewardArrived()
            fun onRewardFail(code: Int)
        }
    }

    /** A feed page's events. */
    interface FeedListener

    /** Hears the drama a feed page opens. */
    fun interface PageRequest : FeedListener {
        /**
         * A fun interface, so a lambda can be passed wherever a PageRequest is wanted.
         */
        fun onItemClick(content: ContentInfo?)
    }

    /** A tube page's interaction events. */
    interface TubeInteractListener
}
