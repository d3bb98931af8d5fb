/*
 * Shows one page of episodes in a three-column grid, highlighting the current episode and styling
 * the rest by membership and each episode's locked flag. The caller sets currentIndex, episodes
 * and onItemClickListener before the view is created, because they are read inside the
 * membership-status callback that builds the adapter. The fragment asks DataCenter for the member
 * status, widens it with several result-code checks on redPocketValue, and hands the combined flag
 * to the adapter. A click position is mapped back into episodes and passed to onItemClickListener.
 */
package com.syvetor.drama.play

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil
import unnamed.DimenUtil
import unnamed.DramaItem
import unnamed.StringDecoder

/**
 * 选集一个page里的页面
 */
class TabEpisodePageFragment : LayoutBaseFragment() {

    /**
     * Receives the episode at the clicked position, or null when episodes is null at click time.
     */
    var onItemClickListener: ((episode: DramaItem.Episode?) -> Unit)? = null

    /**
     * Compared with each episode's episodeIndex, not its list position, and read only when the
     * adapter is built, so a later change does not move the highlight.
     */
    var currentIndex: Int? = null
    /**
     * Copied into the adapter once, when the status callback runs, but click lookups read this
     * field again at click time.
     */
    var episodes: List<DramaItem.Episode>? = null

    private var tabEpisodePageAdapter: TabEpisodePageAdapter? = null

    override fun layoutResID(): Int {
        return R.layout.gz_fragment_tab_episode_page
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rvContent: RecyclerView = view.findViewById(R.id.rv_content)
        // All list setup waits for this callback, so until it runs the RecyclerView has no adapter
        // or layout manager.
        DataCenter.getInstance().checkMemberStatusNow { isMemberUser ->
            // 判断用户是否是会员用户
            val memberUserValue = DataCenter.getInstance().redPocketValue
            // Any single matching result code, or the callback's own flag, is enough to count the
            // user as a member.
            val memberUserWhetherItWorks = UserUtil.isResultCode1102(memberUserValue)
                    || UserUtil.isResultCode1103(memberUserValue)
                    || UserUtil.isResultCode1107(memberUserValue)
                    || UserUtil.isResultCode1106(memberUserValue)
                    || UserUtil.isResultCode1108(memberUserValue)
                    || UserUtil.isResultCode1104(memberUserValue)
                    || isMemberUser
            tabEpisodePageAdapter = TabEpisodePageAdapter(currentIndex, memberUserWhetherItWorks)
            tabEpisodePageAdapter?.setNewData(episodes)
            // The span count of 3 given here must match the GridLayoutManager below for the 8dp
            // spacing to line up.
            rvContent.addItemDecoration(
                GridSpaceItemDecoration(
                    3, DimenUtil.getDimen(R.dimen.gz_dp_8),
                    DimenUtil.getDimen(R.dimen.gz_dp_8), DimenUtil.getDimen(R.dimen.gz_dp_8),
                    DimenUtil.getDimen(R.dimen.gz_dp_8)
                )
            )
            // The adapter position is used directly as an index into episodes, so both must hold
            // the same list; an out-of-range position makes get throw.
            tabEpisodePageAdapter?.setOnItemClickListener { _, _, position ->
                onItemClickListener?.invoke(episodes?.get(position))
            }
            // 这里这里使用 3 列布局
            rvContent.layoutManager = GridLayoutManager(context, 3)
            rvContent.adapter = tabEpisodePageAdapter
        }
    }

    class TabEpisodePageAdapter(
        val currentIndex: Int?,
        val memberUserWhetherItWorks: Boolean) : //是否是会员用户
        BaseQuickAdapter<DramaItem.Episode, BaseViewHolder>(
            R.layout.gz_fragment_tab_episode_page_item
        ) {
        /**
         * Styling precedence is current episode first, then membership, then the locked flag. For
         * example, with currentIndex 3, a locked episode 5 for a member takes the member branch,
         * while episode 3 always takes the selected style.
         */
        public override fun convert(helper: BaseViewHolder, item: DramaItem.Episode?) {
            item?.let {
                it.episodeLabel?.let { content ->
                    helper.setText(
                        R.id.tv_title, content
                    )
                }

                // 这里需要区分背景
                if(item.episodeIndex == currentIndex){
                    helper.setBackgroundRes(R.id.fl_item, R.drawable.gz_fragment_tab_episode_page_select_item)
                    helper.setTextColor(
                        R.id.tv_title,
                        Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    )
                } else {
                    // Members never reach the locked check, so every non-current cell gets the
                    // same style regardless of its lock state.
                    if(memberUserWhetherItWorks){ // 会员用户
                        // 正常显示
                        helper.setTextColor(
                            R.id.tv_title,
                            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        )

                        helper.setBackgroundRes(R.id.fl_item, R.drawable.gz_fragment_tab_episode_page_unlock_item)
                    } else {
                        // Only non-members reach this branch, which picks the style from the
                        // episode's locked flag.
                        if(item.locked){ // 锁着
                            helper.setTextColor(
                                R.id.tv_title,
                                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            )

                            helper.setBackgroundRes(R.id.fl_item, R.drawable.gz_fragment_tab_episode_page_unlock_item)
                        } else { // 解锁
                            helper.setTextColor(
                                R.id.tv_title,
                                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            )

                            helper.setBackgroundRes(R.id.fl_item, R.drawable.gz_fragment_tab_episode_page_unlock_item)
                        }
                    }
                }
            }
        }
    }
}
