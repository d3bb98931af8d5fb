package com.hh.pangle.loader

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import unnamed.AppHelper

/**
 * 短剧解锁的激励页：打开即算展示，关闭时发放奖励
 */
class TTRewardActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
        // Cleared after the first call, so re-creating this activity does not report the show a
        // second time.
        pendingShow?.invoke()
        pendingShow = null
    }

    override fun finish() {
        // Runs on every finish, including the back key. It runs once, because it is cleared
        // straight after.
        pendingReward?.invoke()
        pendingReward = null
        super.finish()
    }

    companion object {
        /**
         * Only one pair is held. A second start before the first activity finishes replaces both
         * callbacks.
         */
        private var pendingShow: (() -> Unit)? = null
        private var pendingReward: (() -> Unit)? = null

        fun start(onAdShow: () -> Unit, onRewardVerify: () -> Unit) {
            pendingShow = onAdShow
            pendingReward = onRewardVerify
            val context = AppHelper.getApplication()
            val intent = Intent(context, TTRewardActivity::class.java)
            // Needed because the start comes from the application context, not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
