package unnamed

import android.view.View
import androidx.fragment.app.Fragment

/**
 * 内容页挂载：按需显示内容页里的自定义 tab 栏（tabLayoutId）
 */
class FragmentLoader private constructor(
    private val fragment: Fragment,
    private val showCustomTabs: Boolean,
    private val tabLayoutId: Int
) {
    fun load() {
        // Does nothing when the view isn't created yet or holds no such id, so call it after
        // onCreateView. GONE frees the bar's space.
        fragment.view?.findViewById<View>(tabLayoutId)?.visibility =
            if (showCustomTabs) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        fun create(fragment: Fragment, showCustomTabs: Boolean, tabLayoutId: Int): FragmentLoader {
            return FragmentLoader(fragment, showCustomTabs, tabLayoutId)
        }
    }
}
