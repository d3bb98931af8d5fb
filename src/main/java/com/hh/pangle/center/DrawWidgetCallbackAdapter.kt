/*
 * Forwards each lifecycle callback to a DrawWidgetController and maps show and close to page
 * moves.
 */
package com.hh.pangle.center

import unnamed.AdLifecycle2.LifecycleCallback
import unnamed.DrawWidgetFactory.DrawWidgetController

/**
 * 将生命周期回调逐一转发给 controller
 *
 * @param controller 接收转发调用的控制器
 */
class DrawWidgetCallbackAdapter(
    private val controller: DrawWidgetController
) : LifecycleCallback {

    /**
     * Show advances one page, and close below steps back one.
     */
    override fun onShow() {
        controller.nextPage()
    }

    override fun onClose() {
        controller.previousPage()
    }

    override fun pause() {
        controller.pause()
    }

    override fun resume() {
        controller.resume()
    }
}
