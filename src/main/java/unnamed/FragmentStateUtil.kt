/*
 * Reports whether a dialog fragment can no longer be used. Any one of these makes it invalid: the
 * dialog is null, its activity is gone or destroyed, it is detached, or it is not added. The
 * checks return early in that order.
 */
package unnamed

import androidx.fragment.app.Fragment

object FragmentStateUtil {
    fun isFragmentInvalid(fragment: Fragment, dialog: Fragment?): Boolean {
        // 检查弹窗是否为null
        if (dialog == null) {
            return true
        }
        
        // 检查弹窗是否已从Activity中移除
        if (dialog.activity == null) {
            return true
        }
        
        // 检查弹窗的生命周期状态
        if (dialog.activity?.isDestroyed == true) {
            return true
        }
        
        // 检查弹窗是否已分离
        if (dialog.isDetached) {
            return true
        }
        
        // 检查弹窗是否未添加
        if (!dialog.isAdded) {
            return true
        }
        
        return false
    }

    /**
     * Gives the same result as isFragmentInvalid by delegating to it directly.
     */
    fun isFragmentInactive(fragment: Fragment, dialog: Fragment?): Boolean = isFragmentInvalid(fragment, dialog)
}
