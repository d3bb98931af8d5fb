package unnamed

/** The view side of the Kuaishou drama player (KSDramaPlayFragment); its presenter asks nothing of it. */
interface DramaPlayView
