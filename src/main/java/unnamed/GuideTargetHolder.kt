package unnamed

import android.view.View

/** The view a guide overlay leaves uncovered, with the room kept around it: left, top, right, bottom in px. */
class GuideTargetHolder(val target: View, val paddings: IntArray)
