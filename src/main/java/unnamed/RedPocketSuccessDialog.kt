/*
 * A non-cancellable dialog that shows the balance gained and, when enabled, the experience gained,
 * both taken from getUserInfo() when the dialog starts. setExpEnabled, setDescText and
 * setButtonText must be called before onStart, because onStart is where they are read into the
 * views that initViews looked up. Each of the two buttons stores a callback, from
 * getCancelCallback or getConfirmCallback, before calling dismiss(). notifyDismiss then measures
 * the window rectangles of the red pocket and experience icons and passes them to that callback.
 * playBalanceAnimation measures the same rectangles and hands them to
 * DramaBalanceView.showBalance, which draws inside the animation container.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.play.DramaBalanceView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 描述：新用户红包领取成功弹窗
 */
class RedPocketSuccessDialog(activity: Activity) : ActivityDialog(activity) {
    
    /**
     * Default false, so the experience views are hidden unless setExpEnabled(true) runs before
     * onStart. The flag also decides whether expRect is measured in notifyDismiss and
     * playBalanceAnimation; when it is false, expRect keeps its earlier value, which is null
     * unless set before.
     */
    private var expEnabled = false           // 是否展示经验
    /**
     * An empty value makes onStart use the decoded default text instead; buttonText behaves the
     * same way for the button.
     */
    private var descText: String = ""    // 描述文本
    private var buttonText: String = ""  // 按钮文本
    
    private var container: ViewGroup? = null            // 根容器
    private var titleImage: ImageView? = null           // 标题图片
    private var redPocketImage: ImageView? = null       // 红包图片
    private var balanceNumText: TextView? = null        // 余额数值
    private var balanceUnitText: TextView? = null       // 余额单位
    private var expImage: ImageView? = null             // 经验图标
    private var expNumText: TextView? = null            // 经验数值
    private var expUnitText: TextView? = null           // 经验单位
    private var balanceDescText: TextView? = null       // 描述文本
    private var goText: TextView? = null                // 按钮
    private var balanceView: DramaBalanceView? = null   // 余额动画视图
    private var aniContainer: ViewGroup? = null         // 动画容器
    
    /**
     * Filled by getViewRect, so it becomes null when the view had no size at the moment it was
     * measured.
     */
    private var redPocketRect: IntArray? = null   // 红包区域信息 (IntArray[4]: [x, y, width, height])
    private var expRect: IntArray? = null         // 经验区域信息 (IntArray[4]: [x, y, width, height])
    
    /**
     * Set by the two click handlers just before dismiss(), then invoked by notifyDismiss as
     * (redPocketRect, expRect). If neither handler has set it, nothing is invoked on dismiss.
     */
    private var animationCallback: BooleanIntCallback<in IntArray?, in IntArray?, Unit>? = null
    
