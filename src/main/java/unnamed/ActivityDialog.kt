package unnamed

import android.app.Activity
import com.syvetor.drama.R

abstract class ActivityDialog(activity: Activity) : NavBarDialog(activity, R.style.drama_common_animation_dialog2) {

    var ownerHost: MovieTicketBalanceBean? = null

    var confirmCallback: BooleanIntCallback<IntArray, IntArray, Unit>? = null

    var cancelCallback: BooleanIntCallback<IntArray, IntArray, Unit>? = null
}
