/*
 * Appends the home tab to the shared tab list once the experiment id is known. Experiment 2 gets
 * the B variant of the home fragment and every other id gets the standard one. Both branches set
 * the tab fields the same way, so only the fragment class differs.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.syvetor.drama.R
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import unnamed.FragmentState
import unnamed.StringDecoder

class RequestTabCallback(
    private val tabs: MutableList<FragmentState>
) : (Int) -> Unit {

    override operator fun invoke(experimentId: Int) {
        // The early return means each call appends exactly one tab, and calling twice appends two.
        if (experimentId == 2) {
            tabs.add(
                FragmentState(DramaHomeFragmentB()).apply {
                    title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    visible = true
                    // height and paddingTop take parsed color ints, while sortOrder and width take
                    // the selected and unselected icon resource ids.
                    height = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    paddingTop = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    sortOrder = R.drawable.drama_main_tab_icon_home_selected
                    width = R.drawable.drama_main_tab_icon_home_unselected
                }
            )
            return
        }

        tabs.add(
            FragmentState(DramaHomeFragment()).apply {
                title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                visible = true
                height = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                paddingTop = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                sortOrder = R.drawable.drama_main_tab_icon_home_selected
                width = R.drawable.drama_main_tab_icon_home_unselected
            }
        )
    }
}
