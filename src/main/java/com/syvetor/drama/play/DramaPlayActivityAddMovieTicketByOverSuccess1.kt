/*
 * A (Boolean) -> Unit callback bound to a DramaPlayActivity and a MovieTicketBalanceBean. When the
 * flag is true, it wires and shows the activity's dramaOverDramaDialog: closing it posts
 * DramaEvent(1), and opening it routes elsewhere and finishes the activity. Otherwise it marks the
 * bean rewarded and opens the success dialog. That dialog's confirm goes to
 * DramaPlayActivityAddMovieTicketByOverSuccess131, and its cancel animates the balance before
 * leaving the same way.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import unnamed.MainThreadExecutor
import unnamed.MovieTicketBalanceBean
import unnamed.DramaEvent
import unnamed.StringDecoder

class DramaPlayActivityAddMovieTicketByOverSuccess1(private val activity:DramaPlayActivity,
                                                    private val movieTicketBalanceBean: MovieTicketBalanceBean
) : (Boolean) -> Unit  {

    override fun invoke(isFragmentAnimationEnd: Boolean) {
        if (isFragmentAnimationEnd) {

            // Both runnables are assigned before show() so the dialog has them when the user acts.
            // They replace any runnables set earlier on the same dialog instance.
            activity.dramaOverDramaDialog.closeRunnable = Runnable {
                EventBus.getDefault().post(DramaEvent(1))
            }

            activity.dramaOverDramaDialog.openRunnable = Runnable {
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ).navigation()
                // finish runs right after navigation starts, so this activity does not remain
                // behind the new route.
                activity.finish()
            }
            activity.dramaOverDramaDialog.show()

        } else {

            val bean = movieTicketBalanceBean
            // With no tickets, nothing is shown and the bean is not marked. For example, a
            // ticketCount of 0 returns here, while 1 goes on.
            if (bean.ticketCount == 0) {
                return
            }
            // The bean is flagged before the dialog opens, and the same instance is handed to the
            // dialog and to both of its callbacks.
            bean.rewarded = true

            activity.successMovieTicketDramaDialog(callback = { dialog ->

                dialog.setOwnerHost(movieTicketBalanceBean)

                dialog.setConfirmCallback(DramaPlayActivityAddMovieTicketByOverSuccess131(activity,movieTicketBalanceBean))

                dialog.setCancelCallback { startLocation, endLocation ->

                    activity.dramaBalanceView.showBalance(activity.flAni, startLocation, endLocation, movieTicketBalanceBean)

                    // Leave the page once the balance animation has had time to run
                    MainThreadExecutor.postDelayed({

                        // Uses the same route and extra as the over-dialog's open path, but runs
                        // 1000 ms later on the main thread.
                        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ).navigation()
                        activity.finish()

                    }, 1000)
                }

                dialog.show()
            })

        }
    }
}
