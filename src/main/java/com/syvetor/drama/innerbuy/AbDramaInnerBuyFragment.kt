package com.syvetor.drama.innerbuy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.BasePresenter

/**
 * The membership purchase page (A and B variants): fills its @Autowired fields, makes its presenter, inflates
 * [layoutResID], takes the back press of its host and tells [mInnerBuyCallback] when it is done.
 */
abstract class AbDramaInnerBuyFragment<P : BasePresenter> : Fragment() {

    /** Told when the page closes; [isNextBtnClick] is true when it closes after a purchase. */
    interface InnerBuyFinishListener {
        fun onInnerBuyFinish(fragment: Fragment, isNextBtnClick: Boolean)
    }

    /**
     * This comes from the runtime class, so each variant logs under its own name.
     */
    val TAG: String = javaClass.simpleName

    lateinit var presenter: P

    /**
     * The field is exposed directly to Java. The setter below does the same assignment.
     */
    @JvmField
    var mInnerBuyCallback: InnerBuyFinishListener? = null

    fun setMInnerBuyCallback(callback: InnerBuyFinishListener?) {
        mInnerBuyCallback = callback
    }

    abstract fun layoutResID(): Int

    /**
     * This is called in onCreate, before any view exists, so it must not touch views.
     */
    abstract fun newBasePresenter(): P

    /** Returns true when the page handled the back press itself. */
    abstract fun onBackPressed(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fields are injected before the presenter is made, so it can read the route arguments.
        ARouter.getInstance().inject(this)
        presenter = newBasePresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutResID(), container, false)

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
    }
}
