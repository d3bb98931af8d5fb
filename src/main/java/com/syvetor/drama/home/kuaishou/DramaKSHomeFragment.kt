/*
 * Shows a home page with a wallet balance header above a feed page hosted as a child fragment.
 * After the view is created, the labels are set and the loading indicator is shown. The unlock
 * config is then loaded, followed by a membership check, and the feed page built from their
 * results replaces the container's contents before loading is hidden. On every resume, the hosted
 * feed fragment is resumed and marked visible, and the presenter from newBasePresenter is asked
 * for the balance, which comes back through balanceInfoCallback.
 */
package com.syvetor.drama.home.kuaishou

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity

import unnamed.ChannelSourceProvider
import unnamed.ContentInfo
import unnamed.DramaDataFragment
import unnamed.DramaHomeView
import unnamed.StringDecoder
import unnamed.UserInfo3

class DramaKSHomeFragment : BasePresenterFragment<DramaKSHomePresenter>(), DramaHomeView, DramaDataFragment {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Each view is looked up lazily on first access and the result is cached, so reading one
     * before onViewCreated would keep null for the fragment's lifetime.
     */
    private val myPocketTextTv: TextView? by lazy {
        view?.findViewById(R.id.my_pocket_text_tv)
    }
    private val amountTv: TextView? by lazy {
        view?.findViewById(R.id.amount_tv)
    }
    private val amountUnitTv: TextView? by lazy {
        view?.findViewById(R.id.amount_unit_tv)
    }
    private val withdrawTv: TextView? by lazy {
        view?.findViewById(R.id.withdraw_tv)
    }

    private val containerLayout: View? by lazy {
        view?.findViewById(R.id.container_layout)
    }
    private val pageLoadingView: View? by lazy {
        view?.findViewById(R.id.page_loading)
    }

    /**
     * Set only by requestData; it stays null until the feed page is built, or if building it
     * throws.
     */
    private var ksTubePageFragment: Fragment? = null

    override fun layoutResID() = R.layout.gz_drama_ks_home_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The indicator is shown before the request so that hideLoading at the end of requestData
        // is what clears it.
        showLoading()
        requestData()
    }

    private fun initView() {
        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The withdrawal screen is opened through the router with the hosting activity.
        withdrawTv?.setOnClickListener {
            DramaRouterPath.jumpToWithdrawSimple(activity)
        }
    }

    private fun requestData() {
        DataCenter.getInstance().unlockEpisodeConfigInfo { globalUnlockEpisode ->
            DataCenter.getInstance().checkMemberUser { ret ->
                try {
                    // The two branches differ only in the third argument: members pass
                    // Integer.MAX_VALUE, and everyone else passes the configured
                    // globalUnlockEpisode.
                    var page = if (ret) {
                        ComponentManager.getInstance().ksService.createKsFeedPage(context,
                            ChannelSourceProvider.getInstance().current.id,
                            Integer.MAX_VALUE,
                            1
                        ) { content: ContentInfo? ->
                            if (content!=null) {
                                // The context is null once the fragment is detached, so the player
                                // opens only while the fragment is still attached.
                                context?.let {
                                    DramaPlayActivity.openDramaWithData(it, content)
                                }

                            }

                        }
                    } else {
                        ComponentManager.getInstance().ksService.createKsFeedPage(context,
                            ChannelSourceProvider.getInstance().current.id,
                            globalUnlockEpisode,
                            1
                        ) { content: ContentInfo? ->
                            if (content!=null) {
                                context?.let {
                                    DramaPlayActivity.openDramaWithData(it, content)
                                }

                            }

                        }
                    }
                    ksTubePageFragment = page.getFragment()
                    ksTubePageFragment ?.let {
                        // commitAllowingStateLoss lets the replace go through even if the callback
                        // arrives after the state was saved.
                        childFragmentManager.beginTransaction()
                            .replace(R.id.container_layout, it).commitAllowingStateLoss()
                    }
                }catch (e: Exception) {

                }
                // This runs after the try/catch, so the indicator is cleared whether or not the
                // page was created.
                hideLoading()
            }
        }
    }

    override fun getDramaDataTop(): Int {
        // This is the container's top offset within its parent, falling back to 0 when the
        // container is not found.
        return containerLayout?.top ?: 0
    }

    override fun newBasePresenter() = DramaKSHomePresenter().apply {
        // The base class's presenter field is set here, and this fragment is attached as the view
        // that receives callbacks.
        presenter = this
        this.attachView(this@DramaKSHomeFragment)
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    override fun balanceInfoCallback(data: UserInfo3.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountTv?.text = data.showBalance
    }

    override fun onResume() {
        super.onResume()
        // onResume and visibility are forwarded only when the feed fragment is attached to this
        // fragment.
        if (ksTubePageFragment != null && ksTubePageFragment?.isAdded == true) {
            ksTubePageFragment?.onResume()
            ksTubePageFragment?.userVisibleHint = true
        }
        // The balance is refreshed on each resume and arrives asynchronously through
        // balanceInfoCallback.
        presenter.requestBalanceInfo()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }


}
