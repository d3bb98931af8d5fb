/*
 * Caches new-user results from DataCenter in process-wide fields and passes them to callers
 * through callbacks. The red-pocket flag, user group and new-user flag are stored the first time a
 * DataCenter callback fires, so later calls can answer from memory instead of asking again.
 * checkNewUserGuide first gets the mode from OperateModeUtil, and in two modes it queries
 * DataCenter and turns the returned group code into a guide state. The isResultCode helpers are
 * plain equality tests against fixed integers, used to sort group codes into those outcomes.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder

object UserUtil {
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // 是否不再显示新人引导弹窗
    var newUserGuideShown = false

    // 上次新人红包检测结果
    var newUserRedPocket : Boolean? = null
    /**
     * -1 marks a group not yet fetched. checkWithdrawGuideTestGroup treats only -1 as unknown, but
     * checkNewUserRedPocket needs a value above 0 before it trusts the cache.
     */
    private var userGroup = -1
    // 上次新人引导检测结果
    var newUserGuideState = 0
    /**
     * Stays null until checkNewUser gets its first answer, which is then reused.
     */
    var newUser: Boolean? = null

    /**
     * Answers from the cache only when both the flag and a positive group are present. For
     * example, a cached (true, 4) returns at once, but a cached group of 0 sends a new DataCenter
     * request, whose result overwrites both fields.
     */
    fun checkNewUserRedPocket(callback: (Boolean, Int) -> Unit) {
        val redPocket = newUserRedPocket
        if (redPocket != null && userGroup > 0) {
            callback.invoke(redPocket, userGroup)
            return
        }
        DataCenter.getInstance().checkNewUserRedPocket { showRedPocket, group ->
            newUserRedPocket = showRedPocket
            userGroup = group
            callback.invoke(showRedPocket, group)
        }
    }

    fun checkNewUserGuide(callback: (Boolean, Int) -> Unit) {
        // Once the guide has been marked shown, this answers (false, 3) without a mode lookup or a
        // request, matching the no-guide state used below.
        if (newUserGuideShown) {
            callback.invoke(false, 3)
            return
        }
        // Any mode other than MODE_4 and MODE_5 answers (false, 0) and leaves every cache
        // untouched.
        OperateModeUtil.getInstance().getOperateMode {
            when (it) {
                OperateModeUtil.MODE_4 -> {
                    DataCenter.getInstance().checkNewUserRedPocket { showRedPocket, newUserGuideResult ->
                        if (newUserRedPocket == null) newUserRedPocket = showRedPocket
                        userGroup = newUserGuideResult

                        // The guide is shown unless a state-3 branch clears this. Examples: flag
                        // true with group 6 gives (false, 3); flag true with group 20 falls to
                        // else and gives (true, 2); flag false gives (false, 3) for any group.
                        var showGuide = true
                        if (showRedPocket) {
                            when {
                                isResultCode1(newUserGuideResult) -> {
                                    newUserGuideState = 3
                                    showGuide = false
                                }
                                isResultCode4(newUserGuideResult) || isResultCode9(newUserGuideResult) || isResultCode13(newUserGuideResult) || isResultCode11(newUserGuideResult) ||
                                isResultCode12(newUserGuideResult) || isResultCode10(newUserGuideResult) || isResultCode14(newUserGuideResult) -> {
                                    newUserGuideState = 2
                                }
                                isResultCode5(newUserGuideResult) || isResultCode6(newUserGuideResult) || isResultCode7(newUserGuideResult) -> {
                                    newUserGuideState = 3
                                    showGuide = false
                                }
                                isResultCode8(newUserGuideResult) -> {
                                    newUserGuideState = 2
                                }
                                isResultCode15(newUserGuideResult) -> {
                                    newUserGuideState = 3
                                    showGuide = false
                                }
                                else -> {
                                    newUserGuideState = 2
                                }
                            }

                        } else {
                            newUserGuideState = 3
                            showGuide = false
                        }
                        callback.invoke(showGuide, newUserGuideState)
                    }
                }
                // Here the second callback value is the raw group code, not a guide state, and
                // newUserGuideState is not changed.
                OperateModeUtil.MODE_5 -> {
                    DataCenter.getInstance().checkNewUserRedPocket { showRedPocket, group ->
                        if (newUserRedPocket == null) newUserRedPocket = showRedPocket
                        userGroup = group
                        callback.invoke(showRedPocket, group)
                    }
                }
                else -> callback.invoke(false, 0)
            }
        }
    }

    // 引导页是否要等新人流程结束再显示（新人红包会弹出的用户组，同 checkNewUserGuide 的引导状态 2）
    fun needWaitGuide(code: Int) = isResultCode4(code) || isResultCode8(code) || isResultCode9(code) ||
        isResultCode10(code) || isResultCode11(code) || isResultCode12(code) || isResultCode13(code) || isResultCode14(code)

    /**
     * Nothing marks a request as in flight, so calls made before the first answer arrives each
     * start their own DataCenter request.
     */
    fun checkNewUser(function: (Boolean) -> Unit) {
        val isNew = newUser
        if (isNew != null) {
            function.invoke(isNew)
            return
        }
        DataCenter.getInstance().checkNewUser { result ->
            newUser = result
            function.invoke(result)
        }
    }

    fun checkWithdrawGuideTestGroup(function: (Boolean) -> Unit) {
        val group = userGroup
        if (group != -1) {
            // True only for groups 1 to 4: group 3 gives true, group 5 gives false.
            function.invoke(isResultCode1(group) || isResultCode2(group) || isResultCode3(group) || isResultCode4(group))
            return
        }
        // Only the group is kept from this response; the red-pocket flag is ignored and
        // newUserRedPocket is not filled.
        DataCenter.getInstance().checkNewUserRedPocket { _, resultGroup ->
            userGroup = resultGroup
            function.invoke(isResultCode1(resultGroup) || isResultCode2(resultGroup) || isResultCode3(resultGroup) || isResultCode4(resultGroup))
        }
    }

    @JvmStatic
    fun isResultCode1001(code: Int) = code == 1001

    @JvmStatic
    fun isResultCode1002(code: Int) = code == 1002

    @JvmStatic
    fun isResultCode1003(code: Int) = code == 1003

    @JvmStatic
    fun isResultCode1004(code: Int) = code == 1004

    @JvmStatic
    fun isResultCode1005(code: Int) = code == 1005

    @JvmStatic
    fun isResultCode1(code: Int) = code == 1

    @JvmStatic
    fun isResultCode2(code: Int) = code == 2

    @JvmStatic
    fun isResultCode3(code: Int) = code == 3

    @JvmStatic
    fun isResultCode4(code: Int) = code == 4

    @JvmStatic
    fun isResultCode5(code: Int) = code == 5

    @JvmStatic
    fun isResultCode6(code: Int) = code == 6

    @JvmStatic
    fun isResultCode7(code: Int) = code == 7

    @JvmStatic
    fun isResultCode8(code: Int) = code == 8

    @JvmStatic
    fun isResultCode9(code: Int) = code == 9

    @JvmStatic
    fun isResultCode10(code: Int) = code == 10

    @JvmStatic
    fun isResultCode11(code: Int) = code == 11

    @JvmStatic
    fun isResultCode12(code: Int) = code == 12

    @JvmStatic
    fun isResultCode13(code: Int) = code == 13

    @JvmStatic
    fun isResultCode14(code: Int) = code == 14

    @JvmStatic
    fun isResultCode15(code: Int) = code == 15

    @JvmStatic
    fun isResultCode1101(code: Int) = code == 1101

    @JvmStatic
    fun isResultCode1102(code: Int) = code == 1102

    @JvmStatic
    fun isResultCode1103(code: Int) = code == 1103

    @JvmStatic
    fun isResultCode1104(code: Int) = code == 1104

    @JvmStatic
    fun isResultCode1105(code: Int) = code == 1105

    @JvmStatic
    fun isResultCode1106(code: Int) = code == 1106

    @JvmStatic
    fun isResultCode1107(code: Int) = code == 1107

    @JvmStatic
    fun isResultCode1108(code: Int) = code == 1108

    @JvmStatic
    fun isResultCode2001(code: Int) = code == 2001
}
