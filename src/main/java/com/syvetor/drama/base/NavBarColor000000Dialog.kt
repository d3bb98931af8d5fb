/*
 * Base for animated dialogs whose init paints the window's navigation bar with the color_000000
 * resource through BarUtils; subclasses pass their theme and inherit this setup, which is skipped
 * when window is null.
 */
package com.syvetor.drama.base

import android.content.Context
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R

abstract class NavBarColor000000Dialog(context: Context, theme: Int) :
    AnimationDialog(context, theme) {
    override fun init() {
        val window = window
        if (window != null) {
            BarUtils.setNavBarColor(
                window,
                ContextCompat.getColor(window.context, R.color.color_000000)
            )
        }
    }
}
