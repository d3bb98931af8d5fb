/*
 * Same scaling as InnerBuyViewPagerTransformer but bottoming out at 0.9, so neighbouring pages
 * shrink only slightly.
 */
package com.syvetor.drama.innerbuy

import android.view.View

import androidx.viewpager2.widget.ViewPager2

class InnerBuyViewPagerTransformerB : ViewPager2.PageTransformer {
    private val mMinScale = 0.9f
    private val mDefaultScale = 1.0f

    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width
        val pageHeight = page.height
        // Integer halving sets the pivot (height 101 gives 50); pivotY keeps it, while every
        // branch below replaces pivotX.
        page.pivotY = (pageHeight / 2).toFloat()
        page.pivotX = (pageWidth / 2).toFloat()
        if (position < -1) { // [-Infinity,-1)
// This page is way off-screen to the left.
            page.scaleX = mMinScale
            page.scaleY = mMinScale
            page.pivotX = pageWidth.toFloat()
        } else if (position <= 1) {
            if (position < 0) { // [-1,0)
                val scaleFactor = mMinScale + (mDefaultScale - mMinScale) * (1 + position)
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
                page.pivotX = pageWidth.toFloat()
            } else {
                // At position 0.3 this gives 0.9 + 0.1 × 0.7 = 0.97; at 1 it gives 0.9, matching
                // the off-screen value.
                val scaleFactor = mMinScale + (mDefaultScale - mMinScale) * (1 - position)
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
                // A pivot on the left edge keeps the side facing the centre page fixed while
                // shrinking.
                page.pivotX = 0f
            }
        } else {
            page.pivotX = 0f
            page.scaleX = mMinScale
            page.scaleY = mMinScale
        }
    }
}
