/*
 * Shows the user's balance and ticket counters at the top of the drama player, with the
 * animations, withdraw hint and new-user guide around them. It implements BalanceCallback:
 * showBalance sets the numbers, plays a count-up and "+N" tip on each counter, and flies icons
 * from caller-supplied bounds into them. refresh reloads balance, level and avatar and wires the
 * avatar and withdraw clicks, while showGuide shows the next withdrawable amount as digit images
 * for three seconds. Count-up animator sets live in runningAnimators, keyed by the counter they
 * animate, so a repeat call cancels the older set and detaching cancels them all.
 */
package com.syvetor.drama.play

import unnamed.AppHelper
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.datacenter.UserCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView

import unnamed.BalanceCallback
import unnamed.DimenUtil
import unnamed.EnvironmentChecker
import unnamed.GuideTargetHolder
import unnamed.MovieTicketBalanceBean
import unnamed.PlayCountFormatter
import unnamed.RequestManagers
import unnamed.StringDecoder
import unnamed.ViewBounds

/**
 * Every child view is a lazy findViewById, so none may be read before the init block has inflated
 * the layout into this frame.
 */
class DramaBalanceView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), BalanceCallback {

    /**
     * Holds one AnimatorSet per animated view (counter card or tip layout), so a new animation on
     * the same view can cancel the older one first. Entries are replaced, never removed.
     */
    private val runningAnimators = HashMap<View, AnimatorSet>()
    private val llTicketNum: ViewGroup by lazy { findViewById(R.id.ll_ticket_num) }
    private val ivTicketNum: ImageView by lazy { findViewById(R.id.iv_ticket_num) }
    private val tvTicketNum: TextView by lazy { findViewById(R.id.tv_ticket_num) }
    private val llBalanceNum: ViewGroup by lazy { findViewById(R.id.ll_balance_num) }
    private val llBalanceAddTip: View by lazy { findViewById(R.id.ll_balance_add_tip) }
    private val llExpAddTip: View by lazy { findViewById(R.id.ll_exp_add_tip) }
    private val ivExpAdd: ImageView by lazy { findViewById(R.id.iv_exp_add) }
    private val tvExpAdd: TextView by lazy { findViewById(R.id.tv_exp_add) }
    private val tvBalanceAddUnit: TextView by lazy { findViewById(R.id.tv_balance_add_unit) }
    private val ivBalanceAdd: ImageView by lazy { findViewById(R.id.iv_balance_add) }
    private val ivBalanceNum: ImageView by lazy { findViewById(R.id.iv_balance_num) }
    private val tvBalanceNum: TextView by lazy { findViewById(R.id.tv_balance_num) }
    private val tvBalanceNumUnit: TextView by lazy { findViewById(R.id.tv_balance_num_unit) }
    private val tvBalanceAdd: TextView by lazy { findViewById(R.id.tv_balance_add) }
    private val userHeadIv: ImageView by lazy { findViewById(R.id.user_head_iv) }
    private val withdrawals: TextView by lazy { findViewById(R.id.withdrawals) }
    private val tvTicketTitle: TextView by lazy { findViewById(R.id.tv_ticket_title) }
    private val tvNextWithdrawHintLeft: TextView by lazy {
        findViewById(R.id.tv_next_withdraw_hint_left)
    }
    private val tvNextWithdrawHintRight: TextView by lazy {
        findViewById(R.id.tv_next_withdraw_hint_right)
    }
    private val rlNextWithdrawHint: ViewGroup by lazy {
        findViewById(R.id.rl_next_withdraw_hint)
    }
    private val llNextWithdrawHintMiddle: LinearLayout by lazy {
        findViewById(R.id.ll_next_withdraw_hint_middle)
    }
    private val guideView2: GuideView2 by lazy { findViewById(R.id.guide_view2) }
    private val vBalanceNum: View by lazy { findViewById(R.id.v_balance_num) }
    private val fingerGuideView: LottieAnimationView by lazy {
        findViewById(R.id.finger_guide_view)
    }
    private val ivAniLeft: View by lazy { findViewById(R.id.iv_ani_left) }
    private val ivAniRight: View by lazy { findViewById(R.id.iv_ani_right) }
    /**
     * Distance the "+N" tips rise through, and also their starting translationY. It is lazy, so it
     * is resolved on the first balance animation.
     */
    private val dp64: Float by lazy {
        DimenUtil.getDimenPx(R.dimen.gz_dp_64).toFloat()
    }
    /**
     * Digit image sizes for showGuide: a '.' is dp7Px wide, any other character dp14Px, and all
     * are dp22Px high.
     */
    private val dp7Px = DimenUtil.getDimenPx(R.dimen.gz_dp_7)
    private val dp14Px = DimenUtil.getDimenPx(R.dimen.gz_dp_14)
    private val dp22Px = DimenUtil.getDimenPx(R.dimen.gz_dp_22)
    /**
     * Set by refresh once user info arrives. While true, avatar clicks are ignored.
     */
    private var hasUserHead = false

