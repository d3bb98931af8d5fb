package com.syvetor.drama.router

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.innerbuy.DramaInnerBuyActivity
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.permission.DramaCheckPermissionActivity
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.talratra.guang.debugtools.model.DebugModel
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.AdInstance
import unnamed.AdStackManager
import unnamed.AppHelper
import unnamed.AppUtils3
import unnamed.AppSettings
import unnamed.AppStartupHelper
import unnamed.Callback2
import unnamed.ChannelUtil
import unnamed.EventReporter3
import unnamed.ConfigConstants2
import unnamed.ConfigState
import unnamed.DebugConfig
import unnamed.EnvironmentChecker
import unnamed.ExitListener
import unnamed.ExtraConfig
import unnamed.ImmersiveHelper
import unnamed.LogTagProvider
import unnamed.MainThreadExecutor
import unnamed.MainTransitEvent
import unnamed.PermissionListener
import unnamed.PlaybackProgressStore
import unnamed.RouteInfo
import unnamed.SettingsCache
import unnamed.StringDecoder
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager
import xyz.doikki.videoplayer.render.TextureRenderViewFactory

/**
 * 短剧主业务模块
 * 通过ARouter注册的/main_business/service/main路由进行服务注册
 */
@Route(path = "/main_business/service/main")
class DramaMainBusinessService : SensorMainBusinessService() {

    private var hasStopped = false
    private var exitPending = false  // 是否正在进行退出流程
    private val openNotificationNotifyMaxHandler by lazy { Handler(Looper.getMainLooper()) }
    private var pendingTaskRunnable: Runnable? = null
    private var pendingRouteUrl: String? = null
    private var stickyPosted = false
    private var exitCallback: ExitListener? = null  // 退出完成回调
    private var opened = false
    private val afterOpen = ArrayList<Runnable>()

    /**
     * 尝试跳转到内购页面
     */
    private fun jumpToDramaInnerBuyActivity() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // 正在退出流程中时跳过
        if (exitPending) return

