/*
 * Builds the bottom tab list for the main page from the source type and operate mode, then hands
 * it to the presenter's view in one call. The home tab follows a priority: source type 2 wins over
 * any operate mode, MODE_4 adds no home entry here and instead asks DataCenter for a
 * lottery-withdraw version, MODE_5 uses the B home fragment, and any other mode uses the default
 * home fragment. A routed video tab is added only for a matching channel. The welfare and mine
 * tabs are always appended last, in that order.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import com.syvetor.drama.home.kuaishou.DramaKSHomeFragment
import com.syvetor.drama.mine.DramaMineFragment
import com.syvetor.drama.util.OperateModeUtil
import unnamed.AppHelper
import unnamed.ChannelUtil
import unnamed.FragmentState
import unnamed.StringDecoder

/**
 * sourceType is fixed when the callback is built, while operateMode arrives with each call, and
 * sourceType is checked before operateMode.
 */
class TabRequestCallback(private val presenter: DramaMainPresenter, private val sourceType: Int) : Function1<Int, Unit> {
    override fun invoke(operateMode: Int) {
        // 底部TAB配置
        val view = presenter.redPocketView ?: return
        val tabs = ArrayList<FragmentState>().apply {
            // 1、首页
            // 快手短剧
            if (sourceType == 2) {
                val entity = FragmentState(DramaKSHomeFragment())
                entity.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                entity.visible = true
                // height and paddingTop take parsed color ints, while sortOrder and width take the
                // selected and unselected drawables; every tab below repeats this pattern, and
                // Color.parseColor throws IllegalArgumentException for text it cannot parse, which
                // would stop the whole build.
                entity.height = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                entity.paddingTop = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                entity.sortOrder = R.drawable.drama_main_tab_icon_home_selected
                entity.width = R.drawable.drama_main_tab_icon_home_unselected
                add(entity)
            } else if (operateMode == OperateModeUtil.MODE_4) {
                // No entry is added in this branch; RequestTabCallback receives the list under
                // construction, and showTabPage at the end still runs as soon as this call
                // returns.
                DataCenter.getInstance().getLotteryWithdrawVersion(RequestTabCallback(this))
            } else if (operateMode == OperateModeUtil.MODE_5) {
                // MODE_5 swaps in DramaHomeFragmentB with the same home title, colors and icons.
                val entity = FragmentState(DramaHomeFragmentB())
                entity.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                entity.visible = true
                entity.height = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                entity.paddingTop = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                entity.sortOrder = R.drawable.drama_main_tab_icon_home_selected
                entity.width = R.drawable.drama_main_tab_icon_home_unselected
                add(entity)
            } else {
                // Every other operate mode falls back to DramaHomeFragment.
                val entity = FragmentState(DramaHomeFragment())
                entity.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                entity.visible = true
                entity.height = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                entity.paddingTop = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                entity.sortOrder = R.drawable.drama_main_tab_icon_home_selected
                entity.width = R.drawable.drama_main_tab_icon_home_unselected
                add(entity)
            }
            // The routed video tab is added only when the decoded text equals the app's channel,
            // and its visible flag is left as FragmentState sets it, as for the welfare and mine
            // tabs.
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == ChannelUtil.getChannel(AppHelper.getApplication())) {
                // A null navigation result throws NullPointerException here, and a result that is
                // not a LayoutBaseFragment fails the cast on the next line, either way before any
                // tab is shown.
                val fragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation() ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val entity = FragmentState(fragment as LayoutBaseFragment)
                entity.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                entity.height = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                entity.paddingTop = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                entity.sortOrder = R.drawable.drama_main_tab_icon_video_selected
                entity.width = R.drawable.drama_main_tab_icon_video_unselected
                add(entity)
            }

            // 2、福利
            val fuliEntity = FragmentState(DramaFuliFragment())
            fuliEntity.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            fuliEntity.height = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            fuliEntity.paddingTop = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            fuliEntity.sortOrder = R.drawable.drama_main_tab_icon_tixian_selected
            fuliEntity.width = R.drawable.drama_main_tab_icon_tixian_unselected
            add(fuliEntity)

            // 3、我的
            val mineEntity = FragmentState(DramaMineFragment())
            mineEntity.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            mineEntity.height = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            mineEntity.paddingTop = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            mineEntity.sortOrder = R.drawable.drama_main_tab_icon_mine_selected
            mineEntity.width = R.drawable.drama_main_tab_icon_mine_unselected
            add(mineEntity)
        }
        // The view gets only the entries added above before this line runs.
        view.showTabPage(tabs)
    }
}