    override fun initViews() {
        super.initViews()
        // With cancel and outside-touch dismissal off, the dialog closes through the two click
        // handlers below, and each one picks a callback first.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        titleImage = findViewById(R.id.iv_title)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        balanceNumText = findViewById(R.id.tv_balance_num)
        balanceUnitText = findViewById(R.id.tv_balance_unit)
        expImage = findViewById(R.id.iv_exp)
        expNumText = findViewById(R.id.tv_exp_num)
        expUnitText = findViewById(R.id.tv_exp_unit)
        balanceDescText = findViewById(R.id.tv_balance_desc)
        goText = findViewById(R.id.iv_go)
        // These texts are placeholders until onStart, which overwrites the button, unit and
        // description texts.
        goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceDescText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The callback is assigned before dismiss() so it is already in place when notifyDismiss
        // reads it.
        goText?.setOnClickListener { view ->
            //点击按钮，关闭弹窗
            animationCallback = getCancelCallback()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        findViewById<View?>(R.id.iv_close)?.setOnClickListener { view ->
            //点击关闭按钮
            closeDialog()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        
        balanceView = findViewById(R.id.drama_balance_view)
        // Here the balance view only displays the balance animation, so its own click handling is
        // turned off.
        balanceView?.setClickEnabled(false)
        aniContainer = findViewById(R.id.fl_ani)
    }
    
    private fun closeDialog() {
        animationCallback = getConfirmCallback()
        dismiss()
    }
    
    /**
     * The rectangles are measured before super.notifyDismiss() while the views are still laid out;
     * the callback then receives the red pocket rectangle first and the experience rectangle
     * second.
     */
    override fun notifyDismiss() {
        // 在弹窗关闭前，先获取动画位置信息
        redPocketImage?.let {
            redPocketRect = getViewRect(it)
        }
        if (expEnabled) {
            // 经验启用时才获取经验位置
            expImage?.let {
                expRect = getViewRect(it)
            }
        }
        animationCallback?.invoke(redPocketRect, expRect)
        super.notifyDismiss()
    }
    
    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // When there is no user info, the balance and experience views keep the text and
        // visibility they had before.
        val userInfo = getUserInfo()
        if (userInfo != null) {
            // A balance of 5 is shown as "+5"; the experience number below is formatted the same
            // way.
            balanceNumText?.text = "+" + userInfo.balance
            balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (expEnabled) {
                // 启用经验显示
                expImage?.visibility = View.VISIBLE
                expNumText?.visibility = View.VISIBLE
                expUnitText?.visibility = View.VISIBLE
                expNumText?.text = "+" + userInfo.addedExp
                expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                // 禁用经验显示
                expImage?.visibility = View.GONE
                expNumText?.visibility = View.GONE
                expUnitText?.visibility = View.GONE
            }
        }
        if (descText.isNotEmpty()) {
            balanceDescText?.text = descText
        } else {
            balanceDescText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        if (buttonText.isNotEmpty()) {
            goText?.text = buttonText
        } else {
            goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
    
    /**
     * 获取 View 在窗口中的位置
     * @param view 目标 View
     * @return IntArray，包含 [x, y, width, height]，如果 View 尚无尺寸则返回 null
     */
    private fun getViewRect(view: View): IntArray? {
        val location = IntArray(2)
        // Before layout the width or height is 0, so the method returns null instead of a
        // position. For example, a view at window position (40, 300) that is 120 by 90 pixels
        // returns [40, 300, 120, 90].
        return if (view.width > 0 && view.height > 0) {
            // The coordinates are relative to the dialog's window, not to the screen.
            view.getLocationInWindow(location)
            intArrayOf(
                location[0],  // x 坐标
                location[1], // y 坐标
                view.width,      // 宽度
                view.height      // 高度
            )
        } else {
            null
        }
    }
    
    /**
     * 设置是否启用经验显示
     */
    fun setExpEnabled(enabled: Boolean) {
        expEnabled = enabled
    }
    
    /**
     * 获取描述文本
     */
    fun getDescText(): String = descText
    
    /**
     * 设置描述文本
     */
    fun setDescText(descText: String) {
        this.descText = descText
    }
    
    /**
     * 获取按钮文本
     */
    fun getButtonText(): String = buttonText
    
    /**
     * 设置按钮文本
     */
    fun setButtonText(buttonText: String) {
        this.buttonText = buttonText
    }
    
    /**
     * 是否启用经验显示
     */
    fun isExpEnabled(): Boolean = expEnabled
    
    override fun getLayoutId(): Int = R.layout.gz_drama_new_user_red_pocket_success_dialog
    
    /**
     * 播放余额动画（重写父类方法）
     */
    override fun playBalanceAnimation() {
        // The parent animation runs first; the rectangles are then measured again, so they match
        // the current layout.
        super.playBalanceAnimation()
        if (expEnabled) {
            expImage?.let {
                expRect = getViewRect(it)
            }
        }
        redPocketImage?.let {
            redPocketRect = getViewRect(it)
        }
        getUserInfo()?.let { userInfo ->
            aniContainer?.let { container ->
                balanceView?.showBalance(container, expRect, redPocketRect, userInfo)
            }
        }
    }
}
