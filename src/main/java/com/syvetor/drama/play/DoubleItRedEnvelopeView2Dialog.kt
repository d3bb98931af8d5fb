package com.syvetor.drama.play

import android.content.Context

/** The radar red packet's "double it" dialog: the same choices, with the award given as a balance text. */
class DoubleItRedEnvelopeView2Dialog(context: Context) : DoubleItRedEnvelopeViewDialog(context) {
    /**
     * The text is shown as given, without the decimal formatting the parent applies to a bean's
     * amount.
     */
    fun setAddBalance(addBalance: String?) {
        setAmountText(addBalance)
    }
}
