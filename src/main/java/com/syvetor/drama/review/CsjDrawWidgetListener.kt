/*
 * Listener handed to the draw service. It supplies a bare FrameLayout built from the parent's
 * context as the view and ignores every lifecycle, event and bind callback.
 */
package com.syvetor.drama.review

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import unnamed.AdLifecycle2

class CsjDrawWidgetListener : AdLifecycle2 {
    override fun createView(group: ViewGroup): View {
        // The layout is not attached to the group; only the group's context is used.
        return FrameLayout(group.context)
    }

    override fun onShow(extra: MutableMap<String,*>) {

    }

    override fun onReady(extra: MutableMap<String,*>) {

    }

    override fun onComplete(extra: MutableMap<String,*>?) {

    }

    override fun onRelease() {

    }

    override fun onEvent(type: Int, extra: MutableMap<String,*>?) {

    }

    override fun bindView(view: View, list: MutableList<String>, first: Int, second: Int, callback: AdLifecycle2.AdLoadCallback, extra: MutableMap<String,*>) {

    }

}
