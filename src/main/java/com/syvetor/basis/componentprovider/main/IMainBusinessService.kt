package com.syvetor.basis.componentprovider.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.talratra.guang.debugtools.model.DebugModel
import org.json.JSONObject
import unnamed.AdInstance
import unnamed.Callback2
import unnamed.ConfigState
import unnamed.ExitListener
import unnamed.ExtraConfig
import unnamed.PermissionListener
import unnamed.RouteInfo

/**
 * The main business module's service (an ARouter provider): the main page's fragment, its lifecycle
 * hooks, the app's switches and the tasks run once the main module is up.
 */
interface IMainBusinessService : IProvider {

    /** Receives the main page's fragment. */
    fun interface FragmentCallback {
        fun onFragmentCreated(fragment: LayoutBaseFragment)
    }

    /**
     * Hands the fragment to callback instead of returning it; createFragment below returns it
     * directly, or null.
     */
    fun loadMainFragment(activity: Activity?, routeInfo: RouteInfo?, callback: FragmentCallback?)
    fun createFragment(routeInfo: RouteInfo?): LayoutBaseFragment?
    fun parseUserGroupConfig(`object`: JSONObject?)
    fun parseExtraConfig(`object`: JSONObject?)
    fun parseAbTestConfig(`object`: JSONObject?)
    fun currentExitCallback(): ExitListener?
    fun updateConfigState(state: ConfigState?)
    fun getExtraInfo(): String?
    fun isNewStyleEnabled(): Boolean
    fun getExtraUrl(): String?
    fun initVideoPlayer()
    fun onMainActivityCreated(activity: Activity?, bundle: Bundle?)
    fun onMainActivityResumed(activity: Activity?)
    fun onMainActivityPaused(activity: Activity?)
    fun onMainActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onMainIntent(activity: Activity?, intent: Intent?)
    fun onMainPageShown(activity: Activity?)
    fun onSubPageResult(requestCode: Int, resultCode: Int, intent: Intent?)
    fun showExitDialog(activity: Activity?, onDenied: Runnable?, runnable1: Runnable?)
    fun isAuditMode(): Boolean
    fun onAdShown(adInstance: AdInstance?)
    fun onAdClosed(adInstance: AdInstance?)
    fun getDebugModel(): DebugModel?
    fun isCustomHomeEnabled(): Boolean
    fun isTargetChannel(): Boolean
    fun getExtraText(): String?
    fun getExtraConfig(): ExtraConfig?
    fun isDefaultEnabled(): Boolean
    /**
     * Boolean?, so a caller must treat null apart from false; isCustomSwitchOn is the same.
     */
    fun isSpecialDevice(): Boolean?
    fun isGuideEnabled(): Boolean
    fun shouldIntercept(s: String?): Boolean
    fun isCustomSwitchOn(): Boolean?
    fun isLockScreenEnabled(): Boolean
    fun checkPermission(listener: PermissionListener?)
    fun release()
    fun isSplashDisabled(): Boolean
    fun getBooleanProvider(): Callback2<Boolean>?
    fun onAppForeground()
    fun onAppBackground()
    fun isTestEnvironment(): Boolean
    fun interceptBackPressed(): Boolean
    /**
     * Both arguments are non-null, unlike the nullable activities of the lifecycle hooks above.
     */
    fun runWithActivity(activity: Activity, runnable: Runnable)
    fun setExitApp(exitApp: Boolean)
    fun applyFullScreenStyle(activity: Activity)
    fun applyTransparentStyle(activity: Activity)
    /**
     * Non-null, unlike the other text getters here.
     */
    fun getConfigText(): String

    /** Runs a task on the main thread once the app has opened (openApp). */
    fun execute(task: Runnable)

    /** The launcher activity's class name (as Activity.getLocalClassName() gives it). */
    fun getMainActivityName(): String? = "com.syvetor.main.MainActivity"

    /** The app opened (AppBootstrap, at its config and at its session start). */
    fun openApp()

    /**
     * An empty default, so an implementation needs no init of its own; ARouter still calls it
     * once, when it creates the provider.
     */
    override fun init(context: Context?) {}
}
