/*
 * Reacts to a load attempt. On success it opens a CPOnSPage with the greeting prompt and relays
 * that page's outcomes to the wrapped holder. On a load error it relays the error at once. Before
 * each relay, the reporting callback's drama is copied into holder so the holder reads the current
 * item.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.MainThreadExecutor
import unnamed.PromptTexts

// On success shows the page and forwards its events to the holder; errors trigger a new preload.
class AdLoadCallback(
    private val activity: Activity,
    private val holder: CPOnSPage.DramaHolder,
    private val presenter: DramaPlayPresenter
) : CPOnSPage.DramaHolder() {
    override fun onSuccess() {
        super.onSuccess()
        // Inside this anonymous holder, drama resolves to the page callback's own property, not
        // this outer one's.
        CPOnSPage.show(activity, PromptTexts.greeting, object : CPOnSPage.DramaHolder() {
            override fun onSuccess() {
                super.onSuccess()
                holder.drama = drama
                holder.onSuccess()
            }
            override fun onClose() {
                super.onClose()
                holder.drama = drama
                holder.onClose()
            }
            override fun onError(msg: String?) {
                super.onError(msg)
                holder.drama = drama
                holder.onError(msg)
                // Posting runs the preload on the main thread after this callback returns, so a
                // fresh page is loaded for the next attempt.
                MainThreadExecutor.post {
                    presenter.preloadUnLockShowKPA(activity)
                }
            }
            // Finish does not notify holder; it only schedules the next preload.
            override fun onFinish() {
                super.onFinish()
                MainThreadExecutor.post {
                    presenter.preloadUnLockShowKPA(activity)
                }
            }
        })
    }

    override fun onError(msg: String?) {
        super.onError(msg)
        holder.drama = drama
        holder.onError(msg)
        MainThreadExecutor.post {
            presenter.preloadUnLockShowKPA(activity)
        }
    }
}
