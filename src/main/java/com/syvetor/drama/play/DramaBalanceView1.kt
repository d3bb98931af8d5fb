/*
 * Shows two animated counters (a movie-ticket or red-pocket balance row and a red-pocket or
 * experience row) and flies icons from given screen positions into them whenever a balance update
 * arrives. showBalance is the entry point: it asks OperateModeUtil for the current mode, picks
 * icons and texts for each row, then calls playBalanceAnimation for each row whose added amount is
 * positive. playBalanceAnimation fades the row in, counts its number up and shows a rising "+N"
 * tip. Each row's running AnimatorSet is kept in animatorSets, keyed by its view. That lets a new
 * update cancel the old run on the same view, and lets onDetachedFromWindow cancel everything.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil

import org.greenrobot.eventbus.EventBus

import unnamed.BalanceCallback
import unnamed.DimenUtil
import unnamed.MovieTicketBalanceBean
import unnamed.MovieTicketRequestEvent
import unnamed.PlayCountFormatter
import unnamed.StringDecoder
import unnamed.ViewBounds

/**
 * Of the BalanceCallback methods, only showBalance does any work; showGuide, refresh and
 * setClickEnabled are empty, and onBackPressed always returns false, so the back press is never
 * consumed here.
 */
@Suppress("JoinDeclarationAndAssignment")
class DramaBalanceView1 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet), BalanceCallback {

    /**
     * Computed once, on first use, by Dp64Getter. It is the vertical offset from which each "+N"
     * tip starts before sliding up to 0.
     */
    private val dp64Size by lazy(Dp64Getter)
    /**
     * Maps a row or tip view to the AnimatorSet last started on it, so at most one set per view
     * runs at a time. Entries are replaced on each run and never removed.
     */
    private val animatorSets = HashMap<View, AnimatorSet>()


    /**
     * All child views resolve lazily through findViewById. They are only valid after the layout
     * inflated in init has been attached to this view.
     */
    private val llTicketNum: ViewGroup by lazy {
        findViewById(R.id.ll_ticket_num)
    }
    private val ivTicketNum: ImageView by lazy {
        findViewById(R.id.iv_ticket_num)
    }
    private val tvTicketNum: TextView by lazy {
        findViewById(R.id.tv_ticket_num)
    }
    private val tvTicketNumUnit: TextView by lazy {
        findViewById(R.id.tv_ticket_num_unit)
    }
    private val llBalanceNum: ViewGroup by lazy {
        findViewById(R.id.ll_balance_num)
    }

    private val llBalanceAddTip: View by lazy {
        findViewById(R.id.ll_balance_add_tip)
    }
    private val llExpAddTip: View by lazy {
        findViewById(R.id.ll_exp_add_tip)
    }
    private val ivExpAdd: ImageView by lazy {
        findViewById(R.id.iv_exp_add)
    }
    private val tvExpAdd: TextView by lazy {
        findViewById(R.id.tv_exp_add)
    }
    private val tvExpAddUnit: TextView by lazy {
        findViewById(R.id.tv_exp_add_unit)
    }
    private val tvBalanceAddUnit: TextView by lazy {
        findViewById(R.id.tv_balance_add_unit)
    }
    private val ivBalanceAdd: ImageView by lazy {
        findViewById(R.id.iv_balance_add)
    }
    private val ivBalanceNum: ImageView by lazy {
        findViewById(R.id.iv_balance_num)
    }
    private val tvBalanceNum: TextView by lazy {
        findViewById(R.id.tv_balance_num)
    }
    private val tvBalanceNumUnit: TextView by lazy {
        findViewById(R.id.tv_balance_num_unit)
    }
    private val tvBalanceAdd: TextView by lazy {
        findViewById(R.id.tv_balance_add)
    }

    /**
     * Of the three animation anchor views, only ivAniCenter is read, in showBalance. Its bounds
     * replace the red-pocket flight start when useAniLocation is set.
     */
    private val ivAniLeft: View by lazy {
        findViewById(R.id.iv_ani_left)
    }
    private val ivAniRight: View by lazy {
        findViewById(R.id.iv_ani_right)
    }
    private val ivAniCenter: View by lazy {
        findViewById(R.id.iv_ani_center)
    }

