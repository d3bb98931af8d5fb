package com.syvetor.drama.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.BasePresenter

/**
 * A fragment with a presenter: fills its @Autowired fields, inflates [layoutResID], makes the presenter and
 * calls [lazyFetchData] the first time it resumes; the presenter follows the fragment's resume, pause and destroy.
 */
abstract class BasePresenterFragment2<P : BasePresenter> : Fragment() {

    lateinit var presenter: P

    /**
     * This lives on the fragment, not its view, so lazyFetchData runs once per fragment object
     * even if the view is rebuilt.
     */
    private var dataFetched = false

    abstract fun layoutResID(): Int

    abstract fun newBasePresenter(): P

    abstract fun lazyFetchData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fields are injected before newBasePresenter, so the presenter can already read the route
        // arguments.
        ARouter.getInstance().inject(this)
        presenter = newBasePresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutResID(), container, false)

    override fun onResume() {
        super.onResume()
        presenter.resume()
        // The flag is set before the call, so only the first resume fetches. Later resumes only
        // resume the presenter.
        if (!dataFetched) {
            dataFetched = true
            lazyFetchData()
        }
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
