/*
 * Base dialog that overrides the navigation-bar setup of AnimationDialog2 to set the bar to
 * color_000000 through BarUtils, and does nothing while window is null.
 */
package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.AnimationDialog2
import com.syvetor.drama.R

abstract class NavBarDialog(context: Context, themeResId: Int) : AnimationDialog2(context, themeResId) {
    override fun setupNavigationBar() {
        window?.let { BarUtils.setNavBarColor(it,
            ContextCompat.getColor(it.context, R.color.color_000000)
        ) }
    }
}