    /**
     * Inflates the row layout into this FrameLayout before any lazy view is touched. Without this,
     * the findViewById calls below would find nothing.
     */
    init {
        View.inflate(
            context,
            R.layout.gz_drama_balance_1,
            this
        )
        val s1 = byteArrayOf()
        val s0 = byteArrayOf()
        // Default unit texts for the four unit labels. showBalance overwrites some of them per
        // mode on every call.
        tvTicketNumUnit.text = StringDecoder.decode(s1, s0)
        val s3 = byteArrayOf()
        val s2 = byteArrayOf()
        tvExpAddUnit.text = StringDecoder.decode(s3, s2)
        val s5 = byteArrayOf()
        val s4 = byteArrayOf()
        tvBalanceNumUnit.text = StringDecoder.decode(s5, s4)
        val s7 = byteArrayOf()
        val s6 = byteArrayOf()
        tvBalanceAddUnit.text = StringDecoder.decode(s7, s6)
    }


    /**
     * Animates one row in four parallel parts, timed from start: a fade-in over 0–150 ms, a number
     * count-up over 0–200 ms, an icon pulse at 500–700 ms and a fade-out at 1800–1950 ms. When
     * balanceAddTip is given, it also runs a separate tip sequence. The row ends at alpha 0 but
     * stays VISIBLE.
     */
    private fun playBalanceAnimation(
        groupView: View,
        balanceImg: View,
        balanceNumTv: TextView,
        startBalanceNum: String,
        addBalanceNum: String,
        balanceAddTip: View?,
        unit: String
    ){
        // Stops any earlier run on this same row first. Otherwise two sets would fight over its
        // alpha and text.
        animatorSets[groupView]?.cancel()
        var animatorSet = AnimatorSet()
        groupView.visibility = View.VISIBLE
        var fade =
            ValueAnimator.ofFloat(0f, 1f)
        fade.setInterpolator(LinearInterpolator())
        fade.duration = 150
        fade.addUpdateListener { animation -> groupView.alpha = (animation.animatedValue as Float) }

        var bigSmal =
            ValueAnimator.ofFloat( 1f, 1.2f, 1f)
        bigSmal.setInterpolator(LinearInterpolator())
        // repeatCount 1 plays the 1 → 1.2 → 1 pulse twice, 100 ms each, so the icon pulses from
        // 500 ms to 700 ms.
        bigSmal.repeatCount = 1
        bigSmal.startDelay = 500
        bigSmal.duration = 100
        bigSmal.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            balanceImg.scaleX = value
            balanceImg.scaleY = value
        }

        var addNum =
            ValueAnimator.ofFloat( 0f, 1f)
        addNum.setInterpolator(LinearInterpolator())
        addNum.duration = 200
        // When the count-up ends, the listener writes the exact sum of start and added values. The
        // padded or truncated text from the update listener is therefore replaced by the full
        // final number.
        addNum.addListener( BalanceTextEndListener(startBalanceNum, addBalanceNum, balanceNumTv, unit))
        // Each frame shows start + added × fraction, where the fraction runs from 0 to 1.
        addNum.addUpdateListener { animation ->
            val value = animation.animatedValue.toString()
            var res = PlayCountFormatter.add(
                startBalanceNum,
                PlayCountFormatter.multiply(addBalanceNum, value).toString()
            )
            // keep the displayed number as long as the starting number
            val appendZero = startBalanceNum.length - res.length
            // For example, if startBalanceNum is "10.50" (5 chars) and the sum comes back as
            // "11.5" (4 chars), one "0" is appended to give "11.50". If the sum comes back as
            // "11.5003", it is cut to its first 5 chars, "11.50".
            if(appendZero > 0){
                for (i in 0 until appendZero){
                    res += "0"
                }
            }else{
                res = res.substring(0,  startBalanceNum.length)
            }
            val result = res
            balanceNumTv.text = result + unit
        }

        var fadeOut =
            ValueAnimator.ofFloat( 1f, 0f)
        fadeOut.setInterpolator(LinearInterpolator())
        // The 1800 ms delay holds the row fully visible after the count-up and pulse finish,
        // before it fades out over 150 ms.
        fadeOut.startDelay =  1800
        fadeOut.duration = 150
        fadeOut.addUpdateListener { animation -> groupView.alpha= (animation.animatedValue as Float) }
        animatorSet.playTogether(fade,  bigSmal, addNum, fadeOut)
        animatorSets[groupView] = animatorSet
        animatorSet.start()

