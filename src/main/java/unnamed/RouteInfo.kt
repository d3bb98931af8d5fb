package unnamed

/** The route the app was opened with: its address as given ([rawUrl]) and as resolved ([url]). */
class RouteInfo(var url: String? = null, var rawUrl: String? = null)
