/*
 * ClickableSpan whose tap opens DramaRouterPath.navigateToShopUser; the tip dialog attaches it to
 * its first link range.
 */
package com.syvetor.drama.innerbuy

import android.text.style.ClickableSpan
import android.view.View

import com.syvetor.drama.constant.DramaRouterPath

class PrivacyClickSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        DramaRouterPath.navigateToShopUser()
    }
}