        val mgr = AppSettings.getInstance()
        if (!mgr.isSwitchOn()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // 检查会员状态
        DataCenter.getInstance().checkMemberUser { isFree ->
            if (!isFree) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return@checkMemberUser
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // 检查用户分组开关
            if (!UserGroupTestManager.getInstance().isGroupMatched()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return@checkMemberUser
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            DataCenter.getInstance().checkNewUserDelayed { isNew ->
                if (isNew) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    return@checkNewUserDelayed
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                val lastShowTime = SettingsCache.getSavedTimestamp()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val lastShowTimeText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + LogTagProvider.formatTime(lastShowTime)

                // 延迟时间（分钟）
                val delayMinutes = UserGroupTestManager.getInstance().getDelayMinutes()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val delayText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + delayMinutes

                val now = System.currentTimeMillis()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val nowText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + LogTagProvider.formatTime(now)

                // 检查延迟时间是否已到
                if ((now - lastShowTime) < delayMinutes * 60 * 1000) {
                    return@checkNewUserDelayed
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                ComponentManager.getInstance().getMainService().execute {
                    MainThreadExecutor.runOnMainThread {
                        // 内购页面已存在时不重复启动
                        if (ActivityUtils.isActivityExistsInStack(DramaInnerBuyActivity::class.java)) {
                            return@runOnMainThread
                        }
                        // 取栈中倒数第二个页面，只有一个页面时取该页面
                        val currentActivity = ActivityUtils.getActivityList().let { list ->
                            if (list.isNotEmpty()) {
                                if (list.size > 1) list[list.size - 2] else list[0]
                            } else {
                                null
                            }
                        }
                        // 通过 ARouter 跳转到内购页面
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ARouter.getInstance()
                            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .withString(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                            .navigation(currentActivity)
                    }
                }
            }
        }
    }

    override fun parseUserGroupConfig(`object`: JSONObject?) {
        `object`?.let {
            // 解析用户分组信息
            it.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let { groupObj ->
                val groupTest = UserGroupTestManager.getInstance()
                groupTest.setGroupVersion(groupObj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                groupTest.setGroupSource(groupObj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                groupTest.setGroupKey(groupObj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                groupTest.setGroupId(groupObj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                groupTest.setGroupBucket(groupObj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                groupTest.setGroupChannel(groupObj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                groupTest.setGroupMode(groupObj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                groupTest.setTestGroup(groupObj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                groupTest.setGroupRegion(groupObj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                groupTest.setGroupLabel(groupObj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                groupTest.setGroupSeed(groupObj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                groupTest.setUserGroup(groupObj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
            }
        }
    }

    override fun parseExtraConfig(`object`: JSONObject?) {

    }

    override fun currentExitCallback(): ExitListener? {
        return exitCallback
    }

    override fun updateConfigState(state: ConfigState?) {

    }

    override fun getExtraInfo(): String? {
        return null
    }

    override fun isNewStyleEnabled(): Boolean {
        return false
    }

    override fun getExtraUrl(): String? {
        return null
    }

    /** The app opened (AppBootstrap says so at its config and at its session start): the tasks that waited run. */
    @Synchronized
    override fun openApp() {
        opened = true
        afterOpen.forEach { MainThreadExecutor.execute(it) }
        afterOpen.clear()
    }

    /** Runs the task on the main thread once the app has opened. */
    @Synchronized
    override fun execute(task: Runnable) {
        if (opened) MainThreadExecutor.execute(task) else afterOpen.add(task)
    }

    override fun initVideoPlayer() {
        AppStartupHelper.reset()
        val builder = VideoViewConfig.newBuilder()
            .setLogEnabled(DebugConfig.isDebug())
            .setPlayerFactory(IjkPlayerFactory.create())
            .setRenderViewFactory(TextureRenderViewFactory.create())
        builder.setProgressManager(PlaybackProgressStore.getInstance())
        VideoViewManager.setConfig(builder.build())
    }

    override fun onMainActivityResumed(activity: Activity?) {
        if (!stickyPosted) {
            Handler(Looper.getMainLooper()).post {
                pendingRouteUrl?.let { EventBus.getDefault().postSticky(MainTransitEvent(it)) }
            }
            stickyPosted = true
        }
    }

    override fun onMainIntent(activity: Activity?, intent: Intent?) {
        stickyPosted = false
        pendingRouteUrl = activity?.intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onMainPageShown(activity: Activity?) {
        val mgr = AppSettings.getInstance()
        val available = mgr.isAvailable()

        if (available) {
            DramaNotificationManagement.getInstance().showNotification()
        }

        val cache = SettingsCache
        val basicRecord = cache.basicRecord
        if (basicRecord != null && basicRecord.totalCount > 0) {
            UserUtil.newUser = false
        }

        cache.incrementRecord()
    }

    override fun onSubPageResult(requestCode: Int, resultCode: Int, intent: Intent?) {

    }

    override fun showExitDialog(activity: Activity?, onDenied: Runnable?, runnable1: Runnable?) {

    }

    override fun isAuditMode(): Boolean {
        return EnvironmentChecker.isAuditDevice(AppHelper.getApplication()) &&
            ConfigConstants2.configName == StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onAdShown(adInstance: AdInstance?) {
        super.onAdShown(adInstance)

        val adInfo = adInstance?.getAdInfo()
        AppStartupHelper.reportAdClose(adInfo?.getAdId(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onMainActivityPaused(activity: Activity?) {

    }

    override fun onAdClosed(adInstance: AdInstance?) {
        super.onAdClosed(adInstance)

        val adInfo = adInstance?.getAdInfo()
        AppStartupHelper.reportAdClose(adInfo?.getAdId(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun getDebugModel(): DebugModel? {
        return DramaDebug.buildDebugModel()
    }

    override fun isCustomHomeEnabled(): Boolean {
        return false
    }

    override fun isTargetChannel(): Boolean {
        val channel = ChannelUtil.getChannel(AppHelper.getApplication())
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel
    }

    override fun getExtraText(): String? {
        return null
    }

    override fun getExtraConfig(): ExtraConfig? {
        return null
    }

    override fun isDefaultEnabled(): Boolean {
        return true
    }

    override fun isSpecialDevice(): Boolean? {
        when (ConfigConstants2.configCode) {
            275 -> {
                when (ConfigConstants2.configName) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                        if (EnvironmentChecker.isAbnormalDevice(AppHelper.getApplication())) {
                            return true
                        }
                    }

                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                        if (EnvironmentChecker.isAbnormalDevice(AppHelper.getApplication())) {
                            return true
                        }
                    }

                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                        if (EnvironmentChecker.isAbnormalDevice(AppHelper.getApplication())) {
                            return true
                        }
                        if (EnvironmentChecker.isModifiedDevice(AppHelper.getApplication())) {
                            return true
                        }
                    }
                }
                return null
            }

            274 -> {
                if (ConfigConstants2.configName == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    if (EnvironmentChecker.isAbnormalDevice(AppHelper.getApplication())) {
                        return true
                    }
                }
                return null
            }

            else -> {
                return null
            }
        }
    }

    override fun isGuideEnabled(): Boolean {
        return false
    }

    override fun shouldIntercept(s: String?): Boolean {
        return !AppSettings.getInstance().isAvailable()
    }

    override fun loadMainFragment(
        activity: Activity?,
        routeInfo: RouteInfo?,
        callback: IMainBusinessService.FragmentCallback?
    ) {
        val mgr = AppSettings.getInstance()
        if (mgr.isAvailable()) {
            if (routeInfo != null) {
                routeInfo.rawUrl?.let { rawUrl ->
                    if (rawUrl.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        val fragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), rawUrl)
                            .navigation()
                        if (fragment is LayoutBaseFragment) {
                            callback?.onFragmentCreated(fragment)
                            return
                        }
                    }
                }

                val mainFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation()
                if (mainFragment is LayoutBaseFragment) {
                    callback?.onFragmentCreated(mainFragment)
                }
            }
        } else {
            routeInfo?.url?.let { url ->
                if (url.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf())) || url.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val fragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), url)
                        .navigation()
                    if (fragment is LayoutBaseFragment) {
                        callback?.onFragmentCreated(fragment)
                    }
                } else {
                    val fragment = ARouter.getInstance().build(Uri.parse(url)).navigation()
                    if (fragment is LayoutBaseFragment) {
                        callback?.onFragmentCreated(fragment)
                    }
                }
            }
        }
    }

    override fun init(context: Context?) {

    }

    override fun isCustomSwitchOn(): Boolean? {
        return null
    }

    override fun isLockScreenEnabled(): Boolean {
        return false
    }

    override fun checkPermission(listener: PermissionListener?) {
        if (DramaCheckPermissionActivity.needRequestPermission(AppHelper.getApplication())) {
            listener?.onRequestStart()
            DramaCheckPermissionActivity.requestPermission(PermissionCallback(listener))
        } else {
            listener?.onGranted()
        }
    }

    override fun release() {

    }

    override fun isSplashDisabled(): Boolean {
        return false
    }

    override fun getBooleanProvider(): Callback2<Boolean>? {
        return null
    }

    override fun onAppForeground() {
        hasStopped = true

        // 取消延迟的通知提示
        openNotificationNotifyMaxHandler.removeCallbacksAndMessages(null)

        // 回到前台时，尝试跳转内购页面
        jumpToDramaInnerBuyActivity()

        // 闹钟设置后 3 秒内回到前台时上报
        if (lastElapsedRealtime != -1L) {
            val currentTime = SystemClock.elapsedRealtime()
            if (currentTime - lastElapsedRealtime <= 3000L) {
                AppStartupHelper.reportStateFourteen()
                lastElapsedRealtime = -1L
            }
        }
    }

    private var lastElapsedRealtime: Long = -1L

    override fun isTestEnvironment(): Boolean {

        return false
    }

    override fun interceptBackPressed(): Boolean {

        // 设置回调：退出完成后，继续尝试跳转内购页面
        if (exitCallback == null) {
            exitCallback = ExitListener {
                exitPending = false
                exitCallback = null
                jumpToDramaInnerBuyActivity()
            }
        }

        // 延迟跳转到首页
        MainThreadExecutor.executeDelayed({
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withTransition(0, 0)
                .navigation()
        }, 100)

        // 标记正在退出流程，拦截本次返回键
        exitPending = true
        return true
    }

    override fun runWithActivity(activity: Activity, runnable: Runnable) {
        runnable.run()
    }

    override fun setExitApp(exitApp: Boolean) {

    }

    override fun applyFullScreenStyle(activity: Activity) {
        ImmersiveHelper.applyAllFixes(activity)

        // 隐藏状态栏
        BarUtils.setStatusBarVisibility(activity, false)

        // 设置导航栏白色背景
        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_ffffff))
    }

    override fun applyTransparentStyle(activity: Activity) {
        BarUtils.setStatusBarVisibility(activity, true)
        BarUtils.transparentStatusBar(activity)
    }

    override fun parseAbTestConfig(`object`: JSONObject?) {
        `object`?.let {
            // 解析用户组测试配置
            it.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let { abTestObj ->
                UserGroupTestManager.getInstance().setEnabled(
                    abTestObj.optBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                )

                val mgr = AppSettings.getInstance()
                if (!mgr.isAvailable()) {
                    EventReporter3.reportString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else if (UserGroupTestManager.getInstance().isEnabled()) {
                    EventReporter3.reportString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    EventReporter3.reportString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }
    }

    override fun onMainActivityCreated(activity: Activity?, bundle: Bundle?) {

    }

    override fun createFragment(routeInfo: RouteInfo?): LayoutBaseFragment? {
        return null
    }

    override fun getConfigText(): String {
        return if (ConfigConstants2.configName == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            ""
        }
    }

    override fun onMainActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    fun scheduleAlarmTask() {
        if (pendingTaskRunnable == null) {
            pendingTaskRunnable = Runnable { scheduleNotificationAlarm(this@DramaMainBusinessService) }
        }
        pendingTaskRunnable?.let {
            MainThreadExecutor.removeCallbacks(it)
            MainThreadExecutor.postDelayed(it, 1000)
        }
    }

    override fun onAppBackground() {
        super.onAppBackground()
        hasStopped = false

        val mgr = AppSettings.getInstance()
        if (mgr.isSwitchOn()) {
            openNotificationNotifyMaxHandler.removeCallbacksAndMessages(null)
            val runnable = Runnable { showNotificationIfBackground(this@DramaMainBusinessService) }
            openNotificationNotifyMaxHandler.postDelayed(runnable, 5000)
        }

        // 记录上次退到后台的时间戳
        val now = System.currentTimeMillis()
        val nowText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + LogTagProvider.formatTime(now)
        val store = SettingsCache
        store.setSavedTimestamp(now)

        // 仅在当前展示开屏广告时处理
        val currentData = AdStackManager.getInstance().peekCurrent()
        if (currentData.hasItem() && currentData.item.getSourceType() == AInfoAdSourceType.SPLASH) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val groupTest = UserGroupTestManager.getInstance()
            if (groupTest.hasUserGroup()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val data = store.basicRecord
                data?.let { record ->
                    val countText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + record.totalCount
                    if (record.totalCount > 1) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        if (DebugConfig.isDebug() && record.totalCount == 2) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            scheduleAlarmTask()
                        }
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        scheduleAlarmTask()
                    }
                }
            }
        }
    }

    companion object {
        private val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private fun scheduleNotificationAlarm(service: DramaMainBusinessService) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            AppStartupHelper.reportStateThirteen()

            // 记录设置闹钟的时间点，用于回到前台时判断
            service.lastElapsedRealtime = SystemClock.elapsedRealtime()

            // 已设置过则不再重复设置
            val cache = SettingsCache
            if (cache.isFlagEnabled()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return
            }

            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Q以下直接启动app
                    AppUtils3.launchApp(AppHelper.getApplication(), AppUtils.getAppPackageName())
                } else {
                    // 获取启动APP的intent
                    val intent = AppHelper.getApplication()
                        .packageManager.getLaunchIntentForPackage(AppUtils.getAppPackageName())

                    // 设置一个延迟intent
                    val application = AppHelper.getApplication()
                    PushAutoTrackHelper.hookIntentGetActivity(application, 10086, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                    val pendingIntent = PendingIntent.getActivity(application, 10086, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                    PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, application, 10086, intent, PendingIntent.FLAG_UPDATE_CURRENT)

                    val model = AppHelper.getApplication().getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    if (model == null) {
                        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    val alarmManager = model as AlarmManager
                    // 设置alarm
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, Calendar.getInstance().timeInMillis, pendingIntent)
                }

                // 标记已设置
                cache.setFlagEnabled()
            } catch (_: Exception) {

            }
        }

        private fun showNotificationIfBackground(service: DramaMainBusinessService) {
            if (!service.hasStopped) {
                DramaNotificationManagement.getInstance().showNotification()
            }
        }
    }
}
