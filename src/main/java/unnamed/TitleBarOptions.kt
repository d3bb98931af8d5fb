package unnamed

/** How a presenter activity's title bar looks; the activities that have none return null. */
class TitleBarOptions
