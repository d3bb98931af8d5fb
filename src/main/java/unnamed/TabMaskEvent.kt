package unnamed

/** Asks the main screen to show or hide the mask over its tab bar (from the H5 page at [tabPath]). */
class TabMaskEvent(val show: Boolean, val maskColor: String?, val duration: Long, val tabPath: String?)
