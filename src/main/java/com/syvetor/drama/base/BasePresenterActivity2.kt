package com.syvetor.drama.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import unnamed.BasePresenter
import unnamed.TitleBarOptions

/**
 * An activity with a presenter: fills its @Autowired fields, lays out [layoutResID], colours the status bar,
 * makes the presenter and calls [initView]; the presenter follows the activity's resume, pause and destroy.
 */
abstract class BasePresenterActivity2<P : BasePresenter> : AppCompatActivity() {

    lateinit var presenter: P

    abstract fun layoutResID(): Int

    abstract fun newBasePresenter(): P

    abstract fun initView()

    abstract fun titleBarOptions(): TitleBarOptions?

    open fun initBeforeContentView() {}

    open fun statusBarColor(): Int = android.R.color.white

    open fun statusBarMColor(): Int = statusBarColor()

    open fun isNeedTranslateBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs right after super, so @Autowired fields are set before
        // initBeforeContentView, the layout or the presenter can read them.
        ARouter.getInstance().inject(this)
        initBeforeContentView()
        setContentView(layoutResID())
        // A transparent bar lets the layout draw under the status bar. Otherwise statusBarMColor
        // must be a colour resource id, which ContextCompat resolves.
        if (isNeedTranslateBar()) {
            BarUtils.transparentStatusBar(this)
        } else {
            BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, statusBarMColor()))
        }
        // The presenter is made before initView, so initView can use it. Reading presenter before
        // this line throws, because it is lateinit.
        presenter = newBasePresenter()
        initView()
    }

    override fun onNewIntent(intent: android.content.Intent?) {
        super.onNewIntent(intent)
        // The new intent is set first, so the inject below reads its extras rather than those of
        // the first launch.
        setIntent(intent)
        ARouter.getInstance().inject(this)
    }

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
