package shared

/** A React route to open and the params it is opened with. */
data class ReactRouteParams(val route: String, val params: Map<String, Any?>)