    /**
     * Changed only through setClickEnabled and checked by the withdraw click listener.
     */
    private var clickEnabled = true
    /**
     * Created once by showGuide and then reused, so removeCallbacks can find the same instance and
     * cancel a fade-out that is still pending.
     */
    private var hideHintRunnable: Runnable? = null
    /**
     * Target handed to guideView2 when the guide starts: the balance card plus four dimension
     * values (8, 26, 8 and 26 dp resources).
     */
    private val ticketAnimHolder: GuideTargetHolder by lazy {
        GuideTargetHolder(
            llBalanceNum,
            intArrayOf(
                DimenUtil.getDimenPx(R.dimen.gz_dp_8),
                DimenUtil.getDimenPx(R.dimen.gz_dp_26),
                DimenUtil.getDimenPx(R.dimen.gz_dp_8),
                DimenUtil.getDimenPx(R.dimen.gz_dp_26)
            )
        )
    }

    /**
     * The inflate has to come first, because the lazy views below and everywhere else resolve
     * against this layout.
     */
    init {
        View.inflate(context, R.layout.gz_drama_balance_2, this)

        // In MODE_5 the ticket card is made INVISIBLE, not GONE, so it keeps its space. A later
        // updateTicketAndBalance with addedExp > 0 makes it VISIBLE again whatever the mode.
        OperateModeUtil.getInstance().getOperateMode {
            if (it == OperateModeUtil.MODE_5) {
                llTicketNum.visibility = View.INVISIBLE
            } else {
                llTicketNum.visibility = View.VISIBLE
            }
        }

        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawals.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTicketTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvNextWithdrawHintLeft.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvNextWithdrawHintRight.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Undoes the guide state that showBalance set up. It hides the guide and finger views, stops
     * the Lottie animation and makes the balance card unclickable again. The withdraw listener
     * calls it after opening the no-ad withdraw page.
     */
    private fun resetHint() {
        guideView2.visibility = View.GONE
        fingerGuideView.cancelAnimation()
        fingerGuideView.visibility = View.GONE
        //去掉新用户新手引导样式
        vBalanceNum.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
        llBalanceNum.isClickable = false
    }

    /**
     * Writes one frame of a count-up. The text is PlayCountFormatter.add of before and (after ×
     * current fraction), forced to before's character length and followed by unit.
     */
    private fun updateAnimatedNumberText(
        before: String,
        after: String,
        text: TextView?,
        unit: String,
        animation: ValueAnimator
    ) {
        // An empty before ends the frame here. The ticket card's call passes "" with a null text
        // view, so it only gets the pulse and tip, never a count-up.
        if (TextUtils.isEmpty(before)) {
            return
        }

        var newText = PlayCountFormatter.add(
            before,
            PlayCountFormatter.multiply(after, animation.animatedValue.toString()).toString()
        )

        // Keeps the width stable during the count. If before is "10.00" (5 chars) and the
        // formatted sum is "10.5", one "0" is appended to give "10.50". If the sum is "10.125", it
        // is cut to "10.12".
        val needMoreZero = before.length - newText.length
        if (needMoreZero > 0) {
            for (i in 0 until needMoreZero) {
                newText += "0"
            }
        } else {
            newText = newText.substring(0, before.length)
        }
        text?.text = "$newText$unit"
    }

    /**
     * Animates one counter: the center logo pulses, the text counts from before toward after, and
     * tipLayout rises and fades. tipText is passed both as the unit for each frame and to the end
     * listener.
     */
    private fun animateNumberChange(
        logoCard: View,
        centerLogo: View,
        balanceText: TextView?,
        before: String,
        after: String,
        tipLayout: View?,
        tipText: String
    ) {
        // Cancelling the previous set for this card stops two count-ups from writing the same
        // TextView at the same time.
        runningAnimators[logoCard]?.cancel()
        runningAnimators[logoCard] = AnimatorSet().apply {
            playTogether(
                ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator()
                    repeatCount = 1
                    startDelay = 500
                    duration = 100
                    addUpdateListener { animation ->
                        centerLogo.scaleX = animation.animatedValue as Float
                        centerLogo.scaleY = animation.animatedValue as Float
                    }
                },
                ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 200
                    // The end listener receives the same before, after, text and unit values as
                    // the per-frame updates.
                    addListener(AnimationEndTextSetter(before, after, balanceText, tipText))
                    addUpdateListener { animation ->
                        updateAnimatedNumberText(before, after, balanceText, tipText, animation)
                    }
                }
            )
            start()
        }

