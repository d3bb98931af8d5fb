package unnamed

import android.view.View

/** Posted when the first drama card of the home list is laid out: the guide points at [view]. */
class DramaHolderBuiDoneEvent(val view: View, val offset: Int)
