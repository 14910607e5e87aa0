package o

/** The names a screen's performance events carry: its component, the screen it came from and itself. */
data class PerformanceParams(val component: String?, val prevScreenName: String?, val screenName: String?)
