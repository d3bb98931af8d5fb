package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder

object UserUtil {
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // 是否不再显示新人引导弹窗
    var newUserGuideShown = false

    // 上次新人红包检测结果
    var newUserRedPocket : Boolean? = null
    private var userGroup = -1
    // 上次新人引导检测结果
    var newUserGuideState = 0
    var newUser: Boolean? = null

    fun checkNewUserRedPocket(ig: (Boolean, Int) -> Unit) {
        val redPocket = newUserRedPocket
        if (redPocket != null && userGroup > 0) {
            ig.invoke(redPocket, userGroup)
            return
        }
        DataCenter.getInstance().checkNewUserRedPocket { showRedPocket, group ->
            newUserRedPocket = showRedPocket
            userGroup = group
            ig.invoke(showRedPocket, group)
        }
    }

    fun checkNewUserGuide(ig: (Boolean, Int) -> Unit) {
        if (newUserGuideShown) {
            ig.invoke(false, 3)
            return
        }
        OperateModeUtil.getRealOperateMode().getOperateMode {
            when (it) {
                4 -> {
                    DataCenter.getInstance().checkNewUserRedPocket { showRedPocket, newUserGuideResult ->
                        if (newUserRedPocket == null) newUserRedPocket = showRedPocket
                        userGroup = newUserGuideResult

                        var showGuide = true
                        if (showRedPocket) {
                            when {
                                newUserGuideResult.isResultCode1() -> {
                                    newUserGuideState = 3
                                    showGuide = false
                                }
                                newUserGuideResult.isResultCode4(), newUserGuideResult.isResultCode9(), newUserGuideResult.isResultCode13(), newUserGuideResult.isResultCode11(),
                                newUserGuideResult.isResultCode12(), newUserGuideResult.isResultCode10(), newUserGuideResult.isResultCode14() -> {
                                    newUserGuideState = 2
                                }
                                newUserGuideResult.isResultCode5(), newUserGuideResult.isResultCode6(), newUserGuideResult.isResultCode7() -> {
                                    newUserGuideState = 3
                                    showGuide = false
                                }
                                newUserGuideResult.isResultCode8() -> {
                                    newUserGuideState = 2
                                }
                                newUserGuideResult.isResultCode15() -> {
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
                        ig.invoke(showGuide, newUserGuideState)
                    }
                }
                5 -> {
                    DataCenter.getInstance().checkNewUserRedPocket { showRedPocket, group ->
                        if (newUserRedPocket == null) newUserRedPocket = showRedPocket
                        userGroup = group
                        ig.invoke(showRedPocket, group)
                    }
                }
                else -> ig.invoke(false, 0)
            }
        }
    }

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
            function.invoke(group.isResultCode1() || group.isResultCode2() || group.isResultCode3() || group.isResultCode4())
            return
        }
        DataCenter.getInstance().checkNewUserRedPocket { _, resultGroup ->
            userGroup = resultGroup
            function.invoke(resultGroup.isResultCode1() || resultGroup.isResultCode2() || resultGroup.isResultCode3() || resultGroup.isResultCode4())
        }
    }

    fun Int.isResultCode1001() = this == 1001

    fun Int.isResultCode1002() = this == 1002

    fun Int.isResultCode1003() = this == 1003

    fun Int.isResultCode1004() = this == 1004

    fun Int.isResultCode1005() = this == 1005

    fun Int.isResultCode1() = this == 1

    fun Int.isResultCode2() = this == 2

    fun Int.isResultCode3() = this == 3

    fun Int.isResultCode4() = this == 4

    fun Int.isResultCode5() = this == 5

    fun Int.isResultCode6() = this == 6

    fun Int.isResultCode7() = this == 7

    fun Int.isResultCode8() = this == 8

    fun Int.isResultCode9() = this == 9

    fun Int.isResultCode10() = this == 10

    fun Int.isResultCode11() = this == 11

    fun Int.isResultCode12() = this == 12

    fun Int.isResultCode13() = this == 13

    fun Int.isResultCode14() = this == 14

    fun Int.isResultCode15() = this == 15

    fun Int.isResultCode1101() = this == 1101

    fun Int.isResultCode1102() = this == 1102

    fun Int.isResultCode1103() = this == 1103

    fun Int.isResultCode1104() = this == 1104

    fun Int.isResultCode1105() = this == 1105

    fun Int.isResultCode1106() = this == 1106

    fun Int.isResultCode1107() = this == 1107

    fun Int.isResultCode1108() = this == 1108

    fun Int.isResultCode2001() = this == 2001
}
