/*
 * Handles the result of a DJX user-info request by recording it on PangleContentADHelper. Success
 * marks drama content initialized, and failure marks it not initialized. Both outcomes end the
 * initializing state before the matching optional callback runs.
 */
package com.hh.pangle.center

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.djx.model.DJXUser
import unnamed.StringDecoder

/**
 * 用户信息加载回调
 *
 * @property helper 工具类实例，用于状态管理
 * @property onSuccess 成功回调
 * @property onError 失败回调
 */
class UserInfoCallback(
    private val helper: PangleContentADHelper,
    private val onSuccess: (() -> Unit)?,
    private val onError: (() -> Unit)?
) : IDJXService.IDJXCallback<DJXUser> {

    /**
     * Helper state is set before onSuccess runs, so that callback already sees initialized true
     * and initializing false.
     */
    override fun onSuccess(user: DJXUser?, others: DJXOthers?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // 更新状态
        helper.setDramaInitialized(true)
        helper.setSdkInitializing(false)
        onSuccess?.invoke()
    }

    override fun onError(code: Int, msg: String?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val codeText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val msgText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg

        // Flags are reset before onError runs, and a null onError leaves the caller unnotified.
        helper.setDramaInitialized(false)
        helper.setSdkInitializing(false)
        onError?.invoke()
    }
}
