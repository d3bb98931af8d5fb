/*
 * Keeps one web view overlay, moves it into the content view of whichever activity is shown, and
 * carries page, status and playback events between those activities and the script page loaded
 * into it. show checks the user mode, then on the main service creates or reloads the view,
 * attaches it, and registers a lifecycle watcher once; hide undoes all of this. Attaching is
 * guarded by the switching flag: the view is detached, then after a 10 ms delay re-added with a
 * fade-in, after which the page name is recorded and queued page changes run. Page changes that
 * arrive before the first attach or during a switch wait in pendingActions. sendPageEvent and
 * loadPage act only for the activity whose local class name matches currentPageName.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.web.DramaOverallWebView
import com.syvetor.web.view.BaseWebView
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import unnamed.ActivityLifecycleWatcher
import unnamed.AppHelper
import unnamed.Callback2
import unnamed.DramaEvent
import unnamed.DramaWebFloatWindow
import unnamed.MainThreadExecutor
import unnamed.StringDecoder
import unnamed.ViewUtils
import unnamed.WebViewUtils

class FloatWindow2 : DramaWebFloatWindow {
  /**
   * Null until show runs and again after hide; every method that talks to the page does nothing
   * while it is null.
   */
  private var webView: DramaOverallWebView? = null
  /**
   * Created once and reused, so the instance hide unregisters is the same one show registered.
   */
  private val activityLifecycle by lazy {
    ActivityLifecycleWatcher(
      this
    )
  }
  /**
   * Local class names of activities the view has been shown in; the set ignores duplicates and
   * nothing removes entries, not even hide.
   */
  private val pageNames: MutableSet<String> = LinkedHashSet()
  private var activityClassName: String? = null
  /**
   * Empty means not yet attached, which makes onPageChange queue its work; hide resets it to
   * empty.
   */
  private var currentPageName = ""
  /**
   * Set by attachToActivity's compareAndSet and cleared once showInActivity finishes or the view
   * turns out to be in place already.
   */
  private val switching = AtomicBoolean(false)
  /**
   * Iteration over this list works on a snapshot, so runPendingActions is not disturbed by changes
   * made while it loops.
   */
  private val pendingActions = CopyOnWriteArrayList<() -> Unit>()
  /**
   * While true, the next positive page callback is delayed 200 ms; loadPage then clears it and
   * hide sets it back.
   */
  private var pageVisible = true
  private val showHandler by lazy { Handler(Looper.getMainLooper()) }
  private var lifecycleRegistered = false

  /**
   * Packs code, message and status into a JSON object and passes it to the page inside a script
   * URL; unlike sendPageEvent, it does not check the current activity.
   */
  override fun postStatus(status: Int, code: Int, message: String) {
    webView?.getWebView()?.let {
      try {
        val callParams = JSONObject().apply {
          put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), code)
          put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), message)
          put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), status)
        }
        it.loadUrl(
          StringDecoder.decode(byteArrayOf(), byteArrayOf()) + callParams +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        recordEvent(
          StringDecoder.decode(byteArrayOf(), byteArrayOf()) + callParams +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
      } catch (ex: JSONException) {
        ex.printStackTrace()
      }
    }
  }

  override fun refresh() {
    webView?.getWebView()?.let {
      try {
        it.loadUrl(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        logEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
      } catch (ex: JSONException) {
        ex.printStackTrace()
      }
    }
  }

  /**
   * Example: a change that arrives before the first attach finds currentPageName empty, so
   * loadPage runs only after showInActivity calls runPendingActions.
   */
  override fun onPageChange(activity: Activity, newPageName: String) {
    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newPageName +
      StringDecoder.decode(byteArrayOf(), byteArrayOf()) + switching.get() +
      StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPageName
    if (currentPageName.isEmpty() || switching.get()) {
      pendingActions.add { loadPage(activity, newPageName) }
      return
    }
    loadPage(activity, newPageName)
  }

  override fun notifyPageShown(activity: Activity) {
    sendPageEvent(activity, null)
  }

  /**
   * Only two state values matter; each posts its DramaEvent only when the current page name
   * contains the play activity's simple name, so other pages and other states do nothing.
   */
  override fun onPlayStateChanged(state: String) {
    if (state == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
      DramaPlayActivity::class.simpleName?.let {
        // contains, not equals, because currentPageName holds localClassName, which can carry a
        // package part before the simple name.
        if (currentPageName.contains(it)) {
          EventBus.getDefault().post(DramaEvent(0))
        }
      }
    } else if (state == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
      DramaPlayActivity::class.simpleName?.let {
        if (currentPageName.contains(it)) {
          EventBus.getDefault().post(DramaEvent(1))
        }
      }
    }
  }

  /**
   * Since pageNames is never cleared, this stays true for any activity the view was shown in
   * before.
   */
  override fun isPageRegistered(activity: Activity): Boolean {
    return pageNames.contains(activity.localClassName)
  }

  override fun recordActivityName(activity: Activity) {
    activityClassName = activity::class.simpleName
  }

  /**
   * Runs the script only if back press is enabled, which showInActivity turns off on every attach;
   * any exception, including a failed cast, yields false.
   */
  override fun runJsSafely(): Boolean {
    return webView?.takeIf { it.isBackPressEnabled }?.getWebView()?.let { webView ->
      try {
        WebViewUtils.runJavascript(
          webView as BaseWebView,
          StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        true
      } catch (ex: Exception) {
        false
      }
    } ?: false
  }

  override fun show(activity: Activity) {
    DataCenter.getInstance().getUserMode { mode ->
      if (DataCenter.getInstance().isLotteryVersion(mode)) {
        ComponentManager.getInstance().getMainService().execute {
          // The check runs in a later callback, so the activity may have been destroyed since show
          // was called.
          if (activity.isDestroyed) return@execute
          if (webView == null) {
            webView = DramaOverallWebView(activity)
          }else{
            webView?.reloadPage()
          }
          attachToActivity(activity)
          // Guards against registering the same watcher twice when show is called again.
          if (!lifecycleRegistered) {
            lifecycleRegistered = true
            AppHelper.getApplication()
              ?.registerActivityLifecycleCallbacks(activityLifecycle)
          }
        }
      }
    }
  }

  override fun hide() {
    // The view is taken out of its parent before its inner web view is destroyed.
    webView?.let { ViewUtils.detachView(it) }
    webView?.getWebView()?.destroy()
    webView = null
    currentPageName = ""
    pageVisible = true
    lifecycleRegistered = false
    AppHelper.getApplication()?.unregisterActivityLifecycleCallbacks(activityLifecycle)
  }

  override fun sendPageEvent(activity: Activity, jsonObject: org.json.JSONObject?) {
    if (!isCurrentActivity(activity)) return
    webView?.getWebView()?.let {
      try {
        // A null object sends one fixed command; otherwise the object is wrapped into the script
        // URL.
        val callbackCommand = if (jsonObject == null) {
          StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
          StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jsonObject +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        it.loadUrl(callbackCommand)
        logEvent(callbackCommand)
      } catch (ex: JSONException) {

      }
    }
  }

  override fun dispatchCallback(eventName: String) {
    webView?.getWebView()?.let { webView ->
      try {
        val callParams = JSONObject().apply {
          put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventName)
        }
        webView.loadUrl(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + callParams + ")")
        logEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), callParams)
      } catch (ex: JSONException) {
        ex.printStackTrace()
      }
    }
  }

  // region private
  private fun attachToActivity(activity: Activity) {
    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity
    // Only one attach runs at a time; a call made while switching is dropped, not queued.
    if (switching.compareAndSet(false, true)) {
      webView?.let { view ->
        val content = activity.findViewById<View>(android.R.id.content)
        // Already in this activity's content, so the flag is cleared and no re-attach happens.
        if (content is ViewGroup && view.parent == content) {
          switching.set(false)
          return
        }
        ViewUtils.detachView(view)
        view.getWebView()?.onPause()
      }
      // Drops any earlier attach still waiting, so only the latest activity receives the view.
      showHandler.removeCallbacksAndMessages(null)
      showHandler.postDelayed({ showInActivity(activity, this@FloatWindow2) }, 10)
    }
  }

  private fun showInActivity(
    activity: Activity,
    window: FloatWindow2
  ) {
    val content = activity.findViewById<View>(android.R.id.content)
    if (content is ViewGroup) {
      StringDecoder.decode(byteArrayOf(), byteArrayOf())
      window.webView?.let {
        it.isBackPressEnabled = false
        content.addView(it)
        it.getWebView()?.onResume()
        it.animate()?.cancel()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Starts fully transparent so the animation below fades the view in from 0 to 1.
        it.alpha = 0f
        it.animate()?.cancel()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        it.animate()?.alpha(1f)?.start()
      }
    }

    window.currentPageName = activity.localClassName
    if (activity::class.simpleName != window.activityClassName) {
      // switching is still true here, so onPageChange queues the load and runPendingActions below
      // runs it.
      window.onPageChange(activity, activity::class.java.simpleName)
    }
    window.pageNames.add(activity.localClassName)
    // Cleared before the queue runs, so the queued loadPage calls are not queued again.
    window.switching.set(false)
    window.runPendingActions()
  }

  private fun runPendingActions() {
    if (pendingActions.isNotEmpty()) {
      for (a in pendingActions) a.invoke()
      // Cleared after the loop, so every action queued before it started runs once.
      pendingActions.clear()
    }
  }

  private fun isCurrentActivity(activity: Activity): Boolean {
    return currentPageName == activity.localClassName
  }

  private fun loadPage(activity: Activity, pageName: String) {
    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pageName +
      StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPageName +
      StringDecoder.decode(byteArrayOf(), byteArrayOf()) + webView +
      StringDecoder.decode(byteArrayOf(), byteArrayOf()) + webView?.getWebView()

    // The page callback is replaced on each call; a positive result dispatches pageName, the first
    // after show delayed 200 ms, later ones at once.
    if (isCurrentActivity(activity)) {
      webView?.let {
        it.setPageCallback(object : Callback2<Boolean> {
          override fun onResult(param: Boolean?) {
            param?.let {
              // the first callback is delayed, later ones are dispatched at once
              if (it) {
                if (pageVisible) {
                  MainThreadExecutor.postDelayed({
                    dispatchCallback(pageName)
                    pageVisible = false
                  }, 200)
                } else {
                  dispatchCallback(pageName)
                }
              }
            }
          }
        })
      }
    }
  }

  private fun logEvent(event: String, params: JSONObject = JSONObject()) {
    val message = event + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
      JsonUtils.formatJson(params.toJSONString())
  }

  private fun recordEvent(message: String) {

  }

  companion object {
    @JvmField
    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
  }
  //endregion
}
