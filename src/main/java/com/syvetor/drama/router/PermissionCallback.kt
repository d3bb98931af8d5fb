package com.syvetor.drama.router

import com.syvetor.drama.permission.DramaCheckPermissionActivity
import unnamed.PermissionListener

/** Hands the permission screen's answer on to the listener of checkPermission. */
class PermissionCallback(private val listener: PermissionListener?) : DramaCheckPermissionActivity.DramaPermissionCallback {
    /**
     * With a null listener, the answer is dropped without notice.
     */
    override fun onAllowed() {
        listener?.onGranted()
    }

    /**
     * Same as onAllowed: a null listener ignores the rejection.
     */
    override fun onRejected() {
        listener?.onDenied()
    }
}
