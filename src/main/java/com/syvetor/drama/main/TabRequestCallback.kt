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
import unnamed.AppHelper
import unnamed.ChannelUtil
import unnamed.FragmentState
import unnamed.StringDecoder

class TabRequestCallback(private val presenter: DramaMainPresenter, private val sourceType: Int) : Function1<Int, Unit> {
    override fun invoke(withdrawGuideTest: Int) {
        // 底部TAB配置
        val view = presenter.redPocketView ?: return
        val tabs = ArrayList<FragmentState>().apply {
            // 1、首页
            // 快手短剧
            if (sourceType == 2) {
                val entity = FragmentState(DramaKSHomeFragment())
                entity.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                entity.setHomeTab(true)
                entity.setSelectedColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                entity.setUnselectedColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                entity.setSelectedIcon(R.drawable.drama_main_tab_icon_home_selected)
                entity.setUnselectedIcon(R.drawable.drama_main_tab_icon_home_unselected)
                add(entity)
            } else if (withdrawGuideTest == 4) {
                DataCenter.dataCenter.getLotteryWithdrawVersion(LotteryTabCallback(this))
            } else if (withdrawGuideTest == 5) {
                val entity = FragmentState(DramaHomeFragmentB())
                entity.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                entity.setHomeTab(true)
                entity.setSelectedColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                entity.setUnselectedColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                entity.setSelectedIcon(R.drawable.drama_main_tab_icon_home_selected)
                entity.setUnselectedIcon(R.drawable.drama_main_tab_icon_home_unselected)
                add(entity)
            } else {
                val entity = FragmentState(DramaHomeFragment())
                entity.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                entity.setHomeTab(true)
                entity.setSelectedColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                entity.setUnselectedColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                entity.setSelectedIcon(R.drawable.drama_main_tab_icon_home_selected)
                entity.setUnselectedIcon(R.drawable.drama_main_tab_icon_home_unselected)
                add(entity)
            }
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == ChannelUtil.getChannel(AppHelper.getApplication())) {
                val fragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation() ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val entity = FragmentState(fragment as LayoutBaseFragment)
                entity.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                entity.setSelectedColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                entity.setUnselectedColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                entity.setSelectedIcon(R.drawable.drama_main_tab_icon_video_selected)
                entity.setUnselectedIcon(R.drawable.drama_main_tab_icon_video_unselected)
                add(entity)
            }

            // 2、福利
            val fuliEntity = FragmentState(DramaFuliFragment())
            fuliEntity.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            fuliEntity.setSelectedColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            fuliEntity.setUnselectedColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            fuliEntity.setSelectedIcon(R.drawable.drama_main_tab_icon_tixian_selected)
            fuliEntity.setUnselectedIcon(R.drawable.drama_main_tab_icon_tixian_unselected)
            add(fuliEntity)

            // 3、我的
            val mineEntity = FragmentState(DramaMineFragment())
            mineEntity.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            mineEntity.setSelectedColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            mineEntity.setUnselectedColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            mineEntity.setSelectedIcon(R.drawable.drama_main_tab_icon_mine_selected)
            mineEntity.setUnselectedIcon(R.drawable.drama_main_tab_icon_mine_unselected)
            add(mineEntity)
        }
        view.showTabPage(tabs)
    }
}
