/*
 * Animator listener that, once the animation ends, writes the value formatted with its unit by
 * PlayCountFormatter.add, followed by the suffix, into the text view.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.TextView
import unnamed.PlayCountFormatter

/**
 * 动画结束后，设置格式化后的文字
 */
class AnimationEndTextSetter(val value: String, val unit: String, val textView: TextView?, val suffix: String) :
    AnimatorListenerAdapter() {

    @SuppressLint("")
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // An empty value leaves the text unchanged, and a null text view receives nothing.
        if (!TextUtils.isEmpty(value)) {
            val formated = PlayCountFormatter.add(value, unit)
            textView?.text = (formated + suffix)
        }
    }
}
