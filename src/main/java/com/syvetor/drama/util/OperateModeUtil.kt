/*
 * Works out an operating-mode number for the current user and caches it in companion fields that
 * every instance shares. getOperateMode and getRealOperateModeAsync follow the same steps: reuse
 * the cached value if it is not MODE_NONE; otherwise fetch DataCenter's user-mode string, pick a
 * mode from the first substring it contains, store it and hand it to the callback. The callback
 * helpers turn one of these modes into a yes/no answer. The synchronous checks only read the
 * cached fields, so they return false until a fetch has stored a value.
 */
package com.syvetor.drama.util

import androidx.annotation.IntDef
import com.syvetor.drama.datacenter.DataCenter
import unnamed.MainThreadExecutor
import unnamed.StringDecoder
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

class OperateModeUtil {

    /**
     * These three compare the argument only and never read the cached modes.
     */
    fun isMode1(mode: Int): Boolean {
        return mode == MODE_1
    }

    fun isMode5(mode: Int): Boolean {
        return mode == MODE_5
    }
    fun isMode4(mode: Int): Boolean {
        return mode == MODE_4
    }

    companion object {
        /**
         * 没有模式
         */
        private const val MODE_NONE = 0

        /**
         * 默认 模式
         */
        const val MODE_1 = 1

        const val MODE_2 = 2

        const val MODE_3 = 3

        const val MODE_4 = 4

        const val MODE_5 = 5

        const val MODE_6 = 6

        const val MODE_7 = 7

        /**
         * Result of getOperateMode; MODE_NONE means not yet resolved. Every assignment in this
         * class stores a non-NONE value, so the first resolved mode stays until the process ends.
         */
        private var operateMode = MODE_NONE

        /**
         * Result of getRealOperateModeAsync, cached the same way but filled by its own
         * string-to-mode mapping.
         */
        private var realOperateMode = MODE_NONE

        fun getInstance(): OperateModeUtil {
            return Holder.instance
        }
    }