        // The tip is reset to transparent and dp64 below its place before the set starts. It ends
        // at alpha 0 but stays VISIBLE.
        tipLayout?.apply {
            alpha = 0f
            visibility = View.VISIBLE
            translationY = dp64

            runningAnimators[tipLayout]?.cancel()
            // Plays in order after a 400 ms delay: fade in for 100 ms, rise dp64→0 for 1000 ms,
            // fade out for 100 ms. That is about 1.6 s in all from the call.
            runningAnimators[tipLayout] = AnimatorSet().apply {
                playSequentially(
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        interpolator = LinearInterpolator()
                        duration = 100
                        addUpdateListener { animation ->
                            alpha = animation.animatedValue as Float
                        }
                    },
                    ValueAnimator.ofFloat(dp64, 0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 1000
                        addUpdateListener { animation ->
                            translationY = animation.animatedValue as Float
                        }
                    },
                    ValueAnimator.ofFloat(1f, 0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 100
                        addUpdateListener { animation ->
                            alpha = animation.animatedValue as Float
                        }
                    }
                )
                startDelay = 400
                start()
            }
        }
    }

    /**
     * Each bounds array is read as [x, y, width, height]. Up to two icons are added to
     * containerParent and animated by translation from the child's top-left slot, so the arrays
     * must share the container's coordinate frame. This code never removes the icons;
     * updateTicketAndBalance clears the container before each batch.
     */
    private fun animateFlyingIcons(
        startLocation: IntArray?,
        endLocation: IntArray?,
        endLocationParent: IntArray?,
        container: ViewGroup,
        containerParent: ViewGroup,
        pocketEndLocationParent: IntArray?,
        delay: Long
    ) {
        // First icon: startLocation to endLocationParent. Both must be non-null, otherwise this
        // icon is skipped.
        if (startLocation != null && endLocationParent != null) {

            // The icon is created inside the operate-mode callback, so it appears whenever that
            // callback runs. Its animation is not tracked in runningAnimators.
            OperateModeUtil.getInstance().getOperateMode {
                // Add an icon into the container
                val iconView = ImageView(container.context)
                val startWidth = startLocation[2]
                val startHeight = startLocation[3]
                val layoutParams = FrameLayout.LayoutParams(startWidth, startHeight)
                iconView.scaleType = ImageView.ScaleType.FIT_XY
                // Modes 4 and 5 fly the exp image, and any other mode flies the ticket image.
                when (it) {
                    OperateModeUtil.MODE_4, OperateModeUtil.MODE_5 -> {
                        iconView.setImageResource(R.drawable.hh_drama_detail_exp)
                    }

                    else -> {
                        iconView.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    }
                }
                containerParent.addView(iconView, layoutParams)

                val startXOfTicketIcon = startLocation[0].toFloat()
                // Centers the start-sized icon on the target. With a target at x=300 and width 40,
                // and an icon 60 wide, endX = 300 − (60−40)/2 = 290, so both centers land at 320.
                val endXOfTicketIcon =
                    endLocationParent[0].toFloat() - (startWidth - endLocationParent[2]) / 2f

                val startYOfTicketIcon = startLocation[1].toFloat()
                val endYOfTicketIcon =
                    endLocationParent[1].toFloat() - (startHeight - endLocationParent[3]) / 2f

                iconView.translationX = startXOfTicketIcon
                iconView.translationY = startYOfTicketIcon
                AnimatorSet().apply {
                    playTogether(
                        ValueAnimator.ofFloat(
                            startXOfTicketIcon,
                            endXOfTicketIcon
                        ).apply {
                            // Tension 20 makes the horizontal move overshoot sharply, while y
                            // moves linearly and scale shrinks 1→0 over the same 800 ms.
                            interpolator = OvershootInterpolator(20f)
                            duration = 800
                            addUpdateListener { iconView.translationX = it.animatedValue as Float }
                        },

                        ValueAnimator.ofFloat(
                            startYOfTicketIcon,
                            endYOfTicketIcon
                        ).apply {
                            interpolator = LinearInterpolator()
                            duration = 800
                            addUpdateListener { iconView.translationY = it.animatedValue as Float }
                        },

                        ValueAnimator.ofFloat(1f, 0f).apply {
                            interpolator = LinearInterpolator()
                            duration = 800
                            addUpdateListener {
                                iconView.scaleX = it.animatedValue as Float
                                iconView.scaleY = it.animatedValue as Float
                            }
                        }
                    )
                    // The delay comes from the caller (0, 100 or 200 ms), which staggers the three
                    // icons of one batch.
                    startDelay = delay
                    start()
                }
            }
        }

        // Second icon: the red pocket flies from endLocation, sized from it, to
        // pocketEndLocationParent over 500 ms. It needs both arrays to be non-null.
        if (endLocation != null && pocketEndLocationParent != null) {
            // Add an icon into the container
            val iconView = ImageView(container.context)
            val startWidth = endLocation[2]
            val startHeight = endLocation[3]
            val layoutParams = FrameLayout.LayoutParams(startWidth, startHeight)
            iconView.scaleType = ImageView.ScaleType.FIT_XY

            iconView.setImageResource(R.drawable.hh_drama_detail_red_pocket)

            containerParent.addView(iconView, layoutParams)

            val startXOfPocketIcon = endLocation[0].toFloat()
            // Centered the same way as the first icon, using the pocket target's width and height.
            val endXOfPocketIcon =
                pocketEndLocationParent[0].toFloat() - (startWidth - pocketEndLocationParent[2]) / 2f

            val startYOfPocketIcon = endLocation[1].toFloat()
            val endYOfPocketIcon =
                pocketEndLocationParent[1].toFloat() - (startHeight - pocketEndLocationParent[3]) / 2f

            iconView.translationX = startXOfPocketIcon
            iconView.translationY = startYOfPocketIcon
            AnimatorSet().apply {
                playTogether(
                    ValueAnimator.ofFloat(startXOfPocketIcon, endXOfPocketIcon).apply {
                        // Overshoot tension 1 is much milder than the ticket icon's 20.
                        interpolator = OvershootInterpolator(1f)
                        duration = 500
                        addUpdateListener { translateImageXFromAnimator(iconView, it) }
                    },

                    ValueAnimator.ofFloat(startYOfPocketIcon, endYOfPocketIcon).apply {
                        interpolator = LinearInterpolator()
                        duration = 500
                        addUpdateListener { translateImageYFromAnimator(iconView, it) }
                    },

                    ValueAnimator.ofFloat(1f, 0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 500
                        addUpdateListener { scaleImageFromAnimator(iconView, it) }
                    }
                )
                startDelay = delay
                start()
            }
        }
    }

    /**
     * All texts and images are set right away. When a container is given, each counter whose added
     * value is positive gets a count-up and tip, the container is cleared, and three staggered
     * icon batches fly in. With a null container only the texts change.
     */
    private fun updateTicketAndBalance(
        container: ViewGroup?,
        startLocation: IntArray?,
        endLocationParent: IntArray?,
        balanceBean: MovieTicketBalanceBean
    ) {
        // this method has two steps.
        // 1. update UI immediately
        // 2. animate

        // ticket
        var endLocationOfTicketIcon: IntArray? = ViewBounds.getViewBounds(ivTicketNum)
        // coin
        var endLocationOfCoinIcon: IntArray? = ViewBounds.getViewBounds(ivBalanceNum)


        // 1. update UI immediately
        tvBalanceNum.text = balanceBean.balance.toString()
        // The bounds above are taken before these text changes.
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAdd.text = "+" + balanceBean.addedBalance
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAdd.setTextColor(
            Color.parseColor(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        )
        ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        ivTicketNum.setImageResource(R.drawable.hh_drama_detail_exp)
        ivExpAdd.setImageResource(R.drawable.hh_drama_detail_exp)
        tvExpAdd.text = "+" + balanceBean.addedExp
        tvTicketNum.text = balanceBean.ticketNum.toString()

        // 2. animate
        if (container != null) {

            // With no added exp, the ticket target becomes null, so animateFlyingIcons skips the
            // first icon.
            if (balanceBean.addedExp > 0) {
                llTicketNum.visibility = View.VISIBLE
                animateNumberChange(
                    llTicketNum,
                    ivTicketNum,
                    null,
                    "",
                    balanceBean.addedExp.toString(),
                    llExpAddTip,
                    ""
                )
            } else {
                // Nulling this target stops animateFlyingIcons from flying a ticket or exp icon
                // toward the ticket card.
                endLocationOfTicketIcon = null
            }

            // Only a positive addedBalanceValue counts the balance up. Otherwise the coin target
            // is nulled and no pocket icon flies.
            if (balanceBean.addedBalanceValue > 0) {
                // The count starts from PlayCountFormatter.subtract of balance and addedBalance,
                // formatted, and adds addedBalance fraction by fraction. This overwrites the final
                // balance written above from the first frame.
                animateNumberChange(
                    llBalanceNum,
                    ivBalanceNum,
                    tvBalanceNum,
                    PlayCountFormatter.format(
                        PlayCountFormatter.subtract(
                            balanceBean.balance.toString(),
                            balanceBean.addedBalance
                        ).toDouble()
                    ),
                    balanceBean.addedBalance,
                    llBalanceAddTip,
                    ""
                )
            } else {
                // Nulling this target stops animateFlyingIcons from flying a pocket icon toward
                // the balance card.
                endLocationOfCoinIcon = null
            }

            // Removes every view in the container, including icons left by earlier batches, before
            // the new ones are added.
            container.removeAllViews()

            // Here endLocationParent feeds animateFlyingIcons' endLocation parameter, so it
            // becomes the pocket's start point. The ticket icon's bounds become the target of the
            // first icon, and the coin icon's bounds become the pocket target.
            animateFlyingIcons(
                startLocation,
                endLocationParent,
                endLocationOfTicketIcon,
                container,
                container,
                endLocationOfCoinIcon,
                0
            )
            // Same icons again, started 100 ms later.
            animateFlyingIcons(
                startLocation,
                endLocationParent,
                endLocationOfTicketIcon,
                container,
                container,
                endLocationOfCoinIcon,
                100
            )
            animateFlyingIcons(
                startLocation,
                endLocationParent,
                endLocationOfTicketIcon,
                container,
                container,
                endLocationOfCoinIcon,
                200
            )
        }
    }

    private fun translateImageYFromAnimator(image: ImageView, animator: ValueAnimator) {
        image.translationY = animator.animatedValue as Float
    }

    private fun translateImageXFromAnimator(image: ImageView, animator: ValueAnimator) {
        image.translationX = animator.animatedValue as Float
    }

    private fun scaleImageFromAnimator(image: ImageView, animator: ValueAnimator) {
        image.scaleX = animator.animatedValue as Float
        image.scaleY = animator.animatedValue as Float
    }

    /**
     * Maps a character of the withdraw amount to its digit image. '.' and any character other than
     * 0–9 map to the point image.
     */
    @DrawableRes
    private fun getDigitDrawable(digit: Char): Int{
        return when(digit){
            '0' -> R.drawable.drama_next_withdraw_hint_0
            '1' -> R.drawable.drama_next_withdraw_hint_1
            '2' -> R.drawable.drama_next_withdraw_hint_2
            '3' -> R.drawable.drama_next_withdraw_hint_3
            '4' -> R.drawable.drama_next_withdraw_hint_4
            '5' -> R.drawable.drama_next_withdraw_hint_5
            '6' -> R.drawable.drama_next_withdraw_hint_6
            '7' -> R.drawable.drama_next_withdraw_hint_7
            '8' -> R.drawable.drama_next_withdraw_hint_8
            '9' -> R.drawable.drama_next_withdraw_hint_9
            '.' -> R.drawable.drama_next_withdraw_hint_point
            else -> R.drawable.drama_next_withdraw_hint_point
        }
    }

    /**
     * Turns the withdraw button's navigation on or off. The avatar click does not check this flag.
     */
    override fun setClickEnabled(enabled: Boolean) {
        clickEnabled = enabled
    }

    /**
     * The guide branch makes the balance card clickable and shows the guide views at once. The
     * highlight background, guide target and finger animation are applied 300 ms later in a posted
     * block.
     */
    override fun showBalance(
        container: ViewGroup?,
        startLocation: IntArray?,
        endLocationParent: IntArray?,
        balanceBean: MovieTicketBalanceBean
    ) {
        if (balanceBean.showGuide) {
            llBalanceNum.isClickable = true
            guideView2.visibility = View.VISIBLE
            fingerGuideView.visibility = View.VISIBLE

            DramaCommonWebView.getInstance().preload("")

            // The posted block is not removed if resetHint runs within these 300 ms, so it still
            // runs after a reset.
            guideView2.postDelayed({
                vBalanceNum.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint3)
                guideView2.setTarget(ticketAnimHolder)
                guideView2.startGuide()
                fingerGuideView.playAnimation()
            }, 300)
        } else {
            //去掉新用户新手引导样式
            vBalanceNum.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
            guideView2.visibility = View.GONE
        }

        // Caller bounds win if either array is given. Otherwise useAniLocation takes bounds from
        // the two hidden anchor views.
        if (startLocation != null || endLocationParent != null) {
            updateTicketAndBalance(
                container, startLocation,
                endLocationParent, balanceBean
            )
        } else if (balanceBean.useAniLocation) {
            // ivAniRight becomes the start of the ticket or exp icon, and ivAniLeft becomes the
            // start of the pocket icon.
            updateTicketAndBalance(
                container,
                ViewBounds.getViewBounds(ivAniRight),
                ViewBounds.getViewBounds(ivAniLeft), balanceBean
            )
        } else {
            // Reached only when both arrays are null, so no icons fly. The counters still animate
            // and the container is still cleared.
            updateTicketAndBalance(container, startLocation, endLocationParent, balanceBean)
        }
    }

    /**
     * Starts three data requests whose callbacks update the balance text, the ticket count and the
     * avatar. The avatar and withdraw click listeners are set again on each call, and each new
     * listener replaces the one before.
     */
    override fun refresh() {
        DataCenter.getInstance().ensureDataLoaded {
            tvBalanceNum.text = it.showBalance
            tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // The ticket count shows todayLevel; todayExp is not used.
        DataCenter.getInstance().getUserExpAndLevel { todayExp, todayLevel ->
            tvTicketNum.text = todayLevel.toString()
        }

        //显示头像
        UserCenter.getInstance().fetchUserInfo(true) { info ->
            if (info != null) {
                // A user id, when present, makes avatar clicks do nothing. Without one, the
                // default image is shown and a click asks for login. A null info changes nothing.
                if (info.userId.isNullOrEmpty()) {
                    hasUserHead = false
                    userHeadIv.setImageResource(R.drawable.drama_user_head_default_icon)
                } else {
                    hasUserHead = true
                    // Glide loads avatarUrl, or fallbackAvatarUrl when that is empty, cropped to a
                    // circle.
                    userHeadIv.run {
                        RequestManagers.getRequestManager(context).load(
                            if (!info.avatarUrl.isNullOrEmpty()) info.avatarUrl else info.fallbackAvatarUrl
                        ).apply(RequestOptions.bitmapTransform(CircleCrop())).into(this)
                    }
                }
            }
        }
        // Reads hasUserHead at click time, so it reflects the most recent fetchUserInfo result.
        userHeadIv.setOnClickListener {
            if (hasUserHead) {
                return@setOnClickListener
            }

            val packageName = AppHelper.getApplication().getPackageName()
            if (EnvironmentChecker.isPackageTypeA(context) && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == packageName) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            } else {
                // The login request gets a RefreshOnUserInfo that holds this view.
                UserCenter.getInstance().requestLogin(RefreshOnUserInfo(this@DramaBalanceView2))
            }
        }
        // Does nothing while clickEnabled is false or when no Activity can be found from the
        // context.
        withdrawals.setOnClickListener {
            if (clickEnabled) {
                val activity = ActivityUtils.getActivityByContext(
                    context
                )
                if (activity != null) {
                    // A visible guide sends the user to the no-ad withdraw page, and the guide is
                    // then reset. Otherwise the simple withdraw page opens.
                    if (guideView2.visibility == View.VISIBLE) {
                        DramaRouterPath.jumpToWithdrawNoAd(activity, true)
                        //隐藏新用户新手引导
                        resetHint()
                    } else {
                        DramaRouterPath.jumpToWithdrawSimple(activity)
                    }
                }
            }
        }
    }

    /**
     * When the next withdrawable amount is not null, it is drawn as one image per character. The
     * hint then fades in over 300 ms and fades out over 300 ms after 3 s.
     */
    override fun showGuide() {

        //拉取余额接口
        DataCenter.getInstance().nextBalanceCouldWithDrawInfo {

            if (null != it) {
                // "12.5", for example, gives four images 14, 14, 7 and 14 dp wide, all 22 dp high.
                // Old images are removed first, so a repeat call replaces the number.
                val chars = it.amount.toCharArray()
                llNextWithdrawHintMiddle.removeAllViews()
                for (char in chars) {
                    llNextWithdrawHintMiddle.addView(ImageView(context).also { imageView ->
                        imageView.layoutParams = LinearLayout.LayoutParams(
                            if (char == '.') dp7Px else dp14Px,
                            dp22Px
                        )
                        imageView.scaleType = ImageView.ScaleType.FIT_XY
                        imageView.setImageResource(getDigitDrawable(char))
                    })
                }
                // The same Runnable instance is kept for every call, which lets removeCallbacks
                // below match it.
                if (null == hideHintRunnable) {
                    hideHintRunnable = Runnable {
                        //透明度从1-0,3秒后消失
                        rlNextWithdrawHint.animate().alpha(0f).setDuration(300).start()
                    }
                }
                // Cancelling first and then posting restarts the 3 s countdown on each call, so
                // only the newest fade-out runs.
                llNextWithdrawHintMiddle.removeCallbacks(hideHintRunnable)
                llNextWithdrawHintMiddle.postDelayed(hideHintRunnable, 3000)
                //透明度从0-1，0.3秒过渡
                rlNextWithdrawHint.animate().alpha(1f).setDuration(300).start()
            }
        }
    }

    /**
     * Returns true while the guide is visible. This method itself does not hide anything.
     */
    override fun onBackPressed(): Boolean {
        return guideView2.visibility == VISIBLE
    }

    /**
     * Only sets stored in runningAnimators are cancelled here. The flying icon sets, the hint
     * fades and any posted runnables are left alone.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        runningAnimators.forEach { (_, set) ->
            set.cancel()
        }
    }
}