        // The tip is reset to invisible, shifted down by dp64Size, and made VISIBLE before its own
        // set starts. Its first frame therefore never shows it at its old position.
        if(balanceAddTip != null){
            balanceAddTip.alpha = 0.0f
            balanceAddTip.visibility = View.VISIBLE
            balanceAddTip.translationY = dp64Size

            animatorSets[balanceAddTip]?.cancel()
            val balanceAddAnim = AnimatorSet()
            val balanceAddShow: ValueAnimator =
                ValueAnimator.ofFloat( 0.0f, 1.0f)
            balanceAddShow.setInterpolator(LinearInterpolator())
            balanceAddShow.duration = 100
            balanceAddShow.addUpdateListener { value-> balanceAddTip.alpha = (value.animatedValue as Float) }

            val balanceAddTranslate: ValueAnimator =
                ValueAnimator.ofFloat( dp64Size, 0f)
            balanceAddTranslate.setInterpolator(LinearInterpolator())
            balanceAddTranslate.duration = 1000
            balanceAddTranslate.addUpdateListener { value-> balanceAddTip.translationY = (value.animatedValue as Float)}

            val balanceAddHide: ValueAnimator =
                ValueAnimator.ofFloat( 1.0f, 0.0f)
            balanceAddHide.setInterpolator(LinearInterpolator())
            balanceAddHide.duration = 100
            balanceAddHide.addUpdateListener { value-> balanceAddTip.alpha = (value.animatedValue as Float)}
            // After a 400 ms delay, the tip runs these steps in order: it fades in for 100 ms,
            // rises from dp64Size to 0 over 1000 ms, then fades out for 100 ms. It is done 1600 ms
            // after start.
            balanceAddAnim.playSequentially( balanceAddShow, balanceAddTranslate, balanceAddHide)
            balanceAddAnim.startDelay = 400
            animatorSets[balanceAddTip] = balanceAddAnim
            balanceAddAnim.start()

        }
    }

    /**
     * Updates both rows from data. Then, if container is non-null, it clears container and
     * launches three staggered icon flights into it. A flight is skipped whenever its target
     * bounds were set to null because its row had nothing added.
     */
    override fun showBalance(container: ViewGroup?, balanceloc: IntArray?, moveloc: IntArray?, data: MovieTicketBalanceBean) {
        // balanceloc is used as the start of the ticket/exp icon flight, and moveloc as the start
        // of the red-pocket icon flight. The local names follow that use, not the parameter names.
        var moveTicketLoc: IntArray? = balanceloc
        var balanceLoc: IntArray? = moveloc

        // Only when needRefresh is set is a MovieTicketRequestEvent posted on the default
        // EventBus. The rest of this method runs either way.
        if(data.needRefresh){
            EventBus.getDefault().post(MovieTicketRequestEvent())
        }

        // Launches up to two independent flights, each starting after delay ms. One flies the
        // ticket or exp icon from moveLoc onto touchLoc over 800 ms. The other flies the
        // red-pocket icon from moneyLoc onto touchLoc2 over 500 ms. Each flight needs both its
        // start and its target to be non-null.
        fun startIvMoveTickectBalanceAni(
            moveLoc: IntArray?,
            moneyLoc: IntArray?,
            touchLoc: IntArray?,
            container: ViewGroup,
            root: ViewGroup,
            touchLoc2: IntArray?,
            delay: Long
        ) {
            if(moveLoc != null && touchLoc != null){
                // The mode is asked for again here only to pick the flying icon: the exp drawable
                // in MODE_4 or MODE_5, the ticket drawable otherwise.
                OperateModeUtil.getInstance().getOperateMode { mode ->
                    val img = ImageView(container.context)
                    // Bounds arrays are read as x, y, width, height. The flying image takes the
                    // start view's size, and it is placed by translation because it is added with
                    // default layout params.
                    val lp = FrameLayout.LayoutParams(moveLoc[2],moveLoc[3])
                    img.scaleType = ImageView.ScaleType.FIT_XY
                    if(mode == OperateModeUtil.MODE_4 || mode == OperateModeUtil.MODE_5){
                        img.setImageResource(R.drawable.hh_drama_detail_exp)
                    }else{
                        img.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    }
                    root.addView(img, lp)

                    val xDefaultValue = moveLoc[0].toFloat()
                    // The target offset centres the flying image over the target view. For
                    // example, a 60 px wide image landing on a 40 px wide icon at x = 100 ends at
                    // x = 100 − (60 − 40) / 2 = 90.
                    val xTargetValue = touchLoc[0].toFloat() - (moveLoc[2] - touchLoc[2]) / 2F
                    val yDefaultValue = moveLoc[1].toFloat()
                    val yTargetValue = touchLoc[1].toFloat() - (moveLoc[3] - touchLoc[3]) / 2F

                    img.translationX = xDefaultValue
                    img.translationY = yDefaultValue


                    // X uses an overshoot curve, Y is linear, and the scale shrinks from 1 to 0,
                    // all over the same duration. The icon therefore swings sideways while
                    // shrinking into the target. The image stays in root until the next
                    // showBalance clears the container.
                    val animatorSet = AnimatorSet()
                    val rain1 =
                        ValueAnimator.ofFloat( xDefaultValue, xTargetValue)
                    rain1.setInterpolator(OvershootInterpolator())
                    rain1.duration = 800
                    rain1.addUpdateListener { value-> img.translationX = (value.animatedValue as Float) }

                    val rain2 =
                        ValueAnimator.ofFloat( yDefaultValue, yTargetValue)
                    rain2.setInterpolator(LinearInterpolator())
                    rain2.duration = 800
                    rain2.addUpdateListener { value-> img.translationY = (value.animatedValue as Float)}

                    val animation =
                        ValueAnimator.ofFloat( 1f, 0f)
                    animation.setInterpolator(LinearInterpolator())
                    animation.duration = 800
                    animation.addUpdateListener { value->
                        img.scaleX = (value.animatedValue as Float)
                        img.scaleY = (value.animatedValue as Float)
                    }
                    animatorSet.playTogether(rain1, rain2, animation)
                    animatorSet.startDelay = delay
                    animatorSet.start()
                }
            }


            // This is the red-pocket flight. It follows the same centring math as the first flight
            // but runs in 500 ms, and it always uses the red-pocket drawable regardless of mode.
            if (moneyLoc != null && touchLoc2 != null) {
                val img = ImageView(container.context)
                val lp = FrameLayout.LayoutParams(moneyLoc[2],moneyLoc[3])
                img.scaleType = ImageView.ScaleType.FIT_XY
                img.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                root.addView(img, lp)

                val xDefaultValue = moneyLoc[0].toFloat()
                val xTargetValue = touchLoc2[0].toFloat() - (moneyLoc[2] - touchLoc2[2]) / 2F
                val yDefaultValue = moneyLoc[1].toFloat()
                val yTargetValue = touchLoc2[1].toFloat() - (moneyLoc[3] - touchLoc2[3]) / 2F

                img.translationX = xDefaultValue
                img.translationY = yDefaultValue


                val animatorSet = AnimatorSet()
                val rain1 =
                    ValueAnimator.ofFloat( xDefaultValue, xTargetValue)
                rain1.setInterpolator(OvershootInterpolator())
                rain1.duration = 500
                rain1.addUpdateListener { value-> img.translationX = (value.animatedValue as Float)}

                val rain2 =
                    ValueAnimator.ofFloat( yDefaultValue, yTargetValue)
                rain2.setInterpolator(LinearInterpolator())
                rain2.duration = 500
                rain2.addUpdateListener { value-> img.translationY = (value.animatedValue as Float)}

                val animation =
                    ValueAnimator.ofFloat( 1f, 0f)
                animation.setInterpolator(LinearInterpolator())
                animation.duration = 500
                animation.addUpdateListener { value->
                    img.scaleX = (value.animatedValue as Float)
                    img.scaleY = (value.animatedValue as Float)
                }
                animatorSet.playTogether(rain1, rain2, animation)
                animatorSet.startDelay = delay
                animatorSet.start()
            }
        }

        // Everything below runs in the mode callback, so rows and flights are only set up once the
        // mode is known.
        OperateModeUtil.getInstance().getOperateMode { mode ->

            var ivRedPocketLoc: IntArray? = null
            var ivTiectLoc: IntArray? = null
            // Flight targets are first taken from the current on-screen bounds of the two row
            // icons. In MODE_4/5 the red-pocket flight lands on the ticket row and the exp flight
            // on the balance row. The final branch re-reads them the other way round.
            ivRedPocketLoc = ViewBounds.getViewBounds(ivTicketNum)
            ivTiectLoc = ViewBounds.getViewBounds(ivBalanceNum)
            //后台配置
            if (mode == OperateModeUtil.MODE_4 || mode == OperateModeUtil.MODE_5) {
                ivTicketNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                ivExpAdd.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                // In MODE_4/5, the ticket row holds the red-pocket balance, and the balance row
                // holds experience with empty units.
                tvTicketNum.text = data.balance.toString()

                tvTicketNumUnit.text = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                tvExpAdd.text = "+" + data.addedBalance
                tvExpAddUnit.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                //包含经验
                ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_exp)
                ivBalanceAdd.setImageResource(R.drawable.hh_drama_detail_exp)

                tvBalanceAdd.text = "+" + data.addedExp

                tvBalanceAdd.setTextColor(
                    Color.parseColor(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                )
                // The exp row starts at expTotal − addedExp and counts up to expTotal. For
                // example, with expTotal 120 and addedExp 20, it shows 100 and ends at 120.
                tvBalanceNum.text = (data.expTotal - data.addedExp).toString()
                tvBalanceNumUnit.text = ""
                tvBalanceAddUnit.text = ""

                if (data.addedExp > 0) {
                    playBalanceAnimation(
                        llBalanceNum,
                        ivBalanceNum,
                        tvBalanceNum,
                        (data.expTotal - data.addedExp).toString(),
                        data.addedExp.toString(),
                        llBalanceAddTip,
                        ""
                    )
                } else {
                    // With no experience added, the exp row is not animated. Clearing its target
                    // also drops the ticket/exp flight.
                    ivTiectLoc = null
                }

                // addedBalanceValue decides whether to animate, while the string addedBalance
                // supplies the displayed and added amount. The start value is balance minus
                // addedBalance, formatted.
                if (data.addedBalanceValue > 0) {
                    playBalanceAnimation(
                        llTicketNum,
                        ivTicketNum,
                        tvTicketNum,
                        PlayCountFormatter.format(
                            PlayCountFormatter.subtract(
                                data.balance.toString(),
                                data.addedBalance
                            ).toDouble()
                        ),
                        data.addedBalance,
                        llExpAddTip,
                        ""
                    )
                } else {
                    // With no red-pocket amount added, the red-pocket flight is dropped.
                    ivRedPocketLoc = null
                }
            } else {
                // Outside MODE_4/5, the red-pocket result code stored in DataCenter decides the
                // layout. Any of the six listed codes means a red-pocket-only display in the
                // ticket row.
                val type = DataCenter.getInstance().redPocketValue
                if (UserUtil.isResultCode1102(type) || UserUtil.isResultCode1103(type)
                    || UserUtil.isResultCode1107(type) || UserUtil.isResultCode1106(type)
                    || UserUtil.isResultCode1108(type) || UserUtil.isResultCode1104(type)) {

                    ivTicketNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    ivExpAdd.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    tvTicketNum.text = data.balance.toString()

                    tvTicketNumUnit.text = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    tvExpAdd.text = "+" + data.addedBalance
                    tvExpAddUnit.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    // In the red-pocket-only layout, the ticket/exp flight target is always
                    // cleared, so only the red-pocket flight can run.
                    ivTiectLoc = null
                    if (data.addedBalanceValue > 0) {
                        playBalanceAnimation(
                            llTicketNum,
                            ivTicketNum,
                            tvTicketNum,
                            PlayCountFormatter.format(PlayCountFormatter.subtract(data.balance.toString(), data.addedBalance).toDouble()
                            ),
                            data.addedBalance,
                            llExpAddTip,
                            ""
                        )
                    } else {
                        ivRedPocketLoc = null
                    }

                    // With useAniLocation set, the red-pocket flight starts from ivAniCenter's
                    // bounds instead of the moveloc passed in.
                    if(data.useAniLocation){
                        balanceLoc = ViewBounds.getViewBounds(ivAniCenter)
                    }
                } else {
                    //只包含观影券
                    ivTicketNum.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    ivExpAdd.setImageResource(R.drawable.hh_drama_detail_move_tickect)

                    // In the ticket layout, the ticket row starts at total − added tickets and the
                    // balance row holds the red-pocket balance.
                    tvTicketNum.text = (data.totalTicketCount - data.addTicketCount).toString()
                    tvTicketNumUnit.text = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )

                    tvExpAdd.text = "+" + data.addTicketCount
                    tvExpAddUnit.visibility = View.VISIBLE

                    tvBalanceNum.text = data.balance.toString()
                    tvBalanceNumUnit.text = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )

                    tvBalanceAdd.text = "+" + data.addedBalance
                    tvBalanceAddUnit.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvBalanceAdd.setTextColor(
                        Color.parseColor(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )
                    )
                    ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    // Targets are re-read here so that the ticket flight lands on the ticket row
                    // icon and the red-pocket flight lands on the balance row icon.
                    ivTiectLoc = ViewBounds.getViewBounds(ivTicketNum)
                    ivRedPocketLoc = ViewBounds.getViewBounds(ivBalanceNum)


                    // The ticket row animates only for a positive addTicketCount. Otherwise its
                    // flight target is cleared.
                    if (data.addTicketCount > 0) {
                        playBalanceAnimation(
                            llTicketNum,
                            ivTicketNum,
                            tvTicketNum,
                            (data.totalTicketCount - data.addTicketCount).toString(),
                            data.addTicketCount.toString(),
                            llExpAddTip,
                            ""
                        )
                    } else {
                        ivTiectLoc = null
                    }

                    // The red-pocket row animates only for a positive addedBalanceValue. Otherwise
                    // its flight target is cleared.
                    if (data.addedBalanceValue > 0) {
                        playBalanceAnimation(
                            llBalanceNum,
                            ivBalanceNum,
                            tvBalanceNum,
                            PlayCountFormatter.format(
                                PlayCountFormatter.subtract(
                                    data.balance.toString(),
                                    data.addedBalance
                                ).toDouble()
                            ),
                            data.addedBalance,
                            llBalanceAddTip,
                            ""
                        )
                    } else {
                        ivRedPocketLoc = null
                    }
                }
            }

            if (container != null) {
                // Removes icons left in container by earlier flights before new ones are added.
                container.removeAllViews()
                // The three identical calls, at 0, 100 and 200 ms, send three copies of each
                // enabled icon, giving a staggered stream of icons.
                startIvMoveTickectBalanceAni(
                    moveTicketLoc,
                    balanceLoc,
                    ivTiectLoc,
                    container,
                    container,
                    ivRedPocketLoc,
                    0
                )
                startIvMoveTickectBalanceAni(
                    moveTicketLoc,
                    balanceLoc,
                    ivTiectLoc,
                    container,
                    container,
                    ivRedPocketLoc,
                    100
                )
                startIvMoveTickectBalanceAni(
                    moveTicketLoc,
                    balanceLoc,
                    ivTiectLoc,
                    container,
                    container,
                    ivRedPocketLoc,
                    200
                )
            }
        }
    }

    /**
     * Cancels every row and tip set this view started. The flight sets are not tracked in
     * animatorSets, so they are not cancelled here.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animatorSets.entries.forEach {
            it.key
            it.value.cancel()
        }
    }

    override fun showGuide() {

    }

    override fun refresh() {

    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun setClickEnabled(loading: Boolean) {

    }

    /**
     * End listener for the count-up. It replaces the frame-by-frame text with the exact sum of
     * template and countValue, followed by suffix.
     */
    class BalanceTextEndListener(
        private val template: String,
        private val countValue: String,
        private val target: TextView,
        private val suffix: String
    ) : AnimatorListenerAdapter() {
        @SuppressLint("")
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            target.text = PlayCountFormatter.add(template, countValue) + suffix
        }
    }
}