    /**
     * Lists the values an Int marked OperateMode may take; with SOURCE retention it only guides
     * lint and does not exist at runtime.
     */
    @IntDef(
        value = [
            MODE_NONE, MODE_1,
            MODE_2, MODE_3,
            MODE_4, MODE_5, MODE_6, MODE_7
        ]
    )
    @Target(AnnotationTarget.TYPE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class OperateMode

    /**
     * 获取运营模式
     */
    fun getOperateMode(callback: (Int) -> Unit) {
        // A cache hit still goes through MainThreadExecutor.post, so the callback is never invoked
        // inside this call, the same as on the fetch path.
        if (operateMode != MODE_NONE) {
            MainThreadExecutor.post({
                callback.invoke(operateMode)
            }, false)
            return
        }
        DataCenter.getInstance().getUserMode {
            MainThreadExecutor.post({
                when {
                    // A null or empty user-mode string falls back to the member check: a member
                    // gets MODE_2, anyone else MODE_1.
                    it.isNullOrEmpty() -> {
                        DataCenter.getInstance().checkMemberUser {
                            if (it) {
                                operateMode = MODE_2
                                callback.invoke(MODE_2)
                            } else {
                                operateMode = MODE_1
                                callback.invoke(MODE_1)
                            }
                        }
                    }

                    // Branches are tried top to bottom and the first contained substring wins, so
                    // a string containing both this pattern and the next one yields MODE_3.
                    it.contains(StringDecoder.decode(byteArrayOf(0x48, 0x4c, 0x51, 0x43, 0x2d, 0x37, 0x35, 0x33, 0x35), byteArrayOf(0x22, 0x38, 0x21, 0x22, 0x2c, 0x2f, 0x2d, 0x2a, 0xd)))
                    -> {
                        operateMode = MODE_3
                        callback.invoke(MODE_3)
                    }

                    it.contains(StringDecoder.decode(byteArrayOf(0x48, 0x4c, 0x51, 0x43, 0x2d, 0x37, 0x36, 0x33, 0x32), byteArrayOf(0x11, 0x57, 0x55, 0x13, 0x10, 0x5e, 0x53, 0x18, 0x59, 0x10, 0x13, 0xe)))
                    -> {
                        operateMode = MODE_4
                        callback.invoke(MODE_4)
                    }

                    it.contains(StringDecoder.decode(byteArrayOf(0x48, 0x4c, 0x51, 0x43, 0x2d, 0x33, 0x33, 0x33, 0x31), byteArrayOf(0x49, 0x44, 0x44, 0x4c, 0x5a, 0x51, 0x2b, 0x53, 0x5f, 0x4c, 6, 0x35)))
                    -> {
                        operateMode = MODE_5
                        callback.invoke(MODE_5)
                    }
                    //兜底
                    else -> {
                        // Any non-empty string that matches none of the patterns ends up here as
                        // MODE_1.
                        operateMode = MODE_1
                        callback.invoke(MODE_1)
                    }
                }
            }, false)
        }
        // Runs only on a cache miss and resolves realOperateMode with no callback, so later
        // synchronous checks of the real mode can see it.
        getRealOperateModeAsync()
    }

    /**
     * Nests the two lookups and reads realOperateMode from the field, which the inner lookup sets
     * before invoking its callback. With the default null callback it still resolves and caches
     * both modes.
     */
    fun getAllOperateMode(callback: ((Int, Int) -> Unit)? = null) {
        getOperateMode { operateMode ->
            getRealOperateModeAsync {
                callback?.invoke(operateMode, realOperateMode)
            }
        }
    }

    fun getRealOperateModeAsync(callback: ((Int) -> Unit)? = null) {
        if (realOperateMode != MODE_NONE) {
            MainThreadExecutor.post({
                callback?.invoke(realOperateMode)
            }, false)
            return
        }
        DataCenter.getInstance().getUserMode {
            MainThreadExecutor.post({
                when {
                    // Unlike getOperateMode, an empty string maps straight to MODE_3 with no
                    // member check. MODE_3 can also come from the fourth pattern below.
                    it.isNullOrEmpty() -> {
                        realOperateMode = MODE_3
                        callback?.invoke(MODE_3)
                    }

                    it.contains(StringDecoder.decode(byteArrayOf(0x3a, 0x46, 0x4b, 0xa, 0x17, 0x2c, 0xd, 0x2c, 0x7a, 0x3e), byteArrayOf(0x41, 0x2b, 0x2b, 0x66, 0x67, 0x6b, 0x2a, 0x56, 0x43, 0x54, 8, 0x4d, 0x41, 0x1a, 0x29, 0x51, 0x20, 0x5a, 0x4d, 0x36)))
                    -> {
                        realOperateMode = MODE_6
                        callback?.invoke(MODE_6)
                    }

                    it.contains(StringDecoder.decode(byteArrayOf(0x3a, 0x4d, 0xe, 0xf, 0x7, 0x30, 0xd, 0x2f, 0xe, 2, 0x7d, 0x23, 0x31, 0x55, 0x27, 0x54), byteArrayOf(0x41, 0x2b, 0x2b, 0x66, 0x67, 0x6b, 0x2a, 0x56, 0x43, 0x54, 8, 0x4d, 0x41, 0x49, 3, 0x1f)))
                    -> {
                        realOperateMode = MODE_7
                        callback?.invoke(MODE_7)
                    }

                    it.contains(StringDecoder.decode(byteArrayOf(0x48, 0x4c, 0x51, 0x43, 0x2d, 0x37, 0x35, 0x30, 0x31), byteArrayOf(0x49, 0x44, 0x44, 0x4c, 0x5a, 0x51, 0x2b, 0x53, 0x5f, 0x4c, 6, 0x3c)))
                    -> {
                        realOperateMode = MODE_3
                        callback?.invoke(MODE_3)
                    }

                    it.contains(StringDecoder.decode(byteArrayOf(0x48, 0x4c, 0x51, 0x43, 0x2d, 0x37, 0x33, 0x33, 0x35), byteArrayOf(8, 4, 0x1e, 0x1f, 0x6d, 0x4a, 0x47, 0x4c, 0x29, 0x5e, 0x4f, 0x4f, 0x42, 0x1e, 0x48, 0xf, 0x6d, 0x13, 0xb, 9)))
                    -> {
                        realOperateMode = MODE_4
                        callback?.invoke(MODE_4)
                    }

                    it.contains(StringDecoder.decode(byteArrayOf(0x48, 0x4c, 0x51, 0x43, 0x2d, 0x37, 0x31, 0x33, 0x32), byteArrayOf(0x10, 0x5e, 0x5c, 0x13, 5, 0x56, 0x59, 4, 0x33, 0x29, 0x4, 7, 3, 1, 0x2a, 0x19, 0x1f, 0x40, 0x5a, 2, 7, 0x33)))
                    -> {
                        realOperateMode = MODE_5
                        callback?.invoke(MODE_5)
                    }
                    //兜底
                    else -> {
                        // Fallback for a non-empty string matching no pattern.
                        realOperateMode = MODE_1
                        callback?.invoke(MODE_1)
                    }
                }
            }, false)
        }
    }

    /**
     * 运营模式是否模式5
     */
    fun isOperateMode5(): Boolean {
        // Reads the cache only; false before getOperateMode has resolved.
        return operateMode == MODE_5
    }

    /**
     * 运营模式是否模式4
     */
    fun isOperateMode4(): Boolean {
        // Also needs DataCenter to report ready, so a cached MODE_4 alone is not enough.
        return operateMode == MODE_4 && DataCenter.getInstance().isReady()
    }

    /**
     * getOperateMode can only yield modes 1 to 5, so this is true exactly for modes 3, 4 and 5.
     */
    fun isOperateModeVIP(callback: (Boolean) -> Unit) {
        getOperateMode {
            when (it) {
                MODE_1, MODE_2 -> {
                    callback.invoke(false)
                }

                else -> {
                    callback.invoke(true)
                }
            }
        }
    }

    /**
     * 真实运营模式是否模式6
     */
    fun isRealOperateMode6(): Boolean {
        // Modes 6 and 7 are only ever stored in realOperateMode, so these two checks read that
        // field, not operateMode.
        return realOperateMode == MODE_6
    }

    /**
     * 真实运营模式是否模式7
     */
    fun isRealOperateMode7(): Boolean {
        return realOperateMode == MODE_7
    }

    /**
     * 是否开启大额提现模式
     */
    fun isOperateModeBigCashBack(callback: (Boolean) -> Unit) {
        // True for modes 3 and 5 and false for 1, 2 and 4.
        getOperateMode {
            when (it) {
                MODE_3, MODE_5 -> {
                    callback.invoke(true)
                }

                else -> {
                    callback.invoke(false)
                }
            }
        }
    }

    /**
     * True only for MODE_2, which getOperateMode gives a member whose user-mode string is null or
     * empty.
     */
    fun isBigCashbackTryOutMode(callback: (Boolean) -> Unit) {
        getOperateMode {
            when (it) {
                MODE_2 -> {
                    callback.invoke(true)
                }

                else -> {
                    callback.invoke(false)
                }
            }
        }
    }

    /**
     * Uses the same mode split as isOperateModeVIP.
     */
    fun isOperateModeLotteryAndLevelWithdraw(callback: (Boolean) -> Unit) {
        getOperateMode {
            when (it) {
                MODE_1, MODE_2 -> {
                    callback.invoke(false)
                }

                else -> {
                    callback.invoke(true)
                }
            }
        }
    }

    fun isOperateModeLotteryAndLevelWithdraw1(callback: (Boolean) -> Unit) {
        // Ignores both cached modes; it is true only when DataCenter reports the feature open with
        // mode value 1.
        DataCenter.getInstance().checkLotteryAndLevelWithdrawVersion { isOpen, mode ->
            if (isOpen && mode == 1) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        }
    }

    /**
     * Same check as the variant above, but it needs mode value 2.
     */
    fun isOperateModeLotteryAndLevelWithdraw2(callback: (Boolean) -> Unit) {
        DataCenter.getInstance().checkLotteryAndLevelWithdrawVersion { isOpen, mode ->
            if (isOpen && mode == 2) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        }
    }

    /**
     * 是否开启弱网攻略模式
     */
    fun isOperateModeWeakNetEarn(callback: (Boolean) -> Unit) {
        // Same mode set as isOperateModeBigCashBack: true for 3 and 5.
        getOperateMode {
            when (it) {
                MODE_5, MODE_3 -> {
                    callback.invoke(true)
                }

                else -> {
                    callback.invoke(false)
                }
            }
        }
    }


    /**
     * The instance is built the first time Holder is touched, normally through getInstance. Since
     * the mode fields live in the companion, any other instance reads the same cached values.
     */
    object Holder {
        val instance: OperateModeUtil = OperateModeUtil()
    }
}
