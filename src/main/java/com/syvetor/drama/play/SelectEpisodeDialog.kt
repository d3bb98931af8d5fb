/*
 * A dialog that lists a drama's episodes in tabbed pages, built on a ViewPager2 whose pages are
 * linked to a TabLayout through a TabLayoutMediator. init fills the header from the DramaItem
 * according to its sourceType and wires the ticket area. It then groups the episodes into tabs,
 * each backed by a ready-made TabEpisodePageFragment, and opens the tab that holds the current
 * episode. Picking an episode closes the dialog without animation and passes the episode out,
 * while cancelling passes null through the same callback. The companion show builds the dialog,
 * shows it and returns it.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.animation.AnimationSet
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R as DramaR
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil

import org.greenrobot.eventbus.EventBus

import unnamed.AnimationUtils
import unnamed.DramaEvent
import unnamed.DramaItem
import unnamed.ListUtils
import unnamed.StringDecoder

/**
 * onEpisodeClickListener gets the chosen episode from a page, or null when the dialog is
 * cancelled, so callers must handle both cases.
 */
class SelectEpisodeDialog(val activity:FragmentActivity, val dramaItem:DramaItem,
                          var onEpisodeClickListener:(DramaItem.Episode?)->Unit,
                          var onTicketContentClickListener:()->Unit,
                          var onTabChangeClickListener:()->Unit) : AnimationDialog(activity, DramaR.style.drama_common_animation_dialog) {

    /**
     * Fragments are built up front in init, and createFragment just returns the stored instance
     * for a position instead of creating a new one.
     */
    class TabPagerAdapter(activity: FragmentActivity, var tabs:MutableList<TabItem>) : FragmentStateAdapter(activity) {

        override fun getItemCount():Int {
            return tabs.size
        }

        override fun createFragment(position:Int):TabEpisodePageFragment {
            return tabs[position].fragment
        }
    }

    /**
     * Pairs a tab label such as "1-21" with the page fragment shown for it.
     */
    class TabItem(var title:String, var fragment:TabEpisodePageFragment)

    private var tabLayoutMediator:TabLayoutMediator? = null

    override fun getLayoutResource():Int {
        return DramaR.layout.gz_drama_detail_select_episode_dialog
    }

    /**
     * Reads text1 and under_line from the tab's custom view, so it must run after setCustomView. A
     * selected tab gets bold text and a visible underline, an unselected one gets normal text and
     * an invisible underline.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        if (isSelect){
            val text=tab.customView?.findViewById<TextView>(android.R.id.text1)!!
            val line=tab.customView?.findViewById<View>(DramaR.id.under_line)!!
            text.typeface= Typeface.defaultFromStyle(Typeface.BOLD)
            text.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            line.visibility=View.VISIBLE
        }else{
            val text=tab.customView?.findViewById<TextView>(android.R.id.text1)!!
            val line=tab.customView?.findViewById<View>(DramaR.id.under_line)!!
            text.typeface= Typeface.defaultFromStyle(Typeface.NORMAL)
            text.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            line.visibility=View.INVISIBLE
        }
    }

    override fun getInAnimation():AnimationSet? {
        return AnimationUtils.createSlideUpAnimation(context)
    }

    override fun getOutAnimation():AnimationSet? {
        return AnimationUtils.createSlideDownAnimation(context)
    }

    @SuppressLint("")
    override fun init() {
        // When a window exists, the navigation bar is set to white and hidden while the dialog is
        // up.
        val window=window
        if (window != null) {
            BarUtils.setNavBarColor(window, ContextCompat.getColor(window.context, DramaR.color.color_ffffff))
            BarUtils.setNavBarVisibility(window, false)
        }
        val title=findViewById<TextView>(DramaR.id.drama_title)
        val totalDesc=findViewById<TextView>(DramaR.id.drama_episode_total)
        val ticketCount=findViewById<TextView>(DramaR.id.current_tickect_count)
        val tabLayout=findViewById<TabLayout>(DramaR.id.tab_episode_layout)
        val viewPager=findViewById<ViewPager2>(DramaR.id.tab_episode_view_pager)
        val groupTickect=findViewById<Group>(DramaR.id.g_tickect)
        findViewById<TextView>(DramaR.id.drama_mine_desc)?.text=StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(DramaR.id.tv_more_tickect_desc)?.text=StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // For a sourceType other than 1 or 3, the header is left unset, seriesId stays empty and
        // current stays 1, which opens the first tab.
        var seriesId=""
        var current=1
        if (dramaItem.sourceType==1){
            title?.text=dramaItem.dramaId
            // A finishedCount of 0 puts the total before the suffix; any other value puts a prefix
            // before the total.
            totalDesc?.text=if (dramaItem.finishedCount==0){"${dramaItem.totalEpisodes}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"}else{"${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dramaItem.totalEpisodes}集"}
            seriesId=dramaItem.idString
            current=dramaItem.currentNo
        }else if (dramaItem.sourceType==3){
            title?.text=dramaItem.zpDrama.title
            totalDesc?.text="${dramaItem.zpDrama.count}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
            seriesId=dramaItem.zpDrama.id
            current=dramaItem.zpDrama.currentNo
        }
        // Order matters here: the dialog is dismissed and the caller told first, then
        // DramaEvent(1) is posted. Navigation happens only once fuLiPage hands back its value,
        // which is joined with seriesId into the route argument.
        findViewById<View>(DramaR.id.ticket_content)?.setOnClickListener {
            dismiss()
            onTicketContentClickListener()
            EventBus.getDefault().post(DramaEvent(1))
            DramaRouterPath.fuLiPage {
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "$it${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${seriesId}")
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()),true)
                    .navigation()
            }
        }
        // The ticket group is shown only when the callback reports true, and is removed from
        // layout otherwise.
        OperateModeUtil.getInstance().isOperateModeVIP { isSyveTor ->
                groupTickect?.visibility=if (isSyveTor) View.VISIBLE else View.GONE
        }
        // Only beforeCount is displayed, and afterCount is ignored.
        DataCenter.getInstance().requestUserMovieTicket { beforeCount, afterCount ->
            ticketCount?.text="${beforeCount}"
        }
        val chunkList=ListUtils.chunk(dramaItem.episodes, 21)
        val tabs= mutableListOf<TabItem>()
        var currentDefaultTabIndex=0
        for ((index, value) in chunkList.withIndex()) {
            // This reads the group's last element, so it expects each group from ListUtils.chunk
            // to be non-empty.
            val lastEpisode=value[value.size-1].episodeIndex
            val title=when{
                value.size>1->{
                    "${value[0].episodeIndex}-${lastEpisode}"
                }
                else->{
                    "${value[0].episodeIndex}"
                }
            }
            // The default tab is the count of groups that end before the current episode. With
            // current 30 and groups ending at 21 and 42, only the first group counts, so the index
            // is 1 and the second tab opens. This assumes the groups come in ascending order.
            if (lastEpisode<current){
                currentDefaultTabIndex+=1
            }
            val fragment=TabEpisodePageFragment()
            fragment.episodes = arrayListOf<DramaItem.Episode>().apply { addAll(value) }
            fragment.currentIndex = current
            // A tapped episode closes the dialog without the slide-down animation, then reports
            // the episode.
            fragment.onItemClickListener = {
                dismissNoAnimation()
                onEpisodeClickListener(it)
            }
            tabs.add(TabItem(title, fragment))
        }
        val adapter=TabPagerAdapter(activity, tabs)
        viewPager?.adapter=adapter
        // The mediator calls this once for each tab on attach. The custom layout is set before
        // updateTabTextView because that method looks inside it, and the default tab is drawn as
        // selected from the start.
        val configurationStrategy= TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            tab.setCustomView(DramaR.layout.gz_drama_detail_select_episode_tab)
            updateTabTextView(tab,position==currentDefaultTabIndex)
            tab.text = tabs[position].title
            // Returning true marks the long press as handled.
            tab.view.setOnLongClickListener {
                return@setOnLongClickListener true
            }
            tab.view.setOnClickListener {

            }
        }
        // Attach the mediator to link the tabs with the pager pages
        tabLayoutMediator= TabLayoutMediator(tabLayout!!, viewPager!!, configurationStrategy).apply { attach() }

        // The jump to the default page is deferred with post. The selection listener is registered
        // only after setCurrentItem is issued.
        viewPager.post {
            viewPager.setCurrentItem(currentDefaultTabIndex)
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Restyles the newly selected tab and notifies the caller on every selection
                // change.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it,true)
                    }
                    onTabChangeClickListener()
                }

                // Returns the previously selected tab to its normal style.
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it,false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })
        }
        // Cancelling reports null through the episode callback, so the caller learns that no
        // episode was picked.
        setOnCancelListener {
            onEpisodeClickListener(null)
        }
    }

    companion object{
        /**
         * Returns the shown dialog so the caller can keep a reference to it and close it later.
         */
        fun show(activity: FragmentActivity, dramaItem:DramaItem, onEpisodeClickListener:(DramaItem.Episode?)->Unit,
                          onTicketContentClickListener:()->Unit,
                          onTabChangeClickListener:()->Unit) : SelectEpisodeDialog {
            val dialog= SelectEpisodeDialog(activity, dramaItem, onEpisodeClickListener, onTicketContentClickListener, onTabChangeClickListener)
            dialog.show()
            return dialog
        }
    }
}
