package unnamed

/** A sticky request to switch the main screen to the tab that [target] names. */
class MainTransitEvent(val target: String)
